/*
 * EventComponent subclass that stores a React view tag, defaulting to -1, and a ReactContext held
 * through a WeakReference so the bridge does not keep the context alive. All of its accessors are
 * private.
 */
package com.meituan.android.mrn.event;

import com.facebook.react.bridge.ReactContext;
import com.meituan.android.mrn.utils.event.EventComponent;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class ReactEventBridge extends EventComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int reactTag = -1;
    public WeakReference<ReactContext> contextRef;

    static {
        Paladin.record(-5148502869666778938L);
    }

/*
*********************************
* Setup
*********************************
*/
    private ReactContext getReactContext() {
        // Returns null both when no context was ever set and when the referenced context has been
        // garbage collected.
        if (contextRef == null) {
            return null;
        }
        return contextRef.get();
    }

/*
*********************************
* Private Methods
*********************************
*/

    private int getReactTag() {
        return reactTag;
    }

    private void setReactTag(int reactTag) {
        this.reactTag = reactTag;
    }

    private void setReactContext(ReactContext reactContext) {
        // Robust 热修复入口
        Object[] args = {reactContext};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e7626260cd07c8739e8875dc8eb32726",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e7626260cd07c8739e8875dc8eb32726");
            return;
        }
        // Each call wraps the context in a new WeakReference, replacing any earlier one; passing
        // null makes getReactContext return null.
        contextRef = new WeakReference<>(reactContext);
    }

}
