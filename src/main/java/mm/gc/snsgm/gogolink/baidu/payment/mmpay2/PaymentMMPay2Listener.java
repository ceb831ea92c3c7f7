/*
 * Handles SMSPurchase callbacks. onInitFinish sends a what=1 message whose obj is a text
 * description of the init code. onBillingFinish decides success, logs the order details and sends
 * the stored PaymentMessage as a what=3 message. Only the message most recently set through
 * setPayMsg is reported, so a second order placed before the first result arrives would have that
 * result reported against the second message.
 */
package mm.gc.snsgm.gogolink.baidu.payment.mmpay2;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;

import mm.gc.snsgm.gogolink.baidu.GoGoLink;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentView;
import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class PaymentMMPay2Listener implements OnSMSPurchaseListener {

    private GoGoLink context;
    private PaymentMessage mPaymentMsg; // 支付点消息

    public PaymentMMPay2Listener(Context context) {
        this.context = (GoGoLink) context;
    }

    public void setPayMsg(PaymentMessage payMsg) {
        mPaymentMsg = payMsg;
    }

    @Override
    public void onInitFinish(int code) {
        Message viewMsg = new Message();
        viewMsg.what = 1;

        // The init message carries a String as obj, while billing messages carry a PaymentMessage.
        // The two kinds differ both in their what value and in the type of obj.
        String result = "初始化结果：" + SMSPurchase.getReason(code);
        viewMsg.obj = result;
        PaymentView.getPayHander().sendMessage(viewMsg);
    }

    @Override
    public void onBillingFinish(int code, HashMap resultMap) {
        String result = "订购结果：订购成功";
        boolean retSucc = false;
        // Success needs one of these two codes and also a non-null resultMap; an accepted code
        // with a null map is still reported as a failure. For example, code 1001 with a map
        // holding Paycode "X" logs ",Paycode:X", then the price, and sets the flag true.
        if (code == 1001 || code == 1214) {
            if (null != resultMap) {
                String paycode = (String) resultMap.get("Paycode");
                // A null or blank Paycode or TradeID is only left out of the log and does not
                // affect the success flag.
                if (null != paycode && paycode.trim().length() != 0) {
                    result += ",Paycode:" + paycode;
                }
                String tradeID = (String) resultMap.get("TradeID");
                if (null != tradeID && tradeID.trim().length() != 0) {
                    result += ",tradeid:" + tradeID;
                }
                // The price is read from the stored request message, not from resultMap.
                result += ",价格:" + mPaymentMsg.getPrice();

                retSucc = true;
            } else {
                result = "订购失败：" + SMSPurchase.getReason(code) + " 返回参数为空";
            }
        } else {
            result = "订购失败：" + SMSPurchase.getReason(code);
        }

        System.err.println(result);

        mPaymentMsg.setIsSucc(retSucc);
        Message viewMsg = new Message();
        viewMsg.what = 3;
        viewMsg.obj = mPaymentMsg;
        PaymentView.getPayHander().sendMessage(viewMsg);
    }
}
