/*
 * Builds a horizontal row of equal-width RecyclerView columns separated by thin divider views, and
 * leaves it to subclasses to fill those columns from a presenter of type T. A caller first calls
 * initColumns with the column count. That call creates the views and the recyclerViews list, so
 * bindColumn and setColumnColor, which both index into that list, must come after it. The
 * constructors, initColumns and setColumnColor each first offer the call to PatchProxy and skip
 * their own body when it reports support.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DensityUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public abstract class AbstractCustomFoodHierarchyLayout<T extends FoodCategoryContract> extends LinearLayout {
    /**
     * Static hook passed to PatchProxy.isSupport at each entry point; when support is reported,
     * accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    /**
     * Divider thickness in dp, set to 0.5 by every constructor and converted to pixels in
     * initColumns.
     */
    protected float dividerWidth;
    /**
     * One RecyclerView per column in left-to-right order; it stays null until initColumns runs
     * with a positive count.
     */
    protected ArrayList<RecyclerView> recyclerViews;
    /**
     * Subclasses read this only while binding, so it has to be set before bindColumn is called.
     */
    protected boolean showCustomLabel;

    /**
     * Wires the first i columns to data from t; implementations index recyclerViews directly, so i
     * must not exceed the count given to initColumns.
     */
    public abstract void bindColumn(int i, T t);

    public AbstractCustomFoodHierarchyLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3421d20ad1c1fea7bdfcafa8acd749a3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3421d20ad1c1fea7bdfcafa8acd749a3", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Each constructor sets the same defaults; context is kept for creating child views here
        // and layout managers in subclasses.
        this.dividerWidth = 0.5f;
        this.context = context;
    }

    public AbstractCustomFoodHierarchyLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f302beb192d78b32828364692e1dda3e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f302beb192d78b32828364692e1dda3e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.dividerWidth = 0.5f;
        this.context = context;
    }

    public AbstractCustomFoodHierarchyLayout(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "60a2687ff5c9c845b89292302a1e82a0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "60a2687ff5c9c845b89292302a1e82a0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dividerWidth = 0.5f;
        this.context = context;
    }

    public void setShowCustomLabel(boolean z) {
        this.showCustomLabel = z;
    }

    public final void initColumns(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6b271d12921786a72f0ece9a8a04a46f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6b271d12921786a72f0ece9a8a04a46f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i > 0) {
            // This is reached only for a positive count; a count of zero or less leaves
            // recyclerViews as it was.
            this.recyclerViews = new ArrayList<>(i);
            for (int i2 = 0; i2 < i; i2++) {
                RecyclerView recyclerView = new RecyclerView(this.context);
                // Width 0 with weight 1 gives each column an equal share of the width left after
                // the fixed-width dividers, and -1 (MATCH_PARENT) fills the height. For 3 columns
                // the children become column, divider, column, divider, column: five views in all.
                LayoutParams layoutParams = new LayoutParams(0, -1);
                layoutParams.weight = 1.0f;
                recyclerView.setLayoutParams(layoutParams);
                addView(recyclerView);
                this.recyclerViews.add(recyclerView);
                // No divider after the last column
                if (i2 == i - 1) {
                    return;
                }
                View view = new View(this.context);
                // The divider is dividerWidth dp, converted to pixels for the screen density, and
                // runs the full height.
                view.setLayoutParams(new LayoutParams(DensityUtils.dip2px(this.context, this.dividerWidth), -1));
                view.setBackgroundColor(getResources().getColor(R.color.item_divider));
                addView(view);
            }
        }
    }

    public final void setColumnColor(int i, int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "9d35174d9970964064da2115b0aeb95a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "9d35174d9970964064da2115b0aeb95a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Throws if initColumns has not built the list or i is outside it; i2 is a color value,
        // not a resource id.
        this.recyclerViews.get(i).setBackgroundColor(i2);
    }
}
