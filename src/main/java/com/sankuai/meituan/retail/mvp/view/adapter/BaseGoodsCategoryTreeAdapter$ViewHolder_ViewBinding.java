/*
 * Connects the views of one category-tree row to the fields of its ViewHolder, and later releases
 * them. The constructor looks each view up in the row by resource id and casts it where the field
 * is an ImageView or TextView. unbind sets every one of those fields back to null. Each binding
 * can be unbound once, because the first unbind clears the target and a second call throws.
 */
package com.sankuai.meituan.retail.mvp.view.adapter;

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

public class BaseGoodsCategoryTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * When set, PatchProxy.isSupport can send the constructor to PatchProxy.accessDispatch instead
     * of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being filled. It is null once unbind has run, and unbind relies on that to detect
     * a repeated call.
     */
    public BaseGoodsCategoryTreeAdapter.ViewHolder target;

    @UiThread
    public BaseGoodsCategoryTreeAdapter$ViewHolder_ViewBinding(BaseGoodsCategoryTreeAdapter.ViewHolder holder, View source) {
        // If a redirect is reported, the arguments go to accessDispatch and the method returns
        // before any lookup, so target and the holder's fields stay unset.
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, changeQuickRedirect, false, "d766739bbf4f652c7ee3b250c4a0191e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, changeQuickRedirect, false, "d766739bbf4f652c7ee3b250c4a0191e");
            return;
        }
        this.target = holder;
        // findRequiredView throws when source has no view with this id, and the message uses the
        // quoted field description, so a layout missing a view fails here at bind time.
        holder.itemView = Utils.findRequiredView(source, R.id.fl_itemview, "field 'itemView'");
        // The AsType variant also casts the found view to the given class, so a view of the wrong
        // type fails here too.
        holder.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_category_arrow, "field 'imgArrow'", ImageView.class);
        holder.parent_name = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parent_name'", TextView.class);
        holder.categoryParent = Utils.findRequiredView(source, R.id.category_parent, "field 'categoryParent'");
        holder.categoryChild = Utils.findRequiredView(source, R.id.category_child, "field 'categoryChild'");
        holder.child_name = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'child_name'", TextView.class);
        holder.viewSeletedFlag = Utils.findRequiredView(source, R.id.view_select_flag, "field 'viewSeletedFlag'");
        holder.categoryLine = Utils.findRequiredView(source, R.id.category_line, "field 'categoryLine'");
        holder.categoryChildLine = Utils.findRequiredView(source, R.id.category_child_line, "field 'categoryChildLine'");
        holder.goodsRecommendCount = Utils.findRequiredViewAsType(source, R.id.goods_recommend_count, "field 'goodsRecommendCount'", TextView.class);
        holder.tvSuspendedCount = Utils.findRequiredViewAsType(source, R.id.tv_suspended_count, "field 'tvSuspendedCount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BaseGoodsCategoryTreeAdapter.ViewHolder holder = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the views are cleared, so any later unbind sees the cleared
        // state.
        this.target = null;
        holder.itemView = null;
        holder.imgArrow = null;
        holder.parent_name = null;
        holder.categoryParent = null;
        holder.categoryChild = null;
        holder.child_name = null;
        holder.viewSeletedFlag = null;
        holder.categoryLine = null;
        holder.categoryChildLine = null;
        holder.goodsRecommendCount = null;
        holder.tvSuspendedCount = null;
    }
}
