/*
 * Binds the views of one first-level category row to the fields of its holder, and later releases
 * them. ButterKnife.bind on the holder reaches this constructor, which looks up each view by id
 * inside the row and stores it on the holder. unbind detaches the holder and sets every bound
 * field back to null, and it may run only once per binding.
 */
package com.sankuai.meituan.retail.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailTagCategoryView$FirstCategoryVH$FirstCategoryViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailTagCategoryView.FirstCategoryVH.FirstCategoryViewHolder target;


    /**
     * Runs on the UI thread with the inflated row as source. Every lookup is required, so a layout
     * missing any of the eight ids fails here with an exception naming the field.
     */
    @UiThread
    public RetailTagCategoryView$FirstCategoryVH$FirstCategoryViewHolder_ViewBinding(RetailTagCategoryView.FirstCategoryVH.FirstCategoryViewHolder target, View source) {

        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and no view is bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this,
                changeQuickRedirect, false, "9495f67b5208ccd289b0b88f0d655dd9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this,
                    changeQuickRedirect, false,
                    "9495f67b5208ccd289b0b88f0d655dd9");
            return;
        }
        // Kept so that unbind can find the holder whose fields it must clear.
        this.target = target;

        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        target.viewSelectFlag = Utils.findRequiredView(source, R.id.view_select_flag, "field 'viewSelectFlag'");
        target.ivMarkTop = Utils.findRequiredViewAsType(source, R.id.ivMarkTop, "field 'ivMarkTop'", ImageView.class);
        target.parentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parentName'", TextView.class);
        target.imgCategoryArrow = Utils.findRequiredViewAsType(source, R.id.img_category_arrow, "field 'imgCategoryArrow'", ImageView.class);
        target.categoryLine = Utils.findRequiredView(source, R.id.category_line, "field 'categoryLine'");
        target.categoryParent = Utils.findRequiredViewAsType(source, R.id.category_parent, "field 'categoryParent'", LinearLayout.class);
        target.itemRoot = Utils.findRequiredViewAsType(source, R.id.fl_itemview, "field 'itemRoot'", FrameLayout.class);


    }

    /**
     * Overrides of this method must call it through super.
     */
    @Override
    @CallSuper
    public void unbind() {

        RetailTagCategoryView.FirstCategoryVH.FirstCategoryViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to the row's views, so a recycled holder keeps no stale
        // views.
        target.tvDot = null;
        target.viewSelectFlag = null;
        target.ivMarkTop = null;
        target.parentName = null;
        target.imgCategoryArrow = null;
        target.categoryLine = null;
        target.categoryParent = null;
        target.itemRoot = null;

    }
}
