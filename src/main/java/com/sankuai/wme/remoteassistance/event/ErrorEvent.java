/*
 * Event wrapping the Error given to its constructor, with an optional payload that stays null
 * until a caller sets it.
 */
package com.sankuai.wme.remoteassistance.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorEvent {

    static {
        Paladin.record(6063095255656719293L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public Error error;
    public Object payload;

    public ErrorEvent(Error error) {
        // If PatchProxy reports a patch for this constructor, the call goes through
        // changeQuickRedirect and returns before error is assigned.
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "db0e56fe0a7055f04d470ca4b062537a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "db0e56fe0a7055f04d470ca4b062537a");
            return;
        }
        this.error = error;
    }
}
