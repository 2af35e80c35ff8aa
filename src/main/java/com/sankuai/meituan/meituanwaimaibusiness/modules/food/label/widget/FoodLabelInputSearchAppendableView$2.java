/*
 * Handles the two events from the search area's InputRecommendView. A picked label becomes a chip
 * in the owning view's selected area and is recorded as selected. Every keyword change goes to the
 * owning view's search handler. Both callbacks reach the view's state only through static
 * accessors on FoodLabelInputSearchAppendableView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;

import pnf.this_.object.does.not.Exist;

/**
 * 搜索区域item点击事件
 */
public final class FoodLabelInputSearchAppendableView$2 implements InputRecommendView.RecommendListener {
    /**
     * This class never assigns it, so it stays null here; PatchProxy consults it at the top of
     * each method.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputSearchAppendableView appendableView;

    public FoodLabelInputSearchAppendableView$2(FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView) {
        this.appendableView = foodLabelInputSearchAppendableView;
    }

    @Override
    public final void onLabelSelected(FoodLabelKeyInfo foodLabelKeyInfo) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // When PatchProxy reports a replacement for this method through patchRedirect, the call is
        // dispatched there and the local body below is skipped.
        if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfo}, this, patchRedirect, false, "0386da5dc194dddcbbe0f66688ef6155", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfo}, this, patchRedirect, false, "0386da5dc194dddcbbe0f66688ef6155", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        boolean canAddItem = FoodLabelInputSearchAppendableView.canAddItem(this.appendableView, foodLabelKeyInfo);
        // The label is added only when canAddItem returns false; when it returns true, the pick is
        // ignored. The chip view is attached first, and then the label is recorded in the
        // selection.
        if (!canAddItem) {
            FoodLabelInputSearchAppendableView.addSelectedItemView(this.appendableView, FoodLabelInputSearchAppendableView.createSelectedItemView(this.appendableView, foodLabelKeyInfo));
            FoodLabelInputSearchAppendableView.addSelectedLabel(this.appendableView, foodLabelKeyInfo);
        }
    }

    @Override
    public final void onKeywordChanged(String str) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "5a7e73d25bc9c455ead8ba2ed875ca6c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "5a7e73d25bc9c455ead8ba2ed875ca6c", new Class[]{String.class}, Void.TYPE);
        } else {
            // The keyword is forwarded unchanged, empty or not, with no check in this callback.
            FoodLabelInputSearchAppendableView.getSearchHandler(this.appendableView).search(str);
        }
    }
}
