/*
 * Click listener for a DebugSwitch image. It flips the owner's state, redraws the icon, then
 * reports the new state to any registered listener, reaching the owner's private fields through
 * its static accessors.
 */
package com.sankuai.meituan.android.knb.debug;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DebugSwitch$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DebugSwitch owner;

    public DebugSwitch$1(DebugSwitch ds) {
        this.owner = ds;
    }

    @Override
    public final void onClick(View view) {
        Object[] args = new Object[]{view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d245d085c2fc9940519e1916e7a068ac", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d245d085c2fc9940519e1916e7a068ac");
            return;
        }
        // The state is flipped before the icon refresh and the listener call, so both see the new
        // value: off becomes on, the on drawable is set, and onSwitch(true) fires.
        DebugSwitch.setOnState(this.owner, !DebugSwitch.isOn(this.owner));
        DebugSwitch.refreshIcon(this.owner);
        // No listener may be registered, so the callback is skipped when getListener returns null.
        if (DebugSwitch.getListener(this.owner) != null) {
            DebugSwitch.getListener(this.owner).onSwitch(DebugSwitch.isOn(this.owner));
        }
    }
}
