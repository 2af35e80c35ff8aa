/*
 * Binds FoodCategoryListEditActivity's category list, an EmptyRecyclerView, and its EmptyView by
 * id onto the activity's fields. unbind clears them. The public constructor binds against a given
 * root view, and the private one uses the activity's decor view. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class FoodCategoryListEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodCategoryListEditActivity target;

    static {
        Paladin.record(-7685102374398079708L);
    }

    @UiThread
    private FoodCategoryListEditActivity_ViewBinding(FoodCategoryListEditActivity foodCategoryListEditActivity) {
        // The delegated constructor does the binding before this patch check runs. The check has
        // no return, so it cannot skip the binding.
        this(foodCategoryListEditActivity, foodCategoryListEditActivity.getWindow().getDecorView());
        Object[] objArr = {foodCategoryListEditActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "061ab7948dc16089bddb63e7f52ae3a1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "061ab7948dc16089bddb63e7f52ae3a1");
        }
    }

    @UiThread
    public FoodCategoryListEditActivity_ViewBinding(FoodCategoryListEditActivity foodCategoryListEditActivity, View view) {
        Object[] objArr = {foodCategoryListEditActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb5d20790d4e8055ecf3b5379f0fe092", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb5d20790d4e8055ecf3b5379f0fe092");
            return;
        }
        this.target = foodCategoryListEditActivity;
        // Both ids must resolve to views of the stated types, or findRequiredViewAsType throws and
        // names the field in its message.
        foodCategoryListEditActivity.listFoodCategoryEdit = Utils.findRequiredViewAsType(view, R.id.list_food_category_edit, "field 'listFoodCategoryEdit'", EmptyRecyclerView.class);
        foodCategoryListEditActivity.foodEmptyCategoryEdit = Utils.findRequiredViewAsType(view, R.id.food_empty_category_edit, "field 'foodEmptyCategoryEdit'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a repeat call reach the throw below. Both fields are nulled
        // so the activity releases its views.
        FoodCategoryListEditActivity foodCategoryListEditActivity = this.target;
        if (foodCategoryListEditActivity != null) {
            this.target = null;
            foodCategoryListEditActivity.listFoodCategoryEdit = null;
            foodCategoryListEditActivity.foodEmptyCategoryEdit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
