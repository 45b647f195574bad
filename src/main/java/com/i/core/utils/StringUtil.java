package com.i.core.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The items' text (String.valueOf) with the separator between them; a null list gives "".
     */
    public static String join(Collection<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(String.valueOf(item));
            first = false;
        }
        return builder.toString();
    }

    public static String join(Object[] items, String separator) {
        return items == null ? "" : join(Arrays.asList(items), separator);
    }

    /**
     * Like join, but empty entries are left out, so no separator is doubled.
     */
    public static String joinWithStr(List<String> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (isEmpty(item)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * At most one decimal, and none for a whole number: 4.0 gives "4", 4.25 gives "4.3".
     */
    public static String formatLeftOne(double value) {
        String text = String.format(Locale.US, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /**
     * A salary or score figure, in the same form as formatLeftOne.
     */
    public static String formatScore(double value) {
        return formatLeftOne(value);
    }

    /**
     * A mainland mobile number: 11 digits starting 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * A verification code: 4 to 6 digits.
     */
    public static boolean isValidateCode(String code) {
        return code != null && VERIFY_CODE.matcher(code).matches();
    }

    /**
     * Display length: a character outside ASCII (a Chinese character) counts 2, others 1. Callers
     * halve it to count in Chinese characters. Null counts 0.
     */
    public static int length(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            length += str.charAt(i) > 0x7F ? 2 : 1;
        }
        return length;
    }

    public static boolean hasItem(List<String> items, String item) {
        return items != null && items.contains(item);
    }

    /**
     * Index of the first item whose text (toString) equals the given text, or -1.
     */
    public static int indexOfItems(List<?> items, String text) {
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i)).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The string-array resource named by the key, or null when there is none.
     */
    public static String[] localizedStringArray(String key, Context context) {
        if (isEmpty(key)) {
            return null;
        }
        int id = context.getResources().getIdentifier(key, "array", context.getPackageName());
        return id == 0 ? null : context.getResources().getStringArray(id);
    }
}
