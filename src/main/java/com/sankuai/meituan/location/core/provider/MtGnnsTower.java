/*
 * Builds one satellite entry for native code. The constructor creates a native record when
 * NativeChecker.check allows it, and each setter forwards one value to its native setter.
 * getNativePtr exposes the handle as a long, the type MtGnnsStatus.addGnnsTower accepts. Every
 * setter runs the same three-way gate: if a PatchProxy redirect is registered, it takes the call;
 * otherwise NativeChecker.check on nativePtr must pass, or the value is dropped without any error.
 * finalize frees the native record only for a non-zero handle.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class MtGnnsTower {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0, and the Java code in this class never writes any other value. The setters gate
     * on this handle, and finalize checks it before calling nativeFinalize.
     */
    public long nativePtr;
    private native void nativeFinalize();

    private native void nativeInitialize();

    private native void nativeSetAzimuthDegrees(float degrees);

    private native void nativeSetCn0DbHz(float cn0DbHz);

    private native void nativeSetConstellationType(int type);

    private native void nativeSetElevationDegrees(float degrees);

    private native void nativeSetSvid(int svid);

    private native void nativeSetUsedInFix(boolean used);

    static {
        Paladin.record(2878738316931126374L);
    }

    /**
     * nativePtr is zeroed before the check. When NativeChecker.check fails, the object is still
     * returned, but every setter then checks a 0 handle and finalize skips native cleanup.
     */
    public MtGnnsTower() {
        this.nativePtr = 0;
        if (!NativeChecker.check("MtGnnsTower#Constructor")) {
            return;
        }
        nativeInitialize();
    }

    /**
     * The empty else-if branch is the failure path: when NativeChecker.check rejects the handle,
     * the value is discarded with no exception and no return value to signal it.
     */
    public void setSvid(int svid) {
        Object[] objArr = {Integer.valueOf(svid)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92e1d2918c0be8c7e66794a94dc0de14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92e1d2918c0be8c7e66794a94dc0de14");
        } else if (!NativeChecker.check(this.nativePtr, "MtGnnsTower#setSvid")) {
        } else {
            nativeSetSvid(svid);
        }
    }

    /**
     * The float is boxed with Float.valueOf only for the patch arguments. No range is enforced
     * here, so any float, NaN included, reaches native code.
     */
    public void setElevationDegrees(float degree) {
        Object[] objArr = {Float.valueOf(degree)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bfec63be7e939cde41e3c6fd446b64f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bfec63be7e939cde41e3c6fd446b64f");
        } else if (!NativeChecker.check(this.nativePtr, "MtGnnsTower#setElevationDegrees")) {
        } else {
            nativeSetElevationDegrees(degree);
        }
    }

    public void setAzimuthDegrees(float degree) {
        Object[] objArr = {Float.valueOf(degree)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e4ce574b64c317779934a64442babd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e4ce574b64c317779934a64442babd8");
        } else if (!NativeChecker.check(this.nativePtr, "MtGnnsTower#setAzimuthDegrees")) {
        } else {
            nativeSetAzimuthDegrees(degree);
        }
    }

    /**
     * The int is forwarded as is; this class defines no constants for the allowed values.
     */
    public void setConstellationType(int type) {
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c02c35db60e03a48248dad480775d8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c02c35db60e03a48248dad480775d8b");
        } else if (!NativeChecker.check(this.nativePtr, "MtGnnsTower#setConstellationType")) {
        } else {
            nativeSetConstellationType(type);
        }
    }

    public void setCn0DbHz(float cn0DbHz) {
        Object[] objArr = {Float.valueOf(cn0DbHz)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb01c18dd6e1b920c9b325676ad71904", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb01c18dd6e1b920c9b325676ad71904");
        } else if (!NativeChecker.check(this.nativePtr, "MtGnnsTower#setCn0DbHz")) {
        } else {
            nativeSetCn0DbHz(cn0DbHz);
        }
    }

    /**
     * The boolean is boxed as a Byte for the patch arguments, 1 for true and 0 for false, the same
     * encoding MTCellTower.setRegistered uses.
     */
    public void setUsedInFix(boolean used) {
        Object[] objArr = {Byte.valueOf(used ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ba58747240eeb658b6d5e0231546c9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ba58747240eeb658b6d5e0231546c9c");
        } else if (!NativeChecker.check(this.nativePtr, "MtGnnsTower#setUsedInFix")) {
        } else {
            nativeSetUsedInFix(used);
        }
    }

    /**
     * Returns the handle unchecked; it is 0 if the constructor's check failed and nothing else has
     * set the field.
     */
    public long getNativePtr() {
        return this.nativePtr;
    }

    /**
     * Native cleanup is skipped for a zero handle, and super.finalize sits in a finally block so
     * it runs even if nativeFinalize throws.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        try {
            if (this.nativePtr != 0) {
                nativeFinalize();
            }
        } finally {
            super.finalize();
        }
    }
}
