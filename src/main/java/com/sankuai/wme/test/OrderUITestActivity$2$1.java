/*
 * Click handler for a row's delete button that asks for confirmation before anything is deleted.
 * It keeps the adapter and the row position so the dialog's confirm listener can find the item
 * later.
 */
package com.sankuai.wme.test;

import android.app.AlertDialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

public final class OrderUITestActivity$2$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderUITestActivity$2 adapter;
    public final int position;

    public OrderUITestActivity$2$1(OrderUITestActivity$2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "278d57f979f330cac22f76f1980ed126", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "278d57f979f330cac22f76f1980ed126", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the OK button gets a listener, which starts the delete; the cancel button passes
        // null, so it just closes the dialog without changing any data.
        new AlertDialog.Builder(view.getContext()).setMessage(R.string.confirm_delete).setPositiveButton(R.string.dialog_ok, new OrderUITestActivity$2$1$1(this)).setNegativeButton(R.string.cancel, null).create().show();
    }
}
