/*
 * Forwards a tab tap to the label pager, so a tab index and a page index name the same entry of
 * the dialog's labelKeys. The pager's page-change listener then does the bookkeeping for the
 * switch, including moving currentPosition.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.FoodlabelTabCell;

import pnf.this_.object.does.not.Exist;

public final class FoodLabelInputDialog$3 implements FoodlabelTabCell.TabItemListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputDialog dialog;

    public FoodLabelInputDialog$3(FoodLabelInputDialog foodLabelInputDialog) {
        this.dialog = foodLabelInputDialog;
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.FoodlabelTabCell.TabItemListener
    public final void onItemSelected(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "c49c3fd2e7e6b2890620572559094ca8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "c49c3fd2e7e6b2890620572559094ca8", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // ViewPager reports no page selection when the item is unchanged, so tapping the tab
            // already shown runs no bookkeeping.
            this.dialog.mInputPager.setCurrentItem(i);
        }
    }
}
