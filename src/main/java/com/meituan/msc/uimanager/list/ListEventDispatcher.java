/*
 * Pairs the base event dispatcher with a list event emitter given at construction, and on host
 * destruction removes its projection callback from the shared ReactChoreographer's TIMERS_EVENTS
 * queue. Each method first asks the Robust PatchProxy whether a patched body should run instead.
 */
package com.meituan.msc.uimanager.list;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.modules.core.ReactChoreographer;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListEventDispatcher extends BaseEventDispatcher {
    /**
     * Hook passed to PatchProxy by the constructor to decide whether a patched constructor body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3938356135164621814L);
    }

    public ListEventDispatcher(ReactApplicationContext reactApplicationContext, MSCListEventEmitter mSCListEventEmitter) {
        super(reactApplicationContext, mSCListEventEmitter);
        Object[] objArr = {reactApplicationContext, mSCListEventEmitter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5cec0ecde32816eb4a3a31b1d486b33", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5cec0ecde32816eb4a3a31b1d486b33");
        }
    }

    @Override
    public final void onHostDestroy() {
        // Runs before the patch check, so base cleanup happens even when a patch replaces the
        // rest.
        super.onHostDestroy();
        // Uses the base class hook, not this class's field, to decide on a patch.
        if (PatchProxy.isSupport(new Object[0], this, BaseEventDispatcher.changeQuickRedirect, false, "e30a08de89d02bdf1be86148a0f2d01b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, BaseEventDispatcher.changeQuickRedirect, false, "e30a08de89d02bdf1be86148a0f2d01b");
        } else {
            // Drop the pending frame callback once the host is gone.
            ReactChoreographer.getInstance().removeFrameCallback(ReactChoreographer.CallbackType.TIMERS_EVENTS, this.projection);
        }
    }
}
