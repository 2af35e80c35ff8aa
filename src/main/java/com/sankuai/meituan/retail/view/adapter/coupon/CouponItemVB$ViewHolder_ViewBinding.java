/*
 * Connects the five view fields of CouponItemVB.ViewHolder to child views of a row layout, and
 * later clears them. The constructor looks each view up by id and stores the holder. unbind
 * reverses this exactly once, so each constructed binding supports a single unbind call.
 */
package com.sankuai.meituan.retail.view.adapter.coupon;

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

public class CouponItemVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CouponItemVB.ViewHolder holder;

    @UiThread
    public CouponItemVB$ViewHolder_ViewBinding(CouponItemVB.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport accepts the redirect, the call goes to accessDispatch and
        // returns at once, so neither holder nor any view field is set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32ac6356851afc6c0af720269f6ef012", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32ac6356851afc6c0af720269f6ef012");
            return;
        }
        this.holder = viewHolder;
        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // quoted text names the field in that error message.
        viewHolder.mPrice = Utils.findRequiredViewAsType(view, R.id.price, "field 'mPrice'", TextView.class);
        viewHolder.mLimitPrice = Utils.findRequiredViewAsType(view, R.id.limitPrice, "field 'mLimitPrice'", TextView.class);
        viewHolder.mValidity = Utils.findRequiredViewAsType(view, R.id.validity, "field 'mValidity'", TextView.class);
        viewHolder.mStock = Utils.findRequiredViewAsType(view, R.id.stock, "field 'mStock'", TextView.class);
        viewHolder.mDeleteIcon = Utils.findRequiredViewAsType(view, R.id.deleteIcon, "field 'mDeleteIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponItemVB.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing holder before the fields means a second unbind hits the IllegalStateException
        // above instead of nulling the fields again.
        this.holder = null;
        viewHolder.mPrice = null;
        viewHolder.mLimitPrice = null;
        viewHolder.mValidity = null;
        viewHolder.mStock = null;
        viewHolder.mDeleteIcon = null;
    }
}
