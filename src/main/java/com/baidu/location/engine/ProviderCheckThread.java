/*
 * Background thread started by UploadTask that refreshes the provider's fallback location data. It
 * first looks up a content provider for the main authority, then for each configured one in turn.
 * It fetches only if none is found or the one found belongs to this app. Fetching stops after two
 * failures until 12 hours have passed since the last one. It tries a cell-based online fetch or
 * local data first, then Wi-Fi or cell data, each gated by a 24-hour age check, and saves any
 * result. The provider is flushed at the end whether or not anything was fetched.
 */
package com.baidu.location.engine;

import android.content.pm.ProviderInfo;

import com.baidu.location.core.FallbackLocator;
import com.baidu.location.core.LocationProvider;

final class ProviderCheckThread extends Thread {
	final UploadTask owner;

	ProviderCheckThread(UploadTask uploadTask) {
		super();
		this.owner = uploadTask;
	}

	@Override
	public final void run() {
		super.run();
		boolean fetchMode = false;
		LocationProvider provider = LocationProvider.getInstance();
		String packageName = LocationProvider.appContext.getPackageName();
		ProviderInfo providerInfo = LocationProvider.appContext
				.getPackageManager().resolveContentProvider(
						LocationProvider.authority, 0);
		if (providerInfo == null) {
			String[] authorities = provider.settings.authorities;
			for (int i = 0; i < authorities.length; i++) {
				providerInfo = LocationProvider.appContext
						.getPackageManager().resolveContentProvider(
								authorities[i], 0);
				if (providerInfo != null) {
					break;
				}
			}
		}

		// Only proceed when no provider exists or this app owns it.
		boolean shouldFetch = providerInfo == null
				|| (packageName.equals(providerInfo.packageName));
		if (shouldFetch) {
			FallbackLocator fallbackLocator = provider.registry.fallback;
			if (fallbackLocator.failCount < 2) {
				fetchMode = true;
			} else if (fallbackLocator.lastFailTime + 43200000L < System.currentTimeMillis()) {
				fallbackLocator.failCount = 0;
				fallbackLocator.lastFailTime = -1;
				fetchMode = true;
			}
			if (fetchMode && !fallbackLocator.disabled) {
				FallbackLocator fetchLocator = fallbackLocator.registry.fallback;
				fetchLocator.result = null;
				if (fetchLocator.shouldUseCell()) {
					// An online fetch is made only when nothing is cached yet or the cache is at
					// least 24 hours old; otherwise the result stays null.
					if (fetchLocator.cachedAt == -1 || fetchLocator.cachedAt + 86400000L <= System
									.currentTimeMillis()) {
						fetchLocator.result = FallbackLocator
								.fetchOnline();
					}
				} else {
					fetchLocator.result = fetchLocator.loadLocal();
				}

				if (fetchLocator.result == null) {
					// The second source is tried only when the first gave nothing and the last
					// fetch is missing or at least 24 hours old. Wi-Fi data is used when GPS is
					// enabled, cell data otherwise.
					if (fetchLocator.fetchedAt == -1
							|| fetchLocator.fetchedAt + 86400000L <= System
									.currentTimeMillis()) {
						if (fetchLocator.registry.provider.gpsManager
								.isGpsEnabled()) {
							fetchLocator.result = fetchLocator
									.loadWifiLocation();
						} else {
							fetchLocator.result = fetchLocator
									.loadCellLocation();
						}
					}
				}
				if (fetchLocator.result != null) {
					fetchLocator.save();
				}
			}
		}
		LocationProvider.getInstance().flush();
	}
}
