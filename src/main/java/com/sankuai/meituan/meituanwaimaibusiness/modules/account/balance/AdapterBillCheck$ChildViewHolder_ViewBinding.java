/*
 * ButterKnife binding for a plain child row. It fills the holder's fee-name and amount TextViews
 * from the row view, then nulls them on unbind. The binding's own target field is cleared first,
 * which makes a second unbind throw.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AdapterBillCheck$ChildViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AdapterBillCheck.ChildViewHolder target;

    @UiThread
    public AdapterBillCheck$ChildViewHolder_ViewBinding(AdapterBillCheck.ChildViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch redirect takes this call, its result replaces the body and the holder's
        // fields are never assigned.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "8a60a8f6c88e44b9404161701439545b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "8a60a8f6c88e44b9404161701439545b");
            return;
        }
        this.target = target;
        // A missing id or a view of another type makes this throw, naming the quoted field.
        target.txtBillCheckChildItemName = Utils.findRequiredViewAsType(source, R.id.txt_billcheck_child_item_name, "field 'txtBillCheckChildItemName'", TextView.class);
        target.txtBillCheckChildItemSum = Utils.findRequiredViewAsType(source, R.id.txt_billcheck_child_item_sum, "field 'txtBillCheckChildItemSum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterBillCheck.ChildViewHolder target = this.target;
        // A null target is the only signal that bindings are gone, whether from an earlier unbind
        // or a redirected constructor.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtBillCheckChildItemName = null;
        target.txtBillCheckChildItemSum = null;
    }
}
