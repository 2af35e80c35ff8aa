/*
 * Event wrapping the RoomState given at construction, with a payload that stays null until a
 * caller sets it.
 */
package com.sankuai.wme.remoteassistance.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RoomStateEvent {

    static {
        Paladin.record(-3059898620905685894L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoomState roomState;
    public Object payload;

    public RoomStateEvent(RoomState roomState) {
        // When PatchProxy reports a patch for this constructor, the call is dispatched through
        // changeQuickRedirect and returns early, so roomState is not assigned here.
        if (PatchProxy.isSupport(new Object[]{roomState}, this, changeQuickRedirect, false, "388da2253f0b9ce6a6b538bd932084d2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{roomState}, this, changeQuickRedirect, false, "388da2253f0b9ce6a6b538bd932084d2");
            return;
        }
        this.roomState = roomState;
    }
}
