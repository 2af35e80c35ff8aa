/*
 * Binds a LibraryCreateInfoComponent view to the shared dynamic-view controller base and adds no
 * behaviour of its own. The constructor only hands the view to the base class, and handleResult
 * forwards the JSON result unchanged to the base implementation.
 */
package com.sankuai.meituan.retail.controller;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.LibraryCreateInfoComponent;

import org.json.JSONObject;

public final class BasicDynamicController extends AbstractDynamicViewController<LibraryCreateInfoComponent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(468521937286322549L);
    }

    public BasicDynamicController(LibraryCreateInfoComponent dynamicView) {
        super(dynamicView);
        // When PatchProxy.isSupport reports a replacement for this constructor, accessDispatch
        // runs it and the early return skips the rest of the body. Without a replacement, nothing
        // follows the super call.
        if (PatchProxy.isSupport(new Object[]{dynamicView}, this, changeQuickRedirect, false, "faabbd86e06367e3be24b81cab78bb91", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dynamicView}, this, changeQuickRedirect, false, "faabbd86e06367e3be24b81cab78bb91");
            return;
        }
    }

    @Override
    public void handleResult(JSONObject object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "a77cc8ace558f444a1f36ca7eecdeb2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "a77cc8ace558f444a1f36ca7eecdeb2f");
            return;
        }
        // All result handling is inherited, so this class behaves exactly like its base for any
        // JSON result, including null.
        super.handleResult(object);
    }
}
