package mm.gc.snsgm.gogolink.baidu;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import mm.gc.snsgm.gogolink.baidu.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.baidu.payment.PaymentServer;
import mm.gc.snsgm.gogolink.baidu.payment.egame.PaymentEGame;
import mm.gc.snsgm.gogolink.baidu.payment.mmpay2.PaymentMMPay2;
import mm.gc.snsgm.gogolink.baidu.payment.unipay.PaymentUnipay;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts the payment channel of the SIM's carrier: EGame for 46003, 46005
 * and 46011, Unipay for 46001, 46006 and 46009, MM for every other operator and for no SIM.
 */
public class GoGoLink extends Cocos2dxActivity {
    private static GoGoLink mActivity; // 当前Activity
    private static PaymentServer mPaymentServer; // 支付渠道

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        String operator = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                .getSimOperator();
        if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
            mPaymentServer = new PaymentEGame(this);
        } else if ("46001".equals(operator) || "46006".equals(operator)
                || "46009".equals(operator)) {
            mPaymentServer = new PaymentUnipay(this);
        } else {
            mPaymentServer = new PaymentMMPay2(this);
        }
    }

    /** The running game activity, on which the payment messages are shown. */
    public static GoGoLink getInstance() {
        return mActivity;
    }

    /**
     * 发起支付请求. Called by the engine's native code from its own thread; the channel pays on the
     * UI thread.
     *
     * @param payPointNum
     *            支付点
     * @param price
     *            价格
     */
    public static void pay(String payPointNum, int price) {
        final PaymentMessage payMsg = new PaymentMessage(payPointNum, price);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPaymentServer.pay(payMsg);
            }
        });
    }
}
