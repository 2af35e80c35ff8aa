/*
 * Fills the two view fields of a RetailCategoryLinkageAdapter.ViewHolder from an inflated row and
 * clears them again. The constructor looks up both views in the row. unbind() drops the holder
 * reference and nulls its fields, so it can run only once per binding.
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

public class RetailCategoryLinkageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailCategoryLinkageAdapter.ViewHolder target;

    @UiThread
    public RetailCategoryLinkageAdapter$ViewHolder_ViewBinding(RetailCategoryLinkageAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // no fields are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1246d21cf0c8f161bf222f3c972ab219", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1246d21cf0c8f161bf222f3c972ab219");
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType fails if the row has no tv_linkage view or if that view is not a
        // TextView, so the row layout must contain both ids used here.
        viewHolder.mTvLinkage = Utils.findRequiredViewAsType(view, R.id.tv_linkage, "field 'mTvLinkage'", TextView.class);
        viewHolder.mViewSelectFlag = Utils.findRequiredView(view, R.id.view_select_flag, "field 'mViewSelectFlag'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailCategoryLinkageAdapter.ViewHolder viewHolder = this.target;
        // target doubles as the bound flag: null means the bindings were cleared, so a second
        // unbind reaches the IllegalStateException.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mTvLinkage = null;
            viewHolder.mViewSelectFlag = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
