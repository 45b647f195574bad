package com.baidu.location.core;

import android.net.wifi.ScanResult;
import android.location.Location;

import com.baidu.location.base.FileStorage;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.CellManager;
import com.baidu.location.device.WifiInfo2;
import com.baidu.location.device.WifiManager2;
import com.baidu.location.engine.SharedState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Refreshes the saved record "lat,lng,key" (key "wf:<bssid>" or "cl:<cell>") in record.dat under
 * FileStorage.cacheDir, from the last network fix the engine kept in SharedState. There is no
 * service to fetch records from, so fetchOnline finds none. A failed save counts in failCount.
 */
public final class FallbackLocator {
	public int failCount = 0;
	public long lastFailTime = -1;
	public boolean disabled = false;
	public final ProviderRegistry registry;
	public String result = null;
	public long cachedAt = -1;
	public long fetchedAt = -1;

	FallbackLocator(ProviderRegistry registry) {
		this.registry = registry;
	}

	static String wifiKey(WifiInfo2 wifi) {
		return wifi != null && wifi.size() > 0
				? "wf:" + ((ScanResult) wifi.scanResults.get(0)).BSSID.replace(":", "") : null;
	}

	static String cellKey(CellInfo cell) {
		return cell != null && cell.isValid() ? "cl:" + cell.toReportString() : null;
	}

	private static File file() {
		return new File(FileStorage.cacheDir, "record.dat");
	}

	/**
	 * Cell data is wanted when the phone has a usable cell and no Wi-Fi connection.
	 */
	public boolean shouldUseCell() {
		return CellManager.getInstance().getCellInfo().isUsable() && !WifiManager2.getInstance().isWifiConnected();
	}

	/**
	 * No record service stands behind the SDK here: always null.
	 */
	public static String fetchOnline() {
		return null;
	}

	public String loadLocal() {
		if (FileStorage.cacheDir == null || !file().exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file());
			try {
				byte[] data = new byte[(int) file().length()];
				int read = in.read(data);
				return read > 0 ? new String(data, 0, read, "UTF-8") : null;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	public String loadWifiLocation() {
		if (SharedState.lastLocation == null || SharedState.cachedWifiSignature == null) {
			return null;
		}
		return record(SharedState.lastLocation, "wf:" + SharedState.cachedWifiSignature);
	}

	public String loadCellLocation() {
		String key = cellKey(SharedState.cachedCellInfo);
		return SharedState.lastLocation == null || key == null ? null : record(SharedState.lastLocation, key);
	}

	private static String record(Location fix, String key) {
		return String.format(Locale.US, "%f,%f,%s", fix.getLatitude(), fix.getLongitude(), key);
	}

	public void save() {
		try {
			if (FileStorage.cacheDir == null) {
				throw new IOException("no cache folder");
			}
			file().getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file());
			try {
				out.write(this.result.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			this.cachedAt = System.currentTimeMillis();
			this.fetchedAt = this.cachedAt;
		} catch (IOException e) {
			this.failCount++;
			this.lastFailTime = System.currentTimeMillis();
		}
	}
}
