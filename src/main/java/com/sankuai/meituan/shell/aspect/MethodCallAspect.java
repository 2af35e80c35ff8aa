package com.sankuai.meituan.shell.aspect;

import com.sankuai.wme.utils.AppLogger;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.aspectj.lang.JoinPoint;

/**
 * Advice woven after registerReceiver (c) and unregisterReceiver (b) calls: keeps the receivers
 * that are registered now, so that one registered twice or unregistered without a registration is
 * logged. a() is the aspect's single instance. Written from its callers (not the original).
 */
public final class MethodCallAspect {
    public static final String TAG = "method_call_aspect";
    private static final MethodCallAspect INSTANCE = new MethodCallAspect();

    private final Map<Object, Object> registered = Collections.synchronizedMap(new WeakHashMap<Object, Object>());

    public static MethodCallAspect a() {
        return INSTANCE;
    }

    /** After unregisterReceiver(receiver). */
    public void b(JoinPoint joinPoint) {
        Object receiver = receiverOf(joinPoint);
        if (receiver != null && registered.remove(receiver) == null) {
            AppLogger.logInfo(TAG, "unregisterReceiver without registration: %s", receiver);
        }
    }

    /** After registerReceiver(receiver, filter, ...). */
    public void c(JoinPoint joinPoint) {
        Object receiver = receiverOf(joinPoint);
        if (receiver != null && registered.put(receiver, joinPoint.getThis()) != null) {
            AppLogger.logInfo(TAG, "registerReceiver twice: %s", receiver);
        }
    }

    private static Object receiverOf(JoinPoint joinPoint) {
        Object[] args = joinPoint == null ? null : joinPoint.getArgs();
        return args == null || args.length == 0 ? null : args[0];
    }
}
