/*
 * Builds tag maps for login-flow analytics events and sends every one through sendEvent, which
 * forwards to MetricReporter.reportRt with the same map as both tags and extra. Page-view
 * reporting depends on shared static state. updatePageShownFlags ORs bits into pageShownFlags and
 * sets pageType from the current login page mode. updateLoginPageType sets loginPageType.
 * reportLoginPageViewTime reads all of these and uses lastLoginPageTime to drop repeated start
 * times. The prelogin reports also read pageShownFlags, so their haveShownPage tag reflects
 * whatever pages were recorded before the call.
 */
package com.meituan.passport.exception.babel;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.UserCenter;
import com.meituan.passport.bindphone.BindPhoneOperatorFragment;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.LoginProcessReporter;
import com.meituan.passport.login.fragment.AccountLoginFragment;
import com.meituan.passport.login.fragment.MobileIndexFragment;
import com.meituan.passport.outer.OuterMobileIndexFragment;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.standard.utils.MetricReporter;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.passport.utils.PreloginHornUtils;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static members; nothing here creates an instance, and all shared state lives in public
 * static fields that any caller can read or overwrite.
 */
public final class LoginAnalyticsReporter {
    public static final String LOGIN_TYPE_NOT_SURE = "login.type.not.sure";

    /**
     * Action names for process outcomes, passed as the action argument of sendEvent by the
     * matching report methods below.
     */
    public static final String GETPHONE_PROCESS = "biz_passport_getphone_process";
    public static final String CHOOSE_COUNTRY_CODE = "biz_passport_choose_country_code";
    public static final String PRIVACY_DIALOG = "biz_passport_privacy_dialog";
    public static final String FIRST_IDENTIFY = "biz_passport_first_identify";
    public static final String SECOND_IDENTIFY = "biz_passport_second_identify";
    public static final String OPERATOR_SECONDHAND_PHONENUM = "biz_passport_operator_secondhand_phonenum";
    public static final String UNFREEZE_UNLOCK = "biz_passport_unfreeze_unlock";
    public static final String USER_HAS_RISK_AND_DENY = "biz_passport_user_has_risk_and_deny";
    public static final String GET_OPERATOR_TOKEN = "biz_passport_get_operator_token";

    /**
     * Action names for button clicks and for dialog or message displays; each one has exactly one
     * report method below that sends it.
     */
    public static final String CLOSE_AND_BACK_BTN = "biz_passport_close_and_back_btn";
    public static final String LOGIN_BTN = "biz_passport_login_btn";
    public static final String SWITCH_LOGIN_TYPE_BTN = "biz_passport_switch_login_type_btn";
    public static final String PRIVACY_CHECKBOX_LINK_BTN = "biz_passport_privacy_checkbox_link_btn";
    public static final String EDIT_TEXT_BTN = "biz_passport_edittext_btn";
    public static final String USER_KEY_MSG_SHOW = "biz_passport_user_key_msg_show";
    public static final String RECOMMEND_DIALOG_SHOW = "biz_passport_recommend_dialog_show";
    public static final String RECOMMEND_DIALOG_CLICK = "biz_passport_recommend_dialog_click";
    public static final String RETRY_GET_CODE_DIALOG_SHOW = "biz_passport_retry_get_code_dialog_show";
    public static final String RETRY_GET_CODE_DIALOG_CLICK = "biz_passport_retry_get_code_dialog_click";
    public static final String OAUTH_BIND_PHONE_BTN = "biz_passport_oauth_bind_phone_btn";

    /**
     * Holds the startTime of the last reportLoginPageViewTime call that got past the duplicate
     * check. Because it starts at 0, a call whose startTime is 0 is dropped as a duplicate.
     */
    public static long lastLoginPageTime; //最后一次上报login view time时间

    /**
     * Checked by the PatchProxy.isSupport call at the top of every method. When isSupport returns
     * true, accessDispatch runs in place of the method and the rest of the body is skipped; for
     * methods with a result, the dispatched return value is cast and returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once when the class is loaded, passing a fixed long to Paladin.record.
        Paladin.record(-1701372353237652520L);
    }

    /**
     * Turns the pageShownFlags bitmask into text by testing the first, second and third page bits
     * in that order and appending a piece for each bit that is set. The first-page piece starts
     * with an '&' separator, and the final substring(1) strips the leading character.
     */
    private static String buildShownPageText(int flags) {
        if (PatchProxy.isSupport(new Object[]{flags}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{flags}, null, changeQuickRedirect, true, "");
        }
        // Zero means no page mode has been recorded yet, so no bit tests are made.
        if (flags == 0) {
            return "";
        }
        String result = "";

        // Bits are tested independently, so combined masks add several pieces. For example, flags
        // 5 (binary 101) matches FLAG_PAGE_FIRST (1) and FLAG_PAGE_THIRD (4) but not
        // FLAG_PAGE_SECOND (2).
        if ((FLAG_PAGE_FIRST & flags) != 0) {
            result += "&" + "";
        }
        if ((FLAG_PAGE_SECOND & flags) != 0) {
            result += "";
        }
        if ((flags & FLAG_PAGE_THIRD) != 0) {
            result += "";
        }

        // A result of length 0 or 1 is returned unchanged, and only longer results have their
        // first character removed.
        if (TextUtils.isEmpty(result) || result.length() <= 1) {
            return result;
        }
        return result.substring(1); //移除开头的&
    }

    //=============================预取号指标======================================

    /**
     * 上报预取号耗时
     * @param operatorType
     * @param costTime
     * @param isSuccess
     */
    public static void reportPreloginCostTime(String operatorType, long costTime, boolean isSuccess) {
        // Boolean arguments are boxed as Byte 1 or 0 in the dispatch array, and long and int
        // arguments as Long and Integer; the later methods follow the same packing.
        if (PatchProxy.isSupport(new Object[]{operatorType, new Long(costTime), new Byte(isSuccess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{operatorType, new Long(costTime), new Byte(isSuccess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
            return;
        }
        // Tags: the operator name from OperatorUtil, the success flag as a string, and the text
        // for the pages shown so far. The caller-measured costTime becomes the metric value.
        Map<String, Object> tags = new HashMap<>();
        tags.put("operator", OperatorUtil.getOperatorName(operatorType));
        tags.put("isPreloginSuccessful", String.valueOf(isSuccess));
        tags.put("haveShownPage", LoginAnalyticsReporter.buildShownPageText(LoginAnalyticsReporter.pageShownFlags));
        sendEvent("passportPreloginCostTime", tags, costTime, tags);
    }

    /**
     * Unlike reportPreloginCostTime, the value here is not supplied by the caller; it is the
     * milliseconds elapsed since passport init at the moment of the call.
     */
    public static void reportPreloginSuccessFinishTime(String operatorType) {
        if (PatchProxy.isSupport(new Object[]{operatorType}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{operatorType}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("operator", OperatorUtil.getOperatorName(operatorType));
        tags.put("haveShownPage", LoginAnalyticsReporter.buildShownPageText(LoginAnalyticsReporter.pageShownFlags));
        long costTime = getTimeSincePassportInit();
        sendEvent("passportPreloginSuccessFinishTime", tags, costTime, tags);
    }

    /**
     * Bitmask of login page modes seen so far. This class only ORs bits into it, so bits
     * accumulate across calls for as long as the static field lives.
     */
    public static int pageShownFlags = 0; //已展示过的登录页面标记位
    /**
     * Distinct powers of two (1, 2, 4), so any combination can be held in pageShownFlags and
     * tested with a bitwise AND. They are not final, so assigning overlapping values would change
     * what buildShownPageText reports.
     */
    public static int FLAG_PAGE_FIRST = 1;
    public static int FLAG_PAGE_SECOND = 2;
    public static int FLAG_PAGE_THIRD = 4;

    /**
     * Set by updatePageShownFlags and read by reportLoginPageViewTime, which stops early when it
     * matches the literal compared there.
     */
    public static String pageType = ""; //上报的页面类型
    /**
     * Set by updateLoginPageType and sent unchanged as the loginPageType tag of the page view-time
     * event.
     */
    public static String loginPageType = ""; //真正登陆页面展示的类型

    /**
     * 根据当前登录页面样式更新界面展示情况标记
     */
    public static void updatePageShownFlags() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "");
            return;
        }
        // Modes 0, 1 and any unknown value set FLAG_PAGE_FIRST, mode 2 sets FLAG_PAGE_THIRD, and
        // mode 3 sets FLAG_PAGE_SECOND. The default branch leaves pageType as the previous call
        // left it.
        switch (DeviceTypeUtils.getLoginPageMode()) {
            case 0:
                pageShownFlags = pageShownFlags | FLAG_PAGE_FIRST;
                pageType = "";
                break;
            case 1:
                pageShownFlags = pageShownFlags | FLAG_PAGE_FIRST;
                pageType = "";
                break;
            case 2:
                pageShownFlags = pageShownFlags | FLAG_PAGE_THIRD;
                pageType = "";
                break;
            case 3:
                pageShownFlags = pageShownFlags | FLAG_PAGE_SECOND;
                pageType = "";
                break;
            default:
                pageShownFlags = pageShownFlags | FLAG_PAGE_FIRST;
                break;
        }
    }

    //=================================登陆体验相关指标上报===========================================
    //获取从Passport初始化开始到接下来发送埋点的时刻的时间差，单位：ms
    private static long getTimeSincePassportInit() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Long)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "");
        }
        // Uses the wall clock against the init time stored in the UserCenter singleton. For
        // example, init at 1000 and a call at 1450 gives 450 ms. A clock change between the two
        // readings shifts the result and can make it negative.
        UserCenter userCenter = UserCenter.getInstance(ContextHolder.getContext());
        return System.currentTimeMillis() - userCenter.getPassportInitTime();
    }

    /**
     * Sends time since passport init as the value. The operator comes from the plugin's
     * operatorHook when one is installed; otherwise an empty string is passed to
     * OperatorUtil.getOperatorName.
     */
    public static void reportLoginPageShowTime(boolean isShowOneKeyLoginPage, String sortType) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isShowOneKeyLoginPage ? (byte) 1 : (byte) 0), sortType}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShowOneKeyLoginPage ? (byte) 1 : (byte) 0), sortType}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("operator", OperatorUtil.getOperatorName(
                (PluginManager.getInstance().operatorHook != null) ? PluginManager.getInstance().operatorHook.getOperatorType() : ""));
        // 预取号状态为 64 时视为预取号成功
        tags.put("isPreloginSuccessful", String.valueOf(LoginHelper.getPhoneState() == 64));
        tags.put("isShowOneKeyLoginPage", String.valueOf(isShowOneKeyLoginPage));
        // sortType is stored as given, with no conversion or null check.
        tags.put("sortType" , sortType);
        sendEvent("passportLoginPageShowTime", tags, getTimeSincePassportInit(), tags);
    }

    /**
     * 设置真正展示的登录页面type
     * @param pageType
     */
    public static void updateLoginPageType(int pageType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageType)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageType)}, null, changeQuickRedirect, true, "");
            return;
        }
        if (pageType == LoadingHelper.PASSWORD_LOGIN_PAGE || pageType == LoadingHelper.SMS_LOGIN_PAGE) {
            loginPageType = "短信密码登录页面";
        } else if (pageType == LoadingHelper.ONE_KEY_LOGIN_PAGE) {
            loginPageType = "一键登录页面";
        } else if (pageType == LoadingHelper.SECONDARY_LOGIN_PAGE) {
            loginPageType = "";
        } else {
            loginPageType = "";
        }
    }

    /**
     * 登陆体验视图展示耗时上报
     * @param startTime
     * loading:是否loading，true代表是加载中界面，false代表其他
     */
    public static void reportLoginPageViewTime(long startTime, boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Byte(loading ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Byte(loading ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
            return;
        }

        // One view keeps a single startTime, so repeated callbacks for that view return here. The
        // field is updated before any other check, so a later early return still counts as the
        // last reported time.
        if (lastLoginPageTime == startTime) {
            return;
        }
        lastLoginPageTime = startTime;

        // Must come before the pageType check, because this call is what refreshes pageType from
        // the current page mode.
        updatePageShownFlags();

        // Page modes whose pageType equals this literal emit nothing, but their flag bits were
        // already ORed in by the call above.
        if (TextUtils.equals("", pageType)) {
            return;
        }

        Map<String, Object> statInfo = new HashMap<>();
        statInfo.put("loading", String.valueOf(loading));
        // In recommend mode the pageType tag takes this branch's literal in place of the
        // mode-derived pageType.
        if (RecommendHelper.getInstance().isRecommendMode()) {
            statInfo.put("pageType", "");
        } else {
            statInfo.put("pageType", pageType);
        }
        statInfo.put("loginPageType", loginPageType);
        // The value is the wall-clock gap since startTime. For example, startTime 2000 and now
        // 2350 give 350 ms.
        sendEvent("biz_passport_login_page_view_time", statInfo, System.currentTimeMillis() - startTime, statInfo);
    }

    //================================= 登陆体验场景化指标 ===========================================

    /**
     * 全局页面浏览
     *
     * @param pageType 页面类型
     * @param success 进入页面时是否成功
     */
    public static void reportGlobalPage(String pageType, boolean success) {
        if (PatchProxy.isSupport(new Object[]{pageType, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageType, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
            return;
        }

        Map<String, Object> tags = new HashMap<>();
        tags.put("loginScene", LoginPageTypes.getPageTypeName(pageType));
        tags.put("state", success ? "" : "");
        sendEvent("biz_passport_global_page", tags, 1, tags);
    }

    /**
     * 模块展示
     * Tag:
     * loginType: 具体的登录类型
     * loginPageType: 登录样式
     *
     * @param loginType 进入登录子页面时登录模块类型
     */
    public static void reportModuleShow(String loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType}, null, changeQuickRedirect, true, "");
            return;
        }

        Map<String, Object> tags = new HashMap<>();
        tags.put("loginType", LoadingHelper.getInstance().toLoginType(loginType));
        tags.put("loginPageType", LoginPageTypes.convertPageType(loginType));
        sendEvent("biz_passport_module_show", tags, 1, tags);
    }

    /**
     * 启动登录
     * Tag:
     * loginType: 具体的登录类型
     * loginPageType: 登录样式
     *
     * @param loginType 具体的登录类型
     */
    public static void reportStartLogin(String loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType}, null, changeQuickRedirect, true, "");
            return;
        }

        Map<String, Object> tags = new HashMap<>();
        tags.put("loginType", loginType);
        tags.put("loginPageType", LoginPageTypes.convertPageType(LoadingHelper.getInstance().toLoadingType(loginType)));
        sendEvent("biz_passport_start_login", tags, 1, tags);
    }
    /**
     * 第三方登录
     *
     * @param loginType 具体的登录类型
     */
    public static void reportThirdPartyLogin(String loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType}, null, changeQuickRedirect, true, "");
            return;
        }
        if (TextUtils.equals(loginType, "weixin")) {
            reportModuleShow("weixin");
            reportLoginBtn(loginType,"");
        }else if(TextUtils.equals(loginType, "tencent")){
            reportModuleShow("tencent");
            reportLoginBtn(loginType,"");
        }
    }

    //=========================上报辅助方法========================
    public static final String PLACEHOLDER_B = "";
    public static final String PLACEHOLDER_C = "";
    public static final String PLACEHOLDER_D = "";
    public static final String PLACEHOLDER_E = "";
    public static final String PLACEHOLDER_F = "";
    public static final String PLACEHOLDER_G = "";

    /**
     * 点击获取手机号的结果的埋点，
     * @param success 是否成功
     * @param carrier 运营商
     * @param scene 场景
     * @param keepUse 上报为 isLogin 标记
     */
    public static void reportGetPhoneProcess(boolean success, String carrier, String scene, boolean keepUse) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), carrier, scene, new Byte(keepUse ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), carrier, scene, new Byte(keepUse ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
            return;
        }
        if (PreloginHornUtils.isReportGetPhoneNumDisabled()) {
            return;
        }
        Map<String, Object> ttags = new HashMap<>();
        ttags.put("scene", scene);
        ttags.put("operatorType", carrier);
        ttags.put("isLogin", keepUse ? 1 : 0);

        LoginAnalyticsReporter.sendEvent(GETPHONE_PROCESS, ttags, success ? 1 : 0, ttags);
    }

    /**
     * 上报埋点
     * @param action
     * @param tags
     * @param value
     * @param extra
     */
    public static void sendEvent(String action, Map<String, Object> tags, double value, Map<String, Object> extra) {
        if (PatchProxy.isSupport(new Object[]{action, tags, new Double(value), extra}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, tags, new Double(value), extra}, null, changeQuickRedirect, true, "");
            return;
        }
        MetricReporter.reportRt(action, tags, value, extra, false);
    }

    /**
     * 点击选择国家code页面
     * @param action
     * @param result
     */
    public static void reportChooseCountryCode(String action, int result) {
        if (PatchProxy.isSupport(new Object[]{action, new Integer(result)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, new Integer(result)}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("currentPage", LoadingHelper.getInstance().toLoginType(action));
        tags.put("state", result == 0 ? "" : "选择并成功返回");
        tags.put("loginPageType", LoginPageTypes.convertPageType(action));
        sendEvent(CHOOSE_COUNTRY_CODE, tags, 1, tags);
    }

    /**
     * 隐私协议弹窗 是否同意页面
     * @param status 非0表示点击同意按钮
     * @param section 是否为绑定手机号场景
     */
    public static void reportPrivacyDialog(String action, int status, boolean section) {
        if (PatchProxy.isSupport(new Object[]{action, new Integer(status), new Byte(section ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, new Integer(status), new Byte(section ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginType", LoadingHelper.getInstance().toLoginType(action));
        tags.put("loginPageType", LoginPageTypes.convertPageType(action));
        tags.put("state", status == 0 ? "" : "点击同意按钮");
        tags.put("isBindPhone", section ? "" : "");

        sendEvent(PRIVACY_DIALOG, tags, 1, tags);
    }

    /**
     * 一级身份验证
     * @param status 验证状态
     */
    public static void reportFirstIdentify(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = LoginAnalyticsReporter.buildBaseParams();
        tags.put("state", getStateText(status));
        sendEvent(FIRST_IDENTIFY, tags, 1, tags);
    }

    /**
     * 二级身份验证
     * @param action 模块类型
     * @param status 验证状态
     */
    public static void reportSecondIdentify(String action, int status) {
        if (PatchProxy.isSupport(new Object[]{action, new Integer(status)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, new Integer(status)}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginType", LoadingHelper.getInstance().toLoginType(action));
        tags.put("loginPageType", LoginPageTypes.convertPageType(action));
        tags.put("state", getStateText(status));
        sendEvent(SECOND_IDENTIFY, tags, 1, tags);
    }

    /**
     * 运营商二手手机号的比对结果
     * @param result 比对状态
     * @param errorCode 比对错误码，101159、101320、101285 有对应的描述
     */
    public static void reportOperatorSecondhandPhonenum(String action, String result, int errorCode) {
        if (PatchProxy.isSupport(new Object[]{action, result, new Integer(errorCode)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, result, new Integer(errorCode)}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginType", LoadingHelper.getInstance().toLoginType(action));
        tags.put("loginPageType", LoginPageTypes.convertPageType(action));
        tags.put("state", result);
        tags.put("viewType", getErrorTextByCode(errorCode));

        sendEvent(OPERATOR_SECONDHAND_PHONENUM, tags, 1, tags);
    }

    /**
     * 账户解锁
     * @param errorMsg 状态描述
     * @param errorCode 错误码
     */
    public static void reportUnfreezeUnlock(String errorMsg, int errorCode) {
        if (PatchProxy.isSupport(new Object[]{errorMsg, new Integer(errorCode)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg, new Integer(errorCode)}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = LoginAnalyticsReporter.buildBaseParams();
        tags.put("state", errorMsg);
        tags.put("errorCode", errorCode);
        sendEvent(UNFREEZE_UNLOCK, tags, 1, tags);
    }

    /**
     * 当前用户有风险被拒绝登录时上报
     * @param e 错误原因
     */
    public static void reportRiskAndDeny(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "");
            return;
        }
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // The event is sent only when ApiErrors.isSkippableError returns true for this
            // exception; for every other code the method returns here.
            if (!ApiErrors.isSkippableError(apiException))
                return;
            Map<String, Object> tags = LoginAnalyticsReporter.buildBaseParams();
            tags.put("errorCode", apiException.code);
            sendEvent(USER_HAS_RISK_AND_DENY, tags, 1, tags);
        }
    }

    /**
     * 获取运营商token
     * @param errorMessage 状态信息
     */
    public static void reportGetOperatorToken(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMessage}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = LoginAnalyticsReporter.buildBaseParams();
        tags.put("state", errorMessage);
        sendEvent(GET_OPERATOR_TOKEN, tags, 1, tags);
    }

    /**
     * Returns a new HashMap on each call, so callers can add their own tags without affecting one
     * another. loginType from LoginProcessReporter is sent as is and also converted to a loading
     * type, then to a page style.
     */
    private static Map<String, Object> buildBaseParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Map)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "");
        }
        String loginType = LoginProcessReporter.getLoginType();
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginType", loginType);
        tags.put("loginPageType", LoginPageTypes.convertPageType(LoadingHelper.getInstance().toLoadingType(loginType)));

        return tags;
    }

    /**
     * 默认埋点的关闭和返回按钮
     * @param loginType
     */
    public static void reportDefaultCloseAndBack(String loginType, String currentPage) {
        if (PatchProxy.isSupport(new Object[]{loginType, currentPage}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType, currentPage}, null, changeQuickRedirect, true, "");
            return;
        }
        reportCloseAndBackBtn("-999", loginType, currentPage);
    }

    /**
     * 关闭页面，返回上一个页面
     * @param loginPageType 具体loadingType，为"Loading"时原样上报
     * @param loginType 上报为state
     */
    public static void reportCloseAndBackBtn(String loginPageType, String loginType, String currentPage) {
        if (PatchProxy.isSupport(new Object[]{loginPageType, loginType, currentPage}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginPageType, loginType, currentPage}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        if (TextUtils.equals(loginPageType, "Loading")) {
            tags.put("loginPageType", "Loading");
        } else {
            tags.put("loginPageType", LoginPageTypes.convertPageType(loginPageType));
        }
        tags.put("state", loginType);
        tags.put("currentPage", currentPage);
        sendEvent(CLOSE_AND_BACK_BTN, tags, 1, tags);
    }

    /**
     * 点击登录按钮
     * @param action 登录方式
     * @param result 状态
     */
    public static void reportLoginBtn(String action, String result) {
        if (PatchProxy.isSupport(new Object[]{action, result}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, result}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginType", LoadingHelper.getInstance().toLoginType(action));
        tags.put("loginPageType", LoginPageTypes.convertPageType(action));
        tags.put("state", result);
        sendEvent(LOGIN_BTN, tags, 1, tags);
    }

    /**
     * A password-free type with an operator hook present maps operator type "0", "1" or "2" to a
     * carrier loading type; any other operator type sends nothing. Without a hook, a password-free
     * type also sends nothing. The verification-password type maps to "dynamic", and all other
     * types are ignored.
     */
    public static void reportPasswordFreeSwitch(String loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType}, null, changeQuickRedirect, true, "");
            return;
        }
        if ((TextUtils.equals(loginType, OAuthItem.PASSWORD_FREE.type))
                && (PluginManager.getInstance().operatorHook != null)) {
            String target = PluginManager.getInstance().operatorHook.getOperatorType();
            if (TextUtils.equals(target, "0")) { //电信
                reportSwitchLoginType("china_tele", "");
            } else if (TextUtils.equals(target, "1")) { //移动
                reportSwitchLoginType("china_mobile", "");
            } else if (TextUtils.equals(target, "2")) { //联通
                reportSwitchLoginType("china_unicom", "");
            }
        } else if (TextUtils.equals(loginType, OAuthItem.VERIFICATION_PASSWORD.type)) {
            reportSwitchLoginType("dynamic", "");
        }
    }

    /**
     * 切换登录方式按钮
     * @param sourceLoadingType 源界面loadingType
     * @param className 追加在按钮名后的文本
     */
    public static void reportSwitchLoginType(String sourceLoadingType, String className) {
        if (PatchProxy.isSupport(new Object[]{sourceLoadingType, className}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sourceLoadingType, className}, null, changeQuickRedirect, true, "");
            return;
        }
        String btnName = LoadingHelper.getInstance().toLoginType(sourceLoadingType);
        reportSwitchLoginTypeBtn(sourceLoadingType, btnName + className);
    }

    /**
     * sourceLoadingType only feeds the page-style tag, and btnName is sent as given.
     */
    public static void reportSwitchLoginTypeBtn(String sourceLoadingType, String btnName) {
        if (PatchProxy.isSupport(new Object[]{sourceLoadingType, btnName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sourceLoadingType, btnName}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginPageType", LoginPageTypes.convertPageType(sourceLoadingType));
        tags.put("btnName", btnName);
        sendEvent(SWITCH_LOGIN_TYPE_BTN, tags, 1, tags);
    }

    /**
     * 点击隐私协议链接按钮点击后埋点
     * @param loginPageType
     * @param currentPage
     * @param btnName
     * @param isPrivacyDialog
     */
    public static void reportPrivacyCheckboxLinkBtn(String loginPageType, String currentPage, String btnName, boolean isPrivacyDialog) {
        if (PatchProxy.isSupport(new Object[]{loginPageType, currentPage, btnName, new Byte(isPrivacyDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginPageType, currentPage, btnName, new Byte(isPrivacyDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginPageType", LoginPageTypes.convertPageType(loginPageType));
        tags.put("currentPage", currentPage);
        tags.put("btnName", btnName);
        tags.put("isPrivacyDialog", isPrivacyDialog ? "" : "");
        sendEvent(PRIVACY_CHECKBOX_LINK_BTN, tags, 1, tags);
    }

    /**
     * 按fragment类型取页面类型，其余情况由type转换
     */
    public static String getPageTypeForFragment(String type, Fragment f) {
        if (PatchProxy.isSupport(new Object[]{type, f}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{type, f}, null, changeQuickRedirect, true, "");
        }
        if (f instanceof AccountLoginFragment) {
            return "";
        } else if (f instanceof MobileIndexFragment || f instanceof OuterMobileIndexFragment) {
            return "";
        } else if (f instanceof BindPhoneOperatorFragment) {
            return "";
        }
        return Utils.getPageType(type);
    }

    /**
     * 通过loadingType取登录类型，绑定手机号页面单独处理
     */
    public static String getLoginTypeForFragment(String type, Fragment f) {
        if (PatchProxy.isSupport(new Object[]{type, f}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{type, f}, null, changeQuickRedirect, true, "");
        }
        String loginType = LoadingHelper.getInstance().toLoginType(type);
        if (f instanceof BindPhoneOperatorFragment) {
            return "";
        }
        return loginType;
    }

    /**
     * 输入框相关按钮点击
     * @param loginPageType
     * @param currentPage
     * @param btnName
     * @param isAutoSet
     */
    public static void reportEditTextBtn(String loginPageType, String currentPage, String btnName, boolean isAutoSet) {
        if (PatchProxy.isSupport(new Object[]{loginPageType, currentPage, btnName, new Byte(isAutoSet ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginPageType, currentPage, btnName, new Byte(isAutoSet ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginPageType", LoginPageTypes.convertPageType(loginPageType));
        tags.put("currentPage", currentPage);
        tags.put("btnName", btnName);
        tags.put("isAutoSet", isAutoSet ? "" : "");
        sendEvent(EDIT_TEXT_BTN, tags, 1, tags);
    }

    /**
     * 用户关键提示信息展示
     * @param loginPageType
     * @param currentPage
     * @param msg 提示信息
     */
    public static void reportUserKeyMsgShow(String loginPageType, String currentPage, String msg) {
        if (PatchProxy.isSupport(new Object[]{loginPageType, currentPage, msg}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginPageType, currentPage, msg}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginPageType", LoginPageTypes.convertPageType(loginPageType));
        tags.put("currentPage", currentPage);
        tags.put("keyMsg", msg);
        sendEvent(USER_KEY_MSG_SHOW, tags, 1, tags);
    }

    /**
     * 推荐弹窗展示
     */
    public static void reportRecommendDialogShow(String viewName) {
        if (PatchProxy.isSupport(new Object[]{viewName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewName}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("viewName", viewName);
        sendEvent(RECOMMEND_DIALOG_SHOW, tags, 1, tags);
    }

    /**
     * 推荐弹窗点击
     */
    public static void reportRecommendDialogClick(String viewName, String btnName) {
        if (PatchProxy.isSupport(new Object[]{viewName, btnName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewName, btnName}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("viewName", viewName);
        tags.put("btnName", btnName);
        sendEvent(RECOMMEND_DIALOG_CLICK, tags, 1, tags);
    }

    /**
     * 重新获取验证码弹窗展示
     */
    public static void reportRetryGetCodeDialogShow(String viewName) {
        if (PatchProxy.isSupport(new Object[]{viewName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewName}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("viewName", viewName);
        sendEvent(RETRY_GET_CODE_DIALOG_SHOW, tags, 1, tags);
    }

    /**
     * 重新获取验证码弹窗点击
     */
    public static void reportRetryGetCodeDialogClick(String viewName, String btnName) {
        if (PatchProxy.isSupport(new Object[]{viewName, btnName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewName, btnName}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("viewName", viewName);
        tags.put("btnName", btnName);
        sendEvent(RETRY_GET_CODE_DIALOG_CLICK, tags, 1, tags);
    }

    /**
     * 三方登录绑定手机号页面按钮点击
     */
    public static void reportOauthBindPhoneBtn(String loginPageType, String currentPage, String btnName) {
        if (PatchProxy.isSupport(new Object[]{loginPageType, currentPage, btnName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginPageType, currentPage, btnName}, null, changeQuickRedirect, true, "");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("loginPageType", LoginPageTypes.convertPageType(loginPageType));
        tags.put("currentPage", currentPage);
        tags.put("btnName", btnName);
        sendEvent(OAUTH_BIND_PHONE_BTN, tags, 1, tags);
    }

    /**
     * Checks only the codes 101159, 101320 and 101285; any other code returns the initial value of
     * errorText.
     */
    public static String getErrorTextByCode(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, "");
        }
        String errorText = "";
        if (errorCode == 101159) {
            errorText = "";
        } else if (errorCode == 101320) {
            errorText = "";
        } else if (errorCode == 101285) {
            errorText = "";
        }
        return errorText;
    }

    /**
     * Checks only the statuses -1, 0, 1 and 2; any other status returns the initial value of
     * state.
     */
    private static String getStateText(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Integer(status)}, null, changeQuickRedirect, true, "");
        }
        String state = "";
        if (status == -1) {
            state = "";
        } else if (status == 0) {
            state = "";
        } else if (status == 1) {
            state = "";
        } else if (status == 2) {
            state = "";
        }
        return state;
    }
}
