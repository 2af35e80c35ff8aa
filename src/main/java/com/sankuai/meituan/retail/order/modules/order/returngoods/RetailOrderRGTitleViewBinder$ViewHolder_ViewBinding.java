/*
 * Binds and releases the eight title-row views of RetailOrderRGTitleViewBinder.ViewHolder in the
 * Butter Knife style. The constructor looks up each view by resource id in the given root view and
 * stores it in the holder's public field. unbind later nulls those same fields and drops the
 * holder reference. A binding can be released once; a second unbind throws.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public final class RetailOrderRGTitleViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It is set in the constructor and cleared by unbind, and its null state
     * is what marks the binding as released.
     */
    private RetailOrderRGTitleViewBinder.ViewHolder target;

    @UiThread
    public RetailOrderRGTitleViewBinder$ViewHolder_ViewBinding(RetailOrderRGTitleViewBinder.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9511594a527c3818bc7e0833bc0122d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9511594a527c3818bc7e0833bc0122d");
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType fails if the id is absent from the inflated view or has another
        // type; the description string names the field in that error.
        viewHolder.mOrderTitleRl = Utils.findRequiredViewAsType(view, R.id.order_title_layout, "field 'mOrderTitleRl'", RelativeLayout.class);
        viewHolder.mOrderNumTv = Utils.findRequiredViewAsType(view, R.id.txt_order_num, "field 'mOrderNumTv'", TextView.class);
        viewHolder.mOrderNumLL = Utils.findRequiredViewAsType(view, R.id.ll_txt_order_num, "field 'mOrderNumLL'", LinearLayout.class);
        viewHolder.mOrderProgressTv = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_progress, "field 'mOrderProgressTv'", TextView.class);
        viewHolder.mOrderStatusTv = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_status, "field 'mOrderStatusTv'", TextView.class);
        viewHolder.mOrderCountDownLl = Utils.findRequiredViewAsType(view, R.id.ll_order_count_down, "field 'mOrderCountDownLl'", LinearLayout.class);
        viewHolder.mOrderCountDownDescTv = Utils.findRequiredViewAsType(view, R.id.tv_order_count_down_desc, "field 'mOrderCountDownDescTv'", TextView.class);
        viewHolder.mTimeCountDownView = Utils.findRequiredViewAsType(view, R.id.view_order_count_down, "field 'mTimeCountDownView'", CustomCountDownView.class);
    }

    @Override
    public final void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43b388800f1d9547ae71c7f9793eec38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43b388800f1d9547ae71c7f9793eec38");
            return;
        }
        RetailOrderRGTitleViewBinder.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target before the fields means any later unbind call reaches the
            // IllegalStateException below.
            this.target = null;
            viewHolder.mOrderTitleRl = null;
            viewHolder.mOrderNumTv = null;
            viewHolder.mOrderNumLL = null;
            viewHolder.mOrderProgressTv = null;
            viewHolder.mOrderStatusTv = null;
            viewHolder.mOrderCountDownLl = null;
            viewHolder.mOrderCountDownDescTv = null;
            viewHolder.mTimeCountDownView = null;
            return;
        }
        // Reached only when target is already null, meaning unbind already ran on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
