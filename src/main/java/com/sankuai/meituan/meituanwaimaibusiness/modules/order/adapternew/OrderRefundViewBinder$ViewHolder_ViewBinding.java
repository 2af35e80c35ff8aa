/*
 * Connects the row views of OrderRefundViewBinder.ViewHolder to their layout ids for Butter Knife.
 * The constructor fills each holder field from the inflated row, and unbind clears those fields
 * again. The calls must come in that order: unbind treats a null target as already cleared and
 * throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class OrderRefundViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. The constructor sets it and unbind nulls it, so a null value also marks
     * the bindings as already cleared.
     */
    public OrderRefundViewBinder.ViewHolder target;

    @UiThread
    public OrderRefundViewBinder$ViewHolder_ViewBinding(OrderRefundViewBinder.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is forwarded and no
        // field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        this.target = viewHolder;
        // Each lookup throws if the id is missing from the row, and the description string names
        // the field in the message. The AsType variants also check the view's class, so a layout
        // change that drops or retypes a view fails here at bind time rather than at first use.
        viewHolder.refundItem = Utils.findRequiredView(view, R.id.refund_item, "field 'refundItem'");
        viewHolder.refundTitle = Utils.findRequiredView(view, R.id.refund_title, "field 'refundTitle'");
        viewHolder.mRefundRule = Utils.findRequiredViewAsType(view, R.id.refund_rule, "field 'mRefundRule'", TextView.class);
        viewHolder.lvRefundList = Utils.findRequiredViewAsType(view, R.id.lv_expand_refund, "field 'lvRefundList'", SimpleListView.class);
        viewHolder.mCancelButton = Utils.findRequiredViewAsType(view, R.id.cancel_refund, "field 'mCancelButton'", TextView.class);
        viewHolder.mAgreeLy = Utils.findRequiredViewAsType(view, R.id.agree_refund_ly, "field 'mAgreeLy'", LinearLayout.class);
        viewHolder.mDownTime = Utils.findRequiredViewAsType(view, R.id.tv_refund_tip, "field 'mDownTime'", CustomCountDownView.class);
        viewHolder.tvOrderRefundRuleHint = Utils.findRequiredViewAsType(view, R.id.order_refund_rule_tip, "field 'tvOrderRefundRuleHint'", TextView.class);
        viewHolder.mOrderRefundRecommndHint = Utils.findRequiredViewAsType(view, R.id.order_refund_recommend_hint, "field 'mOrderRefundRecommndHint'", TextView.class);
        viewHolder.mPhfRefundOperationContentTip = Utils.findRequiredViewAsType(view, R.id.phf_refund_operation_content_tip, "field 'mPhfRefundOperationContentTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRefundViewBinder.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the
        // IllegalStateException above.
        this.target = null;
        viewHolder.refundItem = null;
        viewHolder.refundTitle = null;
        viewHolder.mRefundRule = null;
        viewHolder.lvRefundList = null;
        viewHolder.mCancelButton = null;
        viewHolder.mAgreeLy = null;
        viewHolder.mDownTime = null;
        viewHolder.tvOrderRefundRuleHint = null;
        viewHolder.mOrderRefundRecommndHint = null;
        viewHolder.mPhfRefundOperationContentTip = null;
    }
}
