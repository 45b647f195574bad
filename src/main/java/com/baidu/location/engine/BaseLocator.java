package com.baidu.location.engine;

import android.os.Message;

import com.baidu.location.device.CellInfo;
import com.baidu.location.device.WifiInfo2;

/**
 * What a locator keeps between a request and its answer. LocationReporter delivers the answer to
 * onNetworkResult (message.obj a BDLocation) or onNetworkFailure, on the locator's handler.
 */
public abstract class BaseLocator {
	/** The cell and Wi-Fi snapshots the current request is built from. */
	public CellInfo currentCellInfo = null;
	public WifiInfo2 currentWifiInfo = null;
	/** Set when the server asks for the device MAC; the next request carries it once. */
	public boolean macRequired = false;
	/** Set once ScanCollector's scan data has gone out with a request. */
	public boolean scanRecorded = false;
	/** The raw text of the last network answer; the Wi-Fi mask (ssid":"n") is read from it. */
	public String wifiScanData = null;

	public abstract void onNetworkFailure();

	public abstract void onNetworkResult(Message message);
}
