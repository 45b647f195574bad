package com.baidu.location.core;

/**
 * Links the saved-record provider and its FallbackLocator.
 */
public final class ProviderRegistry {
	public final LocationProvider provider;
	public final FallbackLocator fallback;

	ProviderRegistry(LocationProvider provider) {
		this.provider = provider;
		this.fallback = new FallbackLocator(this);
	}
}
