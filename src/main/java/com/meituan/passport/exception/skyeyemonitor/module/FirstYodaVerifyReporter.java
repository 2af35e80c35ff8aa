/*
 * Builds and sends monitoring events for a first verification step during login, keyed by a login
 * type string and a bound flag. Both report methods use the biz name "biz_passport" and the event
 * name "first_yoda_verify". Success goes to DebugConfig.report as sub-event
 * "first_yoda_verify_success", while failure goes to ExceptionMonitor.reportException with a
 * sub-event the caller supplies, plus code and message. buildReportParams shapes the shared
 * payload, using isThirdPartyType to choose between a third-party layout and a plain "from" entry.
 * isVerifyRequired is a separate pure decision on the same inputs.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;

public final class FirstYodaVerifyReporter {
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3980759243659658193L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "first_yoda_verify";
    }

    private static HashMap<String, Object> buildReportParams(String type, boolean bindFlag) {
        // The boolean is boxed as a Byte 1 or 0 so it fits the Object[] handed to PatchProxy. When
        // a patch is active for this method, its result replaces the body below.
        Object[] args = {type, new Byte(bindFlag ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d0db9b03acb018b067c8caad3372a9f3",
                4611686018427387904L)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d0db9b03acb018b067c8caad3372a9f3");
        }
        HashMap<String, Object> params = new HashMap<>();
        // A third-party type gives "thirdType" plus a "from" chosen by the bind flag: type
        // "weixin" with bindFlag false gives {thirdType=weixin, from=oauth_login_unbinded}. Any
        // other type, null included, gives only {from=type}.
        if (isThirdPartyType(type)) {
            params.put("thirdType", type);//腾讯 微信
            params.put("from", !bindFlag ? "oauth_login_unbinded" : "oauth_login_binded");
        } else {
            params.put("from", type);
        }
        return params;
    }

    private static boolean isThirdPartyType(String type) {
        Object[] args = {type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e4f992af5fd34db85c18fcc2d74e0826",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e4f992af5fd34db85c18fcc2d74e0826");
        }
        // TextUtils.equals treats null against a non-null string as unequal, so a null type is
        // never third-party. The match is case-sensitive, so "WeiXin" falls to the plain branch.
        return TextUtils.equals(type, "tencent") || TextUtils.equals(type, "weixin") ||
                TextUtils.equals(type, "wx_bridge") || TextUtils.equals(type, "qq_bridge");
    }


    public static boolean isVerifyRequired(String type, boolean bindFlag) {
        Object[] args = {type, new Byte(bindFlag ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8a47925b56aab376bed7a251b362ba43",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "8a47925b56aab376bed7a251b362ba43");
        }
        // "dynamic" never requires verification, whatever the flag. Every other type, null
        // included, returns bindFlag unchanged.
        if ((TextUtils.equals(type, "dynamic"))) {
            return false;
        } else {
            return bindFlag;
        }
    }

    public static void reportFirstYodaSuccess(String type, boolean bindFlag) {
        Object[] args = {type, new Byte(bindFlag ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fd4f06b06397ef4693fab71a3ae34d82",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fd4f06b06397ef4693fab71a3ae34d82");
            return;
        }
        DebugConfig.report(getBizName(), getEventName(), getEventName() + "_success", buildReportParams(type, bindFlag));
    }

    public static void reportFirstYodaFailure(int code, String messages, String type, boolean bindFlag, String eventName) {
        Object[] args = {new Integer(code), messages, type, new Byte(bindFlag ? (byte) 1 : (byte) 0), eventName};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "86623dc6fea4ff2f3f01f6dd8612cde9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "86623dc6fea4ff2f3f01f6dd8612cde9");
            return;
        }
        HashMap<String, Object> params = buildReportParams(type, bindFlag);
        // The failure keys sit beside the shared ones built above. eventName is passed through
        // unchanged as the sub-event, so callers decide how failures are split.
        params.put("code", code);
        params.put("message", messages);
        ExceptionMonitor.reportException(getBizName(), getEventName(), eventName, "一次验证调用 Yoda 验证失败", params);
    }
}
