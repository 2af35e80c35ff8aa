/*
 * Handles a click on one tag of a FoodAttrTagFlowLayout by deleting that tag's entry. It finds the
 * entry through the clicked view's child index, removes it from the layout's list, and rebuilds
 * every tag view from the shortened list. It then passes the removed value to the deletion
 * listener, if one is set. This only works while child order matches list order, which the
 * layout's setData keeps.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;

public final class FoodAttrTagFlowLayout$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodAttrTagFlowLayout layout;

    public FoodAttrTagFlowLayout$1(FoodAttrTagFlowLayout foodAttrTagFlowLayout) {
        this.layout = foodAttrTagFlowLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "028114e9ff034932ebe5e8f0b8e91b5e", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "028114e9ff034932ebe5e8f0b8e91b5e");
            return;
        }
        FoodAttrTagFlowLayout foodAttrTagFlowLayout = this.layout;
        // For example, with tags A, B and C, clicking the second view gives index 1, which removes
        // B and leaves A and C.
        WmProductSpuSubAttrVo removed = (WmProductSpuSubAttrVo) FoodAttrTagFlowLayout.getData(foodAttrTagFlowLayout).remove(foodAttrTagFlowLayout.indexOfChild(v));
        // Passing the same list back rebuilds all children, so the remaining views' indices line
        // up with the list again.
        foodAttrTagFlowLayout.setData(FoodAttrTagFlowLayout.getData(foodAttrTagFlowLayout));
        if (FoodAttrTagFlowLayout.getOnItemDeletedListener(foodAttrTagFlowLayout) != null) {
            FoodAttrTagFlowLayout.getOnItemDeletedListener(foodAttrTagFlowLayout).onItemDeleted(removed.value);
        }
    }
}
