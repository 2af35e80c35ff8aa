/*
 * Gathers identity values for risk-control headers. A login token and user id are packed into a
 * RiskHeaderPair, with the token in value and the id in name, from one of three login sources,
 * alongside the device ids uuid and dpid. All login and dpid lookups go through ReflectionUtil, so
 * the libraries behind them are found by name at runtime. getPassportUser picks between two
 * account sources by the app's package name. Failures are caught, logged through MapiLog and
 * reported to RiskMonitorReport tagged with riskPoint, so callers get null, a partly filled pair
 * or an empty string instead of an exception.
 */
package com.meituan.android.risk.mapi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.bean.RiskHeaderPair;
import com.meituan.android.risk.mapi.monitor.log.MapiLog;
import com.meituan.android.risk.mapi.monitor.report.RiskMonitorReport;
import com.meituan.android.risk.mapi.strategy.UuidManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 风控身份校验header包装
 */
public final class RiskIdentity {
    /**
     * Plays the same PatchProxy redirect role as in ReflectionUtil and is checked first in every
     * method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4881961165999252154L);
    }

    /**
     * passport外部依赖获取
     */
    public static RiskHeaderPair getPassportUser(Context context, int riskPoint) {
        Object[] args = {context, new Integer(riskPoint)};
        ChangeQuickRedirect patchRedirect = RiskIdentity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "0c7bdd81c9a583f3dcad380c40bc2845",
                4611686018427387904L)) {
            return (RiskHeaderPair) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "0c7bdd81c9a583f3dcad380c40bc2845");
        }
        if (context == null) {
            context = ReflectionUtil.getAppContext();
            if (context == null) {
                return null;
            }
        }
        // By this point a null context has been replaced by the application context, so neither
        // private getter receives null from this path.
        if (ReflectionUtil.isDianpingApp(context)) {
            return getDPPassportUser(context, riskPoint);
        } else {
            return getMTPassportUser(context, riskPoint);
        }
    }

    /**
     * MT passport反射获取Token、UserId
     */
    private static RiskHeaderPair getMTPassportUser(Context context, int riskPoint) {
        Object[] args = {context, new Integer(riskPoint)};
        ChangeQuickRedirect patchRedirect = RiskIdentity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "d227d4b66f438e7d1f0c1172e1b151ad",
                4611686018427387904L)) {
            return (RiskHeaderPair) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "d227d4b66f438e7d1f0c1172e1b151ad");
        }
        if (context == null) {
            return null;
        }
        RiskHeaderPair userInfo = null;
        try {
            // ReflectionUtil swallows reflection failures, so the catch below mainly sees a
            // ClassCastException from the String cast of token.
            Object mtAccount = ReflectionUtil.invokeStaticMethodWithParam(ReflectionUtil.USER_CENTER_CLASS, ReflectionUtil.USER_CENTER_GET_INSTANCE,
                    new Class[]{Context.class}, new Object[]{context});
            if (mtAccount != null) {
                Object user = ReflectionUtil.invokeObjectMethod(ReflectionUtil.METHOD_GET_USER, mtAccount, new Class[]{}, new Object[]{});
                if (user != null) {
                    userInfo = new RiskHeaderPair();
                    Object token = ReflectionUtil.takeObjectField(ReflectionUtil.USER_TOKEN_FIELD, user);
                    Object userId = ReflectionUtil.takeObjectField(ReflectionUtil.FIELD_ID, user);
                    userInfo.value = (String) token;
                    // String.valueOf on a null id gives the text "null", so a user without a
                    // readable id field yields name "null"; a numeric id 42 becomes "42".
                    userInfo.name = String.valueOf(userId);
                    return userInfo;
                }
            }
        } catch (Exception e) {
            // Because userInfo is assigned before the cast, a failing cast still returns that
            // pair, with value and name left null.
            RiskMonitorReport.reportEvent("risk_mt_account_fail", riskPoint, 0L, 100);
            MapiLog.logMessage("getMTPassportUser", e.getMessage(), true);
        }
        return userInfo;
    }

    /**
     * 大众点评 passport获取Token、UserId
     */
    private static RiskHeaderPair getDPPassportUser(Context context, int riskPoint) {
        Object[] args = {context, new Integer(riskPoint)};
        ChangeQuickRedirect patchRedirect = RiskIdentity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "f2eecf33138302413e70a2600636fa57",
                4611686018427387904L)) {
            return (RiskHeaderPair) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "f2eecf33138302413e70a2600636fa57");
        }
        if (context == null) {
            return null;
        }
        RiskHeaderPair userInfo = null;
        try {
            Object accountUserService = ReflectionUtil.invokeStaticMethodWithParam(ReflectionUtil.DEFAULT_ACCOUNT_SERVICE_CLASS, ReflectionUtil.ACCOUNT_SERVICE_GET_INSTANCE,
                    new Class[]{Context.class}, new Object[]{context});
            if (accountUserService != null) {
                userInfo = new RiskHeaderPair();
                Object token = ReflectionUtil.invokeObjectMethod(ReflectionUtil.ACCOUNT_TOKEN_FIELD, accountUserService, new Class[]{}, new Object[]{});
                Object dpUserId = ReflectionUtil.invokeObjectMethod(ReflectionUtil.FIELD_USER_IDENTIFIER, accountUserService, new Class[]{}, new Object[]{});
                // Both results are cast, not converted: a non-String user identifier throws
                // ClassCastException, and the pair created above, with value already set, is
                // returned after the catch.
                userInfo.value = (String) token;
                userInfo.name = (String) dpUserId;
                return userInfo;
            }
        } catch (Exception e) {
            RiskMonitorReport.reportEvent("risk_dp_account_fail", riskPoint, 0L, 100);
            MapiLog.logMessage("getDPPassportUser", e.getMessage(), true);
        }
        return userInfo;
    }

    /**
     * 第三方工具统一登录服务 passport获取Token、UserId
     */
    public static RiskHeaderPair getEPassportUser(Context context, int riskPoint) {
        Object[] args = {context, new Integer(riskPoint)};
        ChangeQuickRedirect patchRedirect = RiskIdentity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "e7916992dc8769a63f9285e2b0ee1811",
                4611686018427387904L)) {
            return (RiskHeaderPair) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "e7916992dc8769a63f9285e2b0ee1811");
        }
        if (context == null && ReflectionUtil.getAppContext() == null) {
            return null;
        }
        RiskHeaderPair userInfo = null;
        try {
            userInfo = new RiskHeaderPair();
            // Token
            Object token = ReflectionUtil.invokeStaticMethod(ReflectionUtil.EPASSPORT_SDK_MANAGER_CLASS, ReflectionUtil.METHOD_GET_TOKEN);
            // Token and account both come from static no-argument methods on EPassportSdkManager;
            // if that class is absent, invokeStaticMethod logs and returns null, so value stays
            // null and no exception reaches the catch.
            userInfo.value = (String) token;
            // UserId
            Object accountObj = ReflectionUtil.invokeStaticMethod(ReflectionUtil.EPASSPORT_SDK_MANAGER_CLASS, ReflectionUtil.METHOD_GET_ACCOUNT);
            if (accountObj != null) {
                // Without an account, name stays null; with an account whose getBizAcctId returns
                // null, String.valueOf gives the text "null".
                userInfo.name = String.valueOf(ReflectionUtil.invokeObjectMethod(ReflectionUtil.METHOD_GET_BIZ_ACCT_ID, accountObj, new Class[]{}, new Object[]{}));
            }
        } catch (Exception e) {
            // 无集成统一登录那边记录下异常
            if (RiskMonitorReport.shouldSample(100)) {
                RiskMonitorReport.reportEvent("risk_ep_account_fail", riskPoint, 0L, 1);
            }
            MapiLog.logMessage("getDPPassportUser", e.getMessage(), true);
        }
        return userInfo;
    }

    /**
     * 美团获取Uuid
     *
     * @param context   上下文
     * @param riskPoint 风险打点：接入方
     * @return uuid
     */
    public static String getUuid(Context context, int riskPoint) {
        Object[] args = {context, new Integer(riskPoint)};
        ChangeQuickRedirect patchRedirect = RiskIdentity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "44b09d426ead1005886e9c7333994310",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "44b09d426ead1005886e9c7333994310");
        }
        if (context == null) {
            context = ReflectionUtil.getAppContext();
            if (context == null) {
                // Returns "" rather than null when no context can be found, the same value used on
                // failure.
                return "";
            }
        }

        String uuid = "";
        MapiLog.logMessage("getUuid", "start", true);
        try {
            // The synchronous UuidManager lookup goes first; an empty or null result falls back to
            // getUuid(context).
            uuid = UuidManager.getInstance().getSyncUuid(context, riskPoint);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UuidManager.getInstance().getUuid(context);
            }
        } catch (Exception e) {
            RiskMonitorReport.reportEvent("risk_uuid_fail", riskPoint, 0L, 100);
            uuid = "";
            MapiLog.logMessage("getUuid", "error " + e.getMessage(), true);
        } catch (Error error) {
            RiskMonitorReport.reportEvent("risk_uuid_fail", riskPoint, 0L, 100);
            uuid = "";
            MapiLog.logMessage("getUuid", "error " + error.getMessage(), true);
        }

        MapiLog.logMessage("getUuid", "end", true);
        return uuid;
    }

    /**
     * 点评获取Dpid, 同步
     *
     * @param context   上下文
     * @param riskPoint 风险打点：接入方
     * @return dpid
     */
    public static String getDpid(Context context, int riskPoint) {
        Object[] args = {context, new Integer(riskPoint)};
        ChangeQuickRedirect patchRedirect = RiskIdentity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "06dfd54c617ff23d24648c629da23222",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "06dfd54c617ff23d24648c629da23222");
        }
        if (!ReflectionUtil.isDianpingApp(context)) {
            return "";
        }
        String dpid = "";
        try {
            Object mapiServiceConfigProvider = ReflectionUtil.invokeStaticMethod(ReflectionUtil.MAPI_SERVICE_CONFIG_CLASS, ReflectionUtil.METHOD_GET_PROVIDER);
            if (mapiServiceConfigProvider != null) {
                Object value = ReflectionUtil.invokeObjectMethod(ReflectionUtil.FIELD_DPID, mapiServiceConfigProvider, new Class[]{}, new Object[]{});
                dpid = (String) value;
            }

            // 方法二
            if (TextUtils.isEmpty(dpid)) {
                Object dpidManagerInstance = ReflectionUtil.invokeStaticMethod(ReflectionUtil.DP_ID_MANAGER_CLASS, ReflectionUtil.METHOD_GET_INSTANCE);
                if (dpidManagerInstance != null) {
                    Object value = ReflectionUtil.invokeObjectMethod(ReflectionUtil.METHOD_GET_DPID, dpidManagerInstance, new Class[]{}, new Object[]{});
                    dpid = (String) value;
                }
            }
        } catch (Exception e) {
            // A non-String result throws ClassCastException at its cast and dpid keeps its prior
            // value; when the throw comes from the first source, the fallback is skipped.
            RiskMonitorReport.reportEvent("risk_dpid_fail", riskPoint, 0L, 100);
            MapiLog.logMessage("reflect invokeDpidMethod", "exception = " + e.getMessage(), true);
        }
        return dpid;
    }

}
