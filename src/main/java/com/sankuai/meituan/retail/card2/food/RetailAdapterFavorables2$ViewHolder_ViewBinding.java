/*
 * Binds and clears the two TextView fields of RetailAdapterFavorables2.ViewHolder using
 * ButterKnife's required-view lookups. The constructor fills type and info from the given row view
 * and keeps the holder. unbind nulls both fields and the kept holder, and can succeed only once
 * per binding.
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

public class RetailAdapterFavorables2$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAdapterFavorables2.ViewHolder holder;

    @UiThread
    public RetailAdapterFavorables2$ViewHolder_ViewBinding(RetailAdapterFavorables2.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement, the body returns early, so neither the holder nor
        // its fields are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64c1fad085e942514ebe0de8f51f79f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64c1fad085e942514ebe0de8f51f79f0");
            return;
        }
        this.holder = viewHolder;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The
        // quoted string names the field in that error.
        viewHolder.type = Utils.findRequiredViewAsType(view, R.id.txt_order_common_adapter_favorable_type, "field 'type'", TextView.class);
        viewHolder.info = Utils.findRequiredViewAsType(view, R.id.txt_order_common_adapter_favorable_info, "field 'info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailAdapterFavorables2.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            // A second unbind throws, because the first one already cleared the holder reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.type = null;
        viewHolder.info = null;
    }
}
