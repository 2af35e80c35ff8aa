/*
 * Handles a click on one attribute row's delete button in FoodAttributeShowView. It removes the
 * attribute at the row's stored index from the view's list, then rebuilds all rows from that list.
 * Rebuilding renumbers the rows, so the stored indices stay valid.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FoodAttributeShowView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodAttributeShowView showView;
    public final int position;

    public FoodAttributeShowView$1(FoodAttributeShowView foodAttributeShowView, int i) {
        this.showView = foodAttributeShowView;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "22c9d525f09648faa43e0c83e23de8b7", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "22c9d525f09648faa43e0c83e23de8b7");
            return;
        }
        FoodAttributeShowView foodAttributeShowView = this.showView;
        int i = this.position;
        FoodAttributeShowView.setAttrList(foodAttributeShowView, foodAttributeShowView.getAttrList());
        // For example, with three attributes, deleting the second removes index 1, and the rebuild
        // shows two rows labelled 1 and 2.
        FoodAttributeShowView.attrListOf(foodAttributeShowView).remove(i);
        foodAttributeShowView.setData(FoodAttributeShowView.attrListOf(foodAttributeShowView));
    }
}
