package com.sankuai.meituan.aspectj.aspect;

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
}
