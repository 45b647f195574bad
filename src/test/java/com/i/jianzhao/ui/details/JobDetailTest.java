/*
 * Tests a job's detail screen: applying with a filled-in profile, the applied state and nudging
 * HR, and the routes taken when there is no account or the profile is incomplete. `register` only
 * creates a user, so each test decides for itself whether and when to log in. `openJob` launches
 * the screen and waits for the job data, and the private `get` and `post` helpers query or update
 * the backend directly with the user's token. A pure model test checks how a salary range is
 * formatted.
 */
package com.i.jianzhao.ui.details;

import static com.i.jianzhao.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.job.Job;
import com.i.jianzhao.R;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.author.LoginOrRegisterActivity;
import com.i.jianzhao.ui.profile.ActivityProfileEdit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** A job's detail screen: applying, the applied state, nudging HR, and who may apply. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {
    private BackendServer server;
    /**
     * Kept so that tests can log in later, after first setting up server state or an anonymous
     * account.
     */
    private String mobile;
    private String token;

    @Before
    public void register() throws Exception {
        server = freshApp();
        mobile = "139" + (10000000 + new Random().nextInt(89999999));
        token = server.createUser(mobile, "secret1");
    }

    @Test
    public void appliesSeesTheProgressAndNudgesHr() throws Exception {
        // The real name and school are stored on the server before logging in, so the logged-in
        // account already carries them when applying.
        post("/api/v1/users/" + server.userId(token) + "/update", "real_name=" + Uri.encode("小王") + "&school=" + Uri.encode("北京大学"));
        logIn(mobile, "secret1");
        final ActivityJobDetail detail = openJob("j1");
        assertEquals("Android开发工程师", ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString());

        // After applying, the progress section must appear and the button must stay disabled, so
        // the same job cannot be applied to twice from this screen.
        detail.progressButton.performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.progressContent.getVisibility() == View.VISIBLE && !detail.progressButton.isEnabled();
            }
        });
        // The device clock under test is not on the application's day, so HR may be nudged at once.
        assertEquals(View.VISIBLE, detail.pushTextView.getVisibility());
        detail.pushTextView.performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The nudge is confirmed on the server: the application for j1 must report
                // `is_prompt` true in its data.
                return get("/api/v1/applications?job_id=j1").getAsJsonObject("data").get("is_prompt").getAsBoolean();
            }
        });
        assertEquals(detail.getString(R.string.has_prompt), detail.pushTextView.getText().toString());
        assertTrue(!detail.pushTextView.isEnabled());
    }

    @Test
    public void applyingNeedsAnAccountAndAFilledProfile() throws Exception {
        // An anonymous account is installed as the current one, so this part runs without a
        // logged-in user.
        AccountStore.getInstance().setCurrentAccount(AccountStore.generateAnonymous(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication());
        // without an account the job is shown all the same: an internship, paid by the month
        ActivityJobDetail detail = openJob("j3");
        assertEquals("产品实习生", ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("3K ~ 4K/月", ((TextView) detail.findViewById(R.id.salaryTextView)).getText().toString());
        detail.progressButton.performClick();
        // Applying without an account starts the login screen, and its `last_open_url` parameter
        // points back at a job detail URL.
        Intent next = nextStarted();
        assertEquals(LoginOrRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getData().getQueryParameter("last_open_url").startsWith(UrlMap.URL_JOB_DETAIL));

        // This time the user is logged in but has never filled in a profile, unlike the user in
        // the first test.
        logIn(mobile, "secret1");
        allowNextStart();
        detail = openJob("j1");
        detail.progressButton.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ActivityProfileEdit.class.getName(), nextStarted().getComponent().getClassName());
        // The server's applications lookup for j1 is checked by its status code, 1402, and not by
        // a data object.
        assertEquals(1402, get("/api/v1/applications?job_id=j1").getAsJsonObject("status").get("code").getAsInt());
    }

    @Test
    public void aSalaryBetweenWholeThousandsIsShownWithItsFraction() {
        Job job = new Job();
        // 4500 is not a whole thousand, so it is shown as 4.5K, while 8000 is shown as 8K.
        job.setSalaryMin(4500);
        job.setSalaryMax(8000);
        assertEquals("4.5K ~ 8K/月", job.getDecoratedSalary());
    }

    /** Opens a job and waits until the job and its (missing) application are loaded. */
    private ActivityJobDetail openJob(String id) throws Exception {
        final ActivityJobDetail detail = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse(UrlMap.URL_JOB_DETAIL + "?job_id=" + id), RuntimeEnvironment.getApplication(), ActivityJobDetail.class));
        // Advancing the main looper by one second lets delayed work posted during launch run
        // before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The condition is that the second child of the progress button, at index 1, is
                // gone.
                return detail.progressButton.getChildAt(1).getVisibility() == View.GONE;
            }
        });
        return detail;
    }

    private com.google.gson.JsonObject get(String path) throws Exception {
        // A `&` is added when the path already has a query, otherwise a `?`. For example,
        // "/api/v1/applications?job_id=j1" becomes "...?job_id=j1&auth_token=…".
        URL url = new URL(server.getBaseUrl() + path + (path.contains("?") ? "&" : "?") + "auth_token=" + token);
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The whole JSON root is returned, so callers can read either its `data` or its
            // `status` object.
            return com.google.gson.JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    private void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The form must be non-empty, since the token is appended after an `&`.
            out.write((form + "&auth_token=" + token).getBytes("UTF-8"));
        }
        // Opening the response stream is what sends the POST, and an error status throws here; the
        // body is discarded.
        c.getInputStream().close();
    }
}
