/*
 * Tests the check by missed call that the register and reset screens offer when a code fails.
 * CIAService supplies the calling number, and AppTestSupport.ciaServer records each verification.
 * Each test fills in phone and password, taps the fallback link, and codeAsked opens the started
 * ActivityCiaAuthor, then waits until its code field shows. Typing the last four digits of the
 * calling number leads back to the screen it came from, with snnumber and mobile in the URL. The
 * test then checks the result type for that snnumber on the server.
 */
package com.i.jianzhao.ui.author;

import static com.i.jianzhao.AppTestSupport.idleUntil;
import static com.i.jianzhao.AppTestSupport.launch;
import static com.i.jianzhao.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.alrilia.sdk.CIAService;

/** Verifying the phone by a missed call (the register / reset screens' fallback) against the CIA stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CiaAuthorTest {
    private static final String MOBILE = "13700001234";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
    }

    @Test
    public void lastFourDigitsOfTheMissedCallGoOnToRegisterWithTheSerial() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMap.URL_REGISTER))).setup().get();
        type(register, R.id.edit_phone, MOBILE);
        type(register, R.id.edit_password, "secret1");
        // The fallback link starts the missed-call screen; the phone and password are already
        // filled in.
        register.findViewById(R.id.verify_fail_tips_view).performClick();
        ActivityCiaAuthor cia = codeAsked(nextStarted());

        String number = CIAService.getSecurityCode();
        // The tips must show the calling number, and only its last four digits are typed in, so
        // 13912345678 would give 5678.
        assertTrue(text(cia, R.id.text_view_phone_call_tips).contains(number));
        type(cia, R.id.text_view_verify_code, number.substring(number.length() - 4));
        AppTestSupport.allowNextStart();
        cia.findViewById(R.id.button_confirm_code).performClick();

        // Confirming must go back to RegisterActivity with the serial and the mobile as query
        // parameters.
        Intent next = nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        String serial = next.getData().getQueryParameter("snnumber");
        // The serial handed back must have a result on the server with the expected type.
        assertEquals("010297", AppTestSupport.ciaServer.result(serial, 10000).type);
        assertEquals(MOBILE, next.getData().getQueryParameter("mobile"));
        assertEquals("验证完成", text(cia, R.id.text_view_progress_step));
    }

    @Test
    public void aWrongCodeFailsAndARetryGoesOnToThePasswordReset() throws Exception {
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMap.URL_PASSWORD_FORGET))).setup().get();
        type(reset, R.id.edit_phone, MOBILE);
        type(reset, R.id.edit_password, "secret2");
        reset.findViewById(R.id.verify_fail_tips).performClick();
        ActivityCiaAuthor cia = codeAsked(nextStarted());
        // A code that differs from the right one in its last four digits.
        type(cia, R.id.text_view_verify_code, wrongCode(CIAService.getSecurityCode()));
        cia.findViewById(R.id.button_confirm_code).performClick();
        // A wrong code ends in the failed step, with an error toast and a retry prompt on the
        // progress view.
        idleUntil(() -> "验证失败".equals(text(cia, R.id.text_view_progress_step)));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("点击重试", text(cia, R.id.text_view_progress));

        // Tapping the progress view retries, and a new number is then read, because the code must
        // match the latest call.
        cia.findViewById(R.id.text_view_progress).performClick();
        idleUntil(() -> "验证码已送达".equals(text(cia, R.id.text_view_progress_step)));
        String number = CIAService.getSecurityCode();
        type(cia, R.id.text_view_verify_code, number.substring(number.length() - 4));
        AppTestSupport.allowNextStart();
        cia.findViewById(R.id.button_confirm_code).performClick();
        Intent next = nextStarted();
        // A retry from the reset screen leads back to PasswordResetActivity, and its serial is
        // checked the same way.
        assertEquals(PasswordResetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("010297", AppTestSupport.ciaServer.result(next.getData().getQueryParameter("snnumber"), 10000).type);
    }

    private static String wrongCode(String number) {
        // Adds one to the last four digits, wraps at 10000 and zero-pads to four, so it always
        // differs: 1234 gives 1235 and 9999 gives 0000.
        return String.format("%04d", (Integer.parseInt(number.substring(number.length() - 4)) + 1) % 10000);
    }

    /** Opens the screen and waits until the stand-in's call has come and the code is asked for. */
    private static ActivityCiaAuthor codeAsked(Intent intent) throws Exception {
        // Fails at once if the started screen is not the missed-call one.
        assertEquals(ActivityCiaAuthor.class.getName(), intent.getComponent().getClassName());
        final ActivityCiaAuthor cia = launch(intent);
        // The code section is only made visible once the call has come, so the test waits on its
        // visibility.
        idleUntil(() -> cia.findViewById(R.id.verify_code_content).getVisibility() == View.VISIBLE);
        return cia;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
