/*
 * Each test starts with a reset LocationRequester, the app context given to LocationProvider,
 * HostManager's host aimed at the local server, and a fake radio of one GSM cell and two access
 * points; a LocationClient is created whose listener queues every BDLocation it reports. Messages
 * to client.handler and engine starts drive the code, and nextFix pumps the main looper until a
 * fix arrives. server.requests() counts network requests, which shows whether a fix came from the
 * server or was replayed.
 */
package com.baidu.location.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.base.HostManager;
import com.baidu.location.offline.LocationProvider;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;

import standin.location.LocationServer;

/** LocationRequester's request rules, and a fix end to end, against the stand-in location server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationRequesterTest {

    private final LocationServer server = new LocationServer();
    /**
     * Filled by the listener registered in setUp; nextFix drains it one fix at a time.
     */
    private final BlockingQueue<BDLocation> fixes = new LinkedBlockingQueue<>();
    private Application app;
    private LocationClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps static state between tests: a fresh requester and this test's context
        Field instance = LocationRequester.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocationProvider.context = app;
        // Every network request in a test goes to this server's host; tearDown clears it again.
        HostManager.getInstance().host = server.host();
        // the radio: a GSM cell, and a seeded access point beside an unknown one
        radio(4123, "a0:b1:c2:d3:e4:01", "11:22:33:44:55:66");
        client = new LocationClient(app);
        // Sends message 5 carrying a listener that adds each reported BDLocation to fixes.
        client.handler.obtainMessage(5, (BDLocationListener) fixes::add).sendToTarget();
    }

    @After
    public void tearDown() {
        // Stops the client, then the server, and clears the host so the next setUp sets it anew.
        client.stop();
        server.stop();
        HostManager.getInstance().host = null;
    }

    @Test
    public void clientGetsTheFixTheServerComputesFromTheWifi() throws Exception {
        // Builds the engine with an option of address type all and GPS on, starts it, sends the
        // option as message 3, clears stopped and then sends message 1.
        LocationClientOption option = new LocationClientOption();
        option.addrType = "all";
        option.openGps = true;
        client.engine = new ClientEngine(client.context, option, client);
        client.engine.start();
        client.handler.obtainMessage(3, option).sendToTarget();
        client.stopped = false;
        client.handler.obtainMessage(1).sendToTarget();

        BDLocation fix = nextFix();
        // These are the values the server returns for the seeded access point a0:b1:c2:d3:e4:01
        // and cell 4123.
        assertEquals(161, fix.locType);
        assertEquals(39.98337, fix.latitude, 1e-6);
        assertEquals(116.31425, fix.longitude, 1e-6);
        assertEquals("wf", fix.networkLocationType);
        assertEquals("北京市海淀区海淀西大街", fix.tag.text);
    }

    @Test
    public void aRequestWithinASecondOrWithNothingChangedReplaysTheLastFix() throws Exception {
        startEngine();
        LocationRequester requester = LocationRequester.getInstance();
        requester.requestLocation(null);
        assertEquals(161, nextFix().locType);

        // An immediate second request falls within one second of the last fix, so that fix comes
        // back.
        requester.handleLocationRequest(null);
        assertEquals(161, nextFix().locType);
        // After 1.1 s the time rule no longer holds, but cell and access points are unchanged, so
        // the fix is replayed again and the server still counts one request.
        Thread.sleep(1100);
        requester.handleLocationRequest(null);
        assertEquals(161, nextFix().locType);
        assertEquals(1, server.requests());

        // Cell 4188 with access point ...03 is a change, so the request reaches the server: a new
        // latitude and a second request.
        radio(4188, "a0:b1:c2:d3:e4:03");
        requester.handleLocationRequest(null);
        assertEquals(39.99687, nextFix().latitude, 1e-6);
        assertEquals(2, server.requests());
    }

    @Test
    public void timeoutFiresThenAFailedRequestAnswers63() throws Exception {
        startEngine();
        // An empty array yields no scan results, so only the cell is reported.
        radio(777, new String[0]); // a cell only, unknown to any offline data
        // A socket with backlog 1 that never accepts: the request connects, then waits for an
        // answer that never comes.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            HostManager.getInstance().host = "127.0.0.1:" + silent.getLocalPort();
            LocationRequester requester = LocationRequester.getInstance();
            requester.requestLocation(null);
            // requestLocation arms a timeout; 12 000 ms of main-looper time lets it fire and
            // clears the flag.
            assertTrue(requester.timeoutPending);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12000));
            assertFalse(requester.timeoutPending);
            assertNull(fixes.poll()); // FallbackLocator had nothing (67): nothing sent
        } // closing the socket breaks the waiting request
        assertEquals(63, nextFix().locType);
    }

    @Test
    public void theScanCacheSkipsAnEntryEqualToTheLastOneWritten() {
        startEngine();
        // nanoTime makes this entry differ from any written by an earlier run, so the first write
        // is accepted and only the identical second one is refused.
        String entry = "&nr=" + System.nanoTime() + "&ll=116.314250|39.983370&wf=a0b1c2d3e401";
        assertTrue(LocationCache.writeCacheEntry(entry));
        assertFalse(LocationCache.writeCacheEntry(entry));
    }

    private void startEngine() {
        // Default options; nothing is requested until a test calls the requester.
        client.engine = new ClientEngine(client.context, new LocationClientOption(), client);
        client.engine.start();
    }

    /**
     * The location area code is always 4123 and only the cell id varies; each bssid becomes a scan
     * result named ap0, ap1 and so on, with level -50, -60 and so on on frequency 2412.
     */
    private void radio(int cid, String... bssids) {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkOperator("46000");
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(4123, cid);
        shadowOf(telephony).setCellLocation(cell);
        android.net.wifi.ScanResult[] results = new android.net.wifi.ScanResult[bssids.length];
        for (int i = 0; i < bssids.length; i++) {
            results[i] = ShadowScanResult.newInstance("ap" + i, bssids[i], "", -50 - 10 * i, 2412);
        }
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(
                bssids.length == 0 ? Collections.emptyList() : Arrays.asList(results));
    }

    /**
     * Runs due main-looper tasks, then waits 10 ms for a fix, for up to 1000 rounds (about 10 s)
     * before failing.
     */
    private BDLocation nextFix() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            BDLocation fix = fixes.poll(10, TimeUnit.MILLISECONDS);
            if (fix != null) {
                return fix;
            }
        }
        throw new AssertionError("no fix within 10 s");
    }
}
