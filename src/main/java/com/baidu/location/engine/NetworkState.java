/*
 * Lazily creates one shared instance and recomputes its connected flag from the active network on
 * every getInstance call, so callers never see an earlier answer.
 */
package com.baidu.location.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.location.offline.LocationProvider;

/**
 * Whether the device has a connected network. getInstance() reads it afresh from
 * ConnectivityManager each time.
 */
public final class NetworkState {
	private static NetworkState instance = null;
	public boolean connected = false;

	private NetworkState() {
	}

	public static synchronized NetworkState getInstance() {
		if (instance == null) {
			instance = new NetworkState();
		}
		// Cleared first, so a missing context, missing manager or absent active network all leave
		// false instead of a stale result.
		instance.connected = false;
		Context context = LocationProvider.context;
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
			instance.connected = info != null && info.isConnected();
		}
		return instance;
	}
}
