package com.baidu.location.offline;

import android.os.AsyncTask;

import com.baidu.location.BDLocation;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.WifiInfo2;

/**
 * Stores a network fix in FallbackLocator off the main thread. Parameters: the raw answer (not
 * needed here), the cell, the Wi-Fi and the fix. Clears the locator's running flag when done.
 */
public final class FallbackUpdateTask extends AsyncTask<Object, Void, Void> {
	final FallbackLocator locator;

	public FallbackUpdateTask(FallbackLocator locator) {
		this.locator = locator;
	}

	@Override
	protected Void doInBackground(Object... params) {
		this.locator.update((CellInfo) params[1], (WifiInfo2) params[2], (BDLocation) params[3]);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		this.locator.running = false;
	}
}
