/*
 * Names the int keys that identify views and other id entries, in a final class that holds only
 * public static final int constants and has no methods. Every value has 0x7F0C in its top 16 bits.
 * The lowest is 2131492864 (0x7F0C0000), held by action_bar_activity_content. Fields are listed by
 * name, not by value, so neighbours in the list are often far apart in number. Being compile-time
 * constants, the values are copied into callers when those are compiled.
 */
package com.i.api;

/**
 * Final so no subclass adds entries; fields are read statically.
 */
public final class R$id {
    /**
     * action_bar is 2131492951, while action_bar_activity_content just below it is 2131492864, 87
     * lower. Order by name says nothing about the numbers.
     */
    public static final int action_bar = 2131492951;

    public static final int action_bar_activity_content = 2131492864;

    public static final int action_bar_container = 2131492950;

    public static final int action_bar_root = 2131492946;

    public static final int action_bar_spinner = 2131492865;

    public static final int action_bar_subtitle = 2131492924;

    public static final int action_bar_title = 2131492923;

    public static final int action_context_bar = 2131492952;

    public static final int action_menu_divider = 2131492866;

    public static final int action_menu_presenter = 2131492867;

    public static final int action_mode_bar = 2131492948;

    public static final int action_mode_bar_stub = 2131492947;

    public static final int action_mode_close_button = 2131492925;

    public static final int activity_chooser_view_content = 2131492926;

    /**
     * ad_image (2131493328), promoter_frame (+1), progress_frame (+2) and status_msg (+3) form a
     * run of four far above the action_ and search_ ids, which stay at or below 2131492965.
     */
    public static final int ad_image = 2131493328;

    public static final int alertTitle = 2131492936;

    /**
     * always, collapseActionView, ifRoom, never and withText together take 2131492906 to
     * 2131492910, five consecutive values, though their fields sit apart in the list.
     */
    public static final int always = 2131492906;

    public static final int beginning = 2131492904;

    public static final int buttonPanel = 2131492941;

    public static final int checkbox = 2131492943;

    public static final int collapseActionView = 2131492907;

    public static final int contentPanel = 2131492937;

    public static final int custom = 2131492891;

    public static final int customPanel = 2131492940;

    public static final int decor_content_parent = 2131492949;

    public static final int default_activity_button = 2131492929;

    public static final int dialog = 2131492911;

    public static final int disableHome = 2131492879;

    public static final int dropdown = 2131492912;

    public static final int edit_query = 2131492953;

    public static final int end = 2131492874;

    public static final int expand_activities_button = 2131492927;

    public static final int expanded_menu = 2131492942;

    public static final int home = 2131492868;

    public static final int homeAsUp = 2131492880;

    public static final int icon = 2131492931;

    public static final int ifRoom = 2131492908;

    public static final int image = 2131492928;

    public static final int listMode = 2131492876;

    public static final int list_item = 2131492930;

    /**
     * loading, at 2131493137, lies between the low group, which ends at 2131492965, and the
     * ad_image run, which starts at 2131493328.
     */
    public static final int loading = 2131493137;

    /**
     * ltr and rtl are adjacent, at 2131492886 and 2131492887.
     */
    public static final int ltr = 2131492886;

    public static final int middle = 2131492905;

    /**
     * multiply, screen, src_atop, src_in and src_over hold 2131492918 to 2131492922, in that
     * order.
     */
    public static final int multiply = 2131492918;

    public static final int never = 2131492909;

    public static final int none = 2131492881;

    public static final int normal = 2131492877;

    public static final int parentPanel = 2131492933;

    public static final int progress_circular = 2131492869;

    public static final int progress_frame = 2131493330;

    public static final int progress_horizontal = 2131492870;

    public static final int promoter_frame = 2131493329;

    public static final int radio = 2131492945;

    public static final int rtl = 2131492887;

    public static final int screen = 2131492919;

    public static final int scrollView = 2131492938;

    /**
     * search_badge is 2131492955, but search_bar is one lower at 2131492954, so within the search
     * group the numbers follow a different order than the names.
     */
    public static final int search_badge = 2131492955;

    public static final int search_bar = 2131492954;

    public static final int search_button = 2131492956;

    public static final int search_close_btn = 2131492961;

    public static final int search_edit_frame = 2131492957;

    public static final int search_go_btn = 2131492963;

    public static final int search_mag_icon = 2131492958;

    public static final int search_plate = 2131492959;

    public static final int search_src_text = 2131492960;

    public static final int search_voice_btn = 2131492964;

    public static final int select_dialog_listview = 2131492965;

    public static final int shortcut = 2131492944;

    public static final int showCustom = 2131492882;

    public static final int showHome = 2131492883;

    public static final int showTitle = 2131492884;

    public static final int split_action_bar = 2131492871;

    public static final int src_atop = 2131492920;

    public static final int src_in = 2131492921;

    public static final int src_over = 2131492922;

    public static final int status_msg = 2131493331;

    public static final int submit_area = 2131492962;

    public static final int tabMode = 2131492878;

    public static final int textSpacerNoButtons = 2131492939;

    public static final int title = 2131492932;

    public static final int title_template = 2131492935;

    public static final int topPanel = 2131492934;

    /**
     * The eight umeng_common_ ids fill 2131493334 to 2131493341 with no gaps. Their order is
     * unrelated to their names: icon_view is lowest and progress_bar is highest.
     */
    public static final int umeng_common_icon_view = 2131493334;

    public static final int umeng_common_notification = 2131493338;

    public static final int umeng_common_notification_controller = 2131493335;

    public static final int umeng_common_progress_bar = 2131493341;

    public static final int umeng_common_progress_text = 2131493340;

    public static final int umeng_common_rich_notification_cancel = 2131493337;

    public static final int umeng_common_rich_notification_continue = 2131493336;

    public static final int umeng_common_title = 2131493339;

    public static final int up = 2131492872;

    public static final int useLogo = 2131492885;

    public static final int withText = 2131492910;

    /**
     * wrap_content closes the list by name, yet at 2131492913 it is far below the highest id,
     * umeng_common_progress_bar at 2131493341.
     */
    public static final int wrap_content = 2131492913;
}
