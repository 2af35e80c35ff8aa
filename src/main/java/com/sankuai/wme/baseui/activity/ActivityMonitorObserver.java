/*
 * Records an activity's startup steps into a MonitorLogger created for that activity, and reports
 * once the window first gains focus. As a lifecycle observer it records onCreate, onStart and
 * onResume. On resume it also posts a task to the main looper, so a postResume step is recorded
 * after the message being handled finishes. Focus changes arrive through onFocusChanged. The first
 * focus gain records page_interactive and triggers a report, and a flag keeps this to once per
 * observer.
 */
package com.sankuai.wme.baseui.activity;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.monitor.MonitorFactory;
import com.sankuai.wme.monitor.MonitorLogger;

import pnf.this_.object.does.not.Exist;

public class ActivityMonitorObserver implements LifecycleObserver, BaseActivity.WindowFocusListener {
    public static ChangeQuickRedirect patchRedirect;
    @NonNull
    private MonitorLogger monitor;
    /**
     * Set on the first focus gain and never reset, so page_interactive is recorded and reported at
     * most once per observer, even across later pause and resume cycles.
     */
    private boolean interactiveReported;
    /**
     * Bound to the main looper, so posted work runs on the UI thread after the message now being
     * dispatched.
     */
    private Handler mainHandler;

    // Lets the posted Runnable reach the monitor.
    public static MonitorLogger getMonitor(ActivityMonitorObserver observer) {
        Exist.b(Exist.a() ? 1 : 0);
        return observer.monitor;
    }

    private ActivityMonitorObserver(@NonNull Activity activity) {
        // When a patch is installed for this constructor, PatchProxy runs it in place of the whole
        // body below, including the field setup.
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "0e937b6d16045e32deaa6d46989e4b5d", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "0e937b6d16045e32deaa6d46989e4b5d", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        this.interactiveReported = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Keyed by the runtime class name, so each activity subclass is monitored under its own
        // name rather than this observer's.
        this.monitor = MonitorFactory.createMonitor(activity.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void recordCreated() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5e3cfb2894462863789d22a22d9e1b04", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5e3cfb2894462863789d22a22d9e1b04", new Class[0], Void.TYPE);
        } else {
            this.monitor.recordStep("onCreate");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void recordStarted() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "40798c60102cba0126bbd73c26405ce9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "40798c60102cba0126bbd73c26405ce9", new Class[0], Void.TYPE);
        } else {
            this.monitor.recordStep("onStart");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void recordResumed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6af16a670c97be0a500c3209cd961a37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6af16a670c97be0a500c3209cd961a37", new Class[0], Void.TYPE);
            return;
        }
        this.monitor.recordStep("onResume");
        // Posting rather than recording directly places postResume after the rest of the current
        // resume dispatch has run on the main thread.
        this.mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void run() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d9fa45e689024512fe11b1d8b2601386", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d9fa45e689024512fe11b1d8b2601386", new Class[0], Void.TYPE);
                } else {
                    ActivityMonitorObserver.getMonitor(ActivityMonitorObserver.this).recordStep("postResume");
                }
            }
        });
    }

    @Override
    public final void onFocusChanged(boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        // The boolean argument is boxed as a Byte holding 1 or 0 for the patch dispatch.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c687808f6b637ea7f7aeb1b2a94c4dfd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c687808f6b637ea7f7aeb1b2a94c4dfd", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z && !this.interactiveReported) {
            // report is called on the value that recordStep returns, right after the step is
            // added.
            this.monitor.recordStep("page_interactive").report();
            this.interactiveReported = true;
        }
    }
}
