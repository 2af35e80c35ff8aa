/*
 * Looks up the four text views of the logistics row holder in the given item view and stores them
 * on it, after the base binding has run. It clears them again on unbind. The constructor must run
 * before those holder fields are read. Unbind works once: a second call throws because target is
 * already null.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRGLogisticsVB$RGlLogisticsVH_ViewBinding extends RGBaseVH_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields this binding fills. It is set in the constructor and nulled by unbind,
     * which is how a repeated unbind is detected.
     */
    public RetailRGLogisticsVB.RGlLogisticsVH target;

    @UiThread
    public RetailRGLogisticsVB$RGlLogisticsVH_ViewBinding(RetailRGLogisticsVB.RGlLogisticsVH rGlLogisticsVH, View view) {
        super(rGlLogisticsVH, view);
        Object[] objArr = new Object[]{rGlLogisticsVH, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is installed for this constructor, the patched body runs instead, so the
        // lookups below are skipped and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dccdb08bf6e5d2220148aae10858ed75", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dccdb08bf6e5d2220148aae10858ed75");
            return;
        }
        this.target = rGlLogisticsVH;
        // findRequiredViewAsType finds each id under view and casts it to TextView. The quoted
        // field name goes into the exception thrown when the id is missing.
        rGlLogisticsVH.mExpressCompanyTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_price_value, "field 'mExpressCompanyTV'", TextView.class);
        rGlLogisticsVH.mExpressNumberTV = Utils.findRequiredViewAsType(view, R.id.retail_order_rv_goods_value, "field 'mExpressNumberTV'", TextView.class);
        rGlLogisticsVH.mLookExpressTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_look_express, "field 'mLookExpressTV'", TextView.class);
        rGlLogisticsVH.mCopyTV = Utils.findRequiredViewAsType(view, R.id.retail_order_btn_copy, "field 'mCopyTV'", TextView.class);
    }

    @Override
    public void unbind() {
        RetailRGLogisticsVB.RGlLogisticsVH rGlLogisticsVH = this.target;
        if (rGlLogisticsVH != null) {
            // Target is cleared first so the null check above fails on every later call.
            this.target = null;
            rGlLogisticsVH.mExpressCompanyTV = null;
            rGlLogisticsVH.mExpressNumberTV = null;
            rGlLogisticsVH.mLookExpressTV = null;
            rGlLogisticsVH.mCopyTV = null;
            // The base binding then clears the fields it bound itself.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
