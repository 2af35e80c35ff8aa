/*
 * Connects one category tree row holder to the views of its layout, and later disconnects them.
 * The constructor finds each required view in source by id and stores it in the matching holder
 * field, keeping the holder in target. unbind nulls every field. The constructor runs once per
 * holder before the fields are read, and unbind can then succeed exactly once.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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

public class RetailHealthFoodCategoryTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailHealthFoodCategoryTreeAdapter.ViewHolder target;

    @UiThread
    public RetailHealthFoodCategoryTreeAdapter$ViewHolder_ViewBinding(RetailHealthFoodCategoryTreeAdapter.ViewHolder target, View source) {
        // When PatchProxy.isSupport reports a replacement registered through changeQuickRedirect,
        // the arguments go to accessDispatch and none of the bindings below are made.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "042ba716fd0d9e97725eb5263b6a3001", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "042ba716fd0d9e97725eb5263b6a3001");
        } else {
            this.target = target;
            // findRequiredView throws, naming the quoted field, when source has no view with this
            // id. A layout missing any of these views therefore fails here at construction, not at
            // first use.
            target.itemView = Utils.findRequiredView(source, R.id.fl_itemview, "field 'itemView'");
            // The AsType variant also casts the found view to the given class and fails if it is
            // of another type.
            target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_category_arrow, "field 'imgArrow'", ImageView.class);
            target.parent_name = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parent_name'", TextView.class);
            target.categoryParent = Utils.findRequiredView(source, R.id.category_parent, "field 'categoryParent'");
            target.categoryChild = Utils.findRequiredView(source, R.id.category_child, "field 'categoryChild'");
            target.child_name = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'child_name'", TextView.class);
            target.viewSeletedFlag = Utils.findRequiredView(source, R.id.view_select_flag, "field 'viewSeletedFlag'");
            target.categoryLine = Utils.findRequiredView(source, R.id.category_line, "field 'categoryLine'");
            target.categoryChildLine = Utils.findRequiredView(source, R.id.category_child_line, "field 'categoryChildLine'");
            target.goodsRecommendCount = Utils.findRequiredViewAsType(source, R.id.goods_recommend_count, "field 'goodsRecommendCount'", TextView.class);
            target.tvSuspendedCount = Utils.findRequiredViewAsType(source, R.id.tv_suspended_count, "field 'tvSuspendedCount'", TextView.class);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // clearing the fields again.
        RetailHealthFoodCategoryTreeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the holder's references into the view tree, so these fields
        // read null after unbinding.
        target.itemView = null;
        target.imgArrow = null;
        target.parent_name = null;
        target.categoryParent = null;
        target.categoryChild = null;
        target.child_name = null;
        target.viewSeletedFlag = null;
        target.categoryLine = null;
        target.categoryChildLine = null;
        target.goodsRecommendCount = null;
        target.tvSuspendedCount = null;
    }
}
