/*
 * Click handler for one first-level category row, built per bind with the adapter, the row's tag
 * and its position. On a click it may report the tag to the adapter's listener and record it as
 * the adapter's selection; the initial category and categories that hold products are ignored.
 */
package com.sankuai.wme.wmproduct.exfood.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

/**
 * 一级分类item的点击事件
 */
public final class ExFoodCategoryFirstDialogAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final int position;
    public final WmProductTagVo tag;
    public final ExFoodCategoryFirstDialogAdapter adapter;

    public ExFoodCategoryFirstDialogAdapter$1(ExFoodCategoryFirstDialogAdapter exFoodCategoryFirstDialogAdapter, WmProductTagVo wmProductTagVo, int i) {
        this.adapter = exFoodCategoryFirstDialogAdapter;
        this.tag = wmProductTagVo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f1919c0eb3a7e05b237e494921d3adb8", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f1919c0eb3a7e05b237e494921d3adb8");
            return;
        }
        ExFoodCategoryFirstDialogAdapter exFoodCategoryFirstDialogAdapter = this.adapter;
        WmProductTagVo tag = this.tag;
        int position = this.position;
        // Tags match by id, so any tag sharing initialTag's id is ignored. initialTag must be
        // non-null here.
        if (tag.id == exFoodCategoryFirstDialogAdapter.initialTag.id) {
            return;
        }
        // Goes on only when spuCount is at most 0 with a non-empty subcategory list, or exactly 0
        // with a null or empty list. For example, spuCount 5 returns, spuCount 0 with 3
        // subcategories goes on, and spuCount -1 with none returns.
        if ((tag.spuCount > 0 || tag.subWmProductTagVos == null || tag.subWmProductTagVos.size() <= 0) && (tag.spuCount != 0 || (tag.subWmProductTagVos != null && tag.subWmProductTagVos.size() != 0))) {
            return;
        }
        // Needs setListener to have run first. selectedTag is stored after the callback with no
        // notify, so row colors change on the next bind.
        ExFoodCategoryFirstDialogAdapter.getListener(exFoodCategoryFirstDialogAdapter).onCategorySelected(position, tag);
        exFoodCategoryFirstDialogAdapter.selectedTag = tag;
    }
}
