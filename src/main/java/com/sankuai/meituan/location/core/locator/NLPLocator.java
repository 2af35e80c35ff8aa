/*
 * Wraps the system network location provider as a locator. The singleton owns a LooperThread and a
 * Handler on it, and update callbacks are delivered on that thread's Looper. onStart registers for
 * network updates using DeviceLocator's native minimum interval and distance, then sets isRunning;
 * onStop unregisters and clears it. Each fix with valid coordinates is passed to the listener
 * DeviceLocator installed, tagged as network and stamped with the current time.
 */
package com.sankuai.meituan.location.core.locator;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.LocationUtils;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;

/**
 * 系统定位网络定位包装类
 */
public class NLPLocator extends AbstractLocator implements android.location.LocationListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed
     * locator.
     */
    public static volatile NLPLocator instance;

    public LooperThread mInnerThread = null;
    
    public Handler mInnerHandler;

    // 系统定位相关
    public final LocationManagerProxy locationManager = Privacy.createLocationManager(ContextProvider.getContext(), "pt-c140c5921e4d3392");

    static {
        Paladin.record(-2864308028482803193L);
    }

    public static NLPLocator getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "403c93eda851a8abe658a65ef9621126",
                4611686018427387904L)) {
            return (NLPLocator) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "403c93eda851a8abe658a65ef9621126");
        }

        if (instance == null) {
            synchronized (NLPLocator.class) {
                if (instance == null) {
                    instance = new NLPLocator();
                }
            }
        }
        return instance;
    }

    /**
     * The thread created here is not yet alive, so it is started and a Handler is bound to its
     * Looper. onStart later hands that Looper to requestLocationUpdates.
     */
    public NLPLocator() {
        super(LocatorType.NLP);
        if(null == mInnerThread){
            mInnerThread = new LooperThread("on_nlp_location_changed");
        }
        if(!mInnerThread.isAlive()){
            mInnerThread.start();
            if(null == mInnerHandler){
                mInnerHandler = new Handler(mInnerThread.getLooper());
            }
        }
    }

    /**
     * 启动定位模块
     */
    @Override
    public int onStart() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d851659b1ec84a72abdd1444aef0d46e",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d851659b1ec84a72abdd1444aef0d46e");
        }

        // A start while already registered does nothing, so the same listener is never registered
        // twice.
        if (isRunning) {
            return LocatorType.NLP.getType();
        }

        boolean networkCheck = false;
        if (locationManager != null) {
            networkCheck = locationManager
                .isProviderEnabled("network");
        }
        // With the provider disabled, nothing is registered and isRunning stays false, so a later
        // onStart tries again.
        if (networkCheck) {
            // isRunning is set only after registration returns. If registration throws, the error
            // is logged and reported and the locator stays stopped.
            try {
                // 注册网络定位的监听器
                locationManager.requestLocationUpdates("network",
                        DeviceLocator.nativeGetMinNlpTime(), DeviceLocator.nativeGetMinNlpDistance(), this, mInnerHandler.getLooper());
                isRunning = true;

            } catch (Throwable throwable) {
                LocateLog.log(Log.DEBUG, "NLPLocator onStart" + throwable.getLocalizedMessage(), true);
                LocateLog.reportException(getClass().getName(), throwable);
            }

        }

        // The type code is returned whether or not registration succeeded, so it does not signal
        // success.
        return LocatorType.NLP.getType();
    }

    /**
     * 停止定位相关操作
     */
    @Override
    public void onStop() {

        // Nothing to undo when updates were never registered.
        if (!isRunning) {
            return;
        }

        LocateLog.log(Log.DEBUG, "NLPLocator onStop");

        // If removeUpdates throws, isRunning stays true, so the next onStop attempts removal
        // again.
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
            isRunning = false;
        } catch (Throwable throwable) {
            LocateLog.reportException(getClass().getName(), throwable);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LocateLog.log(Log.DEBUG, "NLPLocator onLocationChanged");

        // Null fixes or fixes with NaN coordinates are dropped before reaching the listener.
        if (location == null || Double.isNaN(location.getLatitude()) || Double.isNaN(location.getLongitude())) {
            return;
        }
        if (locationListener != null) {
            try {
                // The timestamp is the wall clock at delivery, not location.getTime(). The
                // provider string passes through LocationUtils.getUTF8Str before DeviceLocator
                // forwards it to native code.
                locationListener.onLocationChanged(location.getLatitude(), location.getLongitude(),
                        location.getAltitude(), location.getAccuracy(), location.getSpeed(),
                    System.currentTimeMillis(), location.getBearing(), LocationUtils.getUTF8Str("network"));
            } catch (Throwable throwable) {
                LocateLog.reportException(getClass().getName(), throwable);
            }
        }
    }

    /**
     * Status and provider enable or disable callbacks are ignored, so none of them changes
     * isRunning.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }
}
