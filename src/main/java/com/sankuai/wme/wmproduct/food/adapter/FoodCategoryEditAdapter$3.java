/*
 * Reacts to a tap on a whole row, only in mode 2. When the category has no products but at least
 * one sub-category, the tag goes to the listener's setOnItemviewClick; every other case ends with
 * no action.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public final class FoodCategoryEditAdapter$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodCategoryEditAdapter adapter;
    public final WmProductTagVo vo;

    public FoodCategoryEditAdapter$3(FoodCategoryEditAdapter adapter, WmProductTagVo vo) {
        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public final void onClick(View v) {
        FoodCategoryEditAdapter adapter = this.adapter;
        WmProductTagVo vo = this.vo;
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5dfbfb3fb360170eb32abdb37fbff973", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5dfbfb3fb360170eb32abdb37fbff973");
            return;
        }
        // Modes 0 and 1 ignore row taps, so in those modes only the new and edit buttons react.
        if (FoodCategoryEditAdapter.getMode(adapter) != 2) {
            return;
        }

        // A positive spuCount takes the first branch, which runs nothing, so a category with 4
        // products and 2 sub-categories is not passed on.
        if (vo.spuCount > 0) {
        } else if (vo.subWmProductTagVos != null && vo.subWmProductTagVos.size() > 0) {
            FoodCategoryEditAdapter.getListener(adapter).setOnItemviewClick(vo);
        }
    }
}
