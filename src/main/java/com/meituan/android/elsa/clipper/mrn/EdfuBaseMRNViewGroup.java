/*
 * Gives React view groups, which can hold child React views, the same event path as
 * EdfuBaseMRNView. Named events with a map payload go to JavaScript through the UIManagerModule
 * event dispatcher, wrapped in EdfuBaseMRNView.MrnEvent. Unlike that view, this class neither logs
 * the events it sends nor overrides requestLayout.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.annotation.SuppressLint;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.views.view.ReactViewGroup;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("ViewConstructor")
public class EdfuBaseMRNViewGroup extends ReactViewGroup implements RecordViewMarker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1404757946141094689L);
    }

    public final ReactContext reactContext;

    public EdfuBaseMRNViewGroup(ReactContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /**
     * Addressed to this view group's id. A null context drops the event silently, and any
     * exception thrown while getting the dispatcher or dispatching drops it after printing the
     * stack trace.
     */
    public final void sendEvent(String eventName, WritableMap data) {
        Object[] args = {eventName, data};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "84536482241409311a70873c6360eac3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "84536482241409311a70873c6360eac3");
            return;
        }
        if (reactContext == null) {
            return;
        }

        try {
            reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()
                    .dispatchEvent(EdfuBaseMRNView.MrnEvent.create(this.getId(), eventName, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
