/*
 * One JSON shape for every message to and from the verification and device-info services; all
 * fields are strings, and those a message does not use stay null.
 */
package cn.alrilia.sdk.auth.message;

/**
 * 验证服务与设备信息服务的消息
 */
public class AuthMessage {

    public String type;
    public String transId;
    public String code;
    public String timeout;
    public String info;
    public String resultCode;
    public String appKey;
    public String userName;
    public String userToken;
    public String imsi;
    public String packageName;
    public String sdkVersion;
    public String deviceId;
    public String wifiMac;
    public String bluetoothAddress;
    public String androidId;
    public String brand;
    public String model;
    public String osVersion;
    public String appName;
    public String appVersion;

    @Override
    public String toString() {
        // Prints only the protocol fields and leaves out the app, user and device fields.
        return "{type=" + type + ", transId=" + transId + ", code=" + code + ", timeout=" + timeout
                + ", info=" + info + ", resultCode=" + resultCode + "}";
    }
}
