/*
 * Connects a no-category row holder to its row view. The constructor keeps the holder as target
 * and fills its mCategoryName, and unbind drops both references; a second unbind finds target null
 * and throws.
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

public class CategorySearchResultAdapter$NoCategoryHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null once unbind has run, which is how a repeated unbind is caught.
     */
    public CategorySearchResultAdapter.NoCategoryHolder target;

    @UiThread
    public CategorySearchResultAdapter$NoCategoryHolder_ViewBinding(CategorySearchResultAdapter.NoCategoryHolder noCategoryHolder, View view) {
        Object[] objArr = {noCategoryHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect for this constructor, accessDispatch runs instead and
        // no view is looked up here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08aeb3933d1d1141524a556889fecc64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08aeb3933d1d1141524a556889fecc64");
            return;
        }
        this.target = noCategoryHolder;
        // Requires R.id.categoryName to exist in the row view and be a TextView; the quoted field
        // name only labels the error raised otherwise.
        noCategoryHolder.mCategoryName = Utils.findRequiredViewAsType(view, R.id.categoryName, "field 'mCategoryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategorySearchResultAdapter.NoCategoryHolder noCategoryHolder = this.target;
        if (noCategoryHolder != null) {
            this.target = null;
            noCategoryHolder.mCategoryName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
