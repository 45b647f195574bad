package com.baidu.location;

/**
 * Receives each fix a LocationClient delivers.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
