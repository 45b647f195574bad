package com.baidu.location.common;

/**
 * Limits of the scan-record upload.
 */
public final class UploadConfig {
	/** A batch stops growing once its entries reach this many characters. */
	public static int maxDataLength = 1000;

	private UploadConfig() {
	}
}
