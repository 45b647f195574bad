package com.baidu.location.report;

import android.net.wifi.ScanResult;

import com.baidu.location.base.StatsCollector;
import com.baidu.location.device.CellInfo;
import com.baidu.location.device.WifiInfo2;

/**
 * Reports a cell the server could not place (or one of unknown type), with the strongest Wi-Fi
 * seen beside it. send() queues the report for the hourly upload ("locup").
 */
public final class ReportTask {
	final CellInfo cell;
	final WifiInfo2 wifi;

	public ReportTask(CellInfo cell, WifiInfo2 wifi) {
		this.cell = cell;
		this.wifi = wifi;
	}

	public void send() {
		if (this.cell == null) {
			return;
		}
		String report = this.cell.toReportString();
		if (this.wifi != null && this.wifi.size() > 0) {
			report += "&wf=" + ((ScanResult) this.wifi.scanResults.get(0)).BSSID.replace(":", "");
		}
		StatsCollector.add(StatsCollector.SOURCE_TOWER, report + "&t=" + System.currentTimeMillis());
	}
}
