/*
 * Specializes CategoryFragment so that the click listener returned from getLeafHolder opens a
 * report-category edit page. The clicked CategoryTreeValue is passed to that page as a Parcelable
 * extra. Each method first asks PatchProxy whether a redirect exists and, if it does, dispatches
 * to it and skips its own body.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.os.Parcelable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.view.adapter.CategoryAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

/**
 * 上报分类页
 */
public class ReportCategorySelectFragment extends CategoryFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5744249106085170699L);
    }

    @Override
    public final CategoryAdapter.ItemClickListener getLeafHolder() {
        // When a redirect exists, its result is returned as the listener, replacing the anonymous
        // one below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "176e69f2f91e13aa37f836ba13b7c232", 4611686018427387904L)) {
            return (CategoryAdapter.ItemClickListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "176e69f2f91e13aa37f836ba13b7c232");
        }
        // Each call creates a new listener. The view, adapter and position arguments are ignored;
        // only the clicked value is used.
        return new CategoryAdapter.ItemClickListener() {
            @Override
            public final void onItemClick(View view, CategoryAdapter adapter, int position, CategoryTreeValue power) {
                // The same PatchProxy check runs inside the listener, with the position boxed into
                // the argument array.
                if (PatchProxy.isSupport(new Object[]{view, adapter, new Integer(position), power}, this, changeQuickRedirect, false, "086fede994637c33f826e97e9ea112f7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, adapter, new Integer(position), power}, this, changeQuickRedirect, false, "086fede994637c33f826e97e9ea112f7");
                    return;
                }
                openCategoryEdit(power);
            }
        };
    }

    private void openCategoryEdit(CategoryTreeValue treeValue) {
        if (PatchProxy.isSupport(new Object[]{treeValue}, this, changeQuickRedirect, false, "90eb2eff7a46306abbd74b2b05be5309", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{treeValue}, this, changeQuickRedirect, false, "90eb2eff7a46306abbd74b2b05be5309");
            return;
        }
        // The value is cast to Parcelable so putExtra can store it under category_tree_value; the
        // cast throws ClassCastException if the value does not implement Parcelable.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/commodity/category/report/edit")
                .putExtra("category_tree_value", (Parcelable) treeValue)
                .start(getContext());
    }
}
