package com.baidu.location.offline;

/**
 * Network kinds for the offline sampling ratios.
 */
public final class NetworkType {
	public static final int NONE = 0;
	public static final int WIFI = 1;
	public static final int TYPE_2G = 2;
	public static final int TYPE_3G = 3;
	public static final int TYPE_4G = 4;

	private NetworkType() {
	}
}
