/*
 * Binds the six views of a compensation row's ViewHolder from its inflated layout, and clears them
 * again on unbind. The constructor runs once per holder, resolving each view by resource id and
 * casting it to its field's type. unbind nulls the holder reference and every field the
 * constructor set, and can succeed only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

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
import com.sankuai.wme.baseui.MarkerLineLayout;

public class OrderPhfCompensateAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound. The constructor sets it and unbind clears it; unbind treats null as
     * a sign that it already ran.
     */
    public OrderPhfCompensateAdapter.ViewHolder holder;

    @UiThread
    public OrderPhfCompensateAdapter$ViewHolder_ViewBinding(OrderPhfCompensateAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3f748dce3bba222361d867a2662d3a9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3f748dce3bba222361d867a2662d3a9");
            return;
        }
        this.holder = viewHolder;
        // Each lookup throws, naming the field in the message, if the id is absent from the view
        // or the view has another type, so the row layout must contain all six ids.
        viewHolder.mRlHpfMarker = Utils.findRequiredViewAsType(view, R.id.rl_phf_marker, "field 'mRlHpfMarker'", MarkerLineLayout.class);
        viewHolder.mIvPhfPointOne = Utils.findRequiredViewAsType(view, R.id.iv_phf_point_one, "field 'mIvPhfPointOne'", ImageView.class);
        viewHolder.mTvPhfStatus = Utils.findRequiredViewAsType(view, R.id.tv_phf_status, "field 'mTvPhfStatus'", TextView.class);
        viewHolder.mPhfExpandIcon = Utils.findRequiredViewAsType(view, R.id.phf_expand_icon, "field 'mPhfExpandIcon'", ImageView.class);
        viewHolder.mTvPhfDate = Utils.findRequiredViewAsType(view, R.id.tv_phf_date, "field 'mTvPhfDate'", TextView.class);
        viewHolder.mTvPhfDec = Utils.findRequiredViewAsType(view, R.id.tv_phf_dec, "field 'mTvPhfDec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPhfCompensateAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind reaches the exception above instead of
        // clearing twice.
        this.holder = null;
        viewHolder.mRlHpfMarker = null;
        viewHolder.mIvPhfPointOne = null;
        viewHolder.mTvPhfStatus = null;
        viewHolder.mPhfExpandIcon = null;
        viewHolder.mTvPhfDate = null;
        viewHolder.mTvPhfDec = null;
    }
}
