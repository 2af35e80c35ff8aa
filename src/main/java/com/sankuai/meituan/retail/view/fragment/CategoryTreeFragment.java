/*
 * Turns taps in a multi-level category tree into navigation. Four factory methods each return a
 * click listener for one kind of row: header, secondary, leaf or footer. Every listener first
 * reports the tapped id and level to CategoryTracker and marks the row as selected. A footer row,
 * or any row without subcategories, then opens the product list route through openProductList,
 * carrying the tree value and the isEdited flag. A row with children instead sends them to a
 * different panel, chosen by the row's kind.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.os.Parcelable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.utils.CategoryTracker;
import com.sankuai.meituan.retail.view.adapter.CategoryAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

import java.util.ArrayList;

public class CategoryTreeFragment extends CategoryFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as "is_edited" with the product list opened by openProductList. It starts false and
     * changes only through setEdited.
     */
    public boolean isEdited = false;

    static {
        Paladin.record(-1012592911453762339L);
    }

    /**
     * Static form of the tracking call, which the anonymous listeners invoke with the fragment
     * passed in. The value must be non-null, since its id and level are read directly.
     */
    public static void recordCategorySelection(CategoryTreeFragment categoryTreeFragment, CategoryTreeValue categoryTreeValue) {
        Object[] objArr = {categoryTreeValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, categoryTreeFragment, changeQuickRedirect2, false, "8ca03a4888289221ab99019d997aa6c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, categoryTreeFragment, changeQuickRedirect2, false, "8ca03a4888289221ab99019d997aa6c2");
        } else {
            CategoryTracker.trackCategory(categoryTreeValue.id, categoryTreeValue.level);
        }
    }

    private void setEdited(boolean edited) {
        this.isEdited = edited;
    }

    private void recordCategoryValue(CategoryTreeValue categoryTreeValue) {
        Object[] objArr = {categoryTreeValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ca03a4888289221ab99019d997aa6c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ca03a4888289221ab99019d997aa6c2");
            return;
        }
        CategoryTracker.trackCategory(categoryTreeValue.id, categoryTreeValue.level);
    }

    @Override
    public final CategoryAdapter.ItemClickListener getHeaderHolder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f462611eb2b46ece31812d72365dba25", 4611686018427387904L)) {
            return (CategoryAdapter.ItemClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f462611eb2b46ece31812d72365dba25");
        }
        return new CategoryAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, CategoryAdapter categoryAdapter, int i, CategoryTreeValue categoryTreeValue) {
                CategoryTreeFragment.recordCategorySelection(CategoryTreeFragment.this, categoryTreeValue);
                ArrayList<CategoryTreeValue> arrayList = categoryTreeValue.subCategory;
                // Selection is set before the branch, so the tapped row stays highlighted even
                // when the tap leaves for the product list.
                categoryAdapter.setSelectedPosition(i);
                // When CollectionUtils2.isEmpty reports no subcategories, the row is treated as a
                // final choice and the listener returns after navigating.
                if (CollectionUtils2.isEmpty(arrayList)) {
                    CategoryTreeFragment.this.openProductList(categoryTreeValue);
                    return;
                }
                // useFullWidth is called only when another level will be shown, never before
                // leaving for the product list.
                categoryAdapter.useFullWidth();
                CategoryTreeFragment.this.showCategories(true, arrayList);
                CategoryTreeFragment.this.showSearchResult(false, null);
                CategoryTreeFragment.this.appendCategories(false, null);
            }
        };
    }

    @Override
    public final CategoryAdapter.ItemClickListener getSecondaryHolder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e719141fe4b4f6f4c403402b9407bd8", 4611686018427387904L)) {
            return (CategoryAdapter.ItemClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e719141fe4b4f6f4c403402b9407bd8");
        }
        return new CategoryAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, CategoryAdapter categoryAdapter, int i, CategoryTreeValue categoryTreeValue) {
                CategoryTreeFragment.recordCategorySelection(CategoryTreeFragment.this, categoryTreeValue);
                ArrayList<CategoryTreeValue> arrayList = categoryTreeValue.subCategory;
                categoryAdapter.setSelectedPosition(i);
                if (CollectionUtils2.isEmpty(arrayList)) {
                    CategoryTreeFragment.this.openProductList(categoryTreeValue);
                    return;
                }
                categoryAdapter.useFullWidth();
                CategoryTreeFragment.this.appendCategories(true, arrayList);
            }
        };
    }

    @Override
    public final CategoryAdapter.ItemClickListener getLeafHolder() {
        return new CategoryAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, CategoryAdapter categoryAdapter, int i, CategoryTreeValue categoryTreeValue) {
                CategoryTreeFragment.recordCategorySelection(CategoryTreeFragment.this, categoryTreeValue);
                ArrayList<CategoryTreeValue> arrayList = categoryTreeValue.subCategory;
                categoryAdapter.setSelectedPosition(i);
                if (CollectionUtils2.isEmpty(arrayList)) {
                    CategoryTreeFragment.this.openProductList(categoryTreeValue);
                    return;
                }
                categoryAdapter.useFullWidth();
                CategoryTreeFragment.this.showSearchResult(true, arrayList);
                CategoryTreeFragment.this.appendCategories(false, null);
            }
        };
    }

    @Override
    public final CategoryAdapter.ItemClickListener getFooterHolder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5dabe68111b3445309861084111e8bd1", 4611686018427387904L)) {
            return (CategoryAdapter.ItemClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5dabe68111b3445309861084111e8bd1");
        }
        return new CategoryAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, CategoryAdapter categoryAdapter, int i, CategoryTreeValue categoryTreeValue) {
                CategoryTreeFragment.recordCategorySelection(CategoryTreeFragment.this, categoryTreeValue);
                categoryAdapter.setSelectedPosition(i);
                CategoryTreeFragment.this.openProductList(categoryTreeValue);
            }
        };
    }

    /**
     * Builds the product list route with the tapped tree value as the "category_tree_value"
     * parcelable and the current isEdited flag as "is_edited". It then navigates with the
     * fragment's context.
     */
    public final void openProductList(CategoryTreeValue categoryTreeValue) {
        Object[] objArr = {categoryTreeValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48e67283aea97520b991631b789f2313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48e67283aea97520b991631b789f2313");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/commodity/category/product/list").putParcelable("category_tree_value", (Parcelable) categoryTreeValue).putBoolean("is_edited", this.isEdited).navigate(getContext());
    }
}
