/*
 * Tracks whether the screen is portrait or landscape and dispatches each change to the shared
 * EventBus2 as event 3, with value 301, 302 or -1. Two paths reread the orientation and compare it
 * with lastOrientation under this instance's lock. One is an OrientationEventListener driven by
 * sensor callbacks. The other is a task run every 60 seconds on a single-thread executor.
 * Construction enables the listener when the device can detect orientation and starts polling;
 * stop() cancels polling and disables the listener.
 */
package com.meituan.android.hades.clientevent;

import android.content.Context;
import android.view.OrientationEventListener;

import com.meituan.android.hades.utils.DeviceStatusUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class OrientationChecker implements Monitor2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last code seen (301, 302 or -1), seeded in the constructor so that only later changes are
     * dispatched.
     */
    public int lastOrientation;
    public Context context;
    public EventBus2 listener;

    public ScheduledExecutorService executor;
    public ScheduledFuture<?> orientationCheckFuture;
    public OrientationEventListener orientationListener;
    public Runnable checkTask;

    static {
        Paladin.record(-5735405635202626673L);
    }

    public OrientationChecker(Context context, EventBus2 eventBus) {
        Object[] objArr = {context, eventBus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If the PatchProxy hook takes the constructor, it returns with no fields set, no executor
        // and no listener; the same guard opens each method below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de6f833b50617232da48a642725e248d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de6f833b50617232da48a642725e248d");
            return;
        }
        this.context = context;
        this.listener = eventBus;
        this.executor = Jarvis.newSingleThreadScheduledExecutor("OrientationChecker");
        this.lastOrientation = queryOrientation();
        this.checkTask = new Runnable() {
            @Override
            public final void run() {
                synchronized (OrientationChecker.this) {
                    int queryOrientation = OrientationChecker.this.queryOrientation();
                    if (queryOrientation != OrientationChecker.this.lastOrientation) {
                        // The int is boxed to an Integer value. For example, with lastOrientation
                        // 301 and a query giving 302, this sends dispatch(3, 302) and stores 302.
                        OrientationChecker.this.listener.dispatch(3, queryOrientation);
                        OrientationChecker.this.lastOrientation = queryOrientation;
                    }
                }
            }
        };
        // Called last because it ends in start(), which schedules checkTask; a null task there
        // would throw NullPointerException.
        registerListener();
    }

    private void registerListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "712add1c323b35d57a349e1a47de9de6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "712add1c323b35d57a349e1a47de9de6");
            return;
        }
        this.orientationListener = new OrientationEventListener(this.context) {
            @Override // android.view.OrientationEventListener
            public final void onOrientationChanged(int i) {
                synchronized (OrientationChecker.this) {
                    int queryOrientation = OrientationChecker.this.queryOrientation();
                    if (queryOrientation != OrientationChecker.this.lastOrientation) {
                        OrientationChecker.this.listener.dispatch(3, queryOrientation);
                        OrientationChecker.this.lastOrientation = queryOrientation;
                    }
                }
            }
        };
        // Without a usable sensor the listener stays disabled, and the 60-second poll is the only
        // path that reports changes.
        if (this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        }
        start();
    }

    private int queryOrientation() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "5fd71b862958d07024f82eca3d1a92a6", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, this, redirect, false, "5fd71b862958d07024f82eca3d1a92a6");
        }
        String screenOrientation = DeviceStatusUtils.getScreenOrientation(context);
        // Matching is case-insensitive; any other string, including null, maps to -1, and a move
        // from 301 to -1 is dispatched like any other change.
        if ("portrait".equalsIgnoreCase(screenOrientation)) {
            return EventCodes.ORIENTATION_PORTRAIT;
        }
        if ("landscape".equalsIgnoreCase(screenOrientation)) {
            return EventCodes.ORIENTATION_LANDSCAPE;
        }
        return -1;
    }

    @Override
    public final void start() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "2876c784720f6bb316c69fb1a5c3507f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "2876c784720f6bb316c69fb1a5c3507f");
            return;
        }
        // An active future means polling already runs, so start() does not stack a second task.
        if (orientationCheckFuture != null && !orientationCheckFuture.isCancelled()) {
            return;
        }
        if (orientationCheckFuture == null || orientationCheckFuture.isCancelled()) {
            orientationCheckFuture = executor.scheduleWithFixedDelay(checkTask, 0, 60, TimeUnit.SECONDS);
        }
    }

    @Override
    public final void stop() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "6c4376325c1cd87d5563845e1cf5be7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "6c4376325c1cd87d5563845e1cf5be7c");
            return;
        }
        if (orientationCheckFuture != null && !orientationCheckFuture.isCancelled()) {
            orientationCheckFuture.cancel(true);
        }
        // The listener is disabled but kept; a later start() resumes only the poll and does not
        // enable it again.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }
}
