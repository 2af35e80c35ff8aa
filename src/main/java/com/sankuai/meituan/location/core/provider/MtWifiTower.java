/*
 * Java handle to one native Wi-Fi access-point record, filled through setters for BSSID, SSID,
 * connected flag, RSSI and timestamp. It exposes its raw pointer through getNativePtr, the kind of
 * value MtWifiInfo.addWifiTower takes. The no-argument constructor creates the native record. Each
 * setter passes nativePtr to NativeChecker.check before writing and drops the value silently when
 * the check fails. finalize releases the native record whenever nativePtr is nonzero.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class MtWifiTower {

    /**
     * When PatchProxy.isSupport accepts this redirect, the setters dispatch through PatchProxy and
     * skip the native write.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never assigned from Java in this class; finalize treats a nonzero value as a native record
     * that exists and must be released.
     */
    public long nativePtr = 0;

    static {
        Paladin.record(8586119666949968841L);
    }

    /**
     * Returns before nativeInitialize when the check fails, leaving nativePtr at 0, so finalize
     * skips nativeFinalize.
     */
    public MtWifiTower() {
        if (!NativeChecker.check("MtWifiTower#Constructor")) {
            return;
        }
        nativeInitialize();
    }

    public void setBssid(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MtWifiTower.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2383ed6ca76a7c0afb403dedb47f1777", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2383ed6ca76a7c0afb403dedb47f1777");
            return;
        }
        if (!NativeChecker.check(nativePtr, "MtWifiTower#setBssid")) {
            return;
        }
        nativeSetBssid(str);
    }

    public void setSsid(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MtWifiTower.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ddc1ced927218c3ee784aefe92f7b4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ddc1ced927218c3ee784aefe92f7b4f");
            return;
        }
        if (!NativeChecker.check(nativePtr, "MtWifiTower#setSsid")) {
            return;
        }
        nativeSetSsid(str);
    }


    public void setConnected(boolean z) {
        // The boolean travels to PatchProxy boxed as a Byte, 1 for true and 0 for false, while the
        // native setter below still receives the plain boolean.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MtWifiTower.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fdb40507c4477accf2ab85f20b2470b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fdb40507c4477accf2ab85f20b2470b4");
            return;
        }
        if (!NativeChecker.check(nativePtr, "MtWifiTower#setConnected")) {
            return;
        }
        nativeSetConnected(z);
    }

    public void setRssi(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = MtWifiTower.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f23e54808daea12ccc32d851ceba874a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f23e54808daea12ccc32d851ceba874a");
            return;
        }
        if (!NativeChecker.check(nativePtr, "MtWifiTower#setRssi")) {
            return;
        }
        nativeSetRssi(i);
    }

    /**
     * Unlike the other setters, this one has no PatchProxy step and goes straight to the
     * NativeChecker guard.
     */
    public void setTimestamp(long j) {
        if (!NativeChecker.check(nativePtr, "MtWifiTower#setTimestamp")) {
            return;
        }
        nativeSetTimestamp(j);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /**
     * Release depends on nativePtr alone, with no ownership flag as MtWifiInfo uses.
     * super.finalize still runs if nativeFinalize throws.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            if (this.nativePtr != 0) {
                nativeFinalize();
            }
        } finally {
            super.finalize();
        }
    }

    private native void nativeInitialize();

    private native void nativeFinalize();

    private native void nativeSetBssid(String str);

    private native void nativeSetSsid(String str);

    private native void nativeSetConnected(boolean z);

    private native void nativeSetRssi(int i);

    private native void nativeSetTimestamp(long j);
}
