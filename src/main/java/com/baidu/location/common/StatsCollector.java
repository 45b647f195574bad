package com.baidu.location.common;

/**
 * Keeps the record of the running request (currentRecord) and hands finished records and errors
 * to the hourly upload (base.StatsCollector, source point: "locpt").
 */
public final class StatsCollector {
	private static StatsCollector instance = null;
	public OfflineRecord currentRecord = new OfflineRecord();

	private StatsCollector() {
	}

	public static synchronized StatsCollector getInstance() {
		if (instance == null) {
			instance = new StatsCollector();
		}
		return instance;
	}

	/**
	 * Ends the current record: it joins the upload and a new one starts.
	 */
	public void flush() {
		addRecord(this.currentRecord);
		this.currentRecord = new OfflineRecord();
	}

	public void reportError(String name) {
		com.baidu.location.base.StatsCollector.add(com.baidu.location.base.StatsCollector.SOURCE_POINT,
				"&err=" + name + "&t=" + System.currentTimeMillis());
	}

	public static void addRecord(OfflineRecord record) {
		com.baidu.location.base.StatsCollector.add(com.baidu.location.base.StatsCollector.SOURCE_POINT, record.toString());
	}
}
