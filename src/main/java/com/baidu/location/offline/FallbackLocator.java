package com.baidu.location.offline;

import com.baidu.location.BDLocation;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.CellManager;
import com.baidu.location.device.WifiInfo2;
import com.baidu.location.device.WifiManager2;

/**
 * Answers when the network does not: the last network fix that FallbackUpdateTask stored, while
 * the phone still sees its cell or its Wi-Fi. running is set while an update task is out.
 */
public final class FallbackLocator {
	private static FallbackLocator instance = null;
	public volatile boolean running = false;
	private BDLocation fix = null;
	private CellInfo cell = null;
	private WifiInfo2 wifi = null;

	private FallbackLocator() {
	}

	public static synchronized FallbackLocator getInstance() {
		if (instance == null) {
			instance = new FallbackLocator();
		}
		return instance;
	}

	/**
	 * The stored fix as an offline answer (66), or a failed one (67) when there is none or the
	 * phone has moved off its cell and Wi-Fi.
	 */
	public synchronized BDLocation getLocation() {
		BDLocation location;
		if (this.fix != null && (CellManager.getInstance().getCellInfo().isSameAs(this.cell)
				|| WifiManager2.getInstance().getCurrentWifiInfo().isSameAs(this.wifi))) {
			location = new BDLocation(this.fix);
			location.locType = 66;
		} else {
			location = new BDLocation();
			location.locType = 67;
		}
		return location;
	}

	synchronized void update(CellInfo cell, WifiInfo2 wifi, BDLocation fix) {
		this.cell = cell;
		this.wifi = wifi;
		this.fix = fix;
	}
}
