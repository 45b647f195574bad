package com.baidu.location.offline;

/**
 * The requester's offline and timeout settings. Offline data is off (offlineEnabled false): every
 * offline path is skipped and only the timeout and FallbackLocator remain. Timeouts in ms by
 * network type; the ratios are the share of requests that try an offline answer first, by network
 * type.
 */
public final class LocationConfig {
	public boolean offlineEnabled = false;
	public boolean timeoutEnabled = true;
	public boolean timeoutFallbackEnabled = true;
	public boolean failureFallbackEnabled = true;
	public boolean preRequestEnabled = true;
	public long timeout2g = 12000L;
	public long timeout3g = 10000L;
	public long timeout4g = 8000L;
	public long timeoutWifi = 6000L;
	public long timeoutUnknown = 10000L;
	public double noNetworkRatio = 1.0;
	public double wifiRatio = 0.1;
	public double ratio2g = 0.6;
	public double ratio3g = 0.4;
	public double ratio4g = 0.2;
}
