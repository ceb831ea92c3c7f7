// Stand-in for the SMS billing SDK (the carrier's billing service is not rebuilt here).
// Initialization succeeds; every order is answered unpaid, with no result map, on the caller's
// thread.
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
    private static final int INIT_DONE = 0;
    private static final int NO_BILLING = -1;
    private static final SMSPurchase sInstance = new SMSPurchase();

    public static SMSPurchase getInstance() {
        return sInstance;
    }

    public static String getReason(int code) {
        switch (code) {
        case INIT_DONE:
            return "stand-in initialized";
        case NO_BILLING:
            return "stand-in has no billing service, not paid";
        default:
            return "code " + code;
        }
    }

    public void setAppInfo(String appId, String appKey, int type) {
    }

    public void smsInit(Context context, OnSMSPurchaseListener listener) {
        listener.onInitFinish(INIT_DONE);
    }

    public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
        listener.onBillingFinish(NO_BILLING, null);
    }
}
