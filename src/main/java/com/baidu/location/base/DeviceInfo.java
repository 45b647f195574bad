package com.baidu.location.base;

import android.content.Context;
import android.provider.Settings;

import com.baidu.location.offline.LocationProvider;

/**
 * Identifies the device: the key is its ANDROID_ID ("unknown" before the engine starts or when
 * there is none); extraInfo is appended to it when set.
 */
public final class DeviceInfo {
	public static String extraInfo = null;
	private static DeviceInfo instance = null;

	private DeviceInfo() {
	}

	public static synchronized DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}

	public String getDeviceKey() {
		Context context = LocationProvider.context;
		String id = context != null
				? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
		return id != null ? id : "unknown";
	}
}
