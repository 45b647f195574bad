package com.baidu.location.engine;

import android.net.wifi.ScanResult;

import com.baidu.location.BDLocation;
import com.baidu.location.device.WifiInfo2;

import java.util.LinkedList;
import java.util.Locale;

/**
 * Collects scan records for upload: each network fix with the Wi-Fi seen there, as
 * "&nr=<time>&ll=<lng>|<lat>&wf=<bssid>|<bssid>...". At most MAX_ENTRIES wait in memory; older
 * ones move to LocationCache, from which a batch is filled once memory is empty.
 */
public final class ScanCollector {
	static final int MAX_ENTRIES = 20;
	static final int MAX_WIFI = 10;

	private static ScanCollector instance = null;
	public final ScanState state = new ScanState();
	private final LinkedList<String> entries = new LinkedList<String>();
	private String lastWifi = null;

	private ScanCollector() {
	}

	public static synchronized ScanCollector getInstance() {
		if (instance == null) {
			instance = new ScanCollector();
		}
		return instance;
	}

	/**
	 * Records one fix with the Wi-Fi it was made from; a snapshot without Wi-Fi is not recorded.
	 */
	final synchronized void record(BDLocation location, WifiInfo2 wifi) {
		if (wifi == null || wifi.size() == 0) {
			return;
		}
		StringBuffer sb = new StringBuffer();
		int count = Math.min(wifi.size(), MAX_WIFI);
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append("|");
			}
			sb.append(((ScanResult) wifi.scanResults.get(i)).BSSID.replace(":", ""));
		}
		this.lastWifi = sb.toString();
		this.entries.add(String.format(Locale.CHINA, "&nr=%d&ll=%.6f|%.6f&wf=%s", System.currentTimeMillis(),
				location.longitude, location.latitude, this.lastWifi));
		if (this.entries.size() > MAX_ENTRIES) {
			LocationCache.writeCacheEntry(this.entries.removeFirst());
		}
	}

	/**
	 * The Wi-Fi of the newest record as "&lwf=...", or null when nothing was recorded.
	 */
	public static String getScanData() {
		ScanCollector collector = getInstance();
		synchronized (collector) {
			return collector.lastWifi != null ? "&lwf=" + collector.lastWifi : null;
		}
	}

	/**
	 * Removes and returns the oldest record in memory; null when there is none.
	 */
	public static String nextEntry() {
		ScanCollector collector = getInstance();
		synchronized (collector) {
			return collector.entries.isEmpty() ? null : collector.entries.removeFirst();
		}
	}
}
