/*
 * Runs the request that requestLocation deferred during a Wi-Fi scan, unless runPendingRequest
 * already consumed the pending flag.
 */
package com.baidu.location.engine;

final class DelayedRetryTask implements Runnable {
	final LocationRequester owner;

	DelayedRetryTask(LocationRequester owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.pendingRequest) {
			this.owner.pendingRequest = false;
			this.owner.handleLocationRequest(null);
		}
	}
}
