/*
 * Receives notice that the auto-accept setting changed and makes AutoAcceptManager recompute its
 * accept mode. This is the same call that AutoAcceptOrderAdapterManager.refresh makes.
 */
package com.sankuai.wme.order.auto;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.data.autoaccept.IAutoAcceptChange;

public class OrderAutoAcceptChange implements IAutoAcceptChange{

    public static final String TAG = "OrderAutoAcceptChange";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(281084364335478831L);
    }

    @Override
    public final void onAutoAcceptChanged() {
        // If a patch takes the call, it returns before updateAcceptMode, so the patch replaces the
        // whole reaction.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "41b5e42cce8e6187be1e237d199a9f75",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "41b5e42cce8e6187be1e237d199a9f75");
            return;
        }
        AutoAcceptManager.getInstance().updateAcceptMode();
    }
}
