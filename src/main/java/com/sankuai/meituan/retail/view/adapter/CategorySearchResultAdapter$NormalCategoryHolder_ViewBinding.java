/*
 * Connects a normal category row holder to its row view: the constructor stores the holder as
 * target and fills its mCategoryName, and unbind clears both. Each binding can be released once;
 * unbind on an already cleared binding throws IllegalStateException.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategorySearchResultAdapter$NormalCategoryHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder currently bound; setting it to null in unbind marks the binding as released.
     */
    public CategorySearchResultAdapter.NormalCategoryHolder target;

    @UiThread
    public CategorySearchResultAdapter$NormalCategoryHolder_ViewBinding(CategorySearchResultAdapter.NormalCategoryHolder normalCategoryHolder, View view) {
        Object[] objArr = {normalCategoryHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect reported by PatchProxy replaces the whole constructor body, so target stays
        // unset on that path.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e6e8c99920f9298cf5b825fcab53d14", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e6e8c99920f9298cf5b825fcab53d14");
            return;
        }
        this.target = normalCategoryHolder;
        // Throws when the row view lacks a TextView with R.id.categoryName, naming mCategoryName
        // in the message.
        normalCategoryHolder.mCategoryName = Utils.findRequiredViewAsType(view, R.id.categoryName, "field 'mCategoryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategorySearchResultAdapter.NormalCategoryHolder normalCategoryHolder = this.target;
        if (normalCategoryHolder != null) {
            this.target = null;
            normalCategoryHolder.mCategoryName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
