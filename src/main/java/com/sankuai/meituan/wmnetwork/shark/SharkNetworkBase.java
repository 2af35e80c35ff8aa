/*
 * Initializes the NVGlobal network library once per instance and keeps it told whether the app is
 * in the foreground. start() is synchronized and guarded by the initialized flag, so initNetwork
 * runs at most once per instance. initNetwork reads the application, app id and build type from
 * WMNetwork's config, initializes NVGlobal, chooses its debug mode, and registers a
 * ForegroundTracker with the application. The tracker counts started activities and switches
 * NVGlobal's background mode when that count leaves or returns to zero. Subclasses supply the
 * interceptor list and the whitelist and blacklist checks.
 */
package com.sankuai.meituan.wmnetwork.shark;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SharkNetworkBase {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * When PatchProxy.isSupport reports a patch for a guarded method, that method passes its
     * arguments to PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only after initNetwork returns, so a throw inside it leaves this false and a later
     * start() tries again; a patched initNetwork that returns early still counts as done.
     */
    public boolean initialized = false;
    /**
     * Stored by setDebugEnabled; the debug mode initNetwork picks comes from the config and
     * flavor, not from this field.
     */
    public boolean debugEnabled = false;

    public SharkNetworkBase() {
    }

    /**
     * Synchronizing on the instance makes concurrent first calls run initialization once; a second
     * instance of a subclass would initialize NVGlobal again.
     */
    public final synchronized void start() {
        if (!this.getInitialized()) {
            Application app = WMNetwork.getApplication();
            this.initNetwork(app, WMNetwork.getConfig().getAppId(), 0, WMNetwork.getConfig().getBuildType());
            this.initialized = true;
        }
    }

    public abstract List<RxInterceptor> getInterceptors();

    public abstract boolean isWhitelisted(String url);

    public abstract boolean isBlacklisted(String url);

    private boolean getInitialized() {
        return this.initialized;
    }

    private void initNetwork(Application context, int appId, int flags, String buildType) {
        if (PatchProxy.isSupport(new Object[]{context, appId, flags, buildType}, this, changeQuickRedirect, false, "35324b7c5911b7fcb2221cf2a6163907", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, appId, flags, buildType}, this, changeQuickRedirect, false, "35324b7c5911b7fcb2221cf2a6163907");
            return;
        }
        // The union id is fetched through a callback, so NVGlobal reads the config's current value
        // each time it asks rather than a copy taken here.
        NVGlobal.init(context, appId, flags, buildType, new NVGlobal.UnionidCallback() {
            public final String unionid() {
                return WMNetwork.getConfig().getUnionId();
            }
        });
        // Debug is off only when the config is release and the flavor is not 3; a release build
        // with flavor 3, or any non-release build, gets setDebug(true, true).
        if (WMNetwork.getConfig().isRelease() && AppEnv.getFlavor() != 3) {
            NVGlobal.setDebug(false);
        } else {
            NVGlobal.setDebug(true, true);
        }

        WMNetwork.log("shark, setdbug = " + !WMNetwork.getConfig().isRelease());
        // The tracker starts at zero, so only activities started after registration are counted.
        ForegroundTracker tracker = new ForegroundTracker();
        tracker.addListener(new ForegroundListener() {
            public final void onForeground() {
                NVGlobal.setBackgroundMode(false);
            }

            public final void onBackground() {
                NVGlobal.setBackgroundMode(true);
            }
        });
        context.registerActivityLifecycleCallbacks(tracker);
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    private boolean getDebugEnabled() {
        return this.debugEnabled;
    }

    /**
     * Receives foreground and background transitions from ForegroundTracker.
     */
    private interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Counts started activities and tells listeners when the app enters or leaves the foreground.
     */
    private static final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A plain ArrayList; lifecycle callbacks and listener changes are expected on the same
         * thread.
         */
        public List<ForegroundListener> listeners;
        /**
         * Number of activities started and not yet stopped, clamped so it never stays below zero.
         */
        public int activeCount;

        private ForegroundTracker() {
            this.listeners = new ArrayList();
            this.activeCount = 0;
        }

        /**
         * Null is ignored; the same listener added twice is notified twice.
         */
        private void addListener(ForegroundListener listener) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "0bb158d7d6262f6eacacbcdb80acf10b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "0bb158d7d6262f6eacacbcdb80acf10b");
                return;
            }
            if (listener == null) {
                return;
            }

            this.listeners.add(listener);
        }

        /**
         * Removes only the first equal entry, so a listener added twice stays registered once.
         */
        private void removeListener(ForegroundListener listener) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "35f329c6546a43e0fbdd79f798da5c7f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "35f329c6546a43e0fbdd79f798da5c7f");
                return;
            }
            if (listener == null) {
                return;
            }

            this.listeners.remove(listener);
        }

        /**
         * Listeners hear onForeground only on the step from zero: A started (0 to 1) fires it, B
         * started (1 to 2) does not.
         */
        public final void onActivityStarted(Activity activity) {
            if (this.activeCount <= 0) {
                this.activeCount = 0;
                Iterator iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    ForegroundListener listener = (ForegroundListener) iterator.next();
                    listener.onForeground();
                }
            }

            ++this.activeCount;
        }

        /**
         * Resume, pause, create, save and destroy do not affect the count; only start and stop do.
         */
        public final void onActivityResumed(Activity activity) {
        }

        public final void onActivityPaused(Activity activity) {
        }

        /**
         * Listeners hear onBackground when the count reaches zero: B stopped (2 to 1) is silent, A
         * stopped (1 to 0) fires; a stop at 0 goes to -1, is reset to 0 and fires onBackground
         * again.
         */
        public final void onActivityStopped(Activity activity) {
            --this.activeCount;
            if (this.activeCount <= 0) {
                this.activeCount = 0;
                Iterator iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    ForegroundListener listener = (ForegroundListener) iterator.next();
                    listener.onBackground();
                }
            }

        }

        public final void onActivityCreated(Activity activity, Bundle bundle) {
        }

        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public final void onActivityDestroyed(Activity activity) {
        }
    }
}
