/*
 * Drives the sign-up, log-in, password-reset and log-out screens against the BackendServer that
 * freshApp returns before each test. Robolectric only records started activities, so next polls
 * the application's recorded starts until one names the wanted class, and open builds that screen
 * from the found intent. The start guard in UrlMap is cleared before every test and before every
 * wait for a screen. Codes texted by the server are read back from it with lastCode, and idleUntil
 * idles the main looper every 20 ms for up to 20 seconds.
 */
package com.i.jianzhao.ui.author;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.i.api.model.AuthorUser;
import com.i.api.request.RequestSettingStore;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.main.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** Register, log in, re-enter the password, reset it and log out against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {
    /**
     * Reassigned from freshApp() before every test.
     */
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * 137 followed by a number from 10000000 to 99999998 gives an eleven-digit mobile that stays
     * fixed for one test instance.
     */
    private final String mobile = "137" + (10000000 + new Random().nextInt(89999999));

    @Before
    public void startServer() throws Exception {
        server = com.i.jianzhao.AppTestSupport.freshApp();
        resetStartGuard();
    }

    @Test
    public void introRegisterOpensRegistrationWhichSignsUpWithTheTextedCode() throws Exception {
        Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get()
                .findViewById(R.id.register_wangyou).performClick();
        // The intro's register button only starts RegisterActivity; open waits for that start and
        // builds the screen from it.
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.edit_phone, mobile);
        register.findViewById(R.id.btn_send_code).performClick();
        // The code is taken from the server once it has one recorded for this mobile.
        idleUntil(() -> server.lastCode(mobile) != null);
        type(register, R.id.edit_verify, server.lastCode(mobile));
        type(register, R.id.edit_password, "secret1");
        register.findViewById(R.id.confirm_view).performClick();
        // Registration must end on the main screen, with the register-specific main URL as the
        // intent's data.
        assertEquals(UrlMap.getMainUrlByRegister(), next(ActivityMain.class).getDataString());
        assertEquals(mobile, AccountStore.getCurrentUser(app).getMobile());
    }

    @Test
    public void afterLogOutTheSavedAccountLogsBackInWithItsPassword() throws Exception {
        String token = server.createUser(mobile, "secret1");
        AuthorUser user = JsonUtil.getInstance().fromJson(server.authorUserJson(token), AuthorUser.class);
        // The server's user JSON becomes the current account, so loginOut has a signed-in account
        // to log out.
        AccountStore.getInstance().setCurrentAccount(new Account(user), app);
        AccountStore.getInstance().loginOut(Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get());
        UserLoginActivity login = open(UserLoginActivity.class);
        // After logging out, the login screen must show the saved mobile and ask only for the
        // password.
        assertEquals(mobile, ((TextView) login.findViewById(R.id.default_number)).getText().toString());
        type(login, R.id.edit_password, "secret1");
        login.findViewById(R.id.confirm_view).performClick();
        assertEquals(UrlMap.URL_MAIN, next(ActivityMain.class).getDataString());
        assertEquals(mobile, ((AuthorUser) AccountStore.getCurrentUser(app)).getMobile());
    }

    @Test
    public void passwordResetWithTheTextedCodeLogsIn() throws Exception {
        server.createUser(mobile, "secret1");
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMap.URL_PASSWORD_FORGET))).setup().get();
        type(reset, R.id.edit_phone, mobile);
        reset.findViewById(R.id.btn_send_code).performClick();
        idleUntil(() -> server.lastCode(mobile) != null);
        type(reset, R.id.edit_verify, server.lastCode(mobile));
        type(reset, R.id.edit_password, "secret2");
        reset.findViewById(R.id.confirm).performClick();
        next(ActivityMain.class);
        // The success toast is checked only after the main screen has been started.
        assertEquals(app.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());
        assertEquals(mobile, AccountStore.getCurrentUser(app).getMobile());
    }

    @Test
    public void mobileLoginShowsTheServersMessageForAWrongPassword() throws Exception {
        server.createUser(mobile, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMap.getUrlLoginByMobile(mobile)))).setup().get();
        type(login, R.id.edit_password, "wrong-1");
        login.findViewById(R.id.confirm).performClick();
        // The wrong password must produce the server's message as a toast before the same screen
        // is tried again with the right password.
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_password, "secret1");
        login.findViewById(R.id.confirm).performClick();
        assertEquals(UrlMap.URL_MAIN, next(ActivityMain.class).getDataString());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private <T extends Activity> T open(Class<T> screen) throws Exception {
        // Waits for the screen's start first, so the screen is built from the app's own intent and
        // its data.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    /** UrlMap drops a start within a second of the previous one; these screens are opened back to back. */
    private static void resetStartGuard() throws Exception {
        // mOpenTime is a private static long, so it is set to 0 by reflection with a null target.
        Field openTime = UrlMap.class.getDeclaredField("mOpenTime");
        openTime.setAccessible(true);
        openTime.setLong(null, 0);
    }

    /** Waits for the app to start the given screen. */
    private Intent next(Class<?> screen) throws Exception {
        // The previous screen was just opened, so the guard is cleared before waiting for the next
        // start.
        resetStartGuard();
        final Intent[] found = new Intent[1];
        // Starts for other screens are taken off the queue and dropped while polling. The
        // one-element array lets the lambda hand out its match.
        idleUntil(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Sleeping 20 ms between rounds gives background threads time to deliver before the next
        // idle.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        // Reached only when 20 seconds pass without the condition holding.
        throw new AssertionError("timed out");
    }
}
