/*
 * Binds the child views of an ExFoodBottomView to its fields and clears them again, in the Butter
 * Knife Unbinder pattern. The public constructor finds each view by id under source with
 * Utils.findRequiredView or findRequiredViewAsType, which throw when a required view is missing or
 * of the wrong type. It keeps target so that unbind can null the same seven fields, and a binding
 * can be unbound only once.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ExFoodBottomView_ViewBinding implements Unbinder {
    public ExFoodBottomView target;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3842982980465218586L);
    }

    @UiThread
    private ExFoodBottomView_ViewBinding(ExFoodBottomView target) {
        // The target itself is used as the root for the view search. This guard runs only after
        // this(...) has already done the binding.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "bd81c2df7423bc5c16dc5d05f5b7cc08", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "bd81c2df7423bc5c16dc5d05f5b7cc08");
            return;
        }
    }

    @UiThread
    public ExFoodBottomView_ViewBinding(ExFoodBottomView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c1e13e3f83f5e6e8e34964c41e98df99", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c1e13e3f83f5e6e8e34964c41e98df99");
            return;
        }
        this.target = target;

        target.tvFoodCategoryManager = Utils.findRequiredViewAsType(source, R.id.tv_food_category_manager, "field 'tvFoodCategoryManager'", TextView.class);
        target.llFoodCategoryManager = Utils.findRequiredViewAsType(source, R.id.ll_food_category_manager, "field 'llFoodCategoryManager'", LinearLayout.class);
        // flFoodSort is bound to the ll_food_sort id and kept as a plain View, with no type check.
        target.flFoodSort = Utils.findRequiredView(source, R.id.ll_food_sort, "field 'flFoodSort'");
        target.tvFoodSort = Utils.findRequiredViewAsType(source, R.id.tv_food_sort, "field 'tvFoodSort'", TextView.class);
        target.viewCreateProductRedDot = Utils.findRequiredView(source, R.id.img_red_dot_food_creat_new_product, "field 'viewCreateProductRedDot'");
        target.viewOutCreateProduct = Utils.findRequiredView(source, R.id.rl_food_creat_new_product, "field 'viewOutCreateProduct'");
        target.viewHighlightDashBackground = Utils.findRequiredView(source, R.id.fl_bottom_tab_highlight_dash, "field 'viewHighlightDashBackground'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ExFoodBottomView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the binding stops holding the view.
        this.target = null;

        target.tvFoodCategoryManager = null;
        target.llFoodCategoryManager = null;
        target.flFoodSort = null;
        target.tvFoodSort = null;
        target.viewCreateProductRedDot = null;
        target.viewOutCreateProduct = null;
        target.viewHighlightDashBackground = null;
    }
}
