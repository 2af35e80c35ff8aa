/*
 * Binds the views of a CategorySortActivity's layout to its fields and clears them again. The
 * public constructor looks up each view by id under a given root view, casts it to the expected
 * widget type and stores it on the target activity. Later, unbind nulls the same eight fields and
 * the stored target. So each binding is built once and can be unbound successfully once; a second
 * unbind throws.
 */
package com.sankuai.meituan.retail.category.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class CategorySortActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2374088285963327654L);
    }

    public CategorySortActivity target;

    @UiThread
    private CategorySortActivity_ViewBinding(CategorySortActivity target) {
        // Uses the activity window's decor view as the lookup root, so every id is searched in the
        // whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategorySortActivity_ViewBinding(CategorySortActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this constructor, the patch handles it and none of the
        // lookups below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a11bbd60391959042c1e0d830581d318", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a11bbd60391959042c1e0d830581d318");
            return;
        }
        this.target = target;
        // Each lookup throws, naming the field, if the id is missing from the tree or the view is
        // not of the requested type. The layout must therefore contain all eight views.
        target.smartSortSwitch = Utils.findRequiredViewAsType(source, R.id.retail_switch_sort_type, "field 'smartSortSwitch'", SwitchButton.class);
        target.countTV = Utils.findRequiredViewAsType(source, R.id.retail_tv_top_count, "field 'countTV'", TextView.class);
        target.topRV = Utils.findRequiredViewAsType(source, R.id.retail_rv_top, "field 'topRV'", RecyclerView.class);
        target.otherRV = Utils.findRequiredViewAsType(source, R.id.retail_rv_other, "field 'otherRV'", EmptyRecyclerView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.retail_group2, "field 'group'", Group.class);
        target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.retail_group, "field 'emptyGroup'", Group.class);
        target.tipTV = Utils.findRequiredViewAsType(source, R.id.retail_tv_tip, "field 'tipTV'", TextView.class);
        target.topEmptyTipTV = Utils.findRequiredViewAsType(source, R.id.retail_tv_empty_top, "field 'topEmptyTipTV'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling target before clearing the fields makes any repeated
        // call fall through to the IllegalStateException below.
        CategorySortActivity categorySortActivity = this.target;
        if (categorySortActivity != null) {
            this.target = null;
            categorySortActivity.smartSortSwitch = null;
            categorySortActivity.countTV = null;
            categorySortActivity.topRV = null;
            categorySortActivity.otherRV = null;
            categorySortActivity.group = null;
            categorySortActivity.emptyGroup = null;
            categorySortActivity.tipTV = null;
            categorySortActivity.topEmptyTipTV = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
