/*
 * Java handle to a native Wi-Fi scan list. It either builds the list itself through
 * nativeInitialize or wraps a list pointer passed in. It adds entries from raw tower pointers and
 * reads per-entry BSSID, SSID, RSSI and age by index, plus list-wide count, age and connection
 * flag. The ownsNative flag decides whether finalize releases the native list, so a wrapped
 * pointer is never freed from here. addWifiTower and the getters that call native code first offer
 * the call to PatchProxy, which may answer it in place of the body.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class MtWifiInfo {

    /**
     * Static redirect handed to PatchProxy.isSupport in each dispatching method; when that returns
     * true, the method returns whatever PatchProxy.accessDispatch yields and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A value of 0 means no native list. From Java it is assigned only by the pointer constructor,
     * and addWifiTower passes it to NativeChecker.check before touching native code.
     */
    public long nativePtr = 0;

    /**
     * True when this instance created the native list itself and must release it.
     */
    private boolean ownsNative = false;

    static {
        Paladin.record(-2385216022250701220L);
    }

    /**
     * Creates a list this object owns. If NativeChecker.check fails, the constructor returns
     * before nativeInitialize, ownsNative stays false, and finalize will not call nativeFinalize.
     */
    public MtWifiInfo() {
        if (!NativeChecker.check("MtWifiInfo#Constructor")) {
            return;
        }
        nativeInitialize();
        // Set only after nativeInitialize returns, so a throw from it leaves nothing marked for
        // release.
        ownsNative = true;
    }

    /**
     * Wraps a list owned elsewhere: ownsNative stays false, so this object never releases it and
     * its lifetime is managed outside this object.
     */
    public MtWifiInfo(long nativeWifiInfoPointer) {
        this.nativePtr = nativeWifiInfoPointer;
    }

    public void addWifiTower(long nativeTowerPointer) {
        // The argument is boxed into the array PatchProxy receives; because the method is void, it
        // returns right after a dispatch.
        Object[] objArr = {new Long(nativeTowerPointer)};
        ChangeQuickRedirect changeQuickRedirect = MtWifiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2e30d70bd35abccd30c3b5ebd3fe9d69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2e30d70bd35abccd30c3b5ebd3fe9d69");
            return;
        }
        // Guards the native call on this instance's pointer; a rejected check turns the call into
        // a silent no-op with nothing reported to the caller.
        if (!NativeChecker.check(nativePtr, "MtWifiInfo#addWifiTower")) {
            return;
        }
        // The argument is a raw native pointer, such as the value MtWifiTower.getNativePtr
        // returns, not a Java object.
        nativeAddWifiTower(nativeTowerPointer);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /**
     * This read and the other index and list reads below go straight to native code, without the
     * NativeChecker guard that addWifiTower applies.
     */
    public int getWifiCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MtWifiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6bb0076e56363f7f211bff763ed29ae5", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6bb0076e56363f7f211bff763ed29ae5");
        }
        return nativeGetWifiCount();
    }

    /**
     * The index i selects an entry of the native list; the same index addresses that entry in
     * getBssid, getSsid and getRssi.
     */
    public int getWifiAge(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = MtWifiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e7e7271a1663b4b9770774d71391df0b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e7e7271a1663b4b9770774d71391df0b");
        }
        return nativeGetWifiAge(i);
    }

    public String getBssid(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = MtWifiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bcf0d25c861939b28d1609f4dd136038", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bcf0d25c861939b28d1609f4dd136038");
        }
        return nativeGetBssid(i);
    }

    public String getSsid(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = MtWifiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d645f6c33c401f8179d4fd4f660feb89", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d645f6c33c401f8179d4fd4f660feb89");
        }
        return nativeGetSsid(i);
    }

    public boolean hasConnected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MtWifiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "11f18d02bd3fab8b22b19ea2e7964394", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "11f18d02bd3fab8b22b19ea2e7964394");
        }
        return nativeHasConnected();
    }

    public int getRssi(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = MtWifiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b8c9b94dd6aa5e1767932903d7b5445a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b8c9b94dd6aa5e1767932903d7b5445a");
        }
        return nativeGetRssi(i);
    }

    public int getWifiListAge() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MtWifiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f496c7e850edcef1571f4e1fb887cfc6", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f496c7e850edcef1571f4e1fb887cfc6");
        }
        return nativeGetWifiListAge();
    }

    /**
     * ownsNative is cleared before nativeFinalize, so a second finalize call cannot release the
     * list twice. super.finalize runs in the finally block even if the native release throws.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            if (ownsNative) {
                ownsNative = false;
                nativeFinalize();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * The instance methods declared below act on the native list behind this object.
     */
    private native void nativeInitialize();

    private native void nativeFinalize();

    private native void nativeAddWifiTower(long nativeTowerPointer);

    private native int nativeGetWifiCount();

    private native int nativeGetWifiAge(int i);

    private native String nativeGetBssid(int i);

    private native String nativeGetSsid(int i);

    private native boolean nativeHasConnected();

    private native int nativeGetRssi(int i);

    private native int nativeGetWifiListAge();

}
