/*
 * Runs the wish compose screen end to end against a local backend server. Before each test, logIn
 * makes a fresh app and server and creates a user with a random mobile number. It then stores that
 * user as the current account and sets the request token. The tests click through the screen's
 * pickers and dialogs and press send. Finally they read back what the server stored through
 * wishes(), which fetches the user's wish list over HTTP with the same token.
 */
package com.i.jianzhao.ui.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i.api.model.AuthorUser;
import com.i.api.model.wish.ImageContent;
import com.i.api.model.wish.Wish;
import com.i.api.request.RequestSettingStore;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.ImagesChooseEvent;
import com.i.jianzhao.base.event.JobAppliedEvent;
import com.i.jianzhao.data.WADataCache;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.Random;
import java.util.Scanner;

import de.greenrobot.event.EventBus;
import standin.backend.BackendServer;

/** Publishing a wish from the compose screen against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as under the start command: the photo is decoded for real
public class WishComposeTest {
    /** One per sandbox class loader, since UploadClient fixes its address when it loads. */
    private static BackendServer server;
    /**
     * Auth token of the user created in logIn; wishes() sends it as the auth_token query
     * parameter.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        server = com.i.jianzhao.AppTestSupport.freshApp();
        // The number is 139 followed by eight digits: 10000000 + nextInt(89999999) lies between
        // 10000000 and 99999998, so each run very likely registers a new account.
        token = server.createUser("139" + (10000000 + new Random().nextInt(89999999)), "secret1");
        AuthorUser user = JsonUtil.getInstance().fromJson(server.authorUserJson(token), AuthorUser.class);
        // The app's current account and the token sent with requests are set separately, and both
        // come from the same created user.
        AccountStore.getInstance().setCurrentAccount(new Account(user), RuntimeEnvironment.getApplication());
        RequestSettingStore.getInstance().setToken(token);
    }

    @Test
    public void publishesAFullTimeWishWithCityIndustryAndSalary() throws Exception {
        ActivityWishCompose activity = Robolectric.buildActivity(ActivityWishCompose.class).setup().get();
        // wishBtnFull selects the full-time type, which the server stores as full.
        click(activity.wishBtnFull);
        click(activity.locationEditView);
        // Rows are chosen by position. The assertions below pin which city, industry and job row 0
        // of the city list and row 2 of the job list yield.
        pickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
        click(activity.jobChooseView);
        pickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.job_list_view), 2);
        click(activity.salaryChooseView);
        // The salary dialog is confirmed untouched, so its default range is what gets sent,
        // recorded below as 0 to 15000.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        activity.contentInput.setText("想在北京做互联网产品");
        ImageContent photo = new ImageContent();
        photo.setLocalUrl(photoFile().getPath());
        // Hands the screen a chosen photo through the event bus it listens on, with no picker
        // shown.
        EventBus.getDefault().post(new ImagesChooseEvent(Collections.singletonList(photo)));
        click(activity.findViewById(R.id.btn_send));

        // the published wish's applications to matching jobs play in the apply progress window
        PopupWindow progress = null;
        // Publishing and uploading finish off the main thread, so this polls for up to 20 seconds,
        // idling the looper every 10 ms, until a popup window exists. If none appears, progress
        // stays null and the next line throws.
        for (long end = System.currentTimeMillis() + 20000; progress == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            progress = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        assertTrue(progress.getContentView() instanceof ViewWishJobsApply);
        JsonObject wish = wishes().get(0).getAsJsonObject();
        assertEquals("full", wish.get("type").getAsString());
        assertEquals("北京", wish.get("work_city").getAsString());
        assertEquals("互联网", wish.get("industry").getAsString());
        assertEquals("产品经理", wish.get("industry_job").getAsString());
        assertEquals(0, wish.get("salary_low").getAsInt());
        assertEquals(15000, wish.get("salary_high").getAsInt());
        // the chosen photo was uploaded first and the wish carries its address
        assertTrue(photo.getRemoteUrl().startsWith(server.getBaseUrl() + "/files/"));
        assertEquals(photo.getRemoteUrl(), wish.getAsJsonArray("photos").get(0).getAsString());
        try (InputStream in = new URL(photo.getRemoteUrl()).openStream()) {
            // Downloading and decoding the stored file checks the round trip: photoFile drew the
            // image 8 pixels wide.
            assertEquals(8, BitmapFactory.decodeStream(in).getWidth());
        }
        // when the applications have played, the rest of the app hears of them once
        UIManager.getInstance().homeFragment = new FragmentWishHome();
        AppliedCounter applied = new AppliedCounter();
        EventBus.getDefault().register(applied);
        // idleFor advances the looper clock 20 seconds, running the window's delayed steps. The
        // counter listens only during that span and must see exactly one JobAppliedEvent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        EventBus.getDefault().unregister(applied);
        assertEquals(1, applied.count);
    }

    /**
     * onEventMainThread makes EventBus deliver on the main thread, so counts only rise while the
     * test idles the main looper.
     */
    public static class AppliedCounter {
        int count;

        public void onEventMainThread(JobAppliedEvent event) {
            count++;
        }
    }

    @Test
    public void publishesAnInternshipWishWithMonthsDaysAndItsIndividuationNames() throws Exception {
        ActivityWishCompose activity = Robolectric.buildActivity(ActivityWishCompose.class).setup().get();
        // The internship type is stored as practice.
        click(activity.wishBtnPractice);
        click(activity.locationEditView);
        pickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
        click(activity.jobChooseView);
        pickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.job_list_view), 2);
        // The date dialog is confirmed untouched, so its default months and days are sent.
        click(activity.dateChooseView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        click(activity.frequencyChooseView);
        // Row 2 of the frequency list is stored as the string 3, as asserted below.
        pickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 2);
        click(activity.individurationInfoView);
        GridView likes = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_view);
        // Positions 0 and 5 of the grid end up joined with a full-width bar in individuation_text.
        pickRow(likes, 0);
        pickRow(likes, 5);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        activity.contentInput.setText("想找一份产品实习");
        click(activity.findViewById(R.id.btn_send));

        // Waits on the server's list rather than on a popup, since this test checks only what was
        // stored.
        com.i.jianzhao.AppTestSupport.idleUntil(() -> wishes().size() == 1);
        JsonObject wish = wishes().get(0).getAsJsonObject();
        assertEquals("practice", wish.get("type").getAsString());
        assertEquals("3", wish.get("frequency").getAsString());
        assertEquals("大公司｜可留用", wish.get("individuation_text").getAsString());
    }

    @Test
    public void publishingWithEmptyFieldsNamesThemAndSendsNothing() throws Exception {
        ActivityWishCompose activity = Robolectric.buildActivity(ActivityWishCompose.class).setup().get();
        click(activity.wishBtnFull);
        // Only the type is set, so sending shows a dialog naming city, industry and salary range,
        // and no wish reaches the server.
        click(activity.findViewById(R.id.btn_send));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请选择城市，行业，月薪范围", ((MaterialDialog) dialog).getContentView().getText().toString());
        assertEquals(0, wishes().size());
    }

    @Test
    public void aWishWithAnIndustryNoLongerOfferedOpensTheJobPicker() throws Exception {
        Wish editing = new Wish();
        editing.setType("full");
        editing.setIndustry("旧行业");
        editing.setIndustryCode("gone");
        editing.setJobWish("旧职位");
        editing.setIndustryJobCode("gone01");
        // a draft kept from an earlier visit
        WADataCache.getInstance().saveObjectToCacheByKey(editing, "CACHE_KEY_WISH_1");
        ActivityWishCompose activity = Robolectric.buildActivity(ActivityWishCompose.class).setup().get();
        click(activity.jobChooseView);

        // no industry is checked and no jobs are listed until one is picked
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView industries = (ListView) picker.findViewById(R.id.industry_list_view);
        // INVALID_POSITION means no row is checked, because the cached industry code matched none.
        assertEquals(ListView.INVALID_POSITION, industries.getCheckedItemPosition());
        assertEquals(0, ((ListView) picker.findViewById(R.id.job_list_view)).getAdapter().getCount());
        pickRow(industries, 0);
        pickRow((ListView) picker.findViewById(R.id.job_list_view), 2);
        // The chosen industry and job are shown joined by a dash: row 0 and then row 2 give the
        // same pair as in the full-time test.
        assertEquals("互联网—产品经理", activity.jobChooseView.getContent());
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickRow(AbsListView list, int position) {
        // The row view is made fresh from the adapter with no convertView, so this works before
        // the list has laid out children. The position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File photoFile() throws Exception {
        // Writes an 8×8 ARGB bitmap as JPEG at quality 80 into the cache directory, replacing any
        // earlier photo.jpg.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /** The logged-in user's wishes as the backend holds them. */
    private JsonArray wishes() throws Exception {
        URL url = new URL(server.getBaseUrl() + "/api/v1/wishes/list?auth_token=" + token);
        // The \A delimiter makes next() return the whole body as one token; the wishes are read
        // from data.entries. An empty body makes next() throw.
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("entries");
        }
    }
}
