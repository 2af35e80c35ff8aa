/*
 * A controller for a SplitComponent dynamic view that adds no behaviour of its own. Construction
 * and result handling go to AbstractDynamicViewController, but each call first checks whether
 * changeQuickRedirect can take it over.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.SplitComponent;

import org.json.JSONObject;

public final class ComponentController extends AbstractDynamicViewController<SplitComponent> {
    /**
     * Shared by every instance; each PatchProxy check in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6872644772651468757L);
    }

    public ComponentController(@NonNull SplitComponent mDynamicView) {
        super(mDynamicView);
        // If PatchProxy reports a redirect for this constructor, the call is dispatched there. The
        // super call above has already run either way.
        if (PatchProxy.isSupport(new Object[]{mDynamicView}, this, changeQuickRedirect, false,
                "98006aaf4bbfa388bc682892c5c8317b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mDynamicView}, this, changeQuickRedirect, false,
                    "98006aaf4bbfa388bc682892c5c8317b");
            return;
        }
    }

    @Override
    public final void handleResult(JSONObject result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
                "7c815bc97ecae5838a511640857aa7d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
                    "7c815bc97ecae5838a511640857aa7d5");
            return;
        }
        // Without a redirect, the result is handled exactly as the base controller handles it.
        super.handleResult(result);
    }

}
