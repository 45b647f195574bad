/*
 * String helper: isNotEmpty is true only for a non-null string with at least one character,
 * whitespace included.
 */
package cn.alrilia.sdk.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
