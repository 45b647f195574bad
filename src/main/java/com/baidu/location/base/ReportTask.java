package com.baidu.location.base;

import com.baidu.location.Jni;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Uploads the statistics payload (form field upload = Jni.encode(payload)) to the location server.
 * sent stays true until the answer; a successful upload sets the collector's lastReportTime.
 */
public final class ReportTask extends BaseRequest {
	final StatsCollector collector;
	public String payload = null;
	public volatile boolean sent = false;

	public ReportTask(StatsCollector collector) {
		super();
		this.collector = collector;
		this.params = new ArrayList();
	}

	public void send() {
		execute();
	}

	@Override
	public void buildParams() {
		this.requestMethod = 1;
		this.url = serverUrl();
		this.params.add(new BasicNameValuePair("upload", Jni.encode(this.payload)));
	}

	@Override
	public void handleResponse(boolean success) {
		if (success) {
			this.collector.lastReportTime = System.currentTimeMillis();
		}
		this.params.clear();
		this.sent = false;
	}
}
