/*
 * An event named "UserState" that carries a JSONObject payload for the view it was raised on. The
 * constructor passes viewId and view to the Event base and stores the payload in the public data
 * field.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class UserStateEvent extends Event<UserStateEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-383567885138955504L);
    }

    public JSONObject data;

    public UserStateEvent(int viewId, View view, JSONObject data) {
        super(viewId, view);
        // When a patch is registered, it handles the rest of construction and data is not assigned
        // here.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), view, data}, this, changeQuickRedirect, false, "2f8df38ea3f5884af52925e9f14d0066", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), view, data}, this, changeQuickRedirect, false, "2f8df38ea3f5884af52925e9f14d0066");
            return;
        }
        this.data = data;
    }

    private JSONObject getData() {
        return this.data;
    }

    @Override // com.meituan.msc.uimanager.events.Event
    public final String getEventName() {
        // The guard here is written the other way round from the other methods. Without a patch,
        // the fixed name is returned directly, and only a registered patch dispatches.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce610e2c34989dd2d3ddf5b4209f38d6", 4611686018427387904L)) {
            return "UserState";
        }
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce610e2c34989dd2d3ddf5b4209f38d6");
    }
}
