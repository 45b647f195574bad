/*
 * Gathers device and app identifiers and copies them into an AuthMessage for reporting. Most
 * platform lookups are wrapped in try/catch, so a missing service, permission or adapter leaves
 * that field null instead of throwing. getInstance uses CIAConfig.singletonEnabled to decide
 * between one cached DeviceInfoStub, whose subscriber id is always empty, and a fresh collector on
 * each call.
 */
package cn.alrilia.sdk.auth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.alrilia.sdk.CIAConfig;
import cn.alrilia.sdk.auth.message.AuthMessage;

/**
 * 收集设备数据
 *
 */
public class DeviceInfoCollector {

    private Context context;

    /**
     * Shared only in singleton mode. Because it is typed as the stub subclass, the shared
     * collector reports an empty IMSI.
     */
    private static DeviceInfoStub instance;

    public DeviceInfoCollector(Context context) {
        this.context = context;
    }

    public static DeviceInfoCollector getInstance(Context context) {
        if (CIAConfig.singletonEnabled) {
            if (instance == null) {
                // Created lazily from the first context passed in; later calls return it whatever
                // context they pass.
                instance = new DeviceInfoStub(context);
            }
            return instance;
        } else {
            return new DeviceInfoCollector(context);
        }
    }

    private String getDeviceId() {
        String deviceId = null;
        TelephonyManager mTelephonyMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // A SecurityException thrown without phone permission, or any other failure, leaves
            // the id null.
            deviceId = mTelephonyMgr.getDeviceId();
        } catch (Exception e) {
        }
        return deviceId;
    }

    private String getWifiMacAddress() {
        String mac = null;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiMgr.getConnectionInfo();
            if (null != wifiInfo) {
                mac = wifiInfo.getMacAddress();
            }
        } catch (Exception e) {
        }
        return mac;
    }

    private static String getBluetoothAddress() {
        String mac = null;
        try {
            // getDefaultAdapter returns null on devices without Bluetooth; the resulting exception
            // is caught and the address stays null.
            mac = BluetoothAdapter.getDefaultAdapter().getAddress();
        } catch (Exception e) {
        }
        return mac;
    }

    private String getAppName() {
        PackageManager pm = null;
        ApplicationInfo appInfo = null;
        try {
            pm = context.getPackageManager();
            appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) pm.getApplicationLabel(appInfo);
    }

    /**
     * Left public and overridable so DeviceInfoStub can replace it; fillDeviceInfo calls it
     * through dynamic dispatch.
     */
    public String getSubscriberId() {
        TelephonyManager mTelephonyMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        try {
            imsi = mTelephonyMgr.getSubscriberId();
        } catch (Exception e) {
        }
        return imsi;
    }

    public final void fillDeviceInfo(AuthMessage msg) {
        msg.deviceId = getDeviceId();
        msg.imsi = getSubscriberId();
        msg.wifiMac = getWifiMacAddress();
        msg.bluetoothAddress = getBluetoothAddress();
        msg.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        msg.brand = android.os.Build.BRAND;
        msg.model = android.os.Build.MODEL;
        // The API level is sent as a string; for example, level 23 becomes "23".
        msg.osVersion = "" + android.os.Build.VERSION.SDK_INT;
        msg.appName = getAppName();
        msg.packageName = context.getPackageName();
        try {
            // This reads the integer versionCode, not the version name. If the package lookup
            // fails, appVersion keeps whatever value the message already had.
            int versionCode = context.getPackageManager().getPackageInfo(msg.packageName, 0).versionCode;
            msg.appVersion = "" + versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        }
        // Fixed SDK version string, also sent by VerifyCodeClient.prepareRequest.
        msg.sdkVersion = "8";
    }

}
