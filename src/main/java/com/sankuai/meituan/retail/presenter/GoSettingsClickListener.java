/*
 * Handles the positive button of the coupon prompt built in FansGroupPresenter.showCouponDialog:
 * it closes the dialog and opens a fixed in-app route through WmRouterHelper.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public final class GoSettingsClickListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FansGroupPresenter presenter;

    public GoSettingsClickListener(FansGroupPresenter fansGroupPresenter) {
        this.presenter = fansGroupPresenter;
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
    public final void onClick(Dialog dialog, View view) {
        // The dialog is dismissed before the route opens. The route is built by
        // MemoryGcHook.createRoute and opened with the clicked view's Context, not with a Context
        // taken from the presenter.
        dialog.dismiss();
        Context context = view.getContext();
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_im_fansgroup_assistant&flap_entry=SMBIMEntryGroupCouponPage&moduleName=reco_sc_e_flutter").open(context);
    }
}
