package com.i.core.utils;

import android.content.Context;

/**
 * Looks up resources by name, so values from the server (codes such as "bachelor" or "male")
 * show as the localized text of the string named prefix + code.
 */
public class ResUtil {

    /**
     * The string resource named by the key; the key itself when there is none (so plain messages
     * pass through unchanged). Null stays null.
     */
    public static String localizedString(String key, Context context) {
        if (key == null || key.length() == 0) {
            return key;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }

    /**
     * The string resource named prefix + key, e.g. "gender_" and "male" -> R.string.gender_male;
     * the key unchanged when there is no such resource.
     */
    public static String localizedStringWithPrefix(String prefix, String key, Context context) {
        if (key == null || key.length() == 0) {
            return key;
        }
        int id = context.getResources().getIdentifier(prefix + key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }

    /**
     * The entries of a string array, each localized with the prefix.
     */
    public static String[] localizedArrayString(int arrayId, String prefix, Context context) {
        String[] values = context.getResources().getStringArray(arrayId);
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = localizedStringWithPrefix(prefix, values[i], context);
        }
        return result;
    }

    /**
     * The drawable named so, or 0 when there is none.
     */
    public static int getDrawableIdFromName(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
