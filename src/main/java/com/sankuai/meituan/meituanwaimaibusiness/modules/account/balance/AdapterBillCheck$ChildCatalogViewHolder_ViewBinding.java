/*
 * ButterKnife binding for a catalog child row. The constructor finds the name and sum TextViews in
 * the row view by id and stores them in the holder's fields. unbind clears them again, and because
 * the target reference doubles as the bound flag, it may run only once.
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

public class AdapterBillCheck$ChildCatalogViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AdapterBillCheck.ChildCatalogViewHolder target;

    @UiThread
    public AdapterBillCheck$ChildCatalogViewHolder_ViewBinding(AdapterBillCheck.ChildCatalogViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If an installed patch redirect accepts this call, it runs instead and the lookups below
        // are skipped, so target and both holder fields stay unset.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d822163e8e70d473ed73cbc7d4d11035", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d822163e8e70d473ed73cbc7d4d11035");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the row or its view is not a
        // TextView; the quoted field name goes into that error message.
        target.txtBillcheckChildItemCatalogname = Utils.findRequiredViewAsType(source, R.id.txt_billcheck_child_item_catalogname, "field 'txtBillcheckChildItemCatalogname'", TextView.class);
        target.txtBillcheckChildItemCatalogsum = Utils.findRequiredViewAsType(source, R.id.txt_billcheck_child_item_catalogsum, "field 'txtBillcheckChildItemCatalogsum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterBillCheck.ChildCatalogViewHolder target = this.target;
        // Null here means unbind already ran or the constructor was redirected, so a repeated call
        // fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtBillcheckChildItemCatalogname = null;
        target.txtBillcheckChildItemCatalogsum = null;
    }
}
