/*
 * Decides, for each position in the hot-word label list, whether that label is already selected.
 * It asks the dialog for the word at that position, then checks whether the dialog's selected-term
 * list holds a term with the same name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 已经选过的标签，需要在新的窗口中显示为选中
 */
public final class FoodLabelInputDialogHotWords$1 implements MultiSelectLabelAdapter.SelectVerifier {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * The dialog whose words and terms are read on every check. The verifier keeps no state of its
     * own.
     */
    public final FoodLabelInputDialogHotWords dialog;

    public FoodLabelInputDialogHotWords$1(FoodLabelInputDialogHotWords foodLabelInputDialogHotWords) {
        this.dialog = foodLabelInputDialogHotWords;
    }

    @Override
    public final boolean isSelected(int position) {
        // If PatchProxy reports a patch for this method, the patch's Boolean is returned in place
        // of the lookup.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, "eb0270258595dacaca2eb822fd053539", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, "eb0270258595dacaca2eb822fd053539", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (FoodLabelInputDialogHotWords.selectedTermOf(this.dialog, FoodLabelInputDialogHotWords.hotWordOf(this.dialog, position)) == null) {
            return false;
        } else {
            return true;
        }
    }
}
