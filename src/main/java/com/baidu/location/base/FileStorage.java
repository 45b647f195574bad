package com.baidu.location.base;

/**
 * Where the SDK keeps its files. The engine's start sets cacheDir (under the app's files folder)
 * unless a setting already did; it must be set before LocationCache first loads.
 */
public final class FileStorage {
	public static String cacheDir = null;

	private FileStorage() {
	}
}
