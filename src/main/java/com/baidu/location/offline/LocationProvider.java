package com.baidu.location.offline;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.baidu.location.BDLocation;
import com.baidu.location.base.FileStorage;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.WifiInfo2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

/**
 * Offline position data: network fixes stored by cell and by BSSID (UPDATE), answered by LOOKUP,
 * kept in offline.dat under FileStorage.cacheDir. context is the engine's application context,
 * set by its start.
 */
public final class LocationProvider {
	public static Context context = null;
	private static LocationProvider instance = null;
	public final LocationConfig config = new LocationConfig();
	private final Properties table = new Properties();
	private boolean prepared = false;

	private LocationProvider() {
	}

	public static synchronized LocationProvider getInstance() {
		if (instance == null) {
			instance = new LocationProvider();
		}
		return instance;
	}

	private static File file() {
		return new File(FileStorage.cacheDir, "offline.dat");
	}

	/**
	 * UPDATE stores fix under the cell and each BSSID and returns null. LOOKUP answers 66 at the
	 * position stored for the strongest known BSSID, else for the cell, else 67.
	 */
	public synchronized BDLocation process(CellInfo cell, WifiInfo2 wifi, BDLocation fix, LocationSource source,
			LocationPriority priority) {
		prepare();
		if (priority == LocationPriority.UPDATE) {
			if (fix == null) {
				return null;
			}
			String value = String.format(Locale.US, "%f,%f,%f", fix.latitude, fix.longitude, fix.radius);
			if (cell != null && cell.isValid()) {
				this.table.setProperty(cell.toReportString(), value + ",cl");
			}
			for (int i = 0; wifi != null && i < wifi.size(); i++) {
				this.table.setProperty(((ScanResult) wifi.scanResults.get(i)).BSSID, value + ",wf");
			}
			save();
			return null;
		}
		String found = null;
		for (int i = 0; found == null && wifi != null && i < wifi.size(); i++) {
			found = this.table.getProperty(((ScanResult) wifi.scanResults.get(i)).BSSID);
		}
		if (found == null && cell != null && cell.isValid()) {
			found = this.table.getProperty(cell.toReportString());
		}
		BDLocation location = new BDLocation();
		location.locType = 67;
		if (found != null) {
			String[] parts = found.split(",");
			location.locType = 66;
			location.latitude = Double.parseDouble(parts[0]);
			location.longitude = Double.parseDouble(parts[1]);
			location.radius = Float.parseFloat(parts[2]);
			location.networkLocationType = parts[3];
		}
		return location;
	}

	/**
	 * Loads the stored data once.
	 */
	public synchronized void prepare() {
		if (this.prepared || FileStorage.cacheDir == null) {
			return;
		}
		this.prepared = true;
		if (!file().exists()) {
			return;
		}
		try {
			FileInputStream in = new FileInputStream(file());
			try {
				this.table.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			this.table.clear();
		}
	}

	private void save() {
		if (FileStorage.cacheDir == null) {
			return;
		}
		try {
			file().getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file());
			try {
				this.table.store(out, null);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// kept in memory only
		}
	}
}
