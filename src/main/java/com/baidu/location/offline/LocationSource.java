package com.baidu.location.offline;

/**
 * When an offline lookup or update happens: before the network request or after its answer.
 */
public enum LocationSource {
	BEFORE_REQUEST,
	AFTER_REQUEST
}
