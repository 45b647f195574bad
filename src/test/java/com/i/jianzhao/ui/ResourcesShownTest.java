/*
 * Drives real screens under Robolectric with native graphics and checks what they render. The
 * share dialog's QR bitmap is decoded back with ZXing, the company header text is compared, and
 * rows and cards are checked for overlap by their laid-out edges. Each test runs after signIn has
 * created and logged in a new account. Screens fill in later than they open, so each check first
 * waits with idleUntil for an adapter or some text. List rows are then measured and placed by
 * layOut before their bounds are read.
 */
package com.i.jianzhao.ui;

import static com.i.jianzhao.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.details.ActivityCompanyDetail;
import com.i.jianzhao.ui.other.NativeWebViewActivity;
import com.i.jianzhao.ui.profile.ActivityUserData;
import com.i.jianzhao.ui.wish.location.ActivityLocationSelect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Callable;

/** Resources and layouts that show jobs: the share QR code, the company line, job rows, cards, place rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourcesShownTest {

    @Before
    public void signIn() throws Exception {
        // nextInt(89999999) returns 0 to 89999998, so the suffix runs from 10000000 to 99999998
        // and the number always has eleven digits. For example, 5 gives 13910000005, so repeated
        // runs rarely reuse a user.
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        // The account must exist on the backend before logIn uses its password, so the order of
        // these two calls matters.
        freshApp().createUser(mobile, "secret1");
        logIn(mobile, "secret1");
    }

    @Test
    public void theSharePanelsQrCodeDecodesBackToTheLink() throws Exception {
        String link = "http://jobapp.example/download/index.html";
        // The download link is wrapped into the app's web-view URL with a title, and the test
        // later expects the QR code to hold the bare link rather than this wrapper.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMap.getUrlNativeWebViewByUrl(link, "下载")));
        NativeWebViewActivity page = Robolectric.buildActivity(NativeWebViewActivity.class, intent).setup().get();
        // The WebView sits inside the view with id ptr_layout, and the object registered under the
        // interface name is the one page scripts would call.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.ptr_layout).findViewById(R.id.webView)).getJavascriptInterface("WANTAndroidApp");
        // The bridge is only known as Object, so postMessage is looked up by reflection, and
        // setAccessible allows the call even when the declaring class is not public.
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        // A WANTShare message gives the page its share title and subtitle before the share menu
        // item is clicked.
        post.invoke(bridge, "{\"WANTShare\":{\"title\":\"职讯\",\"subtitle\":\"下载\"}}");
        // Idling the main looper runs any work the bridge posted to the UI thread before the menu
        // is used.
        shadowOf(Looper.getMainLooper()).idle();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(page).clickMenuItem(R.id.action_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_show_qr).performClick();
        // The QR image is looked up in whichever dialog is now the latest.
        ImageView qr = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.qrImageView);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // All pixels are copied row by row with a stride equal to the width, which is the packed
        // ARGB array that RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // After hybrid binarization the decoded text must equal the original link exactly.
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
    }

    @Test
    public void aCompanyLineNamesItsIndustryAndItsJobsScreenHasABackArrowAndTitlesOnTheLeft() throws Exception {
        allowNextStart();
        final Activity company = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMap.URL_COMPANY + "?company_id=c1"),
                RuntimeEnvironment.getApplication(), ActivityCompanyDetail.class));
        // The header text is empty until the company data arrives, so the wait ends on non-empty
        // text instead of a fixed delay.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(company, R.id.typeContitionView).length() > 0;
            }
        });
        // The comparison is exact, including the two spaces before the first slash.
        assertEquals("互联网  / 民营 / 50-150人", text(company, R.id.typeContitionView));

        company.findViewById(R.id.footer_view).performClick();
        // Tapping the footer only records a started intent, because Robolectric does not open
        // started activities itself; nextStarted fetches that intent and launch builds the screen.
        final Activity jobs = launch(nextStarted());
        Toolbar toolbar = (Toolbar) jobs.findViewById(R.id.view_toolbar);
        assertEquals("全部职位", toolbar.getTitle());
        // The navigation icon is the back arrow that the android.R.id.home click further down
        // relies on.
        assertNotNull(toolbar.getNavigationIcon());
        final ListView list = (ListView) jobs.findViewById(R.id.list_view_fragment_search_result);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 3;
            }
        });
        // Row 0 is built without a recycled view and laid out, so its edges can be compared.
        View row = layOut(list.getAdapter().getView(0, null, list));
        // The title must start exactly at the row's left padding and must end at or before the
        // time's left edge.
        assertEquals(row.getPaddingLeft(), row.findViewById(R.id.tv_job_title).getLeft());
        assertTrue(row.findViewById(R.id.tv_job_title).getRight() <= row.findViewById(R.id.tv_job_time).getLeft());
        // The home item must be handled and must finish the jobs screen.
        assertTrue(shadowOf(jobs).clickMenuItem(android.R.id.home));
        assertTrue(jobs.isFinishing());
    }

    @Test
    public void userDataNumbersAndPlaceRowsStayClearOfTheirLabels() throws Exception {
        Activity data = launch(new Intent(RuntimeEnvironment.getApplication(), ActivityUserData.class));
        // Each of the four count cards is checked on its own, and the title's right edge must lie
        // strictly left of the number.
        for (int card : new int[]{R.id.reject_percent_count_view, R.id.viewed_count_view, R.id.saved_count_view, R.id.reject_count_view}) {
            View view = data.findViewById(card);
            assertTrue(view.findViewById(R.id.title).getRight() < view.findViewById(R.id.count_view).getLeft());
        }

        // a seeded access point in the scan puts the phone among the seeded places
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("office", "a0:b1:c2:d3:e4:01", "", -50, 2412)));
        final Activity picker = launch(new Intent(RuntimeEnvironment.getApplication(), ActivityLocationSelect.class));
        final ListView places = (ListView) picker.findViewById(R.id.list_view);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The wait needs a count above one, meaning at least one place row besides the
                // footer.
                return places.getAdapter().getCount() > 1; // the last row is the list's footer
            }
        });
        View row = layOut(places.getAdapter().getView(0, null, places));
        // The title's bottom may touch the address's top but must not go below it.
        assertTrue(row.findViewById(R.id.title).getBottom() <= row.findViewById(R.id.address_view).getTop());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Measures and places a list row at a phone's width, as the list does. */
    private static View layOut(View row) {
        // The width is fixed at 480 with EXACTLY and the height is UNSPECIFIED, so the row takes
        // its natural height, which layout then uses as its bottom.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 480, row.getMeasuredHeight());
        return row;
    }
}
