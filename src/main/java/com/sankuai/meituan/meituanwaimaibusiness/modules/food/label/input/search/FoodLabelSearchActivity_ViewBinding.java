/*
 * Connects FoodLabelSearchActivity's six view fields to views in its layout, and disconnects them
 * again. The two-argument constructor looks up each view by id under the given root and casts it
 * to the field's type. The one-argument form uses the window's decor view as that root. unbind
 * sets those fields to null and may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search;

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
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.InputRecommendView;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import pnf.this_.object.does.not.Exist;

public class FoodLabelSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that unbind clears the fields of the same activity it bound. It is null after
     * unbind.
     */
    private FoodLabelSearchActivity target;

    @UiThread
    private FoodLabelSearchActivity_ViewBinding(FoodLabelSearchActivity foodLabelSearchActivity) {
        // The this(...) call runs before the PatchProxy check, so the view lookups happen in every
        // case.
        this(foodLabelSearchActivity, foodLabelSearchActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{foodLabelSearchActivity}, this, changeQuickRedirect, false, "ba0c7e7d0faf96ead1da9bf764d7f9c2", 6917529027641081856L, new Class[]{FoodLabelSearchActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelSearchActivity}, this, changeQuickRedirect, false, "ba0c7e7d0faf96ead1da9bf764d7f9c2", new Class[]{FoodLabelSearchActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelSearchActivity_ViewBinding(FoodLabelSearchActivity foodLabelSearchActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{foodLabelSearchActivity, view}, this, changeQuickRedirect, false, "5c4def78bfc1628900dd6a8ec4217fb4", 6917529027641081856L, new Class[]{FoodLabelSearchActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelSearchActivity, view}, this, changeQuickRedirect, false, "5c4def78bfc1628900dd6a8ec4217fb4", new Class[]{FoodLabelSearchActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodLabelSearchActivity;
        // Utils.findRequiredViewAsType fails when no view has the id, or when the view is of
        // another class. The quoted text names the field in that error.
        foodLabelSearchActivity.llItems = Utils.findRequiredViewAsType(view, R.id.ll_items, "field 'llItems'", FlowLayout.class);
        foodLabelSearchActivity.tvRecommendTitle = Utils.findRequiredViewAsType(view, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
        foodLabelSearchActivity.llRecommend = Utils.findRequiredViewAsType(view, R.id.ll_recommend, "field 'llRecommend'", FlowLayout.class);
        foodLabelSearchActivity.tvTitleType = Utils.findRequiredViewAsType(view, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
        foodLabelSearchActivity.llAddedTitle = Utils.findRequiredViewAsType(view, R.id.ll_added_title, "field 'llAddedTitle'", LinearLayout.class);
        foodLabelSearchActivity.editSearch = Utils.findRequiredViewAsType(view, R.id.edit, "field 'editSearch'", InputRecommendView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cb8916dd309657e542a9d4e5b706312", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cb8916dd309657e542a9d4e5b706312", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelSearchActivity foodLabelSearchActivity = this.target;
        // A second unbind throws IllegalStateException, because the first call already set target
        // to null.
        if (foodLabelSearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodLabelSearchActivity.llItems = null;
        foodLabelSearchActivity.tvRecommendTitle = null;
        foodLabelSearchActivity.llRecommend = null;
        foodLabelSearchActivity.tvTitleType = null;
        foodLabelSearchActivity.llAddedTitle = null;
        foodLabelSearchActivity.editSearch = null;
    }
}
