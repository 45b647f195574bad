/*
 * Holds the event id strings sent to UMeng analytics, grouped by screen under the Chinese comments
 * above each group. It also has one helper that reports an event with a single key/value attribute
 * through MobclickAgent. The constants are plain strings with no logic, and addEvent is the only
 * method; it keeps no state between calls.
 */
package com.i.jianzhao.system;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Only static members, so the class is used without creating an instance.
 */
public class UMengKey {

    //通用
    public static final String UMKEY_TAB_SELECT    = "tab_select";

    // 首页
    public static final String UMKEY_TAB_HOME_SELECT        = "tab_home_select";

    //首页-push卡片
    public static final String UMKEY_HOME_PUSHBUTTONCLICK   = "home_pushbuttonclick";
    //首页想要按钮点击
    public static final String UMKEY_HOMEWWANTBUTTONCLICK   = "homewwantbuttonclick";

    //个人空间-我的面试
    //个人空间-我的面试点击
    public static final String UMKEY_PROFILE_MYINTERVIEWCLICK    = "profile_myinterviewclick";
    //个人空间-我的面试页签点击
    public static final String UMKEY_PROFILE_TABMYINTERVIEW    = "profile_tabmyinterview";
    //个人空间-投递记录页签点击
    public static final String UMKEY_PROFILE_TABPOSITIONDELIVERD    = "profile_tabpositiondeliverd";

    //我的想要发布页面
    public static final String UMKEY_PROFILE_TAWANT         = "profile_tawant";
    /**
     * Event ids for the wish compose screen. Each value is the reported id, and it does not always
     * match the constant name exactly: UMKEY_WANT_TYPE, for example, sends "want_job_type".
     */
    public static final String UMKEY_WANT_INDIVIDUATIONT_TYPE   = "want_individuationt_type";
    public static final String UMKEY_WANT_TAGSINPUT         = "want_tagsinput";
    public static final String UMKEY_WANT_TAGSDEFAULT       = "want_tagsdefault";
    public static final String UMKEY_WANT_INDIVIDUATION_CHOOSE_COUNT       = "want_individuation_choose_count";
    public static final String UMKEY_WANT_CITY_TYPE         = "want_city_type";
    public static final String UMKEY_WANT_POSITION_TYPE     = "want_position_type";
    public static final String UMKEY_WANT_WORDSAVERAGE      = "want_wordsaverage";
    public static final String UMKEY_WANT_INDUSTRY_TYPE     = "want_industry_type";
    public static final String UMKEY_WANT_TYPE              = "want_job_type";
    public static final String UMKEY_WANT_RELEASED          = "want_released";
    public static final String UMKEY_WANT_RELEASEDPERSON    = "want_releasedperson";

    //搜索页面
    public static final String UMKEY_SEARCH_SEARCHBOX       = "search_searchbox";
    public static final String UMKEY_SEARCH_LINKTOBIAOGE    = "search_linktobiaoge";
    public static final String UMKEY_SEARCH_SEARCHKEYWORDS  = "search_searchkeywords";
    public static final String UMKEY_SEARCH_RESULTCOMPANY   = "search_resultcompany";
    public static final String UMKEY_SEARCH_RESULTPOSITION  = "search_resultposition";
    public static final String UMKEY_SEARCH_QRCODE          = "search_qrcode";

    //网页分享
    public static final String UMKEY_WEB_SHARE              = "web_share";

    //公司分享
    public static final String UMKEY_COMPANY_SHARE          = "company_share";

    //投递简历
    public static final String UMKEY_RCMD_JOB_APPLY          = "rcmd_job_apply";
    //不喜欢
    public static final String UMKEY_RCMD_JOB_NOT_LIKE       = "rcmd_job_not_like";

    /**
     * The reported id is the literal value as written; only the name and value shown here define
     * it.
     */
    public static final String UMKEY_TAB_TO_KUISI           = "tab_to_kuisi";
    //校园大使
    public static final String UMKEY_TAB_SCHOOL_AMB         = "tab_school_amb";
    //PUSH
    public static final String UMKEY_TAB_KUISI_PUSH            = "tab_kuisi_push";

    //我的页面
    //邀请朋友
    public static final String UMKEY_SET_INVITEFRIENDS       = "set_invitefriends";
    //给我们评价
    public static final String UMKEY_SET_RATEUS              = "set_rateus";
    /**
     * The settings-page ids share the "set_" prefix in their values, whatever label the screen
     * shows.
     */
    public static final String UMKEY_SET_FOLLOWECHAT         = "set_followechat";
    //网站
    public static final String UMKEY_SET_WEBSITE             = "set_website";
    //联系我们
    public static final String UMKEY_SET_CONTACTUS           = "set_contactus";
    //意见反馈
    public static final String UMKEY_SET_FEEDBACK            = "set_feedback";
    //退出登录
    public static final String UMKEY_SET_LOGOUT              = "set_logout";

    //首页推荐职位点击
    public static final String UMKEY_ITEM_TAP_HOME_RCMD_JOB = "item_tap_home_rcmd_job";


    /**
     * The value orders its words as "sms_send_..." while the constant name reads
     * "SMS_REGISTER_SEND". The string, not the name, is what reaches the analytics backend.
     */
    public static final String UMKEY_SMS_REGISTER_SEND_FAIL = "sms_send_register_fail";
    public static final String UMKEY_SMS_PASSWORD_RESET_SEND_FAIL = "sms_send_password_reset_fail";

    //广告点击
    public static final String UMKEY_ITEM_TAP_HOME_AD = "item_tap_home_ad";

    //发现
    public static final String UMKEY_DISCOVERY_ITEM_TAP     = "discovery_item_tap";

    //注册过程漏斗型分析
    public static final String FUNNEL_REGISTER_START         = "funnel_register_start";
    /**
     * Funnel steps are ordinary event ids. They form a funnel only through the order in which they
     * are reported: start, verify code sent, in edit user, success.
     */
    public static final String FUNNEL_REGISTER_VERIFY_CODE_SEND = "funnel_register_verify_code_send";
    public static final String FUNNEL_REGISTER_IN_EDIT_USER       = "funnel_register_in_edit_user";
    public static final String FUNNEL_REGISTER_SUCCESS       = "funnel_register_success";


    /**
     * Sends one event with exactly one attribute. To attach several attributes, call
     * MobclickAgent.onEvent with a larger map, because this helper builds a new map with a single
     * entry on every call.
     */
    public static void addEvent(Context ctx, String eventId, String key, String value){
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        // The Context is handed straight to the SDK, and the map is not kept after the call
        // returns.
        MobclickAgent.onEvent(ctx, eventId, map);
    }
}
