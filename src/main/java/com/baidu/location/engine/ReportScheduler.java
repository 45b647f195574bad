package com.baidu.location.engine;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.base.Config;

/**
 * Runs UploadTask every Config.UPLOAD_DELAY while the engine is active and a client allows
 * reports (option p). scheduled tells whether a run is pending.
 */
public final class ReportScheduler {
	private static ReportScheduler instance = null;
	public boolean active = false;
	public boolean reportEnabled = false;
	public boolean scheduled = false;
	public final Handler handler = new Handler(Looper.getMainLooper());
	private final UploadTask task = new UploadTask(this, (byte) 0);

	private ReportScheduler() {
	}

	public static synchronized ReportScheduler getInstance() {
		if (instance == null) {
			instance = new ReportScheduler();
		}
		return instance;
	}

	final void start() {
		this.active = true;
		if (this.reportEnabled && !this.scheduled) {
			this.handler.postDelayed(this.task, Config.UPLOAD_DELAY);
			this.scheduled = true;
		}
	}

	final void stop() {
		this.active = false;
		this.handler.removeCallbacks(this.task);
		this.scheduled = false;
	}
}
