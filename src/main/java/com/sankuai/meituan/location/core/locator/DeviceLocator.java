/*
 * Gathers the device's location sources behind one listener and passes every fix to native code.
 * The constructor maps type codes to singleton Locators (0 system, 1 NLP, 2 GMS), registers itself
 * as their listener and keeps them in locators. The start and stop helpers act on all of these
 * locators or on one type, together with MotionStateAppender. Fixes arriving at onLocationChanged
 * reach nativeOnLocationChanged once NativeChecker allows it. getLastKnownLocation fills an
 * InnerMTLocation from the system's cached fix and reports a snapshot.
 */
package com.sankuai.meituan.location.core.locator;

import android.location.Location;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.InnerMTLocation;
import com.sankuai.meituan.location.core.algorithm.MotionStateAppender;
import com.sankuai.meituan.location.core.controller.RunningLoaderController;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.report.MTLocationReport;
import com.sankuai.meituan.location.core.utils.NativeChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceLocator implements LocationListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2316276326442399751L);
    }

    /**
     * Shared by all instances and created lazily on the first getLastKnownLocation. If
     * Privacy.createLocationManager returns null, creation is retried on the next call.
     */
    public static LocationManagerProxy locationManager;
    /**
     * Insertion order decides the order in which the loops below start and stop locators.
     */
    public final ArrayList<Locator> locators = new ArrayList<Locator>();

    /**
     * Unknown codes are skipped, and a repeated code adds the same singleton again. For example,
     * {0, 1, 1} yields SystemLocator, NLPLocator, NLPLocator, and the loops then call start and
     * stop on NLPLocator twice. A null array leaves the list empty, so every start and stop is a
     * no-op.
     */
    public DeviceLocator(int[] locatorList) {
        locators.clear();
        if (locatorList != null) {
            // 初始化定位列表
            locators.clear();
            int len = locatorList.length;
            for (int i = 0; i < len; i++) {
                int type = locatorList[i];
                switch (type) {
                    case 0:
                        addLocator(SystemLocator.getInstance());
                        break;
                    case 1:
                        addLocator(NLPLocator.getInstance());
                        break;
                    case 2:
                        addLocator(GmsLocator.getInstance());
                        break;
                }
            }
        }
    }

    private void addLocator(Locator locator) {
        Object[] args = {locator};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ca552ad4011c7db4af97dd3ec8627f43",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ca552ad4011c7db4af97dd3ec8627f43");
            return;
        }
        // A null locator is skipped. Otherwise this becomes the locator's listener, so that
        // locator's fixes arrive at onLocationChanged below.
        if (locator != null) {
            locator.setListener(this);
            locators.add(locator);
        }
    }

    /**
     * 启动多个locator
     **/
    private void startLocator() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "72edb0c3d5e7c912086115262dff636d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "72edb0c3d5e7c912086115262dff636d");
            return;
        }
        // Motion-state collection starts only when the native switch allows it, and it starts
        // before any locator does.
        if (RunningLoaderController.isOpenMotionState()) {
            MotionStateAppender.getInstance().start();
        }
        for (Locator locator : locators) {
            locator.start();
        }
    }

    /**
     * 停止多个locator
     **/
    private void stopLocator() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e0290774e79e9a53b0a891be845f3bef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e0290774e79e9a53b0a891be845f3bef");
            return;
        }
        // Stopped unconditionally, including when the switch kept it from starting.
        MotionStateAppender.getInstance().stop();
        for (Locator locator : locators) {
            locator.stop();
        }
    }

    /**
     * 启动单个locator
     */
    private void startLocator(int locatorType) {
        Object[] args = {new Integer(locatorType)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fc77d5dafb4c40672984e9d7569fe4db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fc77d5dafb4c40672984e9d7569fe4db");
            return;
        }
        // Every locator matching the type is started, so a type listed twice in the constructor is
        // started twice.
        for (Locator locator : locators) {
            if (locator.getType() == locatorType) {
                locator.start();
            }
        }
    }

    /**
     * 停止单个locator
     */
    private void stopLocator(int locatorType) {
        Object[] args = {new Integer(locatorType)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e94d1b44696094ea81e61637abb4bb2e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e94d1b44696094ea81e61637abb4bb2e");
            return;
        }
        for (Locator locator : locators) {
            if (locator.getType() == locatorType) {
                locator.stop();
            }
        }
    }

    /**
     * 查询locator是否running
     */
    private boolean isRunning(int locatorType) {
        // Only the first locator of the type is consulted. If no locator has that type, the answer
        // is false.
        for (Locator locator : locators) {
            if (locator.getType() == locatorType) {
                return locator.isRunning();
            }
        }
        return false;
    }

    /**
     * Native-configured minimum interval and distance between updates. NLPLocator passes the Nlp
     * pair to requestLocationUpdates.
     */
    public static native long nativeGetMinGPSTime();

    public static native float nativeGetMinGPSDistance();

    public static native long nativeGetMinNlpTime();

    public static native float nativeGetMinNlpDistance();

    public static native boolean nativeIsUseSystemNlp();

    private static native void nativeOnLocationChanged(double latitude, double longitude,
                                                       double altitude, double accuracy, double speed,
                                                       long timestamp, double bearing, String locType);

    @Override
    public void onLocationChanged(
            double latitude, double longitude, double altitude, double accuracy, double speed, long timestamp,
            double bearing, String locType) {
        Object[] args = {new Double(latitude), new Double(longitude), new Double(altitude), new Double(accuracy),
                new Double(speed), new Long(timestamp), new Double(bearing), locType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3aee0f63b08266bd29e5832eab28eb10",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3aee0f63b08266bd29e5832eab28eb10");
            return;
        }

        // When the native layer is not ready, the fix is dropped with no fallback or buffering.
        if (!NativeChecker.check("DeviceLocator#onLocationChanged")) {
            return;
        }

        nativeOnLocationChanged(latitude, longitude, altitude, accuracy, speed, timestamp, bearing, locType);
    }

    /**
     * Fills the given location in place. Its provider picks the cached source: "mars" reads the
     * system gps fix and "network" reads the network fix. Any other provider, or no cached fix,
     * leaves every field untouched and sets status SUCCESS.
     */
    private static void getLastKnownLocation(InnerMTLocation location) {
        Object[] args = {location};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c9a97f3c1c70078cfa29dd8302ab8839",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c9a97f3c1c70078cfa29dd8302ab8839");
            return;
        }
        MTLocation.LocationStatus status = MTLocation.LocationStatus.SUCCESS;
        Location sysLoc = null;
        // A failure while creating the manager or reading the cache is logged and reported. It
        // leaves sysLoc null, so the status still ends as SUCCESS.
        try {
            if (locationManager == null) {
                locationManager = Privacy.createLocationManager(ContextProvider.getContext(), "pt-c140c5921e4d3392");
            }
            if (locationManager != null) {
                // The two provider checks are exclusive, so at most one cached read happens.
                if ("mars".equals(location.getProvider())) {
                    // 优先使用系统定位提供的GPS
                    sysLoc = locationManager.getLastKnownLocation("gps");
                }

                if ("network".equals(location.getProvider())) {
                    // 优先使用系统定位提供的Network
                    sysLoc = locationManager.getLastKnownLocation("network");
                }
            }
        } catch (Throwable e) {
            LocateLog.d(e.getLocalizedMessage());
            LocateLog.reportException("DeviceLocator", e);
        }
        // 拷贝sysloc数据到consoleLog
        if (sysLoc != null) {
            Map<String, String> consoleLog = new HashMap<>();
            consoleLog.put("logType", "sysLastLoc");
            String errorType = "none";
            // 拷贝sysloc数据
            try {
                // Latitude and longitude keep their prior values on failure. Accuracy, speed and
                // altitude fall back to 0, and the timestamp falls back to the current time.
                location.setLatitude(sysLoc.getLatitude());
            } catch (Throwable e) {
                status = MTLocation.LocationStatus.EXCEPTION;
                consoleLog.put("lat_e", e.getLocalizedMessage());
                LocateLog.reportException("DeviceLocator", e);
                errorType = "lat_e";
            }
            try {
                location.setLongitude(sysLoc.getLongitude());
            } catch (Throwable e) {
                status = MTLocation.LocationStatus.EXCEPTION;
                consoleLog.put("lng_e", e.getLocalizedMessage());
                LocateLog.reportException("DeviceLocator", e);
                errorType = "lng_e";
            }
            try {
                location.setAccuracy(sysLoc.getAccuracy());
            } catch (Throwable e) {
                location.setAccuracy(0);
                status = MTLocation.LocationStatus.EXCEPTION;
                consoleLog.put("acc_e", e.getLocalizedMessage());
                LocateLog.reportException("DeviceLocator", e);
                errorType = "acc_e";
            }
            try {
                location.setTimestamp(sysLoc.getTime());
            } catch (Throwable e) {
                location.setTimestamp(System.currentTimeMillis());
                status = MTLocation.LocationStatus.EXCEPTION;
                consoleLog.put("ts_e", e.getLocalizedMessage());
                LocateLog.reportException("DeviceLocator", e);
                errorType = "ts_e";
            }
            try {
                location.setSpeed(sysLoc.getSpeed());
            } catch (Throwable e) {
                location.setSpeed(0);
                status = MTLocation.LocationStatus.EXCEPTION;
                consoleLog.put("speed_e", e.getLocalizedMessage());
                LocateLog.reportException("DeviceLocator", e);
                errorType = "speed_e";
            }
            try {
                location.setAltitude(sysLoc.getAltitude());
            } catch (Throwable e) {
                location.setAltitude(0);
                status = MTLocation.LocationStatus.EXCEPTION;
                consoleLog.put("alt_e", e.getLocalizedMessage());
                errorType = "alt_e";
                LocateLog.reportException("DeviceLocator", e);
            }
            // The snapshot reports the values now held by location, fallbacks included, rather
            // than the raw system values.
            consoleLog.put("errorType", errorType);
            consoleLog.put("locType", location.getProvider());
            consoleLog.put("lat", String.valueOf(location.getLatitude()));
            consoleLog.put("lng", String.valueOf(location.getLongitude()));
            consoleLog.put("ts", String.valueOf(location.getTimestamp()));
            consoleLog.put("speed", String.valueOf(location.getSpeed()));
            consoleLog.put("acc", String.valueOf(location.getAccuracy()));
            consoleLog.put("alt", String.valueOf(location.getAltitude()));
            // Reached only when a cached system fix was found, so a lookup that finds nothing
            // sends no report.
            MTLocationReport.reportToBabelRT(
                    "maplocatesdksnapshot",
                    "maplocatesdksnapshot",
                    consoleLog);
        }
        location.setStatusCode(status);
    }
}
