/*
 * Reports whether the one-key (carrier number) login was offered for a given login type. If it
 * was, a success event is sent. If not, an exception is sent whose event name encodes the first
 * matching reason. Regular and elder entry points share getFailedEvent and buildExtra.
 * getFailedEvent walks a fixed priority of checks over plugin, SIM, network, A/B switch, phone
 * number, recommend-login, login and UI state, and the first check that matches wins. buildExtra
 * snapshots that same state as flags and attaches them to either event.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.PassportUIConfig;
import com.meituan.passport.RecommendLoginConfig;
import com.meituan.passport.UserCenter;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.login.LoginCache;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.plugins.LoginEntryStyle;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.ABTestUtils;
import com.meituan.passport.utils.CollectionUtils2;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class OneKeyLoginReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5302602840505685424L);
    }

    public static void reportOneKeyShow(LoginRecord.LoginType loginType) {
        Object[] args = {loginType};
        ChangeQuickRedirect changeQuickRedirect = OneKeyLoginReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "69c91a58c126cd5fd11277c85dc370e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "69c91a58c126cd5fd11277c85dc370e1");
            return;
        }
        // When monitoring is disabled, nothing is reported at all.
        if (!LoginHelper.isMonitorEnabled()) {
            return;
        }
        // loginType must be non-null, since uniqueCode() is called on it before any check.
        String uniqueCode = loginType.uniqueCode();
        // A CHINA_MOBILE type counts as one-key shown, as does RECOMMEND with a show type of 300,
        // 400 or 500. Every other type is reported as a failure with a computed reason.
        if (loginType == LoginRecord.LoginType.CHINA_MOBILE || isRecommendOneKey(loginType)) {
            DebugConfig.reportSuccess(getBid(), getModule(), getModule() + "_success", buildExtra(uniqueCode));
            return;
        }
        ExceptionMonitor.reportException(getBid(), getModule(), getFailedEvent(uniqueCode), "\u9ed8\u8ba4\u4e0d\u5c55\u793a\u4e00\u952e\u767b\u5f55", buildExtra(uniqueCode));
    }

    private static boolean isRecommendOneKey(LoginRecord.LoginType loginType) {
        Object[] args = {loginType};
        ChangeQuickRedirect changeQuickRedirect = OneKeyLoginReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "aaaf59d62edf7fd970389440c256b3be", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "aaaf59d62edf7fd970389440c256b3be");
        }
        int recommendShowType = RecommendLoginConfig.getInstance().getRecommendShowType();
        // Example: RECOMMEND with show type 400 gives true. RECOMMEND with 200, or any
        // non-RECOMMEND type, gives false.
        return loginType == LoginRecord.LoginType.RECOMMEND && (recommendShowType == 300 || recommendShowType == 400 || recommendShowType == 500);
    }

    public static void reportElderOneKeyShow(LoginRecord.ElderLoginType elderLoginType) {
        Object[] args = {elderLoginType};
        ChangeQuickRedirect changeQuickRedirect = OneKeyLoginReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f1825d5ae723c6b2c622147c5c987fb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f1825d5ae723c6b2c622147c5c987fb6");
            return;
        }
        if (!LoginHelper.isMonitorEnabled()) {
            return;
        }
        String uniqueCode = elderLoginType.uniqueCode();
        // On the elder path only ELDER_CHINA_MOBILE counts as shown; there is no recommend case
        // here.
        if (elderLoginType == LoginRecord.ElderLoginType.ELDER_CHINA_MOBILE) {
            DebugConfig.reportSuccess(getBid(), getModule(), getModule() + "_success", buildExtra(uniqueCode));
        } else {
            ExceptionMonitor.reportException(getBid(), getModule(), getFailedEvent(uniqueCode), "\u9ed8\u8ba4\u4e0d\u5c55\u793a\u4e00\u952e\u767b\u5f55", buildExtra(uniqueCode));
        }
    }

    private static String getFailedEvent(String uniqueCode) {
        boolean cellularRestricted = false;
        Object[] args = {uniqueCode};
        ChangeQuickRedirect changeQuickRedirect = OneKeyLoginReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5e9b58e9537033e4fea601981aa067ad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5e9b58e9537033e4fea601981aa067ad");
        }
        String reason;
        LoginEntryStyle loginEntryStyle = PluginManager.getInstance().loginEntryStyle;
        // -1000 marks restricted cellular data
        if (LoginHelper.getPhoneState() == -1000) {
            cellularRestricted = true;
        }
        String prefix = getModule() + "_";
        // With no entry style plugin, the reason depends only on SIM presence and cellular
        // restriction, checked in that order. So a missing SIM wins even when data is also
        // restricted.
        if (loginEntryStyle == null) {
            if (!OperatorUtil.hasSimCard(ContextHolder.getContext())) {
                reason = "noSIM";
            } else if (cellularRestricted) {
                reason = "cellularRestricted";
            } else {
                reason = "noCarrier";
            }
        } else if (cellularRestricted) {
            return prefix + "cellularRestricted";
        } else if (!ABTestUtils.getInstance().isOperatorEnabled(loginEntryStyle)) {
            reason = "switchClose";
        } else if (TextUtils.isEmpty(LoginHelper.getPhoneNumber())) {
            // The reason here is whatever state name OperatorUtil reports, so this branch can
            // produce event names outside the fixed set below.
            reason = OperatorUtil.getCellularStateName();
        } else if (DeviceTypeUtils.getRecommendLoginState() == 0 && !isRecommendOneKey(LoginRecord.LoginType.from(uniqueCode))) {
            reason = "recommendLogin";
        } else if (UserCenter.getInstance(ContextHolder.getContext()).isLogin()) {
            reason = "didLogin";
        } else if (TextUtils.equals(LoginCache.getInstance().loginSource, "operator_login_dialog_to_other")) {
            reason = "fromPopUpView";
        } else if (PassportUIConfig.getDisplayPriority() != 0) {
            reason = "hasDisplayPriority";
        } else {
            reason = "unknown";
        }
        // Example: style present, data not restricted, switch on, phone number present, recommend
        // state nonzero and the user logged in gives couldOneKeyModule_didLogin.
        return prefix + reason;
    }

    private static Map<String, Object> buildExtra(String uniqueCode) {
        Object[] args = {uniqueCode};
        ChangeQuickRedirect changeQuickRedirect = OneKeyLoginReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "31851f5789166d89b1b3c7f852cdab6d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "31851f5789166d89b1b3c7f852cdab6d");
        }
        Map<String, Object> extra = new HashMap<>();
        // A null or empty code is stored as "", so the loginType key is always present.
        if (TextUtils.isEmpty(uniqueCode)) {
            uniqueCode = "";
        }
        extra.put("loginType", uniqueCode);
        extra.put("hasPhoneNum", !TextUtils.isEmpty(LoginHelper.getPhoneNumber()));
        extra.put("hasLoginSwitchConfig", !CollectionUtils2.isEmpty(ABTestUtils.getInstance().loginSwitchConfig));
        extra.put("chinaMobileEnable", Boolean.valueOf(ABTestUtils.getInstance().isSwitchOn("china_mobile_onekey_login")));
        extra.put("chinaUnicomEnable", Boolean.valueOf(ABTestUtils.getInstance().isSwitchOn("china_unicom_onekey_login")));
        extra.put("chinaTelecomEnable", Boolean.valueOf(ABTestUtils.getInstance().isSwitchOn("china_telecom_onekey_login")));
        extra.put("supportOperatorLogin", Boolean.valueOf(LoginHelper.isSupportOperatorLogin()));
        extra.put("getPhoneScene", Integer.valueOf(LoginHelper.getPhoneScene()));
        // Whole seconds since passport init, truncated by integer division: 12500 ms gives 12.
        extra.put("showTime", Long.valueOf((System.currentTimeMillis() - UserCenter.getInstance(ContextHolder.getContext()).getPassportInitTime()) / 1000));
        extra.put("beginGetPhoneNumTime", Long.valueOf(LoginHelper.getBeginGetPhoneNumTime()));
        LoginEntryStyle loginEntryStyle = PluginManager.getInstance().loginEntryStyle;
        // phoneOperatorType is added only when an entry style plugin is set; otherwise the key is
        // absent.
        if (loginEntryStyle != null) {
            extra.put("phoneOperatorType", loginEntryStyle.getOperatorType());
        }
        return extra;
    }

    private static String getBid() {
        return "biz_passport";
    }

    private static String getModule() {
        return "couldOneKeyModule";
    }
}
