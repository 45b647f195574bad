/*
 * Typed get and set wrappers over one SharedPreferences file named "global". Each getter returns
 * its default when the key is absent, and each setter writes with apply.
 */
package com.i.jianzhao.system.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide key-value settings, kept in one SharedPreferences file.
 */
public class PreferencesGlobal {
    private final SharedPreferences preferences;

    public PreferencesGlobal(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences("global", Context.MODE_PRIVATE);
    }

    public boolean getBoolValue(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolValue(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the value but a write failure is not reported.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLongValue(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void setLongValue(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getStringValue(String key, String defValue) {
        // Throws ClassCastException if the key holds a value that is not a string.
        return preferences.getString(key, defValue);
    }

    public void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clearKeyStringValue(String key) {
        // Removes the key whatever type its value has; the next get returns its default.
        preferences.edit().remove(key).apply();
    }
}
