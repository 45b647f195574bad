package com.baidu.location.base;

/**
 * How a request reaches the server when not through base.Config's URL: PLAIN when no URL is set,
 * ALTERNATE after a request to the URL failed. Both go to http://<HostManager host>/sdk.php.
 */
public enum RequestMode {
	PLAIN,
	ALTERNATE
}
