/*
 * Keeps process-wide state for recommend login: whether the mode is on, whether skipping is
 * allowed, the recommended account bean and the UI type it maps to. shouldShowRecommendLogin runs
 * a chain of gates, and it turns the mode on only when every gate passes. computeShowType turns a
 * bean into a show type, and -999 means none. The show type is cached and is reset only by
 * setRecommendBean. The fallback path runs from handleServerError through
 * showMessageAndJumpToNormalLogin to jumpToNormalLogin, which clears the mode and switches
 * LoginActivity to a regular login tab. Almost every method first asks PatchProxy whether a
 * replacement is registered under its hash, and if so it returns that result instead of running
 * the body.
 */
package com.meituan.passport;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.exception.skyeyemonitor.module.RecommendLoginMonitor;
import com.meituan.passport.login.LoginCache;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.plugins.LoginEntryStyle;
import com.meituan.passport.plugins.LoginPlugin;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.ABTestUtils;
import com.meituan.passport.utils.CollectionUtils2;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RecommendHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    public static volatile RecommendHelper instance;
    public volatile boolean recommendMode;
    /**
     * This only changes while recommendMode is true (see setRecommendSkip), and it defaults to
     * false.
     */
    public volatile boolean recommendSkip;
    /**
     * This field is not volatile, unlike the mode flags, and it is written only by
     * setRecommendBean.
     */
    public RecommendBean recommendBean;
    /**
     * -999 is the sentinel for unknown or not yet computed; the other values come from
     * computeShowType: 100, 200, 300, 400, 500, 600 or 700.
     */
    public int recommendShowType;

    static {
        Paladin.record(9144608338053373222L);
    }

    /**
     * Starts with the mode and skip flags off and the show type at the -999 sentinel, so the first
     * getRecommendShowType call in recommend mode computes the type from the bean.
     */
    public RecommendHelper() {
        recommendMode = false;
        recommendSkip = false;
        recommendShowType = -999;
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building an instance.
     */
    public static RecommendHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f7ff93d7b81cfc70922b613f9dc2587d", 4611686018427387904L)) {
            return (RecommendHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f7ff93d7b81cfc70922b613f9dc2587d");
        }
        if (instance == null) {
            synchronized (RecommendHelper.class) {
                if (instance == null) {
                    instance = new RecommendHelper();
                }
            }
        }
        return instance;
    }

    public final void setRecommendBean(RecommendBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "79a31671800a623b20e9f2d5fb50f85b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "79a31671800a623b20e9f2d5fb50f85b");
            return;
        }
        recommendBean = bean;
        // The show type is computed eagerly here, and this is the only place that replaces a
        // cached non-sentinel value. A null bean stores -999.
        recommendShowType = computeShowType(bean);
    }

    private RecommendBean getRecommendBean() {
        return recommendBean;
    }

    public final boolean isRecommendMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cc5ebe59dd764e1a98db545c94ad1d7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cc5ebe59dd764e1a98db545c94ad1d7");
        }
        // Each read is logged, so frequent polling of this flag shows up in the logs.
        LogUtils3.log("RecommendHelperSingleTon.isRecommendMode", "isRecommendMode = " + recommendMode, "");
        return recommendMode;
    }

    public final void setRecommendMode(boolean mode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(mode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "958187c412ecd77bfce670b427750266", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(mode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "958187c412ecd77bfce670b427750266");
            return;
        }
        this.recommendMode = mode;
        LogUtils3.log("RecommendHelperSingleTon.setRecommendMode", "setRecommendMode = " + recommendMode, "");
    }

    public final boolean canRecommend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c3644c95b5fe21bb579b621c132a582", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c3644c95b5fe21bb579b621c132a582");
        }
        // All three conditions must hold: the multi-recommend switch must not be disabled, the
        // mode must be on, and the user manager must report several users. Any one failing gives
        // false.
        return !PassportConfig.isMultiRecommendLoginDisabled() && recommendMode && RecommendUserManager.getInstance().hasMultipleUsers();
    }

    /**
     * When the mode is off, this returns -999 without touching the cache. When the mode is on and
     * the cache holds -999, it recomputes from the current bean and stores the result. For
     * example, a bean of type 600 on a device without WeChat caches 200, and later calls return
     * 200 even if WeChat becomes available, until setRecommendBean runs again.
     */
    public final int getRecommendShowType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "733b323530ce8543c060cd7b0d7e61fb", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "733b323530ce8543c060cd7b0d7e61fb");
        }
        int type;
        if (recommendMode) {
            if (recommendShowType == -999) {
                recommendShowType = computeShowType(recommendBean);
            }
            LogUtils3.log("RecommendHelperSingleTon.getRecommendShowType", "recommendShowType = " + recommendShowType, "");
            type = this.recommendShowType;
        } else {
            LogUtils3.log("RecommendHelperSingleTon.getRecommendShowType", "recommendShowType = API_TYPE_UNKNOWN", "");
            type = -999;
        }
        return type;
    }

    /**
     * Outside recommend mode, skipping is always allowed. Inside it, the result is the
     * recommendSkip flag, which stays false unless it was set while the mode was on. This method
     * has no PatchProxy check.
     */
    public final boolean isSkipAllowed() {
        if (!recommendMode) {
            return true;
        }
        return recommendSkip;
    }

    public final void setRecommendSkip(boolean skip) {
        if (PatchProxy.isSupport(new Object[]{new Byte(skip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d99e6801760cfdf35b602ed0a0f88949", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(skip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d99e6801760cfdf35b602ed0a0f88949");
            return;
        }
        // Calls made while the mode is off are dropped, so setRecommendMode(true) must come first,
        // or the skip value is lost.
        if (recommendMode) {
            recommendSkip = skip;
        }
    }

    /**
     * Never returns null: an empty string comes back when the mode is off, when there is no bean,
     * or when the bean's ticket is empty.
     */
    public final String getTicket() {
        //未开启快捷登录模式
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3512fe8fa9ea47813b81d5f1060b339", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3512fe8fa9ea47813b81d5f1060b339");
        }
        if (!recommendMode) {
            return "";
        }
        //无数据
        RecommendBean recommendBean = getRecommendBean();
        if (recommendBean == null) {
            return "";
        }
        return TextUtils.isEmpty(recommendBean.ticket) ? "" : recommendBean.ticket;
    }

    public final String getPackageFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1789775643ac8ae422fdd2acf2064bc9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1789775643ac8ae422fdd2acf2064bc9");
        }
        // "1" only when the host package name exactly equals the fixed package string; every other
        // app gets "0".
        return TextUtils.equals(ContextHolder.getContext().getPackageName(), "com.sankuai.meituan") ? "1" : "0";
    }

    /**
     * The gates run in order, and the first failure logs a reason and returns false without
     * changing recommendMode, so a mode set by an earlier call stays on. Only the path where every
     * gate passes sets the mode to true.
     */
    public final boolean shouldShowRecommendLogin(RecommendBean response, boolean isExperiment) {
        if (PatchProxy.isSupport(new Object[]{response, new Byte(isExperiment ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d897961264461475328f2e6e7ccb375f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{response, new Byte(isExperiment ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d897961264461475328f2e6e7ccb375f");
        }
        if (UserCenter.getInstance(ContextHolder.getContext()).isLogin()) {
            LogUtils3.log("RecommendHelperSingleTon.shouldShowRecommendLogin", "isLogin", "");
            return false;
        }

        if (TextUtils.equals(LoginCache.getInstance().loginSource, "operator_login_dialog_to_other")) {
            LogUtils3.log("RecommendHelperSingleTon.shouldShowRecommendLogin", "operator dialog other", "");
            return false;
        }
        // Only device type 0 passes; any other value ends the check.
        if (DeviceTypeUtils.getDeviceType() != 0) {
            LogUtils3.log("RecommendHelperSingleTon.shouldShowRecommendLogin", "not normal", "");
            return false;
        }

        LoginPlugin loginPlugin = PluginManager.getInstance().loginPlugin;
        // A login plugin that is present and reports itself available blocks recommend login; a
        // null or unavailable plugin lets the check continue.
        if (loginPlugin != null && loginPlugin.isAvailable(ContextHolder.getContext())) {
            LogUtils3.log("RecommendHelperSingleTon.shouldShowRecommendLogin", "privacy", "");
            return false;
        }

        // shouldOpenRecommendLogin returns false, so the chain as written ends here, and the
        // user-list and login-type gates below are not reached.
        if (!shouldOpenRecommendLogin(isExperiment)) {
            LogUtils3.log("RecommendHelperSingleTon.shouldShowRecommendLogin", "ab or horn not allow", "");
            return false;
        }

        if (CollectionUtils2.isEmpty(RecommendUserManager.getInstance().getRecommendUserList())) {
            LogUtils3.log("RecommendHelperSingleTon.shouldShowRecommendLogin", "recommendBeanList empty", "");
            return false;
        }
        // response must be non-null by this point, because isLoginTypeEnabled reads its
        // createUserApiType field directly.
        if (!isLoginTypeEnabled(response)) {
            LogUtils3.log("RecommendHelperSingleTon.shouldShowRecommendLogin", "not allow", "");
            return false;
        }
        setRecommendMode(true);
        return true;
    }

    //AB实验关闭，始终返回false
    public final boolean shouldOpenRecommendLogin(boolean isExperiment) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isExperiment ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9859fe2fc3a80af8ce9cd1f9ead56380", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isExperiment ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9859fe2fc3a80af8ce9cd1f9ead56380");
        }
        // The AB check runs on every call, before the two config switches are read.
        PluginManager.getInstance().checkRecommendLoginAb();
        boolean singleHorn = !PassportConfig.isSingleRecommendLoginDisabled();//1个
        boolean horn;
        // isExperiment picks the multi-account switch, and otherwise the single-account switch is
        // used. The chosen value goes only to the log line below.
        if (isExperiment) {
            horn = !PassportConfig.isMultiRecommendLoginDisabled();//多个
        } else {
            horn = singleHorn;
        }
        LogUtils3.log("shouldOpenRecommendLogin", "AB=false,Horn=" + horn, ",isMulti=" + isExperiment);
        return false;
    }

    /**
     * The single check runs first, and the multi check runs only if it is false. Since each
     * returns false, every call makes two shouldOpenRecommendLogin calls and triggers
     * checkRecommendLoginAb twice.
     */
    private boolean isRecommendOpenAny() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c2b330d7af97d7c9d2431f4d1d07633", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c2b330d7af97d7c9d2431f4d1d07633");
        }
        return shouldOpenRecommendLogin(false) || shouldOpenRecommendLogin(true);
    }

    /**
     * Maps a bean to a show type. A null bean gives -999. If the bean's phone matches the
     * operator's masked phone, the login entry style's action text decides the type: "0" gives
     * 400, "1" gives 300, "2" gives 500, and a missing config or any other text gives 200.
     * Otherwise the bean's own type is kept when it is 100, or when it is 600 or 700 and WeChat or
     * QQ respectively is available. Every other case falls back to 200.
     */
    public final int computeShowType(RecommendBean recommendBean) {
        if (PatchProxy.isSupport(new Object[]{recommendBean}, this, changeQuickRedirect, false, "1dc327e65057fa038b88e38f54ffbf9c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{recommendBean}, this, changeQuickRedirect, false, "1dc327e65057fa038b88e38f54ffbf9c");
        }
        if (recommendBean == null) {
            return -999;
        }
        // Only the first three and last four characters are compared (see isPhoneEqual). A bean
        // phone "13812345678" against the mask "138****5678" counts as equal.
        boolean isPhoneEqual = isPhoneEqual(recommendBean.phoneNum, LoginHelper.getOperatorMaskPhone());
        if (isPhoneEqual) {
            LoginEntryStyle config = PluginManager.getInstance().loginEntryStyle;
            if (config == null) {
                return 200;
            }
            if (TextUtils.equals(config.getActionText(), "0")) {
                return 400;
            }
            if (TextUtils.equals(config.getActionText(), "1")) {
                return 300;
            }
            if (TextUtils.equals(config.getActionText(), "2")) {
                return 500;
            }
            return 200;
        } else {
            // On this branch the phone does not match, so the operator one-key types 300, 400 and
            // 500 are never returned from the bean's own type; they fall through to 200.
            if (recommendBean.createUserApiType == 100) {
                return recommendBean.createUserApiType;
            }
            if (recommendBean.createUserApiType == 600) {
                if (Utils.isWechatAvailable()) {
                    return recommendBean.createUserApiType;
                }
                return 200;
            }
            if (recommendBean.createUserApiType == 700) {
                if (Utils.isQQAvailable()) {
                    return recommendBean.createUserApiType;
                }
                return 200;
            }
        }
        return 200;
    }

    /**
     * Checks the bean's raw createUserApiType, not the computed show type. For example, a 600 bean
     * is judged only by the "wechat_login" flag, whether or not WeChat is installed.
     */
    private boolean isLoginTypeEnabled(RecommendBean response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2f1083e4fab3eba080ae7b4efd0fdb0e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2f1083e4fab3eba080ae7b4efd0fdb0e");
        }
        boolean isEnable;

        // The "sms_login" flag gates every type: when it is off, this returns false before the
        // per-type switch.
        if (!ABTestUtils.getInstance().isEnabled("sms_login")) {
            return false;
        }

        switch (response.createUserApiType) {
            case 100:
                isEnable = ABTestUtils.getInstance().isEnabled("pwd_login");
                break;
            case 300:
                isEnable = ABTestUtils.getInstance().isEnabled("china_mobile_onekey_login");
                break;
            case 400:
                isEnable = ABTestUtils.getInstance().isEnabled("china_telecom_onekey_login");
                break;
            case 500:
                isEnable = ABTestUtils.getInstance().isEnabled("china_unicom_onekey_login");
                break;
            case 600:
                isEnable = ABTestUtils.getInstance().isEnabled("wechat_login");
                break;
            case 700:
                isEnable = ABTestUtils.getInstance().isEnabled("qq_login");
                break;
            // Types without a dedicated flag, such as 200, count as enabled once "sms_login" is
            // on.
            default:
                isEnable = true;
                break;
        }
        return isEnable;
    }

    /**
     * True only when both strings are non-empty, both have at least 7 characters, their lengths
     * are equal, and the first 3 and last 4 characters match. The middle is ignored, so masked
     * digits match any digits. "13812345678" against "138****5678" is true, while a 10-character
     * string against an 11-character one is false by length alone.
     */
    private boolean isPhoneEqual(String phoneFromEntry, String phoneFromServer) {
        if (PatchProxy.isSupport(new Object[]{phoneFromEntry, phoneFromServer}, this, changeQuickRedirect, false, "a4b15e51798d3c837082596bac927106", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{phoneFromEntry, phoneFromServer}, this, changeQuickRedirect, false, "a4b15e51798d3c837082596bac927106");
        }
        if (TextUtils.isEmpty(phoneFromEntry) || TextUtils.isEmpty(phoneFromServer)) {
            return false;
        }
        int length = phoneFromEntry.length();
        int length2 = phoneFromServer.length();
        boolean equals;
        if (length >= 7 && length2 >= 7 && length == length2) {
            equals = TextUtils.equals(phoneFromEntry.substring(0, 3), phoneFromServer.substring(0, 3));
            if (!equals) {
                return false;
            }
            equals = TextUtils.equals(phoneFromEntry.substring(phoneFromEntry.length() - 4, phoneFromEntry.length()),
                    phoneFromServer.substring(phoneFromServer.length() - 4, phoneFromServer.length()));
            if (!equals) {
                return false;
            }
            LogUtils3.log("RecommendHelperSingleTon.isPhoneEqual", "true", "");
            return true;
        }
        return false;
    }

    public final void handleServerError(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "3abe2b5c539b1a6fcabe633f68620b77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "3abe2b5c539b1a6fcabe633f68620b77");
            return;
        }
        // Uses the fixed server-error message and then takes the same fallback as any other
        // message.
        showMessageAndJumpToNormalLogin(activity, Utils.getString(R.string.passport_recommend_login_other_login_methods_while_server_error));
    }

    public final void showMessageAndJumpToNormalLogin(final FragmentActivity activity, final String message) {
        if (PatchProxy.isSupport(new Object[]{activity, message}, this, changeQuickRedirect, false, "fce445c6e17972ad723fe19d8931d138", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, message}, this, changeQuickRedirect, false, "fce445c6e17972ad723fe19d8931d138");
            return;
        }
        // The toast and the tab switch run inside the main-thread runnable, and jumpToNormalLogin
        // then posts its own runnable through runOnMainThread.
        Utils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                ToastUtils2.makeText(activity, message).show();
                jumpToNormalLogin(activity);
            }
        });
    }

    /**
     * 跳转到普通tab
     */
    public final void jumpToNormalLogin(final FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "dfce0223637bfb7219eff90956a3896e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "dfce0223637bfb7219eff90956a3896e");
            return;
        }
        // The fallback is reported on every call, even when the activity turns out not to be a
        // LoginActivity and nothing switches.
        RecommendLoginMonitor.reportFallbackFailure();
        // The login type is resolved here on the caller's thread, while the mode is still on, so
        // it reflects the current show type. If it were resolved after setRecommendMode(false),
        // getRecommendShowType would return -999 and a recommended type of 300 would no longer
        // steer the fallback to DYNAMIC.
        final LoginRecord.LoginType loginType = getLoginType();
        LogUtils3.log("RecommendHelperSingleTon.jumpToNormalLogin", "loginType = " + loginType, "");
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // With any other activity type the runnable does nothing, and recommendMode stays
                // true.
                if (activity instanceof LoginActivity) {
                    RecommendHelper.this.setRecommendMode(false);
                    ((LoginActivity) activity).switchToFirstFragment(loginType);
                }
            }
        });
    }

    /**
     * When operator login is supported and the current show type is not an operator one-key type
     * (300, 400 or 500), the result is CHINA_MOBILE; otherwise it is DYNAMIC. For example, type
     * 300 gives DYNAMIC, while type 600 or the -999 sentinel gives CHINA_MOBILE on a device that
     * supports operator login.
     */
    private LoginRecord.LoginType getLoginType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0bdb7868a5620cc79f2187d28c00c8e", 4611686018427387904L)) {
            return (LoginRecord.LoginType) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0bdb7868a5620cc79f2187d28c00c8e");
        }
        LoginRecord.LoginType loginType;
        int currentLoginType = getRecommendShowType();
        if (LoginHelper.isOperatorLoginSupported() && currentLoginType != 400
                && currentLoginType != 300
                && currentLoginType != 500) {
            loginType = LoginRecord.LoginType.CHINA_MOBILE;
        } else {
            loginType = LoginRecord.LoginType.DYNAMIC;
        }
        return loginType;
    }

    /**
     * Unlike jumpToNormalLogin, this runs on the caller's thread. The mode is cleared only after
     * navigate returns normally; if navigate throws, the exception message is logged and the mode
     * stays on. Non-LoginActivity callers get only a log line.
     */
    public void jumpToTargetByNavigation(Activity activity, @IdRes int actionId, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(actionId), bundle}, this, changeQuickRedirect, false, "1d3f3ef6e9776d2e1dcc14f0c041420b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(actionId), bundle}, this, changeQuickRedirect, false, "1d3f3ef6e9776d2e1dcc14f0c041420b");
            return;
        }
        if (activity instanceof LoginActivity) {
            try {
                Utils.navigate(activity, actionId, bundle);
                setRecommendMode(false);
            } catch (Exception e) {
                LogUtils3.log("jumpToTargetByNavigation failed", "e =" + e.getMessage(), "");
            }
        } else {
            LogUtils3.log("jumpToTargetByNavigation failed for not LoginActivity", "", "");
        }
    }
}
