/*
 * Binds the views of a food category list screen onto fields of its activity, and clears them
 * again. The public constructor looks up five views by resource id inside a root view and stores
 * them in the activity's fields. The private constructor uses the window's decor view as that
 * root. unbind reverses the binding once, nulling the stored target and each bound field. Each
 * entry point first asks PatchProxy whether a replacement is registered and, if so, hands the call
 * over to it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.FoodCategoryBootomView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import pnf.this_.object.does.not.Exist;

public class FoodCategoryListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were bound; it is null after unbind, which is how a second unbind is
     * detected.
     */
    private FoodCategoryListActivity target;

    @UiThread
    private FoodCategoryListActivity_ViewBinding(FoodCategoryListActivity foodCategoryListActivity) {
        // Binding runs fully in the delegated constructor before the check below, and that check
        // has no return, so a registered replacement runs in addition to the binding rather than
        // instead of it.
        this(foodCategoryListActivity, foodCategoryListActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{foodCategoryListActivity}, this, changeQuickRedirect, false, "692bd738320334771b8485baf1079b15", 6917529027641081856L, new Class[]{FoodCategoryListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodCategoryListActivity}, this, changeQuickRedirect, false, "692bd738320334771b8485baf1079b15", new Class[]{FoodCategoryListActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodCategoryListActivity_ViewBinding(FoodCategoryListActivity foodCategoryListActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{foodCategoryListActivity, view}, this, changeQuickRedirect, false, "4717ab1380613425b491dc8637a108bf", 6917529027641081856L, new Class[]{FoodCategoryListActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodCategoryListActivity, view}, this, changeQuickRedirect, false, "4717ab1380613425b491dc8637a108bf", new Class[]{FoodCategoryListActivity.class, View.class}, Void.TYPE);
            // Returning here skips every lookup, so the activity's view fields keep whatever
            // values they had.
            return;
        }
        this.target = foodCategoryListActivity;
        // Each lookup throws IllegalStateException if the id is not found under the root view or
        // the view has another type; the quoted text names the field in that message.
        foodCategoryListActivity.listFoodCategoryEdit = Utils.findRequiredViewAsType(view, R.id.list_food_category_edit, "field 'listFoodCategoryEdit'", EmptyRecyclerView.class);
        foodCategoryListActivity.foodEmptyCategoryEdit = Utils.findRequiredViewAsType(view, R.id.food_empty_category_edit, "field 'foodEmptyCategoryEdit'", EmptyView.class);
        foodCategoryListActivity.flFoodCategoryEdit = Utils.findRequiredViewAsType(view, R.id.fl_food_category_edit, "field 'flFoodCategoryEdit'", FrameLayout.class);
        foodCategoryListActivity.bootomView = Utils.findRequiredViewAsType(view, R.id.ll_bottom_view, "field 'bootomView'", FoodCategoryBootomView.class);
        foodCategoryListActivity.viewParent = Utils.findRequiredViewAsType(view, R.id.view_parent, "field 'viewParent'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a781946f8cc213deffaeaa40d6ad6b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a781946f8cc213deffaeaa40d6ad6b8", new Class[0], Void.TYPE);
            return;
        }
        // Copied to a local so target can be cleared before the fields are nulled.
        FoodCategoryListActivity foodCategoryListActivity = this.target;
        if (foodCategoryListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling these means the activity no longer holds references to its views after
        // unbinding.
        foodCategoryListActivity.listFoodCategoryEdit = null;
        foodCategoryListActivity.foodEmptyCategoryEdit = null;
        foodCategoryListActivity.flFoodCategoryEdit = null;
        foodCategoryListActivity.bootomView = null;
        foodCategoryListActivity.viewParent = null;
    }
}
