package com.baidu.location.base;

/**
 * The location server's "host[:port]", used when base.Config has no URL or its URL failed. Set by
 * the app's start (null: none).
 */
public final class HostManager {
	private static HostManager instance = null;
	public String host = null;

	private HostManager() {
	}

	public static synchronized HostManager getInstance() {
		if (instance == null) {
			instance = new HostManager();
		}
		return instance;
	}

	public String getHost() {
		return this.host;
	}
}
