/*
 * Binds PickGoodsViewHolder's duration text, edit control and title text from the row view into
 * the holder's fields, and clears them in unbind. ButterKnife.bind creates the binding when the
 * holder is constructed, and it can be unbound once; a second unbind throws IllegalStateException.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailPeriodContainerAdapter$PickGoodsViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPeriodContainerAdapter.PickGoodsViewHolder target;

    @UiThread
    public RetailPeriodContainerAdapter$PickGoodsViewHolder_ViewBinding(RetailPeriodContainerAdapter.PickGoodsViewHolder pickGoodsViewHolder, View view) {
        Object[] params = {pickGoodsViewHolder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A true result from the patch check routes the call to accessDispatch and skips every
        // lookup, leaving target null.
        if (PatchProxy.isSupport(params, this, redirect, false, "5678ce541e90e5826e4522e2b6cafb7f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "5678ce541e90e5826e4522e2b6cafb7f");
            return;
        }
        this.target = pickGoodsViewHolder;
        pickGoodsViewHolder.mDurationTime = Utils.findRequiredViewAsType(view, R.id.delivery_pick_goods_time, "field 'mDurationTime'", TextView.class);
        // mEditView is an untyped View looked up with findRequiredView; bindData only sets its
        // click listener.
        pickGoodsViewHolder.mEditView = Utils.findRequiredView(view, R.id.delivery_pick_goods_edit, "field 'mEditView'");
        pickGoodsViewHolder.mPickGoodsTitle = Utils.findRequiredViewAsType(view, R.id.tv_pick_goods_title, "field 'mPickGoodsTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailPeriodContainerAdapter.PickGoodsViewHolder pickGoodsViewHolder = this.target;
        if (pickGoodsViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields so the null check above rejects a second unbind.
        this.target = null;
        pickGoodsViewHolder.mDurationTime = null;
        pickGoodsViewHolder.mEditView = null;
        pickGoodsViewHolder.mPickGoodsTitle = null;
    }
}
