/*
 * Wraps a native-side location options object behind Java setters. The constructor normalizes the
 * token and calls nativeInitialize. Each setter then forwards one value to its matching private
 * native method. Most setters first offer the call to PatchProxy, which can take over the body.
 * Every native call is gated by NativeChecker.check using nativePtr, and finalize uses the same
 * gate to call nativeFinalize. The Java code here never assigns nativePtr past its initial 0, so
 * any other value has to be written from elsewhere.
 */
package com.sankuai.meituan.location.core;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class LocationOption {
    /**
     * Static hook that PatchProxy.isSupport reads in the setters that have a dispatch block;
     * setCacheValidTime and setDeliverInterval skip it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * native对象指针
     */
    public long nativePtr = 0L;

    static {
        Paladin.record(6223676052659702327L);
    }

    public LocationOption(String token, boolean useLocalCache) {
        // If the check fails, the constructor returns before nativeInitialize, leaving nativePtr
        // at 0 for every later setter check and for finalize.
        if (!NativeChecker.check("LocationOption#Constructor")) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so the native side always receives a
        // non-null token string.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        this.nativeInitialize(token, useLocalCache);
    }

    public void setForceFastLocate(boolean forceFastLocate) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fill the Object[] passed
        // to PatchProxy.
        Object[] args = {new Byte(forceFastLocate ? (byte) 1 : (byte) 0)};
        // When isSupport reports a handler for this method, accessDispatch runs it and the early
        // return skips the native call entirely.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a1e572a51b83437c63dd7e4e924ed17d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a1e572a51b83437c63dd7e4e924ed17d");
            return;
        }
        // Unlike the constructor's check, this one also receives nativePtr, so the setter proceeds
        // only when the check accepts the current pointer.
        if (!NativeChecker.check(nativePtr, "LocationOption#setForceFastLocate"))
            return;
        this.nativeSetForceFastLocate(forceFastLocate);
    }

    /**
     * There is no PatchProxy block here, so only the native check stands between the caller and
     * nativeSetCacheValidTime.
     */
    public void setCacheValidTime(int time) {
        if (!NativeChecker.check(nativePtr, "LocationOption#setCacheValidTime"))
            return;
        this.nativeSetCacheValidTime(time);
    }

    public void setNeedReGeo(boolean needRegeo) {
        Object[] args = {new Byte(needRegeo ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d65ec4fb8315b9c8f900099f25c88ed6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d65ec4fb8315b9c8f900099f25c88ed6");
            return;
        }
        if (!NativeChecker.check(nativePtr, "LocationOption#setNeedReGeo"))
            return;
        this.nativeSetNeedReGeo(needRegeo);
    }

    /**
     * 设置GPS快速定位等待时间
     */
    public void setGpsFirstWaitTime(int gpsFirstWaitTime) {
        Object[] args = {new Integer(gpsFirstWaitTime)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9af350ecaa5fe5a36d70d3571f7c4538",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9af350ecaa5fe5a36d70d3571f7c4538");
            return;
        }
        if (!NativeChecker.check(nativePtr, "LocationOption#setGpsFirstWaitTime"))
            return;
        this.nativeSetGpsFirstWaitTime(gpsFirstWaitTime);
    }

    /**
     * The public name says scene, but the check tag and the native call both use the mode naming
     * (setLocationMode / nativeSetLocationMode).
     */
    public void setLocationScene(int locationMode) {
        Object[] args = {new Integer(locationMode)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8f8103a61010fb6354d13d84e0ebf31c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8f8103a61010fb6354d13d84e0ebf31c");
            return;
        }
        if (!NativeChecker.check(nativePtr, "LocationOption#setLocationMode"))
            return;
        this.nativeSetLocationMode(locationMode);
    }

    public void setTimeout(int timeout) {
        Object[] args = {new Integer(timeout)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "45723da0b52784536faf5511fd330336",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "45723da0b52784536faf5511fd330336");
            return;
        }
        if (!NativeChecker.check(nativePtr, "LocationOption#setTimeout"))
            return;
        this.nativeSetTimeout(timeout);
    }

    /**
     * 定位时间间隔
     */
    public void setGpsMinTimeInterval(long gpsMinTimeInterval) {
        Object[] args = {new Long(gpsMinTimeInterval)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7f6404d4179d2bc684d300d4fb45eb19",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7f6404d4179d2bc684d300d4fb45eb19");
            return;
        }
        if (!NativeChecker.check(nativePtr, "LocationOption#setGpsMinTimeInterval"))
            return;
        this.nativeSetGpsMinTimeInterval(gpsMinTimeInterval);
    }

    /**
     * 定位距离阈值
     */
    public void setGpsMinDistanceInterval(float gpsMinDistanceInterval) {
        Object[] args = {new Float(gpsMinDistanceInterval)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0c7c631984da3cac45a64680d9586462",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0c7c631984da3cac45a64680d9586462");
            return;
        }
        if (!NativeChecker.check(nativePtr, "LocationOption#setGpsMinDistanceInterval"))
            return;
        this.nativeSetGpsMinDistanceInterval(gpsMinDistanceInterval);
    }

    /**
     * 设置 SDK 回调时间间隔
     * @param interval SDK 回调时间间隔
     */
    public void setDeliverInterval(int interval) {
        // Like setCacheValidTime, this setter has no PatchProxy block and goes straight to the
        // native check.
        if (!NativeChecker.check(nativePtr, "LocationOption#setDeliverInterval"))
            return;
        this.nativeSetDeliverInterval(interval);
    }

    public void setDecisionId(String decisionId) {
        // Unlike the constructor's token, decisionId is not normalized, so null reaches both
        // PatchProxy and nativeSetDecisionId as is.
        Object[] args = {decisionId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "967575d5d793dc719587e1d9f1193635",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "967575d5d793dc719587e1d9f1193635");
            return;
        }
        if (!NativeChecker.check(nativePtr, "LocationOption#setDecisionId"))
            return;
        this.nativeSetDecisionId(decisionId);
    }

    /**
     * Returns the raw pointer value; callers get 0 when native initialization never ran.
     */
    public long getNativePtr() { return this.nativePtr; }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Native cleanup runs only when the check accepts nativePtr, matching the gate used by
            // the setters.
            if (NativeChecker.check(nativePtr, "LocationOption#finalize"))
                this.nativeFinalize();
        } finally {
            // Placed in finally so the superclass finalizer still runs even if the check or
            // nativeFinalize throws.
            super.finalize();
        }
    }
    // 原生JNI接口
    private native void nativeInitialize(String token, boolean useLocalCache);
    /**
     * These declarations are bound to native code, so their names and signatures must stay in step
     * with the native library.
     */
    private native void nativeFinalize();
    private native void nativeSetForceFastLocate(boolean forceFastLocate);
    private native void nativeSetCacheValidTime(int cacheValid);
    private native void nativeSetNeedReGeo(boolean regeo);
    private native void nativeSetGpsFirstWaitTime(int wait);
    private native void nativeSetLocationMode(int mode);
    private native void nativeSetTimeout(int time);
    private native void nativeSetGpsMinTimeInterval(long minTime);
    private native void nativeSetGpsMinDistanceInterval(float minDistance);
    private native void nativeSetDeliverInterval(int deliverInterval);
    private native void nativeSetDecisionId(String decisionId);
}
