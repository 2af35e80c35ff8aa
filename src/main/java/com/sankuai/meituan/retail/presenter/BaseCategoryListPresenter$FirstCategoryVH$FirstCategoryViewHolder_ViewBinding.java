/*
 * Wires the eight widget fields of a first-level category row holder to views inside its row
 * layout, and releases them again. The constructor looks up each view by id under the given root
 * and checks its type. It then stores the view on the holder. unbind clears the holder reference
 * and every field, so only the first call succeeds.
 */
package com.sankuai.meituan.retail.presenter;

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

public class BaseCategoryListPresenter$FirstCategoryVH$FirstCategoryViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook read at the start of the constructor; when PatchProxy.isSupport accepts it, the
     * call goes to PatchProxy.accessDispatch and none of the fields below are bound.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled in, kept so unbind can clear them; setting it to null there
     * marks the binding as released.
     */
    public BaseCategoryListPresenter.FirstCategoryVH.FirstCategoryViewHolder target;

    @UiThread
    public BaseCategoryListPresenter$FirstCategoryVH$FirstCategoryViewHolder_ViewBinding(BaseCategoryListPresenter.FirstCategoryVH.FirstCategoryViewHolder firstCategoryViewHolder, View view) {
        Object[] objArr = {firstCategoryViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2938dcec1a7f598fea06457a656c3cc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2938dcec1a7f598fea06457a656c3cc2");
            return;
        }
        // Each lookup below is a required one: ButterKnife's Utils throws IllegalStateException
        // naming the quoted field when the id is absent from the row, and the AsType variants also
        // fail when the view is not of the given class.
        this.target = firstCategoryViewHolder;
        firstCategoryViewHolder.tvDot = Utils.findRequiredViewAsType(view, R.id.tv_dot, "field 'tvDot'", TextView.class);
        // viewSelectFlag and categoryLine are stored as plain View, so no type check applies to
        // them.
        firstCategoryViewHolder.viewSelectFlag = Utils.findRequiredView(view, R.id.view_select_flag, "field 'viewSelectFlag'");
        firstCategoryViewHolder.ivMarkTop = Utils.findRequiredViewAsType(view, R.id.ivMarkTop, "field 'ivMarkTop'", ImageView.class);
        firstCategoryViewHolder.parentName = Utils.findRequiredViewAsType(view, R.id.parent_name, "field 'parentName'", TextView.class);
        firstCategoryViewHolder.imgCategoryArrow = Utils.findRequiredViewAsType(view, R.id.img_category_arrow, "field 'imgCategoryArrow'", ImageView.class);
        firstCategoryViewHolder.categoryLine = Utils.findRequiredView(view, R.id.category_line, "field 'categoryLine'");
        firstCategoryViewHolder.categoryParent = Utils.findRequiredViewAsType(view, R.id.category_parent, "field 'categoryParent'", LinearLayout.class);
        firstCategoryViewHolder.itemRoot = Utils.findRequiredViewAsType(view, R.id.fl_itemview, "field 'itemRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCategoryListPresenter.FirstCategoryVH.FirstCategoryViewHolder firstCategoryViewHolder = this.target;
        if (firstCategoryViewHolder != null) {
            // Dropping target before the fields is what sends any repeated unbind to the
            // IllegalStateException at the end instead of clearing the holder twice.
            this.target = null;
            firstCategoryViewHolder.tvDot = null;
            firstCategoryViewHolder.viewSelectFlag = null;
            firstCategoryViewHolder.ivMarkTop = null;
            firstCategoryViewHolder.parentName = null;
            firstCategoryViewHolder.imgCategoryArrow = null;
            firstCategoryViewHolder.categoryLine = null;
            firstCategoryViewHolder.categoryParent = null;
            firstCategoryViewHolder.itemRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
