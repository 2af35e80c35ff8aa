package com.sankuai.meituan.aspectj.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The aspect whose around advice runs the methods marked with PermissionCheck or
 * PermissionPassedOrExit. The woven callers fetch its single instance and hand it to their
 * advice methods.
 */
public final class PermissionAspect {
    private static final PermissionAspect INSTANCE = new PermissionAspect();

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    public static PermissionAspect getInstance() {
        return INSTANCE;
    }

    /**
     * Around advice for methods marked PermissionPassedOrExit (ImageZoomActivity.doCreate). The
     * original's permission test is not known here, so this only runs the marked method (guess).
     */
    public final Object checkPermission(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
