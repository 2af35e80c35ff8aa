/*
 * Connects each view field of FoodCategoryTreeAdapter.ViewHolder to its view inside an inflated
 * category row, and later releases those fields. The constructor looks up eleven ids under the
 * source view and stores each result on the target. unbind nulls the same eleven fields. A second
 * unbind throws, because the first call clears the stored holder.
 */
package com.sankuai.wme.wmproductapi.adapter;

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
 * ButterKnife view binding class for FoodCategoryTreeAdapter.ViewHolder
 */
public class FoodCategoryTreeAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the target whose fields were bound. It is non-null from construction until the first
     * unbind, which uses it to detect a repeated call.
     */
    public FoodCategoryTreeAdapter.ViewHolder holder;

    @UiThread
    public FoodCategoryTreeAdapter$ViewHolder_ViewBinding(FoodCategoryTreeAdapter.ViewHolder target, View source) {
        // When PatchProxy reports a redirect for this call, the arguments go to accessDispatch and
        // none of the lookups below run. holder then stays null, so a later unbind throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6324efb73a193cca243e8f12ff6a964a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6324efb73a193cca243e8f12ff6a964a");
            return;
        }
        this.holder = target;

        // Each lookup throws if the id is missing under source, and its message names the field.
        // The AsType variants also cast to the given widget class, so a layout whose view with
        // that id has another type fails here rather than at first use.
        target.itemView = Utils.findRequiredView(source, R.id.fl_itemview, "field 'itemView'");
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

    @Override
    @CallSuper
    public void unbind() {
        FoodCategoryTreeAdapter.ViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so the check above rejects any second call.
        holder = null;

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
