/*
 * Dialog button listener with an empty onClick: it keeps a reference to the listener that created
 * it, but pressing its button runs no code of its own.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class SingleProductFormatAdapterNew$24$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew$24 listener;

    public SingleProductFormatAdapterNew$24$1(SingleProductFormatAdapterNew$24 singleProductFormatAdapterNew$24) {
        this.listener = singleProductFormatAdapterNew$24;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
