/*
 * Binds five views from a FoodCategoryListActivity layout to the activity's fields through
 * ButterKnife, and unbinding clears them again. The constructor finds each id under the given root
 * view and casts it to the field's type. unbind nulls the same fields and drops the target, so a
 * second unbind throws. Each method first asks PatchProxy whether a replacement implementation is
 * registered. If one is, PatchProxy.accessDispatch runs it and the body here is skipped.
 */
package com.sankuai.wme.wmproduct.food.foodtag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.wmproduct.exfood.view.FoodCategoryBootomView;

public class FoodCategoryListActivity_ViewBinding<T extends FoodCategoryListActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set while the bindings are live and null after unbind; unbind uses the null to tell that it
     * was already called.
     */
    protected T target;

    static {
        PaladinResolver.register("445bd996d23a273f366b01d90d02d2f7");
    }

    @UiThread
    public FoodCategoryListActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The negated check means the lookups run only when no replacement is registered;
        // otherwise target stays unassigned.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b680a23a6af4a24de66933f9c27fc0a", 6917529027641081856L)) {
            this.target = t;
            // findRequiredViewAsType throws when the id is absent from the tree or the view has
            // another type, and the quoted field text names the field in that error.
            t.listFoodCategoryEdit = Utils.findRequiredViewAsType(view, R.id.list_food_category_edit, "field 'listFoodCategoryEdit'", EmptyRecyclerView.class);
            t.foodEmptyCategoryEdit = Utils.findRequiredViewAsType(view, R.id.food_empty_category_edit, "field 'foodEmptyCategoryEdit'", EmptyView.class);
            t.flFoodCategoryEdit = Utils.findRequiredViewAsType(view, R.id.fl_food_category_edit, "field 'flFoodCategoryEdit'", FrameLayout.class);
            t.bootomView = Utils.findRequiredViewAsType(view, R.id.ll_bottom_view, "field 'bootomView'", FoodCategoryBootomView.class);
            t.viewParent = Utils.findRequiredViewAsType(view, R.id.view_parent, "field 'viewParent'", LinearLayout.class);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b680a23a6af4a24de66933f9c27fc0a");
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6d24216127296eee2782c8eb1c4ddb6", 4611686018427387904L)) {
            T t = this.target;
            if (t != null) {
                t.listFoodCategoryEdit = null;
                t.foodEmptyCategoryEdit = null;
                t.flFoodCategoryEdit = null;
                t.bootomView = null;
                t.viewParent = null;
                this.target = null;
                return;
            }
            // Reached only when target is already null, that is, when unbind is called a second
            // time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6d24216127296eee2782c8eb1c4ddb6");
    }
}
