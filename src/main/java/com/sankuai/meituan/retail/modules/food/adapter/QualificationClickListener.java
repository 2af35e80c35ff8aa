/*
 * Reacts to a tap on a product that has a qualification problem. It logs a click with the product
 * id and, when the adapter's host is a FragmentActivity, shows a dialog with the product's
 * lackQualificationTips.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.QualificationDialogs;

final class QualificationClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FoodAdapter adapter;

    private final WmProductSpuVo spu;

    QualificationClickListener(FoodAdapter adapter, WmProductSpuVo spu) {
        this.adapter = adapter;
        this.spu = spu;
    }

    @Override
    public void onClick(View view) {
        // Products without a qualification problem ignore the tap entirely, so no click is logged
        // for them.
        if (!spu.hasQualificationProblem()) {
            return;
        }
        AnalyticsHelper.createBuilder("c_l7ixv8vl", "b_ixvoza_online_e_i1mrlzcv_mc")
                .addParam("spu_id", Long.valueOf(spu.id))
                .sendClick();

        // Outside a FragmentActivity the click has already been logged, but no dialog is shown.
        if (FoodAdapter.getHostContext(adapter) instanceof FragmentActivity) {
            QualificationDialogs.showQualificationDialog(
                    (FragmentActivity) FoodAdapter.getHostActivity(adapter), spu.lackQualificationTips);
        }
    }
}
