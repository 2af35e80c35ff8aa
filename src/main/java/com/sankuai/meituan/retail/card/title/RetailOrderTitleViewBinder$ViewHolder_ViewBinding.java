/*
 * Binds a title card holder's six view fields to the views found by id in an inflated item layout,
 * and clears them again on unbind. The constructor stores the holder as target and fills each
 * field by a required lookup: typed for the text views and the countdown view, plain View
 * otherwise. unbind nulls those same fields and the target, so a second unbind throws. Both
 * methods first offer the call to PatchProxy and, when it is handled there, skip their own body.
 */
package com.sankuai.meituan.retail.card.title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.prepare.RetailOrderCountDownView;

public class RetailOrderTitleViewBinder$ViewHolder_ViewBinding<T extends RetailOrderTitleViewBinder.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public RetailOrderTitleViewBinder$ViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When patchRedirect is set and isSupport accepts the call, the dispatched code runs
        // instead, so no views are looked up and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a313a880578c433ce64d46e0f5aab7aa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a313a880578c433ce64d46e0f5aab7aa");
            return;
        }
        this.target = t;
        // The quoted field description only feeds the lookup's error message; the id decides which
        // view is bound.
        t.mTxtOrderNum = Utils.findRequiredViewAsType(view, R.id.txt_order_num, "field 'mTxtOrderNum'", TextView.class);
        t.mTxtOrderLogisitcsComplete = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_complete, "field 'mTxtOrderLogisitcsComplete'", TextView.class);
        t.mTxtOrderLogisitcsStatus = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_status, "field 'mTxtOrderLogisitcsStatus'", TextView.class);
        t.mViewTipTop = Utils.findRequiredViewAsType(view, R.id.view_tip_top, "field 'mViewTipTop'", RetailOrderCountDownView.class);
        t.mOrderTitleTopBg = Utils.findRequiredView(view, R.id.order_title_top_bg, "field 'mOrderTitleTopBg'");
        t.mLlTxtOrderNum = Utils.findRequiredView(view, R.id.ll_txt_order_num, "field 'mLlTxtOrderNum'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c5b44a18cdac17c1a159de7391d9534", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c5b44a18cdac17c1a159de7391d9534");
            return;
        }
        T t = this.target;
        // A null target means the bindings were already cleared, or the constructor body was
        // dispatched away, so this falls through to the exception.
        if (t != null) {
            t.mTxtOrderNum = null;
            t.mTxtOrderLogisitcsComplete = null;
            t.mTxtOrderLogisitcsStatus = null;
            t.mViewTipTop = null;
            t.mOrderTitleTopBg = null;
            t.mLlTxtOrderNum = null;
            // Clearing target is what makes a repeated unbind reach the exception below.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
