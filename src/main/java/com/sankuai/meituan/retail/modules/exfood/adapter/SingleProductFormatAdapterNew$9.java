/*
 * Opens the packing-expense description dialog on the adapter's context. It uses that activity's
 * support fragment manager and the dialog class's simple name as the fragment tag. When the
 * context is anything other than a FragmentActivity, the click does nothing.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.widget.dialog.PackingExpenseDescDialog;

public final class SingleProductFormatAdapterNew$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;

    public SingleProductFormatAdapterNew$9(SingleProductFormatAdapterNew adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public final void onClick(View v) {
        // A plain Context has no support fragment manager, so the instanceof check must come
        // before the cast.
        if (SingleProductFormatAdapterNew.getContext(this.adapter) instanceof FragmentActivity) {
            PackingExpenseDescDialog.newInstance().show(((FragmentActivity) SingleProductFormatAdapterNew.getContext(this.adapter)).getSupportFragmentManager(), PackingExpenseDescDialog.class.getSimpleName());
        }
    }
}
