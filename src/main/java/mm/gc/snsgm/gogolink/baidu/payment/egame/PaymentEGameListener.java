/*
 * Receives EgamePay outcomes for the request last registered with setPayMsg and turns each outcome
 * into a what=3 message to the PaymentView handler. Success, failure and cancel differ only in the
 * logged text and the success flag, and only paySuccess sets that flag true. As a result, the view
 * cannot tell a cancel from a failure.
 */
package mm.gc.snsgm.gogolink.baidu.payment.egame;

import android.content.Context;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

import mm.gc.snsgm.gogolink.baidu.GoGoLink;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentView;

public class PaymentEGameListener implements EgamePayListener {

    private GoGoLink context;
    /**
     * setPayMsg must run before any callback, since all three callbacks dereference this field
     * without a null check. A new setPayMsg call replaces it, so results are always reported
     * against the latest request.
     */
    private PaymentMessage mPaymentMsg;// 支付点消息

    public PaymentEGameListener(Context context) {
        this.context = (GoGoLink) context;
    }

    public void setPayMsg(PaymentMessage payMsg) {
        mPaymentMsg = payMsg;
    }

    /**
     * 支付成功回调函数
     * 
     * @param payParams
     */
    @Override
    public void paySuccess(Map<String, String> payParams) {
        String result = "支付成功 支付点:";
        result += mPaymentMsg.getPayPointNum();
        System.err.println(result);

        mPaymentMsg.setIsSucc(true);
        Message viewMsg = new Message();
        viewMsg.what = 3;
        viewMsg.obj = mPaymentMsg;
        PaymentView.getPayHander().sendMessage(viewMsg);
    }

    /**
     * 支付失败回调函数
     * 
     * @param payParams
     * @param errorCode
     */
    @Override
    public void payFailed(Map<String, String> payParams, int errorCode) {
        String result = "支付失败 支付点:";
        result += mPaymentMsg.getPayPointNum();

        result += " 错误代码:";
        // The SDK error code is only logged. The view receives just the false flag on the message,
        // not the code.
        result += errorCode;
        System.err.println(result);

        mPaymentMsg.setIsSucc(false);
        Message viewMsg = new Message();
        viewMsg.what = 3;
        viewMsg.obj = mPaymentMsg;
        PaymentView.getPayHander().sendMessage(viewMsg);
    }

    /**
     * 支付取消
     */
    @Override
    public void payCancel(Map<String, String> payParams) {
        String result = "支付已取消 支付点:";
        result += mPaymentMsg.getPayPointNum();

        System.err.println(result);

        // Cancel sets the flag to false exactly as payFailed does, so a user cancel reaches the
        // view as a failed payment.
        mPaymentMsg.setIsSucc(false);
        Message viewMsg = new Message();
        viewMsg.what = 3;
        viewMsg.obj = mPaymentMsg;
        PaymentView.getPayHander().sendMessage(viewMsg);
    }
}
