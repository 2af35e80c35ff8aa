/*
 * Connects CategorySearchResultFragment to the views of its inflated layout. The constructor looks
 * up three views by id and stores them in the fragment's public fields. unbind later sets those
 * fields to null, so the fragment stops holding the view tree. The stored fragment reference is
 * shared by both steps and also records whether the bindings are still live.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategorySearchResultFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind. unbind uses null to tell that it has
     * already run.
     */
    public CategorySearchResultFragment fragment;

    static {
        Paladin.record(-5853374599467376678L);
    }

    @UiThread
    public CategorySearchResultFragment_ViewBinding(CategorySearchResultFragment categorySearchResultFragment, View view) {
        Object[] objArr = {categorySearchResultFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "003b10fd123bdf1c0acfadc66b18c003", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "003b10fd123bdf1c0acfadc66b18c003");
            return;
        }
        this.fragment = categorySearchResultFragment;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type. A layout without these three ids therefore cannot be bound.
        categorySearchResultFragment.mCategoryList = Utils.findRequiredViewAsType(view, R.id.categoryList, "field 'mCategoryList'", RecyclerView.class);
        categorySearchResultFragment.mCommitLayout = Utils.findRequiredViewAsType(view, R.id.commitLayout, "field 'mCommitLayout'", RelativeLayout.class);
        categorySearchResultFragment.mCommitButton = Utils.findRequiredViewAsType(view, R.id.commit_btn, "field 'mCommitButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategorySearchResultFragment categorySearchResultFragment = this.fragment;
        if (categorySearchResultFragment != null) {
            this.fragment = null;
            categorySearchResultFragment.mCategoryList = null;
            categorySearchResultFragment.mCommitLayout = null;
            categorySearchResultFragment.mCommitButton = null;
            return;
        }
        // Reached when unbind runs a second time, because the first call already set fragment to
        // null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
