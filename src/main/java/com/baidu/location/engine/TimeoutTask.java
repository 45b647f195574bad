/*
 * Runs if no network callback cleared timeoutPending first, and reports a fallback location unless
 * an offline answer was already dispatched.
 */
package com.baidu.location.engine;

final class TimeoutTask implements Runnable {
	final LocationRequester owner;

	TimeoutTask(LocationRequester owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.timeoutPending) {
			this.owner.timeoutPending = false;
			if (!this.owner.offlineMode) {
				LocationRequester.reportCurrentLocation();
			}
		}
	}
}
