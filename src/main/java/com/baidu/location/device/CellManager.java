/*
 * Reads the serving cell and the network type from the platform's telephony and connectivity
 * services, through the context that the engine's start puts in offline.LocationProvider. Both
 * methods give defaults rather than null when that context or a service is missing.
 */
package com.baidu.location.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.baidu.location.offline.LocationProvider;

/**
 * Reads the serving cell and the network type from TelephonyManager.
 */
public final class CellManager {
	/** The network type reported while the active connection is Wi-Fi (the request's cn code). */
	public static final int TYPE_WIFI = 32;

	private static CellManager instance = null;

	private CellManager() {
	}

	public static synchronized CellManager getInstance() {
		if (instance == null) {
			instance = new CellManager();
		}
		return instance;
	}

	/**
	 * Never null: without telephony or a known cell the codes stay -1.
	 */
	public CellInfo getCellInfo() {
		// Before the engine starts the context is null, so the snapshot has phone type none and
		// every code stays -1.
		Context context = LocationProvider.context;
		TelephonyManager telephony = context != null
				? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
		if (telephony == null) {
			return new CellInfo(TelephonyManager.PHONE_TYPE_NONE);
		}
		CellInfo info = new CellInfo(telephony.getPhoneType());
		String operator = telephony.getNetworkOperator();
		// The operator string holds a 3-digit country code and then a 2- or 3-digit network code.
		// For example, "46000" gives country 460 and network 0. If either part does not parse,
		// both are reset to -1.
		if (operator != null && operator.length() >= 5) {
			try {
				info.countryCode = Integer.parseInt(operator.substring(0, 3));
				info.networkCode = Integer.parseInt(operator.substring(3));
			} catch (NumberFormatException e) {
				info.countryCode = -1;
				info.networkCode = -1;
			}
		}
		CellLocation location = null;
		try {
			location = telephony.getCellLocation();
		} catch (SecurityException e) {
			location = null;
		}
		if (location instanceof GsmCellLocation) {
			info.areaCode = ((GsmCellLocation) location).getLac();
			info.cellId = ((GsmCellLocation) location).getCid();
		} else if (location instanceof CdmaCellLocation) {
			CdmaCellLocation cdma = (CdmaCellLocation) location;
			// For CDMA the system id replaces the network code parsed from the operator string.
			info.networkCode = cdma.getSystemId();
			info.areaCode = cdma.getNetworkId();
			info.cellId = cdma.getBaseStationId();
		}
		return info;
	}

	/**
	 * TYPE_WIFI while the active connection is Wi-Fi, else TelephonyManager's network type (0
	 * when unknown).
	 */
	public int getNetworkType() {
		Context context = LocationProvider.context;
		if (context == null) {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
		// Wi-Fi is checked first, so a cellular type is not reported while the active connection
		// is Wi-Fi.
		if (active != null && active.getType() == ConnectivityManager.TYPE_WIFI) {
			return TYPE_WIFI;
		}
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return telephony != null ? telephony.getNetworkType() : TelephonyManager.NETWORK_TYPE_UNKNOWN;
		} catch (SecurityException e) {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}
	}
}
