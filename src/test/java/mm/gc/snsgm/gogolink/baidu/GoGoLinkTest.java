/*
 * Robolectric tests that the SIM operator picks the payment channel and that each channel's
 * listener turns its SDK result into the Toast "支付成功" or "支付失败" with the pay point. Every test
 * launches the activity through GoGoLinkExample.start. Standard error is redirected into mLog
 * around every test so the channel's log lines can be checked. shownToast drains the main looper
 * before reading, because outcomes reach the screen through PaymentView's main-looper handler.
 */
package mm.gc.snsgm.gogolink.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.gc.snsgm.gogolink.baidu.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.baidu.payment.egame.PaymentEGameListener;
import mm.gc.snsgm.gogolink.baidu.payment.mmpay2.PaymentMMPay2;
import mm.gc.snsgm.gogolink.baidu.payment.mmpay2.PaymentMMPay2Listener;
import mm.gc.snsgm.gogolink.baidu.payment.unipay.PaymentUnipayListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoGoLinkTest {
    private final PrintStream mStderr = System.err;
    private final ByteArrayOutputStream mLog = new ByteArrayOutputStream();

    @Before
    public void captureLog() {
        // Autoflush makes each println land in mLog at once; restoreLog puts the real stream back
        // so later tests still print.
        System.setErr(new PrintStream(mLog, true));
    }

    @After
    public void restoreLog() {
        System.setErr(mStderr);
    }

    private String log() {
        return mLog.toString();
    }

    private static String shownToast() {
        // Without idling, the handler's message is still queued, and the latest Toast could be one
        // from an earlier step.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The billing SDK classes in this build answer every payment with a failure. For example, SIM
     * 46003 starts PaymentEGame, whose EgamePay.pay calls payFailed with -1, so the log must
     * contain "支付失败 支付点:5 错误代码:".
     */
    private void assertPaymentFails(String simOperator, String channel, String channelResult)
            throws InterruptedException {
        GoGoLinkExample.start(simOperator);
        GoGoLinkExample.pay("5", 2);
        assertEquals("支付失败 支付点:5", shownToast());
        assertTrue(log(), log().contains(channel + " 模块启动"));
        assertTrue(log(), log().contains(channelResult));
    }

    @Test
    public void startWithMmShowsInitResult() {
        GoGoLinkExample.start("46000");
        assertTrue(log().contains("PaymentMMPay2 模块启动"));
        assertTrue(shownToast().startsWith("初始化结果："));
    }

    @Test
    public void payThroughMmFailsWithStandIn() throws InterruptedException {
        assertPaymentFails("46000", "PaymentMMPay2", "订购失败：");
    }

    @Test
    public void payThroughEGameFailsWithStandIn() throws InterruptedException {
        assertPaymentFails("46003", "PaymentEGame", "支付失败 支付点:5 错误代码:");
    }

    @Test
    public void payThroughUnipayFailsWithStandIn() throws InterruptedException {
        assertPaymentFails("46001", "PaymentUnipay", "订购结果：订购失败");
    }

    @Test
    public void channelFollowsSimOperator() {
        // Each row holds the channel name first and then the operators that should start it; ""
        // (no SIM) and 46020 (an unlisted operator) both fall through to MM.
        String[][] channels = { { "PaymentMMPay2", "46000", "46002", "46007", "", "46020" },
                { "PaymentEGame", "46003", "46005", "46011" },
                { "PaymentUnipay", "46001", "46006", "46009" } };
        for (String[] channel : channels) {
            for (int i = 1; i < channel.length; i++) {
                // Cleared so a previous start's "模块启动" line can't satisfy this operator's check.
                mLog.reset();
                GoGoLinkExample.start(channel[i]);
                assertTrue(channel[i] + ": " + log(), log().contains(channel[0] + " 模块启动"));
            }
        }
    }

    @Test
    public void exceptionWhileStartingPaymentIsShownAsFailure() throws InterruptedException {
        GoGoLinkExample.start("46000");
        // Clearing the channel's static mPurchase after startup makes its payment path throw; the
        // expected Toast shows the exception is reported as a failed payment.
        PaymentMMPay2.mPurchase = null;
        GoGoLinkExample.pay("5", 2);
        assertEquals("支付失败 支付点:5", shownToast());
    }

    @Test
    public void mmSucceedsOnlyWithSuccessCodeAndResultMap() {
        PaymentMMPay2Listener listener = new PaymentMMPay2Listener(GoGoLinkExample.start("46000"));
        listener.setPayMsg(new PaymentMessage("7", 3));
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("Paycode", "30000");
        result.put("TradeID", "T1");

        // Code 1001 with a result map is success, and the log line carries the map's Paycode and
        // TradeID plus the message's price, 3.
        listener.onBillingFinish(1001, result);
        assertEquals("支付成功 支付点:7", shownToast());
        assertTrue(log().contains("订购成功,Paycode:30000,tradeid:T1,价格:3"));
        // After code 1214 with an empty map, the latest Toast must still read success.
        listener.onBillingFinish(1214, new HashMap<String, String>());
        assertEquals("支付成功 支付点:7", shownToast());
        // A null result map turns the same 1001 code into failure.
        listener.onBillingFinish(1001, null);
        assertEquals("支付失败 支付点:7", shownToast());
        listener.onBillingFinish(1002, result);
        assertEquals("支付失败 支付点:7", shownToast());
    }

    @Test
    public void egameSucceedsOnlyOnPaySuccess() {
        PaymentEGameListener listener = new PaymentEGameListener(GoGoLinkExample.start("46003"));
        listener.setPayMsg(new PaymentMessage("8", 4));

        listener.paySuccess(new HashMap<String, String>());
        assertEquals("支付成功 支付点:8", shownToast());
        listener.payFailed(new HashMap<String, String>(), 1);
        assertEquals("支付失败 支付点:8", shownToast());
        listener.paySuccess(new HashMap<String, String>());
        // The listener keeps one PaymentMessage, so a cancel right after a success must still end
        // in a failure Toast.
        listener.payCancel(new HashMap<String, String>());
        assertEquals("支付失败 支付点:8", shownToast());
    }

    @Test
    public void unipaySucceedsOnFlags9And15() {
        PaymentUnipayListener listener = new PaymentUnipayListener(GoGoLinkExample.start("46001"));
        listener.setPayMsg(new PaymentMessage("9", 6));

        listener.PayResult("001", 9, "ok");
        assertEquals("支付成功 支付点:9", shownToast());
        // Flag 2 fails, while flags 9 and 15 both count as success.
        listener.PayResult("001", 2, "failed");
        assertEquals("支付失败 支付点:9", shownToast());
        listener.PayResult("001", 15, "ok");
        assertEquals("支付成功 支付点:9", shownToast());
    }
}
