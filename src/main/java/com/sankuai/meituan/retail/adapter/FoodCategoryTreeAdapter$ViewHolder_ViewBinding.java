/*
 * Fills the row holder's view fields by looking up child views by id in the inflated row, and
 * clears those fields again on unbind. The constructor assigns each field once. unbind sets the
 * same eleven fields to null and drops the stored holder, so a second unbind call is rejected
 * rather than silently repeated.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public FoodCategoryTreeAdapter.ViewHolder target;

    @UiThread
    public FoodCategoryTreeAdapter$ViewHolder_ViewBinding(FoodCategoryTreeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or, for the typed variants, if the
        // view is not of the given class; the quoted field name is used in the error message.
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_category_arrow, "field 'imgArrow'", ImageView.class);
        target.parent_name = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parent_name'", TextView.class);
        target.categoryParent = Utils.findRequiredView(source, R.id.category_parent, "field 'categoryParent'");
        target.categoryChild = Utils.findRequiredView(source, R.id.category_child, "field 'categoryChild'");
        target.child_name = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'child_name'", TextView.class);
        target.viewSeletedFlag = Utils.findRequiredView(source, R.id.view_select_flag, "field 'viewSeletedFlag'");
        target.categoryLine = Utils.findRequiredView(source, R.id.category_line, "field 'categoryLine'");
        target.categoryChildLine = Utils.findRequiredView(source, R.id.category_child_line, "field 'categoryChildLine'");
        target.tvSuspendedCount = Utils.findRequiredViewAsType(source, R.id.tv_suspended_count, "field 'tvSuspendedCount'", TextView.class);
        target.ivMarkTop = Utils.findRequiredView(source, R.id.ivMarkTop, "field 'ivMarkTop'");
        target.ivClintTop = Utils.findRequiredView(source, R.id.iv_client_top, "field 'ivClintTop'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodCategoryTreeAdapter.ViewHolder target = this.target;
        // The field is copied to a local first so the reference can be cleared before the holder's
        // fields are nulled through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgArrow = null;
        target.parent_name = null;
        target.categoryParent = null;
        target.categoryChild = null;
        target.child_name = null;
        target.viewSeletedFlag = null;
        target.categoryLine = null;
        target.categoryChildLine = null;
        target.tvSuspendedCount = null;
        target.ivMarkTop = null;
        target.ivClintTop = null;
    }
}
