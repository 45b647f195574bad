package com.baidu.location.offline;

/**
 * What LocationProvider.process does: LOOKUP answers from offline data, UPDATE stores a fix.
 */
public enum LocationPriority {
	LOOKUP,
	UPDATE
}
