package com.baidu.location.core;

/**
 * Why the saved record is asked: FALLBACK, a failed network request.
 */
public enum LocationSource {
	FALLBACK
}
