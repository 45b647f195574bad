package com.baidu.location.common;

import java.util.Locale;

/**
 * Timing and outcome of one request for the statistics upload: when it started, was sent, was
 * answered and delivered, how it ended (resultType: "ons"/"onf" network success/failure,
 * "ofs"/"off" offline success/failure) and what was appended (cell, flags).
 */
public final class OfflineRecord {
	static final int MAX_APPENDED = 750;

	public long startTime = 0L;
	public long requestTime = 0L;
	public long responseTime = 0L;
	public long deliverTime = 0L;
	public String resultType = null;
	public int macIncluded = 0;
	private final StringBuffer appended = new StringBuffer();

	/**
	 * Text that would make the appended part longer than MAX_APPENDED is dropped.
	 */
	public void append(String text) {
		if (text != null && this.appended.length() + text.length() <= MAX_APPENDED) {
			this.appended.append(text);
		}
	}

	@Override
	public String toString() {
		return String.format(Locale.CHINA, "&st=%d&sq=%d&rs=%d&dl=%d&rt=%s&mi=%d%s", this.startTime, this.requestTime,
				this.responseTime, this.deliverTime, this.resultType, this.macIncluded, this.appended.toString());
	}
}
