/*
 * Holds the integer resource IDs for the app's layout resources, one public static final int per
 * layout name, with no methods and no state. Each value has the Android resource ID form
 * 0xPPTTEEEE: package byte 0x7F, a type byte 0x04 shared by every field here, and a 16-bit entry
 * index. The indices start at 0 and rise by one per field in ASCII order of the names, so a value
 * tells where its name falls in that order. They are the kind of ID that Android calls such as
 * LayoutInflater.inflate and Activity.setContentView accept.
 */
package com.i.jianzhao;

/**
 * Every field is a constant variable under Java rules, so javac copies its number into any class
 * that reads it. If a value here changes, classes compiled against the old one keep the old number
 * until they are recompiled as well. Refer to entries by field name rather than by literal,
 * because each value depends on where the name sits in the sorted list.
 */
public final class R$layout {
    /**
     * Entry 0: abc_ sorts lowest in ASCII, and this name comes before abc_action_bar_up_container
     * because 't' (0x74) is below 'u' (0x75). The abc_ run fills indices 0x00 through 0x18, which
     * makes twenty-five entries.
     */
    public static final int abc_action_bar_title_item = 0x7F040000;
    public static final int abc_action_bar_up_container = 0x7F040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7F040002;
    public static final int abc_action_menu_item_layout = 0x7F040003;
    public static final int abc_action_menu_layout = 0x7F040004;
    public static final int abc_action_mode_bar = 0x7F040005;
    public static final int abc_action_mode_close_item_material = 0x7F040006;
    public static final int abc_activity_chooser_view = 0x7F040007;
    public static final int abc_activity_chooser_view_list_item = 0x7F040008;
    public static final int abc_alert_dialog_material = 0x7F040009;
    public static final int abc_dialog_title_material = 0x7F04000A;
    public static final int abc_expanded_menu_layout = 0x7F04000B;
    public static final int abc_list_menu_item_checkbox = 0x7F04000C;
    public static final int abc_list_menu_item_icon = 0x7F04000D;
    public static final int abc_list_menu_item_layout = 0x7F04000E;
    public static final int abc_list_menu_item_radio = 0x7F04000F;
    public static final int abc_popup_menu_item_layout = 0x7F040010;
    public static final int abc_screen_content_include = 0x7F040011;
    public static final int abc_screen_simple = 0x7F040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7F040013;
    public static final int abc_screen_toolbar = 0x7F040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7F040015;
    public static final int abc_search_view = 0x7F040016;
    public static final int abc_select_dialog_material = 0x7F040017;
    public static final int abc_simple_dropdown_hint = 0x7F040018;
    /**
     * 0x19 is 25, so this is the 26th field, placed right after the twenty-five abc_ entries
     * because 'b' in abc sorts below 'c' in action.
     */
    public static final int action_bar_present = 0x7F040019;
    /**
     * The activity_ names take indices 0x1A through 0x3F, thirty-eight consecutive values.
     * activity_about comes before activity_activity_album because 'b' sorts below 'c'.
     */
    public static final int activity_about = 0x7F04001A;
    public static final int activity_activity_album = 0x7F04001B;
    public static final int activity_activity_album_detail = 0x7F04001C;
    public static final int activity_activity_cia_author = 0x7F04001D;
    public static final int activity_activity_exp_edit = 0x7F04001E;
    public static final int activity_activity_im_user_list = 0x7F04001F;
    public static final int activity_activity_inter_views = 0x7F040020;
    public static final int activity_activity_interview = 0x7F040021;
    public static final int activity_activity_location_select = 0x7F040022;
    public static final int activity_activity_main = 0x7F040023;
    public static final int activity_activity_prj_exp_edit = 0x7F040024;
    public static final int activity_activity_profile_edit = 0x7F040025;
    public static final int activity_activity_tag_create = 0x7F040026;
    public static final int activity_activity_user_data = 0x7F040027;
    public static final int activity_activity_wish_compose = 0x7F040028;
    public static final int activity_activity_wish_update = 0x7F040029;
    public static final int activity_base_left_drawer = 0x7F04002A;
    public static final int activity_base_simple = 0x7F04002B;
    public static final int activity_company_detail = 0x7F04002C;
    public static final int activity_company_follows = 0x7F04002D;
    public static final int activity_feed_back = 0x7F04002E;
    public static final int activity_feed_back_conversation = 0x7F04002F;
    public static final int activity_im_conversation = 0x7F040030;
    public static final int activity_job_detail = 0x7F040031;
    public static final int activity_login = 0x7F040032;
    public static final int activity_login_or_register = 0x7F040033;
    public static final int activity_native_web_view = 0x7F040034;
    public static final int activity_password_reset = 0x7F040035;
    public static final int activity_register = 0x7F040036;
    public static final int activity_search = 0x7F040037;
    public static final int activity_search_index = 0x7F040038;
    public static final int activity_setting = 0x7F040039;
    public static final int activity_setting_profile = 0x7F04003A;
    /**
     * Worked example: 0x7F04003B splits into package 0x7F, type 0x04 and entry 0x3B, which is 59.
     * That makes activity_splash the 60th field, counting abc_action_bar_title_item as entry 0.
     */
    public static final int activity_splash = 0x7F04003B;
    public static final int activity_user_login = 0x7F04003C;
    public static final int activity_view_pager = 0x7F04003D;
    public static final int activity_webview = 0x7F04003E;
    public static final int activity_wish_detail = 0x7F04003F;
    /**
     * The base_ group spans 0x40 through 0x49, ten entries. 0x40 is 64, so exactly 64 fields above
     * sort before base_.
     */
    public static final int base_dialog_loading = 0x7F040040;
    public static final int base_empty_error_view = 0x7F040041;
    public static final int base_empty_view = 0x7F040042;
    public static final int base_error_footer_view = 0x7F040043;
    public static final int base_footer_notice = 0x7F040044;
    public static final int base_fragment_list = 0x7F040045;
    public static final int base_list_footer_more = 0x7F040046;
    public static final int base_loading_footer = 0x7F040047;
    public static final int base_progress_center = 0x7F040048;
    public static final int base_tool_bar = 0x7F040049;
    public static final int card_data_item = 0x7F04004A;
    public static final int card_job_progress = 0x7F04004B;
    public static final int card_job_view = 0x7F04004C;
    public static final int card_profile_item = 0x7F04004D;
    public static final int card_wish_view = 0x7F04004E;
    public static final int count_down_text_view = 0x7F04004F;
    public static final int dialog_invite_code = 0x7F040050;
    public static final int dialog_invite_code_create = 0x7F040051;
    public static final int footer_kuisi_push = 0x7F040052;
    public static final int footer_location_search = 0x7F040053;
    public static final int footer_rcmd_layout = 0x7F040054;
    public static final int footer_read_all = 0x7F040055;
    public static final int footer_to_search = 0x7F040056;
    /**
     * fragment_ entries run from 0x57 through 0x64, fourteen values. The fragment_fragment_ names
     * come before fragment_no_login because 'f' sorts below 'n'.
     */
    public static final int fragment_fragment_company_basic = 0x7F040057;
    public static final int fragment_fragment_company_kuisi = 0x7F040058;
    public static final int fragment_fragment_discovery = 0x7F040059;
    public static final int fragment_fragment_home_ad_list = 0x7F04005A;
    public static final int fragment_fragment_interviews = 0x7F04005B;
    public static final int fragment_fragment_message = 0x7F04005C;
    public static final int fragment_fragment_profile = 0x7F04005D;
    public static final int fragment_fragment_tag_create = 0x7F04005E;
    public static final int fragment_fragment_wish_deliver_list = 0x7F04005F;
    public static final int fragment_fragment_wish_home = 0x7F040060;
    public static final int fragment_no_login = 0x7F040061;
    public static final int fragment_profile = 0x7F040062;
    public static final int fragment_search_history = 0x7F040063;
    public static final int fragment_search_result = 0x7F040064;
    /**
     * header_ entries fill 0x65 through 0x71, thirteen values, starting directly after the last
     * fragment_ index, 0x64.
     */
    public static final int header_change_password = 0x7F040065;
    public static final int header_company_detail = 0x7F040066;
    public static final int header_company_simple = 0x7F040067;
    public static final int header_discovery = 0x7F040068;
    public static final int header_job_detail = 0x7F040069;
    public static final int header_location_search = 0x7F04006A;
    public static final int header_message_system = 0x7F04006B;
    public static final int header_profile = 0x7F04006C;
    public static final int header_profile_simple = 0x7F04006D;
    public static final int header_rcmd_jobs = 0x7F04006E;
    public static final int header_search_company = 0x7F04006F;
    public static final int header_search_history = 0x7F040070;
    public static final int header_wish_detail = 0x7F040071;
    /**
     * im_item_user gets 0x72, ahead of every item_ name, because its second letter 'm' sorts below
     * 't'.
     */
    public static final int im_item_user = 0x7F040072;
    /**
     * The item_ group is the largest run, from 0x73 (115) through 0xAD (173), fifty-nine entries
     * in all.
     */
    public static final int item_album = 0x7F040073;
    public static final int item_album_content = 0x7F040074;
    public static final int item_base_tag_view = 0x7F040075;
    public static final int item_benefit_tags_view = 0x7F040076;
    public static final int item_benefit_view = 0x7F040077;
    public static final int item_checkable_view = 0x7F040078;
    public static final int item_company_list_simple_view = 0x7F040079;
    public static final int item_company_simple_view = 0x7F04007A;
    public static final int item_company_view = 0x7F04007B;
    public static final int item_compose_selected_image = 0x7F04007C;
    public static final int item_date_duration_picker_view = 0x7F04007D;
    public static final int item_delivery_in_wish_view = 0x7F04007E;
    public static final int item_grid = 0x7F04007F;
    public static final int item_group_wish_view = 0x7F040080;
    public static final int item_header = 0x7F040081;
    public static final int item_image_select = 0x7F040082;
    public static final int item_image_viewer = 0x7F040083;
    public static final int item_images_view = 0x7F040084;
    public static final int item_job_comment_view = 0x7F040085;
    public static final int item_job_deliver_apply = 0x7F040086;
    public static final int item_job_fav_apply = 0x7F040087;
    /**
     * item_job_search_view gets 0x88 and item_jobs_content gets 0x89 because '_' (0x5F) sorts
     * below 's' (0x73). This shows the order goes by character code, not by whole words.
     */
    public static final int item_job_search_view = 0x7F040088;
    public static final int item_jobs_content = 0x7F040089;
    public static final int item_photo_view = 0x7F04008A;
    public static final int item_products_view = 0x7F04008B;
    public static final int item_rcmd_job_view = 0x7F04008C;
    public static final int item_search_compay_view = 0x7F04008D;
    public static final int item_search_condition_view = 0x7F04008E;
    public static final int item_search_history = 0x7F04008F;
    public static final int item_setting_head = 0x7F040090;
    public static final int item_setting_item = 0x7F040091;
    public static final int item_share = 0x7F040092;
    public static final int item_simple_job_view = 0x7F040093;
    public static final int item_simple_view = 0x7F040094;
    public static final int item_tags_view = 0x7F040095;
    public static final int item_user_exp = 0x7F040096;
    public static final int item_user_exp_wrap = 0x7F040097;
    public static final int item_view_ad_activity = 0x7F040098;
    public static final int item_view_ad_artical = 0x7F040099;
    public static final int item_view_ad_company = 0x7F04009A;
    public static final int item_view_ad_link = 0x7F04009B;
    public static final int item_view_benefit = 0x7F04009C;
    public static final int item_view_benefits = 0x7F04009D;
    public static final int item_view_console_progress = 0x7F04009E;
    public static final int item_view_conversation_left = 0x7F04009F;
    public static final int item_view_conversation_right = 0x7F0400A0;
    public static final int item_view_date_picker = 0x7F0400A1;
    public static final int item_view_individuation_choice = 0x7F0400A2;
    public static final int item_view_interview = 0x7F0400A3;
    public static final int item_view_job_edit = 0x7F0400A4;
    public static final int item_view_message = 0x7F0400A5;
    public static final int item_view_message_text_only = 0x7F0400A6;
    public static final int item_view_product = 0x7F0400A7;
    public static final int item_view_search_location = 0x7F0400A8;
    public static final int item_view_search_suggesstion_drop_down = 0x7F0400A9;
    public static final int item_view_single_choice = 0x7F0400AA;
    public static final int item_view_tag_drop_down = 0x7F0400AB;
    public static final int item_view_web_ad = 0x7F0400AC;
    public static final int item_view_wish_detail = 0x7F0400AD;
    /**
     * At 0xAE this entry sits between the item_ and md_ runs, since 'j' falls between 'i' and 'm'.
     */
    public static final int job_rcmd_fragment_list = 0x7F0400AE;
    /**
     * md_ entries occupy 0xAF through 0xBC, fourteen values. The md_dialog_ names precede
     * md_listitem and md_stub_ because 'd' sorts below 'l' and 's'.
     */
    public static final int md_dialog_basic = 0x7F0400AF;
    public static final int md_dialog_custom = 0x7F0400B0;
    public static final int md_dialog_input = 0x7F0400B1;
    public static final int md_dialog_list = 0x7F0400B2;
    public static final int md_dialog_progress = 0x7F0400B3;
    public static final int md_dialog_progress_indeterminate = 0x7F0400B4;
    public static final int md_listitem = 0x7F0400B5;
    public static final int md_listitem_multichoice = 0x7F0400B6;
    public static final int md_listitem_singlechoice = 0x7F0400B7;
    public static final int md_stub_actionbuttons = 0x7F0400B8;
    public static final int md_stub_inputpref = 0x7F0400B9;
    public static final int md_stub_progress = 0x7F0400BA;
    public static final int md_stub_progress_indeterminate = 0x7F0400BB;
    public static final int md_stub_titleframe = 0x7F0400BC;
    public static final int select_dialog_item_material = 0x7F0400BD;
    public static final int select_dialog_multichoice_material = 0x7F0400BE;
    public static final int select_dialog_singlechoice_material = 0x7F0400BF;
    /**
     * After the three select_dialog_ entries, 0xBD through 0xBF, comes sep_line_normal at 0xC0,
     * because "el" sorts below "ep".
     */
    public static final int sep_line_normal = 0x7F0400C0;
    public static final int support_simple_spinner_dropdown_item = 0x7F0400C1;
    /**
     * The four tabhost_ entries take 0xC2 through 0xC5 consecutively.
     */
    public static final int tabhost_jobs = 0x7F0400C2;
    public static final int tabhost_message = 0x7F0400C3;
    public static final int tabhost_profile = 0x7F0400C4;
    public static final int tabhost_yao = 0x7F0400C5;
    public static final int tb_munion_aditem = 0x7F0400C6;
    public static final int tb_munion_adview = 0x7F0400C7;
    public static final int tips_location_photo_top = 0x7F0400C8;
    public static final int tips_rcmd_right_top = 0x7F0400C9;
    public static final int tips_view_right_top = 0x7F0400CA;
    public static final int umeng_common_download_notification = 0x7F0400CB;
    public static final int umeng_update_dialog = 0x7F0400CC;
    /**
     * view_ entries span 0xCD (205) through 0xF1 (241), thirty-seven values.
     * view_individuation_picker precedes view_industry_picker because 'i' is below 'u', and both
     * precede view_intro_first because 'd' is below 't'.
     */
    public static final int view_appied_null = 0x7F0400CD;
    public static final int view_apply_progress = 0x7F0400CE;
    public static final int view_base_model = 0x7F0400CF;
    public static final int view_base_wish_choose = 0x7F0400D0;
    public static final int view_custom_datepicker = 0x7F0400D1;
    public static final int view_custom_month_datepicker = 0x7F0400D2;
    public static final int view_date_month_picker = 0x7F0400D3;
    public static final int view_date_picker = 0x7F0400D4;
    public static final int view_drop_list_view = 0x7F0400D5;
    public static final int view_duration_picker = 0x7F0400D6;
    public static final int view_edit_wish = 0x7F0400D7;
    public static final int view_individuation_picker = 0x7F0400D8;
    public static final int view_industry_picker = 0x7F0400D9;
    public static final int view_intro_first = 0x7F0400DA;
    public static final int view_intro_second = 0x7F0400DB;
    public static final int view_intro_third = 0x7F0400DC;
    public static final int view_item_daily = 0x7F0400DD;
    public static final int view_item_profile_tags = 0x7F0400DE;
    public static final int view_kuisi_basic = 0x7F0400DF;
    public static final int view_kuisi_benefits = 0x7F0400E0;
    public static final int view_kuisi_daily = 0x7F0400E1;
    public static final int view_kuisi_holiday = 0x7F0400E2;
    public static final int view_kuisi_holiday_bonus = 0x7F0400E3;
    public static final int view_kuisi_house_benefit = 0x7F0400E4;
    public static final int view_kuisi_probation = 0x7F0400E5;
    public static final int view_kuisi_salary = 0x7F0400E6;
    public static final int view_kuisi_section_header = 0x7F0400E7;
    public static final int view_major_choose = 0x7F0400E8;
    public static final int view_present_list_view = 0x7F0400E9;
    public static final int view_save_qr = 0x7F0400EA;
    public static final int view_search_condition = 0x7F0400EB;
    public static final int view_share_panel = 0x7F0400EC;
    public static final int view_tag_create = 0x7F0400ED;
    public static final int view_tag_edit_text_input = 0x7F0400EE;
    public static final int view_tag_show = 0x7F0400EF;
    public static final int view_wish_job_apply = 0x7F0400F0;
    public static final int view_wish_salary_pikcer = 0x7F0400F1;
    public static final int web_view_in_app = 0x7F0400F2;
    /**
     * Last field: 0xF3 is 243, so the class holds 244 layout IDs, entries 0 through 243. The
     * 16-bit entry part allows indices up to 0xFFFF without touching the type byte.
     */
    public static final int window_pop_item = 0x7F0400F3;
}
