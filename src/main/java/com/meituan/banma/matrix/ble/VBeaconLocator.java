/*
 * Drives a periodic beacon cycle on a dedicated handler thread: startPeriodVBeacon() posts
 * periodTask, which on each tick reads whether the shop is open, records the moment it switches
 * from open to closed, and then either requests a one-time location fix and starts BLE advertising
 * or stops advertising. A shop counts as active while open or within the configured interval after
 * its last recorded close time, which is kept in DataBoard in seconds. Once a location request has
 * been issued, hasLocated stays true and blocks further requests from this instance, while results
 * arrive through the registered callback into lastLocation. stop() clears queued work and
 * advertising, and a later startPeriodVBeacon() restarts the cycle. Many methods first offer the
 * call to PatchProxy and run their own body only when no redirect applies.
 */
package com.meituan.banma.matrix.ble;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.databoard.DataBoard;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.location.LocationController;
import com.meituan.banma.matrix.location.LocationInfo;
import com.meituan.banma.matrix.location.LocationService;
import com.meituan.banma.matrix.location.MeituanLocationService;
import com.meituan.banma.matrix.time.TimeManager;
import com.meituan.banma.matrix.utils.SystemUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * Each call to getInstance() without a redirect creates a separate locator with its own thread and
 * state, so the returned object is the one whose stop() ends that cycle.
 */
public final class VBeaconLocator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "VBeaconLocate";
    /**
     * DataBoard key for the time of the most recent open-to-closed switch, in seconds of corrected
     * time.
     */
    public static final String SHOP_CLOSE_TIME_KEY = "VBEACON_RECENT_SHOP_CLOSE_TIME";
    /**
     * Held weakly so the locator does not keep the activity alive; once it is collected, get()
     * returns null and location requests are skipped while advertising still proceeds.
     */
    public WeakReference<Activity> activityRef;
    public final Handler handler;
    public final HandlerThread handlerThread;
    /**
     * Set by startPeriodVBeacon() and cleared by stop(); besides gating the repost in periodTask,
     * it stops a second call from starting another chain of posts.
     */
    public boolean isPeriodRunning = false;
    public LocationController locator;
    public LocationService.LocationCallback locationCallback;
    public LocationInfo lastLocation;
    /**
     * Shop state seen on the previous tick; because it starts false, the first tick can never
     * record a close time.
     */
    public boolean lastShopOpen = false;
    /**
     * Set as soon as a request is issued; no code here clears it, stop() included, so later ticks
     * skip location and go straight to the advertising step.
     */
    public boolean hasLocated = false;
    // Runs on the handler thread and reschedules itself with the configured period
    public final Runnable periodTask = new Runnable() {
        @Override
        public final void run() {
            boolean shopOpen = Matrix2.getInstance().config.isShopOpen();
            // Only the open-to-closed transition stores a time, so the close moment is recorded
            // once rather than refreshed on every closed tick; corrected milliseconds are divided
            // by 1000 to give seconds.
            if (VBeaconLocator.getLastShopOpen(VBeaconLocator.this) && !shopOpen) {
                VBeaconLocator.saveShopCloseTime(VBeaconLocator.this, TimeManager.getCorrectedTime() / 1000);
            }
            if (Matrix2.getInstance().started) {
                Logger2.logDebug(VBeaconLocator.TAG, "run VBeacon task, isShopOpen:" + shopOpen + ", mLastShopOpen:" + VBeaconLocator.getLastShopOpen(VBeaconLocator.this));
            }
            // Example: closed at 1000 s, now 1090 s, configured interval 120 gives recently
            // closed, so location and advertising continue; at 1130 s the tick falls through to
            // stopping advertising.
            if (shopOpen || VBeaconLocator.isRecentlyClosed(VBeaconLocator.this)) {
                VBeaconLocator.startOnceLocation(VBeaconLocator.this);
            } else {
                VBeaconLocator.stopBeacon(VBeaconLocator.this);
            }
            // Saved after the decision so the next tick compares against this tick's state.
            VBeaconLocator.setLastShopOpen(VBeaconLocator.this, shopOpen);
            // The period is multiplied by 1000 for postDelayed milliseconds, e.g. 30 gives 30000
            // ms. The task keeps rescheduling until stop() resets isPeriodRunning.
            if (VBeaconLocator.this.isPeriodRunning) {
                VBeaconLocator.getHandler(VBeaconLocator.this).postDelayed(this, Matrix2.getInstance().config.getVBeaconPeriod() * 1000);
            }
        }
    };

    /**
     * Static accessor used from the location callback; returns the value it stores.
     */
    public static LocationInfo setLastLocation(VBeaconLocator vBeaconLocator, LocationInfo locationInfo) {
        vBeaconLocator.lastLocation = locationInfo;
        return locationInfo;
    }

    static {
        Paladin.record(-4973327249939676381L);
    }

    /**
     * Overwrites any earlier close time, so only the latest closing counts toward the recent-close
     * window.
     */
    public static void saveShopCloseTime(VBeaconLocator vBeaconLocator, long closeTime) {
        Object[] args = {new Long(closeTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, vBeaconLocator, redirect, false, "03f25a4c473128093916ee0cf27f35cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, vBeaconLocator, redirect, false, "03f25a4c473128093916ee0cf27f35cb");
        } else {
            DataBoard.getInstance().put(SHOP_CLOSE_TIME_KEY, Long.valueOf(closeTime));
        }
    }

    public static boolean isRecentlyClosed(VBeaconLocator vBeaconLocator) {
        boolean recentlyClosed = false;
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, vBeaconLocator, redirect, false, "08f991f7894b6eddeac44bf01879c2b6", 4611686018427387904L)) {
            recentlyClosed = ((Boolean) PatchProxy.accessDispatch(args, vBeaconLocator, redirect, false, "08f991f7894b6eddeac44bf01879c2b6")).booleanValue();
        } else {
            // With no stored entry the default is Long.MAX_VALUE, and the current time in seconds
            // minus it is negative, so a missing close time means not recently closed.
            long closeTime = DataBoard.getInstance().getLong(SHOP_CLOSE_TIME_KEY, Long.MAX_VALUE);
            long interval = (TimeManager.getCorrectedTime() / 1000) - closeTime;
            if (Matrix2.getInstance().started) {
                Logger2.logDebug(TAG, "lessShopClosedInterval(), interval:" + interval);
            }
            // Example: stored 1000, now 1090 s, getShopClosedInterval() 120 gives interval 90 and
            // true; now 1200 s gives 200 and false; a close time later than now gives a negative
            // interval and false.
            if (interval >= 0 && interval <= ((long) Matrix2.getInstance().config.getShopClosedInterval())) {
                recentlyClosed = true;
            }
        }
        return recentlyClosed;
    }

    /**
     * Static form of the private startOnceLocation(), called by periodTask; a redirect of the
     * whole method returns before the advertising step as well.
     */
    public static void startOnceLocation(VBeaconLocator vBeaconLocator) {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, vBeaconLocator, redirect, false, "41312c767d7d0bb45f2900a202b4c5e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, vBeaconLocator, redirect, false, "41312c767d7d0bb45f2900a202b4c5e1");
            return;
        }
        // The location part is offered to PatchProxy separately, so a redirect of only that part
        // still lets advertising run below.
        Object[] locateArgs = new Object[0];
        ChangeQuickRedirect locateRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(locateArgs, vBeaconLocator, locateRedirect, false, "802ac0b0359285726bf2deda7c9b07d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(locateArgs, vBeaconLocator, locateRedirect, false, "802ac0b0359285726bf2deda7c9b07d1");
        } else if (!Matrix2.getInstance().config.isLocationEnabled()) {
            Logger2.logInfo(TAG, "startOnceLocation, location function switch is off");
        } else if (!vBeaconLocator.hasLocated) {
            boolean hasPermission = SystemUtils.hasPermission(Matrix2.getInstance().context, "Locate.once", ReportConfig2.PERMISSION_TOKEN);
            int appState = Matrix2.getInstance().config.getAppState();
            Logger2.logDebug(TAG, "appState:" + appState + ",startOnceLocation hasLocationPermission:" + hasPermission + ",hasLocated:" + vBeaconLocator.hasLocated);
            // All three must hold: getAppState() must return 1, the permission check must pass and
            // the activity must still be reachable; otherwise hasLocated stays false and the next
            // tick tries again.
            if (appState == 1 && hasPermission && vBeaconLocator.activityRef.get() != null) {
                // The controller comes from LocationController.getInstance() once and is then
                // reused from this field on later calls.
                if (vBeaconLocator.locator == null) {
                    vBeaconLocator.locator = LocationController.getInstance();
                }
                if (vBeaconLocator.locationCallback == null) {
                    vBeaconLocator.locationCallback = new LocationService.LocationCallback() {
                        @Override
                        public final void onLocation(LocationInfo locationInfo) {
                            // Null results are ignored so an earlier fix in lastLocation is not
                            // cleared.
                            if (locationInfo != null) {
                                VBeaconLocator.setLastLocation(vBeaconLocator, locationInfo);
                            }
                        }
                    };
                }
                LocationController locationController = vBeaconLocator.locator;
                LocationService.LocationCallback locationCallback = vBeaconLocator.locationCallback;
                Object[] callbackArgs = {locationCallback};
                ChangeQuickRedirect callbackRedirect = LocationController.changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, locationController, callbackRedirect, false, "f1a4ad19eed1c3cdc09fc111daea5a52", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, locationController, callbackRedirect, false, "f1a4ad19eed1c3cdc09fc111daea5a52");
                } else if (locationCallback != null && locationCallback != locationController.callback) {
                    locationController.callback = locationCallback;
                }
                LocationController onceController = vBeaconLocator.locator;
                Activity activity = vBeaconLocator.activityRef.get();
                String token = ReportConfig2.PERMISSION_TOKEN;
                // The once-callback and location service are built lazily on the controller and
                // reused for later requests; the service is created with the once-callback, so
                // that callback has to exist first.
                if (onceController.onceCallback == null) {
                    onceController.onceCallback = new LocationController.OnceLocationCallback(onceController);
                }
                if (onceController.locationService == null) {
                    onceController.locationService = MeituanLocationService.create(onceController.onceCallback);
                }
                onceController.locationService.startOnceLocation2(activity, token);
                // Set right after the request starts, not when a result arrives, so a request that
                // never reports still blocks further ones.
                vBeaconLocator.hasLocated = true;
            }
        }
        // Advertising is attempted on every active tick when enabled and the device runs API 21 or
        // later, whether or not a location was requested on this tick.
        if (Matrix2.getInstance().config.isBleAdvertiseEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BleAdvertiseModel.getInstance().startAdvertising();
        }
    }

    /**
     * Static bridge that lets periodTask reach the private stopBeaconService().
     */
    public static void stopBeacon(VBeaconLocator vBeaconLocator) {
        vBeaconLocator.stopBeaconService();
    }

    public static boolean getLastShopOpen(VBeaconLocator vBeaconLocator) {
        return vBeaconLocator.lastShopOpen;
    }

    public static boolean setLastShopOpen(VBeaconLocator vBeaconLocator, boolean open) {
        vBeaconLocator.lastShopOpen = open;
        return open;
    }

    public static Handler getHandler(VBeaconLocator vBeaconLocator) {
        return vBeaconLocator.handler;
    }

    /**
     * getLooper() is called only after start(), since the looper exists only once the thread runs;
     * every task posted to this Handler then runs on that background thread.
     */
    private VBeaconLocator(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.handlerThread = new HandlerThread("VBeacon Locate");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }

    /**
     * Not cached: without a redirect each call returns a new locator and starts another handler
     * thread.
     */
    public static VBeaconLocator getInstance(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "26a8845791d3150dc3ba96bdf170bb30", 4611686018427387904L) ? (VBeaconLocator) PatchProxy.accessDispatch(args, null, redirect, true, "26a8845791d3150dc3ba96bdf170bb30") : new VBeaconLocator(activity);
    }

    public void startPeriodVBeacon() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2367d51cbeea7cb63eb4c653bee32fa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2367d51cbeea7cb63eb4c653bee32fa1");
        } else if (!Matrix2.getInstance().config.isVBeaconEnabled()) {
            Logger2.logInfo(TAG, "startPeriodVBeacon, VBeacon function switch is off");
        } else if (!this.isPeriodRunning) {
            // The first run is posted with no delay; later runs are spaced by periodTask itself.
            this.handler.post(this.periodTask);
            this.isPeriodRunning = true;
        }
    }

    public final void stop() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6248d129929acc5345d3ad545a79ed40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6248d129929acc5345d3ad545a79ed40");
            return;
        }
        // A null token removes every pending post on this handler, including the next periodTask;
        // the thread itself keeps running.
        this.handler.removeCallbacksAndMessages(null);
        // The flag is reset so a later startPeriodVBeacon() can post the task again.
        this.isPeriodRunning = false;
        // Advertising is stopped regardless of the current shop state.
        stopBeaconService();
    }

    /**
     * Same steps as the static startOnceLocation(), acting on this instance and its fields.
     */
    private void startOnceLocation() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "41312c767d7d0bb45f2900a202b4c5e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "41312c767d7d0bb45f2900a202b4c5e1");
            return;
        }
        Object[] locateArgs = new Object[0];
        ChangeQuickRedirect locateRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(locateArgs, this, locateRedirect, false, "802ac0b0359285726bf2deda7c9b07d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(locateArgs, this, locateRedirect, false, "802ac0b0359285726bf2deda7c9b07d1");
        } else if (!Matrix2.getInstance().config.isLocationEnabled()) {
            Logger2.logInfo(TAG, "startOnceLocation, location function switch is off");
        } else if (!this.hasLocated) {
            boolean hasPermission = SystemUtils.hasPermission(Matrix2.getInstance().context, "Locate.once", ReportConfig2.PERMISSION_TOKEN);
            int appState = Matrix2.getInstance().config.getAppState();
            Logger2.logDebug(TAG, "appState:" + appState + ",startOnceLocation hasLocationPermission:" + hasPermission + ",hasLocated:" + this.hasLocated);
            if (appState == 1 && hasPermission && this.activityRef.get() != null) {
                if (this.locator == null) {
                    this.locator = LocationController.getInstance();
                }
                if (this.locationCallback == null) {
                    this.locationCallback = new LocationService.LocationCallback() {
                        @Override
                        public final void onLocation(LocationInfo locationInfo) {
                            if (locationInfo != null) {
                                VBeaconLocator.setLastLocation(VBeaconLocator.this, locationInfo);
                            }
                        }
                    };
                }
                LocationController locationController = this.locator;
                LocationService.LocationCallback locationCallback = this.locationCallback;
                Object[] callbackArgs = {locationCallback};
                ChangeQuickRedirect callbackRedirect = LocationController.changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, locationController, callbackRedirect, false, "f1a4ad19eed1c3cdc09fc111daea5a52", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, locationController, callbackRedirect, false, "f1a4ad19eed1c3cdc09fc111daea5a52");
                } else if (locationCallback != null && locationCallback != locationController.callback) {
                    locationController.callback = locationCallback;
                }
                LocationController onceController = this.locator;
                Activity activity = this.activityRef.get();
                String token = ReportConfig2.PERMISSION_TOKEN;
                if (onceController.onceCallback == null) {
                    onceController.onceCallback = new LocationController.OnceLocationCallback(onceController);
                }
                if (onceController.locationService == null) {
                    onceController.locationService = MeituanLocationService.create(onceController.onceCallback);
                }
                onceController.locationService.startOnceLocation2(activity, token);
                this.hasLocated = true;
            }
        }
        if (Matrix2.getInstance().config.isBleAdvertiseEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BleAdvertiseModel.getInstance().startAdvertising();
        }
    }

    private void stopBeaconService() {
        // Advertising calls are made only on API 21 or later; on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BleAdvertiseModel.getInstance().stopAdvertising();
        }
    }

    /**
     * The location half of startOnceLocation() without the advertising step, guarded by the same
     * switch, hasLocated, app state, permission and activity checks.
     */
    private void requestOnceLocation() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "802ac0b0359285726bf2deda7c9b07d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "802ac0b0359285726bf2deda7c9b07d1");
        } else if (!Matrix2.getInstance().config.isLocationEnabled()) {
            Logger2.logInfo(TAG, "startOnceLocation, location function switch is off");
        } else if (!this.hasLocated) {
            boolean hasPermission = SystemUtils.hasPermission(Matrix2.getInstance().context, "Locate.once", ReportConfig2.PERMISSION_TOKEN);
            int appState = Matrix2.getInstance().config.getAppState();
            Logger2.logDebug(TAG, "appState:" + appState + ",startOnceLocation hasLocationPermission:" + hasPermission + ",hasLocated:" + this.hasLocated);
            if (appState == 1 && hasPermission && this.activityRef.get() != null) {
                if (this.locator == null) {
                    this.locator = LocationController.getInstance();
                }
                if (this.locationCallback == null) {
                    this.locationCallback = new LocationService.LocationCallback() {
                        @Override
                        public final void onLocation(LocationInfo locationInfo) {
                            if (locationInfo != null) {
                                VBeaconLocator.setLastLocation(VBeaconLocator.this, locationInfo);
                            }
                        }
                    };
                }
                LocationController locationController = this.locator;
                LocationService.LocationCallback locationCallback = this.locationCallback;
                Object[] callbackArgs = {locationCallback};
                ChangeQuickRedirect callbackRedirect = LocationController.changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, locationController, callbackRedirect, false, "f1a4ad19eed1c3cdc09fc111daea5a52", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, locationController, callbackRedirect, false, "f1a4ad19eed1c3cdc09fc111daea5a52");
                } else if (locationCallback != null && locationCallback != locationController.callback) {
                    locationController.callback = locationCallback;
                }
                LocationController onceController = this.locator;
                Activity activity = this.activityRef.get();
                String token = ReportConfig2.PERMISSION_TOKEN;
                if (onceController.onceCallback == null) {
                    onceController.onceCallback = new LocationController.OnceLocationCallback(onceController);
                }
                if (onceController.locationService == null) {
                    onceController.locationService = MeituanLocationService.create(onceController.onceCallback);
                }
                onceController.locationService.startOnceLocation2(activity, token);
                this.hasLocated = true;
            }
        }
    }

    /**
     * Returns the last non-null fix delivered to the callback, or null before any has arrived.
     */
    private LocationInfo getLastLocation() {
        return this.lastLocation;
    }

    /**
     * Instance form of the static saveShopCloseTime(); the value is expected in seconds to match
     * isRecentlyClosed().
     */
    private void saveShopCloseTime(long closeTime) {
        Object[] args = {new Long(closeTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "03f25a4c473128093916ee0cf27f35cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "03f25a4c473128093916ee0cf27f35cb");
            return;
        }
        DataBoard.getInstance().put(SHOP_CLOSE_TIME_KEY, Long.valueOf(closeTime));
    }

    // True when the shop was closed no longer ago than the configured interval (seconds)
    private boolean isRecentlyClosed() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "08f991f7894b6eddeac44bf01879c2b6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "08f991f7894b6eddeac44bf01879c2b6")).booleanValue();
        }
        // Same window test as the static isRecentlyClosed(): both bounds are inclusive, so exactly
        // getShopClosedInterval() seconds after closing still counts as recent.
        long closeTime = DataBoard.getInstance().getLong(SHOP_CLOSE_TIME_KEY, Long.MAX_VALUE);
        long correctedTime = (TimeManager.getCorrectedTime() / 1000) - closeTime;
        if (Matrix2.getInstance().started) {
            Logger2.logDebug(TAG, "lessShopClosedInterval(), interval:" + correctedTime);
        }
        return correctedTime >= 0 && correctedTime <= ((long) Matrix2.getInstance().config.getShopClosedInterval());
    }
}
