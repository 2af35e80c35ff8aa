/*
 * Connects the views of an inflated return-goods apply row to the public fields of
 * RetailRGApplyVB.RGApplyVH, and later detaches them. The constructor first lets
 * RGBaseVH_ViewBinding bind the base holder's fields. Then, unless a PatchProxy redirect takes
 * over, it records the holder as target and looks up each required view by resource id. unbind
 * reverses this: it clears target and the nine fields, then hands off to the parent, and it can
 * succeed only once per binding.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.widget.GridEntryView;

public class RetailRGApplyVB$RGApplyVH_ViewBinding extends RGBaseVH_ViewBinding {
    /**
     * Passed to PatchProxy.isSupport at the start of the constructor; when that check succeeds,
     * accessDispatch runs in place of the view lookups.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind, which uses null here to reject a second call.
     */
    public RetailRGApplyVB.RGApplyVH target;

    @UiThread
    public RetailRGApplyVB$RGApplyVH_ViewBinding(RetailRGApplyVB.RGApplyVH rGApplyVH, View view) {
        super(rGApplyVH, view);
        Object[] objArr = {rGApplyVH, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d65599daa2936b50d07c77d40f02de2d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d65599daa2936b50d07c77d40f02de2d");
            return;
        }
        // Utils.findRequiredViewAsType throws, naming the quoted field, when the id is missing
        // from view or the view has another type, so the layout must hold all nine ids.
        this.target = rGApplyVH;
        // 退款金额
        rGApplyVH.mPriceTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_price_value, "field 'mPriceTV'", TextView.class);
        // 退款商品
        rGApplyVH.mGoodsRV = Utils.findRequiredViewAsType(view, R.id.retail_order_rv_goods_value, "field 'mGoodsRV'", RecyclerView.class);
        // 退款商品提示文字
        rGApplyVH.mGoodsKeyTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_goods_key, "field 'mGoodsKeyTV'", TextView.class);
        // 退款原因
        rGApplyVH.mReasonTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_reason_value, "field 'mReasonTV'", TextView.class);
        // 退款凭证图片
        rGApplyVH.mPicsEV = Utils.findRequiredViewAsType(view, R.id.retail_order_rv_pics, "field 'mPicsEV'", GridEntryView.class);
        // 查看原订单
        rGApplyVH.mPay2UserTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_pay_user, "field 'mPay2UserTV'", TextView.class);
        // 退货规则
        rGApplyVH.mRefundRuleTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_refund_rule, "field 'mRefundRuleTV'", TextView.class);
        // 价格规则
        rGApplyVH.mPriceRuleTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_price_rule, "field 'mPriceRuleTV'", TextView.class);
        // 退款金额头部提示文字
        rGApplyVH.mPriceKeyTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_price_key, "field 'mPriceKeyTV'", TextView.class);
    }

    @Override
    public void unbind() {
        RetailRGApplyVB.RGApplyVH rGApplyVH = this.target;
        if (rGApplyVH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields so any later unbind hits the check above; the parent
        // unbind runs last to clear the base holder's fields.
        this.target = null;
        rGApplyVH.mPriceTV = null;
        rGApplyVH.mGoodsRV = null;
        rGApplyVH.mGoodsKeyTV = null;
        rGApplyVH.mReasonTV = null;
        rGApplyVH.mPicsEV = null;
        rGApplyVH.mPay2UserTV = null;
        rGApplyVH.mRefundRuleTV = null;
        rGApplyVH.mPriceRuleTV = null;
        rGApplyVH.mPriceKeyTV = null;
        super.unbind();
    }
}
