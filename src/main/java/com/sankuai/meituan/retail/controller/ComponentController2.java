/*
 * Controller for a GroupComponent that adds no behavior of its own: both overrides hand their
 * arguments to AbstractDynamicViewController. Before forwarding, onActivityResult asks PatchProxy
 * whether a replacement is registered for it; if one is, the call is dispatched there and the base
 * method is skipped.
 */
package com.sankuai.meituan.retail.controller;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.GroupComponent;

import org.json.JSONObject;

public final class ComponentController2 extends AbstractDynamicViewController<GroupComponent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5061429477099790684L);
    }

    public ComponentController2(GroupComponent groupComponent) {
        super(groupComponent);
    }

    @Override
    public final void handleResult(JSONObject jsonObject) {
        // Unlike onActivityResult, handleResult forwards directly, with no PatchProxy check first.
        super.handleResult(jsonObject);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3255f8bfd82756c9c913f42bb1997fa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3255f8bfd82756c9c913f42bb1997fa1");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
