/*
 * Names the int keys for string resources, grouped by name prefixes such as category_, education_,
 * salary_, time_ago_ and umeng_common_. A caller passes a key to a string lookup and receives text
 * kept outside this class; the int itself is not text. Every value starts 0x7F0E, so 2131623936,
 * the lowest, is 0x7F0E0000. Fields are sorted by name. Because constants are copied into callers
 * at compile time, changing one only reaches callers that are recompiled.
 */
package com.i.api;

/**
 * Final and method-free, so every entry is reached as a static field.
 */
public final class R$string {
    /**
     * The 14 UM-prefixed keys run from 2131623936 to 2131623949 and continue without a gap into
     * the 17 abc_ keys, which end at 2131623966. Together they give 31 consecutive values at the
     * start of the class.
     */
    public static final int UMAppUpdate = 2131623936;

    public static final int UMBreak_Network = 2131623937;

    public static final int UMDialog_InstallAPK = 2131623938;

    public static final int UMGprsCondition = 2131623939;

    public static final int UMIgnore = 2131623940;

    public static final int UMNewVersion = 2131623941;

    public static final int UMNotNow = 2131623942;

    public static final int UMTargetSize = 2131623943;

    public static final int UMToast_IsUpdating = 2131623944;

    public static final int UMUpdateCheck = 2131623945;

    public static final int UMUpdateContent = 2131623946;

    public static final int UMUpdateNow = 2131623947;

    public static final int UMUpdateSize = 2131623948;

    public static final int UMUpdateTitle = 2131623949;

    public static final int abc_action_bar_home_description = 2131623950;

    public static final int abc_action_bar_home_description_format = 2131623951;

    public static final int abc_action_bar_home_subtitle_description_format = 2131623952;

    public static final int abc_action_bar_up_description = 2131623953;

    public static final int abc_action_menu_overflow_description = 2131623954;

    public static final int abc_action_mode_done = 2131623955;

    public static final int abc_activity_chooser_view_see_all = 2131623956;

    public static final int abc_activitychooserview_choose_application = 2131623957;

    public static final int abc_search_hint = 2131623958;

    public static final int abc_searchview_description_clear = 2131623959;

    public static final int abc_searchview_description_query = 2131623960;

    public static final int abc_searchview_description_search = 2131623961;

    public static final int abc_searchview_description_submit = 2131623962;

    public static final int abc_searchview_description_voice = 2131623963;

    public static final int abc_shareactionprovider_share_with = 2131623964;

    public static final int abc_shareactionprovider_share_with_application = 2131623965;

    public static final int abc_toolbar_collapse_description = 2131623966;

    /**
     * address jumps from 2131623966 to 2131623972, and app_name follows three higher at
     * 2131623975, so this stretch is not one consecutive run.
     */
    public static final int address = 2131623972;

    public static final int app_name = 2131623975;

    /**
     * category_, with its trailing underscore, is the first of 13 consecutive category keys,
     * 2131623993 through 2131624005, in name order. category_none (2131623997) and category_null
     * (2131623998) are separate keys, so one can't stand in for the other.
     */
    public static final int category_ = 2131623993;

    public static final int category_foreign = 2131623994;

    public static final int category_investment = 2131623995;

    public static final int category_joint = 2131623996;

    public static final int category_none = 2131623997;

    public static final int category_null = 2131623998;

    public static final int category_office = 2131623999;

    public static final int category_organs = 2131624000;

    public static final int category_other = 2131624001;

    public static final int category_owned = 2131624002;

    public static final int category_private = 2131624003;

    public static final int category_public = 2131624004;

    public static final int category_stock = 2131624005;

    public static final int competition_products = 2131624046;

    public static final int could_not_connect_internet = 2131624051;

    /**
     * The education_ keys take nine consecutive values, 2131624074 through 2131624082. Like
     * category_, the group has a bare-underscore entry plus separate _none and _null entries.
     */
    public static final int education_ = 2131624074;

    public static final int education_bachelor = 2131624075;

    public static final int education_college = 2131624076;

    public static final int education_doctor = 2131624077;

    public static final int education_master = 2131624078;

    public static final int education_none = 2131624079;

    public static final int education_null = 2131624080;

    public static final int education_other = 2131624081;

    public static final int education_senior = 2131624082;

    public static final int expression_name = 2131624102;

    public static final int full_part = 2131624119;

    /**
     * gender_ has an underscore entry and gender_null but no gender_none. gender_unknown, at
     * 2131624125, is the last of five values starting from 2131624121.
     */
    public static final int gender_ = 2131624121;

    public static final int gender_female = 2131624122;

    public static final int gender_male = 2131624123;

    public static final int gender_null = 2131624124;

    public static final int gender_unknown = 2131624125;

    public static final int grad_from = 2131624131;

    public static final int industry_ = 2131624141;

    /**
     * Sorted as text, industry_10 falls between industry_1 and industry_2. So 2131624142 + 1 gives
     * industry_10's key, not industry_2's (2131624144), and adding n to industry_1's key does not
     * give industry_(1+n).
     */
    public static final int industry_1 = 2131624142;

    public static final int industry_10 = 2131624143;

    public static final int industry_2 = 2131624144;

    public static final int industry_3 = 2131624145;

    public static final int industry_4 = 2131624146;

    public static final int industry_5 = 2131624147;

    public static final int industry_6 = 2131624148;

    public static final int industry_7 = 2131624149;

    public static final int industry_8 = 2131624150;

    public static final int industry_9 = 2131624151;

    public static final int industry_none = 2131624152;

    public static final int invite_you_delivery = 2131624183;

    public static final int invite_you_exam = 2131624184;

    public static final int invite_you_interview = 2131624185;

    /**
     * just_now (2131624201) and time_ago_just_now (2131624369) are separate keys, so switching a
     * caller from one to the other can change the text it shows.
     */
    public static final int just_now = 2131624201;

    public static final int load_failed_and_try_again = 2131624202;

    public static final int mask_name = 2131624212;

    public static final int products = 2131624242;

    public static final int salary_ = 2131624277;

    public static final int salary_0_2000 = 2131624278;

    public static final int salary_10000_15000 = 2131624279;

    /**
     * salary_15000_0 (2131624280) sits between salary_10000_15000 (2131624279) and
     * salary_2000_4000 (2131624281) because the names sort as text. Ascending keys therefore do
     * not mean ascending salary bands.
     */
    public static final int salary_15000_0 = 2131624280;

    public static final int salary_2000_4000 = 2131624281;

    public static final int salary_4000_6000 = 2131624282;

    public static final int salary_6000_8000 = 2131624283;

    public static final int salary_8000_10000 = 2131624284;

    public static final int salary_null = 2131624285;

    public static final int scale_ = 2131624292;

    public static final int scale_huge = 2131624293;

    public static final int scale_large = 2131624294;

    public static final int scale_middle = 2131624295;

    public static final int scale_mini = 2131624296;

    public static final int scale_none = 2131624297;

    public static final int scale_null = 2131624298;

    public static final int scale_small = 2131624299;

    public static final int scale_super = 2131624300;

    public static final int school_0 = 2131624302;

    public static final int school_211 = 2131624303;

    public static final int school_985 = 2131624304;

    public static final int school_none = 2131624305;

    public static final int school_null = 2131624306;

    public static final int server_error = 2131624319;

    /**
     * The skill_ keys leave a gap: skill_expert is 2131624332 and skill_novice is 2131624334, so
     * no skill_ key holds 2131624333.
     */
    public static final int skill_competent = 2131624331;

    public static final int skill_expert = 2131624332;

    public static final int skill_novice = 2131624334;

    public static final int skill_proficient = 2131624335;

    public static final int slogan = 2131624336;

    /**
     * status (2131624337), with no underscore, is a separate key directly below status_
     * (2131624338). status_ starts ten consecutive status_ values that end at 2131624347.
     */
    public static final int status = 2131624337;

    public static final int status_ = 2131624338;

    public static final int status_a = 2131624339;

    public static final int status_angel = 2131624340;

    public static final int status_b = 2131624341;

    public static final int status_c = 2131624342;

    public static final int status_listed = 2131624343;

    public static final int status_no = 2131624344;

    public static final int status_none = 2131624345;

    public static final int status_null = 2131624346;

    public static final int status_seed = 2131624347;

    public static final int tb_munion_tip_download_prefix = 2131624360;

    public static final int the_before_minute = 2131624363;

    /**
     * The 16 time_ago_ keys run from 2131624365 through 2131624380 with no gaps, in name order
     * rather than by time span. For example, time_ago_a_minute_ago precedes time_ago_an_hour_ago,
     * and time_ago_yesterday is last.
     */
    public static final int time_ago_a_minute_ago = 2131624365;

    public static final int time_ago_an_hour_ago = 2131624366;

    public static final int time_ago_days_ago = 2131624367;

    public static final int time_ago_hours_ago = 2131624368;

    public static final int time_ago_just_now = 2131624369;

    public static final int time_ago_last_month = 2131624370;

    public static final int time_ago_last_week = 2131624371;

    public static final int time_ago_last_year = 2131624372;

    public static final int time_ago_minutes_ago = 2131624373;

    public static final int time_ago_months_ago = 2131624374;

    public static final int time_ago_prefix = 2131624375;

    public static final int time_ago_second_ago = 2131624376;

    public static final int time_ago_suffix = 2131624377;

    public static final int time_ago_weeks_ago = 2131624378;

    public static final int time_ago_years_ago = 2131624379;

    public static final int time_ago_yesterday = 2131624380;

    public static final int time_out_error = 2131624383;

    public static final int time_out_exp = 2131624384;

    /**
     * to_now jumps 40 above time_out_exp, from 2131624384 to 2131624424.
     */
    public static final int to_now = 2131624424;

    public static final int today = 2131624425;

    /**
     * tomorrow (2131624426) and tommorrow (2131624487) are different keys, 61 apart. tommorrow's
     * value is the highest here, one above yesterday's, even though by name its field sits among
     * the t entries.
     */
    public static final int tomorrow = 2131624426;

    public static final int tommorrow = 2131624487;

    /**
     * type_, at 2131624430, begins six consecutive type keys that end at type_practice
     * (2131624435), right before the umeng_common_ run.
     */
    public static final int type_ = 2131624430;

    public static final int type_full = 2131624431;

    public static final int type_none = 2131624432;

    public static final int type_null = 2131624433;

    public static final int type_part = 2131624434;

    public static final int type_practice = 2131624435;

    /**
     * The 15 umeng_common_ keys take 2131624436 through 2131624450, in name order.
     */
    public static final int umeng_common_action_cancel = 2131624436;

    public static final int umeng_common_action_continue = 2131624437;

    public static final int umeng_common_action_info_exist = 2131624438;

    public static final int umeng_common_action_pause = 2131624439;

    public static final int umeng_common_download_failed = 2131624440;

    public static final int umeng_common_download_finish = 2131624441;

    public static final int umeng_common_download_notification_prefix = 2131624442;

    public static final int umeng_common_icon = 2131624443;

    public static final int umeng_common_info_interrupt = 2131624444;

    public static final int umeng_common_network_break_alert = 2131624445;

    public static final int umeng_common_patch_finish = 2131624446;

    public static final int umeng_common_pause_notification_prefix = 2131624447;

    public static final int umeng_common_silent_download_finish = 2131624448;

    public static final int umeng_common_start_download_notification = 2131624449;

    public static final int umeng_common_start_patch_notification = 2131624450;

    /**
     * work_ is 2131624477 and work_null is 2131624479, so no key here holds 2131624478. The five
     * work_status_ keys then run from 2131624480 to 2131624484.
     */
    public static final int work_ = 2131624477;

    public static final int work_null = 2131624479;

    public static final int work_status_full = 2131624480;

    public static final int work_status_full_part = 2131624481;

    public static final int work_status_none = 2131624482;

    public static final int work_status_part = 2131624483;

    public static final int work_status_practice = 2131624484;

    /**
     * yesterday is 2131624486, one below tommorrow; no key here holds 2131624485.
     */
    public static final int yesterday = 2131624486;
}
