/*
 * Binds two views from a root view into a FoodCategoryListEditActivity: the category list and its
 * empty-state view. The constructor records the target and fills both fields, throwing if either
 * id is missing from the layout. unbind nulls both fields and the target, so it can succeed only
 * once before it throws. Both methods defer to PatchProxy when it reports a redirect, skipping
 * their own body.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class FoodCategoryListEditActivity_ViewBinding<T extends FoodCategoryListEditActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        b.a("7bb3daa01154c631b2e53c4e009c9979");
    }

    @UiThread
    public FoodCategoryListEditActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = FoodCategoryListEditActivity_ViewBinding.changeQuickRedirect;
        // If redirected, neither field is filled and target stays null, so a later unbind that is
        // not redirected throws at once.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fa518f74f86982c57b95554f34bbb277", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fa518f74f86982c57b95554f34bbb277");
            return;
        }
        this.target = t;
        t.listFoodCategoryEdit = Utils.findRequiredViewAsType(view, R.id.list_food_category_edit, "field 'listFoodCategoryEdit'", EmptyRecyclerView.class);
        t.foodEmptyCategoryEdit = Utils.findRequiredViewAsType(view, R.id.food_empty_category_edit, "field 'foodEmptyCategoryEdit'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FoodCategoryListEditActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "621a3c06aff670c152a6534074579732", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "621a3c06aff670c152a6534074579732");
            return;
        }
        FoodCategoryListEditActivity foodCategoryListEditActivity = this.target;
        if (foodCategoryListEditActivity != null) {
            foodCategoryListEditActivity.listFoodCategoryEdit = null;
            foodCategoryListEditActivity.foodEmptyCategoryEdit = null;
            this.target = null;
            return;
        }
        // Reached when target is already null, either from an earlier unbind or from a redirected
        // constructor.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
