/*
 * Controller for a ReportDynamicView that turns a click on the item into navigation to a fixed
 * router page, or into a no-permission toast when hasPermission() is false. The other overrides
 * only pass through to the base controller. Each method first asks the Robust PatchProxy whether a
 * hot patch is registered for it. If one is, it dispatches to the patch and returns without
 * running the body below.
 */
package com.sankuai.meituan.retail.controller;

import android.content.Intent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.ReportDynamicView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

import org.json.JSONObject;

public final class ReportEntryController extends AbstractDynamicViewController<ReportDynamicView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6321868049997517002L);
    }

    public ReportEntryController(ReportDynamicView mDynamicView) {
        super(mDynamicView);
        // When a patch is registered for this constructor, the patched code runs instead, and the
        // early return skips the rest of the body.
        if (PatchProxy.isSupport(new Object[]{mDynamicView}, this, changeQuickRedirect, false,
                "5e00fffc0db49179d01421c5f0d1eb61", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mDynamicView}, this, changeQuickRedirect, false, "5e00fffc0db49179d01421c5f0d1eb61");
            return;
        }
    }

    @Override
    public final View.OnClickListener getOnItemClickListerner() {
        // When patched, the listener comes from the patch, and no anonymous listener is built
        // here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ccb2065ad288b9f223460370419dd9e6", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccb2065ad288b9f223460370419dd9e6");
        }
        return new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Permission is checked on every click, not when the listener is created, so a
                // permission change after the listener is built still takes effect.
                if (!hasPermission()) {
                    mDynamicView.showNoPermissionToast();
                    return;
                }
                // Builds a route for a fixed URI through the shared router helper and opens it
                // from the activity given by getActivity(). No request code is used, so nothing
                // here expects a result back.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_apply_product_info&flap_entry=RetailProductReportApplyPage&moduleName=reco_sc_e_flutter")
                        .open(getActivity());
            }
        };
    }

    @Override
    public final void handleResult(JSONObject result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
                "8a514b534fcc520584a51f5a975bbfe3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "8a514b534fcc520584a51f5a975bbfe3");
            return;
        }
        super.handleResult(result);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The int arguments are boxed into Integer objects because the patch lookup and dispatch
        // take a plain Object[].
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode),
                        new Integer(resultCode), data}, this, changeQuickRedirect, false,
                "d619fa1391c6866d55efc0032fbe1ebc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "d619fa1391c6866d55efc0032fbe1ebc");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
