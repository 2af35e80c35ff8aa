/*
 * Forwards focus changes to the adapter's attribute listener as onPriceFocusChanged, tagged with
 * the row position captured at bind time. When no listener is set, the event is dropped.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class SingleProductFormatAdapterNew$4 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;
    public final int position;

    public SingleProductFormatAdapterNew$4(SingleProductFormatAdapterNew adapter2, int i) {
        this.adapter = adapter2;
        this.position = i;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (SingleProductFormatAdapterNew.getAttrListener(this.adapter) != null) {
            SingleProductFormatAdapterNew.getAttrListener(this.adapter).onPriceFocusChanged(v, hasFocus, this.position);
        }
    }
}
