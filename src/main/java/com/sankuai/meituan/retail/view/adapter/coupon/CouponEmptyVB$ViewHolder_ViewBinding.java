/*
 * Binds the one view field of CouponEmptyVB.ViewHolder to an inflated item view and clears it
 * again in unbind. The constructor looks up R.id.addLayout as a required view and keeps the holder
 * so that unbind can null the field later; each binding can be unbound once.
 */
package com.sankuai.meituan.retail.view.adapter.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CouponEmptyVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CouponEmptyVB.ViewHolder holder;

    @UiThread
    public CouponEmptyVB$ViewHolder_ViewBinding(CouponEmptyVB.ViewHolder holder, View view) {
        Object[] objArr = {holder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports that changeQuickRedirect supports this call, accessDispatch
        // handles the arguments and the constructor returns early, leaving holder null and
        // mAddLayout unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1b7de2425ab8569671a25b1c846229f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1b7de2425ab8569671a25b1c846229f");
            return;
        }
        this.holder = holder;
        holder.mAddLayout = Utils.findRequiredView(view, R.id.addLayout, "field 'mAddLayout'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // holder is set only when the constructor finishes, so a null here means unbind already
        // ran or binding was dispatched away; either way it throws.
        CouponEmptyVB.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.mAddLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
