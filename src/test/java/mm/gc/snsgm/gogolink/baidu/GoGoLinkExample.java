package mm.gc.snsgm.gogolink.baidu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game under Robolectric on a phone whose SIM operator is -Dsim, then asks for each
 * point:price of -Dpay as the engine does, and prints every Toast shown, one a line:
 * {@code mvn -q test -Dtest=GoGoLinkExample -Dsim=46003 -Dpay=5:2,6:4}
 */
@RunWith(RobolectricTestRunner.class)
public class GoGoLinkExample {

    /** Launches GoGoLink on a phone with the given SIM operator. */
    public static GoGoLink start(String simOperator) {
        ActivityController<GoGoLink> controller = Robolectric.buildActivity(GoGoLink.class);
        shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimOperator(simOperator);
        return controller.setup().get();
    }

    /** Asks for a payment from the engine's own thread, then runs what it posted to the UI thread. */
    public static void pay(final String payPointNum, final int price) throws InterruptedException {
        Thread engine = new Thread(new Runnable() {
            @Override
            public void run() {
                GoGoLink.pay(payPointNum, price);
            }
        });
        engine.start();
        engine.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws InterruptedException {
        start(System.getProperty("sim", ""));
        printNewToast();
        for (String item : System.getProperty("pay", "").split(",")) {
            if (!item.isEmpty()) {
                String[] pointAndPrice = item.split(":");
                pay(pointAndPrice[0], Integer.parseInt(pointAndPrice[1]));
                printNewToast();
            }
        }
    }

    private int mPrinted;

    // Each step, the start or one payment, shows at most one Toast.
    private void printNewToast() {
        if (ShadowToast.shownToastCount() > mPrinted) {
            System.out.println(ShadowToast.getTextOfLatestToast());
            mPrinted = ShadowToast.shownToastCount();
        }
    }
}
