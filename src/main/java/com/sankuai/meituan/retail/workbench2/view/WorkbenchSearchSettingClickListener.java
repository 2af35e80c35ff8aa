/*
 * Handles taps on both workbench header icons: a tap on R.id.iv_search opens the order search
 * route, and a tap on any other view it is attached to, such as the settings icon, opens the order
 * settings page route, using the tapped view's context.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public final class WorkbenchSearchSettingClickListener implements View.OnClickListener {
    private final WorkbenchFragment2 fragment;

    public WorkbenchSearchSettingClickListener(WorkbenchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), view.getId() == R.id.iv_search ? "/retail/order/search"
                : "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_order_setting&flap_entry=OrderSettingPage&moduleName=reco_sc_e_flutter")
                .open(view.getContext());
    }
}
