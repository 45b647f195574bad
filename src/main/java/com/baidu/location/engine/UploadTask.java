/*
 * Periodic Runnable posted on the scheduler's handler. While the scheduler is active, each run
 * starts a ProviderCheckThread if reporting, the network and provider settings allow it. It then
 * sends at most one stats report, and finally posts itself again after Config.UPLOAD_DELAY. The
 * scheduler's scheduled flag records whether another run is pending. When the scheduler is
 * inactive, a run does nothing and is not posted again.
 */
package com.baidu.location.engine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.baidu.location.base.Config;
import com.baidu.location.base.ReportTask;
import com.baidu.location.base.StatsCollector;
import com.baidu.location.core.LocationProvider;

public final class UploadTask implements Runnable {
	final ReportScheduler scheduler;

	private UploadTask(ReportScheduler scheduler) {
		this.scheduler = scheduler;
	}

	public UploadTask(ReportScheduler scheduler, byte flag) {
		this(scheduler);
	}

	@Override
	public final void run() {
		if (scheduler.active) {
			if (scheduler.reportEnabled
					&& NetworkState.getInstance().connected
					&& LocationProvider.getInstance().settings.enabled) {
				new ProviderCheckThread(this).start();
			}

			if (scheduler.reportEnabled
					&& NetworkState.getInstance().connected) {
				StatsCollector collector = StatsCollector.getInstance();
				if (collector.reportTask == null) {
					collector.reportTask = new ReportTask(collector);
				}
				// Report at most once an hour.
				if (System.currentTimeMillis() - collector.lastReportTime >= 3600000
						&& !collector.reportTask.sent) {
					try {
						// Entries come from a single source, taken in order: point data, then
						// update data, then tower data only when there is no update data.
						List entries = new ArrayList();
						boolean hasPointData = false;
						boolean hasTowerData = false;
						StatsCollector.loadEntries(
								StatsCollector.SOURCE_POINT, entries);
						if (entries.size() > 0) {
							hasPointData = true;
						} else {
							StatsCollector.loadEntries(
									StatsCollector.SOURCE_UPDATE, entries);
							if (entries.size() == 0) {
								hasTowerData = true;
								StatsCollector.loadEntries(
										StatsCollector.SOURCE_TOWER, entries);
							}
						}
						JSONArray jsonArray = new JSONArray();
						JSONObject jsonObj = new JSONObject();
						if (entries.size() > 0) {
							int count = entries.size();
							for (int i = 0; i < count; i++) {
								jsonArray.put((String) entries.get(i));
							}
							// The JSON key depends on which source filled the list: point data
							// goes under "locpt", tower data under "locup", and update data under
							// "loctc".
							if (hasPointData) {
								jsonObj.put("locpt", jsonArray);
							} else if (hasTowerData) {
								jsonObj.put("locup", jsonArray);
							} else {
								jsonObj.put("loctc", jsonArray);
							}
							ReportTask reportTask = collector.reportTask;
							reportTask.payload = jsonObj.toString();
							if (reportTask.payload != null) {
								reportTask.send();
								// Marking the task sent stops this ReportTask from sending again,
								// because the check above requires sent to be false.
								reportTask.sent = true;
							}
						}
					} catch (Exception e) {
					}
				}
			}

			// A run that ends with an exception during reporting still reaches this point, so it
			// is posted again.
			if (scheduler.reportEnabled && scheduler.active) {
				scheduler.handler.postDelayed(this, Config.UPLOAD_DELAY);
				scheduler.scheduled = true;
			} else {
				scheduler.scheduled = false;
			}
		}
	}
}
