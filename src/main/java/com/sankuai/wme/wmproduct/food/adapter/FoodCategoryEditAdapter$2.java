/*
 * Reacts to a tap on a row's edit button. Mode 0 calls FoodUtil.addOrUpdateFoodTag with the
 * category id and false, modes 1 and 2 open the category editor for the tag, and any other mode
 * runs no action. After the patch check, each tap ends with ActivityHelper.onEditClick.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public final class FoodCategoryEditAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodCategoryEditAdapter adapter;
    public final WmProductTagVo vo;

    public FoodCategoryEditAdapter$2(FoodCategoryEditAdapter adapter, WmProductTagVo vo) {
        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public final void onClick(View v) {
        FoodCategoryEditAdapter adapter = this.adapter;
        WmProductTagVo vo = this.vo;
        // A patch that claims this method skips both the edit action and the onEditClick report.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2a0fdaa216b24398a77f4235c3a01d28", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2a0fdaa216b24398a77f4235c3a01d28");
            return;
        }
        if (FoodCategoryEditAdapter.getMode(adapter) == 0) {
            FoodUtil.addOrUpdateFoodTag(FoodCategoryEditAdapter.getActivity(adapter), vo.id, false);
        } else if (FoodCategoryEditAdapter.getMode(adapter) == 1) {
            // Mode 1 passes the tag's parentName to the editor, while mode 2 passes an empty
            // string; both pass false.
            FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.getActivity(adapter), vo, vo.parentName, false);
        } else if (FoodCategoryEditAdapter.getMode(adapter) == 2) {
            FoodUtil.intentCategoryEditActivity(FoodCategoryEditAdapter.getActivity(adapter), vo, "", false);
        }
        ActivityHelper.onEditClick(FoodCategoryEditAdapter.getActivity(adapter));
    }
}
