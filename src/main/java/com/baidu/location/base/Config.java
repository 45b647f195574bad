package com.baidu.location.base;

/**
 * Transport and cache settings. serverUrl (or HostManager's host) must be set by the app's start
 * to point the SDK at its location server.
 */
public final class Config {
	/** Slots of LocationCache's ring buffer (1024 bytes each). */
	public static final int MAX_CACHE_ENTRIES = 100;
	/** LocationCache skips an entry equal to the one written last. */
	public static boolean CACHE_ENABLED = true;
	/** Set while a failed request falls back to the saved record, which then answers however old. */
	public static boolean forceLocate = false;
	/** Milliseconds between two runs of UploadTask. */
	public static long UPLOAD_DELAY = 180000L;
	/** The location server's full URL, e.g. http://127.0.0.1:8080/sdk.php; null: use HostManager's host. */
	public static String serverUrl = null;

	private Config() {
	}

	public static String getUrl() {
		return serverUrl;
	}
}
