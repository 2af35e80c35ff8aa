/*
 * Exposes two native boolean switches: one for session upload and one for motion-state tracking.
 * Each public method first asks PatchProxy whether a redirect is installed on changeQuickRedirect.
 * If one is, the method returns the dispatched result; otherwise it returns its native
 * counterpart's value. Static methods across these classes pass null and true to PatchProxy, and
 * instance methods pass this and false. DeviceLocator reads isOpenMotionState before starting its
 * locators.
 */
package com.sankuai.meituan.location.core.controller;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RunningLoaderController {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2647064841264963589L);
    }

    private static native boolean nativeIsUploadSession();

    private static native boolean nativeIsOpenMotionState();

    public static boolean isUploadSession() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4bdbdc4ac223c1b2db1373638db42398",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "4bdbdc4ac223c1b2db1373638db42398");
        }
        return nativeIsUploadSession();
    }

    public static boolean isOpenMotionState() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c09b68f06a361294abefcafaadb755f0",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c09b68f06a361294abefcafaadb755f0");
        }
        return nativeIsOpenMotionState();
    }
}
