// Stand-in for the Unipay SDK (the carrier's billing service is not rebuilt here).
// Initialization succeeds; every payment is answered with a failure flag, on the caller's thread.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
    private static final int NO_BILLING = -1;
    private static final Utils sInstance = new Utils();

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int flag, String desc);
    }

    public static Utils getInstances() {
        return sInstance;
    }

    public void initSDK(Context context, int mode) {
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        listener.PayResult(payCode, NO_BILLING, "stand-in has no billing service, not paid ");
    }
}
