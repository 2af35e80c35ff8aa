/*
 * View binding for the violation row holder. It binds the desc text as tip, the violation_view
 * button as view and the violation_close_wrap container as close, and unbind nulls all three. Only
 * the first unbind succeeds; a second one throws.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailProductAdapter$ViolationViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailProductAdapter.ViolationViewHolder target;

    @UiThread
    public RetailProductAdapter$ViolationViewHolder_ViewBinding(RetailProductAdapter.ViolationViewHolder violationViewHolder, View view) {
        Object[] objArr = new Object[]{violationViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect = RetailProductAdapter$ViolationViewHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports support, the call is dispatched there and the constructor
        // returns with target and all three fields unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            return;
        }
        this.target = violationViewHolder;
        violationViewHolder.tip = Utils.findRequiredViewAsType(view, R.id.desc, "field 'tip'", TextView.class);
        violationViewHolder.view = Utils.findRequiredViewAsType(view, R.id.violation_view, "field 'view'", Button.class);
        // close is bound as an untyped View, so any view type with that id is accepted.
        violationViewHolder.close = Utils.findRequiredView(view, R.id.violation_close_wrap, "field 'close'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailProductAdapter.ViolationViewHolder violationViewHolder = this.target;
        // target is nulled first, so a repeated unbind finds it null and throws.
        if (violationViewHolder != null) {
            this.target = null;
            violationViewHolder.tip = null;
            violationViewHolder.view = null;
            violationViewHolder.close = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
