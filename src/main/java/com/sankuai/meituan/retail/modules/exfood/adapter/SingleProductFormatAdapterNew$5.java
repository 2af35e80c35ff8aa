/*
 * Click handler whose only effect is to call the adapter's showPermissionTip(true). It keeps the
 * adapter reference so that a row view can raise the tip.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class SingleProductFormatAdapterNew$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;

    public SingleProductFormatAdapterNew$5(SingleProductFormatAdapterNew adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.showPermissionTip(true);
    }
}
