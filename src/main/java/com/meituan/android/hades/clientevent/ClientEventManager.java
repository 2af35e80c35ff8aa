/*
 * Builds one set of device-state monitors (screen, charging, orientation) bound to the EventBus2
 * singleton, and lets callers subscribe to the event codes those monitors dispatch. The single
 * instance is built lazily in getInstance(), and its constructor creates every monitor. The
 * charging and orientation checkers begin watching as soon as they are constructed, before
 * startMonitors() is ever called. Listeners added here go to the same bus the monitors dispatch
 * to.
 */
package com.meituan.android.hades.clientevent;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClientEventManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide instance; the Context from the first getInstance() call is kept and later
     * contexts are ignored.
     */
    public static ClientEventManager instance;
    public Context context;
    public EventBus2 eventBus;

    public ScreenStateChecker sensorMonitor;
    public ChargingStateChecker chargingChecker;
    public OrientationChecker orientationChecker;

    static {
        Paladin.record(-3885344124272055206L);
    }

    private ClientEventManager(Context context) {
        this.context = context;
        // Must be set before initMonitors(), since each monitor receives this bus at construction.
        this.eventBus = EventBus2.getInstance();
        initMonitors();
    }

    /**
     * Synchronized on the class so two threads racing on a null instance cannot both build
     * monitors, which would register receivers and create executors twice.
     */
    private static synchronized ClientEventManager getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "506b3cd6005f7e2c3c2f28a675319c82", 4611686018427387904L)) {
            return (ClientEventManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "506b3cd6005f7e2c3c2f28a675319c82");
        }
        if (instance == null) {
            instance = new ClientEventManager(context);
        }
        return instance;
    }

    private void initMonitors() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the PatchProxy hook supports this call, the call is diverted and the local body
        // does not run; every method here except the constructor starts with this guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e58629925a6e15298865b5720da1b50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e58629925a6e15298865b5720da1b50");
            return;
        }
        this.sensorMonitor = new ScreenStateChecker(this.context, this.eventBus);
        this.chargingChecker = new ChargingStateChecker(this.context, this.eventBus);
        this.orientationChecker = new OrientationChecker(this.context, this.eventBus);
    }

    private void startMonitors() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42079deb3217e5f967cb2c0839400a08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42079deb3217e5f967cb2c0839400a08");
            return;
        }
        // start() returns early on the charging and orientation checkers while their poll is
        // active, so calling this after construction does not add second polling tasks.
        this.sensorMonitor.start();
        this.chargingChecker.start();
        this.orientationChecker.start();
    }

    private void stopMonitors() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "842d7f21f2fa19a27af6fc9b073ea39d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "842d7f21f2fa19a27af6fc9b073ea39d");
            return;
        }
        // After this, startMonitors() brings back polling on the charging and orientation checkers
        // but not their broadcast receiver or sensor listener.
        this.sensorMonitor.stop();
        this.chargingChecker.stop();
        this.orientationChecker.stop();
    }

    private void addListener(int i, EventListener eventListener) {
        Object[] objArr = {Integer.valueOf(i), eventListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b894e80a49eeda783b18dfd4041864b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b894e80a49eeda783b18dfd4041864b");
        } else {
            // A listener registered for code i receives every dispatch(i, value); for example,
            // code 2 delivers 201 or 202 from the charging checker.
            this.eventBus.addListener(i, eventListener);
        }
    }

    private void removeListener(int i, EventListener eventListener) {
        Object[] objArr = {Integer.valueOf(i), eventListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "029f9f64ff11595d158ba5528649bc76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "029f9f64ff11595d158ba5528649bc76");
        } else {
            this.eventBus.removeListener(i, eventListener);
        }
    }
}
