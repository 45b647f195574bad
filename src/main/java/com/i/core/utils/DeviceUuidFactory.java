package com.i.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A stable id of this installation, sent as "udid" when a phone number is verified. Creating the
 * factory once (at application start) sets uuid; the id is made at random on first use and kept
 * in preferences, so it stays the same across starts.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    public static UUID uuid;

    public DeviceUuidFactory(Context context) {
        synchronized (DeviceUuidFactory.class) {
            if (uuid != null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String stored = prefs.getString(PREFS_DEVICE_ID, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                prefs.edit().putString(PREFS_DEVICE_ID, stored).commit();
            }
            uuid = UUID.fromString(stored);
        }
    }
}
