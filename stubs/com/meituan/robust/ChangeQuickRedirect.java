/*
 * Stand-in for the Robust hot-patch runtime (not served by any registry): the hook that a loaded patch
 * puts into a class's static changeQuickRedirect field. Written from the project's callers.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {

    /** Whether the patch replaces the method named by methodId. */
    boolean isSupport(String methodId, Object[] args);

    /** Runs the patch's version of the method named by methodId and returns its result. */
    Object accessDispatch(String methodId, Object[] args);
}
