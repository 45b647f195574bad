/*
 * Holds the IDs of the app's ten raw resources, with type byte 0x07 and entries 0x00 through 0x09
 * in name order. Resources.openRawResource accepts such IDs to read a resource's bytes.
 */
package com.i.jianzhao;

public final class R$raw {
    public static final int cities = 0x7F070000;
    public static final int config = 0x7F070001;
    public static final int individuation = 0x7F070002;
    public static final int industries = 0x7F070003;
    public static final int majors = 0x7F070004;
    public static final int schools = 0x7F070005;
    public static final int setting = 0x7F070006;
    public static final int setting_password = 0x7F070007;
    public static final int skills = 0x7F070008;
    public static final int version = 0x7F070009;
}
