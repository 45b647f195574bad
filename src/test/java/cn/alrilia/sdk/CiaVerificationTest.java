/*
 * Runs the verification code under Robolectric against a local CiaServer: the SDK is pointed at
 * the server's port, and each test drives CIAService or a VerifyCodeClient and checks the result
 * type the server received. Listener calls and timers run on the main looper, so the tests advance
 * its clock with idle and next instead of waiting in real time.
 */
package cn.alrilia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.alrilia.sdk.auth.VerifyCodeClient;
import cn.alrilia.sdk.auth.message.AuthMessage;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.cia.CiaServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CiaVerificationTest {

    private final CiaServer server = new CiaServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // CIAService takes its Context from a static field, so it is set before any call, and the
        // port goes into CIAConfig so requests reach this server.
        CIAService.context = RuntimeEnvironment.getApplication();
        CIAConfig.putInt("server_port", server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void lastFourDigitsOfTheCallingNumberVerifyThePhone() throws Exception {
        BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
        // Each listener call is queued as {code, transId}; next takes them in the order they
        // arrived.
        VerificationListener listener = (phone, code, message, transId) -> events.add(new Object[] {code, transId});
        CIAService.startVerification("13800000000", listener);
        assertEquals(101, next(events)[0]);

        String number = CIAService.getSecurityCode();
        // The last four characters of getSecurityCode's number are sent as the code; 100 is
        // expected, and done[1] gives the transaction id under which the server is asked for its
        // result.
        CIAService.verifySecurityCode(number.substring(number.length() - 4), listener);
        Object[] done = next(events);
        assertEquals(100, done[0]);
        assertEquals("010297", server.result((String) done[1], 10000).type);
    }

    @Test
    public void requestTimeoutAndCodeExpiryFailTheVerification() throws Exception {
        VerifyCodeClient client = waitingClient("T1");
        // Moves the main looper's clock forward by 60 000 ms with no further message, so the
        // client's pending timeout runs.
        idle(60 * 1000);
        assertEquals(3, client.getState());
        assertEquals(2, client.result);
        assertEquals("010294", server.result("T1", 10000).type);

        client = waitingClient("T2");
        client.handleResponse(message("010102", "T2", "99")); // hold mode: the user enters the code
        assertEquals(2, client.getState());
        // Idles exactly the configured code timeout, which must move the client from state 2 to 4.
        idle(CIAConfig.getAuthCodeTimeout());
        assertEquals(4, client.getState());
        assertEquals("010293", server.result("T2", 10000).type);
    }

    @Test
    public void reportedResultDependsOnTheEnteredCode() throws Exception {
        VerifyCodeClient client = waitingClient("T3");
        // checkCode accepts 1234 for the code set in waitingClient, and onSuccess then reports a
        // result; 4321 below is refused and notifyFailed reports a different one.
        assertTrue(client.checkCode("1234"));
        client.onSuccess();
        assertEquals("010297", server.result("T3", 10000).type);

        client = waitingClient("T4");
        assertFalse(client.checkCode("4321"));
        client.notifyFailed();
        assertEquals("010298", server.result("T4", 10000).type);
    }

    private static VerifyCodeClient waitingClient(String transId) {
        // Each client starts from a 010101 message carrying a code and a timeout of 60; state 1
        // after it is the precondition both other tests build on.
        VerifyCodeClient client = new VerifyCodeClient("key", "13800000000", "token", "imsi");
        AuthMessage msg = message("010101", transId, null);
        msg.code = "01000001234";
        msg.timeout = "60";
        client.handleResponse(msg);
        assertEquals(1, client.getState());
        return client;
    }

    private static AuthMessage message(String type, String transId, String resultCode) {
        AuthMessage msg = new AuthMessage();
        msg.type = type;
        msg.transId = transId;
        msg.resultCode = resultCode;
        return msg;
    }

    /** The next listener call; they arrive on the main thread. */
    private static Object[] next(BlockingQueue<Object[]> events) throws InterruptedException {
        // Up to 1000 rounds of running due main-looper tasks then sleeping 10 ms, about 10 s in
        // all; poll returns null if nothing came.
        for (int i = 0; i < 1000 && events.isEmpty(); i++) {
            idle(0);
            Thread.sleep(10);
        }
        return events.poll();
    }

    /**
     * idleFor advances Robolectric's main-looper clock and runs every task that falls due, so
     * timers fire without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
