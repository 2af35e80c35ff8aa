/*
 * Debounced click handler that shows an information dialog with a title and a hint message from
 * string resources, styled with the RooDesign theme. Its confirm button only dismisses the dialog.
 */
package com.sankuai.meituan.retail.adapter;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder.AlertDialogBuilder;
import com.sankuai.wme.utils.DebouncedClickListener;

public final class RetailProductAdapter$6 extends DebouncedClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;

    public RetailProductAdapter$6(RetailProductAdapter retailProductAdapter) {
        this.adapter = retailProductAdapter;
    }

    @Override
    public final void onSingleClick(View view) {
        // Only the message resource differs from the RetailProductAdapter$4 dialog; the title,
        // theme and button are the same.
        new AlertDialogBuilder(new ContextThemeWrapper(RetailProductAdapter.getContext(this.adapter), R.style.Theme_RooDesign)).setTitle(R.string.retail_product_bar_recognition_dialog_title).setMessage(R.string.retail_product_combine_price_stock_hint).setPositiveButton(R.string.retail_dialog_confirm, new RetailProductAdapter$6$1(this)).show();
    }
}
