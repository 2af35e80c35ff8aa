/*
 * Wraps the Android location service as a singleton GPS-type locator that passes positions and
 * satellite status on to the location core. onStart requests updates from the GPS and/or network
 * providers according to the granted permission, with callbacks delivered on a dedicated looper
 * thread, and then posts GNSS status listening to the main thread. onLocationChanged drops null,
 * NaN and unregistered network fixes and forwards the rest to locationListener with a provider
 * label. Satellite status is copied into MtGnnsStatus/MtGnnsTower objects for GNSSProvider, and an
 * empty status is sent when the provider goes out of service, is disabled or stops. onStop removes
 * updates and, on the main thread, unregisters GNSS listening and clears locationManager, which
 * startGNNSEventListen recreates when needed.
 */
package com.sankuai.meituan.location.core.locator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.PermissionManager;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.FusionDataManager;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.controller.GpsStateController;
import com.sankuai.meituan.location.core.algorithm.posquality.GnssSigQuality;
import com.sankuai.meituan.location.core.controller.RunningLoaderController;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.provider.GNSSProvider;
import com.sankuai.meituan.location.core.provider.MtGnnsStatus;
import com.sankuai.meituan.location.core.provider.MtGnnsTower;
import com.sankuai.meituan.location.core.utils.LocationUtils;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The instance itself is the listener for location updates and, below API 24, for legacy GPS
 * status, so one removeUpdates or removeGpsStatusListener call with this detaches every
 * registration of that kind.
 */
public class SystemLocator extends AbstractLocator implements android.location.LocationListener, GpsStatus.Listener {
    public final static String TAG = "SystemLocator";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set true only after a GNSS status registration succeeds and false only after an
     * unregistration succeeds; start and stop check it to avoid registering twice or unregistering
     * nothing.
     */
    public final AtomicBoolean isGNSSRunning = new AtomicBoolean(false);
    public LocationManagerProxy locationManager;
    public Handler mHandler;
    /**
     * Created once on API 24 and above and then reused, so unregisterGnssStatusCallback receives
     * the same object that was registered.
     */
    public GnssStatus.Callback callback;
    /**
     * Location updates are delivered on this thread's looper, so onLocationChanged runs off the
     * main thread.
     */
    public LooperThread mInnerThread;
    public Handler mInnerHandler;
    public final GnssSigQuality mGnssSigQuality;

    public final Context context;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    public volatile static SystemLocator instance;
    /**
     * True only when the network provider was enabled at the last requestNlpStrategy call; while
     * false, onLocationChanged discards network fixes.
     */
    public volatile boolean isPermitSysNetworkResult = false;

    static {
        Paladin.record(-7206531221843811671L);
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from both constructing one.
     */
    public static SystemLocator getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "245f8e6f19ff54f091f5e11bbb20a518", 4611686018427387904L)) {
            return (SystemLocator) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "245f8e6f19ff54f091f5e11bbb20a518");
        }
        if (instance == null) {
            synchronized (SystemLocator.class) {
                if (instance == null) {
                    instance = new SystemLocator(ContextProvider.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Runs the Robust guard only in the other methods; here it builds the main-thread handler used
     * for GNSS start/stop and starts the looper thread before asking for its looper.
     */
    public SystemLocator(Context context) {
        super(LocatorType.GPS);
        this.mHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        mGnssSigQuality = new GnssSigQuality();
        locationManager = Privacy.createLocationManager(context, "pt-c140c5921e4d3392");
        if (mInnerThread == null) {
            mInnerThread = new LooperThread("on_location_changed");
        }
        if (!mInnerThread.isAlive()) {
            mInnerThread.start();
            // The inner handler is created only when this constructor starts the thread; getLooper
            // is called after start so a looper exists.
            if (mInnerHandler == null) {
                mInnerHandler = new Handler(mInnerThread.getLooper());
            }
        }
    }

    @Override
    public int onStart() {
        // Repeated onStart calls are no-ops until onStop clears isRunning, and the GPS type is
        // returned either way.
        if (!isRunning) {
            isRunning = true; //首次进入对状态进行重置为true
            startLocationManager();
            // GNSS listening is posted to the main looper, so it runs after this call returns;
            // startGNNSEventListen checks isRunning again, so an onStop in between cancels it.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    startGNNSEventListen();
                }
            });
        }
        return AbstractLocator.LocatorType.GPS.getType();
    }

    /**
     * 仅授权大致位置时只请求网络定位，授权精确位置时请求 GPS 定位（按配置附带网络定位）。
     */
    private void startLocationManager() {
        // When PatchProxy.isSupport returns true the call goes to PatchProxy.accessDispatch and
        // the body below is skipped; the other methods use the same guard.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e8aede442d0aeacba2b40b09d4356bb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e8aede442d0aeacba2b40b09d4356bb5");
            return;
        }
        try {
            if (locationManager == null) {
                locationManager = Privacy.createLocationManager(context, "pt-c140c5921e4d3392");
            }
            // Coarse-only permission requests only the network provider and returns before GPS;
            // for example, coarse granted but fine denied gives network updates and no GPS
            // request.
            boolean isCoraseGranted = PermissionManager.hasCoarseButFinePermission();
            if (isCoraseGranted) {
                LocateLog.d(" startLocationManager " + "hasCoarseButFinePermission");
                requestNlpStrategy(DeviceLocator.nativeGetMinGPSTime(), DeviceLocator.nativeGetMinGPSDistance());
                return;
            }
            boolean hasFinePermission = PermissionManager.hasFinePermission();
            LocateLog.d(" startLocationManager " + "hasFinePermission:" + hasFinePermission);
            // With fine permission GPS is always requested, and the network provider is added only
            // when the native configuration enables system network location.
            if (hasFinePermission) {
                requestGpsStrategy(DeviceLocator.nativeGetMinGPSTime(), DeviceLocator.nativeGetMinGPSDistance());
                if (DeviceLocator.nativeIsUseSystemNlp()) {
                    requestNlpStrategy(DeviceLocator.nativeGetMinGPSTime(), DeviceLocator.nativeGetMinGPSDistance());
                }
            }
        } catch (Throwable e) {
            // Failures are logged and reported but isRunning stays true, so a retry needs an
            // onStop first.
            LocateLog.log(3, "SystemLocatoronStart exception:" + e.getLocalizedMessage(), true);
            LocateLog.reportException(getClass().getName(), e);
        }
    }

    /**
     * Per the Android API, minTime is in milliseconds and minDistance in meters; both come from
     * the native configuration.
     */
    private void requestGpsStrategy(long minTime, float minDistance) {
        if (PatchProxy.isSupport(new Object[]{minTime, minDistance}, this, changeQuickRedirect, false, "b0d295c97c9bb35321d1983af11a047f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{minTime, minDistance}, this, changeQuickRedirect, false, "b0d295c97c9bb35321d1983af11a047f");
            return;
        }
        //添加GPS数据接收的最小时间和距离
        LocateLog.d(" onStart requestGpsStrategy ");
        try {
            // Passing the inner looper makes the framework call onLocationChanged on the inner
            // thread instead of the caller's thread.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    minTime,
                    minDistance,
                    this,
                    mInnerHandler.getLooper()
            );
        } catch (Throwable e) {
            LocateLog.d(" SystemLocatorV3 requestGpsStrategy exception = " + e.getMessage());
        }
    }

    private void requestNlpStrategy(long minTime, float minDistance) {
        if (PatchProxy.isSupport(new Object[]{minTime, minDistance}, this, changeQuickRedirect, false, "bf56f5c4ea7ccedff9acb2d0234cedd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{minTime, minDistance}, this, changeQuickRedirect, false, "bf56f5c4ea7ccedff9acb2d0234cedd0");
            return;
        }
        // Cleared first so a disabled network provider leaves network fixes filtered out in
        // onLocationChanged.
        isPermitSysNetworkResult = false;

        //判断网络定位是否可用，可用时注册网络定位的回调
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            try {
                isPermitSysNetworkResult = true;
                LocateLog.d(" onStart requestNlpStrategy ");
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        minTime, minDistance, this, mInnerHandler.getLooper()
                );
            } catch (Throwable e) {
                LocateLog.d(" SystemLocatorV3 requestNlpStrategy exception = " + e.getMessage());
            }
        }
    }

    @Override
    public void onStop() {
        // Stopping a locator that isn't running does nothing, which keeps the later main-thread
        // cleanup from running twice.
        if (!isRunning) {
            return;
        }
        try {
            if (null != locationManager) {
                // One call removes both the GPS and network registrations, since both used this
                // listener.
                locationManager.removeUpdates((android.location.LocationListener) this);
            }
            isRunning = false;//停止定位是重置是否启动的状态
        } catch (Throwable e) {
            LocateLog.log(3, "SystemLocatoronStart onStop:" + e.getLocalizedMessage(), true);
            LocateLog.reportException(getClass().getName(), e);
        }
        // Posted to the same main-thread handler as startGNNSEventListen, so start and stop of
        // GNSS listening run in the order they were requested.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                stopGNNSEventListen();
                // If onStart ran again before this runnable, isRunning is true again and the
                // manager is kept for the new session.
                if (!isRunning) {
                    locationManager = null;
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes and fixes with NaN latitude or longitude are dropped before reaching the
        // listener.
        if (location == null) {
            return;
        }
        if (Double.isNaN(location.getLatitude()) || Double.isNaN(location.getLongitude())) {
            return;
        }
        if (locationListener != null) {
            // A network fix arriving while isPermitSysNetworkResult is false, for instance after
            // coarse-to-fine changes or a disabled provider, is discarded.
            if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()) //如果当前是基于网络请求位置的定位
                    && !isPermitSysNetworkResult) { //且未注册网络定位
                return; //直接返回 不进行定位返回
            }
            // Any provider other than network is labelled "mars"; for example a fix from "gps" is
            // reported as "mars" and one from "network" as "network".
            String provider = LocationManager.NETWORK_PROVIDER.equals(location.getProvider()) ?
                    "network" : "mars";//如果是网络请求位置，标记provider 为network，否则为mars
            try {
                // The time passed is the current wall-clock time when the callback runs, not the
                // fix's own timestamp.
                locationListener.onLocationChanged(
                        location.getLatitude(),
                        location.getLongitude(),
                        location.getAltitude(),
                        location.getAccuracy(),
                        location.getSpeed(),
                        System.currentTimeMillis(),
                        location.getBearing(),
                        LocationUtils.getUTF8Str(provider)
                );
            } catch (Throwable e) {
                // Listener exceptions are reported and swallowed so they don't escape into the
                // framework's callback thread.
                LocateLog.reportException(getClass().getName(), e);
            }
        }
    }

    @Override
    public void onGpsStatusChanged(int event) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        switch (status) {
            // Only OUT_OF_SERVICE pushes an empty satellite status; the other states are only
            // logged.
            case LocationProvider.OUT_OF_SERVICE://供应商停止服务
                LocateLog.d("SystemLocatorOUT_OF_SERVICE");
                //主动上报当前状态 无搜星
                resetSatelliteState();
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE://供应商暂时不可用
                LocateLog.d("SystemLocator TEMPORARILY_UNAVAILABLE");
                break;
            case LocationProvider.AVAILABLE:
                LocateLog.d("SystemLocator AVAILABLE");
                break;
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        //GPS 被关闭时上报无搜星状态
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            resetSatelliteState();
        }
    }

    /**
     * Sends a fresh MtGnnsStatus with no towers to GNSSProvider, which reads as zero satellites.
     */
    private void resetSatelliteState() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4ad26d820e1c86415a04281d2a4077ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4ad26d820e1c86415a04281d2a4077ca");
            return;
        }
        MtGnnsStatus mtGnnsStatus = new MtGnnsStatus();
        GNSSProvider.getInstance().onGnssStatusChanged(mtGnnsStatus.getNativePtr());
    }

    @SuppressLint("MissingPermission")
    public void startGNNSEventListen() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e29a624f88f19d97445447d5e71c9cc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e29a624f88f19d97445447d5e71c9cc6");
            return;
        }
        // Checks the singleton's running flag, so a posted start that runs after onStop does
        // nothing.
        if (!(SystemLocator.getInstance().isRunning())) {
            return;
        }
        // Prevents a second registration of the same callback or listener.
        if (isGNSSRunning.get()) {
            LocateLog.d("SystemLocator -> GNSSListen is running");
            return;
        }
        // Needs both an upload session and fine permission; see isAllowOpenGNSS.
        if (!isAllowOpenGNSS()) {
            return;
        }
        //onStop 时会置空，这里需要重新创建
        try {
            // onStop's cleanup may have set the manager to null, so it is recreated before
            // registering.
            if (locationManager == null) {
                locationManager = Privacy.createLocationManager(ContextProvider.getContext(), "pt-c140c5921e4d3392");
            }
        } catch (Throwable e) {
            LocateLog.d(String.valueOf(getClass()) + e.getLocalizedMessage());
            LocateLog.reportException(getClass().getName(), e);
        }

        // API 24 and above use GnssStatus.Callback; older versions register this as a GpsStatus
        // listener whose onGpsStatusChanged is empty, so that path only marks the state as
        // running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (callback == null) {
                callback = new GnssStatus.Callback() {
                    @Override
                    public void onStarted() {
                        super.onStarted();
                    }

                    @Override
                    public void onStopped() {
                        super.onStopped();
                        // When the GNSS engine stops, listeners are told there are no satellites
                        // instead of keeping the last status.
                        resetSatelliteState();
                    }

                    @Override
                    public void onFirstFix(int ttffMillis) {
                        super.onFirstFix(ttffMillis);
                    }

                    @Override
                    public void onSatelliteStatusChanged(GnssStatus status) {
                        super.onSatelliteStatusChanged(status);

                        try {
                            // During an upload session each status is also fed to signal-quality
                            // collection and saved for fusion, each stamped with the current time.
                            if (RunningLoaderController.isUploadSession()) {
                                //信号质量收集
                                mGnssSigQuality.addGnssStatusData(status, System.currentTimeMillis());
                                //保存卫星状态
                                FusionDataManager.getInstance().saveGnssStatus(new Pair<>(status, System.currentTimeMillis()));
                            }
                            // Each satellite index is copied into a native tower object and added
                            // to one status; zero satellites yield an empty status.
                            int satelliteCount = status.getSatelliteCount();
                            MtGnnsStatus mtGnnsStatus = new MtGnnsStatus();
                            for (int i = 0; i < satelliteCount; i++) {
                                MtGnnsTower mtGnnsTower = new MtGnnsTower();
                                mtGnnsTower.setSvid(status.getSvid(i));
                                mtGnnsTower.setConstellationType(status.getConstellationType(i));
                                mtGnnsTower.setAzimuthDegrees(status.getAzimuthDegrees(i));
                                mtGnnsTower.setCn0DbHz(status.getCn0DbHz(i));
                                mtGnnsTower.setElevationDegrees(status.getElevationDegrees(i));
                                mtGnnsTower.setUsedInFix(status.usedInFix(i));
                                mtGnnsStatus.addGnnsTower(mtGnnsTower.getNativePtr());
                            }

                            GNSSProvider.getInstance().onGnssStatusChanged(mtGnnsStatus.getNativePtr());

                        } catch (Throwable e) {
                            LocateLog.reportException(getClass().getName(), e);
                        }
                    }
                };
            }
            try {
                LocateLog.d("SystemLocator -> registerGnssStatusCallback");
                locationManager.registerGnssStatusCallback(callback);
                // The running flag and the GpsStateController notice follow a successful
                // registration only; if registration throws, both are skipped and a later start
                // tries again.
                isGNSSRunning.set(true);
                GpsStateController.getInstance().onStartGpsMonitorCallBack();
            } catch (Throwable e) {
                LocateLog.d("SystemLocator -> onStart is exception s= " + e.getMessage());
                LocateLog.reportException(getClass().getName(), e);
            }
        } else {
            try {
                LocateLog.d("SystemLocator -> addGpsStatusListener");
                locationManager.addGpsStatusListener(this);
                isGNSSRunning.set(true);
                GpsStateController.getInstance().onStartGpsMonitorCallBack();
            } catch (Throwable e) {
                LocateLog.d("SystemLocator -> onStart is exception d= " + e.getMessage());
                LocateLog.reportException(getClass().getName(), e);
            }
        }
    }

    public void stopGNNSEventListen() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7d643e91faf352ec08042eca3e0e8a53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7d643e91faf352ec08042eca3e0e8a53");
            return;
        }
        // With no manager, there is nothing to unregister from.
        if (locationManager == null) {
            return;
        }
        if (!isGNSSRunning.get()) {
            LocateLog.d("SystemLocator -> GNSSListen is no running");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Unregisters the same callback instance that startGNNSEventListen registered.
                locationManager.unregisterGnssStatusCallback(callback);
                isGNSSRunning.set(false);
                GpsStateController.getInstance().onStopGpsMonitorCallBack();
            } catch (Throwable e) {
                LocateLog.d("SystemLocator -> unregisterGnssStatusCallback " + e.getMessage());
                LocateLog.reportException(getClass().getName(), e);
            }
        } else {
            try {
                locationManager.removeGpsStatusListener(this);
                isGNSSRunning.set(false);
                GpsStateController.getInstance().onStopGpsMonitorCallBack();
            } catch (Throwable e) {
                LocateLog.d("SystemLocator -> removeGpsStatusListener " + e.getMessage());
                LocateLog.reportException(getClass().getName(), e);
            }
        }
        LocateLog.d("SystemLocator -> stopGnnsEventListen");
    }

    private boolean isAllowOpenGNSS() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fdb92b3252b689700bca3bc52fc2bcc6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fdb92b3252b689700bca3bc52fc2bcc6");
        }
        // Both conditions must hold; for example an upload session without fine permission returns
        // false and GNSS listening is not started.
        boolean isMainLocationGpsStatus = RunningLoaderController.isUploadSession();
        boolean hasPermission = PermissionManager.hasFinePermission() ? true : false;
        LocateLog.d("SystemLocator -> startGnnsEventListen::"
                + "isMainLocationGpsStatus:" + isMainLocationGpsStatus
                + "::hasPermission:" + hasPermission);
        return isMainLocationGpsStatus && hasPermission;
    }
}
