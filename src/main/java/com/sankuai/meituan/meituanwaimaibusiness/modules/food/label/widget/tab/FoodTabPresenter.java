/*
 * Turns a list of food label keys into tab items, each with a display state, and sends them to the
 * tab view. Later calls keep single item states and the scroll position in step.
 * updateSelectedLabels builds tabItems, and setLabelChecked edits that same list in place before
 * asking the view to redraw single items, so updateSelectedLabels must run before setLabelChecked.
 * loadLabels asks the view to clear its tabs, and selectTab asks it to scroll to a tab. The
 * presenter only ever assigns the states 0, 1 and 2.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.bean.LabelTabItem;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;

import java.util.ArrayList;
import java.util.List;

public class FoodTabPresenter extends BasePresenter<IFoodLabelTabContact.FoodLabelTabView, CellModel> implements IFoodLabelTabContact.ILabelTabPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab items in label order, where each item's index equals its list position. This stays null
     * until updateSelectedLabels runs.
     */
    private List<LabelTabItem> tabItems;

    public FoodTabPresenter(IFoodLabelTabContact.FoodLabelTabView foodLabelTabView) {
        super(foodLabelTabView);
        // When a redirect is installed in changeQuickRedirect, PatchProxy.isSupport reports it and
        // the call goes to accessDispatch instead. In the methods below that branch returns, so
        // the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{foodLabelTabView}, this, changeQuickRedirect, false, "bc0b36de2a4ae7d99d8cfb1604dbd43d", 6917529027641081856L, new Class[]{IFoodLabelTabContact.FoodLabelTabView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelTabView}, this, changeQuickRedirect, false, "bc0b36de2a4ae7d99d8cfb1604dbd43d", new Class[]{IFoodLabelTabContact.FoodLabelTabView.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.baseui.cell.presenter.BasePresenter
    public final CellModel getCachedModel() {
        // No CellModel is cached here, so this always returns null.
        return null;
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact.ILabelTabPresenter
    public final void updateSelectedLabels(@NonNull ArrayList<FoodLabelKeyInfo> arrayList, @NonNull FoodLabelKeyInfo foodLabelKeyInfo, @Nullable ArrayList<FoodLabelKeyInfo> arrayList2) {
        if (PatchProxy.isSupport(new Object[]{arrayList, foodLabelKeyInfo, arrayList2}, this, changeQuickRedirect, false, "543fc45268e26fb7a2897b4f0bdd6d02", 4611686018427387904L, new Class[]{ArrayList.class, FoodLabelKeyInfo.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList, foodLabelKeyInfo, arrayList2}, this, changeQuickRedirect, false, "543fc45268e26fb7a2897b4f0bdd6d02", new Class[]{ArrayList.class, FoodLabelKeyInfo.class, ArrayList.class}, Void.TYPE);
            return;
        }
        // Each call replaces the previous list, so indexes passed to setLabelChecked refer to the
        // latest call.
        this.tabItems = new ArrayList<>(arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            FoodLabelKeyInfo foodLabelKeyInfo2 = arrayList.get(i);
            LabelTabItem foodLabelItem = new LabelTabItem();
            foodLabelItem.setName(foodLabelKeyInfo2.labelName);
            foodLabelItem.setIndex(i);
            // The current label is checked first by id with ==, so it gets state 2 even if
            // arrayList2 also holds it. Example: ids 5, 7 and 9, current id 7, and arrayList2
            // holding the 9 entry give states 0, 2 and 1.
            if (foodLabelKeyInfo.labelId == foodLabelKeyInfo2.labelId) {
                foodLabelItem.setState(2);
            } else if (arrayList2 != null && arrayList2.contains(foodLabelKeyInfo2)) {
                foodLabelItem.setState(1);
            } else {
                foodLabelItem.setState(0);
            }
            this.tabItems.add(foodLabelItem);
        }
        // The cast holds because tabItems was just built as an ArrayList. The view receives the
        // same list object that the presenter later edits.
        getView().showLabels((ArrayList) this.tabItems);
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact.ILabelTabPresenter
    public final void setLabelChecked(int i, int i2, boolean z) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0004b499813a7eb292e94790bc6aa77d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0004b499813a7eb292e94790bc6aa77d", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // An index outside the list, such as -1, is skipped without error, which leaves only the
        // other item changed. The first index becomes 1 when z is true and 0 otherwise.
        if (i >= 0 && i < this.tabItems.size()) {
            LabelTabItem foodLabelItem = this.tabItems.get(i);
            if (z) {
                foodLabelItem.setState(1);
            } else {
                foodLabelItem.setState(0);
            }
            getView().updateLabelItem(foodLabelItem, i);
        }
        // The second index is set to 2 after the first one is handled, so when both indexes are
        // equal that item ends at 2.
        if (i2 >= 0 && i2 < this.tabItems.size()) {
            LabelTabItem foodLabelItem2 = this.tabItems.get(i2);
            foodLabelItem2.setState(2);
            getView().updateLabelItem(foodLabelItem2, i2);
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact.ILabelTabPresenter
    public final void loadLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de5bb2320aca55877c5e93384cbd9255", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de5bb2320aca55877c5e93384cbd9255", new Class[0], Void.TYPE);
        } else {
            // Removes every tab view but leaves tabItems as it was.
            getView().showEmpty();
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.IFoodLabelTabContact.ILabelTabPresenter
    public final void selectTab(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "9de4715736b6cfb02aac321710951612", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "9de4715736b6cfb02aac321710951612", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Passes the index straight to showLabelCount, which scrolls the strip toward that
            // tab.
            getView().showLabelCount(i);
        }
    }
}
