/*
 * Binds the seven view fields of a CategoryFragment to views looked up by id in its inflated
 * layout, and releases them in unbind. The constructor fills every field, and unbind sets all of
 * them and its own fragment reference to null, which is how a repeated unbind is detected.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind treats null here as bindings
     * already cleared.
     */
    public CategoryFragment fragment;

    static {
        Paladin.record(6425644184826107303L);
    }

    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment categoryFragment, View view) {
        Object[] objArr = {categoryFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles construction, the body is skipped and fragment stays null, so a
        // later unbind throws at once.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d2092ebdd6384679ed2365c42fd8590", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d2092ebdd6384679ed2365c42fd8590");
            return;
        }
        this.fragment = categoryFragment;
        // Each lookup is required: a missing id or a view of another type fails here with an
        // exception naming the field given in the quoted text.
        categoryFragment.mOneLevelRecyclerView = Utils.findRequiredViewAsType(view, R.id.oneLevel, "field 'mOneLevelRecyclerView'", RecyclerView.class);
        categoryFragment.mTwoLevelRecyclerView = Utils.findRequiredViewAsType(view, R.id.twoLevel, "field 'mTwoLevelRecyclerView'", RecyclerView.class);
        categoryFragment.mThreeLevelRecyclerView = Utils.findRequiredViewAsType(view, R.id.threeLevel, "field 'mThreeLevelRecyclerView'", RecyclerView.class);
        categoryFragment.mFourLevelRecyclerView = Utils.findRequiredViewAsType(view, R.id.fourLevel, "field 'mFourLevelRecyclerView'", RecyclerView.class);
        categoryFragment.mTwoLevelLayout = Utils.findRequiredViewAsType(view, R.id.twoLevelLayout, "field 'mTwoLevelLayout'", LinearLayoutCompat.class);
        categoryFragment.mThreeLevelLayout = Utils.findRequiredViewAsType(view, R.id.threeLevelLayout, "field 'mThreeLevelLayout'", LinearLayoutCompat.class);
        categoryFragment.mFourLevelLayout = Utils.findRequiredViewAsType(view, R.id.fourLevelLayout, "field 'mFourLevelLayout'", LinearLayoutCompat.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CategoryFragment categoryFragment = this.fragment;
        if (categoryFragment != null) {
            this.fragment = null;
            categoryFragment.mOneLevelRecyclerView = null;
            categoryFragment.mTwoLevelRecyclerView = null;
            categoryFragment.mThreeLevelRecyclerView = null;
            categoryFragment.mFourLevelRecyclerView = null;
            categoryFragment.mTwoLevelLayout = null;
            categoryFragment.mThreeLevelLayout = null;
            categoryFragment.mFourLevelLayout = null;
            return;
        }
        // Reached on a second unbind, or when construction was taken over by a patch and fragment
        // was never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
