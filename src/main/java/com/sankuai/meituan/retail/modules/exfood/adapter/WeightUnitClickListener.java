/*
 * Opens a weight-unit picker for one SKU row and writes the chosen unit back. A tap builds a
 * WeightUnitPopupWindow seeded with the SKU's current unit, hides the keyboard, shows the popup
 * anchored to the tapped view, then attaches a selection listener. Picking a unit updates both the
 * SKU's unit value in the adapter's list and the row's unit label.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightUnitPopupWindow;
import com.sankuai.meituan.retail.util.ProductUtil;

final class WeightUnitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    WeightUnitClickListener(final SingleProductFormatAdapter adapter,
                            final int position,
                            final TextView unitView) {
        this.adapter = adapter;
        this.position = position;
        this.unitView = unitView;
    }

    @Override
    public void onClick(View v) {
        // get(position) throws IndexOutOfBoundsException if the list has shrunk below the position
        // captured when the row was bound.
        final WeightUnitPopupWindow popupWindow = new WeightUnitPopupWindow(adapter.context, adapter.skuValues.get(position).getUnit().getUnit());
        KeyboardUtils.hideKeyboard((Activity) adapter.context);
        ProductUtil.showPopupWindow(popupWindow, popupWindow.contentHeight, v);
        //监听选定的规格
        popupWindow.listener = new WeightUnitPopupWindow.OnUnitSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUnitSelected(String text, int index) {
                // When PatchProxy reports a replacement for this callback, it receives the text
                // and index and the method returns without touching the SKU or the label.
                if (PatchProxy.isSupport(new Object[]{text, new Integer(index)}, this, changeQuickRedirect, false, "d57e487fab8ef362e1f3f67e123f4366", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{text, new Integer(index)}, this, changeQuickRedirect, false, "d57e487fab8ef362e1f3f67e123f4366");
                    return;
                }
                adapter.skuValues.get(position).getUnit().setValue(text);
                unitView.setText(text);
            }
        };
    }
    private final SingleProductFormatAdapter adapter;
    private final int position;
    private final TextView unitView;
}
