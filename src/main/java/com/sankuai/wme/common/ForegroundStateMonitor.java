/*
 * Tracks whether the app has a foreground activity and tells listeners when that changes.
 * startMonitoring hooks ActivityStackTracker so every activity resume and stop calls refreshState.
 * refreshState re-reads hasForegroundActivity and notifies listeners only when the result differs
 * from the cached foreground flag. Nothing is tracked until startMonitoring has been called.
 */
package com.sankuai.wme.common;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;

import java.util.ArrayList;
import java.util.List;

public final class ForegroundStateMonitor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1264550864678988297L);
        INSTANCE = new ForegroundStateMonitor();
    }

    /**
     * 应用切换时触发
     */
    public interface StateListener {
        void onForeground();

        void onBackground();
    }

    public static ForegroundStateMonitor INSTANCE;
    public List<StateListener> listeners = new ArrayList<>();
    /**
     * Starts false, so the first resume that finds a foreground activity fires onForeground.
     */
    public boolean foreground = false;
    /**
     * Set on the first move to background and never cleared in this class.
     */
    public boolean wasBackgrounded = false;

    public static ForegroundStateMonitor getInstance() {
        return INSTANCE;
    }

    public final void startMonitoring() {
        // Each call adds another callback. Because refreshState compares against the cached state,
        // the extra callbacks see no change and do not repeat notifications.
        ActivityStackTracker.addLifecycleCallback(new ActivityStackTracker.LifecycleCallbackAdapter() {
            @Override
            public final void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                refreshState();
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                refreshState();
            }
        });
    }

    private void refreshState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4203078df4fb2f0eb0be0521136ac035", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4203078df4fb2f0eb0be0521136ac035");
            return;
        }
        boolean newForeground = ActivityStackTracker.hasForegroundActivity();
        if (newForeground == this.foreground) {
            return;
        }
        this.foreground = newForeground;
        if (this.foreground) {
            for (StateListener listener : listeners) {
                listener.onForeground();
            }
        } else {
            for (StateListener listener : listeners) {
                listener.onBackground();
            }
            // Set only after the listeners run, so inside the first onBackground it still reads
            // false.
            this.wasBackgrounded = true;
        }
    }

    public final void addListener(StateListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6eec96f3bd3b83d615c73c6588d379aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6eec96f3bd3b83d615c73c6588d379aa");
            return;
        }
        // Duplicates are matched with equals, so a listener added twice is notified once per
        // change.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    private void removeListener(StateListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8211afa5ecc994acb073c0de92912c95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8211afa5ecc994acb073c0de92912c95");
            return;
        }
        // remove(Object) drops the first element that equals the listener.
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }
}
