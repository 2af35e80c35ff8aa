/*
 * Drives a native location request and relays its fixes to an MTLocationListener on a chosen
 * thread. The constructor binds this object to a native client built from a LocationOption.
 * startLocation and stopLocation forward to native code and set or clear startClientTime. Each fix
 * that reaches onLocationChanged is wrapped in a ClientRunnable and posted to the callback looper
 * if one was given, otherwise to the main thread. The runnable calls the listener and then reports
 * timing figures back to native code.
 */
package com.sankuai.meituan.location.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.api.MTLocationListener;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class LocationClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7922408498363870805L);
    }

    /**
     * Set to 0 in the constructor and not assigned elsewhere in the Java code. NativeChecker.check
     * gates start and stop on this value.
     */
    public long nativePtr;

    public MTLocationListener mtLocationListener;

    /**
     * Elapsed-realtime stamp of the last startLocation, or -1 before any start and after a stop;
     * it feeds locCostTime.
     */
    public long startClientTime;

    /**
     * 主线程 Handler
     */
    public Handler mainThreadHandler;
    /**
     * 异步回调 Handler
     */
    public Handler mDispatchWorker;

    public LocationClient(LocationOption locationOption, MTLocationListener mtLocationListener) {
        // Delegates with a null looper, so callbacks fall back to the main thread. The patch check
        // can only come second because this(...) must be the first statement.
        this(locationOption, mtLocationListener, null);
        if (PatchProxy.isSupport(new Object[]{locationOption, mtLocationListener}, this, changeQuickRedirect, false, "0a614738ddb0c64612dd805f4385dd35", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{locationOption, mtLocationListener}, this, changeQuickRedirect, false, "0a614738ddb0c64612dd805f4385dd35");
        }
    }

    public LocationClient(LocationOption locationOption, MTLocationListener mtLocationListener, Looper callbackLooper) {
        Object[] objArr = {locationOption, mtLocationListener, callbackLooper};
        ChangeQuickRedirect changeQuickRedirect = LocationClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79d973af01913bb728f3e6a52201f4ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79d973af01913bb728f3e6a52201f4ec");
            return;
        }
        this.nativePtr = 0;
        this.startClientTime = -1;
        // If the check fails, nothing is initialized and the listener and both handlers stay null.
        // onLocationChanged tolerates this because it posts only when the listener is set.
        if (NativeChecker.check("LocationClient#Constructor")) {
            nativeInitialize(this, locationOption.getNativePtr());
            this.mtLocationListener = mtLocationListener;
            this.mainThreadHandler = new Handler(Looper.getMainLooper());
            // Without a looper, mDispatchWorker stays null and onLocationChanged posts through
            // mainThreadHandler instead.
            if (callbackLooper != null) {
                this.mDispatchWorker = new Handler(callbackLooper);
            }
        }
    }

    public void startLocation() {
        if (NativeChecker.check(this.nativePtr, "LocationClient#startLocation")) {
            // The start time is stamped before the native start, so a fix arriving immediately
            // already sees it.
            this.startClientTime = SystemClock.elapsedRealtime();
            nativeStartLocation();
        }
    }

    public void stopLocation() {
        if (NativeChecker.check(this.nativePtr, "LocationClient#stopLocation")) {
            // After this reset, a fix delivered later computes locCostTime as beforeDeliverTime +
            // 1.
            this.startClientTime = -1;
            nativeStopLocation();
        }
    }

    private native void nativeInitialize(LocationClient locationClient, long optionPtr);

    private native void nativeStartLocation();

    private native void nativeStopLocation();

    private native void nativeFinalize();

    /**
     * Nothing in this class's Java code calls this private method. It logs whether the extras
     * value under location_scene_fast equals "1", then posts delivery. With no listener, the fix
     * is dropped.
     */
    private void onLocationChanged(InnerMTLocation innerMTLocation) {
        if (PatchProxy.isSupport(new Object[]{innerMTLocation}, this, changeQuickRedirect, false, "10e4d4e68edd451b2831c1f147229716", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{innerMTLocation}, this, changeQuickRedirect, false, "10e4d4e68edd451b2831c1f147229716");
            return;
        }
        LocateLog.log(4, "\u6536\u5230\u5b9a\u4f4d\u70b9\u56de\u8c03\uff0c\u5feb\u901f\u70b9=" + TextUtils.equals("1", innerMTLocation.getExtras("location_scene_fast")));
        if (this.mtLocationListener != null) {
            // startClientTime is captured now, so a later stop or restart does not change the
            // figures reported for this fix.
            ClientRunnable clientRunnable = new ClientRunnable(innerMTLocation, this.startClientTime);
            if (this.mDispatchWorker != null) {
                this.mDispatchWorker.post(clientRunnable);
            } else {
                this.mainThreadHandler.post(clientRunnable);
            }
        }
    }

    public void finalize() throws Throwable {
        nativeFinalize();
        super.finalize();
    }

    private native void nativeReport(long locPtr, long startClientTime, long locCostTime, long callbackStartTime, long dispatchDelay, long callbackCost);

    /**
     * 将定位结果投递给监听者，并上报投递与回调耗时
     */
    private class ClientRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Native handle copied from the location at construction. It stays 0 for a null location,
         * and run then skips the report.
         */
        public long locPtr;

        public InnerMTLocation innerMTLocation;

        public long startClientTime;

        public long beforeDeliverTime;

        public long locCostTime;

        public ClientRunnable(InnerMTLocation innerMTLocation, long startClientTime) {
            Object[] objArr = {LocationClient.this, innerMTLocation, new Long(startClientTime)};
            ChangeQuickRedirect changeQuickRedirect = ClientRunnable.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "773cf5bdb6c493cd515edf91cf62c1ac", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "773cf5bdb6c493cd515edf91cf62c1ac");
                return;
            }
            this.locPtr = 0;
            this.innerMTLocation = innerMTLocation;
            if (innerMTLocation != null) {
                this.locPtr = innerMTLocation.getLocationHandle();
            }
            this.startClientTime = startClientTime;
            this.beforeDeliverTime = SystemClock.elapsedRealtime();
            // Example: if start was at 10000 ms and delivery begins at 10450 ms, locCostTime is
            // 450.
            this.locCostTime = this.beforeDeliverTime - startClientTime;
        }

        @Override
        public void run() {
            long callbackStartTime = SystemClock.elapsedRealtime();
            // Continuing the example, if the handler runs at 10470 ms, dispatchDelay is 20; a
            // listener that takes 5 ms gives a callbackCost of 5.
            long dispatchDelay = callbackStartTime - this.beforeDeliverTime;
            // The listener is read from the outer client at run time and receives a new MTLocation
            // wrapping the same native record.
            LocationClient.this.mtLocationListener.onMTLocationChanged(new MTLocation(this.innerMTLocation));
            long callbackCost = SystemClock.elapsedRealtime() - callbackStartTime;
            long locPtr = this.locPtr;
            if (locPtr != 0) {
                LocationClient.this.nativeReport(locPtr, this.startClientTime, this.locCostTime, callbackStartTime, dispatchDelay, callbackCost);
            }
        }
    }
}
