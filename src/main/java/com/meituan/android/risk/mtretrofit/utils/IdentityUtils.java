/*
 * Reads the current user's account token and id, a uuid and a dpid from classes of other
 * libraries, which are located by name and called through ReflectUtils. Public methods given a
 * null context fall back to the application context from ReflectUtils.getSystemContext, either
 * directly or through ReflectUtils.isDianpingApp. getUserAccount picks one of two account sources
 * by package name, and getEpassportUser reads a third. Failures are caught, reported to
 * RiskReporter under a per-source event name with the caller's reportType, and logged. The method
 * then returns whatever it had built: null, a partly filled UserToken or an empty string.
 */
package com.meituan.android.risk.mtretrofit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.bean.UserToken;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;
import com.meituan.android.risk.mtretrofit.monitor.report.RiskReporter;
import com.meituan.android.risk.mtretrofit.strategy.UuidManager;

/**
 * @description: 通过别的工具获取用户信息
 */

public final class IdentityUtils {

    static {
        Paladin.record(1921617908582939027L);
    }

    /**
     * Returns null when no context is available or the chosen source yields no user object. The
     * source depends only on whether the package name equals DIANPING_PACKAGE.
     */
    public static UserToken getUserAccount(Context context, final int reportType) {
        if(context == null) {
            context = ReflectUtils.getSystemContext();
            if(context == null) {
                return null;
            }
        }

        if(ReflectUtils.isDianpingApp(context)) {
            return getDpPassportUser(context, reportType);
        } else {
            return getMtPassportUser(context, reportType);
        }
    }

    private static UserToken getMtPassportUser(final Context context, final int reportType) {
        if(context == null) {
            return null;
        }

        UserToken user = null;
        try {

            // The user center comes from a public static getInstance(Context), and the object
            // returned by its getUser() is then read field by field.
            final Object userCenter =
                    ReflectUtils.invokeStaticMethodWithParams(
                            ReflectUtils.USER_CENTER_CLASS, ReflectUtils.GET_INSTANCE_METHOD,
                            new Class[]{Context.class},
                            new Object[]{context});

            if(userCenter != null) {
                final Object object =
                        ReflectUtils.invokeObjectMethod(
                                ReflectUtils.GET_USER_METHOD, userCenter,
                                new Class[]{},
                                new Object[]{});

                if(object != null) {
                    user = new UserToken();
                    // takeObjectField only sees fields declared on the user object's runtime
                    // class, so a field inherited from a superclass comes back null instead of
                    // failing.
                    Object token =
                            ReflectUtils.takeObjectField(
                                    ReflectUtils.TOKEN_FIELD, object);
                    Object id =
                            ReflectUtils.takeObjectField(
                                    ReflectUtils.ID_FIELD, object);
                    // A token that is not a String throws ClassCastException here, which the catch
                    // below handles. The returned UserToken then has both fields null.
                    user.token = (String) token;
                    // String.valueOf turns a null id into the text "null", so userId is non-null
                    // whenever a user object was found. A numeric id such as 42 becomes "42".
                    user.userId = String.valueOf(id);
                }
            }
        } catch (Exception e) {
            RiskReporter.reportEvent("risk_mt_account_fail", reportType, 0L, 100);
            RiskLogger.logMessage("getMTPassportUser", e.getMessage(), true);
        }

        return user;
    }

    private static UserToken getDpPassportUser(final Context context, final int reportType) {
        if(context == null) {
            return null;
        }

        UserToken user = null;
        try {
            // Here the account service instance itself supplies both values. ACCOUNT_TOKEN_FIELD
            // and USER_IDENTIFIER_FIELD are used as names of no-argument methods, not as fields.
            final Object object =
                    ReflectUtils.invokeStaticMethodWithParams(
                            ReflectUtils.DEFAULT_ACCOUNT_SERVICE_CLASS, ReflectUtils.ACCOUNT_SERVICE_GET_INSTANCE,
                            new Class[]{Context.class},
                            new Object[]{context});
            if(object != null){
                user = new UserToken();
                Object token =
                        ReflectUtils.invokeObjectMethod(
                                ReflectUtils.ACCOUNT_TOKEN_FIELD, object,
                                new Class[]{},
                                new Object[]{});
                Object userIdentifier =
                        ReflectUtils.invokeObjectMethod(
                                ReflectUtils.USER_IDENTIFIER_FIELD, object,
                                new Class[]{},
                                new Object[]{});
                // Unlike the other account path, userId is cast rather than converted: a null
                // result stays null. A non-String userIdentifier throws ClassCastException after
                // token is already set, leaving userId null.
                user.token = (String) token;
                user.userId = (String) userIdentifier;
            }
        } catch (Exception e) {
            RiskReporter.reportEvent("risk_dp_account_fail", reportType, 0L, 100);
            RiskLogger.logMessage("getDPPassportUser", e.getMessage(), true);
        }

        return user;
    }

    public static UserToken getEpassportUser(Context context, final int reportType) {
        if(context == null) {
            context = ReflectUtils.getSystemContext();
            if(context == null) {
                return null;
            }
        }

        UserToken result = null;
        try {
            // The UserToken is created before any lookup, so once the context check passes the
            // result is non-null even when both lookups fail.
            result = new UserToken();
            result.token = (String) ReflectUtils
                    .invokeStaticMethod(ReflectUtils.EPASSPORT_MANAGER_CLASS, ReflectUtils.GET_TOKEN_METHOD);
            Object account = ReflectUtils.invokeStaticMethod(ReflectUtils.EPASSPORT_MANAGER_CLASS, ReflectUtils.GET_ACCOUNT_METHOD);
            // userId is set only when getAccount returns an object. Its getBizAcctId result goes
            // through String.valueOf, so a null id becomes "null".
            if(account != null) {
                result.userId = String.valueOf(ReflectUtils.invokeObjectMethod(ReflectUtils.GET_BIZ_ACCT_ID_METHOD,
                        account, new Class[]{}, new Object[]{}));
            }
        } catch (Exception e) {
            // This failure is reported only when RiskReporter.shouldSample(100) passes, and with 1
            // as the last argument instead of the 100 used by the other paths.
            if(RiskReporter.shouldSample(100)) {
                RiskReporter.reportEvent("risk_ep_account_fail", reportType, 0L, 1);
            }
            RiskLogger.logMessage("getDPPassportUser", e.getMessage(), true);
        }

        return result;
    }

    public static String getUuid(Context context, final int reportType) {
        if(context == null) {
            context = ReflectUtils.getSystemContext();
            if(context == null) {
                return "";
            }
        }

        String uuid = "";

        RiskLogger.logMessage("getUuid", "start", true);
        try {
            // The reflective UuidManager lookup is tried first. The manager's own getUuid is
            // consulted only when that yields null or an empty string.
            uuid = UuidManager.getInstance().getUuidByReflection(context, reportType);

            if (TextUtils.isEmpty(uuid)) {
                uuid = UuidManager.getInstance().getUuid(context);
            }
        } catch (Exception e) {
            RiskReporter.reportEvent("risk_uuid_fail", reportType, 0L, 100);
            uuid = "";
            RiskLogger.logMessage("getUuid", "error " + e.getMessage(), true);
        } catch (Error e) {
            RiskReporter.reportEvent("risk_uuid_fail", reportType, 0L, 100);
            uuid = "";
            RiskLogger.logMessage("getUuid", "error " + e.getMessage(), true);
        }

        RiskLogger.logMessage("getUuid", "end", true);
        return uuid;
    }

    public static String getDpid(Context context, final int reportType) {
        // Outside the DIANPING_PACKAGE app this returns "" without any reflection. isDianpingApp
        // resolves a null context itself.
        if(!ReflectUtils.isDianpingApp(context)) {
            return "";
        }

        String dpid = "";

        try {
            Object object =
                    ReflectUtils.invokeStaticMethod(
                            ReflectUtils.MAPI_CONFIG_CLASS, ReflectUtils.GET_PROVIDER_METHOD);

            // First source: the no-argument dpid() method on the object returned by the static
            // getProvider().
            if (object != null) {
                dpid = (String) ReflectUtils.invokeObjectMethod(
                        ReflectUtils.DPID_FIELD, object, new Class[]{}, new Object[]{});
            }

            // Second source, used only when the first yields null or empty: getDpid() on the
            // instance returned by the no-argument static getInstance of DPID_MANAGER_CLASS.
            if (TextUtils.isEmpty(dpid)) {
                object = ReflectUtils.invokeStaticMethod(
                        ReflectUtils.DPID_MANAGER_CLASS, ReflectUtils.GET_INSTANCE_METHOD);

                if (object != null) {
                    dpid = (String) ReflectUtils.invokeObjectMethod(
                            ReflectUtils.GET_DPID_METHOD, object, new Class[]{}, new Object[]{});
                }
            }
        } catch (Exception e) {
            RiskReporter.reportEvent("risk_dpid_fail", reportType, 0L, 100);
            RiskLogger.logMessage("reflect invokeDpidMethod", "exception = " + e.getMessage(), true);
        }

        return dpid;
    }
}
