package com.baidu.location.core;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.base.Config;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.GpsManager;
import com.baidu.location.device.WifiInfo2;

/**
 * The saved record: one position with the Wi-Fi or cell it was seen with, refreshed by
 * ProviderCheckThread (through FallbackLocator) and asked by LocationRequest when its request
 * fails. Another app may own the record under authority. appContext is set by the engine's start.
 */
public final class LocationProvider {
	static final long MAX_AGE_MS = 86400000L;

	public static Context appContext = null;
	public static String authority = "com.baidu.location.record";
	private static LocationProvider instance = null;

	public final ProviderSettings settings = new ProviderSettings();
	public final GpsManager gpsManager = GpsManager.getInstance();
	public final ProviderRegistry registry;

	private LocationProvider() {
		this.registry = new ProviderRegistry(this);
	}

	public static synchronized LocationProvider getInstance() {
		if (instance == null) {
			instance = new LocationProvider();
		}
		return instance;
	}

	/**
	 * 66 at the record's position when the current strongest Wi-Fi or the cell is the one it was
	 * saved with, and the record is under a day old or Config.forceLocate is set; else 67.
	 */
	public BDLocation locate(CellInfo cell, WifiInfo2 wifi, BDLocation hint, LocationSource source,
			LocationPriority priority) {
		FallbackLocator fallback = this.registry.fallback;
		String record = fallback.loadLocal();
		BDLocation location = new BDLocation();
		location.locType = 67;
		boolean fresh = fallback.cachedAt != -1 && System.currentTimeMillis() - fallback.cachedAt < MAX_AGE_MS;
		if (record == null || !(fresh || Config.forceLocate)) {
			return location;
		}
		String[] parts = record.split(",", 3);
		String key = parts[2];
		if (key.equals(FallbackLocator.wifiKey(wifi)) || key.equals(FallbackLocator.cellKey(cell))) {
			location.locType = 66;
			location.latitude = Double.parseDouble(parts[0]);
			location.longitude = Double.parseDouble(parts[1]);
		}
		return location;
	}

	/**
	 * Notes whether a record is saved.
	 */
	public void flush() {
		this.settings.ready = this.registry.fallback.loadLocal() != null;
	}
}
