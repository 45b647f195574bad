package com.baidu.location;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encodes request data before it leaves the device (form field bloc) or goes into the cache file.
 * The encoding is Base64 of the UTF-8 bytes, without line breaks: plain ASCII, so it fits a form
 * field and survives writeBytes, and the server reverses it with any Base64 decoder.
 */
public final class Jni {
	private Jni() {
	}

	/**
	 * Null becomes the empty string.
	 */
	public static String encode(String data) {
		if (data == null) {
			return "";
		}
		try {
			return Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
