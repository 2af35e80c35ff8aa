/*
 * Connects each FoodCategoryTreeAdapter.ViewHolder field to a view inside one inflated row. The
 * constructor looks up every view by resource id and stores it on the holder, and unbind sets the
 * same fields and the held reference back to null, so calling unbind a second time throws. Both
 * methods first ask PatchProxy whether a patch replaces them; when it does, the call is forwarded
 * through accessDispatch and the normal body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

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

public class FoodCategoryTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Static patch hook passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private FoodCategoryTreeAdapter.ViewHolder target;

    @UiThread
    public FoodCategoryTreeAdapter$ViewHolder_ViewBinding(FoodCategoryTreeAdapter.ViewHolder viewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "a8382809fe9ba547cc3ec2086523b504", 6917529027641081856L, new Class[]{FoodCategoryTreeAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "a8382809fe9ba547cc3ec2086523b504", new Class[]{FoodCategoryTreeAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = viewHolder;
        // findRequiredView throws when the id is missing from the row, and the message names the
        // field given here.
        viewHolder.itemView = Utils.findRequiredView(view, R.id.fl_itemview, "field 'itemView'");
        // Same lookup, but the view is also cast to the class given, so a wrong view type fails
        // here rather than later.
        viewHolder.imgArrow = Utils.findRequiredViewAsType(view, R.id.img_category_arrow, "field 'imgArrow'", ImageView.class);
        viewHolder.parent_name = Utils.findRequiredViewAsType(view, R.id.parent_name, "field 'parent_name'", TextView.class);
        viewHolder.categoryParent = Utils.findRequiredView(view, R.id.category_parent, "field 'categoryParent'");
        viewHolder.categoryChild = Utils.findRequiredView(view, R.id.category_child, "field 'categoryChild'");
        viewHolder.child_name = Utils.findRequiredViewAsType(view, R.id.child_name, "field 'child_name'", TextView.class);
        viewHolder.viewSeletedFlag = Utils.findRequiredView(view, R.id.view_select_flag, "field 'viewSeletedFlag'");
        viewHolder.categoryLine = Utils.findRequiredView(view, R.id.category_line, "field 'categoryLine'");
        viewHolder.categoryChildLine = Utils.findRequiredView(view, R.id.category_child_line, "field 'categoryChildLine'");
        viewHolder.goodsRecommendCount = Utils.findRequiredViewAsType(view, R.id.goods_recommend_count, "field 'goodsRecommendCount'", TextView.class);
        viewHolder.tvSuspendedCount = Utils.findRequiredViewAsType(view, R.id.tv_suspended_count, "field 'tvSuspendedCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db3816e3674e88ad005e780f096fbfa4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db3816e3674e88ad005e780f096fbfa4", new Class[0], Void.TYPE);
            return;
        }
        FoodCategoryTreeAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so any later call hits the
        // "already cleared" check above.
        this.target = null;
        viewHolder.itemView = null;
        viewHolder.imgArrow = null;
        viewHolder.parent_name = null;
        viewHolder.categoryParent = null;
        viewHolder.categoryChild = null;
        viewHolder.child_name = null;
        viewHolder.viewSeletedFlag = null;
        viewHolder.categoryLine = null;
        viewHolder.categoryChildLine = null;
        viewHolder.goodsRecommendCount = null;
        viewHolder.tvSuspendedCount = null;
    }
}
