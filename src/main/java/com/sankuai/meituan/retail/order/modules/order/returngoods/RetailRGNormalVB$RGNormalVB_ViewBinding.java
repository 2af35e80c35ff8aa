/*
 * Wires a RetailRGNormalVB.RGNormalVB holder to the views in its inflated item layout and later
 * releases them. The constructor first lets the superclass bind its own fields, then looks up six
 * views by id and stores them on the holder. unbind clears those same fields and then hands off to
 * the superclass.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.widget.GridEntryView;

public class RetailRGNormalVB$RGNormalVB_ViewBinding extends RGBaseVH_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailRGNormalVB.RGNormalVB target;

    @UiThread
    public RetailRGNormalVB$RGNormalVB_ViewBinding(RetailRGNormalVB.RGNormalVB target, View view) {
        super(target, view);
        // When PatchProxy reports that a replacement is available, the whole binding is delegated
        // to it and none of the fields below are set here.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "27dc2e4face28ad7c3c97d99bb93a01d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "27dc2e4face28ad7c3c97d99bb93a01d");
            return;
        }
        this.target = target;
        // Required lookups throw if the id is absent from the layout or the view has a different
        // type, so a layout change must keep these ids and types.
        target.mRefundRL = Utils.findRequiredViewAsType(view, R.id.retail_order_rl_refund, "field 'mRefundRL'", RelativeLayout.class);
        target.mPay2UserTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_pay_user, "field 'mPay2UserTV'", TextView.class);
        target.mRefundRuleTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_refund_rule, "field 'mRefundRuleTV'", TextView.class);
        // This lookup is optional: when the layout lacks this id the field stays null, which
        // addContentText and clearContents check for.
        target.mContentParent = Utils.findOptionalViewAsType(view, R.id.retail_order_ll_content, "field 'mContentParent'", LinearLayout.class);
        target.mPicsEV = Utils.findRequiredViewAsType(view, R.id.retail_order_rv_pics, "field 'mPicsEV'", GridEntryView.class);
        target.mHelperTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_helper, "field 'mHelperTV'", TextView.class);
    }

    @Override
    public void unbind() {
        RetailRGNormalVB.RGNormalVB target = this.target;
        // A second unbind call fails here because target was already nulled by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRefundRL = null;
        target.mPay2UserTV = null;
        target.mRefundRuleTV = null;
        target.mContentParent = null;
        target.mPicsEV = null;
        target.mHelperTV = null;
        super.unbind();
    }
}
