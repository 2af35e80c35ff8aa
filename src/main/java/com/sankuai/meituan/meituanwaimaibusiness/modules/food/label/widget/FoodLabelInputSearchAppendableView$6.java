/*
 * Toggles a recommended label when its item is clicked. If the label already has a chip in the
 * selected area, the item is restyled as unselected, and the chip, the selection entry and the
 * label's id in blockedIds are removed. Otherwise, when canAddItem returns false, the item is
 * styled as selected, and a chip, a selection entry and a blocked id are added. If canAddItem
 * returns true for a label without a chip, the click changes nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search.FoodLabelSearchItemRecView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search.FoodLabelSearchItemSelectedView;

import pnf.this_.object.does.not.Exist;

/**
 * 推荐区域item点击事件
 */
public final class FoodLabelInputSearchAppendableView$6 implements FoodLabelSearchItemRecView.ItemRecViewCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputSearchAppendableView appendableView;

    public FoodLabelInputSearchAppendableView$6(FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView) {
        this.appendableView = foodLabelInputSearchAppendableView;
    }

    @Override
    public final void onItemClick(@NonNull FoodLabelSearchItemRecView foodLabelSearchItemRecView, @NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodLabelSearchItemRecView, foodLabelKeyInfo}, this, patchRedirect, false, "836c8a9a4e0cb826139f8d0d2cbb3be4", 4611686018427387904L, new Class[]{FoodLabelSearchItemRecView.class, FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelSearchItemRecView, foodLabelKeyInfo}, this, patchRedirect, false, "836c8a9a4e0cb826139f8d0d2cbb3be4", new Class[]{FoodLabelSearchItemRecView.class, FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        // Whether the label is selected is decided by findSelectedItemView on the owning view, not
        // by the item's current style; a non-null result means a chip for this label is present.
        FoodLabelSearchItemSelectedView selectedView = FoodLabelInputSearchAppendableView.findSelectedItemView(this.appendableView, foodLabelKeyInfo);
        if (selectedView != null) {
            foodLabelSearchItemRecView.setUnselectedStyle();
            FoodLabelInputSearchAppendableView.removeSelectedItemView(this.appendableView, selectedView);
            // The chip, the selection entry and the blocked id are undone together, mirroring the
            // three additions in the branch below.
            FoodLabelInputSearchAppendableView.removeSelectedLabel(this.appendableView, foodLabelKeyInfo);
            FoodLabelInputSearchAppendableView.getBlockedIds(this.appendableView).remove(foodLabelKeyInfo.labelId);
        } else if (!FoodLabelInputSearchAppendableView.canAddItem(this.appendableView, foodLabelKeyInfo)) {
            foodLabelSearchItemRecView.setSelectedStyle();
            FoodLabelInputSearchAppendableView.addSelectedItemView(this.appendableView, FoodLabelInputSearchAppendableView.createSelectedItemView(this.appendableView, foodLabelKeyInfo));
            FoodLabelInputSearchAppendableView.addSelectedLabel(this.appendableView, foodLabelKeyInfo);
            FoodLabelInputSearchAppendableView.getBlockedIds(this.appendableView).add(foodLabelKeyInfo.labelId);
        }
    }
}
