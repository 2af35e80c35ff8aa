/*
 * Defines the event posted for intersection observer updates. It is bound to a view tag and a
 * target view through the base Event, and it adds no payload fields of its own. Every instance
 * reports the same fixed name.
 */
package com.meituan.msc.uimanager.intersection;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * construct intersection observer event data
 */
public final class IntersectionObserverEvent extends Event<IntersectionObserverEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5952439726967396176L);
    }

    public IntersectionObserverEvent(int tag, View targetView) {
        super(tag, targetView);
        // super(tag, targetView) runs before the PatchProxy guard, so the base Event is
        // initialized even when the call is dispatched elsewhere.
        if (PatchProxy.isSupport(new Object[]{new Integer(tag), targetView}, this, changeQuickRedirect, false, "8bf528d1ed9b7ee0aac97724c334e4c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tag), targetView}, this, changeQuickRedirect, false, "8bf528d1ed9b7ee0aac97724c334e4c3");
            return;
        }
    }

    @Override
    public final String getEventName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b7857906f31d6962877d79a1323e7e3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b7857906f31d6962877d79a1323e7e3");
        }
        // The name is constant whatever the tag or view.
        return "IntersectionObserver";
    }
}
