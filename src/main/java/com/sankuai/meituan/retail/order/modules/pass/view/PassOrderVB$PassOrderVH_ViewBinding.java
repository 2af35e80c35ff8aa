/*
 * Binds one pass-order row: the constructor finds six child views by id and stores them in the
 * holder's public fields, and unbind clears those fields and the stored holder. Unbind must follow
 * construction and succeeds once, since the cleared holder marks the bindings as gone.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PassOrderVB$PassOrderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public PassOrderVB.PassOrderVH holder;

    @UiThread
    public PassOrderVB$PassOrderVH_ViewBinding(PassOrderVB.PassOrderVH passOrderVH, View view) {
        Object[] objArr = {passOrderVH, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is registered for this constructor, PatchProxy.accessDispatch runs
        // instead and nothing is looked up or stored here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64be3b3e8f9adc2b3a99ab8e62fbd5b3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64be3b3e8f9adc2b3a99ab8e62fbd5b3");
            return;
        }
        this.holder = passOrderVH;
        // Each lookup throws an exception whose message carries the quoted field description if
        // the id is absent from the row or the view has the wrong type.
        passOrderVH.mOrderNum = Utils.findRequiredViewAsType(view, R.id.retail_tv_pass_order_num, "field 'mOrderNum'", TextView.class);
        passOrderVH.mTotalMoney = Utils.findRequiredViewAsType(view, R.id.retail_tv_pass_order_money, "field 'mTotalMoney'", TextView.class);
        passOrderVH.mTotalCountTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_pass_order_count, "field 'mTotalCountTV'", TextView.class);
        passOrderVH.mTypeTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_pass_order_type, "field 'mTypeTV'", TextView.class);
        passOrderVH.mTimeTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_order_time, "field 'mTimeTV'", TextView.class);
        // The divider is fetched as a plain View, so any view type is accepted for this id.
        passOrderVH.mDividerView = Utils.findRequiredView(view, R.id.retail_divider_3, "field 'mDividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PassOrderVB.PassOrderVH passOrderVH = this.holder;
        if (passOrderVH != null) {
            this.holder = null;
            passOrderVH.mOrderNum = null;
            passOrderVH.mTotalMoney = null;
            passOrderVH.mTotalCountTV = null;
            passOrderVH.mTypeTV = null;
            passOrderVH.mTimeTV = null;
            passOrderVH.mDividerView = null;
            return;
        }
        // Reached whenever holder is null, as after an earlier unbind or when the constructor's
        // redirect skipped the assignment.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
