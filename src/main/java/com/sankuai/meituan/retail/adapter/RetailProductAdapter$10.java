/*
 * Dialog button handler that closes the dialog and then runs the adapter's shelf action for one
 * product. It passes along the row position and the flag captured when the handler was built.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

public final class RetailProductAdapter$10 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;
    public final boolean flag;
    public final int position;
    public final WmProductSpuVo spu;

    public RetailProductAdapter$10(RetailProductAdapter retailProductAdapter, WmProductSpuVo wmProductSpuVo, int i, boolean z) {
        this.adapter = retailProductAdapter;
        this.spu = wmProductSpuVo;
        this.position = i;
        this.flag = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog interface may be null; then dismissal is skipped, but the shelf action still
        // runs.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        RetailProductAdapter retailProductAdapter = this.adapter;
        WmProductSpuVo wmProductSpuVo = this.spu;
        // The shelf status is resolved at click time, not when the handler is built, so it
        // reflects the product's state when the user confirms.
        RetailProductAdapter.performShelfAction(retailProductAdapter, wmProductSpuVo, RetailProductAdapter.resolveShelfStatus(retailProductAdapter, wmProductSpuVo), this.position, this.flag);
    }
}
