/*
 * Tests the home tab's three pager pages and the wish detail and wish edit screens. Each test runs
 * against a fresh backend and a newly logged-in user. openHome builds ActivityMain, moves the home
 * pager to a page and returns the fragment of the requested type; firstRow then waits until that
 * list has drawn a row. Most tests create a wish on the backend first, drive the views with click,
 * which also drains the main looper, and check results on screen or through entries, which reads a
 * list from the backend with the user's token. openHome stores the activity in main for the test
 * that switches pages.
 */
package com.i.jianzhao.ui.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.Wish;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.R;
import com.i.jianzhao.base.PagedListFragment;
import com.i.jianzhao.ui.details.ActivityJobDetail;
import com.i.jianzhao.ui.main.ActivityMain;
import com.i.jianzhao.ui.profile.FragmentRcmdJobList;
import com.i.jianzhao.ui.wish.card.CardWishView;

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
import java.time.Duration;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The home tab and the wish detail against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Token of the user logged in before each test, appended as auth_token by entries and used to
     * create wishes.
     */
    private String token;
    /**
     * Set by openHome so that a test can reach the home fragment again after switching pages.
     */
    private ActivityMain main;

    @Before
    public void logIn() throws Exception {
        // 139 plus eight digits, giving an 11-digit number.
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        AppTestSupport.freshApp().createUser(mobile, "secret1");
        token = AppTestSupport.logIn(mobile, "secret1").getToken();
    }

    @Test
    public void promotionsOpenTheTappedJob() throws Exception {
        // Page 0 holds the promotions list, and the test waits for four entries.
        final FragmentHomeAdList ads = openHome(0, FragmentHomeAdList.class);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ads.adapter.getCount() == 4;
            }
        });
        // performItemClick with a null view still runs the list's item listener for position 0.
        ads.listView.performItemClick(null, 0, 0);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(ActivityJobDetail.class.getName(), next.getComponent().getClassName());
        // The job is passed as JSON in the job query parameter; the first promotion's job has the
        // id j1.
        assertTrue(next.getData().getQueryParameter("job").contains("\"j1\""));
    }

    @Test
    public void myWishCardOpensItsDetailWithItsApplications() throws Exception {
        AppTestSupport.server.createWish(token, "full", "北京", "产品经理", "想在北京做产品");
        // Tapping the apply count on the first card starts the wish detail, which launch builds
        // from the captured intent.
        click(firstRow(openHome(1, FragmentWishWithJobList.class)).findViewById(R.id.apply_count));
        ActivityWishDetail detail = AppTestSupport.launch(AppTestSupport.nextStarted());
        assertEquals("投递 1", detail.headerWishDetail.applyCountView.getText().toString());
        assertEquals("产品经理", detail.fragmentDeliverList.adapterDeliveries.getItem(0).getJob().getTitle());
        // Switching to the view count tab leaves the delivery list empty.
        click(detail.headerWishDetail.viewCountView);
        assertEquals(0, detail.fragmentDeliverList.adapterDeliveries.getCount());
    }

    @Test
    public void wishDetailCountsFollowAPullToRefreshAfterAnInvitation() throws Exception {
        AppTestSupport.server.createWish(token, "full", "北京", "产品经理", "想在北京做产品");
        click(firstRow(openHome(1, FragmentWishWithJobList.class)).findViewById(R.id.invite_count));
        final ActivityWishDetail detail = AppTestSupport.launch(AppTestSupport.nextStarted());
        assertEquals(0, detail.fragmentDeliverList.adapterDeliveries.getCount());
        // The invitation is made on the backend after the detail has loaded, with an expiry one
        // day ahead (24 × 3600 × 1000 ms).
        AppTestSupport.server.invite(detail.wish.getDeliveries().get(0).getId(), "带上简历", System.currentTimeMillis() + 24 * 3600 * 1000L);
        // The refresh has to reload the header counts as well as the list.
        pullToRefresh(detail.fragmentDeliverList.ptrLayout);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "邀请 1".equals(detail.headerWishDetail.inviteCountView.getText().toString());
            }
        });
        // The apply count is unchanged by the invitation.
        assertEquals("投递 1", detail.headerWishDetail.applyCountView.getText().toString());
        assertEquals(1, detail.fragmentDeliverList.adapterDeliveries.getCount());
    }

    @Test
    public void aDeliveryDeletedInTheInvitedTabLeavesThatTab() throws Exception {
        AppTestSupport.server.createWish(token, "full", "北京", "产品经理", "想在北京做产品");
        click(firstRow(openHome(1, FragmentWishWithJobList.class)).findViewById(R.id.invite_count));
        final ActivityWishDetail detail = AppTestSupport.launch(AppTestSupport.nextStarted());
        AppTestSupport.server.invite(detail.wish.getDeliveries().get(0).getId(), "带上简历", System.currentTimeMillis() + 24 * 3600 * 1000L);
        pullToRefresh(detail.fragmentDeliverList.ptrLayout);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.fragmentDeliverList.adapterDeliveries.getCount() == 1;
            }
        });
        // A short idle lets the list lay out its rows before the test takes child 1 as the
        // delivery row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        click(detail.fragmentDeliverList.autoLoadListView.getChildAt(1).findViewById(R.id.btn_show_more));
        // The row's more button opens a popup; its not-like action asks for confirmation, and the
        // positive button confirms the deletion.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.not_like_btn));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Each check idles 50 ms so that delayed list updates get to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return detail.fragmentDeliverList.adapterDeliveries.getCount() == 0;
            }
        });
    }

    @Test
    public void applyingToARecommendedJobSendsTheApplication() throws Exception {
        AppTestSupport.server.createWish(token, "full", "北京", "产品经理", "想在北京做产品");
        // Page 2 holds the recommended jobs.
        final FragmentRcmdJobList jobs = openHome(2, FragmentRcmdJobList.class);
        click(firstRow(jobs).findViewById(R.id.btn_apply));
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Applying adds one application to the one created with the wish, so the backend
                // lists two.
                return entries("/api/v1/applications/list").size() == 2;
            }
        });
        // the applied job leaves the list, and the job that takes its row is shown
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // The wrapped adapter leaves out header and footer views, and its count drops to 1
                // once the applied job is removed.
                return ((HeaderViewListAdapter) jobs.listView.getAdapter()).getWrappedAdapter().getCount() == 1;
            }
        });
        // The row that takes the removed job's place must be visible.
        assertEquals(View.VISIBLE, jobs.listView.getChildAt(0).getVisibility());
    }

    @Test
    public void theRecommendedJobsListIsWholeAgainAfterThePagerDroppedItsPage() throws Exception {
        AppTestSupport.server.createWish(token, "full", "北京", "产品经理", "想在北京做产品");
        FragmentRcmdJobList jobs = openHome(2, FragmentRcmdJobList.class);
        firstRow(jobs);
        // Scrolling to the last position makes the list lay out rows down to its footer.
        scrollToEnd(jobs.listView);
        // the ads page is two pages away, so the pager destroys the recommended page's view; back, it makes a new one
        FragmentWishHome home = (FragmentWishHome) main.getSupportFragmentManager().findFragmentByTag("home");
        // Switching to the promotions page; the one-second idle lets the pager settle.
        click(home.recommandAdTextView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A null view shows that the pager destroyed the fragment's view while keeping the
        // fragment itself, which is used again below.
        assertNull(jobs.getView());
        click(home.recommandTextView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for the first row of the newly built view.
        firstRow(jobs);
        scrollToEnd(jobs.listView);
        // every row down to the footer is in the new list on screen, none is left over from the destroyed one
        for (int i = 0; i < jobs.listView.getChildCount(); i++) {
            assertTrue("row " + i + " of " + jobs.listView.getChildCount() + " is not in the window",
                    jobs.listView.getChildAt(i).isAttachedToWindow());
        }
    }

    @Test
    public void editingTheWishTextFromTheCardMenuSavesIt() throws Exception {
        AppTestSupport.server.createWish(token, "full", "北京", "产品经理", "想在北京做产品");
        // The card's more button opens a popup whose push_hr entry opens the edit dialog.
        click(firstRow(openHome(1, FragmentWishWithJobList.class)).findViewById(R.id.btn_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.push_hr));
        // Fields are looked up through the dialog window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.text_view_header_discovery)).setText("想做产品经理");
        click(dialog.findViewById(R.id.confirm));
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The saved text is checked on the backend's first wish, not on screen.
                return "想做产品经理".equals(entries("/api/v1/wishes/list").get(0).getAsJsonObject().get("content").getAsString());
            }
        });
    }

    @Test
    public void theWishEditScreenHandsOnAWishHoldingTheSavedText() throws Exception {
        AppTestSupport.server.createWish(token, "full", "北京", "产品经理", "想在北京做产品");
        // The wish is handed to the edit screen as the JSON of the backend entry, in a wish query
        // parameter of the intent data.
        Uri data = Uri.parse("com.want.you://wish_update").buildUpon()
                .appendQueryParameter("wish", entries("/api/v1/wishes/list").get(0).toString()).build();
        final ActivityWishUpdate edit = AppTestSupport.launch(new Intent(Intent.ACTION_VIEW, data, RuntimeEnvironment.getApplication(), ActivityWishUpdate.class));
        edit.contentInput.setText("想做产品经理");
        // saveWish is called directly, and the test waits until the screen's own wish object
        // carries the new text.
        edit.saveWish();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "想做产品经理".equals(edit.wish.getContent());
            }
        });
    }

    @Test
    public void aWishCardBoundAgainToAWishWithNoApplicationListShowsNoJobs() throws Exception {
        AppTestSupport.server.createWish(token, "full", "北京", "产品经理", "想在北京做产品");
        CardWishView card = (CardWishView) firstRow(openHome(1, FragmentWishWithJobList.class));
        // After the first bind, the card shows a job row for the wish's application.
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_job_view_1).getVisibility());
        JsonObject json = entries("/api/v1/wishes/list").get(0).getAsJsonObject();
        // Removing the applications field means the parsed Wish has no list at all, not an empty
        // one, because Gson leaves absent fields null.
        json.remove("applications");
        HomeItemWrap other = new HomeItemWrap();
        other.setWish(JsonUtil.getInstance().fromJson(json.toString(), Wish.class));
        // Rebinding the same card view must hide the job row left over from the first bind.
        card.bindItem(other);
        assertEquals(View.GONE, card.findViewById(R.id.card_job_view_1).getVisibility());
    }

    private <T extends Fragment> T openHome(int page, Class<T> type) throws Exception {
        // Stored in main for later use.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((FragmentWishHome) main.getSupportFragmentManager().findFragmentByTag("home")).viewPager.setCurrentItem(page);
        // the lists start loading a moment after they first show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns the first fragment of the requested type that the activity's manager holds; if
        // none is found, the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View firstRow(Fragment list) throws Exception {
        // Each list page used here extends PagedListFragment; any other fragment fails this cast.
        final ListView view = ((PagedListFragment<?>) list).listView;
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Header and footer are not counted, so a footer alone does not end the wait; a
                // child view must also be laid out.
                return ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter().getCount() > 0 && view.getChildCount() > 0;
            }
        });
        return view.getChildAt(0);
    }

    /** A pull to refresh ends in the layout's listener (Robolectric never ends the spinner's view animation that calls it). */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is a private field of SwipeRefreshLayout, read through reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void scrollToEnd(ListView list) {
        // Selecting the last position scrolls it into view, and the idle lets the layout run.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // Clicks, then drains the main looper so that work posted by the click has run before the
        // caller continues.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the entries array of a backend list endpoint for the logged-in user.
     */
    private JsonArray entries(String path) throws Exception {
        try (InputStream in = new URL(AppTestSupport.server.getBaseUrl() + path + "?auth_token=" + token).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("entries");
        }
    }
}
