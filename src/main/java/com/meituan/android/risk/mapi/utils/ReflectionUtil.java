/*
 * Wraps Java reflection so other code can load classes by name, call static or instance methods
 * and read fields without compile-time dependencies. Every lookup or call failure becomes a null
 * result that is logged through MapiLog. The string constants name the classes, methods and fields
 * that RiskIdentity reaches through these helpers. Each method first asks PatchProxy whether to
 * dispatch elsewhere and otherwise runs its own body. getAppContext finds the Application through
 * ActivityThread, and isDianpingApp falls back to it when given no Context.
 */
package com.meituan.android.risk.mapi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.monitor.log.MapiLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射工具
 */
public final class ReflectionUtil {
    /**
     * Shared redirect handed to PatchProxy at the top of every method; when PatchProxy.isSupport
     * answers true, the method returns PatchProxy.accessDispatch's result and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5697344526505864700L);
    }

    /**
     * Compared with getPackageName() in isDianpingApp using exact, case-sensitive equals.
     */
    public static final String DIANPING_PACKAGE = "com.dianping.v1";

    // Uuid
    public static final String UUID_CLASS = "com.meituan.uuid.GetUUID";
    public static final String UUID_LISTENER_CLASS = "com.meituan.uuid.UUIDListener";
    public static final String METHOD_GET_SYNC_UUID = "getSyncUUID";
    public static final String METHOD_GET_INSTANCE = "getInstance";

    // Dpid
    public static final String MAPI_SERVICE_CONFIG_CLASS = "com.dianping.dataservice.mapi.MApiServiceConfig";
    public static final String METHOD_GET_PROVIDER = "getProvider";
    /**
     * Despite the FIELD_ prefix, RiskIdentity.getDpid passes this to invokeObjectMethod, so it is
     * looked up as a no-argument method, not read as a field.
     */
    public static final String FIELD_DPID = "dpid";
    public static final String DP_ID_MANAGER_CLASS = "com.dianping.app.DpIdManager";
    public static final String METHOD_GET_DPID = "getDpid";

    public static final String USER_CENTER_CLASS = "com.meituan.passport.UserCenter";
    public static final String USER_CENTER_GET_INSTANCE = "getInstance";
    public static final String METHOD_GET_USER = "getUser";
    /**
     * Read with takeObjectField, so it must be declared on the user object's own class, not on a
     * superclass.
     */
    public static final String USER_TOKEN_FIELD = "token";
    // 美团UserId
    public static final String FIELD_ID = "id";

    public static final String DEFAULT_ACCOUNT_SERVICE_CLASS = "com.dianping.accountservice.impl.DefaultAccountService";
    public static final String ACCOUNT_SERVICE_GET_INSTANCE = "getInstance";
    /**
     * Like FIELD_USER_IDENTIFIER below, getDPPassportUser passes this to invokeObjectMethod, so it
     * names a no-argument method.
     */
    public static final String ACCOUNT_TOKEN_FIELD = "token";
    public static final String FIELD_USER_IDENTIFIER = "userIdentifier";

    // 第三方工具统一登录服务
    public static final String EPASSPORT_SDK_MANAGER_CLASS = "com.meituan.epassport.base.EPassportSdkManager";
    public static final String METHOD_GET_ACCOUNT = "getAccount";
    public static final String METHOD_GET_TOKEN = "getToken";
    public static final String METHOD_GET_BIZ_ACCT_ID = "getBizAcctId";

    /**
     * Calls a method on classObject located by findDeclaredMethod, which searches the runtime
     * class and its superclasses below Object. Null comes back for bad arguments, a missing or
     * inaccessible method, any thrown exception, or a method that itself returns null or is void,
     * so callers cannot tell these cases apart.
     */
    public static Object invokeObjectMethod(String methodName, Object classObject, Class[] argTypes, Object[] argValues) {
        Object[] args = {methodName, classObject, argTypes, argValues};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "7afb40fbcfe9f643772efc2f9e01a3f1",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "7afb40fbcfe9f643772efc2f9e01a3f1");
        }
        // Both arrays must be non-null and equal in length; a no-argument call passes two empty
        // arrays, as RiskIdentity does, because null for either one returns null at once.
        if (classObject == null || TextUtils.isEmpty(methodName)
                || argTypes == null || argValues == null || argTypes.length != argValues.length) {
            return null;
        }

        try {
            Method method = findDeclaredMethod(classObject, methodName, argTypes);
            return method != null ? method.invoke(classObject, argValues) : null;
        } catch (Exception e) {
            // An exception thrown inside the target arrives wrapped in InvocationTargetException,
            // so the logged text names the wrapper.
            MapiLog.logMessage("invokeObjectMethod", "methodName = " + methodName + ", exception = " + e.toString(), true);
            return null;
        }
    }

    /**
     * Reads a field declared directly on classObject's runtime class; inherited fields are not
     * searched. setAccessible(true) lets private fields be read, and a missing field makes
     * getDeclaredField throw NoSuchFieldException, which the catch logs before returning null.
     */
    public static Object takeObjectField(String name, Object classObject) {
        Object[] args = {name, classObject};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "733fc346fee250e6dbb6a984414096bb",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "733fc346fee250e6dbb6a984414096bb");
        }
        if (classObject == null || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            Field field = classObject.getClass().getDeclaredField(name);
            if (field != null) {
                field.setAccessible(true);
                return field.get(classObject);
            }
            return null;
        } catch (Exception e) {
            MapiLog.logMessage("takeObjectField", "memberName = " + name + ", exception = " + e.toString(), true);
            return null;
        }
    }

    /**
     * Loads className and calls its public no-argument method through getMethod, which also finds
     * inherited public methods. The Class passed to invoke is ignored for a static method; if the
     * method is an instance method, invoke throws, and the catch logs it and returns null.
     */
    public static Object invokeStaticMethod(String className, String methodName) {
        Object[] args = {className, methodName};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "d8c8119f6794a94dc4779798d5c3a414",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "d8c8119f6794a94dc4779798d5c3a414");
        }
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return null;
        }
        try {
            Class theClass = Class.forName(className);
            if (theClass != null) {
                Method uuidMethod = theClass.getMethod(methodName);
                if (uuidMethod != null) {
                    return uuidMethod.invoke(theClass);
                }
            }
        } catch (Exception e) {
            MapiLog.logMessage("invokeStaticMethod", className + "." + methodName + ", exception = " + e.toString(), true);
        }
        return null;
    }

    /**
     * Like invokeStaticMethod but with parameters. argTypes must match the declared types exactly,
     * since getMethod does no widening or boxing, so an int parameter needs int.class, not
     * Integer.class. For example, RiskIdentity passes {Context.class} with {context} to reach
     * getInstance(Context).
     */
    public static Object invokeStaticMethodWithParam(String className, String methodName, Class[] argTypes, Object[] argValues) {
        Object[] args = {className, methodName, argTypes, argValues};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "2dc19bce870fc6c3e8728d90dafcd35a",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "2dc19bce870fc6c3e8728d90dafcd35a");
        }
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)
                || argTypes == null || argValues == null || argTypes.length != argValues.length) {
            return null;
        }
        try {
            Class theClass = Class.forName(className);
            if (theClass != null) {
                Method uuidMethod = theClass.getMethod(methodName, argTypes);
                if (uuidMethod != null) {
                    return uuidMethod.invoke(theClass, argValues);
                }
            }
        } catch (Exception e) {
            MapiLog.logMessage("invokeStaticMethodWithParam", className + "." + methodName + ", exception = " + e.toString(), true);
        }
        return null;
    }

    /**
     * Returns the first method with this exact signature declared on the runtime class or on a
     * superclass, walking upward; a lookup miss at one level is swallowed so the walk continues.
     */
    private static Method findDeclaredMethod(Object classObject, String methodName, Class<?>... parameterTypes) {
        Object[] args = {classObject, methodName, parameterTypes};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "a1d7c76fb4167e798cea76bbbe4711c3",
                4611686018427387904L)) {
            return (Method) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "a1d7c76fb4167e798cea76bbbe4711c3");
        }
        if (classObject == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        // walk up the class hierarchy until the method is found
        for (Class searchType = classObject.getClass(); searchType != Object.class;
             searchType = searchType.getSuperclass()) {
            try {
                return searchType.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }

    /**
     * A null context is replaced by getAppContext(); when that also fails the answer is false
     * rather than an exception.
     */
    public static boolean isDianpingApp(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "87d69fcd7c1f5e73e7db3fe8650213dd",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "87d69fcd7c1f5e73e7db3fe8650213dd")).booleanValue();
        }
        if (context == null) {
            context = getAppContext();
            if (context == null) {
                return false;
            }
        }
        return DIANPING_PACKAGE.equals(context.getPackageName());
    }

    /**
     * Uses reflection on android.app.ActivityThread for the current thread object and returns its
     * getApplication result. Any failure returns null, including a null current thread, whose
     * NullPointerException is caught.
     */
    public static Context getAppContext() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "80d2e58b05b9455acaa37610e3015170",
                4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(args, null, patchRedirect, true,
                    "80d2e58b05b9455acaa37610e3015170");
        }
        try {
            // ActivityThread is a hidden platform class, so it is reached by name through
            // reflection instead of a direct call.
            Class appActivityThread = Class.forName("android.app.ActivityThread");
            Method getCurrentActivityThread = appActivityThread.getMethod("currentActivityThread");
            Object appObject = getCurrentActivityThread.invoke(appActivityThread);
            Method getApplication = appObject.getClass().getMethod("getApplication");
            return (Context) getApplication.invoke(appObject);
        } catch (Exception e) {
            // ignore
        }
        return null;
    }
}
