/*
 * Reads Wi-Fi scan results, connection state and the MAC through the system Wi-Fi and connectivity
 * services. getCurrentWifiInfo sorts each read and keeps it as the snapshot that getCachedWifiInfo
 * returns; both are synchronized on the instance. startScan records when the system accepted a
 * scan, and isScanning reports true for SCAN_MS after that.
 */
package com.baidu.location.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.baidu.location.offline.LocationProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads Wi-Fi state from WifiManager and ConnectivityManager. A scan started by startScan counts
 * as running for SCAN_MS.
 */
public final class WifiManager2 {
	static final long SCAN_MS = 3000L;

	private static WifiManager2 instance = null;
	private WifiInfo2 cachedWifiInfo = null;
	private long scanStartTime = 0L;

	private WifiManager2() {
	}

	public static synchronized WifiManager2 getInstance() {
		if (instance == null) {
			instance = new WifiManager2();
		}
		return instance;
	}

	private WifiManager wifiManager() {
		Context context = LocationProvider.context;
		return context != null ? (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)
				: null;
	}

	/**
	 * The scan results the system holds now, strongest first, never null; kept as the cached
	 * snapshot.
	 */
	public synchronized WifiInfo2 getCurrentWifiInfo() {
		// The results are copied into a new list, so sorting never touches the list the manager
		// returned. A permission failure gives an empty snapshot.
		List<ScanResult> results = new ArrayList<ScanResult>();
		WifiManager manager = wifiManager();
		if (manager != null) {
			try {
				List<ScanResult> held = manager.getScanResults();
				if (held != null) {
					results.addAll(held);
				}
			} catch (SecurityException e) {
				results.clear();
			}
		}
		Collections.sort(results, new Comparator<ScanResult>() {
			@Override
			public int compare(ScanResult a, ScanResult b) {
				// Levels are in dBm. For a at -40 and b at -70 the result is -30, which is
				// negative, so a sorts first and the strongest comes first.
				return b.level - a.level;
			}
		});
		this.cachedWifiInfo = new WifiInfo2(results);
		return this.cachedWifiInfo;
	}

	/**
	 * The snapshot taken last, or null before the first.
	 */
	public synchronized WifiInfo2 getCachedWifiInfo() {
		return this.cachedWifiInfo;
	}

	public String getMacAddress() {
		WifiManager manager = wifiManager();
		WifiInfo info = manager != null ? manager.getConnectionInfo() : null;
		return info != null ? info.getMacAddress() : null;
	}

	public void startScan() {
		WifiManager manager = wifiManager();
		// The time is stored only when Wi-Fi is on and the system accepted the scan. A refused
		// scan leaves the earlier time in place.
		if (manager != null && manager.isWifiEnabled() && manager.startScan()) {
			this.scanStartTime = System.currentTimeMillis();
		}
	}

	public boolean isScanning() {
		// A zero start time means no scan has been accepted yet.
		return this.scanStartTime > 0L && System.currentTimeMillis() - this.scanStartTime < SCAN_MS;
	}

	public boolean isWifiConnected() {
		Context context = LocationProvider.context;
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connectivity != null ? connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
		// This checks the Wi-Fi network itself, whether or not it is the active connection.
		return wifi != null && wifi.isConnected();
	}
}
