/*
 * Fills the single name field of a RetailCategorySearchAdapter.ViewHolder from an inflated row and
 * clears it again. The constructor binds it after the PatchProxy check. unbind() nulls both the
 * holder reference and the field, and it throws if called a second time.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailCategorySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailCategorySearchAdapter.ViewHolder target;

    @UiThread
    public RetailCategorySearchAdapter$ViewHolder_ViewBinding(RetailCategorySearchAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f54ab860ae5b7684b142c58f20f4e0e3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f54ab860ae5b7684b142c58f20f4e0e3");
            return;
        }
        this.target = viewHolder;
        // Binding fails unless the row has a tv_category_name view that is a TextView.
        viewHolder.mTvCategoryName = Utils.findRequiredViewAsType(view, R.id.tv_category_name, "field 'mTvCategoryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailCategorySearchAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, which leads to the IllegalStateException below.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mTvCategoryName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
