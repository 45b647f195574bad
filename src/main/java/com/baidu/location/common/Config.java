package com.baidu.location.common;

import android.location.Location;
import android.net.wifi.ScanResult;

import com.baidu.location.BDLocation;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.WifiInfo2;

import java.util.Locale;

/**
 * Request settings and the request format. The tag settings follow the clients' options
 * (LocationDispatcher.applyOptions).
 */
public final class Config {
	/** "all" when a client asks for the address with each fix, else "noaddr". */
	public static String tagMode = "noaddr";
	public static boolean needIndoorTag = false;
	public static boolean needPoiList = false;
	/** Wi-Fi entries a request carries at most; the answer's mask bits index them. */
	public static int maxWifiCount = 15;

	private Config() {
	}

	/**
	 * Builds "&cl=mcc|mnc|lac|cid&cl_t=type" for a valid cell, "&wf=bssid;level;ssid|..." for up
	 * to maxWifiCount scan results in their order, "&ll=lng|lat&ll_r=accuracy" for a GPS fix, then
	 * extra, "&rq=kind" (0 a location, 1 a location tag) and "&t=time". Null when there is neither
	 * a valid cell nor Wi-Fi nor a fix.
	 */
	public static String buildRequest(CellInfo cell, WifiInfo2 wifi, Location gps, String extra, int kind) {
		StringBuffer sb = new StringBuffer(512);
		if (cell != null && cell.isValid()) {
			sb.append(cell.toReportString());
		}
		if (wifi != null && wifi.size() > 0) {
			sb.append("&wf=");
			int count = Math.min(wifi.size(), maxWifiCount);
			for (int i = 0; i < count; i++) {
				ScanResult result = (ScanResult) wifi.scanResults.get(i);
				if (i > 0) {
					sb.append("|");
				}
				sb.append(result.BSSID.replace(":", "")).append(";").append(result.level).append(";");
				// the separators of the format are dropped from names
				sb.append(result.SSID == null ? "" : result.SSID.replaceAll("[&|;=]", ""));
			}
		}
		if (gps != null) {
			sb.append(String.format(Locale.CHINA, "&ll=%.6f|%.6f&ll_r=%.1f", gps.getLongitude(), gps.getLatitude(),
					gps.getAccuracy()));
		}
		if (sb.length() == 0) {
			return null;
		}
		if (extra != null) {
			sb.append(extra);
		}
		sb.append(String.format(Locale.CHINA, "&rq=%d&t=%d", kind, System.currentTimeMillis()));
		return sb.toString();
	}

	/**
	 * Only network fixes (161) may be replayed for an unchanged request.
	 */
	public static boolean isCacheable(BDLocation location) {
		return location != null && location.locType == 161;
	}

	/**
	 * The integer between the first prefix in src and the suffix after it; Integer.MIN_VALUE when
	 * src is null, either is missing or the text is not an integer.
	 */
	public static int extractInt(String src, String prefix, String suffix) {
		if (src == null) {
			return Integer.MIN_VALUE;
		}
		int start = src.indexOf(prefix);
		if (start < 0) {
			return Integer.MIN_VALUE;
		}
		start += prefix.length();
		int end = src.indexOf(suffix, start);
		if (end < 0) {
			return Integer.MIN_VALUE;
		}
		try {
			return Integer.parseInt(src.substring(start, end));
		} catch (NumberFormatException e) {
			return Integer.MIN_VALUE;
		}
	}
}
