/*
 * Reads and writes SDK settings in one private SharedPreferences file, opened on every call
 * through CIAService.context, so that context must be set before any getter or setter runs.
 * Getters return a default when a key is absent, and the config server host and port fall back to
 * the main server's stored values. Each setter writes with apply(), so a read right after sees the
 * new value in memory while the disk write finishes later.
 */
package cn.alrilia.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的设置，保存在 SharedPreferences 中；配置服务器下发的值也存在这里。
 * 服务器地址由 server_host / server_port 设置（配置服务器未单独设置时与之相同）。
 */
public final class CIAConfig {

    private static final String PREFS_NAME = "cia_config";

    public static boolean singletonEnabled;

    private CIAConfig() {
    }

    private static SharedPreferences prefs() {
        // A null CIAService.context makes this throw NullPointerException.
        return CIAService.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getServerHost() {
        return getString("server_host", "127.0.0.1");
    }

    public static int getServerPort() {
        return prefs().getInt("server_port", 0);
    }

    public static String getConfigServerHost() {
        // The fallback is read at call time, so a changed server_host also moves the config server
        // unless config_server_host is stored.
        return getString("config_server_host", getServerHost());
    }

    public static int getConfigServerPort() {
        // Same rule as the host: the config server follows server_port until config_server_port is
        // stored.
        return prefs().getInt("config_server_port", getServerPort());
    }

    /**
     * 保持模式下等待多久后进入验证码输入（毫秒）
     */
    public static long getHoldModeDelay() {
        return prefs().getLong("hold_mode_delay", 3 * 1000);
    }

    /**
     * 绑定验证前的等待（毫秒）
     */
    public static long getBindingVerifyDelay() {
        return prefs().getLong("binding_verify_delay", 2 * 1000);
    }

    /**
     * 验证码输入的有效期（毫秒）
     */
    public static long getAuthCodeTimeout() {
        return prefs().getLong("auth_code_timeout", 120 * 1000);
    }

    public static long getUploadInterval() {
        // The default is 86,400,000 ms, one day.
        return prefs().getLong("data_collection_upload_interval", 24 * 60 * 60 * 1000L);
    }

    public static long getLastUploadTime() {
        // Gives 0 when no upload time has been stored.
        return prefs().getLong("data_collection_last_upload_time", 0);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
