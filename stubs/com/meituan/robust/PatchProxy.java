/*
 * Stand-in for the Robust hot-patch runtime (not served by any registry): every patched method asks
 * isSupport first and, when a patch is loaded for it, returns what accessDispatch gives. With no patch
 * loaded (changeQuickRedirect is null) the original method body runs. Written from the project's callers.
 */
package com.meituan.robust;

public class PatchProxy {

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId, long methodNumber) {
        return redirect != null && redirect.isSupport(methodId, withTarget(args, target, isStatic));
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId, long methodNumber, Class[] paramTypes, Class returnType) {
        return isSupport(args, target, redirect, isStatic, methodId, methodNumber);
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId, Class[] paramTypes, Class returnType) {
        return isSupport(args, target, redirect, isStatic, methodId, 0L);
    }

    /** Older patched classes number their methods instead of naming them. */
    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            int methodNumber, Class[] paramTypes, Class returnType) {
        return isSupport(args, target, redirect, isStatic, String.valueOf(methodNumber), methodNumber);
    }

    public static boolean isSupportConstructor(Object[] args, Object target, ChangeQuickRedirect redirect,
            boolean isStatic, String methodId, Class[] paramTypes, Class returnType) {
        return isSupport(args, target, redirect, isStatic, methodId, 0L);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId) {
        return redirect == null ? null : redirect.accessDispatch(methodId, withTarget(args, target, isStatic));
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId, Class[] paramTypes, Class returnType) {
        return accessDispatch(args, target, redirect, isStatic, methodId);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            int methodNumber, Class[] paramTypes, Class returnType) {
        return accessDispatch(args, target, redirect, isStatic, String.valueOf(methodNumber));
    }

    /** The patch gets the receiver after the arguments of an instance method. */
    private static Object[] withTarget(Object[] args, Object target, boolean isStatic) {
        Object[] all = args == null ? new Object[0] : args;
        if (isStatic) {
            return all;
        }
        Object[] withTarget = new Object[all.length + 1];
        System.arraycopy(all, 0, withTarget, 0, all.length);
        withTarget[all.length] = target;
        return withTarget;
    }
}
