/*
 * Static fields holding a last location, Wi-Fi signature, update time and cell info, shared by all
 * users of the class.
 */
package com.baidu.location.engine;

import android.location.Location;

import com.baidu.location.device.CellInfo;

public final class SharedState {
	public static Location lastLocation = null;
	public static String cachedWifiSignature = null;
	public static long lastUpdateTime = 0L;
	public static CellInfo cachedCellInfo = null;
}
