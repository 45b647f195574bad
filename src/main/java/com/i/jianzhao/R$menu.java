/*
 * Holds the integer resource IDs for the app's menu resources: fifteen static final int constants
 * in ASCII name order. Each uses type byte 0x10 under package 0x7F, with entry indices 0x00
 * through 0x0E.
 */
package com.i.jianzhao;

public final class R$menu {
    public static final int menu_actiivty_job_wish_edit = 0x7F100000;
    public static final int menu_activity_cia_author = 0x7F100001;
    public static final int menu_activity_exp_edit = 0x7F100002;
    public static final int menu_activity_im_user_list = 0x7F100003;
    public static final int menu_activity_location_select = 0x7F100004;
    public static final int menu_activity_profile_edit = 0x7F100005;
    public static final int menu_activity_self_wish_compose = 0x7F100006;
    public static final int menu_activity_user_data = 0x7F100007;
    public static final int menu_activity_wish_detail = 0x7F100008;
    public static final int menu_activity_wish_update = 0x7F100009;
    public static final int menu_ambassador_webview = 0x7F10000A;
    public static final int menu_feed_back = 0x7F10000B;
    public static final int menu_native_web_view = 0x7F10000C;
    public static final int menu_tag_edit = 0x7F10000D;
    /**
     * Entry 0x0E is 14, which makes menu_webview the fifteenth and last menu ID.
     */
    public static final int menu_webview = 0x7F10000E;
}
