/*
 * Drives the search screen, the main screen's discovery web tab and the web-app page under
 * Robolectric. Each test runs against a fresh local backend and a newly created, logged-in user.
 * The tests click adapter rows, set text, and post JSON to the page's JavaScript bridge through
 * post, which calls the same postMessage method the page script would. Results are checked through
 * the web view's last loaded URL, the next intent captured by AppTestSupport, and backend state
 * read over HTTP by get. searchOperations gives two tests the same start: three jobs listed for
 * one keyword.
 */
package com.i.jianzhao.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import com.i.api.model.job.Job;
import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.R;
import com.i.jianzhao.provider.SearchJobProvider;
import com.i.jianzhao.push.MyPushIntentService;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.main.ActivityMain;
import com.i.jianzhao.ui.other.NativeWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** Search, the discovery tab and its bridge, web app pages and sharing. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndDiscoveryTest {
    /**
     * Backend returned by freshApp before each test, used to create users, map a token to its user
     * id and build request URLs.
     */
    private BackendServer server;
    /**
     * Random mobile of the logged-in user, which inviteCode uses to look up that user's own code.
     */
    private String mobile;
    /**
     * Token of the logged-in user; the bridge test expects it in the initialize call, and backend
     * reads pass it as auth_token.
     */
    private String token;

    /**
     * Runs before each test: a new backend, a new user, then a real login whose token the
     * assertions compare against.
     */
    @Before
    public void logIn() throws Exception {
        server = AppTestSupport.freshApp();
        mobile = newMobile();
        server.createUser(mobile, "secret1");
        token = AppTestSupport.logIn(mobile, "secret1").getToken();
        // ActivityMain binds the push service; the binder is the service's own, as the system gives it
        Application app = RuntimeEnvironment.getApplication();
        // ActivityMain calls bindService for this component, and the shadow application answers
        // with this binder, taken from a service that Robolectric created and so backed by its
        // real code.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyPushIntentService.class),
                Robolectric.setupService(MyPushIntentService.class).onBind(null));
    }

    @Test
    public void aKeywordListsSeededJobsThatAConditionNarrowsAndTheSearchIsKeptInHistory() throws Exception {
        // Setup has already waited for three rows, and the paginator's total from the server must
        // agree with that count.
        final ActivitySearch activity = searchOperations();
        final FragmentSearchResult result = activity.resultFragment;
        assertEquals(View.VISIBLE, result.searchConditionView.getVisibility());
        assertEquals(3, result.provider.getPaginator().getTotal());

        // the job-type condition (first in the bar), then "part" in its drop-down
        AdapterView<?> bar = result.searchConditionView.listView;
        // Passing a freshly built row view to performItemClick fires the bar's item listener,
        // which opens a PopupWindow; the latest one Robolectric recorded is that drop-down.
        bar.performItemClick(bar.getAdapter().getView(0, null, bar), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = (ListView) popup.getContentView().findViewById(R.id.listView);
        // The option at index 2 is checked before it is chosen, so a reordered option list fails
        // here rather than silently filtering by another type.
        assertEquals("兼职", choices.getAdapter().getItem(2));
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        // The narrowed query reaches the backend asynchronously, so idleUntil keeps draining the
        // looper until one row is left.
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return result.jobAdapter.getCount() == 1;
            }
        });
        assertEquals("内容审核兼职", ((Job) result.jobAdapter.getItem(0)).getTitle());
        // Choosing an option must also dismiss the drop-down.
        assertFalse(popup.isShowing());

        // Emptying the field swaps the history fragment back into fag_container; the idle lets
        // that transaction run before the lookup.
        activity.searchView.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.historyFragment, activity.getSupportFragmentManager().findFragmentById(R.id.fag_container));
        // The keyword searched in setup was stored, so it is the newest history entry.
        assertEquals("运营", activity.historyFragment.historyAdapter.getItem(0).getSearchName());
    }

    @Test
    public void choosingACityFiltersByThatCityAndItsProvince() throws Exception {
        final FragmentSearchResult result = searchOperations().resultFragment;

        // the city condition (second in the bar), then Hangzhou, a city of Zhejiang, in its drop-down
        AdapterView<?> bar = result.searchConditionView.listView;
        // Index 1 of the bar is the city condition.
        bar.performItemClick(bar.getAdapter().getView(1, null, bar), 1, 1);
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        assertEquals("杭州", choices.getAdapter().getItem(5));
        choices.performItemClick(choices.getAdapter().getView(5, null, choices), 5, 5);
        // Two of the three jobs match the chosen city.
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return result.jobAdapter.getCount() == 2;
            }
        });
        // the stand-in matches either key against city and province alike: what is sent is the query the provider builds
        Field conditions = SearchJobProvider.class.getDeclaredField("conditions");
        conditions.setAccessible(true);
        Map<?, ?> sent = (Map<?, ?>) conditions.get(result.provider);
        // One city choice sets two keys: the city itself and the province it belongs to.
        assertEquals("杭州", sent.get("work_city"));
        assertEquals("浙江", sent.get("work_province"));
    }

    @Test
    public void aKeywordSearchedTwiceIsOneHistoryEntryAndClearingEmptiesTheList() {
        // commitNow attaches the fragment at once to a running ActivitySearch, so its views and
        // history database exist before doSearch is called.
        FragmentSearchHistory history = new FragmentSearchHistory();
        Robolectric.buildActivity(ActivitySearch.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(R.id.fag_container, history).commitNow();
        // Two searches of one word and one of another: duplicates must merge, so the count is 2,
        // not 3.
        history.doSearch("产品");
        history.doSearch("产品");
        history.doSearch("设计");
        // An empty suggestion query reloads the whole history into historyAdapter.
        history.doSuggestionSearch("");
        assertEquals(2, history.historyAdapter.getCount());
        // Clearing the database does not touch the adapter by itself; the next empty query reloads
        // it and finds nothing.
        history.historyDbHelper.clearHistory();
        history.doSuggestionSearch("");
        assertEquals(0, history.historyAdapter.getCount());
    }

    @Test
    public void discoveryTabLoadsItsPageAndTheBridgeHandsOverTheTokenAndOpensAppScreens() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The discovery tab's page load is posted to the main looper, so the looper is idled
        // before the loaded URL is read.
        main.findViewById(R.id.tab_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) main.findViewById(R.id.web_view).findViewById(R.id.webView);
        assertEquals("http://api.app.example/mobile-web-app/", shadowOf(web).getLastLoadedUrl());

        // An initialization request makes the app call back into the page through a javascript:
        // URL carrying the user id first and then the token.
        post(web, "{\"WANTAPIClientRequiresInitialization\":true}");
        assertEquals("javascript:WANTAPIClient.initialize('" + server.userId(token) + "','" + token + "');",
                shadowOf(web).getLastLoadedUrl());

        // The NativeAppURL type opens the app screen the URL maps to, here the search screen.
        post(web, "{\"WANTOpenURL\":{\"url\":\"com.want.you://search\",\"options\":{\"type\":\"NativeAppURL\"}}}");
        assertEquals(ActivitySearch.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        AppTestSupport.allowNextStart();
        // The WebAppURL type opens NativeWebViewActivity instead, with the page address in the
        // web_url query parameter of the intent data.
        post(web, "{\"WANTOpenURL\":{\"url\":\"http://api.app.example/rank.html\",\"options\":{\"type\":\"WebAppURL\",\"title\":\"排行\"}}}");
        Intent page = AppTestSupport.nextStarted();
        assertEquals(NativeWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://api.app.example/rank.html", page.getData().getQueryParameter("web_url"));
    }

    @Test
    public void aTappedReferralCodeBindsAFriendsCodeAndTellsThePage() throws Exception {
        String friend = newMobile();
        server.createUser(friend, "secret1");
        // Invite codes come from the backend's admin endpoint, looked up by mobile.
        String friendCode = inviteCode(friend);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        final WebView web = (WebView) main.findViewById(R.id.web_view).findViewById(R.id.webView);
        // A tapped referral code with an empty code makes the app show an input dialog, which is
        // the latest dialog.
        post(web, "{\"WANTReferralCodeTapped\":true,\"content\":{\"code\":\"\"}}");
        final MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();

        // The user's own code is refused with a toast and the dialog stays open, so a second code
        // can be entered.
        dialog.getInputEditText().setText(inviteCode(mobile));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(dialog.isShowing());

        // The friend's code is typed in lower case, but the page is told the code in the form the
        // backend returned it.
        dialog.getInputEditText().setText(friendCode.toLowerCase());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
        assertEquals("javascript:WANTRootComponent.referralCodeUpdated('" + friendCode + "');", shadowOf(web).getLastLoadedUrl());
        // The invited status reported for this user's own token is read back from the backend.
        assertFalse(get("/api/v1/phone/invitation/if-invited-user?auth_token=" + token).get("invited_status").getAsBoolean());
    }

    @Test
    public void aWebAppPageThatAsksToShareSendsTheSystemShareIntent() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMap.getUrlNativeWebViewByUrl("api.example/a.html", "活动")));
        NativeWebViewActivity activity = Robolectric.buildActivity(NativeWebViewActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.ptr_layout).findViewById(R.id.webView);
        assertEquals("http://api.example/a.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("活动", activity.getSupportActionBar().getTitle());

        // The share message supplies the title and subtitle that the share menu item uses later.
        post(web, "{\"WANTShare\":{\"title\":\"校园大使\",\"subtitle\":\"一起来\"}}");
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AdapterView<?> targets = (AdapterView<?>) dialog.findViewById(R.id.list);
        // The last entry of the share target list is the one that hands off to the system chooser.
        int more = targets.getAdapter().getCount() - 1;
        targets.performItemClick(targets.getAdapter().getView(more, null, targets), more, more);

        Intent chooser = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("校园大使", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the title followed directly by the page address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("校园大使http://api.example/a.html"));
    }

    // ---------------------------------------------------------------- helpers

    private static String newMobile() {
        // 137 plus a value from 10000000 to 99999998, so every number has 11 digits.
        return "137" + (10000000 + new Random().nextInt(89999999));
    }

    private String inviteCode(String mobile) throws Exception {
        // Reads the invite_code field from the data object of the admin endpoint's reply.
        return get("/admin/invite_code?mobile=" + mobile).get("invite_code").getAsString();
    }

    /** What the page's script does: WANTAndroidApp.postMessage(json). */
    private static void post(WebView web, String json) throws Exception {
        // Robolectric's shadow keeps each object added with addJavascriptInterface under its name,
        // so the test can fetch the bridge the app registered.
        Object bridge = shadowOf(web).getJavascriptInterface("WANTAndroidApp");
        // Reflection is needed because the bridge's class is not visible here; setAccessible
        // covers a non-public class.
        Method method = bridge.getClass().getMethod("postMessage", String.class);
        method.setAccessible(true);
        method.invoke(bridge, json);
        // The bridge's handlers post their work to the main looper, so idling here lets callers
        // assert right after post returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Issues a GET to the backend and returns the data object of its JSON envelope; callers add
     * auth_token themselves.
     */
    private com.google.gson.JsonObject get(String pathAndQuery) throws Exception {
        URL url = new URL(server.getBaseUrl() + pathAndQuery);
        // The \A delimiter makes next() return the whole body as one token; an empty body throws
        // NoSuchElementException.
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Searches "运营" and waits for its three seeded jobs. */
    private static ActivitySearch searchOperations() throws Exception {
        final ActivitySearch activity = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        // The 400 ms idle lets the search screen's delayed startup work run before any text is
        // typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.searchView.setText("运营");
        // The search starts from the IME search action, as it would from the keyboard's search
        // key.
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.resultFragment.jobAdapter.getCount() == 3;
            }
        });
        return activity;
    }
}
