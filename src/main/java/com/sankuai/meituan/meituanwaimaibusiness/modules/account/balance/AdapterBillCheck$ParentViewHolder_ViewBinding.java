/*
 * ButterKnife binding for a group row. It looks up three TextViews and one ImageView in the row
 * view and assigns them to the holder's public fields. unbind reverses this by nulling the same
 * four fields, after first clearing its target so a repeat call is rejected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AdapterBillCheck$ParentViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AdapterBillCheck.ParentViewHolder target;

    @UiThread
    public AdapterBillCheck$ParentViewHolder_ViewBinding(AdapterBillCheck.ParentViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch redirect is installed and supports this call, it handles construction and
        // none of the four views are looked up.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "04915f609eef1941c98cc4ac7665ad6f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "04915f609eef1941c98cc4ac7665ad6f");
            return;
        }
        this.target = target;
        // Each lookup throws when its id is missing or the view has another type. Any lookup can
        // fail, so a partly filled holder can be left behind if a later lookup throws.
        target.txtBillCheckListItemDate = Utils.findRequiredViewAsType(source, R.id.txt_billcheck_group_item_date, "field 'txtBillCheckListItemDate'", TextView.class);
        target.imgBillCheckListItemExpand = Utils.findRequiredViewAsType(source, R.id.img_billcheck_group_item_expand, "field 'imgBillCheckListItemExpand'", ImageView.class);
        // The sum view is found under the id txt_balance_item_sum, not a billcheck-prefixed id.
        target.txtBillCheckListItemSum = Utils.findRequiredViewAsType(source, R.id.txt_balance_item_sum, "field 'txtBillCheckListItemSum'", TextView.class);
        target.txtBillCheckItemNum = Utils.findRequiredViewAsType(source, R.id.txt_billcheck_item_num, "field 'txtBillCheckItemNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterBillCheck.ParentViewHolder target = this.target;
        // target acts as the bound flag; null means unbinding has already happened.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtBillCheckListItemDate = null;
        target.imgBillCheckListItemExpand = null;
        target.txtBillCheckListItemSum = null;
        target.txtBillCheckItemNum = null;
    }
}
