package com.baidu.location.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.offline.LocationProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GPS through LocationManager. A fix counts only while a client opened GPS (open) and it is at
 * most FRESH_MS old.
 */
public final class GpsManager {
	static final long FRESH_MS = 10000L;

	private static GpsManager instance = null;
	public boolean open = false;

	private GpsManager() {
	}

	public static synchronized GpsManager getInstance() {
		if (instance == null) {
			instance = new GpsManager();
		}
		return instance;
	}

	private LocationManager locationManager() {
		Context context = LocationProvider.context;
		return context != null ? (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) : null;
	}

	public boolean isGpsEnabled() {
		LocationManager manager = locationManager();
		return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * The last GPS fix, or null.
	 */
	public Location getLocation() {
		LocationManager manager = locationManager();
		try {
			return manager != null ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
		} catch (SecurityException e) {
			return null;
		}
	}

	public boolean isGpsAvailable() {
		if (!this.open) {
			return false;
		}
		Location fix = getLocation();
		return fix != null && System.currentTimeMillis() - fix.getTime() < FRESH_MS;
	}

	/**
	 * The last fix in the body format BDLocation(String) reads (locType 61), or null.
	 */
	public String getLocationString() {
		Location fix = getLocation();
		if (fix == null) {
			return null;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("loctype", 61);
			json.put("lat", fix.getLatitude());
			json.put("lng", fix.getLongitude());
			json.put("radius", fix.getAccuracy());
			json.put("nettype", "ll");
			return json.toString();
		} catch (JSONException e) {
			return null;
		}
	}
}
