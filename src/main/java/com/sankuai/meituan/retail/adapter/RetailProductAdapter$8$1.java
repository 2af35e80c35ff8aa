/*
 * Runnable passed to the task check in RetailProductAdapter$8 as its first callback. It only
 * closes the progress dialog, through DialogDismissUtil.dismissIfWindowAlive with the adapter's
 * context, and takes no shelf action.
 */
package com.sankuai.meituan.retail.adapter;

import android.app.ProgressDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.util.DialogDismissUtil;

public final class RetailProductAdapter$8$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter$8 parent;
    public final ProgressDialog dialog;

    public RetailProductAdapter$8$1(RetailProductAdapter$8 retailProductAdapter$8, ProgressDialog progressDialog) {
        this.parent = retailProductAdapter$8;
        this.dialog = progressDialog;
    }

    @Override
    public final void run() {
        DialogDismissUtil.dismissIfWindowAlive(this.dialog, RetailProductAdapter.getContext(this.parent.adapter));
    }
}
