/*
 * Reacts to the label pager settling on a new page. It finishes off the page being left, updates
 * the tab and action cells, and only then moves the dialog's currentPosition to the new index.
 * Scroll progress and scroll state changes are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.IFoodLabelActionContact;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;

public class FoodLabelInputDialog$1 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputDialog dialog;

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    public FoodLabelInputDialog$1(FoodLabelInputDialog foodLabelInputDialog) {
        this.dialog = foodLabelInputDialog;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "c19b295358749dcd11afe54aad8c7e97", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "c19b295358749dcd11afe54aad8c7e97", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Until setCurrentPosition below, currentPosition still names the page being left, so this
        // notifies the old page's callback.
        FoodLabelInputDialog.notifyLabelAtPosition(this.dialog, FoodLabelInputDialog.getCurrentPosition(this.dialog));
        // The old tab is marked checked only if its key has a non-empty value list; for example,
        // leaving page 0 for page 1 calls setLabelChecked(0, 1, true) when key 0 has values.
        this.dialog.mTabCell.getPresenter().setLabelChecked(FoodLabelInputDialog.getCurrentPosition(this.dialog), i, !CollectionUtils.isEmpty((Collection) this.dialog.viewModel.getLabelValues((FoodLabelKeyInfo) FoodLabelInputDialog.getLabelKeys(this.dialog).get(FoodLabelInputDialog.getCurrentPosition(this.dialog))).getValue()));
        // Passes the new index and the last valid index; with 3 keys and i = 2 this is
        // onSelectionChanged(2, 2).
        this.dialog.mActionCell.getPresenter().onSelectionChanged(i, FoodLabelInputDialog.getLabelKeys(this.dialog).size() - 1);
        FoodLabelInputDialog.setCurrentPosition(this.dialog, i);
        // Queued on the tab cell after currentPosition is updated, so the runnable selects the new
        // tab.
        this.dialog.mTabCell.post(new FoodLabelInputDialog$1$1(this));
    }
}
