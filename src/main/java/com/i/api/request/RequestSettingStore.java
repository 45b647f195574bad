/*
 * Holds shared request settings in one process-wide instance: a debug server, token, version,
 * version name and channel. All start null and are plain fields with no synchronization, so values
 * must be set before requests read them, as PushRegisterRequest does with the version name.
 */
package com.i.api.request;

public class RequestSettingStore {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static RequestSettingStore ourInstance = new RequestSettingStore();

    public static RequestSettingStore getInstance() {
        return ourInstance;
    }

    private RequestSettingStore() {
    }

    private String debugServer;
    private String token;
    private String version;
    private String versionName;
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDebugServer() {
        return debugServer;
    }

    public void setDebugServer(String debugServer) {
        this.debugServer = debugServer;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
