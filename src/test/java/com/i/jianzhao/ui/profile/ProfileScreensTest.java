/*
 * Tests the profile tab of the main screen and the screens it leads to: interviews, applications,
 * wishes and statistics. `setUp` creates a user, and each test sets up backend state through
 * `BackendServer` calls or `answer` before logging in and opening a screen. Screens that host a
 * list are reached through `content`, and their rows are read through `rowTexts`. The interview
 * detail is only used after `waitForLoad`. `get` reads a `data` object from the API with the
 * user's token, and `interviewStatus` uses it to confirm what the server stored.
 */
package com.i.jianzhao.ui.profile;

import static com.i.jianzhao.AppTestSupport.allowNextStart;
import static com.i.jianzhao.AppTestSupport.idleUntil;
import static com.i.jianzhao.AppTestSupport.launch;
import static com.i.jianzhao.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i.api.model.InterView;
import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.R;
import com.i.jianzhao.push.MyPushIntentService;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.base.NoLoginFragment;
import com.i.jianzhao.ui.interview.ActivityInterviewDetail;
import com.i.jianzhao.ui.main.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** The profile tab and the screens it opens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86400000. The `L` makes the last multiplication
     * a long one.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private BackendServer server;
    private String token;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshApp();
        mobile = "139" + (10000000 + new Random().nextInt(89999999));
        token = server.createUser(mobile, "secret1");
    }

    @Test
    public void interviewListOpensTheInvitationWhichIsMarkedViewedAndAccepted() throws Exception {
        String app = server.apply(token, "j1");
        // The invitation is two days ahead, so the interview is upcoming rather than today.
        server.invite(app, "带上简历", System.currentTimeMillis() + 2 * DAY);
        AppTestSupport.logIn(mobile, "secret1");
        final FragmentInterViewList list = (FragmentInterViewList) content(launch(intent(ActivityUserInterView.class)));
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.adapterInterView.getCount() == 1;
            }
        });
        allowNextStart();
        // The list is clicked at position 1 while the adapter holds a single interview, so list
        // positions are offset by one from adapter positions.
        list.listView.performItemClick(null, 1, 1);
        final Activity detail = launch(nextStarted());
        assertTrue(detail instanceof ActivityInterviewDetail);
        waitForLoad(detail);
        assertEquals("Android开发工程师", text(detail, R.id.view_text_job_name));

        detail.findViewById(R.id.view_button_accept).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return detail.getString(R.string.str_already_accept).equals(text(detail, R.id.view_text_info))
                        && get("/api/v2/messages/unread/count", "").get("system").getAsInt() == 0;
            }
        });
        assertEquals("accept", interviewStatus(app));
        assertEquals(View.GONE, detail.findViewById(R.id.view_layout_action_content).getVisibility());
    }

    @Test
    public void refusingAnInvitationOpenedByItsUrl() throws Exception {
        String app = server.apply(token, "j2");
        // An invitation with an empty note must still load and be refusable.
        server.invite(app, "", System.currentTimeMillis() + DAY);
        AppTestSupport.logIn(mobile, "secret1");
        // The detail screen is opened directly by its URL, with the application id in the query.
        Intent intent = intent(ActivityInterviewDetail.class).setData(
                Uri.parse(UrlMap.URL_INTERVIEW_DETAIL + "?application_id=" + app));
        final Activity detail = launch(intent);
        waitForLoad(detail);
        detail.findViewById(R.id.view_button_reject).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.getString(R.string.str_already_reject).equals(text(detail, R.id.view_text_info));
            }
        });
        assertEquals("refuse", interviewStatus(app));
    }

    @Test
    public void interviewsAreOrderedTodayThenUpcomingThenPast() {
        // Times are taken from Robolectric's clock, so "today" matches what the fragment compares
        // against.
        long now = ShadowSystem.currentTimeMillis(); // the app's clock
        InterView past = interView(now - 3 * DAY), soon = interView(now + 2 * DAY);
        InterView later = interView(now + 5 * DAY), today = interView(now);
        List<InterView> sorted = new FragmentInterViewList().sortInterViews(Arrays.asList(past, soon, later, today));
        // Today's interview comes first, then upcoming ones with the farther date (5 days) before
        // the nearer (2 days), then past ones.
        assertEquals(Arrays.asList(today, later, soon, past), sorted);
    }

    @Test
    public void applicationsListShowsEachAppliedJob() throws Exception {
        server.apply(token, "j1");
        server.apply(token, "j4");
        AppTestSupport.logIn(mobile, "secret1");
        final ListView listView = ((FragmentJobApplyList) content(launch(intent(ActivityUserApply.class)))).listView;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Rows without a title view are skipped by `rowTexts`, so only job rows are
                // counted.
                return rowTexts(listView, R.id.tv_delivery_title).size() == 2;
            }
        });
        String rows = rowTexts(listView, R.id.tv_delivery_title).toString();
        assertTrue(rows, rows.contains("Android开发工程师") && rows.contains("Java后端工程师"));
        String salaries = rowTexts(listView, R.id.tv_salary).toString();
        // Each salary text is the range, three spaces, then the city.
        assertTrue(salaries, salaries.contains("12K ~ 20K/月   北京") && salaries.contains("15K ~ 25K/月   上海"));
    }

    @Test
    public void wishHistoryShowsThePublishedWish() throws Exception {
        server.createWish(token, "full", "北京", "产品经理", "想做有意思的产品");
        AppTestSupport.logIn(mobile, "secret1");
        final ListView listView = ((FragmentWishDetailList) content(launch(intent(ActivityUserWish.class)))).listView;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowTexts(listView, R.id.info_content_view).size() == 1;
            }
        });
        assertEquals("想做有意思的产品", rowTexts(listView, R.id.info_content_view).get(0));
    }

    @Test
    public void statisticsShowTheStoredCounters() throws Exception {
        // One application is refused and another put on hold, so one is rejected and one saved,
        // and two in all count as viewed.
        server.refuse(server.apply(token, "j1"), "不合适");
        server.hold(server.apply(token, "j2"));
        AppTestSupport.logIn(mobile, "secret1");
        Activity activity = launch(intent(ActivityUserData.class));
        assertEquals("1", count(activity, R.id.reject_count_view, R.id.count_view));
        assertEquals("2", count(activity, R.id.viewed_count_view, R.id.count_view));
        assertEquals("1", count(activity, R.id.saved_count_view, R.id.count_view));
        // The reject percentage shows a placeholder for this state rather than a number.
        assertEquals("--", count(activity, R.id.reject_percent_count_view, R.id.count_view));
    }

    @Test
    public void profileTabShowsTheUserAndTheInvitationRate() throws Exception {
        String accepted = server.apply(token, "j1");
        String refused = server.apply(token, "j2");
        server.invite(accepted, "", System.currentTimeMillis() + DAY);
        server.invite(refused, "", System.currentTimeMillis() + DAY);
        // Invitations are answered through the API before login, so the tab reads the stored
        // results on first load.
        answer(accepted, "accept");
        answer(refused, "refuse");
        AppTestSupport.logIn(mobile, "secret1");
        ActivityMain main = main();
        main.findViewById(R.id.tab_profile).performClick();
        // Idling lets the profile fragment bind its data after the tab switch.
        idle();
        assertEquals(mobile, text(main, R.id.user_phone_tv));
        // both invitations answered, one each way
        assertEquals("100%", count(main, R.id.fragment_tab_1_reject, R.id.countTextView));
        assertEquals("2", count(main, R.id.fragment_tab_1_apply, R.id.countTextView));
        // Only accepted invitations count as interviews, so the refused one is left out.
        assertEquals("1", count(main, R.id.fragment_tab_1_invite, R.id.countTextView)); // interviews: the accepted one
        allowNextStart();
        main.findViewById(R.id.fragment_tab_1_invite).performClick();
        assertEquals(ActivityUserInterView.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anonymousUsersSeeTheLogInPromptOnTheProfileTab() throws Exception {
        AccountStore.getInstance().setCurrentAccount(AccountStore.generateAnonymous(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication());
        ActivityMain main = main();
        main.findViewById(R.id.tab_profile).performClick();
        idle();
        // The pager is hidden and a no-login fragment takes its place for an anonymous account.
        assertEquals(View.GONE, main.findViewById(R.id.pagerScrollView).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.scrollWrapView) instanceof NoLoginFragment);
    }

    // ---------------------------------------------------------------- helpers

    /** The main screen, bound to the push service's own binder as the system would give it. */
    private static ActivityMain main() {
        Application app = RuntimeEnvironment.getApplication();
        // The service's own `onBind` result is registered, so the main screen's `bindService`
        // receives a working binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyPushIntentService.class),
                Robolectric.setupService(MyPushIntentService.class).onBind(null));
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static Object content(Activity activity) {
        // The cast assumes the screen is a support `FragmentActivity` with its content fragment in
        // `content_frame`.
        return ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
    }

    /** The detail screen shows once its reload from the server is over (its progress dialog closed). */
    private static void waitForLoad(final Activity detail) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // `getLatestDialog()` returns null until some dialog has been shown, so this wait
                // needs the detail screen to have shown its progress dialog first.
                return detail.findViewById(R.id.view_scrollview).getVisibility() == View.VISIBLE
                        && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    private static InterView interView(long at) {
        InterView interView = new InterView();
        interView.setInterViewTime(new Date(at));
        return interView;
    }

    private static List<String> rowTexts(ListView list, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list).findViewById(id);
            // Rows lacking the requested view, such as footers, are left out.
            if (row != null) {
                texts.add(((TextView) row).getText().toString());
            }
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String count(Activity activity, int cardId, int countId) {
        return ((TextView) activity.findViewById(cardId).findViewById(countId)).getText().toString();
    }

    private String interviewStatus(String applicationId) throws Exception {
        // The query must end with `&` so the token can follow; here it gives
        // "?application_id=X&auth_token=T".
        JsonObject d = get("/api/v1/applications", "application_id=" + applicationId + "&");
        // A missing `interview_status` gives null, so an unanswered invitation fails the equality
        // checks.
        return d.has("interview_status") ? d.get("interview_status").getAsString() : null;
    }

    private void answer(String applicationId, String status) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/v1/applications/status/" + applicationId).openConnection();
        c.setDoOutput(true);
        // Opening the response stream below sends the POST, and an error status from the server
        // throws there.
        c.getOutputStream().write(("status=" + status + "&auth_token=" + token).getBytes("UTF-8"));
        c.getInputStream().close();
    }

    private JsonObject get(String path, String query) throws Exception {
        // `query` must be empty or end with `&`, because `auth_token` is appended right after it.
        URL url = new URL(server.getBaseUrl() + path + "?" + query + "auth_token=" + token);
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // Only the `data` object is returned, so callers cannot see the response status.
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
