/*
 * Relays Android lifecycle events (start, resume, stop) to registered LifecycleAware listeners. A
 * lifecycle owner calls the annotated methods, and each of them passes its event to dispatchEvent,
 * which calls addLifecycleType on every listener whose getLifecycleTypes set contains that event.
 * Listeners stay in one shared set until clearListeners empties it. The guarded methods first ask
 * PatchProxy whether a patch replaces them, and hand the call off if so.
 */
package com.sankuai.wme.fragment;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.LogUtil;

import java.util.HashSet;
import java.util.Set;

public class LoaderLifecycleObserver implements LifecycleObserver {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3237260290267253383L);
    }
    /**
     * A HashSet ignores a listener that is already present, and its iteration order is
     * unspecified, so listeners are notified in no fixed order.
     */
    public Set<LifecycleAware> listeners = new HashSet<>();

    public final void addListener(LifecycleAware listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = LoaderLifecycleObserver.changeQuickRedirect;
        // When a patch is active, it runs instead of the body, so the listener is not added here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5e419465bdf55ee5ca1e56824d92684", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5e419465bdf55ee5ca1e56824d92684");
        } else if (listener == null) {
        } else {
            // Only a non-null listener is added, and a null one is silently ignored.
            this.listeners.add(listener);
        }
    }

    private void addListeners(Set<LifecycleAware> set) {
        Object[] objArr = {set};
        ChangeQuickRedirect changeQuickRedirect = LoaderLifecycleObserver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3facb03370822c3193b77662ab9fe092", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3facb03370822c3193b77662ab9fe092");
        } else if (set == null) {
        } else {
            // A null set is ignored, and members that are already present are not duplicated.
            this.listeners.addAll(set);
        }
    }

    /**
     * Only start, resume and stop are observed, so pause and destroy never reach listeners.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        dispatchEvent(LifecycleType.ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        dispatchEvent(LifecycleType.ON_RESUME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        dispatchEvent(LifecycleType.ON_STOP);
    }

    public final void dispatchEvent(LifecycleType lifecycleType) {
        Object[] objArr = {lifecycleType};
        ChangeQuickRedirect changeQuickRedirect = LoaderLifecycleObserver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b5aeb796721181a543157c07e8991a73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b5aeb796721181a543157c07e8991a73");
            // Without this return, a patched call would also run the loop below.
            return;
        }
        LogUtil.log("dispatchEvent event:" + lifecycleType);
        for (LifecycleAware lifecycleAware : this.listeners) {
            Set<LifecycleType> lifecycleTypes = lifecycleAware.getLifecycleTypes();
            // A listener with a null type set is skipped. For example, a listener whose set is
            // {ON_START} gets addLifecycleType(ON_START) on start, and nothing on resume or stop.
            if (lifecycleTypes != null && lifecycleTypes.contains(lifecycleType)) {
                lifecycleAware.addLifecycleType(lifecycleType);
            }
        }
    }

    public final void clearListeners() {
        // This call has no patch guard. After it, events reach no listener until listeners are
        // added again.
        this.listeners.clear();
    }
}
