package com.baidu.location.engine;

import com.baidu.location.base.StatsCollector;

import java.util.List;

/**
 * The scan-record batch LocationRequester builds when a request ends on Wi-Fi. idle is true while
 * a batch is being built and handed over; retryCount counts request ends skipped since the last
 * batch (MAX_RETRY of them when it exceeds 4); source tells where the batch came from: 1
 * ScanCollector, 2 LocationCache, 0 not yet known.
 */
public final class ScanState {
	public static int MAX_RETRY = 5;
	public boolean idle = false;
	public int retryCount = 0;
	public int source = 0;
	public List entries = null;

	/**
	 * Hands the batch to the hourly upload ("loctc") and makes room for the next one.
	 */
	public final void flush() {
		if (this.entries != null) {
			for (Object entry : this.entries) {
				StatsCollector.add(StatsCollector.SOURCE_UPDATE, (String) entry);
			}
		}
		this.entries = null;
		this.idle = false;
	}
}
