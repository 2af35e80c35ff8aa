/*
 * Runnable that marks the owning adapter's data as ready and then asks it to redraw all bound
 * rows.
 */
package com.sankuai.meituan.retail.adapter;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailProductAdapter$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;

    public RetailProductAdapter$1(RetailProductAdapter retailProductAdapter) {
        this.adapter = retailProductAdapter;
    }

    @Override
    public final void run() {
        RetailProductAdapter retailProductAdapter = this.adapter;
        // The flag is set before notifyDataSetChanged, so it is already true when the rows rebind.
        retailProductAdapter.dataReady = true;
        retailProductAdapter.notifyDataSetChanged();
    }
}
