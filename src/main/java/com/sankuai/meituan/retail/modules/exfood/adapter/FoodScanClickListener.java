/*
 * Opens the food scan screen for a result from the adapter's activity when a row's scan control is
 * tapped, passing the row position and 0 for both id arguments.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.util.FoodUtil;

final class FoodScanClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    FoodScanClickListener(final SingleProductFormatAdapter adapter,
                          final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be an Activity, or this cast throws ClassCastException.
        FoodUtil.startFoodScanActivityForResult((Activity) adapter.context, 0L, 0L, position);
    }
    private final SingleProductFormatAdapter adapter;

    private final int position;
}
