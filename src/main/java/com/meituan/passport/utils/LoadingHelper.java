package com.meituan.passport.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.passport.RecommendUserManager;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows one login flow for the reports: which flow runs, the loading state, values a page
 * saved and the last failure of each login type. Every step of the flow (page shown, button
 * clicked, result, verification, bind phone) is written to the passport trace log with the
 * values the caller gives; page views with a page id also go to Analytics.
 */
public class LoadingHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_PAGE_FLAG = "page_flag";
    /** Login page kinds, as LoginAnalyticsReporter.updateLoginPageType takes them. */
    public static final int PASSWORD_LOGIN_PAGE = 1;
    public static final int SMS_LOGIN_PAGE = 2;
    public static final int ONE_KEY_LOGIN_PAGE = 3;
    public static final int SECONDARY_LOGIN_PAGE = 4;
    public static final int OUTER_OPERATOR_PAGE = 5;
    /** Page names used in the reports. */
    public static final String RECOMMEND_PAGE = "recommend";
    public static final String PAGE_ONE_KEY_LOGIN = "onekey";
    public static final String UNKNOWN = "-999";

    private static final LoadingHelper INSTANCE = new LoadingHelper();

    private final Map<String, Integer> savedValues = new HashMap<>();
    private final Map<String, Integer> lastFailures = new HashMap<>();
    private String flowName;
    private int loadingState = -999;

    public static LoadingHelper getInstance() {
        return INSTANCE;
    }

    public static LoadingHelper a() {
        return INSTANCE;
    }

    private void trace(String step, Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(value);
        }
        LogUtils3.log("LoadingHelper." + step, builder.toString(),
                "flow = " + flowName + ", state = " + loadingState);
    }

    private static String pageName(Object page) {
        return page == null ? "null" : page.getClass().getSimpleName();
    }

    private void fail(String loginType, int code) {
        if (loginType != null) {
            synchronized (lastFailures) {
                lastFailures.put(loginType, code);
            }
        }
    }

    // ---- flow state ----

    public void setFlowName(String flowName) {
        this.flowName = flowName;
        trace("setFlowName", flowName);
    }

    public void saveValue(Context context, String key, int value) {
        synchronized (savedValues) {
            savedValues.put(key, value);
        }
        trace("saveValue", pageName(context), key, value);
    }

    /** The page flag a recommend page saved, "-999" when none. */
    public String getPreferStatus() {
        Integer value;
        synchronized (savedValues) {
            value = savedValues.get(KEY_PAGE_FLAG);
        }
        return value == null ? UNKNOWN : String.valueOf(value);
    }

    public void updateState(Context context, int state) {
        loadingState = state;
        trace("updateState", pageName(context), state);
    }

    public void setLoadingState(Context context, int state, String loginType) {
        loadingState = state;
        if (state != 1) {
            fail(loginType, state);
        }
        trace("setLoadingState", pageName(context), state, loginType);
    }

    public void startLogin(Context context, boolean loading, String name) {
        loadingState = 0;
        trace("startLogin", pageName(context), loading, name);
    }

    public void show(Context context, boolean loading, String name) {
        trace("show", pageName(context), loading, name);
    }

    public void show(Context context, String loginType, int code) {
        fail(loginType, code);
        trace("show", pageName(context), loginType, code);
    }

    public void show(Context context, String loginType, String action, int code) {
        fail(loginType, code);
        trace("show", pageName(context), loginType, action, code);
    }

    public void showLoading(Context context, boolean loading) {
        trace("showLoading", pageName(context), loading);
    }

    public void showLoading(Context context, boolean loading, String name) {
        trace("showLoading", pageName(context), loading, name);
    }

    // ---- names ----

    public String toLoginType(String type) {
        return TextUtils.isEmpty(type) ? UNKNOWN : type;
    }

    public String toLoadingType(String type) {
        return toLoginType(type);
    }

    public String getLoginPage(String type) {
        return toLoginType(type);
    }

    public String getReportTag(String loginTypeName) {
        return toLoginType(loginTypeName);
    }

    /** The report name of a login type code, "-999" for an unknown code. */
    public String getLoginTypeString(int loginType) {
        return RecommendUserManager.getInstance().getLoginTypeName(loginType);
    }

    public String getLoginTypeLabel(int showType) {
        return getLoginTypeString(showType);
    }

    /** The last failure code of the login type, "-999" when it has not failed. */
    public String getLoginFailStatus(String loginTypeName) {
        Integer code;
        synchronized (lastFailures) {
            code = lastFailures.get(loginTypeName);
        }
        return code == null ? UNKNOWN : String.valueOf(code);
    }

    /** The operator type OperatorUtil holds: 0 telecom, 1 mobile, 2 unicom, -1 unknown. */
    public int getOperatorType() {
        try {
            return Integer.parseInt(OperatorUtil.getOperatorType());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The operator's name for a report key (cmcc, ctcc, cucc). */
    public String getDisplayName(String cateKey) {
        if (TextUtils.equals(cateKey, "cmcc")) {
            return "中国移动";
        } else if (TextUtils.equals(cateKey, "ctcc")) {
            return "中国电信";
        } else if (TextUtils.equals(cateKey, "cucc")) {
            return "中国联通";
        }
        return UNKNOWN;
    }

    public String getServiceTip(String operatorName) {
        return TextUtils.isEmpty(operatorName) ? "" : operatorName + "提供认证服务";
    }

    // ---- pages and dialogs ----

    public void reportPageShow(Context context, String page, String type) {
        trace("reportPageShow", pageName(context), page, type);
    }

    public void reportPageShow(Context context, int page, String type) {
        trace("reportPageShow", pageName(context), page, type);
    }

    public void reportPageShow(Context context, String page, int type) {
        reportPageShow(context, page, String.valueOf(type));
    }

    public void reportPageShow(Context context, int page, int type) {
        reportPageShow(context, page, String.valueOf(type));
    }

    public void reportPageShow(Context context, String loginType, String source, int code) {
        trace("reportPageShow", pageName(context), loginType, source, code);
    }

    public void reportPageView(Context context, String page, int source) {
        trace("reportPageView", pageName(context), page, source);
    }

    public void reportPageView(String loginTypeName, String cid) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("login_type", loginTypeName);
        Analytics.reportPageView(this, cid, lab);
    }

    public void reportPageResume(String loginTypeName, String cid) {
        reportPageView(loginTypeName, cid);
    }

    public void recordPopupShow(String catePage, String loginType) {
        trace("recordPopupShow", catePage, loginType);
    }

    public void reportDialogShow(Context context) {
        trace("reportDialogShow", pageName(context));
    }

    public void reportDialogShow(Context context, String loginTypeName, Object node) {
        trace("reportDialogShow", pageName(context), loginTypeName, node);
    }

    public void reportDialogPv(Context context, String loginTypeName) {
        trace("reportDialogPv", pageName(context), loginTypeName);
    }

    public void reportDialogClick(Context context, String button) {
        trace("reportDialogClick", pageName(context), button);
    }

    public void reportDialogClick(Context context, String loginTypeName, String button, Object node) {
        trace("reportDialogClick", pageName(context), loginTypeName, button, node);
    }

    public void reportDialogButton(Context context, String loginTypeName, String button) {
        trace("reportDialogButton", pageName(context), loginTypeName, button);
    }

    /** The recommend page's "no phone" dialog was shown. */
    public void c(Context context) {
        trace("noPhoneDialogShow", pageName(context));
    }

    /** "Log in another account" was chosen in the recommend page's "no phone" dialog. */
    public void d(Context context) {
        trace("noPhoneDialogOtherAccount", pageName(context));
    }

    public void recordExit(Context context, int way) {
        trace("recordExit", pageName(context), way);
    }

    // ---- clicks ----

    public void reportClick(Object page, String cid) {
        trace("reportClick", pageName(page), cid);
    }

    public void reportClick(Context context, String loginTypeName, int button) {
        trace("reportClick", pageName(context), loginTypeName, button);
    }

    public void reportButtonClick(Context context, String loginTypeName, String button) {
        trace("reportButtonClick", pageName(context), loginTypeName, button);
    }

    public void reportBindOtherPhoneClick(Context context, String loginTypeName) {
        trace("reportBindOtherPhoneClick", pageName(context), loginTypeName);
    }

    public void reportGetCodeClick(Context context, String loginTypeName) {
        trace("reportGetCodeClick", pageName(context), loginTypeName);
    }

    public void reportPhoneInput(Context context, Map<String, ?> params) {
        trace("reportPhoneInput", pageName(context), params);
    }

    public void reportCheckClick(Context context, String checked, String name) {
        trace("reportCheckClick", pageName(context), checked, name);
    }

    public void reportTermCheck(Context context, String checked, String operatorName) {
        trace("reportTermCheck", pageName(context), checked, operatorName);
    }

    public void recordCheckboxClick(Context context, String checkboxStatus, String cateKey) {
        trace("recordCheckboxClick", pageName(context), checkboxStatus, cateKey);
    }

    public void reportLoginClick(Context context, boolean checked, String name) {
        trace("reportLoginClick", pageName(context), checked, name);
    }

    public void recordLoginClick(Context context, boolean checked, String cate) {
        trace("recordLoginClick", pageName(context), checked, cate);
    }

    public void reportSwitchAccount(Context context, boolean recommend) {
        trace("reportSwitchAccount", pageName(context), recommend);
    }

    public void deleteEditAction(Context context, String loginTypeName) {
        trace("deleteEditAction", pageName(context), loginTypeName);
    }

    public void logEvent(Object page, String name, String action) {
        trace("logEvent", pageName(page), name, action);
    }

    // ---- login steps and results ----

    public void reportAction(Context context, String loginType, String action) {
        trace("reportAction", pageName(context), loginType, action);
    }

    public void reportLoginAction(Context context, String loginType, String action) {
        trace("reportLoginAction", pageName(context), loginType, action);
    }

    public void recordLogin(Context context, String loginType, String action) {
        trace("recordLogin", pageName(context), loginType, action);
    }

    public void recordResult(Context context, int code, String loginType, String action) {
        if (code != 1) {
            fail(loginType, code);
        }
        trace("recordResult", pageName(context), code, loginType, action);
    }

    public void recordLoginResult(Context context, int code, String loginType, String action) {
        recordResult(context, code, loginType, action);
    }

    public void recordLoginError(Context context, String loginType, String action, int code) {
        fail(loginType, code);
        trace("recordLoginError", pageName(context), loginType, action, code);
    }

    public void reportResult(Context context, int code, String loginType, String action) {
        recordResult(context, code, loginType, action);
    }

    public void reportResult(Context context, String loginType, String action, int code) {
        recordResult(context, code, loginType, action);
    }

    public void reportLoginResult(Context context, int code, String loginType, String action) {
        recordResult(context, code, loginType, action);
    }

    public void reportLoginResult(Context context, String loginType, String action, int code) {
        recordResult(context, code, loginType, action);
    }

    public void reportLoginSuccess(Context context, String page, String loginType) {
        trace("reportLoginSuccess", pageName(context), page, loginType);
    }

    public void reportOperatorLogin(Context context, String page, String loginType, int code) {
        trace("reportOperatorLogin", pageName(context), page, loginType, code);
    }

    public void reportLoginError(Context context) {
        trace("reportLoginError", pageName(context));
    }

    public void reportLoginError(Context context, int code, String loginType, String action) {
        fail(loginType, code);
        trace("reportLoginError", pageName(context), code, loginType, action);
    }

    public void reportFailure(Context context, String loginType, String action, int code) {
        fail(loginType, code);
        trace("reportFailure", pageName(context), loginType, action, code);
    }

    public void reportFailureDetail(Context context, String loginType, String action, int code) {
        trace("reportFailureDetail", pageName(context), loginType, action, code);
    }

    public void notifyLoginStatus(Context context, String operatorName, String action) {
        trace("notifyLoginStatus", pageName(context), operatorName, action);
    }

    public void notifyLoginStatus(Context context, int code, String operatorName, String action) {
        if (code != 1) {
            fail(operatorName, code);
        }
        trace("notifyLoginStatus", pageName(context), code, operatorName, action);
    }

    public void notifyLoginException(Context context, String operatorName, String action, int code) {
        fail(operatorName, code);
        trace("notifyLoginException", pageName(context), operatorName, action, code);
    }

    // ---- verification and bind phone ----

    public void onVerifyRequired(Context context, int code, String source, String scene) {
        trace("onVerifyRequired", pageName(context), code, source, scene);
    }

    public void reportVerifyLaunch(Context context, String source, String scene, int code) {
        trace("reportVerifyLaunch", pageName(context), source, scene, code);
    }

    public void reportVerifyStatus(Context context, String source, String scene, int code) {
        trace("reportVerifyStatus", pageName(context), source, scene, code);
    }

    public void reportErrorCode(Context context, int code, String scene, String source) {
        trace("reportErrorCode", pageName(context), code, scene, source);
    }

    public void reportYodaStatus(Context context, String scene, String source, int code) {
        trace("reportYodaStatus", pageName(context), scene, source, code);
    }

    public void reportFirstVerifyStatus(Context context, String scene, String source, int code) {
        trace("reportFirstVerifyStatus", pageName(context), scene, source, code);
    }

    public void onBindPhoneStart(Context context) {
        trace("onBindPhoneStart", pageName(context));
    }

    public void onBindPhoneSuccess(Context context) {
        trace("onBindPhoneSuccess", pageName(context));
    }
}
