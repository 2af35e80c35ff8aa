/*
 * Fills the view fields of a category-tree row holder from its inflated row view, and clears them
 * again on unbind. The constructor looks up each view by resource id and casts it where the field
 * has a typed view class. unbind empties the same fields so the holder keeps no views, and it may
 * run only once per binding.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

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

/**
 * Holds the target between construction and unbind; a null target means the bindings were already
 * cleared.
 */
public class RetailFoodCategoryTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailFoodCategoryTreeAdapter.ViewHolder target;

    @UiThread
    public RetailFoodCategoryTreeAdapter$ViewHolder_ViewBinding(RetailFoodCategoryTreeAdapter.ViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = RetailFoodCategoryTreeAdapter$ViewHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, accessDispatch runs it and
        // all the lookups below are skipped, leaving target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a3e8cb08e72014f3799cc5613616a0c2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a3e8cb08e72014f3799cc5613616a0c2");
            return;
        }
        this.target = target;
        // Each required lookup fails with an error naming the field in quotes if the id is absent
        // from source, so a layout lacking any of these ids cannot be bound.
        target.itemView = Utils.findRequiredView(source, R.id.fl_itemview, "field 'itemView'");
        // The AsType variant also checks the found view against the given class before assigning
        // it to the typed field.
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

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailFoodCategoryTreeAdapter.ViewHolder target = this.target;
        // A second unbind call lands here, because the first call set target to null before
        // clearing the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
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
