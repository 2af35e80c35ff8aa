/*
 * Base for Java objects backed by a native instance. It holds the native pointer and a removed
 * flag, and decides through isUnavailable whether a native call may go ahead. initJNIInstance
 * rejects a zero engine pointer before calling nativeInitialize. remove sets isRemoved before
 * nativeDestroy, so every later guarded call on the object returns early. Subclasses call
 * isUnavailable at the top of their methods and return a default result when it is true.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mt.util.LongUtils;

public abstract class MTJNIObject implements IMTJNIObject {

    public static final String TOAST_MSG = "JNIObject was removed";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A value of 0 means there is no native instance, and isUnavailable treats it that way. None
     * of the methods in this class assign it.
     */
    public long nativePtr;

    /**
     * Set only by remove. Once true, every isUnavailable call logs TOAST_MSG through checkRemoved.
     */
    public boolean isRemoved = false;

    @Override
    public void initJNIInstance(long enginePtr) {
        if (PatchProxy.isSupport(new Object[]{enginePtr}, this, changeQuickRedirect, false, "815e917fbf9c850d285eca690f9f9e22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enginePtr}, this, changeQuickRedirect, false, "815e917fbf9c850d285eca690f9f9e22");
            return;
        }
        // For an engine pointer of 0, checkNativePtrValid logs the failure and this call returns
        // without creating a native instance.
        if (!checkNativePtrValid(enginePtr)) {
            return;
        }
        nativeInitialize(enginePtr);
    }

    public boolean checkNativePtrValid(long enginePtr) {
        if (PatchProxy.isSupport(new Object[]{enginePtr}, this, changeQuickRedirect, false, "dc0570013b064cbfe3eaabc8ee81396e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{enginePtr}, this, changeQuickRedirect, false, "dc0570013b064cbfe3eaabc8ee81396e");
        }
        if (!LongUtils.isNonZero(enginePtr)) {
            LogUtil.h("Invalid enginePtr.");
            return false;
        }
        return true;
    }

    @Override
    public void remove() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfce9930ee4d2d2dd4181b0e71564937", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfce9930ee4d2d2dd4181b0e71564937");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // The flag is set before nativeDestroy, so a second remove stops at isUnavailable and the
        // native object is destroyed only once through this path.
        isRemoved = true;
        nativeDestroy();
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public boolean checkRemoved() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cb3dbbfefc23e7161e02e1653d6f3c4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cb3dbbfefc23e7161e02e1653d6f3c4");
        }
        if (isRemoved) {
            LogUtil.d(TOAST_MSG);
        }
        return isRemoved;
    }

    public boolean isUnavailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59c06af82e604c66ce6f8fd42d6b2ad9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59c06af82e604c66ce6f8fd42d6b2ad9");
        }
        // The pointer is tested first, so checkRemoved, and its log line, only runs when nativePtr
        // is non-zero. For example, nativePtr 0 returns true with no log, while a non-zero pointer
        // with isRemoved true logs TOAST_MSG and returns true.
        return nativePtr == 0 || checkRemoved();
    }

    public native void nativeInitialize(long enginePtr);

    public native void nativeDestroy();
}
