/*
 * Maps each drawable resource name to the int identifier that the Android resource system uses to
 * find it. Callers pass these compile-time constants to platform lookups such as
 * Resources.getDrawable(int) or ImageView.setImageResource(int). The class holds no methods and no
 * state, and every field stands alone; each one is correct only while its value matches the entry
 * that the packaged resource table holds under the same name. Each value packs three parts into
 * one int: the high byte 0x7f for the application package, the next byte 0x02, which every
 * constant in this class shares, and a 16-bit entry index that starts at 0x0000 and rises by one
 * per line to 0x017f, 384 entries in all.
 */
package com.i.jianzhao;

/**
 * Holds only static constants, so nothing constructs it, and because it is final it cannot be
 * subclassed; callers read each field as R$drawable.name without an instance. Every field is
 * static final and set from a literal, so Java treats each one as a constant expression. The
 * number is copied into every class that reads it at compile time, so a value changed here reaches
 * callers only after they are recompiled too, and the fields can serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * First entry, with index 0x0000, so its value equals the base 0x7f020000, which is 2130837504
     * in decimal. The top bit is clear, so every value in this class is a positive int. Each field
     * name keeps the exact spelling of its resource, because a lookup by name with type "drawable"
     * must match it character for character.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    /**
     * Example of the packing: 0x7f020013 splits into package byte 0x7f, type byte 0x02 and entry
     * 0x0013, which is 19, so nineteen entries come before it in the table. If a value has no
     * matching entry in the installed resource table, the platform throws
     * Resources.NotFoundException instead of returning null, so a stale or hand-typed id fails at
     * the point of lookup.
     */
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    /**
     * Names ending in _dark and _light come in adjacent pairs with consecutive indices, here 0x1f
     * and 0x20. The ids carry no link between the two partners, so code that switches between them
     * must name both fields, and adding or removing one resource does not keep the other in step.
     */
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * The listing is in sorted name order, and each index is the name's position in that order:
     * abc_textfield_search_material holds 0x3a, so this next name takes 0x3b, which is 59. A new
     * resource whose name sorts earlier would push every later index up by one. For that reason,
     * code should read values from this class and never copy them as literals elsewhere.
     */
    public static final int add_exp = 0x7f02003b;
    public static final int add_exp_select = 0x7f02003c;
    public static final int add_prj_exp = 0x7f02003d;
    public static final int add_prj_exp_select = 0x7f02003e;
    public static final int avatar_biaoge = 0x7f02003f;
    public static final int benifit_default = 0x7f020040;
    /**
     * Entries prefixed bg_ run from 0x41 to 0x87, which is 71 consecutive ids (135 − 65 + 1).
     * Several of them come as a base name plus a _select, _highlight, _press or _normal variant.
     * Each variant is a separate resource with its own id, so swapping one for another at runtime
     * means passing a different constant, not changing this value.
     */
    public static final int bg_about_picture = 0x7f020041;
    public static final int bg_action_btn_selector = 0x7f020042;
    public static final int bg_add_exp_selector = 0x7f020043;
    public static final int bg_add_prj_exp_selector = 0x7f020044;
    public static final int bg_apply_progress = 0x7f020045;
    public static final int bg_benefit_push = 0x7f020046;
    public static final int bg_benefit_push_disable = 0x7f020047;
    public static final int bg_bottom_shadow = 0x7f020048;
    public static final int bg_btn_base = 0x7f020049;
    public static final int bg_btn_push_benefit = 0x7f02004a;
    public static final int bg_btn_save_qr = 0x7f02004b;
    public static final int bg_card_normal = 0x7f02004c;
    public static final int bg_card_normal_1 = 0x7f02004d;
    public static final int bg_card_profile = 0x7f02004e;
    public static final int bg_card_profile_select = 0x7f02004f;
    public static final int bg_card_profile_selector = 0x7f020050;
    /**
     * No two lines share a value, because each holds a distinct index. An id alone therefore names
     * one resource and can be compared with == or used as a map key. Such comparisons hold only
     * within one build, because the index of a name depends on which names sort before it.
     */
    public static final int bg_color = 0x7f020051;
    public static final int bg_conversation_left = 0x7f020052;
    public static final int bg_conversation_right = 0x7f020053;
    public static final int bg_default_company_image = 0x7f020054;
    public static final int bg_email_verify = 0x7f020055;
    public static final int bg_feedback_chart = 0x7f020056;
    public static final int bg_green_press_selector = 0x7f020057;
    public static final int bg_home_card = 0x7f020058;
    public static final int bg_home_card_1 = 0x7f020059;
    public static final int bg_home_card_1_highlight = 0x7f02005a;
    public static final int bg_home_card_highlight = 0x7f02005b;
    public static final int bg_home_mask_shadow = 0x7f02005c;
    public static final int bg_image_card = 0x7f02005d;
    public static final int bg_individuation_selector = 0x7f02005e;
    public static final int bg_invitation_card = 0x7f02005f;
    public static final int bg_invitation_contact_mask = 0x7f020060;
    public static final int bg_invitation_mask = 0x7f020061;
    public static final int bg_invitation_stamp = 0x7f020062;
    public static final int bg_invitation_texture = 0x7f020063;
    public static final int bg_invite_code_input = 0x7f020064;
    public static final int bg_item_wish_frame = 0x7f020065;
    public static final int bg_job_detail_line = 0x7f020066;
    public static final int bg_job_internship = 0x7f020067;
    public static final int bg_job_wish_red = 0x7f020068;
    public static final int bg_login = 0x7f020069;
    public static final int bg_login_btn = 0x7f02006a;
    public static final int bg_login_btn_highlight = 0x7f02006b;
    public static final int bg_login_btn_normal = 0x7f02006c;
    public static final int bg_login_btn_press = 0x7f02006d;
    public static final int bg_login_inputbox = 0x7f02006e;
    public static final int bg_login_photo_default = 0x7f02006f;
    public static final int bg_login_verify_code = 0x7f020070;
    public static final int bg_mask_home_text = 0x7f020071;
    public static final int bg_menu_pop_window = 0x7f020072;
    public static final int bg_press_selector = 0x7f020073;
    public static final int bg_profile_whitecard = 0x7f020074;
    public static final int bg_profile_whitecard_highlight = 0x7f020075;
    public static final int bg_push_btn = 0x7f020076;
    public static final int bg_qr = 0x7f020077;
    public static final int bg_red_press_selector = 0x7f020078;
    public static final int bg_request_label = 0x7f020079;
    public static final int bg_request_label_red = 0x7f02007a;
    public static final int bg_request_label_selector = 0x7f02007b;
    public static final int bg_search_box = 0x7f02007c;
    public static final int bg_search_white_box = 0x7f02007d;
    public static final int bg_share_selector = 0x7f02007e;
    public static final int bg_tag = 0x7f02007f;
    public static final int bg_tag_edit = 0x7f020080;
    public static final int bg_tips_top_right = 0x7f020081;
    public static final int bg_user_exp_desc = 0x7f020082;
    public static final int bg_white_press_selector = 0x7f020083;
    public static final int bg_wish_card_down = 0x7f020084;
    public static final int bg_wish_card_line = 0x7f020085;
    public static final int bg_wish_card_up = 0x7f020086;
    public static final int bg_wish_machine = 0x7f020087;
    public static final int btn_more = 0x7f020088;
    public static final int btn_more_select = 0x7f020089;
    public static final int btn_more_selector = 0x7f02008a;
    public static final int btn_search_search = 0x7f02008b;
    public static final int curse_black = 0x7f02008c;
    public static final int curse_white = 0x7f02008d;
    public static final int green_arrow_down = 0x7f02008e;
    /**
     * The ic_ and icon_ prefixes sort apart because '_' (0x5F) sorts before 'o' (0x6F). The ic_
     * entries fill 0x8f through 0x115, ending at ic_wish_default_avatar, and the icon_ entries
     * begin at 0x116.
     */
    public static final int ic_about_contact = 0x7f02008f;
    public static final int ic_about_feedback = 0x7f020090;
    public static final int ic_about_logo = 0x7f020091;
    public static final int ic_about_web = 0x7f020092;
    public static final int ic_about_weixin = 0x7f020093;
    public static final int ic_account_phone = 0x7f020094;
    public static final int ic_appied_null_girl = 0x7f020095;
    public static final int ic_apply_view_selector = 0x7f020096;
    public static final int ic_arrow = 0x7f020097;
    public static final int ic_avatar_default = 0x7f020098;
    public static final int ic_avatar_shadow = 0x7f020099;
    public static final int ic_back = 0x7f02009a;
    /**
     * The numbered names ic_bootpage_data1 to ic_bootpage_data6 take consecutive indices 0x9b to
     * 0xa0. Adding an offset to the first id reaches the others only while that run stays
     * unbroken. A new name sorting between them would break that arithmetic, so listing each
     * constant by name is the dependable way to step through them.
     */
    public static final int ic_bootpage_data1 = 0x7f02009b;
    public static final int ic_bootpage_data2 = 0x7f02009c;
    public static final int ic_bootpage_data3 = 0x7f02009d;
    public static final int ic_bootpage_data4 = 0x7f02009e;
    public static final int ic_bootpage_data5 = 0x7f02009f;
    public static final int ic_bootpage_data6 = 0x7f0200a0;
    public static final int ic_bootpage_welcome1 = 0x7f0200a1;
    public static final int ic_bootpage_welcome2 = 0x7f0200a2;
    public static final int ic_close = 0x7f0200a3;
    public static final int ic_company_share = 0x7f0200a4;
    public static final int ic_cousin = 0x7f0200a5;
    public static final int ic_default_company = 0x7f0200a6;
    public static final int ic_default_person_login = 0x7f0200a7;
    public static final int ic_default_product = 0x7f0200a8;
    public static final int ic_drawer_arrow = 0x7f0200a9;
    public static final int ic_drawer_arrow_1 = 0x7f0200aa;
    public static final int ic_empty_application = 0x7f0200ab;
    public static final int ic_empty_apply = 0x7f0200ac;
    public static final int ic_empty_invitation = 0x7f0200ad;
    public static final int ic_empty_message = 0x7f0200ae;
    public static final int ic_empty_search = 0x7f0200af;
    public static final int ic_empty_want = 0x7f0200b0;
    public static final int ic_error = 0x7f0200b1;
    public static final int ic_feedback_fail = 0x7f0200b2;
    public static final int ic_footer_to_search = 0x7f0200b3;
    public static final int ic_header_conson_qr = 0x7f0200b4;
    public static final int ic_home_applied = 0x7f0200b5;
    public static final int ic_home_apply = 0x7f0200b6;
    public static final int ic_home_arrow_down = 0x7f0200b7;
    public static final int ic_home_arrow_up = 0x7f0200b8;
    public static final int ic_home_delete = 0x7f0200b9;
    public static final int ic_home_delete_highlight = 0x7f0200ba;
    public static final int ic_home_empty = 0x7f0200bb;
    public static final int ic_home_empty_arrow = 0x7f0200bc;
    /**
     * Each ic_home_ name that has a _highlight form sits directly before that form: ic_home_home
     * at 0xbd is followed by ic_home_home_highlight at 0xbe. This holds because a name sorts just
     * before any longer name that extends it. Entries without a partner, such as
     * ic_home_progress_deny, break the pairing, so code must not assume that every id has a
     * highlight neighbour.
     */
    public static final int ic_home_home = 0x7f0200bd;
    public static final int ic_home_home_highlight = 0x7f0200be;
    public static final int ic_home_invitation = 0x7f0200bf;
    public static final int ic_home_invitation_highlight = 0x7f0200c0;
    public static final int ic_home_message = 0x7f0200c1;
    public static final int ic_home_message_highlight = 0x7f0200c2;
    public static final int ic_home_occupation = 0x7f0200c3;
    public static final int ic_home_occupation_highlight = 0x7f0200c4;
    public static final int ic_home_plane = 0x7f0200c5;
    public static final int ic_home_plane_highlight = 0x7f0200c6;
    public static final int ic_home_profile = 0x7f0200c7;
    public static final int ic_home_profile_highlight = 0x7f0200c8;
    public static final int ic_home_progress_deny = 0x7f0200c9;
    public static final int ic_home_progress_remain = 0x7f0200ca;
    public static final int ic_home_setting = 0x7f0200cb;
    public static final int ic_home_switch = 0x7f0200cc;
    public static final int ic_home_viewed = 0x7f0200cd;
    public static final int ic_home_viewed_highlight = 0x7f0200ce;
    public static final int ic_home_want = 0x7f0200cf;
    public static final int ic_home_want_highlight = 0x7f0200d0;
    public static final int ic_home_yes = 0x7f0200d1;
    public static final int ic_home_yes_highlight = 0x7f0200d2;
    public static final int ic_individuation_redframe = 0x7f0200d3;
    public static final int ic_individuation_request_grayframe = 0x7f0200d4;
    public static final int ic_input_clear = 0x7f0200d5;
    public static final int ic_invitation_error = 0x7f0200d6;
    public static final int ic_invitation_tick = 0x7f0200d7;
    public static final int ic_job_edit_frequency = 0x7f0200d8;
    public static final int ic_job_edit_individration = 0x7f0200d9;
    public static final int ic_job_edit_location = 0x7f0200da;
    public static final int ic_job_edit_occupation = 0x7f0200db;
    public static final int ic_job_edit_salary = 0x7f0200dc;
    public static final int ic_job_edit_tag = 0x7f0200dd;
    public static final int ic_job_edit_time = 0x7f0200de;
    public static final int ic_launcher = 0x7f0200df;
    public static final int ic_login_photo_default = 0x7f0200e0;
    public static final int ic_login_switch = 0x7f0200e1;
    public static final int ic_message_message = 0x7f0200e2;
    public static final int ic_nav_menu = 0x7f0200e3;
    public static final int ic_nav_message = 0x7f0200e4;
    public static final int ic_notify = 0x7f0200e5;
    public static final int ic_notify_small = 0x7f0200e6;
    public static final int ic_occupationdetail_location = 0x7f0200e7;
    public static final int ic_occupationdetail_occupation = 0x7f0200e8;
    public static final int ic_occupationdetail_salary = 0x7f0200e9;
    public static final int ic_ok_selector = 0x7f0200ea;
    public static final int ic_password_view_selector = 0x7f0200eb;
    public static final int ic_plane_selector = 0x7f0200ec;
    public static final int ic_qr = 0x7f0200ed;
    public static final int ic_referral_code_tip = 0x7f0200ee;
    public static final int ic_request_card = 0x7f0200ef;
    public static final int ic_request_correct = 0x7f0200f0;
    public static final int ic_request_graytag = 0x7f0200f1;
    public static final int ic_request_label = 0x7f0200f2;
    public static final int ic_request_occupation = 0x7f0200f3;
    public static final int ic_request_plane = 0x7f0200f4;
    public static final int ic_request_ratio = 0x7f0200f5;
    public static final int ic_request_salary = 0x7f0200f6;
    public static final int ic_request_tabel = 0x7f0200f7;
    public static final int ic_request_tabelgreen = 0x7f0200f8;
    public static final int ic_request_time = 0x7f0200f9;
    public static final int ic_search_arrow_down = 0x7f0200fa;
    public static final int ic_search_arrow_up = 0x7f0200fb;
    public static final int ic_search_left = 0x7f0200fc;
    public static final int ic_search_search_small = 0x7f0200fd;
    public static final int ic_setting_about = 0x7f0200fe;
    public static final int ic_setting_account = 0x7f0200ff;
    public static final int ic_setting_agreement = 0x7f020100;
    public static final int ic_setting_clean = 0x7f020101;
    public static final int ic_setting_comment = 0x7f020102;
    public static final int ic_setting_feedback = 0x7f020103;
    public static final int ic_setting_invite = 0x7f020104;
    public static final int ic_share_bg = 0x7f020105;
    public static final int ic_share_circles = 0x7f020106;
    public static final int ic_share_graybg = 0x7f020107;
    public static final int ic_share_more = 0x7f020108;
    public static final int ic_share_qq = 0x7f020109;
    public static final int ic_share_qqzone = 0x7f02010a;
    public static final int ic_share_renren = 0x7f02010b;
    public static final int ic_share_weibo = 0x7f02010c;
    public static final int ic_share_weichat = 0x7f02010d;
    public static final int ic_suggested_jobs_tip = 0x7f02010e;
    public static final int ic_switch_1 = 0x7f02010f;
    public static final int ic_switch_2 = 0x7f020110;
    public static final int ic_tab_home_selector = 0x7f020111;
    public static final int ic_tab_job_selector = 0x7f020112;
    public static final int ic_tab_message_selector = 0x7f020113;
    public static final int ic_tab_profile_selector = 0x7f020114;
    public static final int ic_wish_default_avatar = 0x7f020115;
    /**
     * The icon_ entries run from 0x116 to 0x131, which is 28 ids (305 − 278 + 1). Names such as
     * icon_password_invisable and icon_password_visable keep their spelling as written. The field
     * name must match the resource name exactly, so changing a spelling means renaming the
     * resource and every reference together.
     */
    public static final int icon_album = 0x7f020116;
    public static final int icon_data_header = 0x7f020117;
    public static final int icon_dianping = 0x7f020118;
    public static final int icon_empty_benefit = 0x7f020119;
    public static final int icon_individuation_top_selector = 0x7f02011a;
    public static final int icon_intro_1 = 0x7f02011b;
    public static final int icon_intro_2 = 0x7f02011c;
    public static final int icon_intro_3 = 0x7f02011d;
    public static final int icon_location = 0x7f02011e;
    public static final int icon_message_reject = 0x7f02011f;
    public static final int icon_message_save = 0x7f020120;
    public static final int icon_message_system_notice = 0x7f020121;
    public static final int icon_message_view = 0x7f020122;
    public static final int icon_not_login = 0x7f020123;
    public static final int icon_password_invisable = 0x7f020124;
    public static final int icon_password_visable = 0x7f020125;
    public static final int icon_profile_date = 0x7f020126;
    public static final int icon_profile_delivery = 0x7f020127;
    public static final int icon_profile_interview = 0x7f020128;
    public static final int icon_profile_mail = 0x7f020129;
    public static final int icon_profile_phone = 0x7f02012a;
    public static final int icon_profile_sended = 0x7f02012b;
    public static final int icon_rcmd_footer = 0x7f02012c;
    public static final int icon_register_invite = 0x7f02012d;
    public static final int icon_search_biaoge = 0x7f02012e;
    public static final int icon_tabbar_search_highlight = 0x7f02012f;
    public static final int icon_tip_info = 0x7f020130;
    public static final int icon_web_load_error = 0x7f020131;
    public static final int image_check_selector = 0x7f020132;
    public static final int image_checked = 0x7f020133;
    public static final int introducing_brother = 0x7f020134;
    public static final int introducing_search = 0x7f020135;
    public static final int introducing_search1 = 0x7f020136;
    public static final int introducing_search2 = 0x7f020137;
    /**
     * The md_ entries occupy 0x138 to 0x145, fourteen ids. Each _dark variant directly follows its
     * base (0x138 and 0x139, 0x13a and 0x13b). md_btn_selector_ripple comes after
     * md_btn_selector_dark because 'r' sorts after 'd'.
     */
    public static final int md_btn_selected = 0x7f020138;
    public static final int md_btn_selected_dark = 0x7f020139;
    public static final int md_btn_selector = 0x7f02013a;
    public static final int md_btn_selector_dark = 0x7f02013b;
    public static final int md_btn_selector_ripple = 0x7f02013c;
    public static final int md_btn_selector_ripple_dark = 0x7f02013d;
    public static final int md_btn_shape = 0x7f02013e;
    public static final int md_dialog_background = 0x7f02013f;
    public static final int md_dialog_background_dark = 0x7f020140;
    public static final int md_item_selected = 0x7f020141;
    public static final int md_item_selected_dark = 0x7f020142;
    public static final int md_selector = 0x7f020143;
    public static final int md_selector_dark = 0x7f020144;
    public static final int md_transparent = 0x7f020145;
    public static final int notice_feedback_biaoge = 0x7f020146;
    public static final int qr_frame = 0x7f020147;
    public static final int search_icon_qr = 0x7f020148;
    public static final int seek_thumb_normal = 0x7f020149;
    public static final int seek_thumb_pressed = 0x7f02014a;
    public static final int sep_line_search = 0x7f02014b;
    /**
     * The five shape_*_dot entries sit at 0x14c to 0x150, ordered by their colour words only. Code
     * that needs them in another order must build its own list of these constants and not rely on
     * their index order.
     */
    public static final int shape_blue_dot = 0x7f02014c;
    public static final int shape_green_dot = 0x7f02014d;
    public static final int shape_purple_dot = 0x7f02014e;
    public static final int shape_red_dot = 0x7f02014f;
    public static final int shape_yellow_dot = 0x7f020150;
    public static final int share_logo = 0x7f020151;
    public static final int splash_bottom = 0x7f020152;
    public static final int splash_logo = 0x7f020153;
    public static final int tb_munion_icon = 0x7f020154;
    public static final int tb_munion_item_selector = 0x7f020155;
    public static final int tip_school = 0x7f020156;
    public static final int tips_add_location_photo = 0x7f020157;
    /**
     * The umeng_ entries span 0x158 to 0x171, which is 26 ids (369 − 344 + 1). A lookup by name
     * through Resources.getIdentifier returns 0 when the name is absent. That 0 can never be
     * confused with a value here, because every constant in this class is at least 0x7f020000.
     */
    public static final int umeng_common_gradient_green = 0x7f020158;
    public static final int umeng_common_gradient_orange = 0x7f020159;
    public static final int umeng_common_gradient_red = 0x7f02015a;
    public static final int umeng_ic_frame = 0x7f02015b;
    public static final int umeng_ic_yes = 0x7f02015c;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02015d;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f02015e;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02015f;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020160;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f020161;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020162;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f020163;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f020164;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f020165;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f020166;
    public static final int umeng_update_button_check_selector = 0x7f020167;
    public static final int umeng_update_button_close_bg_selector = 0x7f020168;
    public static final int umeng_update_button_ok_bg_focused = 0x7f020169;
    public static final int umeng_update_button_ok_bg_normal = 0x7f02016a;
    public static final int umeng_update_button_ok_bg_selector = 0x7f02016b;
    public static final int umeng_update_button_ok_bg_tap = 0x7f02016c;
    public static final int umeng_update_close_bg_normal = 0x7f02016d;
    public static final int umeng_update_close_bg_tap = 0x7f02016e;
    public static final int umeng_update_dialog_bg = 0x7f02016f;
    public static final int umeng_update_title_bg = 0x7f020170;
    public static final int umeng_update_wifi_disable = 0x7f020171;
    /**
     * The web_browser_ entries take 0x172 to 0x177 in the order bg, back, forward, refresh, share,
     * stop. That order comes from sorting the names, so the indices say nothing about how these
     * drawables relate on screen.
     */
    public static final int web_browser_bg = 0x7f020172;
    public static final int web_browser_icon_back = 0x7f020173;
    public static final int web_browser_icon_forward = 0x7f020174;
    public static final int web_browser_icon_refresh = 0x7f020175;
    public static final int web_browser_icon_share = 0x7f020176;
    public static final int web_browser_icon_stop = 0x7f020177;
    /**
     * The wheel_ entries cover 0x178 to 0x17f. wheel_bg and wheel_val each have plain, _holo,
     * _holo_wh and _wh forms, and the _holo_wh form sorts before _wh because "holo" comes before
     * "wh".
     */
    public static final int wheel_bg = 0x7f020178;
    public static final int wheel_bg_holo = 0x7f020179;
    public static final int wheel_bg_holo_wh = 0x7f02017a;
    public static final int wheel_bg_wh = 0x7f02017b;
    public static final int wheel_val = 0x7f02017c;
    public static final int wheel_val_holo = 0x7f02017d;
    public static final int wheel_val_holo_wh = 0x7f02017e;
    /**
     * This is the last entry: index 0x017f is 383, so the class holds 384 ids from 0x7f020000 to
     * 0x7f02017f, or 2130837504 to 2130837887 in decimal. A new drawable whose name sorts after
     * this one would take 0x0180. One whose name sorts earlier would instead push this value up by
     * one.
     */
    public static final int wheel_val_wh = 0x7f02017f;
}
