/*
 * Binds the twelve child views of the order title card into the public fields of an
 * OrderTitleViewBinder.ViewHolder by resource id, and clears them again in unbind. The constructor
 * looks up each view in the source view, which must already contain every id. It keeps the holder
 * so that unbind can null the same fields later. Each binding may be unbound only once, because a
 * second call throws.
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCountDownView;

public class OrderTitleViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and reset to null by unbind. Whether it is null is how unbind tells
     * that the bindings were already cleared.
     */
    public OrderTitleViewBinder.ViewHolder holder;

    @UiThread
    public OrderTitleViewBinder$ViewHolder_ViewBinding(OrderTitleViewBinder.ViewHolder holder, View source) {
        Object[] objArr = new Object[]{holder, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this constructor, the call is handed to it, and none of
        // the fields below are bound or stored.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eab056620c740273fac57a33e42d784c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eab056620c740273fac57a33e42d784c");
            return;
        }
        this.holder = holder;
        // The quoted string names the field in the error thrown when the id is missing from source
        // or the view has the wrong type.
        holder.mTxtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'mTxtOrderNum'", TextView.class);
        holder.mTxtOrderLogisitcsStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_logisitcs_status, "field 'mTxtOrderLogisitcsStatus'", TextView.class);
        holder.mViewTipTop = Utils.findRequiredViewAsType(source, R.id.view_tip_top, "field 'mViewTipTop'", OrderCountDownView.class);
        holder.ivPricePayInfo = Utils.findRequiredViewAsType(source, R.id.iv_price_pay_info, "field 'ivPricePayInfo'", ImageView.class);
        holder.mSureTime = Utils.findRequiredViewAsType(source, R.id.order_sure_time, "field 'mSureTime'", ImageView.class);
        holder.mOutTimeTip = Utils.findRequiredViewAsType(source, R.id.out_time_tip, "field 'mOutTimeTip'", TextView.class);
        holder.mOrderTag = Utils.findRequiredViewAsType(source, R.id.order_tag, "field 'mOrderTag'", TextView.class);
        // mBottomDiv and mTopBg are bound as plain View, so no type check is made for them.
        holder.mBottomDiv = Utils.findRequiredView(source, R.id.bottom_div, "field 'mBottomDiv'");
        holder.mLogisticCompleteType = Utils.findRequiredViewAsType(source, R.id.logistic_type, "field 'mLogisticCompleteType'", TextView.class);
        holder.mLogisticCompleteTime = Utils.findRequiredViewAsType(source, R.id.logistic_time, "field 'mLogisticCompleteTime'", TextView.class);
        holder.mLogisticCompleteArrive = Utils.findRequiredViewAsType(source, R.id.logistic_arrive, "field 'mLogisticCompleteArrive'", TextView.class);
        holder.mTopBg = Utils.findRequiredView(source, R.id.top_bg2, "field 'mTopBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTitleViewBinder.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {

            // The reference is cleared before the fields, so a second unbind sees null and reaches
            // the IllegalStateException below.
            this.holder = null;


            viewHolder.mTxtOrderNum = null;
            viewHolder.mTxtOrderLogisitcsStatus = null;
            viewHolder.mViewTipTop = null;
            viewHolder.ivPricePayInfo = null;
            viewHolder.mSureTime = null;
            viewHolder.mOutTimeTip = null;
            viewHolder.mOrderTag = null;
            viewHolder.mBottomDiv = null;
            viewHolder.mLogisticCompleteType = null;
            viewHolder.mLogisticCompleteTime = null;
            viewHolder.mLogisticCompleteArrive = null;
            viewHolder.mTopBg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
