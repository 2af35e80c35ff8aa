/*
 * Binds the category-tree item's child views, found by id in the inflated row, onto a view
 * holder's public fields, and clears them again on unbind. The constructor stores the holder as
 * target and fills each field. unbind nulls the same fields and drops the target, so a later
 * unbind throws. Both methods first ask PatchProxy whether the call is redirected, and if so they
 * dispatch it and skip their own body.
 */
package com.sankuai.wme.im.chat.goods.adapter;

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

public class IMFoodCategoryTreeAdapter$ViewHolder_ViewBinding<T extends IMFoodCategoryTreeAdapter.ViewHolder>
        implements Unbinder {
    /**
     * When PatchProxy.isSupport reports true for a method, that method's body is replaced by
     * PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public IMFoodCategoryTreeAdapter$ViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af4e21f712e9795360f3651ae075776c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af4e21f712e9795360f3651ae075776c");
            // Returning here leaves target null, so a later unbind reaches the
            // IllegalStateException.
            return;
        }
        this.target = t;
        // Each required lookup fails with the quoted field description when the id is absent from
        // the row layout; the typed variants also check the view's class.
        t.itemView = Utils.findRequiredView(view, R.id.fl_itemview, "field 'itemView'");
        t.imgArrow = Utils.findRequiredViewAsType(view, R.id.img_category_arrow, "field 'imgArrow'", ImageView.class);
        t.parent_name = Utils.findRequiredViewAsType(view, R.id.parent_name, "field 'parent_name'", TextView.class);
        t.categoryParent = Utils.findRequiredView(view, R.id.category_parent, "field 'categoryParent'");
        t.categoryChild = Utils.findRequiredView(view, R.id.category_child, "field 'categoryChild'");
        t.child_name = Utils.findRequiredViewAsType(view, R.id.child_name, "field 'child_name'", TextView.class);
        t.viewSeletedFlag = Utils.findRequiredView(view, R.id.view_select_flag, "field 'viewSeletedFlag'");
        t.categoryLine = Utils.findRequiredView(view, R.id.category_line, "field 'categoryLine'");
        t.categoryChildLine = Utils.findRequiredView(view, R.id.category_child_line, "field 'categoryChildLine'");
        t.goodsRecommendCount = Utils.findRequiredViewAsType(view, R.id.goods_recommend_count, "field 'goodsRecommendCount'", TextView.class);
        t.tvSuspendedCount = Utils.findRequiredViewAsType(view, R.id.tv_suspended_count, "field 'tvSuspendedCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c32b55ff760553a023ddabbb27fa4281", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c32b55ff760553a023ddabbb27fa4281");
            return;
        }
        // Clearing every field releases the row's views from the holder; target is nulled last so
        // a repeated call is detected.
        T t = this.target;
        if (t != null) {
            t.itemView = null;
            t.imgArrow = null;
            t.parent_name = null;
            t.categoryParent = null;
            t.categoryChild = null;
            t.child_name = null;
            t.viewSeletedFlag = null;
            t.categoryLine = null;
            t.categoryChildLine = null;
            t.goodsRecommendCount = null;
            t.tvSuspendedCount = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
