/*
 * Connects the Unicom Utils SDK to PaymentServer. The constructor initialises the SDK singleton
 * with the activity and creates one listener that every pay call reuses. pay stores the request on
 * the listener before asking Utils to pay for the pay point, and if that call throws, pay reports
 * a failed what=3 message itself.
 */
package mm.gc.snsgm.gogolink.baidu.payment.unipay;

import android.annotation.SuppressLint;
import android.os.Message;

import com.unicom.dcLoader.Utils;

import mm.gc.snsgm.gogolink.baidu.GoGoLink;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentServer;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentView;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("HandlerLeak")
public class PaymentUnipay extends PaymentServer {
    private static GoGoLink mActivity; // 当前Activity
    private PaymentUnipayListener mListener; // 支付回调接口

    public PaymentUnipay(Cocos2dxActivity activity) {
        super(activity);
        System.err.println("PaymentUnipay 模块启动!!");
        this.mActivity = (GoGoLink) activity;

        // SDK全局初始化
        Utils.getInstances().initSDK(activity, 0);
        // The listener is created after initSDK, and pay relies on it being non-null.
        mListener = new PaymentUnipayListener(activity);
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
            // This must precede Utils.pay so that PayResult reports this request's message.
            mListener.setPayMsg(payMsg);
            Utils.getInstances().pay(mActivity, payMsg.getPayPointNum(),
                    mListener);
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
