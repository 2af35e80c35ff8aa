/*
 * Connects each of the title row holder's eight view fields to a view looked up by id inside an
 * inflated item view, and later releases those references. The constructor records the holder and
 * assigns the fields one by one. unbind nulls the record and every field, so it works once per
 * construction and throws on a second call. Both methods first ask PatchProxy whether the call is
 * redirected; when it is, they hand it over and return without doing their own work.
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
import com.sankuai.meituan.retail.order.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public final class RetailOrderTitleViewBinder$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Shared redirect hook passed to PatchProxy.isSupport; the methods below run their own bodies
     * only when that check answers false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder bound by the constructor; null before a successful bind and after unbind, which
     * is what the guard in unbind relies on.
     */
    private RetailOrderTitleViewBinder.ViewHolder holder;

    @UiThread
    public RetailOrderTitleViewBinder$ViewHolder_ViewBinding(RetailOrderTitleViewBinder.ViewHolder viewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "ae18c0c5c44ea640051e10efab885ba1", 6917529027641081856L, new Class[]{RetailOrderTitleViewBinder.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "ae18c0c5c44ea640051e10efab885ba1", new Class[]{RetailOrderTitleViewBinder.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = viewHolder;
        // findRequiredViewAsType throws if the id is absent from view or the found view is not of
        // the given class; the quoted field name goes into that message.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a48b6f60f4045d9c119e729faa4d9010", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a48b6f60f4045d9c119e729faa4d9010", new Class[0], Void.TYPE);
            return;
        }
        RetailOrderTitleViewBinder.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind reaches the IllegalStateException above instead
        // of clearing an already empty holder.
        this.holder = null;
        viewHolder.mOrderTitleRl = null;
        viewHolder.mOrderNumTv = null;
        viewHolder.mOrderNumLL = null;
        viewHolder.mOrderProgressTv = null;
        viewHolder.mOrderStatusTv = null;
        viewHolder.mOrderCountDownLl = null;
        viewHolder.mOrderCountDownDescTv = null;
        viewHolder.mTimeCountDownView = null;
    }
}
