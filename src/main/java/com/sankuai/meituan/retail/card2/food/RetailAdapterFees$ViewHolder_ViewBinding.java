/*
 * Connects a fee-row ViewHolder to the child views of its inflated row and later clears those
 * references. The constructor looks up five views by id in the source view and stores each one on
 * the holder. It also keeps the holder so that unbind can null the same fields, and unbind can
 * succeed only once per binding.
 */
package com.sankuai.meituan.retail.card2.food;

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
import com.sankuai.wme.baseui.widget.SimpleListView;

public class RetailAdapterFees$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAdapterFees.ViewHolder holder;

    @UiThread
    public RetailAdapterFees$ViewHolder_ViewBinding(RetailAdapterFees.ViewHolder target, View source) {
        // When a patch is registered for this constructor, PatchProxy runs it instead, and none of
        // the views get bound.
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9944e54b192c73383cce10226ab771c5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9944e54b192c73383cce10226ab771c5");
            return;
        }
        this.holder = target;
        // findRequiredViewAsType throws rather than returning null when the id is missing or has
        // the wrong view type, and the quoted field name appears in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.fee_name, "field 'name'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.fee_tips, "field 'tips'", ImageView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.fee_price, "field 'price'", TextView.class);
        target.expand = Utils.findRequiredViewAsType(source, R.id.fee_expand, "field 'expand'", ImageView.class);
        target.subitemListView = Utils.findRequiredViewAsType(source, R.id.fee_subitem_list, "field 'subitemListView'", SimpleListView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Clearing holder first means that a second unbind reaches the IllegalStateException below
        // instead of silently succeeding again.
        RetailAdapterFees.ViewHolder boundHolder = this.holder;
        if (boundHolder != null) {
            this.holder = null;
            boundHolder.name = null;
            boundHolder.tips = null;
            boundHolder.price = null;
            boundHolder.expand = null;
            boundHolder.subitemListView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
