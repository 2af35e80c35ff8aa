/*
 * Decides whether GPS reception is good and reports changes of that verdict to the base detector.
 * It only listens; it does not request GPS fixes itself. The constructor starts a retry timer
 * whose RetryRunnable registers two listeners: a GpsStatus listener and a LocationListener on the
 * passive provider. The timer repeats until neither registration fails for lack of permission.
 * Satellite-status events feed evaluateGpsState, which averages satellite SNR and passes it, with
 * the last GPS fix's speed, to GpsQualityJudge. GpsStatusRegistrar re-registers the status
 * listener when status events go quiet, at most once per 30 seconds, and stopGpsDetection tears
 * all of this down.
 */
package com.sankuai.meituan.location.collector.locator.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.collector.locator.gps.algo.GpsQualityJudge;
import com.sankuai.meituan.location.collector.locator.gps.algo.GpsSpeedSample;
import com.sankuai.meituan.location.collector.utils.Logger;
import com.sankuai.meituan.location.collector.utils.PeriodicTask;

import java.util.Iterator;

public final class NewGpsDetector extends BaseGpsDetector {
    /**
     * Passed to PatchProxy.isSupport at the top of each method. When that check succeeds, the call
     * goes to PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "NewGpsDetector ";
    /**
     * True while the last completed evaluation judged GPS good. It starts false, so a first good
     * verdict fires onGpsAvailable and a first bad verdict fires nothing.
     */
    private boolean gpsGood;
    private GpsStatusRegistrar gpsStatusRegistrar;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Built once and kept; RetryRunnable stops it after a fully successful registration, and
     * stopGpsDetection stops it on shutdown.
     */
    private PeriodicTask retryTimer;
    /**
     * Latest fix from the gps provider seen by the passive listener. While null, quality is judged
     * with a zero speed and a zero time.
     */
    private Location lastLocation;

    static {
        PaladinResolver.register("5b812575a789fcc0a2c01ebcc8c7b29f");
    }

    /**
     * These static accessors let the anonymous listener, GpsStatusRegistrar and RetryRunnable
     * reach the detector's private state.
     */
    public static Location setLastLocation(NewGpsDetector newGpsDetector, Location location) {
        newGpsDetector.lastLocation = location;
        return location;
    }

    public static GpsStatusRegistrar getGpsStatusRegistrar(NewGpsDetector newGpsDetector) {
        return newGpsDetector.gpsStatusRegistrar;
    }

    /**
     * Called by RetryRunnable on each retry tick. Throws PermissionLoseException only when
     * permission is missing, so that the retry timer keeps running.
     */
    public static void registerPassiveGps(NewGpsDetector newGpsDetector, Looper looper) throws PermissionLoseException {
        Object[] objArr = {looper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, newGpsDetector, changeQuickRedirect2, false, "de26f47857c73cf3c9afea0986b5cbe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, newGpsDetector, changeQuickRedirect2, false, "de26f47857c73cf3c9afea0986b5cbe5");
            return;
        }
        // Removing first means repeated retries never leave the listener registered twice.
        newGpsDetector.removeLocationUpdates();
        try {
            // A minimum time of 0 and a minimum distance of 0 deliver every fix that reaches the
            // passive provider, on the given looper.
            newGpsDetector.locationManager.requestLocationUpdates("passive", 0L, 0.0F, newGpsDetector.locationListener, looper);
        } catch (SecurityException e) {
            Logger.logError(e);
            throw new PermissionLoseException();
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }

    public static PeriodicTask getRetryTimer(NewGpsDetector newGpsDetector) {
        return newGpsDetector.retryTimer;
    }

    public static LocationManager getLocationManager(NewGpsDetector newGpsDetector) {
        return newGpsDetector.locationManager;
    }

    /**
     * Rebuilds the good/bad GPS verdict from the current satellite snapshot. It runs on each
     * satellite-status event. Any early return or exception leaves gpsGood unchanged, so no
     * availability callback fires.
     */
    public static void evaluateGpsState(NewGpsDetector newGpsDetector) {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, newGpsDetector, changeQuickRedirect2, false, "d9859a1bc5c13d3b3219a83b97d8f97b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, newGpsDetector, changeQuickRedirect2, false, "d9859a1bc5c13d3b3219a83b97d8f97b");
            return;
        }
        try {
            // Passing null asks LocationManager to allocate a new GpsStatus snapshot instead of
            // refilling an old one.
            GpsStatus gpsStatus = newGpsDetector.locationManager.getGpsStatus(null);
            if (gpsStatus == null) {
                return;
            }
            Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
            if (iterator == null) {
                return;
            }
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (iterator.hasNext()) {
                GpsSatellite gpsSatellite = iterator.next();
                // One null satellite abandons the whole evaluation rather than skipping that
                // entry.
                if (gpsSatellite == null) {
                    return;
                }
                i3++;
                float snr = gpsSatellite.getSnr();
                // Only satellites strictly above 25 count as good; a satellite at exactly 25.0
                // does not.
                if (snr > 25.0f) {
                    i++;
                }
                // The running sum is truncated to int after each addition. For example, SNRs 30.6,
                // 20.9 and 28.4 give 30, then 50, then 78; 78 / 3 = 26, and the good count is 2.
                i2 = (int) (((float) i2) + snr);
            }
            // With no satellites, both the average and the good count stay 0, and the judge still
            // runs on those zeros.
            if (i3 != 0) {
                i2 /= i3;
            }
            Logger.log("NewGpsDetector  avgSnr:" + i2 + " goodSnrCount:" + i);
            // Uses the speed and timestamp of the last passive GPS fix, or a 0 / 0 sample when no
            // fix has arrived yet.
            switch (GpsQualityJudge.judge(i2, i, newGpsDetector.lastLocation != null ? new GpsSpeedSample((double) newGpsDetector.lastLocation.getSpeed(), newGpsDetector.lastLocation.getTime()) : new GpsSpeedSample(0.0d, 0L))) {
                // Only a judge result of 0 counts as good; every other result means bad.
                case 0:
                    z = true;
                    break;
            }
            // Callbacks fire only on a flip: false to true calls onGpsAvailable, and true to false
            // calls onGpsUnavailable. A repeated verdict fires neither.
            if (!newGpsDetector.gpsGood && z) {
                newGpsDetector.onGpsAvailable();
            } else if (newGpsDetector.gpsGood && !z) {
                newGpsDetector.onGpsUnavailable();
            }
            newGpsDetector.gpsGood = z;
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }

    /**
     * A null looper falls back to the main looper. The passive listener, the status listener and
     * the timers all run on that looper.
     */
    public NewGpsDetector(Context context, Looper looper) {
        Object[] objArr = {context, looper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad24c4383f63eb2934d846536b03f2b7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad24c4383f63eb2934d846536b03f2b7");
            return;
        }
        this.gpsGood = false;
        // The listener is created before the context check, so it exists even when setup stops
        // early.
        this.locationListener = new LocationListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLocationChanged(Location location) {
                Object[] objArr = {location};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "610f752e1303d32e6e516667fd1cdda4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "610f752e1303d32e6e516667fd1cdda4");
                    return;
                }
                if (location == null) {
                    return;
                }
                // The passive provider also carries fixes from other providers; only those from
                // the gps provider are used.
                if (!"gps".equals(location.getProvider())) {
                    return;
                }
                Logger.log("NewGpsDetector new passive gps got");
                // lastLocation is stored before the callbacks so that the next quality judgement
                // already sees this fix's speed.
                NewGpsDetector.setLastLocation(NewGpsDetector.this, location);
                NewGpsDetector.this.onGpsLocation(location);
                // Lets the registrar re-register the status listener if no status event has come
                // in the last 6 seconds.
                NewGpsDetector.getGpsStatusRegistrar(NewGpsDetector.this).onNewLocation(location);
            }

            @Override
            public final void onStatusChanged(String str, int i, Bundle bundle) {
            }

            @Override
            public final void onProviderEnabled(String str) {
            }

            @Override
            public final void onProviderDisabled(String str) {
            }
        };
        Logger.log("NewGpsDetector init start");
        // With a null context, no LocationManager, registrar or retry timer is created, and
        // nothing is registered.
        if (context == null) {
            return;
        }
        looper = looper == null ? Looper.getMainLooper() : looper;
        this.locationManager = (LocationManager) context.getSystemService("location");
        // The registrar's constructor already starts its five-minute check timer, before any
        // status listener is added.
        this.gpsStatusRegistrar = new GpsStatusRegistrar(looper);
        Object[] objArr2 = {looper};
        // Performs the same steps as startRetryTimer, including its own patch check.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "1bbc694cd596f7cf4b58583fe17c3a9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "1bbc694cd596f7cf4b58583fe17c3a9a");
        } else {
            if (this.retryTimer == null) {
                // RetryRunnable runs at a 10000 ms interval with a repeat count of 5, so
                // registration is retried while permission is missing.
                this.retryTimer = new PeriodicTask().setTask(new RetryRunnable(this, looper)).setInterval(10000L).setRepeatCount(5L);
            }
            this.retryTimer.start();
        }
        Logger.log("NewGpsDetector init finish");
    }

    /**
     * The null check keeps a single timer, so a second call restarts the existing task instead of
     * building another.
     */
    private void startRetryTimer(Looper looper) {
        Object[] objArr = {looper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1bbc694cd596f7cf4b58583fe17c3a9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1bbc694cd596f7cf4b58583fe17c3a9a");
            return;
        }
        if (this.retryTimer == null) {
            this.retryTimer = new PeriodicTask().setTask(new RetryRunnable(this, looper)).setInterval(10000L).setRepeatCount(5L);
        }
        this.retryTimer.start();
    }

    @SuppressLint({"MissingPermission"})
    public final void stopGpsDetection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "195688930c2e83a0853aa6232867da8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "195688930c2e83a0853aa6232867da8f");
            return;
        }
        if (this.retryTimer != null) {
            this.retryTimer.stop();
        }
        removeLocationUpdates();
        if (this.gpsStatusRegistrar != null) {
            this.gpsStatusRegistrar.cancelCheckTimer();
            this.gpsStatusRegistrar.unregisterStatusListener();
        }
    }

    @SuppressLint({"MissingPermission"})
    private void requestPassiveUpdates(Looper looper) throws PermissionLoseException {
        Object[] objArr = {looper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de26f47857c73cf3c9afea0986b5cbe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de26f47857c73cf3c9afea0986b5cbe5");
            return;
        }
        removeLocationUpdates();
        try {
            this.locationManager.requestLocationUpdates("passive", 0L, 0.0F, this.locationListener, looper);
        } catch (SecurityException e) {
            Logger.logError(e);
            throw new PermissionLoseException();
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }

    @SuppressLint({"MissingPermission"})
    private void removeLocationUpdates() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fff92734fbfe318fd2cc1b676fa0e37a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fff92734fbfe318fd2cc1b676fa0e37a");
            return;
        }
        try {
            this.locationManager.removeUpdates(this.locationListener);
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }

    @SuppressLint({"MissingPermission"})
    private void evaluateCurrentGps() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9859a1bc5c13d3b3219a83b97d8f97b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9859a1bc5c13d3b3219a83b97d8f97b");
            return;
        }
        try {
            GpsStatus gpsStatus = this.locationManager.getGpsStatus(null);
            if (gpsStatus == null) {
                return;
            }
            Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
            if (iterator == null) {
                return;
            }
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (iterator.hasNext()) {
                GpsSatellite gpsSatellite = iterator.next();
                if (gpsSatellite == null) {
                    return;
                }
                i3++;
                float snr = gpsSatellite.getSnr();
                if (snr > 25.0f) {
                    i++;
                }
                i2 = (int) (((float) i2) + snr);
            }
            if (i3 != 0) {
                i2 /= i3;
            }
            Logger.log("NewGpsDetector  avgSnr:" + i2 + " goodSnrCount:" + i);
            switch (GpsQualityJudge.judge(i2, i, this.lastLocation != null ? new GpsSpeedSample((double) this.lastLocation.getSpeed(), this.lastLocation.getTime()) : new GpsSpeedSample(0.0d, 0L))) {
                case 0:
                    z = true;
                    break;
            }
            if (!this.gpsGood && z) {
                onGpsAvailable();
            } else if (this.gpsGood && !z) {
                onGpsUnavailable();
            }
            this.gpsGood = z;
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }

    @Override // com.sankuai.meituan.location.collector.locator.gps.BaseGpsDetector
    public final String getTag() {
        return TAG;
    }

    /**
     * Marks a failed registration caused by SecurityException. Its private constructor lets only
     * NewGpsDetector and its nested code create it.
     */
    static class PermissionLoseException extends Exception {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PermissionLoseException() {
        }
    }

    /**
     * Keeps the GpsStatus listener alive. It records when the last status event arrived and
     * re-registers when events stop, whether that is noticed by a timer or by a new location.
     */
    final class GpsStatusRegistrar {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PeriodicTask checkTimer;
        private Handler handler;
        /**
         * Wall-clock time of the last status event. At 0, the first check treats events as long
         * overdue.
         */
        private long lastEventTime;
        /**
         * Wall-clock time of the last throttled registration attempt. At 0, the first attempt is
         * always allowed.
         */
        private long lastRegisterTime;
        private GpsStatus.Listener statusListener;

        public static long setLastEventTime(GpsStatusRegistrar gpsStatusRegistrar, long j) {
            gpsStatusRegistrar.lastEventTime = j;
            return j;
        }

        /**
         * Used by RetryRunnable. It skips the 30-second throttle and passes
         * PermissionLoseException on to the caller.
         */
        public static void startRegistration(GpsStatusRegistrar gpsStatusRegistrar) throws PermissionLoseException {
            gpsStatusRegistrar.registerStatusListener();
        }

        public static long getLastEventTime(GpsStatusRegistrar gpsStatusRegistrar) {
            return gpsStatusRegistrar.lastEventTime;
        }

        public static PeriodicTask getCheckTimer(GpsStatusRegistrar gpsStatusRegistrar) {
            return gpsStatusRegistrar.checkTimer;
        }

        /**
         * Runs a fresh quality evaluation on the enclosing detector.
         */
        private static void triggerGpsEvaluation(GpsStatusRegistrar gpsStatusRegistrar) {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, gpsStatusRegistrar, changeQuickRedirect2, false, "d416d70011f70fc18e13f208fb582446", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, gpsStatusRegistrar, changeQuickRedirect2, false, "d416d70011f70fc18e13f208fb582446");
            } else {
                NewGpsDetector.evaluateGpsState(gpsStatusRegistrar.getOuterDetector());
            }
        }

        public GpsStatusRegistrar(Looper looper) {
            Object[] objArr = {NewGpsDetector.this, looper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8682e3fef6ffa4259bb6c39ab3107f8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8682e3fef6ffa4259bb6c39ab3107f8");
                return;
            }
            this.lastEventTime = 0;
            this.lastRegisterTime = 0;
            // Each event counts as proof that the listener is alive. Only satellite-status events
            // lead to a quality evaluation.
            this.statusListener = new GpsStatus.Listener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGpsStatusChanged(int i) {
                    Throwable th;
                    Object[] objArr = {Integer.valueOf(i)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5678cfc94162d5a47ebed10256749367", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5678cfc94162d5a47ebed10256749367");
                        return;
                    }
                    // Stamping the time and restarting the check timer on every event pushes the
                    // five-minute silence check back.
                    GpsStatusRegistrar.setLastEventTime(GpsStatusRegistrar.this, System.currentTimeMillis());
                    GpsStatusRegistrar.getCheckTimer(GpsStatusRegistrar.this).restart();
                    // The codes are the GpsStatus event constants: 1 started, 2 stopped, 3 first
                    // fix, 4 satellite status.
                    switch (i) {
                        case 1:
                            try {
                                Logger.log("NewGpsDetector  gps event started");
                                return;
                            } catch (Throwable th2) {
                                th = th2;
                                break;
                            }
                        case 2:
                            try {
                                Logger.log("NewGpsDetector  gps event stopped");
                                try {
                                    Logger.log("NewGpsDetector  gps switch:" + NewGpsDetector.getLocationManager(NewGpsDetector.this).isProviderEnabled("gps"));
                                    return;
                                } catch (Exception e) {
                                    Logger.logError(e);
                                    return;
                                }
                            } catch (Throwable th3) {
                                th = th3;
                                break;
                            }
                        case 3:
                            try {
                                Logger.log("NewGpsDetector  gps event first fix");
                                return;
                            } catch (Throwable th4) {
                                th = th4;
                                break;
                            }
                        // Performs the same steps as requestGpsEvaluation, including its own patch
                        // check.
                        case 4:
                            try {
                                GpsStatusRegistrar registrar = GpsStatusRegistrar.this;
                                Object[] objArr2 = new Object[0];
                                ChangeQuickRedirect changeQuickRedirect3 = GpsStatusRegistrar.changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr2, registrar, changeQuickRedirect3, false, "d416d70011f70fc18e13f208fb582446", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr2, registrar, changeQuickRedirect3, false, "d416d70011f70fc18e13f208fb582446");
                                    return;
                                }
                                NewGpsDetector.evaluateGpsState(registrar.getEnclosingDetector());
                                return;
                            } catch (Throwable th5) {
                                th = th5;
                                break;
                            }
                        default:
                            return;
                    }
                    // Reached only when a case above threw; the break carries the error here to be
                    // logged.
                    Logger.logError(th);
                }
            };
            this.handler = new Handler(looper);
            // The timer ticks every 300000 ms. Since each event restarts it, a tick usually means
            // five minutes without events.
            this.checkTimer = new PeriodicTask().setInterval(300000L).setTask(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc6bea6b01964b1a8186b430e34df907", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc6bea6b01964b1a8186b430e34df907");
                        return;
                    }
                    // For example, with the last event 4 minutes ago the elapsed time is 240000
                    // ms, which is under 300000, so nothing is done.
                    long currentTimeMillis = System.currentTimeMillis() - GpsStatusRegistrar.getLastEventTime(GpsStatusRegistrar.this);
                    if (currentTimeMillis < 300000L) {
                        return;
                    }
                    Logger.log("NewGpsDetector timer invoke tryRegisterGpsStatus");
                    GpsStatusRegistrar.this.tryRegisterGpsStatus();
                }
            });
            // Starts the check right away, so silence is detected even if the listener is never
            // registered.
            this.checkTimer.restart();
        }

        public final void cancelCheckTimer() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2a6f0095a4c7b4ea87f2fc730e61d05", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2a6f0095a4c7b4ea87f2fc730e61d05");
            } else {
                this.checkTimer.stop();
            }
        }

        @SuppressLint({"MissingPermission"})
        public final void tryRegisterGpsStatus() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92796adeed1294d7774edb551fc2f8c1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92796adeed1294d7774edb551fc2f8c1");
                return;
            }
            // For example, a call 20000 ms after the last attempt returns early, while one 30000
            // ms or more after it goes ahead.
            long currentTimeMillis = System.currentTimeMillis() - this.lastRegisterTime;
            if (currentTimeMillis < 30000) {
                return;
            }
            // The time is stamped before registering, so a failed attempt still holds off the next
            // one for 30 seconds.
            this.lastRegisterTime = System.currentTimeMillis();
            try {
                registerStatusListener();
            } catch (PermissionLoseException unused) {
            }
            Logger.log("NewGpsDetector tryRegisterGpsStatus ok");
        }

        @SuppressLint({"MissingPermission"})
        private void registerStatusListener() throws PermissionLoseException {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d305ac5fea8b3e7e3570839e1807b472", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d305ac5fea8b3e7e3570839e1807b472");
                return;
            }
            // Removing the listener first keeps it from being added twice.
            unregisterStatusListener();
            try {
                NewGpsDetector.getLocationManager(NewGpsDetector.this).addGpsStatusListener(this.statusListener);
            } catch (SecurityException e) {
                Logger.logError(e);
                throw new PermissionLoseException();
            } catch (Throwable th) {
                Logger.logError(th);
            }
        }

        public final void unregisterStatusListener() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e49f9a9056fdc1bb4071a723ebbfc524", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e49f9a9056fdc1bb4071a723ebbfc524");
                return;
            }
            try {
                NewGpsDetector.getLocationManager(NewGpsDetector.this).removeGpsStatusListener(this.statusListener);
            } catch (Throwable th) {
                Logger.logError(th);
            }
        }

        /**
         * A new GPS fix with no status event in the last 6000 ms suggests the status listener was
         * lost, so re-registration is tried.
         */
        public final void onNewLocation(Location location) {
            Object[] objArr = {location};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d633f142fa462ffd825895a22fb1894", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d633f142fa462ffd825895a22fb1894");
                return;
            }
            long currentTimeMillis = System.currentTimeMillis() - this.lastEventTime;
            // For example, with the last event 10 s ago, 10000 ≥ 6000, so re-registration is
            // tried, and the 30-second throttle still applies.
            if (currentTimeMillis < 6000L) {
                return;
            }
            Logger.log("NewGpsDetector notifyNewLocation invoke register gps status");
            tryRegisterGpsStatus();
        }

        /**
         * Performs the same evaluation as triggerGpsEvaluation, called on the outer instance
         * directly.
         */
        private void requestGpsEvaluation() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d416d70011f70fc18e13f208fb582446", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d416d70011f70fc18e13f208fb582446");
            } else {
                NewGpsDetector.evaluateGpsState(NewGpsDetector.this);
            }
        }

        private NewGpsDetector getOuterDetector() {
            return NewGpsDetector.this;
        }

        final NewGpsDetector getEnclosingDetector() {
            return NewGpsDetector.this;
        }
    }
}
