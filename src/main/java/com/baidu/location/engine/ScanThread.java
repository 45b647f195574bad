/*
 * Background thread started on the first request under a fast interval; it calls
 * LocationProvider.prepare off the caller's thread.
 */
package com.baidu.location.engine;

import com.baidu.location.offline.LocationProvider;

final class ScanThread extends Thread {
	final LocationRequester owner;

	ScanThread(LocationRequester owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		super.run();
		LocationProvider.getInstance().prepare();
	}
}
