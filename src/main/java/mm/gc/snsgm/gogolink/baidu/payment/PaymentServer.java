package mm.gc.snsgm.gogolink.baidu.payment;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * A payment channel. Each channel reports its outcomes to PaymentView's handler.
 */
public abstract class PaymentServer {

    public PaymentServer(Cocos2dxActivity activity) {
    }

    /**
     * 发起支付请求.
     * 
     * @param payMsg
     *            支付点消息
     */
    public abstract void pay(PaymentMessage payMsg);
}
