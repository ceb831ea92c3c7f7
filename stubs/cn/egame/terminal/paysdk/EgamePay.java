// Stand-in for the EgamePay SDK (the carrier's billing service is not rebuilt here).
// Initialization succeeds; every payment is answered payFailed, on the caller's thread.
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
    private static final int NO_BILLING = -1;

    public static void init(Context context) {
    }

    public static void pay(Context context, Map<String, String> payParams,
            EgamePayListener listener) {
        listener.payFailed(payParams, NO_BILLING);
    }
}
