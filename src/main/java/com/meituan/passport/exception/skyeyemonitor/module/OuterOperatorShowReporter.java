/*
 * Reports whether the one-key login was shown when login is entered from outside, under the
 * outer_operator_show module. Both report methods post a runnable that executes after 5000 ms, so
 * the failure reason and extra fields reflect state at that later moment, not at the call.
 * resolveFailedEvent picks a reason from a shorter priority list than the in-app check and
 * prefixes it with chinamobile_outer_. buildExtra and collectExtra copy the caller's map and add
 * device and config flags.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.os.Handler;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.UserCenter;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.plugins.LoginEntryStyle;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.ABTestUtils;
import com.meituan.passport.utils.CollectionUtils2;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class OuterOperatorShowReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8986785726538611557L);
    }

    public static String getFailedEvent() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OuterOperatorShowReporter.changeQuickRedirect;
        // Without a patch dispatcher, this simply returns resolveFailedEvent().
        return PatchProxy.isSupport(args, null, changeQuickRedirect, true, "13b63d3b476510b0411afd8a386edfe3", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "13b63d3b476510b0411afd8a386edfe3") : resolveFailedEvent();
    }

    public static void reportFailed(Map<String, Object> map) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the runnable later runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The runnable captures the caller's map and copies it only when it runs, so
                // changes made to the map during the 5-second delay appear in the report.
                ExceptionMonitor.reportException(OuterOperatorShowReporter.getBid(), OuterOperatorShowReporter.getModule(), OuterOperatorShowReporter.getFailedEvent(), "\u5916\u6295\u4e0d\u5c55\u793a\u4e00\u952e\u767b\u5f55", OuterOperatorShowReporter.buildExtra(map));
            }
        }, 5000);
    }

    private static String resolveFailedEvent() {
        boolean cellularRestricted = false;
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OuterOperatorShowReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "13b63d3b476510b0411afd8a386edfe3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "13b63d3b476510b0411afd8a386edfe3");
        }
        String reason;
        LoginEntryStyle loginEntryStyle = PluginManager.getInstance().loginEntryStyle;
        // -1000 marks restricted cellular data
        if (LoginHelper.getPhoneState() == -1000) {
            cellularRestricted = true;
        }
        // Example: no entry style, SIM present and phone state -1000 gives
        // chinamobile_outer_cellularRestricted. No SIM gives chinamobile_outer_noSIM whether or
        // not data is restricted.
        if (loginEntryStyle == null) {
            if (!OperatorUtil.hasSimCard(ContextHolder.getContext())) {
                reason = "noSIM";
            } else if (cellularRestricted) {
                reason = "cellularRestricted";
            } else {
                reason = "noCarrier";
            }
        } else if (cellularRestricted) {
            reason = "cellularRestricted";
        } else {
            if (!ABTestUtils.getInstance().isOperatorEnabled(loginEntryStyle)) {
                reason = "switch_close";
            } else if (TextUtils.isEmpty(LoginHelper.getPhoneNumber())) {
                // The reason is whatever state name OperatorUtil reports when no phone number has
                // been obtained.
                reason = OperatorUtil.getCellularStateName();
            } else {
                reason = "unknown";
            }
        }
        return "chinamobile_outer_" + reason;
    }

    public static Map buildExtra(Map map) {
        Object[] args = {map};
        ChangeQuickRedirect changeQuickRedirect = OuterOperatorShowReporter.changeQuickRedirect;
        return PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9f60b4eb8858770655e3c9918e32dfd8", 4611686018427387904L) ? (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9f60b4eb8858770655e3c9918e32dfd8") : collectExtra(map);
    }

    private static Map<String, Object> collectExtra(Map<String, Object> map) {
        Object[] args = {map};
        ChangeQuickRedirect changeQuickRedirect = OuterOperatorShowReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9f60b4eb8858770655e3c9918e32dfd8", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9f60b4eb8858770655e3c9918e32dfd8");
        }
        if (map != null) {
            // Copying leaves the caller's map unchanged, and a null map starts a fresh one, so the
            // result is never null.
            map = new HashMap(map);
        } else {
            map = new HashMap<>();
        }
        map.put("hasPhoneNum", Boolean.valueOf(!TextUtils.isEmpty(LoginHelper.getPhoneNumber())));
        map.put("hasLoginSwitchConfig", Boolean.valueOf(!CollectionUtils2.isEmpty(ABTestUtils.getInstance().loginSwitchConfig)));
        map.put("chinaMobileEnable", Boolean.valueOf(ABTestUtils.getInstance().isSwitchOn("china_mobile_onekey_login")));
        map.put("chinaUnicomEnable", Boolean.valueOf(ABTestUtils.getInstance().isSwitchOn("china_unicom_onekey_login")));
        map.put("chinaTelecomEnable", Boolean.valueOf(ABTestUtils.getInstance().isSwitchOn("china_telecom_onekey_login")));
        map.put("supportOperatorLogin", Boolean.valueOf(LoginHelper.isSupportOperatorLogin()));
        map.put("getPhoneScene", Integer.valueOf(LoginHelper.getPhoneScene()));
        // Whole seconds since passport init, truncated by integer division.
        map.put("showTime", Long.valueOf((System.currentTimeMillis() - UserCenter.getInstance(ContextHolder.getContext()).getPassportInitTime()) / 1000));
        map.put("beginGetPhoneNumTime", Long.valueOf(LoginHelper.getBeginGetPhoneNumTime()));
        LoginEntryStyle loginEntryStyle = PluginManager.getInstance().loginEntryStyle;
        if (loginEntryStyle != null) {
            // phoneOperatorType is added only when an entry style plugin is set.
            map.put("phoneOperatorType", loginEntryStyle.getOperatorType());
        }
        return map;
    }

    public static String getBid() {
        return "biz_passport";
    }

    public static String getModule() {
        return "outer_operator_show";
    }

    public static void reportSuccess(Map<String, Object> map) {
        // As in reportFailed, this needs a thread with a Looper and fires 5000 ms later on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The caller's map is sent as-is under a fixed event name, without the flags
                // collectExtra adds.
                DebugConfig.reportSuccess(OuterOperatorShowReporter.getBid(), OuterOperatorShowReporter.getModule(), "chinamobile_outer_get_mobile_success", map);
            }
        }, 5000);
    }
}
