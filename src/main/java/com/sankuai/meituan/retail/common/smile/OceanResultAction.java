/*
 * Menu action that opens a fixed deep link into a Flutter page, identified by the flap_id,
 * flap_entry and moduleName query parameters, using the floating view's current activity as the
 * launch context.
 */
package com.sankuai.meituan.retail.common.smile;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public class OceanResultAction implements ItemAction.ClickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final SmileFloatingView floatingView;

    OceanResultAction(SmileFloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public void onClick() {
        // Launching needs a live activity; when none is attached, or the attached one is
        // finishing, the click does nothing.
        if (floatingView.activity == null || floatingView.activity
                                                         .isFinishing()) {
            return;
        }
        String link = "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id"
                + "=retail_create_product_ocean_result_page&flap_entry=CreateProductOceanResultPage&moduleName"
                + "=reco_sc_e_flutter";
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), link)
                    .launch(floatingView.activity);
    }
}
