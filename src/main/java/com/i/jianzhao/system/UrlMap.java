package com.i.jianzhao.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.i.api.model.InterView;
import com.i.api.model.User;
import com.i.api.model.UserExp;
import com.i.api.model.job.Company;
import com.i.api.model.job.ImageWrap;
import com.i.api.model.job.Job;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.ImageContent;
import com.i.api.model.wish.Wish;
import com.i.api.request.base.RequestParams;
import com.i.core.utils.AppUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.TransactionUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.ui.album.ActivityAlbum;
import com.i.jianzhao.ui.album.ActivityAlbumDetail;
import com.i.jianzhao.ui.author.LoginActivity;
import com.i.jianzhao.ui.author.LoginOrRegisterActivity;
import com.i.jianzhao.ui.author.PasswordResetActivity;
import com.i.jianzhao.ui.author.RegisterActivity;
import com.i.jianzhao.ui.author.UserLoginActivity;
import com.i.jianzhao.ui.details.ActivityCompanyDetail;
import com.i.jianzhao.ui.details.ActivityCompanyJobs;
import com.i.jianzhao.ui.details.ActivityImagesViewer;
import com.i.jianzhao.ui.details.ActivityJobDetail;
import com.i.jianzhao.ui.interview.ActivityInterviewDetail;
import com.i.jianzhao.ui.main.ActivityMain;
import com.i.jianzhao.ui.message.ActivitySystemMessage;
import com.i.jianzhao.ui.other.AmbassadorWebViewActivity;
import com.i.jianzhao.ui.other.NativeWebViewActivity;
import com.i.jianzhao.ui.other.WebViewActivity;
import com.i.jianzhao.ui.profile.ActivityProfileEdit;
import com.i.jianzhao.ui.search.ActivitySearch;
import com.i.jianzhao.ui.search.ActivitySearchIndex;
import com.i.jianzhao.ui.setting.ActivityAbout;
import com.i.jianzhao.ui.setting.ActivityFeedBack;
import com.i.jianzhao.ui.setting.ActivityFeedBackConversation;
import com.i.jianzhao.ui.setting.ActivitySetting;
import com.i.jianzhao.ui.setting.ActivitySettingProfile;
import com.i.jianzhao.ui.wish.ActivityTagCreate;
import com.i.jianzhao.ui.wish.ActivityWishCompose;
import com.i.jianzhao.ui.wish.ActivityWishDetail;
import com.i.jianzhao.ui.wish.location.ActivityLocationSelect;

import java.util.List;

/**
 *
 * 源 URL  转换目标URL  对应Activity
 */
@SuppressWarnings("rawtypes")
public class UrlMap {

    /**
     * Throttle window in milliseconds, compared against the gap between System.currentTimeMillis()
     * readings.
     */
    private static final long ACTIVITY_START_INTERVAL = 1000;

    /**
     * Time of the last accepted launch, shared by all start methods. It starts at 0, so the first
     * call always passes, because the current time minus 0 is far above 1000.
     */
    private static long mOpenTime = 0;

    /**
     * 注册登录页
     */
    public static final String URL_REGISTER_OR_LOGIN = "com.want.you://register_login";
    /**
     * 密码重置页
     */
    public static final String URL_PASSWORD_FORGET = "com.want.you://password_forget";

    /**
     * cia验证页
     */
    public static final String URL_CIA_VERIFY = "com.want.you://cia_verify";
    /**
     * 注册页
     */
    public static final String URL_REGISTER = "com.want.you://register";
    /**
     * 用户登录
     */
    public static final String URL_USER_LOGIN = "com.want.you://user_login";
    /**
     * 登陆页
     */
    public static final String URL_LOGIN = "com.want.you://login";
    /**
     * 主页
     */
    public static final String URL_MAIN = "com.want.you://main";
    /**
     * 系统消息
     */
    public static final String URL_MESSAGE_SYSTEM = "com.want.you://message";
    /**
     * 简历编辑
     */
    public static final String URL_EXP_EDIT = "com.want.you://edit_exp";
    /**
     * 职位详情页
     */
    public static final String URL_JOB_DETAIL = "com.want.you://job_detail";
    /**
     * 面试邀请详情
     */
    public static final String URL_INTERVIEW_DETAIL = "com.want.you://interview_detail";

    /**
     * 公司详情页
     */
    public static final String URL_COMPANY = "com.want.you://company";

    /**
     * 公司新发布职位页面
     */
    public static final String URL_COMPANY_JOBS = "com.want.you://company_jobs";

    /**
     * imageview
     */
    public static final String URL_IMAGES = "com.want.you://images";

    /**
     * IM会话
     */
    public static final String URL_IM_CONVERSATION = "com.want.you://im_conversation";
    /**
     * 个人资料编辑
     */
    public static final String URL_PROFILE_INFO_EDIT = "com.want.you://profile_info_edit";
    /**
     *  Tag Edit
     */
    public static final String URL_TAG_CREATE = "com.want.you://tag_create";
    /**
     * 设置PassWord
     */
    public static final String URL_PROFILE_SETTING_PASSWORD = "com.want.you://setting_profile";

    /**
     * 设置
     */
    public static final String URL_SETTING = "com.want.you://setting";

    /**
     * 关于
     */
    public static final String URL_ABOUT = "com.want.you://about";
    /**
     * 意见反馈
     */
    public static final String URL_FEED_BACK = "com.want.you://feedback";
    /**
     * 意见反馈详情会话
     */
    public static final String URL_FEED_BACK_CONVERSATION = "com.want.you://feedback_conversation";

    /**
     * 搜索
     */
    public static final String URL_SEARCH = "com.want.you://search";

    /**
     * 搜索首页
     */
    public static final String URL_SEARCH_INDEX = "com.want.you://searchIndex";

    /**
     * 想要 创建编辑
     */
    public static final String URL_WISH_CREATE = "com.want.you://wish_create";

    /**
     * 想要 详情
     */
    public static final String URL_WISH_DETAIL = "com.want.you://wish_detail";

    /**
     * 相册
     */
    public static final String URL_ALBUM = "com.want.you://album";

    /**
     * 相册详情
     */
    public static final String URL_ALBUM_DETAIL = "com.want.you://album_detail";


    /**
     * Web app
     */
    public static final String URL_NATIVE_WEB_VIEW = "com.want.you://web_app";

    /**
     * Referral Code
     */
    public static final String URL_NATIVE_AMBASSADOR_WEB_VIEW = "com.want.you://referral_code";

    /**
     *  Web view
     */
    public static final String URL_WEB_VIEW = "com.want.you://web_view";

    /**
     *  Location Choose
     */
    public static final String URL_LOCATION_CHOOSE_URL = "com.want.you://location_choose";

    /**
     * Resolves the target class from the URI prefix and starts it for a result from the top
     * activity, whose onActivityResult then receives requestCode. Throttle example: accepted calls
     * at t=5000 and then t=5600 drop the second, since 600 < 1000. A dropped call does not move
     * mOpenTime, so a call at t=6100 passes (1100 ≥ 1000).
     */
    public static void startActivityForResultWithUrl(String url, int requestCode, Bundle bundle, Transaction transaction){
        long nowTime = System.currentTimeMillis();
        if (nowTime - mOpenTime < ACTIVITY_START_INTERVAL){
            return;
        }
        // The timestamp is recorded before the intent is built or started, so a call that fails
        // after this line still blocks other launches for the next second.
        mOpenTime = nowTime;
        Uri uri = Uri.parse(url);
        // This is an explicit intent, so the component comes from getActivityByUrl, not from
        // intent filters. The URI rides along as the intent data, where the started screen can
        // read its query parameters through getIntent().getData().
        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri,
                WApplication.getContext(),
                getActivityByUrl(url));
        // Bundle extras are added next to the URI data, so a screen can receive values either way.
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        AppUtil.getTopActivity().startActivityForResult(intent, requestCode);
        // The animation runs after the start call and is applied to whatever AppUtil reports as
        // the top activity at that moment.
        doAnimationAfterStartActivity(transaction);
    }

    /**
     * Shortcut with no bundle and the PUSH_IN animation. It goes through the class-based overload,
     * so the throttle applies.
     */
    public static void startActivityWithUrl(String url){
        startActivityWithUrl(url, getActivityByUrl(url), null, Transaction.PUSH_IN);
    }

    /**
     * Behaves like calling the class-based overload with getActivityByUrl(url), but it reads the
     * top activity once and uses that same reference for both the start and the animation.
     */
    public static void startActivityWithUrlOnly(String url, Bundle bundle, Transaction transaction){
        long nowTime = System.currentTimeMillis();
        if (nowTime - mOpenTime < ACTIVITY_START_INTERVAL){
            return;
        }
        mOpenTime = nowTime;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri,
                WApplication.getContext(),
                getActivityByUrl(url));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The same Activity instance starts the intent and runs the transition, so the animation
        // targets the screen that launched it.
        Activity activity = AppUtil.getTopActivity();
        activity.startActivity(intent);
        TransactionUtil.doAnimationWith(activity, transaction);

    }

    /**
     * Like the one-argument form, but the caller chooses the transition.
     */
    public static void startActivityWithUrl(String url, Transaction transaction){
        startActivityWithUrl(url, getActivityByUrl(url), null, transaction);
    }

    /**
     * Looks up the top activity again on each call, so it animates whatever activity is on top
     * when it is called.
     */
    public static void doAnimationAfterStartActivity(Transaction transaction){
        TransactionUtil.doAnimationWith(AppUtil.getTopActivity(), transaction);
    }

    /**
     * Builds an implicit intent with no component, so Android resolves the target by matching the
     * URI against intent filters rather than through getActivityByUrl. The caller supplies the
     * Activity used to start and animate instead of the top activity.
     */
    public static void startActivityWithUrl(Activity activity, String url, Bundle bundle, Transaction transaction){
        long nowTime = System.currentTimeMillis();
        if (nowTime - mOpenTime < ACTIVITY_START_INTERVAL){
            return;
        }
        mOpenTime = nowTime;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        TransactionUtil.doAnimationWith(activity, transaction);
    }

    /**
     * Passes an empty URL. Uri.parse("") yields an empty Uri, so the target depends only on
     * targetClass, and no query parameters reach it.
     */
    public static void startActivityWithUrl(Class targetClass){
        startActivityWithUrl("", targetClass, null, Transaction.PUSH_IN);
    }

    public static void startActivityWithUrl(String url, Class targetClass){
        startActivityWithUrl(url, targetClass, null, Transaction.PUSH_IN);
    }

    public static void startActivityWithUrl(String url, Class targetClass, Transaction transaction){
        startActivityWithUrl(url, targetClass, null, transaction);
    }

    /**
     * Core launcher that the shorter startActivityWithUrl overloads delegate to. Its throttle
     * check is the same as in the other three launching methods, so a call through any overload
     * counts against the shared one-second window.
     */
    public static void startActivityWithUrl(String url, Class targetClass, Bundle bundle, Transaction transaction){

        long nowTime = System.currentTimeMillis();
        if (nowTime - mOpenTime < ACTIVITY_START_INTERVAL){
            return;
        }
        mOpenTime = nowTime;

        // The URI is still attached as intent data even though targetClass alone picks the screen,
        // which lets the started activity read the query string.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri,
                WApplication.getContext(),
                targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        Activity activity = AppUtil.getTopActivity();
        activity.startActivity(intent);
        TransactionUtil.doAnimationWith(activity, transaction);
    }

    /**
     * Returns the Activity class for the first constant that the URL starts with. The order
     * matters wherever one constant is a prefix of another: "register" prefixes "register_login",
     * "setting" prefixes "setting_profile", "search" prefixes "searchIndex", "feedback" prefixes
     * "feedback_conversation", "company" prefixes "company_jobs" and "album" prefixes
     * "album_detail". The longer constant is therefore always tested first. url must not be null,
     * because startsWith is called on it directly.
     */
    public static Class getActivityByUrl(String url){
        Class _class = null;

        if (url.startsWith(URL_REGISTER_OR_LOGIN)){
            _class = LoginOrRegisterActivity.class;
        } else if (url.startsWith(URL_REGISTER)){
            _class = RegisterActivity.class;
        } else if (url.startsWith(URL_LOGIN)){
            _class = LoginActivity.class;
        } else if (url.startsWith(URL_USER_LOGIN)){
            _class = UserLoginActivity.class;
        } else if (url.startsWith(URL_PASSWORD_FORGET)){
            _class = PasswordResetActivity.class;
        } else if (url.startsWith(URL_MAIN)){
            _class = ActivityMain.class;
        } else if (url.startsWith(URL_PROFILE_SETTING_PASSWORD)){
            _class = ActivitySettingProfile.class;
        } else if (url.startsWith(URL_SETTING)){
            _class = ActivitySetting.class;
        } else if (url.startsWith(URL_IMAGES)){
            _class = ActivityImagesViewer.class;
        } else if (url.startsWith(URL_SEARCH_INDEX)){
            _class = ActivitySearchIndex.class;
        } else if (url.startsWith(URL_SEARCH)){
            _class = ActivitySearch.class;
        } else if (url.startsWith(URL_ABOUT)){
            _class = ActivityAbout.class;
        } else if (url.startsWith(URL_FEED_BACK_CONVERSATION)){
            _class = ActivityFeedBackConversation.class;
        } else if (url.startsWith(URL_FEED_BACK)){
            _class = ActivityFeedBack.class;
        } else if (url.startsWith(URL_WISH_CREATE)){
            _class = ActivityWishCompose.class;
        } else if (url.startsWith(URL_COMPANY_JOBS)) {
            _class = ActivityCompanyJobs.class;
        } else if (url.startsWith(URL_COMPANY)) {
            _class = ActivityCompanyDetail.class;
        } else if (url.startsWith(URL_PROFILE_INFO_EDIT)) {
            _class = ActivityProfileEdit.class;
        } else if (url.startsWith(URL_TAG_CREATE)) {
            _class = ActivityTagCreate.class;
        } else if (url.startsWith(URL_MESSAGE_SYSTEM)) {
            _class = ActivitySystemMessage.class;
        } else if (url.startsWith(URL_JOB_DETAIL)) {
            _class = ActivityJobDetail.class;
        } else if (url.startsWith(URL_WEB_VIEW)) {
            _class = WebViewActivity.class;
        }else if (url.startsWith(URL_INTERVIEW_DETAIL)) {
            _class = ActivityInterviewDetail.class;
        }else if (url.startsWith(URL_NATIVE_WEB_VIEW)) {
            _class = NativeWebViewActivity.class;
        }else if (url.startsWith(URL_ALBUM_DETAIL)) {
            _class = ActivityAlbumDetail.class;
        }else if (url.startsWith(URL_ALBUM)) {
            _class = ActivityAlbum.class;
        }else if (url.startsWith(URL_LOCATION_CHOOSE_URL)) {
            _class = ActivityLocationSelect.class;
        }
        else if (url.startsWith(URL_WISH_DETAIL)) {
            _class = ActivityWishDetail.class;
        }
        else if (url.startsWith(URL_NATIVE_AMBASSADOR_WEB_VIEW)) {
            _class = AmbassadorWebViewActivity.class;
        }



        // Null when no prefix matches. That applies to URL_CIA_VERIFY, URL_EXP_EDIT and
        // URL_IM_CONVERSATION, which have no branch here, and to any foreign URI. The null is
        // passed straight into the Intent constructor by the URL-only start methods.
        return _class;
    }


    /**
     * 获取注册页URL
     *
     * @param mobile
     * @param password
     * @param snNumber
     * @return
     */
    public static String getUrlRegister(String mobile, String password, String snNumber) {
        // Every builder follows the same pattern: base constant, then "?", then the query text
        // produced by RequestParams.convert2url() from the values put in.
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_PASSWORD, password);
        params.put(UrlParamKey.KEY_MOBILE, mobile);
        params.put(UrlParamKey.KEY_REGISTER_SN_NUMBER, snNumber);
        // Carries the same three keys as getUrlResetPassword, but starts with URL_REGISTER, so
        // getActivityByUrl routes it to RegisterActivity.
        return URL_REGISTER + "?" + params.convert2url();
    }

    /**
     * 获取CIA验证页URL
     *
     * @param mobile
     * @param password
     * @param isResetPsw
     * @return
     */
    public static String getUrlCIAVerify(String mobile, String password, boolean isResetPsw) {
        RequestParams params = new RequestParams();
        // When isResetPsw is false, the reset key is left out entirely rather than set to a false
        // value.
        if (isResetPsw) {
            params.put(UrlParamKey.KEY_RESET_PASSWORD, "reset");
        }
        params.put(UrlParamKey.KEY_PASSWORD, password);
        params.put(UrlParamKey.KEY_MOBILE, mobile);
        // getActivityByUrl has no branch for URL_CIA_VERIFY, so this URL needs a launcher that
        // does not resolve the class by prefix.
        return URL_CIA_VERIFY + "?" + params.convert2url();
    }

    /**
     * 获取登陆页URL
     *
     * @param mobile
     * @return
     */
    public static String getUrlLoginByMobile(String mobile) {
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_MOBILE, mobile);
        return URL_LOGIN + "?" + params.convert2url();
    }

    /**
     * 获取首页页URL
     *
     *
     * @return
     */
    public static String getMainUrlByRegister() {
        RequestParams params = new RequestParams();
        // Marks the main-screen URL with a register flag so ActivityMain can read it from the
        // intent data.
        params.put(UrlParamKey.KEY_REGISTER_IN, "register");
        return URL_MAIN + "?" + params.convert2url();
    }

    /**
     * 获取登陆注册页面URL
     *
     * @param lastOpenUrl
     * @return
     */
    public static String getUrlRegisterOrLogin(String lastOpenUrl) {
        RequestParams params = new RequestParams();
        // The previous URL is stored as a query value inside this URL.
        params.put(UrlParamKey.KEY_LAST_OPEN_URL, lastOpenUrl);
        return URL_REGISTER_OR_LOGIN + "?" + params.convert2url();
    }

    /**
     * 获取密码重置页URL
     *
     * @param mobile
     * @param password
     * @param snNumber
     * @return
     */
    public static String getUrlResetPassword(String mobile, String password, String snNumber) {
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_PASSWORD, password);
        params.put(UrlParamKey.KEY_MOBILE, mobile);
        params.put(UrlParamKey.KEY_REGISTER_SN_NUMBER, snNumber);
        // Uses the same parameter keys as registration. Only the base URI differs, and it resolves
        // to PasswordResetActivity.
        return URL_PASSWORD_FORGET + "?" + params.convert2url();
    }

    /**
     * 简历编辑（实习）
     */
    public static String getUrlExpEdit(UserExp exp, boolean isExpIntern) {
        RequestParams params = new RequestParams();
        // A null experience simply omits the key. Unlike the builders below, this method tolerates
        // a null object.
        if (exp != null) {
            params.put(UrlParamKey.KEY_USER_EXP, exp.toJson());
        }

        // The type key is added only for intern experience. Otherwise no type is sent.
        if (isExpIntern) {
            params.put(UrlParamKey.KEY_EXP_TYPE, "intern");
        }

        return URL_EXP_EDIT + "?" + params.convert2url();
    }

    /**
     * 公司jobs
     */
    public static String getUrlCompanyJobs(Company company) {
        RequestParams params = new RequestParams();
        // company must not be null, because toJson() is called on it directly. The same holds for
        // the object argument of every builder below except getUrlExpEdit.
        params.put(UrlParamKey.KEY_COMPANY, company.toJson());

        return URL_COMPANY_JOBS + "?" + params.convert2url();
    }

    /**
     * 公司
     */
    public static String getUrlCompany(Company company) {
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_COMPANY, company.toJson());

        return URL_COMPANY + "?" + params.convert2url();
    }

    /**
     * 职位
     */
    public static String getUrlJobDetail(Job job) {
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_JOB, job.toJson());

        return URL_JOB_DETAIL + "?" + params.convert2url();
    }

    /**
     * 职位
     */
    public static String getUrlJobDetailWithHomeWrap(HomeItemWrap homeItemWrap) {
        RequestParams params = new RequestParams();
        // Uses the same job-detail base as getUrlJobDetail, but stores the data under
        // KEY_HOME_ITEM_WRAP instead of KEY_JOB.
        params.put(UrlParamKey.KEY_HOME_ITEM_WRAP, homeItemWrap.toJson());

        return URL_JOB_DETAIL + "?" + params.convert2url();
    }

    /**
     * 想要Edit
     */
    public static String getUrlWishCreateView(Wish wish) {
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_WISH, wish.toJson());

        return URL_WISH_CREATE + "?" + params.convert2url();
    }

    /**
     * 想要Detail
     */
    public static String getUrlWishDetailByWish(Wish wish, String countType) {
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_WISH, wish.toJson());
        // Both wish-detail overloads add the count type next to the object, each under its own
        // object key.
        params.put(UrlParamKey.KEY_WISH_COUNT_TYPE, countType);

        return URL_WISH_DETAIL + "?" + params.convert2url();
    }

    /**
     * 想要Detail
     */
    public static String getUrlWishDetailByWish(HomeItemWrap homeItemWrap, String countType) {
        // The overload taking a HomeItemWrap stores it under KEY_HOME_ITEM_WRAP instead of
        // KEY_WISH, while still pointing to the wish detail screen.
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_HOME_ITEM_WRAP, homeItemWrap.toJson());
        params.put(UrlParamKey.KEY_WISH_COUNT_TYPE, countType);

        return URL_WISH_DETAIL + "?" + params.convert2url();
    }

    /**
     * 邀请
     */
    public static String getUrlWithInterView(InterView interView) {
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_INTERVIEW, interView.toJson());

        return URL_INTERVIEW_DETAIL + "?" + params.convert2url();
    }

    /**
     * 图片
     */
    public static String getUrlImages(List<ImageWrap> list, int index) {
        RequestParams params = new RequestParams();
        // The whole list is serialized with the shared JsonUtil instance, and the index is boxed
        // so RequestParams receives an Object.
        params.put(UrlParamKey.KEY_IMAGES, JsonUtil.getInstance().toJson(list));
        params.put(UrlParamKey.KEY_IMAGE_INDEX, Integer.valueOf(index));

        return URL_IMAGES + "?" + params.convert2url();
    }

    /**
     * 图片
     */
    public static String getUrlImages(List<ImageWrap> list, int index, boolean canRemove) {
        RequestParams params = new RequestParams();
        params.put(UrlParamKey.KEY_IMAGES, JsonUtil.getInstance().toJson(list));
        params.put(UrlParamKey.KEY_IMAGE_INDEX, Integer.valueOf(index));
        // Adds the removable flag to the two parameters that the shorter overload already sets.
        params.put(UrlParamKey.KEY_IMAGE_REMOVE, Boolean.valueOf(canRemove));

        return URL_IMAGES + "?" + params.convert2url();
    }

    /**
     * IM会话
     */
    public static String getUrlImConversation(User user) {
        RequestParams params = new RequestParams();

        // getActivityByUrl has no branch for URL_IM_CONVERSATION, so the URL-only start methods
        // resolve this URL to null.
        params.put(UrlParamKey.KEY_USER, user.toJson());

        return URL_IM_CONVERSATION + "?" + params.convert2url();
    }

    /**
     * 用户登录
     */
    public static String getUserLoginUrl(Account account) {
        RequestParams params = new RequestParams();

        // The whole Account is serialized into the query, and the result resolves to
        // UserLoginActivity by its "user_login" prefix.
        params.put(UrlParamKey.KEY_ACCOUNT, account.toJson());

        return URL_USER_LOGIN + "?" + params.convert2url();
    }

    /**
     * 标签编辑
     */
    public static String getUrlTagEdit(Wish wish) {
        RequestParams params = new RequestParams();

        params.put(UrlParamKey.KEY_WISH, wish.toJson());

        return URL_TAG_CREATE + "?" + params.convert2url();
    }

    /**
     * 标签编辑
     */
    public static String getUrlTagEdit(List<String> Tages) {
        RequestParams params = new RequestParams();

        // The list of tags is serialized to a JSON array string under KEY_TAGS. The wish-based
        // overload uses KEY_WISH instead.
        params.put(UrlParamKey.KEY_TAGS, JsonUtil.getInstance().toJson(Tages));

        return URL_TAG_CREATE + "?" + params.convert2url();
    }

    /**
     * Web View By Url
     */
    public static String getUrlWebViewByUrl(String webUrl) {
        RequestParams params = new RequestParams();

        params.put(UrlParamKey.KEY_WEB_URL, webUrl);

        return URL_WEB_VIEW + "?" + params.convert2url();
    }

    /**
     * Web App By Url
     */
    public static String getUrlNativeWebViewByUrl(String webUrl, String title) {
        RequestParams params = new RequestParams();

        // Title and address both go into the query, and the result routes to NativeWebViewActivity
        // by the "web_app" prefix.
        params.put(UrlParamKey.KEY_WEB_URL, webUrl);
        params.put(UrlParamKey.KEY_WEB_TITLE, title);

        return URL_NATIVE_WEB_VIEW + "?" + params.convert2url();
    }

    /**
     * 相册页面
     */
    public static String getUrlAlbumBy(List<ImageContent> list) {
        RequestParams params = new RequestParams();
        // The already-selected images are serialized to JSON under KEY_ALBUM_SELECT. Since "album"
        // also prefixes "album_detail", the longer constant is matched first.
        params.put(UrlParamKey.KEY_ALBUM_SELECT, JsonUtil.getInstance().toJson(list));

        return URL_ALBUM + "?" + params.convert2url();
    }

    /**
     * Query and extra key names shared between the URL builders above and the screens that read
     * them. An inner class can hold these constants because they are compile-time constant
     * strings, and they are read as UrlMap.UrlParamKey.NAME without any instance.
     */
    public class UrlParamKey {
        /**
         * 注册
         */
        public static final String KEY_REGISTER_IN = "register";
        /**
         * 重置密码
         */
        public static final String KEY_RESET_PASSWORD = "reset_password";
        /**
         * 密码
         */
        public static final String KEY_PASSWORD = "password";
        /**
         * 手机号码
         */
        public static final String KEY_MOBILE = "mobile";
        /**
         * 注册时需要传递的编号
         */
        public static final String KEY_REGISTER_SN_NUMBER = "snnumber";

        /**
         * 账号
         */
        public static final String KEY_ACCOUNT = "account";

        /**
         * 用户
         */
        public static final String KEY_USER = "user";

        /**
         * 来自哪一个页面
         */
        public static final String KEY_LAST_OPEN_URL = "last_open_url";

        /**
         * 公司、公司ID
         */
        public static final String KEY_COMPANY = "company";
        public static final String KEY_COMPANY_ID = "company_id";
        /**
         * 简历
         */
        public static final String KEY_EXP = "exp";
        /**
         * getUrlExpEdit writes the serialized UserExp under this key, not under KEY_EXP.
         */
        public static final String KEY_USER_EXP = "user_exp";

        /**
         * 标签
         */
        public static final String KEY_TAGS = "tags";
        /**
         * 简历类型
         */
        public static final String KEY_EXP_TYPE = "exp_type";

        /**
         * 职位、职位ID
         */
        public static final String KEY_JOB = "job";
        public static final String KEY_JOB_ID = "job_id";

        /**
         * 首页条目
         */
        public static final String KEY_HOME_ITEM_WRAP = "home_item_wrap";

        /**
         * 邀请
         */
        public static final String KEY_INTERVIEW = "interview";

        /**
         * 想要
         */
        public static final String KEY_WISH = "wish";

        /**
         * KEY_RADAR
         */
        public static final String KEY_RADAR = "radar";

        /**
         * KEY RESUME
         */
        public static final String KEY_RESUME = "resume";

        /**
         * 面试邀请ID
         */
        public static final String KEY_INTERVIEW_ID = "application_id";

        /**
         * 电话号码
         */
        public static final String KEY_PHONE_NUMBER = "phone_number";

        /**
         * 图片Key
         */
        public static final String KEY_IMAGES = "images";

        /**
         * 图片Index
         */
        public static final String KEY_IMAGE_INDEX = "image_index";

        /**
         * 图片是否可以移除
         */
        public static final String KEY_IMAGE_REMOVE = "image_could_remove";

        /**
         * 是预览模式
         */
        public static final String KEY_IS_RESUME_EDIT_PREVIEW = "KEY_IS_RESUME_EDIT_PREVIEW";
        /**
         *
         * 面试邀请状态
         */
        public static final String KEY_STATE = "state";

        /**
         * WEB_URL
         */
        public static final String KEY_WEB_URL = "web_url";

        /**
         * WEB_TITLE
         */
        public static final String KEY_WEB_TITLE = "web_title";

        /**
         * 相册已选图片
         */
        public static final String KEY_ALBUM_SELECT = "select_images";

        /**
         * 想要 计数
         */
        public static final String KEY_WISH_COUNT_TYPE = "wish_count_type";
    }
}
