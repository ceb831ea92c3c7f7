package mm.gc.snsgm.gogolink.baidu.payment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import mm.gc.snsgm.gogolink.baidu.GoGoLink;

/**
 * Shows the payment layer's messages to the player as Toasts on the game's activity: what 1
 * carries the init result text, what 3 the PaymentMessage of a finished payment.
 */
public class PaymentView {
    private static final Handler mPayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String text;
            if (msg.what == 3) {
                PaymentMessage payMsg = (PaymentMessage) msg.obj;
                text = (payMsg.getIsSucc() ? "支付成功" : "支付失败") + " 支付点:"
                        + payMsg.getPayPointNum();
            } else {
                text = (String) msg.obj;
            }
            Toast.makeText(GoGoLink.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
    };

    public static Handler getPayHander() {
        return mPayHandler;
    }
}
