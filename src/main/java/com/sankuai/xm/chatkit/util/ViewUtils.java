/*
 * Static helper that clears a ViewGroup, with the same PatchProxy redirect check on its
 * constructor and its method.
 */
package com.sankuai.xm.chatkit.util;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ce2c2a5af78cb22301582ee1f0e426d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ce2c2a5af78cb22301582ee1f0e426d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Calls removeAllViews only when the group has children, so an empty group is left untouched;
     * a null group throws when getChildCount is called.
     */
    public static void removeChildrenIfHave(ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup}, null, changeQuickRedirect, true, "a7085e0b166e9bfe2ccc173b04b1f7d2", 6917529027641081856L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup}, null, changeQuickRedirect, true, "a7085e0b166e9bfe2ccc173b04b1f7d2", new Class[]{ViewGroup.class}, Void.TYPE);
        } else if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
    }
}
