/*
 * Runs when the delete dialog's confirm button is pressed: removes the SKU at the captured
 * position from the adapter's list and rebinds the adapter. If exactly one SKU is left, a copy of
 * the list goes back to the calling activity as "food_format_list" with RESULT_OK and the page
 * closes.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;

import java.util.ArrayList;

final class DeleteSkuConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int position;

    DeleteSkuConfirmListener(final SingleProductFormatAdapter adapter,
                             final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (adapter.skuValues.size() > position) {
            adapter.skuValues.remove(position);
            adapter.setSkuValues(adapter.skuValues);
        }
        //只剩一个规格时，返回规格列表并关闭页面
        if (adapter.skuValues.size() == 1) {
            Activity activity = (Activity) adapter.context;
            ArrayList<SkuValueData> list = new ArrayList<>(adapter.skuValues);
            Intent intent = new Intent();
            intent.putExtra("food_format_list", list);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
    private final SingleProductFormatAdapter adapter;
}
