/*
 * Records page-speed marks for one Activity on a single MonitorBuilder. The constructor starts a
 * speed task named after the Activity's class, and the lifecycle callbacks add onCreate, onStart
 * and onResume keys. A main-thread post adds postResume, and the first window focus gain adds
 * page_interactive and commits. Marks only accumulate until that commit, so each observer commits
 * at most once, and never if the window gains no focus. The observer must be registered both as a
 * lifecycle observer and as the BaseActivity focus listener for the full sequence to be recorded.
 */
package com.sankuai.meituan.shell.sdk.monitor;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;

public class ActivityMonitorObserver implements LifecycleObserver, BaseActivity.WindowFocusListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3288726355355503868L);
    }

    /**
     * Set after the first commit and never cleared, so later focus gains add no further marks.
     */
    public boolean pageInteractionReported;
    /**
     * Bound to the main looper, so posted work runs on the UI thread after the message currently
     * being handled.
     */
    public Handler mainHandler;
    @NonNull
    public final MonitorBuilder monitor;

    public ActivityMonitorObserver(@NonNull Activity activity) {
        this.pageInteractionReported = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // One builder per observer, keyed by the Activity class name; every mark below goes to it.
        this.monitor = MonitorManager2.startSpeedTask(activity.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void recordCreated() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is dispatched there and the
        // mark is skipped; recordStarted and recordResumed open with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a2c8d76957b0685d3f6c4f433f2ee13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a2c8d76957b0685d3f6c4f433f2ee13");
        } else {
            this.monitor.withKey(MonitorEvents.ON_CREATE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void recordStarted() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15ff5621afdeed61ce6206b4628f6136", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15ff5621afdeed61ce6206b4628f6136");
        } else {
            this.monitor.withKey(MonitorEvents.ON_START);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void recordResumed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb264da4a86e19913a9bf6e5dd649cee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb264da4a86e19913a9bf6e5dd649cee");
            return;
        }
        this.monitor.withKey("onResume");
        // Marks the point after the first frame following onResume has been queued.
        this.mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                ActivityMonitorObserver.this.monitor.withKey("postResume");
            }
        });
    }

    // Reports the page as interactive once, on the first window focus gain.
    @Override
    public final void onFocusChanged(boolean z) {
        if (z && !this.pageInteractionReported) {
            this.monitor.withKey("page_interactive").commit();
            this.pageInteractionReported = true;
        }
    }
}
