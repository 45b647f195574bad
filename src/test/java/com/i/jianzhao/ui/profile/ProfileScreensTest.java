package com.i.jianzhao.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i.api.model.AuthorUser;
import com.i.api.model.InterView;
import com.i.api.request.RequestSettingStore;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.model.Account;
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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** The profile tab and the screens it opens (jobs 24-29) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    private static final long DAY = 24 * 3600 * 1000L;
    private static BackendServer server;
    private String token;
    private String mobile;

    @Before
    public void logIn() {
        if (server == null) {
            server = new BackendServer();
            try {
                RequestSettingStore.getInstance().setDebugServer(server.start(0));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        mobile = "139" + (10000000 + new Random().nextInt(89999999));
        token = server.createUser(mobile, "secret1");
    }

    @Test
    public void interviewListOpensTheInvitationWhichIsMarkedViewedAndAccepted() throws Exception {
        final String app = server.apply(token, "j1");
        server.invite(app, "带上简历", System.currentTimeMillis() + 2 * DAY);
        assertEquals(1, get("/api/v2/messages/unread/count", "").get("timeline").getAsInt());
        signIn();
        ActivityUserInterView list = Robolectric.buildActivity(ActivityUserInterView.class).setup().get();
        final FragmentInterViewList fragment = (FragmentInterViewList) list.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.adapterInterView.getCount() == 1;
            }
        });
        click(fragment.listView, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityInterviewDetail.class.getName(), next.getComponent().getClassName());

        final Activity detail = Robolectric.buildActivity(ActivityInterviewDetail.class, next).setup().get();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.view_scrollview).getVisibility() == View.VISIBLE
                        && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals("Android开发工程师", text(detail, R.id.view_text_job_name));
        detail.findViewById(R.id.view_button_accept).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return detail.getString(R.string.str_already_accept).equals(text(detail, R.id.view_text_info))
                        && get("/api/v2/messages/unread/count", "").get("timeline").getAsInt() == 0;
            }
        });
        assertEquals("accept", interviewStatus(app));
        assertEquals(View.GONE, detail.findViewById(R.id.view_layout_action_content).getVisibility());
    }

    @Test
    public void refusingAnInvitationFromItsUrlHidesTheButtons() throws Exception {
        final String app = server.apply(token, "j2");
        server.invite(app, "", System.currentTimeMillis() + DAY);
        signIn();
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                UrlMap.URL_INTERVIEW_DETAIL + "?application_id=" + app));
        final Activity detail = Robolectric.buildActivity(ActivityInterviewDetail.class, intent).setup().get();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.view_scrollview).getVisibility() == View.VISIBLE
                        && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        detail.findViewById(R.id.view_button_reject).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return detail.getString(R.string.str_already_reject).equals(text(detail, R.id.view_text_info));
            }
        });
        assertEquals("refuse", interviewStatus(app));
    }

    @Test
    public void interviewsAreOrderedTodayThenUpcomingThenPast() {
        long now = System.currentTimeMillis();
        InterView past = interView(now - 3 * DAY), soon = interView(now + 2 * DAY);
        InterView later = interView(now + 5 * DAY), today = interView(now);
        List<InterView> sorted = new FragmentInterViewList().sortInterViews(Arrays.asList(past, soon, later, today));
        assertEquals(Arrays.asList(today, later, soon, past), sorted);
    }

    @Test
    public void applicationsListShowsEachAppliedJob() throws Exception {
        server.apply(token, "j1");
        server.apply(token, "j4");
        signIn();
        ActivityUserApply activity = Robolectric.buildActivity(ActivityUserApply.class).setup().get();
        final ListView listView = ((FragmentJobApplyList) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).listView;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowTexts(listView, R.id.tv_delivery_title).size() == 2;
            }
        });
        String rows = rowTexts(listView, R.id.tv_delivery_title).toString();
        assertTrue(rows, rows.contains("Android开发工程师") && rows.contains("Java后端工程师"));
    }

    @Test
    public void wishHistoryShowsThePublishedWish() throws Exception {
        server.createWish(token, "full", "北京", "产品经理", "想做有意思的产品");
        signIn();
        ActivityUserWish activity = Robolectric.buildActivity(ActivityUserWish.class).setup().get();
        final ListView listView = ((FragmentWishDetailList) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).listView;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowTexts(listView, R.id.info_content_view).size() == 1;
            }
        });
        assertEquals("想做有意思的产品", rowTexts(listView, R.id.info_content_view).get(0));
    }

    @Test
    public void statisticsShowTheStoredCounters() {
        server.refuse(server.apply(token, "j1"), "不合适");
        server.markViewed(server.apply(token, "j2"));
        signIn();
        Activity activity = Robolectric.buildActivity(ActivityUserData.class).setup().get();
        assertEquals("1", countOf(activity, R.id.reject_count_view));
        assertEquals("2", countOf(activity, R.id.viewed_count_view));
        assertEquals("0", countOf(activity, R.id.saved_count_view));
        assertEquals("--", countOf(activity, R.id.reject_percent_count_view));
    }

    @Test
    public void profileTabShowsTheUserAndTheInvitationRate() {
        server.invite(server.apply(token, "j1"), "", System.currentTimeMillis() + DAY);
        signIn();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.tab_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View header = main.findViewById(R.id.headerProfile);
        assertEquals(mobile, ((TextView) header.findViewById(R.id.user_phone_tv)).getText().toString());
        assertEquals("100%", cardCount(main, R.id.fragment_tab_1_reject));
        assertEquals("1", cardCount(main, R.id.fragment_tab_1_apply));
        assertEquals("1", cardCount(main, R.id.fragment_tab_1_invite));
        main.findViewById(R.id.fragment_tab_1_invite).performClick();
        assertEquals(ActivityUserInterView.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anonymousUsersSeeTheLogInPromptOnTheProfileTab() {
        AccountStore.getInstance().setCurrentAccount(AccountStore.generateAnonymous(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.tab_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.pagerScrollView).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.scrollWrapView) instanceof NoLoginFragment);
    }

    // ---------------------------------------------------------------- helpers

    private void signIn() {
        AuthorUser user = JsonUtil.getInstance().fromJson(server.authorUserJson(token), AuthorUser.class);
        AccountStore.getInstance().setCurrentAccount(new Account(user), RuntimeEnvironment.getApplication());
        RequestSettingStore.getInstance().setToken(token);
    }

    private static InterView interView(long at) {
        InterView interView = new InterView();
        interView.setInterViewTime(new Date(at));
        return interView;
    }

    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    private static void click(ListView list, int position) {
        resetStartInterval();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** UrlMap drops a start within a second of the previous one; the tests open screens back to back. */
    private static void resetStartInterval() {
        try {
            Field f = UrlMap.class.getDeclaredField("mOpenTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> rowTexts(ListView list, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list).findViewById(id);
            if (row != null) {
                texts.add(((TextView) row).getText().toString());
            }
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String countOf(Activity activity, int cardId) {
        return ((TextView) activity.findViewById(cardId).findViewById(R.id.count_view)).getText().toString();
    }

    private static String cardCount(Activity activity, int cardId) {
        return ((TextView) activity.findViewById(cardId).findViewById(R.id.countTextView)).getText().toString();
    }

    private String interviewStatus(String applicationId) throws Exception {
        JsonObject d = get("/api/v1/applications", "application_id=" + applicationId + "&");
        return d.has("interview_status") ? d.get("interview_status").getAsString() : null;
    }

    private JsonObject get(String path, String query) throws Exception {
        URL url = new URL(server.getBaseUrl() + path + "?" + query + "auth_token=" + token);
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
