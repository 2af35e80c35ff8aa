/*
 * Wires FoodToptipView's two TextView fields to views found by id under a given root, and clears
 * them again on unbind. Each constructor asks PatchProxy whether a redirect is registered for it.
 * If one is, the call is dispatched there and the normal body is skipped.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodToptipView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodToptipView target;

    static {
        Paladin.record(-4709177169230903344L);
    }

    /**
     * Uses the target itself as the root to search for the views.
     */
    @UiThread
    private FoodToptipView_ViewBinding(FoodToptipView target) {
        this(target, target);
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = FoodToptipView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dcd7768bcb40b629783d5f27c4d77f58", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dcd7768bcb40b629783d5f27c4d77f58");
            return;
        }
    }

    @UiThread
    public FoodToptipView_ViewBinding(FoodToptipView foodToptipView, View view) {
        Object[] objArr = {foodToptipView, view};
        ChangeQuickRedirect changeQuickRedirect = FoodToptipView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8dd0fe01cbce3bc863bcd3b361557175", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{foodToptipView, view}, this, changeQuickRedirect, false, "8dd0fe01cbce3bc863bcd3b361557175");
            return;
        }
        this.target = foodToptipView;
        // findRequiredViewAsType fails with an error naming the field when an id is absent or is
        // not a TextView, so the layout must contain both ids as TextViews.
        foodToptipView.tvFoodToptip = Utils.findRequiredViewAsType(view, R.id.tv_food_toptip, "field 'tvFoodToptip'", TextView.class);
        foodToptipView.txtReject = Utils.findRequiredViewAsType(view, R.id.txt_reject, "field 'txtReject'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FoodToptipView foodToptipView = this.target;
        if (foodToptipView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodToptipView.tvFoodToptip = null;
        foodToptipView.txtReject = null;
    }
}
