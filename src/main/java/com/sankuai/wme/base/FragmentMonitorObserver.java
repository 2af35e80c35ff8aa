/*
 * Records timing marks for a lifecycle owner by logging onCreate, onStart and onResume to a
 * MonitorLogger looked up by the observed object's class name. On resume it also posts a task to
 * the main thread that logs postResume and then calls finish(). That last mark is taken only after
 * the messages already queued on the main looper have been handled. The monitor and handler are
 * set once in the constructor and shared by every callback.
 */
package com.sankuai.wme.base;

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

public class FragmentMonitorObserver implements LifecycleObserver {

    /**
     * Robust patch slot: whenever PatchProxy.isSupport accepts a call against it, the method
     * forwards to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String CREATE_EVENT = "onCreate";
    private static final String RESUME_EVENT = "onResume";
    private static final String START_EVENT = "onStart";
    private static final String POST_RESUME_EVENT = "postResume";

    /**
     * Bound to the main looper, so the posted postResume task runs on the UI thread whichever
     * thread called recordResumed.
     */
    private Handler mainHandler;
    @NonNull
    private MonitorLogger monitor;

    /**
     * target must be non-null, since its runtime class name selects the monitor; an instance of a
     * fragment subclass records under that subclass's fully qualified name, not the declared
     * type's.
     */
    private FragmentMonitorObserver(@NonNull Object target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "6e41691f46baa68500a8352f7fd03eca", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "6e41691f46baa68500a8352f7fd03eca", new Class[]{Object.class}, Void.TYPE); return;}
        mainHandler = new Handler(Looper.getMainLooper());
        monitor = MonitorFactory.getMonitor(target.getClass().getName());}

    /**
     * Lifecycle dispatch calls these in create, start, resume order, so the marks reach the
     * monitor in that order too.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void recordCreated() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f03bd8e328bba3e342b34b4d9d0ba13", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f03bd8e328bba3e342b34b4d9d0ba13", new Class[0], Void.TYPE); return;}
        monitor.record(CREATE_EVENT);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void recordStarted() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36d6bfe8ce265ad5747d352dc848bc30", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36d6bfe8ce265ad5747d352dc848bc30", new Class[0], Void.TYPE); return;}
        monitor.record(START_EVENT);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void recordResumed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2818f323bf1c7bb4b087ad6413f0df95", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2818f323bf1c7bb4b087ad6413f0df95", new Class[0], Void.TYPE); return;}
        monitor.record(RESUME_EVENT);
        // The closing mark waits for the current resume dispatch to return, and finish() is then
        // called on the value that record returns.
        mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0546e900182c79267dffb67121157563", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0546e900182c79267dffb67121157563", new Class[0], Void.TYPE); return;};
                // Normal post() defers its action to the end of the Handler Queue.
                monitor.record(POST_RESUME_EVENT).finish();
            }
        });
    }
}
