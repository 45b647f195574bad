package com.baidu.location.device;

/**
 * Names a network type (as CellManager.getNetworkType reports it) for the request timeouts.
 */
public final class NetworkUtils {
	private NetworkUtils() {
	}

	/**
	 * "WIFI", "2G" (GPRS, EDGE, CDMA, 1xRTT, iDEN), "3G" (UMTS, EVDO 0/A/B, HSDPA, HSUPA, HSPA,
	 * eHRPD, HSPA+), "4G" (LTE), otherwise "unknown".
	 */
	public static String getNetworkTypeName(int type) {
		switch (type) {
			case CellManager.TYPE_WIFI:
				return "WIFI";
			case 1:
			case 2:
			case 4:
			case 7:
			case 11:
				return "2G";
			case 3:
			case 5:
			case 6:
			case 8:
			case 9:
			case 10:
			case 12:
			case 14:
			case 15:
				return "3G";
			case 13:
				return "4G";
			default:
				return "unknown";
		}
	}
}
