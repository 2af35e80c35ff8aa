/*
 * Connects the five view fields of FoodCategoryListActivity to views looked up by id under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as the root; the two-argument one takes any root.
 */
package com.sankuai.meituan.retail.modules.food.foodtag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.view.FoodCategoryBottomView;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

/**
 * One instance binds one activity and can be unbound only once.
 */
public class FoodCategoryListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from binding until unbind. A null value means the bindings were already cleared.
     */
    public FoodCategoryListActivity target;

    static {
        Paladin.record(968196528680730921L);
    }

    @UiThread
    private FoodCategoryListActivity_ViewBinding(FoodCategoryListActivity target) {
        // Delegates with the decor view so the lookup covers the whole window content.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "11d309c5918a02c1fddaff127721d439", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "11d309c5918a02c1fddaff127721d439");
        }
    }

    @UiThread
    public FoodCategoryListActivity_ViewBinding(FoodCategoryListActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "36d3cbfe8dba8f526885763ec8e5d9c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "36d3cbfe8dba8f526885763ec8e5d9c3");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.listFoodCategoryEdit = Utils.findRequiredViewAsType(source, R.id.list_food_category_edit, "field 'listFoodCategoryEdit'", EmptyRecyclerView.class);
        target.foodEmptyCategoryEdit = Utils.findRequiredViewAsType(source, R.id.food_empty_category_edit, "field 'foodEmptyCategoryEdit'", EmptyView.class);
        target.flFoodCategoryEdit = Utils.findRequiredViewAsType(source, R.id.fl_food_category_edit, "field 'flFoodCategoryEdit'", FrameLayout.class);
        target.bootomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'bootomView'", FoodCategoryBottomView.class);
        target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodCategoryListActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the activity reference before nulling its fields, so this binding no longer holds
        // the activity.
        this.target = null;
        target.listFoodCategoryEdit = null;
        target.foodEmptyCategoryEdit = null;
        target.flFoodCategoryEdit = null;
        target.bootomView = null;
        target.viewParent = null;
    }
}
