/*
 * Binds the gift-row ViewHolder's three text views to their ids in an inflated row and clears them
 * again on unbind. The constructor stores the holder so that unbind can null exactly those fields.
 * unbind works only once: a second call finds holder null and throws.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailAdapterGifts2$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAdapterGifts2.ViewHolder holder;

    @UiThread
    public RetailAdapterGifts2$ViewHolder_ViewBinding(RetailAdapterGifts2.ViewHolder target, View source) {
        // When a patch is registered through PatchProxy, it takes over the constructor and leaves
        // the holder unbound.
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cf6327705266f1960e6108945c497c7a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cf6327705266f1960e6108945c497c7a");
            return;
        }
        this.holder = target;
        // Each lookup throws, naming the field, when the id is absent or the view is not a
        // TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_price, "field 'tvPrice'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailAdapterGifts2.ViewHolder boundHolder = this.holder;
        // Clearing holder before nulling the fields is what makes any later unbind call fail.
        if (boundHolder != null) {
            this.holder = null;
            boundHolder.tvName = null;
            boundHolder.tvCount = null;
            boundHolder.tvPrice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
