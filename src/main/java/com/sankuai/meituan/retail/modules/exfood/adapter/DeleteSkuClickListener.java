/*
 * Handles taps on an SKU row's delete control. It first reports the tap through the adapter's
 * optional oceanSkuListener, then reloads the adapter's SKU list from collectSkuValues before
 * deciding. With more than two SKUs the item is removed at once; otherwise a confirmation dialog
 * is shown and DeleteSkuConfirmListener performs the removal.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.wme.baseui.dialog.DialogHelper;

final class DeleteSkuClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int position;
    private final SkuValueData skuValue;

    DeleteSkuClickListener(final SingleProductFormatAdapter adapter,
                           final SingleProductFormatAdapter.ViewHolder holder,
                           final int p,
                           final SkuValueData skuValue) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = p;
        this.skuValue = skuValue;
    }

    @Override
    public void onClick(View v) {
        if (adapter.oceanSkuListener != null) {
            adapter.oceanSkuListener.oceanSkuReport(holder.mTvDelete, position, false, skuValue);
        }
        Object[] args = {new Integer(position)};
        ChangeQuickRedirect adapterRedirect = SingleProductFormatAdapter.changeQuickRedirect;
        // If PatchProxy reports a replacement registered on the adapter's redirect for this id,
        // the position is passed to it and none of the local delete logic runs.
        if (PatchProxy.isSupport(args, adapter, adapterRedirect, false, "34ce3409fb34b1b80ee5d66a4a3f6a64",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, adapter, adapterRedirect, false, "34ce3409fb34b1b80ee5d66a4a3f6a64");
        } else {
            // Reloading first makes the size check and removal act on the rows' current contents;
            // the dialog listener later removes from this same refreshed list.
            adapter.skuValues = adapter.collectSkuValues();
            // 多于两个规格时直接删除，否则先弹窗确认
            if (adapter.skuValues.size() > 2) {
                // Skips a position captured at bind time that no longer exists, e.g. position 3
                // when three SKUs remain.
                if (adapter.skuValues.size() > position) {
                    adapter.skuValues.remove(position);
                    adapter.setSkuValues(adapter.skuValues);
                }
            } else {
                Activity activity = (Activity) adapter.context;
                DialogHelper.showDialog(activity, R.string.retail_food_title, R.string.retail_food_delete_dialog,
                        activity.getString(R.string.retail_food_edit_continue), null, activity.getString(R.string.retail_delete),
                        new DeleteSkuConfirmListener(adapter, position));
            }
        }
    }
    private final SingleProductFormatAdapter adapter;
    private final SingleProductFormatAdapter.ViewHolder holder;
}
