/*
 * Fills process-wide static settings once at startup. These are the distribution channel, read
 * from an entry name inside the app's own APK, a stable device id cached in SharedPreferences, and
 * two device flags. initBaseConfig must run before the public fields are read; until then they
 * hold their default null or false values.
 */
package com.i.jianzhao.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BaseConfig {

    public static String channel;
    public static String deviceId;
    public static boolean tabMode;
    public static boolean isProblemDevice;

    /**
     * 获取渠道号
     */
    private static String getChannel(Context context, String prefix){
        // Scans the installed APK as a zip archive and takes the first entry whose name starts
        // with the prefix.
        String apkFile = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;

        String flag = "";
        try {
            zipFile = new ZipFile(apkFile);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(prefix)) {
                    flag = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The channel is everything after the first underscore: prefix + "_abc_1" splits into
        // three parts and yields "abc_1". With no matching entry, flag stays empty, the split
        // gives one part, and the result is "android".
        String[] split = flag.split("_");
        if (split != null && split.length >= 2) {
            return flag.substring(split[0].length() + 1);
        } else {
            return "android";
        }
    }

    /**
     * 获取设备的deviceid
     */
    private static String getDeviceId(Context context){
        SharedPreferences preferences = context.getSharedPreferences("UUID", Context.MODE_PRIVATE);
        // Once an id is stored, it is reused and never recomputed.
        String deviceId = preferences.getString(TAG_DEVICEID, "");

        if (TextUtils.isEmpty(deviceId)) {
            try {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String id = telephony != null ? telephony.getDeviceId() : null;

                // The telephony id is preferred, trimmed and stored as is.
                if (!TextUtils.isEmpty(id)) {
                    deviceId = id.trim();
                    preferences.edit().putString(TAG_DEVICEID, deviceId).apply();
                } else {
                    //Device info
                    String devIDShort = "35" + (Build.BOARD.length() % 10)
                            + (Build.BRAND.length() % 10)
                            + (Build.CPU_ABI.length() % 10)
                            + (Build.DEVICE.length() % 10)
                            + (Build.DISPLAY.length() % 10)
                            + (Build.HOST.length() % 10)
                            + (Build.ID.length() % 10)
                            + (Build.MANUFACTURER.length() % 10)
                            + (Build.MODEL.length() % 10)
                            + (Build.PRODUCT.length() % 10)
                            + (Build.TAGS.length() % 10)
                            + (Build.TYPE.length() % 10)
                            + (Build.USER.length() % 10);
                    //Android ID
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    //Wifi ID
                    String wifiId = null;
                    WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (wifi != null) {
                        try {
                            WifiInfo info = wifi.getConnectionInfo();
                            // A null connection info throws here and is caught, leaving wifiId
                            // null.
                            wifiId = info.getMacAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Here id is null or empty, and null parts concatenate as "null"; the joined
                    // string is hashed to a 15-character id.
                    String deviceIdLong = id + devIDShort + androidId + wifiId;
                    deviceId = hex(deviceIdLong);

                    preferences.edit().putString(TAG_DEVICEID, deviceId).apply();
                }
            } catch (Throwable e) {
                deviceId = UUID.randomUUID().toString();
                preferences.edit().putString(TAG_DEVICEID, deviceId).apply();
            }
        }

        return deviceId;
    }

    /**
     * MD5 of the string as upper-case hex, cut to 15 characters
     */
    private static String hex(String str) throws NoSuchAlgorithmException {
        String result = "";
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(str.getBytes(), 0, str.length());
        byte[] bytes = messageDigest.digest();
        for (byte b : bytes) {
            // Masking to 0..255 makes negative bytes print as two hex digits, and values up to 0xF
            // get a leading zero. For example, byte 0x0A gives "0a", which becomes "0A" after
            // upper-casing.
            int i = b & 0xFF;
            if (i <= 0xF) {
                result += "0";
            }
            result += Integer.toHexString(i);
        }

        result = result.toUpperCase();
        // A 16-byte MD5 digest gives 32 hex characters, which are cut to the first 15.
        if (result.length() > 15) {
            result = result.substring(0, 15);
        }

        return result.trim();
    }

    private static final String TAG_DEVICEID = "tag_deviceId";

    public static final void initBaseConfig(Context context){
        channel = getChannel(context, "META-INF/zhanzhao");

        deviceId = getDeviceId(context);

        String device = Build.DEVICE;
        // Set when the build's device name contains the given marker.
        isProblemDevice = device.contains("mx2");

        BaseConfig.tabMode = false;
    }
}
