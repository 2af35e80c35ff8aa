/*
 * Wraps TelephonyManager.getNetworkType calls made inside three named NetworkUtil classes, and
 * getDeviceId calls made inside one other class. An Exception from the real call becomes a default
 * value instead of propagating. Each advice runs the original call with its own arguments and
 * returns its result; on failure it prints the stack trace and returns 0 or an empty string.
 * Throwables that are not Exceptions still propagate.
 */
package com.sankuai.meituan.shell.aspect;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public final class TelephonyMethodAspect {
    public static final String TAG = "telephony_manager_method";
    /**
     * In AspectJ, && binds tighter than ||. The within clauses are grouped so the
     * getNetworkType() call restriction applies to all three classes.
     */
    public static final String NETWORK_TYPE_POINTCUT = "call(* android.telephony.TelephonyManager.getNetworkType()) && (within(com.sankuai.meituan.waimai.networkdiagnostic.library.util.NetworkUtil)  || within(com.meituan.android.offline.utils.NetworkUtil)  || within(com.meituan.android.mtnb.network.NetworkUtil)) ";
    /**
     * Uses call(), so only call sites inside the class named in within are woven; getDeviceId
     * calls elsewhere are untouched.
     */
    public static final String DEVICE_ID_POINTCUT = "call(* android.telephony.TelephonyManager.getDeviceId()) && within(com.meizu.cloud.pushsdk.base.c) ";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2559269178121384012L);
    }

    @Pointcut(NETWORK_TYPE_POINTCUT)
    private void telephonyManagerMethod() {
    }

    // Falls back to 0 when the network type cannot be read.
    @Around("telephonyManagerMethod()")
    private Object aroundNetworkType(ProceedingJoinPoint joinPoint) throws Throwable {
        if (PatchProxy.isSupport(new Object[]{joinPoint}, this, changeQuickRedirect, false, "cdc90dd113e69a889af252073692fe04", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{joinPoint}, this, changeQuickRedirect, false, "cdc90dd113e69a889af252073692fe04");
        }
        Object[] args = joinPoint.getArgs();
        // result stays 0 when proceed throws before the assignment, and that is the value the
        // catch returns.
        int result = 0;
        try {
            // Unboxing to int means a null from proceed throws NullPointerException, which the
            // catch turns into 0; a thrown SecurityException likewise yields 0.
            result = (Integer) joinPoint.proceed(args);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }

    @Pointcut(DEVICE_ID_POINTCUT)
    private void telephonyDeviceMethod() {
    }

    // Falls back to an empty string when the device id cannot be read.
    @Around("telephonyDeviceMethod()")
    private Object aroundDeviceId(ProceedingJoinPoint joinPoint) throws Throwable {
        if (PatchProxy.isSupport(new Object[]{joinPoint}, this, changeQuickRedirect, false, "60363a0dd20e8941ef4f4450a4ae8403", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{joinPoint}, this, changeQuickRedirect, false, "60363a0dd20e8941ef4f4450a4ae8403");
        }
        Object[] args = joinPoint.getArgs();
        // Unlike the int case, a null from proceed is returned as null because the String cast
        // accepts null; only a thrown Exception yields the empty string.
        Object result = "";
        try {
            result = (String) joinPoint.proceed(args);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
