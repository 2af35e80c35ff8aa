/*
 * Fills the columns of the hierarchy layout from a FoodCategoryPresenter, which owns both the
 * per-column adapters and the selection logic. Each column gets a vertical list whose adapter
 * comes from the presenter, and item clicks in any column go back to the presenter's selectItem.
 * bindColumn must come after initColumns, with a count no larger than the columns built there or
 * the presenter's adapter list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter.FoodCategorydynamicsAdapter;

import pnf.this_.object.does.not.Exist;

public class FoodCategorydynamicLayout extends AbstractCustomFoodHierarchyLayout<FoodCategoryPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each constructor only forwards to the parent, which sets dividerWidth and context; nothing
     * follows the patch check.
     */
    public FoodCategorydynamicLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "89b84f6b79a06a2ce230bfdcdb215162", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "89b84f6b79a06a2ce230bfdcdb215162", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FoodCategorydynamicLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "22965a19d0f60c45fbfbf848015c39d6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "22965a19d0f60c45fbfbf848015c39d6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FoodCategorydynamicLayout(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "c566b7ac23a4ea515ab91b589c48bf88", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "c566b7ac23a4ea515ab91b589c48bf88", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * For i columns, gives column k a fresh layout manager and the presenter's adapter at index k,
     * then routes that adapter's clicks to the presenter. With i of 0 or less nothing is bound.
     * Calling it again replaces each column's layout manager and adapter.
     */
    @Override
    public final void bindColumn(int i, FoodCategoryPresenter foodCategoryPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), foodCategoryPresenter}, this, changeQuickRedirect, false, "4a5c96c304b80b54c4d1306dec7d089c", 4611686018427387904L, new Class[]{Integer.TYPE, FoodCategoryPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), foodCategoryPresenter}, this, changeQuickRedirect, false, "4a5c96c304b80b54c4d1306dec7d089c", new Class[]{Integer.TYPE, FoodCategoryPresenter.class}, Void.TYPE);
        } else if (i > 0) {
            for (int i2 = 0; i2 < i; i2++) {
                // A new LinearLayoutManager is vertical by default, and each RecyclerView needs
                // its own instance because a layout manager can be attached to only one
                // RecyclerView.
                this.recyclerViews.get(i2).setLayoutManager(new LinearLayoutManager(this.context));
                // Index i2 pairs column i2 with the presenter's i2-th adapter, so the adapters
                // list must hold at least i entries.
                FoodCategorydynamicsAdapter foodCategorydynamicsAdapter = foodCategoryPresenter.adapters.get(i2);
                this.recyclerViews.get(i2).setAdapter(foodCategorydynamicsAdapter);
                // Each column gets its own listener object, but every one of them calls the same
                // presenter captured from the method argument.
                foodCategorydynamicsAdapter.setOnItemClickListener(new FoodCategorydynamicsAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Here i and i2 are the values the adapter reports for the click, shadowing
                    // the outer count and loop index; they are passed to selectItem unchanged.
                    @Override
                    public final void onItemClick(View view, int i, int i2) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{view, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "f6ad4ecd80a7bcc2272945731c160c00", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "f6ad4ecd80a7bcc2272945731c160c00", new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        foodCategoryPresenter.selectItem(i, i2);
                    }
                });
            }
        }
    }
}
