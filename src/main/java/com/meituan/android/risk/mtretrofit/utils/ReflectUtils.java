/*
 * Reflection helpers that find classes, methods and fields by name and return null instead of
 * throwing. Each helper checks its arguments, catches any Exception from lookup or invocation,
 * logs it through RiskLogger with the member name, and yields null. A null result can therefore
 * mean either a failure or a genuine null return value. The string constants name the classes,
 * methods and fields that IdentityUtils reaches this way. isDianpingApp compares the package name,
 * and getSystemContext supplies the application context used when callers pass none.
 */
package com.meituan.android.risk.mtretrofit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtils {

    static {
        Paladin.record(6797398465018548640L);
    }

    /**
     * isDianpingApp compares the context's package name against this exact value, and every
     * identity lookup that branches on the app uses that check.
     */
    public static final String DIANPING_PACKAGE = "com.dianping.v1";
    public static final String GET_INSTANCE_METHOD = "getInstance";

    //反射获取uuid 相关类和方法名
    public static final String UUID_CLASS = "com.meituan.uuid.GetUUID";
    public static final String UUID_LISTENER_CLASS = "com.meituan.uuid.UUIDListener";
    public static final String GET_SYNC_UUID_METHOD = "getSyncUUID";

    //反射获取dpid 相关类和方法名
    public static final String MAPI_CONFIG_CLASS = "com.dianping.dataservice.mapi.MApiServiceConfig";
    public static final String GET_PROVIDER_METHOD = "getProvider";
    public static final String DPID_FIELD = "dpid";
    public static final String DPID_MANAGER_CLASS = "com.dianping.app.DpIdManager";
    public static final String GET_DPID_METHOD = "getDpid";

    //反射获取 MT Token 相关类和方法名
    public static final String USER_CENTER_CLASS = "com.meituan.passport.UserCenter";
    public static final String USER_CENTER_GET_INSTANCE = "getInstance";
    public static final String GET_USER_METHOD = "getUser";
    public static final String TOKEN_FIELD = "token";
    public static final String ID_FIELD = "id";

    //反射获取点评 Token 相关类和方法名
    public static final String DEFAULT_ACCOUNT_SERVICE_CLASS = "com.dianping.accountservice.impl.DefaultAccountService";
    public static final String ACCOUNT_SERVICE_GET_INSTANCE = "getInstance";
    public static final String ACCOUNT_TOKEN_FIELD = "token";
    public static final String USER_IDENTIFIER_FIELD = "userIdentifier";

    //反射获取EP Token 相关类和方法名
    public static final String EPASSPORT_MANAGER_CLASS = "com.meituan.epassport.base.EPassportSdkManager";
    public static final String GET_ACCOUNT_METHOD = "getAccount";
    public static final String GET_TOKEN_METHOD = "getToken";
    public static final String GET_BIZ_ACCT_ID_METHOD = "getBizAcctId";

    /**
     * Calls an instance method located by findDeclaredMethod, so methods declared on the runtime
     * class or any of its superclasses are candidates. Parameter types must match the declared
     * ones exactly. paramTypes and paramValues must have equal length, using empty arrays for a
     * no-argument call; otherwise null is returned without logging.
     */
    public static Object invokeObjectMethod(final String methodName,
                               final Object object,
                               final Class[] paramTypes,
                               final Object[] paramValues) {
        if(object == null || TextUtils.isEmpty(methodName) || paramTypes == null || paramValues == null ||
                paramTypes.length != paramValues.length) {
            return null;
        }

        Object result = null;

        String methodInfo = "methodName = " + methodName;

        try {
            final Method method = findDeclaredMethod(object, methodName, paramTypes);

            if(method != null) {
                result = method.invoke(object, paramValues);
            }
        } catch (Exception e) {
            RiskLogger.logMessage("invokeObjectMethod", methodInfo + ", exception = " + e.toString(), true);
        }

        return result;
    }

    /**
     * Reads a field declared on the object's runtime class itself. Inherited fields are not
     * searched, so they end in NoSuchFieldException, a log line and null. setAccessible lets
     * private fields be read.
     */
    public static Object takeObjectField(final String memberName, final Object object) {
        if(object == null || TextUtils.isEmpty(memberName)) {
            return null;
        }

        Object result = null;

        String methodInfo = "memberName = " + memberName;

        try {
            Field field = object.getClass().getDeclaredField(memberName);

            if(field != null) {
                field.setAccessible(true);
                result = field.get(object);
            }
        } catch (Exception e) {
            RiskLogger.logMessage("takeObjectField", methodInfo + ", exception = " + e.toString(), true);
        }

        return result;
    }

    /**
     * Only public no-argument static methods are found, because getMethod searches public members.
     * The class must be loadable through Class.forName from this class's loader.
     */
    public static Object invokeStaticMethod(final String className, final String methodName) {
        if(TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return null;
        }

        Object result = null;

        String methodInfo = className + "." + methodName;

        try {
            Class cls = Class.forName(className);

            if(cls != null) {
                Method method = cls.getMethod(methodName);

                if(method != null) {
                    // For a static method, Method.invoke ignores the receiver, so the Class object
                    // passed here has no effect.
                    result = method.invoke(cls);
                }
            }
        } catch (Exception e) {
            RiskLogger.logMessage("invokeStaticMethod", methodInfo + ", exception = " + e.toString(), true);
        }

        return result;
    }

    /**
     * Works like invokeStaticMethod but with parameters. getMethod needs the exact declared
     * parameter types, so getInstance(Context) is found with Context.class but not with a subclass
     * of Context.
     */
    public static Object invokeStaticMethodWithParams(final String className, final String methodName,
                                                      final Class[] paramTypes,
                                                      final Object[] paramValues) {
        if(TextUtils.isEmpty(className)
                || TextUtils.isEmpty(methodName)
                || paramTypes == null
                || paramValues == null
                || paramTypes.length != paramValues.length) {
            return null;
        }

        Object result = null;

        String methodInfo = className + "." + methodName;

        try {
            Class cls = Class.forName(className);

            if(cls != null) {
                Method method = cls.getMethod(methodName, paramTypes);

                if(method != null) {
                    result = method.invoke(cls, paramValues);
                }
            }
        } catch (Exception e) {
            RiskLogger.logMessage("invokeStaticMethodWithParam", methodInfo + ", exception = " + e.toString(), true);
        }

        return result;
    }

    /**
     * Walks from the runtime class up toward Object and returns the first getDeclaredMethod match,
     * so a subclass override wins over the superclass version. Example: for an object of class B
     * extending A, where only A declares getUser(), the lookup on B throws NoSuchMethodException,
     * which is swallowed, and A's method is returned. Methods declared only on Object, or only as
     * interface defaults, are never found.
     */
    private static Method findDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        if (object == null || TextUtils.isEmpty(methodName)) {
            return null;
        }

        Class clazz = object.getClass();
        while (clazz != Object.class) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) { // not declared here, try the superclass
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * With a null context, the application's package name is compared instead.
     */
    public static boolean isDianpingApp(Context context) {
        // With no context available at all the answer is false, so callers treat that case as not
        // being the DIANPING_PACKAGE app.
        if(context == null) {
            context = getSystemContext();
            if(context == null) {
                return false;
            }
        }

        // Only an exact, case-sensitive match of the package name counts.
        if (DIANPING_PACKAGE.equals(context.getPackageName())) {
            return true;
        }

        return false;
    }

    /**
     * Reaches ActivityThread.currentActivityThread().getApplication() by reflection. It returns
     * null on any failure, including when there is no current ActivityThread: the resulting
     * NullPointerException is caught.
     */
    public static Context getSystemContext() {
        Context context = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so the class passed as receiver is ignored.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(activityThreadClass);
            context = (Context) activityThread.getClass().getMethod("getApplication").invoke(activityThread);
        } catch (Exception ignore) { // do nothing.
        }
        return context;
    }
}
