/*
 * Binds FoodValidActionBarView's two TextView fields to the views with matching ids under a root
 * view, and clears them on unbind. The public constructor records the target and looks up both ids
 * with Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type.
 * unbind nulls the target and both fields, and a second call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.widget;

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

public class FoodValidActionBarView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodValidActionBarView target;

    static {
        Paladin.record(8882885492314921565L);
    }

    @UiThread
    private FoodValidActionBarView_ViewBinding(FoodValidActionBarView foodValidActionBarView) {
        // The target itself is the root to search, so both ids must be inside the view's own
        // hierarchy.
        this(foodValidActionBarView, foodValidActionBarView);
        Object[] objArr = {foodValidActionBarView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // No code follows the dispatch, so a patch here runs after the two-argument constructor
        // has already done the binding.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab441132ac4f13d1e5c4afe30610e9e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab441132ac4f13d1e5c4afe30610e9e5");
        }
    }

    @UiThread
    public FoodValidActionBarView_ViewBinding(FoodValidActionBarView foodValidActionBarView, View view) {
        Object[] objArr = {foodValidActionBarView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65e570c9b261dd94e60d7d0a734d2f89", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65e570c9b261dd94e60d7d0a734d2f89");
            return;
        }
        this.target = foodValidActionBarView;
        // The quoted field description goes into the exception message when the lookup fails.
        foodValidActionBarView.txtActionbarTitle = Utils.findRequiredViewAsType(view, R.id.txt_actionbar_title, "field 'txtActionbarTitle'", TextView.class);
        foodValidActionBarView.txtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodValidActionBarView foodValidActionBarView = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (foodValidActionBarView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodValidActionBarView.txtActionbarTitle = null;
        foodValidActionBarView.txtFoodAudit = null;
    }
}
