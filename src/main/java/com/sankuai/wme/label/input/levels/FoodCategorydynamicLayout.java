/*
 * Wires a stack of category lists: for each of the first levels lists it installs a linear layout
 * manager and the adapter at the same index in the level info, then routes item taps back to that
 * level info. The layout keeps no selection of its own and only forwards each tap's level and item
 * to CategoryLevelInfo.selectItem. Calling bindLevels again rebinds the same lists with fresh
 * layout managers and listeners.
 */
package com.sankuai.wme.label.input.levels;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.adapter.FoodCategorydynamicsAdapter;

public class FoodCategorydynamicLayout extends AbstractCustomFoodHierarchyLayout<CategoryLevelInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("56a896718c7fe098ea43b902c8feefcf");
    }

    public FoodCategorydynamicLayout(Context context) {
        // The super call must come first in Java, so the view is constructed before the patch
        // check even when a patch handles the rest.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e53d31784d028e7222a79d2e8b32e9c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e53d31784d028e7222a79d2e8b32e9c6");
        }
    }

    public FoodCategorydynamicLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5bf460279fc9ae710b38ba9d735385bf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5bf460279fc9ae710b38ba9d735385bf");
        }
    }

    public FoodCategorydynamicLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "104e31bbb82a4e5806042f4aa881bc72", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "104e31bbb82a4e5806042f4aa881bc72");
        }
    }

    @Override
    public final void bindLevels(final int levels, final CategoryLevelInfo levelInfo) {
        if (PatchProxy.isSupport(new Object[]{levels, levelInfo}, this, changeQuickRedirect, false, "69a4439477409c544dab5109ddbe3694", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{levels, levelInfo}, this, changeQuickRedirect, false, "69a4439477409c544dab5109ddbe3694");
            return;
        }

        // Zero or negative levels binds nothing, leaving whatever the lists already showed
        // untouched.
        if (levels <= 0) {
            return;
        }

        // Both recyclerViews and levelInfo.adapters must hold at least levels entries, since index
        // i pairs list i with adapter i; for example, levels 2 binds list 0 to adapter 0 and list
        // 1 to adapter 1, and any higher lists keep their earlier state.
        for (int i = 0; i < levels; i++) {
            // A new LinearLayoutManager is made for every list on each call, because a
            // RecyclerView layout manager cannot be attached to more than one RecyclerView.
            recyclerViews.get(i).setLayoutManager(new LinearLayoutManager(context));
            FoodCategorydynamicsAdapter adapter = levelInfo.adapters.get(i);
            recyclerViews.get(i).setAdapter(adapter);
            // The listener uses the level reported by the adapter rather than the loop index, and
            // every adapter reports to the same captured levelInfo.
            adapter.setOnItemClickListener(new FoodCategorydynamicsAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int level, int item) {
                    if (PatchProxy.isSupport(new Object[]{view, level, item}, this, changeQuickRedirect, false, "718ea6d893bb86c280a70d64099f6eb6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, level, item}, this, changeQuickRedirect, false, "718ea6d893bb86c280a70d64099f6eb6");
                        return;
                    }
                    levelInfo.selectItem(level, item);
                }
            });
        }
    }
}
