/*
 * Maps drawable names to the int keys that resource lookups take, in a final class that holds only
 * public static final int constants and has no methods or state. A caller passes a constant such
 * as abc_btn_check_material to a lookup call and gets the image or shape back; the int itself
 * carries no drawing data. Every value here has 0x7F02 in its top 16 bits, so 2130837504 is
 * 0x7F020000, and only the low 16 bits tell entries apart. Each field is a compile-time constant,
 * so Java copies its value into each calling class, and a changed number only reaches callers that
 * are recompiled.
 */
package com.i.api;

/**
 * Declared final so no subclass can add or shadow entries; callers read the fields statically and
 * never need an instance.
 */
public final class R$drawable {
    /**
     * First of a run of 59 consecutive values, 2130837504 through 2130837562 (0x7F020000 to
     * 0x7F02003A), which covers every abc_ entry in name order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;

    public static final int abc_btn_borderless_material = 2130837505;

    public static final int abc_btn_check_material = 2130837506;

    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;

    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;

    public static final int abc_btn_default_mtrl_shape = 2130837509;

    public static final int abc_btn_radio_material = 2130837510;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;

    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;

    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;

    public static final int abc_cab_background_internal_bg = 2130837517;

    public static final int abc_cab_background_top_material = 2130837518;

    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;

    public static final int abc_dialog_material_background_dark = 2130837520;

    public static final int abc_dialog_material_background_light = 2130837521;

    public static final int abc_edit_text_material = 2130837522;

    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;

    public static final int abc_ic_clear_mtrl_alpha = 2130837524;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;

    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;

    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;

    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;

    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;

    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;

    public static final int abc_item_background_holo_dark = 2130837535;

    public static final int abc_item_background_holo_light = 2130837536;

    public static final int abc_list_divider_mtrl_alpha = 2130837537;

    public static final int abc_list_focused_holo = 2130837538;

    public static final int abc_list_longpressed_holo = 2130837539;

    public static final int abc_list_pressed_holo_dark = 2130837540;

    public static final int abc_list_pressed_holo_light = 2130837541;

    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;

    public static final int abc_list_selector_background_transition_holo_light = 2130837543;

    public static final int abc_list_selector_disabled_holo_dark = 2130837544;

    public static final int abc_list_selector_disabled_holo_light = 2130837545;

    public static final int abc_list_selector_holo_dark = 2130837546;

    public static final int abc_list_selector_holo_light = 2130837547;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;

    public static final int abc_popup_background_mtrl_mult = 2130837549;

    public static final int abc_ratingbar_full_material = 2130837550;

    public static final int abc_spinner_mtrl_am_alpha = 2130837551;

    public static final int abc_spinner_textfield_background_material = 2130837552;

    public static final int abc_switch_thumb_material = 2130837553;

    public static final int abc_switch_track_mtrl_alpha = 2130837554;

    public static final int abc_tab_indicator_material = 2130837555;

    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;

    public static final int abc_text_cursor_mtrl_alpha = 2130837557;

    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;

    public static final int abc_textfield_default_mtrl_alpha = 2130837559;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;

    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;

    /**
     * Last of the abc_ run at 2130837562. The next constant jumps by 233 to 2130837795, so an id
     * from one run can't be found by adding an offset to an id from another.
     */
    public static final int abc_textfield_search_material = 2130837562;

    /**
     * icon_not_login (0x7F020123) and icon_profile_mail (2130837801, six higher) stand alone
     * rather than in a run.
     */
    public static final int icon_not_login = 2130837795;

    public static final int icon_profile_mail = 2130837801;

    /**
     * tb_munion_icon and tb_munion_item_selector are adjacent at 2130837844 and 2130837845, while
     * the umeng_ run below starts three higher at 2130837848.
     */
    public static final int tb_munion_icon = 2130837844;

    public static final int tb_munion_item_selector = 2130837845;

    /**
     * Start of 26 consecutive umeng_ values, 2130837848 through 2130837873, again in name order.
     */
    public static final int umeng_common_gradient_green = 2130837848;

    public static final int umeng_common_gradient_orange = 2130837849;

    public static final int umeng_common_gradient_red = 2130837850;

    public static final int umeng_ic_frame = 2130837851;

    public static final int umeng_ic_yes = 2130837852;

    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837853;

    public static final int umeng_update_btn_check_off_holo_light = 2130837854;

    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837855;

    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837856;

    public static final int umeng_update_btn_check_on_holo_light = 2130837857;

    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837858;

    /**
     * Focused, normal, selector and tap each get their own key here, 2130837859 to 2130837862, and
     * a lookup with one of them returns only that one drawable.
     */
    public static final int umeng_update_button_cancel_bg_focused = 2130837859;

    public static final int umeng_update_button_cancel_bg_normal = 2130837860;

    public static final int umeng_update_button_cancel_bg_selector = 2130837861;

    public static final int umeng_update_button_cancel_bg_tap = 2130837862;

    public static final int umeng_update_button_check_selector = 2130837863;

    public static final int umeng_update_button_close_bg_selector = 2130837864;

    public static final int umeng_update_button_ok_bg_focused = 2130837865;

    public static final int umeng_update_button_ok_bg_normal = 2130837866;

    public static final int umeng_update_button_ok_bg_selector = 2130837867;

    public static final int umeng_update_button_ok_bg_tap = 2130837868;

    public static final int umeng_update_close_bg_normal = 2130837869;

    public static final int umeng_update_close_bg_tap = 2130837870;

    public static final int umeng_update_dialog_bg = 2130837871;

    public static final int umeng_update_title_bg = 2130837872;

    /**
     * Highest value in the class, 2130837873, which is 0x7F020171.
     */
    public static final int umeng_update_wifi_disable = 2130837873;
}
