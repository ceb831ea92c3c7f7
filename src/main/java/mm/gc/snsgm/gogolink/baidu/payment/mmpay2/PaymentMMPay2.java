/*
 * Connects the SMSPurchase SDK to PaymentServer. The constructor gets the SDK singleton, sets the
 * app info and starts initialisation with the shared listener, whose onInitFinish later reports
 * the outcome to the view. pay records the request on the listener and orders by pay point.
 * Billing results return through the listener, while an exception from smsOrder is reported
 * directly as a failed what=3 message.
 */
package mm.gc.snsgm.gogolink.baidu.payment.mmpay2;

import android.annotation.SuppressLint;
import android.os.Message;

import mm.gc.snsgm.gogolink.baidu.GoGoLink;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentServer;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentView;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("HandlerLeak")
public class PaymentMMPay2 extends PaymentServer {
    private static GoGoLink mActivity; // 当前Activity
    private PaymentMMPay2Listener mListener; // 支付回调接口
    /**
     * This field is public and static so the SDK instance is reachable without a PaymentMMPay2
     * reference. Each constructor call reassigns it.
     */
    public static SMSPurchase mPurchase; // 移动支付实例

    public PaymentMMPay2(Cocos2dxActivity activity) {
        super(activity);
        System.err.println("PaymentMMPay2 模块启动!!");
        this.mActivity = (GoGoLink) activity;
        mListener = new PaymentMMPay2Listener(activity);
        mPurchase = SMSPurchase.getInstance();
        mPurchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY", 1);
        // One listener serves both the init and the billing callbacks, so it must be created
        // before smsInit is called.
        mPurchase.smsInit(activity, mListener);
    }

    /**
     * 发起支付请求.
     * 
     * @param payMsg
     *            支付点消息
     */
    @Override
    public void pay(PaymentMessage payMsg) {
        try {
            // This is set before smsOrder so that onBillingFinish reports against this request's
            // message.
            mListener.setPayMsg(payMsg);
            mPurchase.smsOrder(mActivity, payMsg.getPayPointNum(), mListener);
        } catch (Exception e) {
            e.printStackTrace();

            payMsg.setIsSucc(false);
            Message viewMsg = new Message();
            viewMsg.what = 3;
            viewMsg.obj = payMsg;
            PaymentView.getPayHander().sendMessage(viewMsg);
        }
    }
}
