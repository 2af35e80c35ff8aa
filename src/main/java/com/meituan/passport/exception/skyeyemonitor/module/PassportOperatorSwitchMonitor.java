/*
 * Reports the state of the one-key login switch under the passport_operator_login_switch category.
 * A closed switch goes out as an exception with the phone number and error code. An open switch
 * goes out as a success carrying only the phone number.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.exception.skyeyemonitor.SkyeyeConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class PassportOperatorSwitchMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3552971880364608641L);
    }

    /**
     * 一键登录开关关闭
     * @param phoneNum
     * @param errorCode
     */
    public static void reportSwitchClosed(String phoneNum,int errorCode) {
        // The int is boxed so it fits the Object array handed to PatchProxy.
        Object[] args = {phoneNum, new Integer(errorCode)};
        ChangeQuickRedirect redirect = PassportOperatorSwitchMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b3267a5dd93820a97580f4def14733cb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b3267a5dd93820a97580f4def14733cb");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // A null or empty phone number is stored as the text "null", so the key is always present.
        params.put("phoneNum", TextUtils.isEmpty(phoneNum) ? "null" : phoneNum);
        // The caller's error code is stored as is, with no range check.
        params.put("code",errorCode);
        // Reporting through ExceptionMonitor also writes a metric and a log line, which the open
        // case below does not.
        ExceptionMonitor.reportException(getBizName(), getEventCategory(), "passport_operator_switch_closed", "一键登录开关关闭", params);
    }

    /**
     * 一键登录开关打开
     * @param phoneNum
     */
    public static void reportSwitchOpen(String phoneNum) {
        Object[] args = {phoneNum};
        ChangeQuickRedirect redirect = PassportOperatorSwitchMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bd8dae8359653ac360a15ce065e2a01b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "bd8dae8359653ac360a15ce065e2a01b");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", TextUtils.isEmpty(phoneNum) ? "null" : phoneNum);
        // Only the phone number is sent, since an open switch has no error code.
        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportSuccess(getBizName(), getEventCategory(), "passport_operator_switch_open", params);
    }

    //------------------------------------------------------------公共数据-------------------------------------------------------------------------------------
    private static String getBizName() {
        // Both helpers return fixed keys shared by the two reports.
        return SkyeyeConstants.bizPassport;
    }

    private static String getEventCategory() {
        return SkyeyeConstants.passportOperatorLoginSwitch;
    }
}
