/*
 * Binds a tag row holder's root layout and check box from the inflated row. unbind nulls both
 * fields and the target, and throws IllegalStateException on any later call.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailTagBaseAdapter$SGViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailTagBaseAdapter.SGViewHolder target;

    @UiThread
    public RetailTagBaseAdapter$SGViewHolder_ViewBinding(RetailTagBaseAdapter.SGViewHolder sGViewHolder, View view) {
        Object[] objArr = {sGViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch takes over the binding, so neither field is assigned below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71303730104c32956a912c1d148a51ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71303730104c32956a912c1d148a51ac");
            return;
        }
        this.target = sGViewHolder;
        // Both lookups are required, so any row layout returned by a subclass's getLayoutId must
        // contain both ids or row creation fails with the field name in the message.
        sGViewHolder.mRootlayout = Utils.findRequiredViewAsType(view, R.id.retail_ll_goods_tag_item, "field 'mRootlayout'", LinearLayout.class);
        sGViewHolder.mTagCheckBox = Utils.findRequiredViewAsType(view, R.id.cb_tag, "field 'mTagCheckBox'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailTagBaseAdapter.SGViewHolder sGViewHolder = this.target;
        // Clearing target first marks the binding as released, so a repeated unbind reaches the
        // throw.
        if (sGViewHolder != null) {
            this.target = null;
            sGViewHolder.mRootlayout = null;
            sGViewHolder.mTagCheckBox = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
