/*
 * Holds the latest location tag in a lazily created singleton. setLocationTag stores the tag and
 * sends it to LocationDispatcher in a Bundle under "locationtag", as the tag's bytes, or as null
 * when the tag is null or empty.
 */
package com.baidu.location.engine;

import android.os.Bundle;

import com.baidu.location.device.CellInfo;
import com.baidu.location.device.WifiInfo2;

public final class LocationTagManager {
	private static LocationTagManager instance;
	public WifiInfo2 locationListener = null;
	public CellInfo statusListener = null;
	public long lastUpdateTime = 0;
	private final long interval;
	public String locationTag;

	private LocationTagManager() {
		interval = 1000;
		locationTag = null;
	}

	public static synchronized LocationTagManager getInstance() {
		if (instance == null) {
			instance = new LocationTagManager();
		}
		return instance;
	}

	public final void setLocationTag(String tag) {
		locationTag = tag;
		Bundle bundle = new Bundle();
		if (tag != null && !tag.equals("")) {
			bundle.putByteArray("locationtag", tag.getBytes());
		} else {
			bundle.putByteArray("locationtag", null);
		}
		LocationDispatcher.getInstance().dispatch(bundle);
	}
}
