/*
 * Fills the three view fields of a FoodCategoryAdapter.CategoryViewHolder from its row view and
 * clears them again on unbind, following ButterKnife's Unbinder contract. The constructor looks up
 * each view by id in source and writes it directly into the holder. unbind nulls those fields, so
 * the holder no longer references the row's views.
 */
package com.sankuai.meituan.retail.sort.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields are bound. It is non-null from construction until the first unbind.
     */
    public FoodCategoryAdapter.CategoryViewHolder target;

    @UiThread
    public FoodCategoryAdapter$CategoryViewHolder_ViewBinding(FoodCategoryAdapter.CategoryViewHolder target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch covers this constructor, PatchProxy runs the patch instead, and the
        // lookups below are skipped, leaving target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "590b71a8763555c8387658b265e2f32e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "590b71a8763555c8387658b265e2f32e");
            return;
        }
        this.target = target2;
        // findRequiredView throws if source has no view with this id, and the quoted field text
        // goes into that error message.
        target2.txtWmProductTagVoName = Utils.findRequiredViewAsType(source, R.id.txt_food_category_name, "field 'txtWmProductTagVoName'", TextView.class);
        target2.viewSelectFlag = Utils.findRequiredView(source, R.id.view_select_flag, "field 'viewSelectFlag'");
        target2.myRlItemView = Utils.findRequiredView(source, R.id.itemView, "field 'myRlItemView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodCategoryAdapter.CategoryViewHolder target2 = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.txtWmProductTagVoName = null;
        target2.viewSelectFlag = null;
        target2.myRlItemView = null;
    }
}
