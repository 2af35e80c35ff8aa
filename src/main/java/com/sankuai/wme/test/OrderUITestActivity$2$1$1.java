/*
 * Runs when the user confirms the delete dialog. It looks up the key of the row whose delete
 * button was pressed and asks ConfigApi to delete that key from the "test_order_data" set. It
 * passes the activity's network tag and a callback that updates the list on success.
 */
package com.sankuai.wme.test;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderUITestActivity$2$1$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderUITestActivity$2$1 parent;

    public OrderUITestActivity$2$1$1(OrderUITestActivity$2$1 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // If PatchProxy reports a patch for this method, the patch runs instead and the normal
        // body is skipped.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "9aabb82790f386adae5899e1dc678261", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "9aabb82790f386adae5899e1dc678261", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        String str = OrderUITestActivity$2.getItemFor(this.parent.adapter, this.parent.position).key;
        ConfigApi.deleteData("test_order_data", str, new OrderUITestActivity$2$1$1$1(this, str), this.parent.adapter.activity.getNetWorkTag());
    }
}
