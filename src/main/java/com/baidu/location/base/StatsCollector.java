package com.baidu.location.base;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Entries waiting for UploadTask's hourly upload, by source: SOURCE_POINT request records and
 * errors ("locpt"), SOURCE_UPDATE scan-record batches ("loctc"), SOURCE_TOWER cells the server
 * could not place ("locup"). At most MAX_ENTRIES wait per source; the oldest go first.
 */
public final class StatsCollector {
	public static final int SOURCE_POINT = 0;
	public static final int SOURCE_UPDATE = 1;
	public static final int SOURCE_TOWER = 2;
	static final int MAX_ENTRIES = 100;

	private static StatsCollector instance = null;
	private static final List<LinkedList<String>> waiting = new ArrayList<LinkedList<String>>();

	static {
		for (int i = 0; i < 3; i++) {
			waiting.add(new LinkedList<String>());
		}
	}

	public ReportTask reportTask = null;
	public long lastReportTime = 0L;

	private StatsCollector() {
	}

	public static synchronized StatsCollector getInstance() {
		if (instance == null) {
			instance = new StatsCollector();
		}
		return instance;
	}

	public static void add(int source, String entry) {
		synchronized (waiting) {
			LinkedList<String> list = waiting.get(source);
			list.add(entry);
			if (list.size() > MAX_ENTRIES) {
				list.removeFirst();
			}
		}
	}

	/**
	 * Moves every waiting entry of the source into out.
	 */
	public static void loadEntries(int source, List out) {
		synchronized (waiting) {
			LinkedList<String> list = waiting.get(source);
			out.addAll(list);
			list.clear();
		}
	}
}
