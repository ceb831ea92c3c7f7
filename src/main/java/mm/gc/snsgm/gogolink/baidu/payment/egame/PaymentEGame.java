/*
 * Connects the EgamePay SDK to the shared PaymentServer contract. The constructor initialises the
 * SDK with the activity and creates one listener, and pay passes each request's pay point to the
 * SDK as the toolsAlias parameter. The result comes back asynchronously through the listener,
 * which posts the PaymentMessage to the PaymentView handler. If the pay call itself throws, pay
 * posts the same what=3 message with a false flag directly.
 */
package mm.gc.snsgm.gogolink.baidu.payment.egame;

import android.annotation.SuppressLint;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

import mm.gc.snsgm.gogolink.baidu.GoGoLink;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentServer;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentView;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("HandlerLeak")
public class PaymentEGame extends PaymentServer {
    private static GoGoLink mActivity; // 当前Activity
    private PaymentEGameListener mListener; // 支付回调接口

    public PaymentEGame(Cocos2dxActivity activity) {
        super(activity);
        System.err.println("PaymentEGame 模块启动!!");
        this.mActivity = (GoGoLink) activity;

        // SDK全局初始化
        EgamePay.init(mActivity);
        // The listener is created after EgamePay.init and reused for every pay call, so it holds
        // only the message of the most recent request.
        mListener = new PaymentEGameListener(activity);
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
            // This must run before EgamePay.pay, because each callback reads this stored message
            // to report the result.
            mListener.setPayMsg(payMsg);
            HashMap<String, String> payParams = new HashMap<String, String>();
            // The pay point number is passed through unchanged under the toolsAlias key, and the
            // map carries no other parameters.
            payParams.put("toolsAlias", payMsg.getPayPointNum());
            EgamePay.pay(mActivity, payParams, mListener);
        } catch (Exception e) {
            e.printStackTrace();

            // The exception path ends in the same message shape as a listener callback, so the
            // view handles both in the same way.
            payMsg.setIsSucc(false);
            Message viewMsg = new Message();
            viewMsg.what = 3;
            viewMsg.obj = payMsg;
            PaymentView.getPayHander().sendMessage(viewMsg);
        }
    }
}
