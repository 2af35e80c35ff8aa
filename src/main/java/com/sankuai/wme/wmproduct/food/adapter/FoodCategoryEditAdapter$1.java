/*
 * Reacts to a tap on a row's "new" button for one category, choosing the action from the adapter's
 * mode and the category's contents. Mode 0 opens the new-food screen, mode 1 asks the listener for
 * the add popup with type 2, and any other mode decides by content. Every path past the patch
 * check ends by reporting the add click to ActivityHelper.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public final class FoodCategoryEditAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodCategoryEditAdapter adapter;
    public final WmProductTagVo vo;

    public FoodCategoryEditAdapter$1(FoodCategoryEditAdapter adapter, WmProductTagVo vo) {
        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public final void onClick(View v) {
        FoodCategoryEditAdapter adapter = this.adapter;
        WmProductTagVo vo = this.vo;
        // When a Robust patch claims this method through changeQuickRedirect, the call goes there
        // and both the action and the ActivityHelper report below are skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9f14006151e0c98acf46e082532970be", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9f14006151e0c98acf46e082532970be");
            return;
        }
        if (FoodCategoryEditAdapter.getMode(adapter) == 0) {
            FoodUtil.intentNewFoodManuActivity(FoodCategoryEditAdapter.getActivity(adapter), vo);
        } else if (FoodCategoryEditAdapter.getMode(adapter) == 1) {
            FoodCategoryEditAdapter.getListener(adapter).showAddFoodPoupwindow(vo, 2);
        } else {
            // Other modes check in this order: products (type 2 popup), then sub-categories
            // (category editor with a null tag plus the id and name), else type 1. A category with
            // spuCount 3 and two sub-categories gets the popup, because products are checked
            // first.
            if (vo.spuCount > 0) {
                FoodCategoryEditAdapter.getListener(adapter).showAddFoodPoupwindow(vo, 2);
            } else if (vo.subWmProductTagVos != null && vo.subWmProductTagVos.size() > 0) {
                FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.getActivity(adapter), null, vo.id, vo.name, true);
            } else {
                FoodCategoryEditAdapter.getListener(adapter).showAddFoodPoupwindow(vo, 1);
            }
        }
        ActivityHelper.onAddClick(FoodCategoryEditAdapter.getActivity(adapter));
    }
}
