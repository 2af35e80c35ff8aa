/*
 * Click listener that always forwards to the adapter's showPermissionTip(true), no matter which
 * view it is attached to.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class SingleProductFormatAdapterNew$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter held for the length of the listener's life.
     */
    public final SingleProductFormatAdapterNew adapter;

    public SingleProductFormatAdapterNew$2(SingleProductFormatAdapterNew singleProductFormatAdapterNew) {
        this.adapter = singleProductFormatAdapterNew;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.showPermissionTip(true);
    }
}
