/*
 * Shared constants: the API version used in request paths, the release and test server addresses
 * and an OS tag; DEBUG_SERVER is the negation of RELEASE, so it is false here.
 */
package com.i.api;

public class Constant {
    public static final String API_Version = "v1";

    /**
     * DEBUG_SERVER is derived from this flag, so changing it switches that constant too.
     */
    private static final boolean RELEASE = true;
    /**
     * 环境变量
     */
    public static final boolean DEBUG_SERVER = !RELEASE;
    /**
     * release 服务器
     */
    public static final String URL_SERVER = "https://api.server.example";
    /**
     * 指定测试地址
     */
    public static final String DEBUG_URL_SERVER = "http://test.api.server.example:4000";

    public static final String OS_Type = "android";

}
