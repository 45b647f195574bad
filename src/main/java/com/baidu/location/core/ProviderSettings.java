package com.baidu.location.core;

/**
 * enabled: the saved record may be used and refreshed; ready: a record is saved; authorities:
 * other content-provider authorities under which another app may share its record.
 */
public final class ProviderSettings {
	public boolean enabled = true;
	public boolean ready = false;
	public String[] authorities = new String[] {"com.baidu.location.shared"};
}
