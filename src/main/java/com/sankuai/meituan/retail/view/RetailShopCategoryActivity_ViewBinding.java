/*
 * Binds the category screen's views into RetailShopCategoryActivity fields and clears them again
 * through Butter Knife's Unbinder. The two-argument constructor looks up five required views under
 * a root view. The private one-argument constructor uses the window's decor view as that root. No
 * click handlers are attached, so unbind only resets target and the five fields and throws if
 * called twice.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class RetailShopCategoryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailShopCategoryActivity target;

    static {
        Paladin.record(-8738196283278474272L);
    }

    @UiThread
    private RetailShopCategoryActivity_ViewBinding(RetailShopCategoryActivity target) {
        // The decor view as root makes the lookups span the whole window. The PatchProxy check
        // after it runs only once binding has finished.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7489c0f20d9ab1bac82fdbddac2e11c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7489c0f20d9ab1bac82fdbddac2e11c");
            return;
        }
    }

    @UiThread
    public RetailShopCategoryActivity_ViewBinding(RetailShopCategoryActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect reported by PatchProxy is run through accessDispatch, and the return leaves
        // target and every field unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbdfdae945c3a2e79ecc8022d9cf0043", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cbdfdae945c3a2e79ecc8022d9cf0043");
            return;
        }
        this.target = target;
        // A missing id, or a view not of the named class, makes the lookup throw
        // IllegalStateException with the quoted field name in the message.
        target.mFlTagsSelected = Utils.findRequiredViewAsType(source, R.id.flCategorySelected, "field 'mFlTagsSelected'", ShopCategoryFlowLayout.class);
        target.mCategoryFirstLevel = Utils.findRequiredViewAsType(source, R.id.categoryFirstLevel, "field 'mCategoryFirstLevel'", RecyclerView.class);
        target.mCategorySecondLevel = Utils.findRequiredViewAsType(source, R.id.categorySecondLevel, "field 'mCategorySecondLevel'", EmptyRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        // No class is given, so tvHasSelectEmpty is a plain View with no cast check.
        target.tvHasSelectEmpty = Utils.findRequiredView(source, R.id.tvHasSelectEmpty, "field 'tvHasSelectEmpty'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailShopCategoryActivity target = this.target;
        // A repeated unbind, or one after a redirected constructor, ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means any later unbind hits the check above. The five fields are
        // then cleared through the local copy.
        this.target = null;
        target.mFlTagsSelected = null;
        target.mCategoryFirstLevel = null;
        target.mCategorySecondLevel = null;
        target.mEmptyView = null;
        target.tvHasSelectEmpty = null;
    }
}
