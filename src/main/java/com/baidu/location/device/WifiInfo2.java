package com.baidu.location.device;

import android.net.wifi.ScanResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A snapshot of the Wi-Fi scan results (ScanResult), strongest first.
 */
public final class WifiInfo2 {
	public List scanResults;

	public WifiInfo2(List scanResults) {
		this.scanResults = scanResults;
	}

	public int size() {
		return this.scanResults == null ? 0 : this.scanResults.size();
	}

	public boolean isValid() {
		return size() > 0;
	}

	/**
	 * The same access points (by BSSID), whatever their order and signal.
	 */
	public boolean isSameAs(WifiInfo2 other) {
		return other != null && bssids().equals(other.bssids());
	}

	private Set<String> bssids() {
		Set<String> set = new HashSet<String>();
		for (int i = 0; i < size(); i++) {
			set.add(((ScanResult) this.scanResults.get(i)).BSSID);
		}
		return set;
	}
}
