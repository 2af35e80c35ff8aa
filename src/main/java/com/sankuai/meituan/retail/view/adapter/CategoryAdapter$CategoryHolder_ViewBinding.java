/*
 * Binds a CategoryHolder's two view fields to child views of the given item view, and clears them
 * again on unbind. The constructor stores the holder as target, then looks up each view by id with
 * a required-view lookup that also checks its type. Unbind may run only once after a full
 * construction, since a second call finds target null and throws.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CategoryAdapter.CategoryHolder target;

    @UiThread
    public CategoryAdapter$CategoryHolder_ViewBinding(CategoryAdapter.CategoryHolder categoryHolder, View view) {
        Object[] objArr = {categoryHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts, the arguments go to accessDispatch and the
        // constructor returns before binding anything, so target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef96be40cf8a5efd07df676187c15b94", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef96be40cf8a5efd07df676187c15b94");
            return;
        }
        this.target = categoryHolder;
        categoryHolder.mCategoryName = Utils.findRequiredViewAsType(view, R.id.tv_linkage, "field 'mCategoryName'", TextView.class);
        categoryHolder.mMoreCategory = Utils.findRequiredViewAsType(view, R.id.moreCategoryIV, "field 'mMoreCategory'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryAdapter.CategoryHolder categoryHolder = this.target;
        if (categoryHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind fails fast instead of nulling
        // the fields again.
        this.target = null;
        categoryHolder.mCategoryName = null;
        categoryHolder.mMoreCategory = null;
    }
}
