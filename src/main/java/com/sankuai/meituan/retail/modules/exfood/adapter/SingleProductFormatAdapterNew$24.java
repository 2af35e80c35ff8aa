/*
 * Click listener that opens an information dialog about daily stock. The title, message and
 * confirm label come from the adapter's context, and the confirm button is handled by a nested
 * listener that does nothing.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.RetailDialogUtil;

public final class SingleProductFormatAdapterNew$24 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;

    public SingleProductFormatAdapterNew$24(SingleProductFormatAdapterNew singleProductFormatAdapterNew) {
        this.adapter = singleProductFormatAdapterNew;
    }

    @Override
    public final void onClick(View view) {
        // The context is cast to Activity, so it must be one. The second button gets an empty
        // label and a null listener.
        RetailDialogUtil.showDialog((Activity) SingleProductFormatAdapterNew.getContext(this.adapter), SingleProductFormatAdapterNew.getContext(this.adapter).getString(R.string.retail_store_change_help_dialog_title), SingleProductFormatAdapterNew.getContext(this.adapter).getString(R.string.retail_daily_store_pop_content), SingleProductFormatAdapterNew.getContext(this.adapter).getString(R.string.retail_dialog_confirm), new SingleProductFormatAdapterNew$24$1(this), "", null);
    }
}
