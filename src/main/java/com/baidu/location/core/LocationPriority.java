package com.baidu.location.core;

/**
 * How hard the saved record is asked; DEFAULT is the only level.
 */
public enum LocationPriority {
	DEFAULT
}
