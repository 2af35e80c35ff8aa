/*
 * Event wrapping the State given at construction, with a payload that stays null until a caller
 * sets it.
 */
package com.sankuai.wme.remoteassistance.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StateEvent {

    static {
        Paladin.record(4470702786767512311L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public State state;
    public Object payload;

    public StateEvent(State state) {
        // If PatchProxy reports a patch for this constructor, the call goes through
        // changeQuickRedirect and returns before state is assigned.
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "4a2def2ba4e2cec787acfc3694e3cd20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "4a2def2ba4e2cec787acfc3694e3cd20");
            return;
        }
        this.state = state;
    }
}
