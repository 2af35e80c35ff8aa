/*
 * Keeps one process-wide tracker that listens to the Application's Activity lifecycle callbacks,
 * counts started Activities and turns the count crossing zero into onForeground and onBackground
 * calls on registered listeners. The inner LifecycleCallbacks receives each framework callback and
 * forwards it to a matching dispatch method; start and stop are also passed to the counter. Each
 * resume also stores the resumed Activity in a static weak reference, which getTopActivity reads.
 * Either install or getInstance must create the tracker before any callbacks arrive, because
 * callbacks are registered in the constructor.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks Activity lifecycle and emits foreground/background events to registered listeners.
 * Each method first gives a Robust hot patch the chance to take over its work.
 */
public class ActivityTracker {

    /**
     * Volatile so the double-checked locking in install and getInstance publishes a fully
     * constructed tracker. Whichever of the two runs first creates it, and the other sees it set
     * and does not register a second set of callbacks.
     */
    public static volatile ActivityTracker instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static and weak so holding the latest resumed Activity does not keep it alive after it
     * finishes; replaced on every resume.
     */
    public static WeakReference<Activity> topActivityRef;

    /**
     * Copy-on-write, so each dispatch loop walks a snapshot: a listener may add or remove
     * listeners from inside a callback without a ConcurrentModificationException, and the change
     * applies from the next dispatch.
     */
    public final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Number of Activities between start and stop; changed only inside the synchronized
     * incrementStarted and decrementStarted, and the decrement clamps it at zero.
     */
    public int startedCount = 0;
    /**
     * Set on the 0-to-1 start and cleared on the return to zero, so each transition notifies
     * listeners exactly once even when the count moves several times.
     */
    public boolean foreground = false;

    static {
        Paladin.record(4690689797238815590L);
    }

    /**
     * Private so instances come only from install or getInstance; registering here ties one
     * callback object to the single instance.
     */
    private ActivityTracker(Application application) {
        registerCallbacks(application);
    }

    /**
     * Install the tracker and register Application-level Activity lifecycle callbacks.
     */
    public static void install(Application application) {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker(application);
                }
            }
        }
    }

    /**
     * Get the singleton instance of the tracker.
     * Installs the tracker using the current application if not already installed.
     */
    public static ActivityTracker getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e051a200a3589096c41c40d8ecc44877",
                4611686018427387904L)) {
            return (ActivityTracker) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e051a200a3589096c41c40d8ecc44877");
        }
        // Same double-checked creation as install, but takes the Application from ActivityUtils2
        // so callers need not pass one.
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker(ActivityUtils2.getApplication());
                }
            }
        }
        return instance;
    }

    private void registerCallbacks(Application application) {
        // The Application keeps this callback object registered, and through it this tracker stays
        // reachable.
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }

    /**
     * Forwards Application-level Activity lifecycle callbacks to the tracker.
     */
    private static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityTracker tracker;

        LifecycleCallbacks(ActivityTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onActivityCreated(Activity a, Bundle s) {
            tracker.dispatchCreated(a, s);
        }

        @Override
        public void onActivityStarted(Activity a) {
            // Per-Activity dispatch comes before the count change, so listeners see the start
            // before any onForeground it triggers.
            tracker.dispatchStarted(a);
            tracker.incrementStarted(a);
        }

        @Override
        public void onActivityResumed(Activity a) {
            // Stored before dispatch so a listener calling getTopActivity from onResumed gets this
            // Activity.
            topActivityRef = new WeakReference<>(a);
            tracker.dispatchResumed(a);
        }

        @Override
        public void onActivityPaused(Activity a) {
            tracker.dispatchPaused(a);
        }

        @Override
        public void onActivityStopped(Activity a) {
            // Stop is dispatched before the count drops, so any onBackground it triggers comes
            // after it.
            tracker.dispatchStopped(a);
            tracker.decrementStarted(a);
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            Object[] args = {a, outState};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "54f46b130cab310b2557d0b9047ddfdd",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "54f46b130cab310b2557d0b9047ddfdd");
                return;
            }
            tracker.dispatchSaveInstanceState(a, outState);
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            tracker.dispatchDestroyed(a);
        }
    }

    private synchronized void incrementStarted(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ee1a1d7466015aaabd144e249664cc5e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ee1a1d7466015aaabd144e249664cc5e");
            return;
        }
        // Example: A starts, the count goes 0 to 1, foreground becomes true and onForeground
        // fires. Opening B starts B before A stops, so the count goes 1 to 2 and back to 1 with no
        // event. When B also stops, 1 to 0 fires onBackground. Listener callbacks run while this
        // lock is held.
        startedCount++;
        if (!foreground && startedCount > 0) {
            foreground = true;
            notifyForeground();
        }
    }

    private synchronized void decrementStarted(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d2165b1122ca53cfe29ba1f6bb51e33a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d2165b1122ca53cfe29ba1f6bb51e33a");
            return;
        }
        // Clamped so a stop whose start happened before registration cannot push the count
        // negative; foreground is still false then, so no background event is sent.
        if (startedCount > 0) startedCount--;
        if (foreground && startedCount <= 0) {
            foreground = false;
            notifyBackground();
        }
    }

    /**
     * Add a listener for foreground/background and per-activity lifecycle events.
     */
    public final void addListener(ActivityListener listener) {
        Object[] args = {listener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "99091d63b0d37852b574ff7ff12909ea",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "99091d63b0d37852b574ff7ff12909ea");
            return;
        }
        // Null and already-registered listeners are ignored, so repeated calls with the same
        // object register it once; contains compares with equals.
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
    }

    /**
     * Remove a previously added listener.
     */
    private void removeListener(ActivityListener listener) {
        Object[] args = {listener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d84166c093a8cd2fdef78de7f331b75b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d84166c093a8cd2fdef78de7f331b75b");
            return;
        }
        // Matches by equals and does nothing if the listener is absent.
        listeners.remove(listener);
    }

    /**
     * Remove all listeners.
     */
    private void clearListeners() {
        listeners.clear();
    }

    // === Dispatchers for each lifecycle callback ===
    private void dispatchCreated(Activity activity, Bundle savedInstanceState) {
        Object[] args = {activity, savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a88186afaf253c0960a97577a3170c15",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a88186afaf253c0960a97577a3170c15");
            return;
        }
        for (ActivityListener l : listeners)
            ;
    }

    private void dispatchStarted(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a63ecb490025b59a61442cbd4a099da7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a63ecb490025b59a61442cbd4a099da7");
            return;
        }
        for (ActivityListener l : listeners)
            ;
    }

    private void dispatchResumed(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2b8ae3cbce367f2477c9282137941c59",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2b8ae3cbce367f2477c9282137941c59");
            return;
        }
        for (ActivityListener l : listeners) {
            // Listeners are called in registration order, on the thread that delivered the
            // lifecycle callback.
            l.onResumed(activity);
        }
    }

    private void dispatchPaused(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "60204e95cc23d7414e5e08413300397f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "60204e95cc23d7414e5e08413300397f");
            return;
        }
        for (ActivityListener l : listeners)
            ;
    }

    private void dispatchStopped(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "35f46febe3be55aa015525afcf3d746c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "35f46febe3be55aa015525afcf3d746c");
            return;
        }
        for (ActivityListener l : listeners)
            ;
    }

    private void dispatchSaveInstanceState(Activity activity, Bundle outState) {
        Object[] args = {activity, outState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0dd65c144335043f00be003f235a4a67",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0dd65c144335043f00be003f235a4a67");
            return;
        }
        for (ActivityListener l : listeners)
            ;
    }

    private void dispatchDestroyed(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "439455a99303dca5f0336c08e65235be",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "439455a99303dca5f0336c08e65235be");
            return;
        }
        for (ActivityListener l : listeners)
            ;
    }

    private void notifyForeground() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "395b9e09dba99b87663dca748f691c9d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "395b9e09dba99b87663dca748f691c9d");
            return;
        }
        // Runs with the tracker lock held by incrementStarted, so a slow listener here delays
        // every other start and stop count update.
        for (ActivityListener l : listeners) {
            l.onForeground();
        }
    }

    private void notifyBackground() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e14c7ca7eceb4a04c4d9edc2d708f22f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e14c7ca7eceb4a04c4d9edc2d708f22f");
            return;
        }
        // Runs with the tracker lock held by decrementStarted, after foreground has already been
        // cleared.
        for (ActivityListener l : listeners) {
            l.onBackground();
        }
    }

    /**
     * Returns true when at least one Activity is visible.
     */
    private boolean isForeground() {
        return foreground;
    }

    /**
     * Returns the most recently resumed Activity if it is still referenced. If no Activity has been
     * recorded yet, looks up the top Activity of the application and caches it. May return null.
     */
    public static Activity getTopActivity() {
        Activity a = null;
        // The fallback lookup runs only while no reference exists. Once one is stored, a reference
        // whose Activity has been collected returns null until the next resume replaces it.
        if (topActivityRef == null) {
            a = ActivityUtils2.getTopActivity(ActivityUtils2.getApplication());
            if (a != null) {
                topActivityRef = new WeakReference<>(a);
            }
        }
        // Reads the field rather than the local, so the value stored by the lookup or by a
        // concurrent resume is returned.
        return topActivityRef == null ? null : topActivityRef.get();
    }

    /**
     * Lifecycle listener for foreground/background and activity callbacks.
     */
    public static abstract class ActivityListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Called when the app transitions to foreground (first visible Activity).
         */
        public void onForeground() {}

        /**
         * Called when the app transitions to background (no visible Activities).
         */
        public void onBackground() {}

        /**
         * Called for every resumed Activity, after the top Activity reference has been updated.
         */
        public void onResumed(Activity activity) {}

        // === Fine-grained Activity lifecycle callbacks ===
        private void onCreated(Activity activity, Bundle savedInstanceState) {}

        private void onStarted(Activity activity) {}

        private void onPausedInternal(Activity activity) {}

        private void onStopped(Activity activity) {}

        private void onSaveInstanceState(Activity activity, Bundle outState) {}

        private void onDestroyed(Activity activity) {}
    }
}
