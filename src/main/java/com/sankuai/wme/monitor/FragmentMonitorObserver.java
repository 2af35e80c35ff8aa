/*
 * Records a fragment's startup milestones into a MonitorLogger that MonitorFactory returns for the
 * watched object's class name. The lifecycle library calls recordCreated, recordStarted and
 * recordResumed as the owner reaches ON_CREATE, ON_START and ON_RESUME. The first resume also
 * posts a main-looper task that records postResume and then calls finish. The handler, the logger
 * and the resumeRecorded flag are shared between those callbacks and the posted task.
 */
package com.sankuai.wme.monitor;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class FragmentMonitorObserver implements LifecycleObserver {
    public static ChangeQuickRedirect patchRedirect;
    private Handler handler;
    /**
     * Set on the first ON_RESUME and never cleared, so later resumes neither log nor post.
     */
    private boolean resumeRecorded;
    @NonNull
    private MonitorLogger logger;

    /**
     * Static accessor that the anonymous Runnable uses to reach the outer instance's logger.
     */
    public static MonitorLogger getLogger(FragmentMonitorObserver fragmentMonitorObserver) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return fragmentMonitorObserver.logger;
    }

    public FragmentMonitorObserver(@NonNull Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "5b0e5b8f3f17e5a9d59237c46ce3cc9d", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "5b0e5b8f3f17e5a9d59237c46ce3cc9d", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Bound to the main looper, so the posted task runs on the main thread whichever thread
        // built this observer.
        this.handler = new Handler(Looper.getMainLooper());
        // Only the class name of obj is used, so every instance of one fragment class gets a
        // logger obtained with the same key; obj itself is not kept.
        this.logger = MonitorFactory.obtain(obj.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void recordCreated() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "071d6bebb2782b04974430f32f2607e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "071d6bebb2782b04974430f32f2607e6", new Class[0], Void.TYPE);
        } else {
            this.logger.record("onCreate");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void recordStarted() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "27b24e0f74c82678e4228e4c48accbde", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "27b24e0f74c82678e4228e4c48accbde", new Class[0], Void.TYPE);
        } else {
            // There is no guard here, so a fragment that is stopped and started again records
            // onStart again, even after the resume task has run.
            this.logger.record("onStart");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void recordResumed() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "69ae5641299ad4b10b2a451b1cf4e1ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "69ae5641299ad4b10b2a451b1cf4e1ed", new Class[0], Void.TYPE);
            return;
        }
        if (resumeRecorded) {
            return;
        }
        resumeRecorded = true;
        // onResume is logged before the task is posted, so it always precedes postResume in the
        // logger.
        this.logger.record("onResume");
        // Posted to the main looper so it runs once the resume pass has finished.
        this.handler.post(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void run() {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "78d4ae172663c2ad2d25c39a3ac5b006", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "78d4ae172663c2ad2d25c39a3ac5b006", new Class[0], Void.TYPE);
                    return;
                }
                // finish() follows postResume, so postResume is the last record before finish.
                // Only the first resume posts this.
                FragmentMonitorObserver.getLogger(FragmentMonitorObserver.this).record("postResume").finish();
            }
        });
    }
}
