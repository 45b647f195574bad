/*
 * Tests the place picker opened from the wish compose screen. setUp creates and logs in a fresh
 * user, clears the location engine's singleton through reflection, and seeds the Wi-Fi scan with
 * one access point. The first test follows a location fix and a keyword search through the
 * picker's adapter and back to compose. The other two point the location server or the place
 * server at a port that was closed right after being bound, then check what each failure leaves on
 * screen. All waiting goes through AppTestSupport.idleUntil on a condition.
 */
package com.i.jianzhao.ui.wish.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.wish.ActivityWishCompose;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Callable;

/** Picking a nearby place for a wish: the SDK's fix from the stand-in, then the place search. */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectTest {

    @Before
    public void setUp() throws Exception {
        // A 139 number with eight random digits, from 10000000 to 99999998, so each run registers
        // a new user.
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        AppTestSupport.freshApp().createUser(mobile, "secret1");
        AppTestSupport.logIn(mobile, "secret1");
        // a fresh engine (it replays its last fix), and a seeded access point in the scan
        Field instance = com.baidu.location.engine.LocationRequester.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // One scan result: SSID office with the given BSSID, no capabilities, a level of -50 and a
        // frequency of 2412.
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("office", "a0:b1:c2:d3:e4:01", "", -50, 2412)));
    }

    @Test
    public void nearbyPlacesFromTheFixThenAKeywordAndTheChoiceGoesBackToCompose() throws Exception {
        ActivityWishCompose compose = Robolectric.buildActivity(ActivityWishCompose.class).setup().get();
        // Clicking the location row starts the picker. Its started intent is then launched as the
        // ActivityLocationSelect under test.
        compose.findViewById(R.id.choose_self_location).performClick();
        final ActivityLocationSelect picker = AppTestSupport.launch(AppTestSupport.nextStarted());
        // the access point puts the phone at 中关村创业大街: the places within 5 km, nearest first
        idleUntil(picker, 4);
        assertEquals("中关村创业大街", picker.adapterSearchLocation.getItem(0).getTitle());
        assertEquals("北京大学", picker.adapterSearchLocation.getItem(3).getTitle());

        picker.textKeyContent.setText("大厦");
        // The search action on the keyword box replaces the nearby rows with the two matches for
        // the keyword.
        picker.textKeyContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(picker, 2);
        assertEquals("海龙大厦", picker.adapterSearchLocation.getItem(0).getTitle());
        assertEquals("中关村图书大厦", picker.adapterSearchLocation.getItem(1).getTitle());

        // No view is passed, which the item listener tolerates here. The first row's title goes
        // back to compose and the picker finishes.
        picker.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("海龙大厦", ((TextView) compose.findViewById(R.id.location_choose_text_view)).getText().toString());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void withNoAnswerFromTheLocationServerTheListSaysNothingWasFound() throws Exception {
        // Binding port 0 gets a free loopback port, and closing it straight away leaves an address
        // where connections are refused, so the request fails without waiting.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // A public static field, written before the picker launches so its location request goes
        // to the closed port.
        com.baidu.location.base.Config.serverUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/sdk.php";
        closed.close();
        final ActivityLocationSelect picker = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityLocationSelect.class));
        // the failed fix has no position, and nothing lies near it
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // ListView.getAdapter returns an adapter that includes the footer, so the footer
                // is its last position.
                ListAdapter rows = picker.listView.getAdapter(); // the last row is the list's footer
                TextView notice = (TextView) rows.getView(rows.getCount() - 1, null, picker.listView).findViewById(R.id.m_msg_line1);
                // The notice quotes an empty keyword because nothing was typed. A null notice
                // means the footer does not yet show the message layout, so the wait goes on.
                return notice != null && notice.getText().toString().startsWith("未找到与\"\"相关位置");
            }
        });
        assertEquals(0, picker.adapterSearchLocation.getCount());
    }

    @Test
    public void withNoAnswerFromThePlaceSearchTheProgressGoesAndTheErrorIsShown() throws Exception {
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // The place server's URL is read from config/config.json in the files directory.
        // String.replace swaps every occurrence for the closed port's address.
        File config = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config/config.json");
        String remote = new String(Files.readAllBytes(config.toPath()), "UTF-8");
        Files.write(config.toPath(), remote.replace(AppTestSupport.placeServer.url(),
                "http://127.0.0.1:" + closed.getLocalPort()).getBytes("UTF-8"));
        closed.close();
        AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityLocationSelect.class));
        // Taken right after launch, while the latest dialog is the picker's progress dialog.
        final Dialog progress = ShadowDialog.getLatestDialog(); // shown while locating and searching
        // the fix arrives, the place search finds no server: the progress goes and the error is toasted
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // Only that some toast appeared is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    private static void idleUntil(final ActivityLocationSelect picker, final int rows) throws Exception {
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends only when the adapter holds exactly the given number of rows;
                // fewer or more keeps it waiting.
                return picker.adapterSearchLocation.getCount() == rows;
            }
        });
    }
}
