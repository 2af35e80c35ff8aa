/*
 * Ties the six TextViews of a refund-row view holder to child views of the row, after the base
 * binding has run, and clears them again on unbind. The constructor calls super first and then
 * looks up each view by id. unbind nulls the same fields before handing off to the base class,
 * which reverses the order used in the constructor.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRGRefundVB$RGRefundVH_ViewBinding extends RGBaseVH_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It is set only when the constructor's own lookups run, and unbind resets
     * it to null, which is how a second unbind is detected and rejected with
     * IllegalStateException.
     */
    public RetailRGRefundVB.RGRefundVH target;

    @UiThread
    public RetailRGRefundVB$RGRefundVH_ViewBinding(RetailRGRefundVB.RGRefundVH rGRefundVH, View view) {
        super(rGRefundVH, view);
        Object[] objArr = {rGRefundVH, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this constructor, the call goes to that patch and the
        // lookups below are skipped. The base binding from super has already run in either case.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a5a2ca950ad301aa96e3610c7996459", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a5a2ca950ad301aa96e3610c7996459");
            return;
        }
        this.target = rGRefundVH;
        // Each lookup throws if the id is missing from the view or is not a TextView. The quoted
        // string names the field in that error message.
        rGRefundVH.mExpressCompanyTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_price_value, "field 'mExpressCompanyTV'", TextView.class);
        rGRefundVH.mExpressNumberTV = Utils.findRequiredViewAsType(view, R.id.retail_order_rv_goods_value, "field 'mExpressNumberTV'", TextView.class);
        rGRefundVH.mLookExpressTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_look_express, "field 'mLookExpressTV'", TextView.class);
        rGRefundVH.mRejectBtn = Utils.findRequiredViewAsType(view, R.id.retail_order_btn_reject_return, "field 'mRejectBtn'", TextView.class);
        rGRefundVH.mAgreeBtn = Utils.findRequiredViewAsType(view, R.id.retail_order_btn_agree_return, "field 'mAgreeBtn'", TextView.class);
        rGRefundVH.mCopyTV = Utils.findRequiredViewAsType(view, R.id.retail_order_btn_copy, "field 'mCopyTV'", TextView.class);
    }

    @Override
    public void unbind() {
        RetailRGRefundVB.RGRefundVH rGRefundVH = this.target;
        if (rGRefundVH != null) {
            this.target = null;
            rGRefundVH.mExpressCompanyTV = null;
            rGRefundVH.mExpressNumberTV = null;
            rGRefundVH.mLookExpressTV = null;
            rGRefundVH.mRejectBtn = null;
            rGRefundVH.mAgreeBtn = null;
            rGRefundVH.mCopyTV = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
