/*
 * Turns a Unicom pay result into a success flag on the stored PaymentMessage and posts that
 * message to the PaymentView handler as what=3.
 */
package mm.gc.snsgm.gogolink.baidu.payment.unipay;

import android.content.Context;
import android.os.Message;

import com.unicom.dcLoader.Utils;

import mm.gc.snsgm.gogolink.baidu.GoGoLink;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentView;

public class PaymentUnipayListener implements Utils.UnipayPayResultListener {

    private GoGoLink context;
    private PaymentMessage mPaymentMsg; // 支付点消息

    public PaymentUnipayListener(Context context) {
        this.context = (GoGoLink) context;
    }

    public void setPayMsg(PaymentMessage payMsg) {
        mPaymentMsg = payMsg;
    }

    @Override
    public void PayResult(String paycode, int flag, String desc) {
        String result = "";
        boolean retSucc = false;
        // Only flag values 9 and 15 count as success, and every other flag is reported as a
        // failure.
        if (flag == 9 || flag == 15) {
            retSucc = true;

            result = "订购结果：订购成功 ";
        } else {
            result = "订购结果：订购失败 ";
        }
        // desc and paycode are appended with no separator. For example, desc "ok" with paycode
        // "001" ends the log line with "ok001".
        result += desc;
        result += paycode;

        System.err.println(result);

        mPaymentMsg.setIsSucc(retSucc);
        Message viewMsg = new Message();
        viewMsg.what = 3;
        viewMsg.obj = mPaymentMsg;
        PaymentView.getPayHander().sendMessage(viewMsg);
    }
}
