/*
 * Checks how BaseRequest subclasses talk to a small JDK HttpServer on a free local port, to which
 * RequestSettingStore's debug server is pointed. Each test sets the canned JSON reply, runs a
 * request through run(), and then checks two things: the callback's exception, data and status,
 * and what the handler recorded about the request it received. The handler thread and the test
 * thread share the last-request fields and the hit count. RequestSettingStore is a shared
 * singleton, so setUp fills it and tearDown clears the server and token again.
 */
package com.i.api.request.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.i.api.NoTokenException;
import com.i.api.NoWishCreateException;
import com.i.api.TokenException;
import com.i.api.model.InviteState;
import com.i.api.model.UserExist;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.EmailVerifyRequest;
import com.i.api.request.RequestSettingStore;
import com.i.api.request.UserExistRequest;
import com.i.api.request.UserLoginRequest;
import com.i.api.request.invite.InviteStateRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** BaseRequest's wire format and reply envelope, against a small server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRequestTest {

    /**
     * Started in setUp and stopped in tearDown; the same server serves every request in a test.
     */
    private HttpServer server;
    /**
     * Written by the test thread and read by the handler thread, hence volatile; it must be set
     * before a request goes out.
     */
    private volatile String reply;
    /**
     * Details of only the most recent request; a later run() overwrites them, so each check must
     * come right after its own run().
     */
    private volatile String lastMethod, lastPath, lastQuery, lastBody;
    /**
     * Counts every request the handler served; the anonymous-token test uses it to prove that
     * nothing reached the network.
     */
    private volatile int hits;

    /**
     * Records the single callback so that the test thread can poll for it and then inspect it.
     */
    static class Result<T> implements BaseCallback<T> {
        boolean done;
        Exception e;
        T data;
        BaseStatus status;

        @Override
        public void onCompleted(Exception e, T data, BaseStatus status) {
            this.e = e;
            this.data = data;
            this.status = status;
            // Set after the other fields, because the polling loop in run() reads the results once
            // it sees done.
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; the port actually used is read back when the debug
        // server URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                lastMethod = ex.getRequestMethod();
                lastPath = ex.getRequestURI().getPath();
                lastQuery = ex.getRequestURI().getRawQuery();
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Drains the body to end of stream; a GET sends none, which leaves lastBody empty.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                lastBody = body.toString("UTF-8");
                hits++;
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                // Declares the exact byte length, which is taken from the UTF-8 bytes rather than
                // the character count.
                ex.sendResponseHeaders(200, out.length);
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        RequestSettingStore store = RequestSettingStore.getInstance();
        store.setDebugServer("http://127.0.0.1:" + server.getAddress().getPort());
        store.setChannel("test");
        store.setVersion("1");
        store.setToken("tok1");
    }

    @After
    public void tearDown() {
        // A zero delay stops the server at once instead of waiting for open exchanges to finish.
        server.stop(0);
        // Clears the singleton so that neither the server address nor a token set during a test,
        // such as tok2 after a login, carries into the next test.
        RequestSettingStore.getInstance().setDebugServer(null);
        RequestSettingStore.getInstance().setToken(null);
    }

    /**
     * Waits up to 20 seconds, draining Robolectric's paused main looper every 10 ms, so that a
     * callback posted to the main thread gets to run; a missing callback fails the test.
     */
    private <T> Result<T> run(BaseRequest<T> request, String body) throws InterruptedException {
        reply = body;
        Result<T> result = new Result<T>();
        request.run(RuntimeEnvironment.getApplication(), result);
        long end = System.currentTimeMillis() + 20000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", result.done);
        return result;
    }

    @Test
    public void successParsesDataAndSendsParameters() throws Exception {
        // UserExistRequest goes out as a form POST, and a status code of 0 yields the parsed data
        // with no exception.
        Result<UserExist> post = run(new UserExistRequest("13800000000"),
                "{\"status\":{\"code\":0,\"message\":\"ok\"},\"data\":{\"is_exist\":true}}");
        assertNull(post.e);
        assertTrue(post.data.isExist());
        assertEquals(0, post.status.code);
        assertEquals("POST", lastMethod);
        assertEquals("/api/v1/users/is_exist", lastPath);
        // shouldAuth() is false: the form carries no token
        assertEquals("mobile=13800000000", lastBody);

        // InviteStateRequest is sent as a GET, and because it authenticates, the stored token
        // travels in the query string.
        Result<InviteState> get = run(new InviteStateRequest("13800000000"),
                "{\"status\":{\"code\":0},\"data\":{\"invited_status\":true}}");
        assertTrue(get.data.showInviteCode);
        assertEquals("GET", lastMethod);
        assertEquals("auth_token=tok1", lastQuery);
    }

    @Test
    public void errorCodesBecomeExceptions() throws Exception {
        // Code 403 maps to TokenException, code 405 to NoWishCreateException, and any other
        // non-zero code checked here to a plain Exception; each carries the reply's status
        // message.
        Result<UserExist> r = run(new UserExistRequest("1"), "{\"status\":{\"code\":403,\"message\":\"expired\"}}");
        assertTrue(r.e instanceof TokenException);
        assertEquals("expired", r.e.getMessage());
        assertEquals(403, r.status.code);

        r = run(new UserExistRequest("1"), "{\"status\":{\"code\":405,\"message\":\"no wish\"}}");
        assertTrue(r.e instanceof NoWishCreateException);

        // For an error code the data is dropped even when the reply includes it.
        r = run(new UserExistRequest("1"), "{\"status\":{\"code\":500,\"message\":\"busy\"},\"data\":{\"is_exist\":true}}");
        assertEquals(Exception.class, r.e.getClass());
        assertEquals("busy", r.e.getMessage());
        assertNull(r.data);
    }

    @Test
    public void missingOrNullDataGivesStatusOnly() throws Exception {
        // Code 0 with explicit null data is a success that carries only the status.
        Result<UserExist> r = run(new UserExistRequest("1"), "{\"status\":{\"code\":0,\"message\":\"sent\"},\"data\":null}");
        assertNull(r.e);
        assertNull(r.data);
        assertEquals("sent", r.status.message);

        // Code -1 is not treated as an error here: no exception and no data, but the status is
        // still passed on.
        r = run(new UserExistRequest("1"), "{\"status\":{\"code\":-1,\"message\":\"none\"}}");
        assertNull(r.e);
        assertNull(r.data);
        assertEquals(-1, r.status.code);
    }

    @Test
    public void authorUserReplyStoresItsToken() throws Exception {
        run(new UserLoginRequest("13800000000", "secret"),
                "{\"status\":{\"code\":0},\"data\":{\"id\":\"7\",\"auth_token\":\"tok2\"}}");
        // Logging in stores the returned token in RequestSettingStore for later requests.
        assertEquals("tok2", RequestSettingStore.getInstance().getToken());
        assertEquals("/api/v1/users/auth", lastPath);
    }

    @Test
    public void anonymousTokenSendsNothingWhenAuthIsNeeded() throws Exception {
        RequestSettingStore.getInstance().setToken("00000000000000000000000000000000");
        Result<BaseStatus> r = new Result<BaseStatus>();
        // No polling is needed here: the callback has already run by the time run() returns.
        new EmailVerifyRequest("a@b.example").run(RuntimeEnvironment.getApplication(), r);
        assertTrue(r.done);
        assertTrue(r.e instanceof NoTokenException);
        // No request reached the server; the failure happened before any network call.
        assertFalse(hits > 0);
    }
}
