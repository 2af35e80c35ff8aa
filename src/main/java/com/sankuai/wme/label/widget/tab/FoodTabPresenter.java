/*
 * Turns an ordered list of FoodLabelKeyInfo keys into LabelTabItem entries and drives an
 * ILabelTabView with them. buildTabItems gives each entry a state (2 for the current key, 1 for a
 * completed key, 0 otherwise), then hands the whole list to the view. updateSelection later
 * changes the state of up to two stored entries and asks the view to restyle just those positions.
 * tabItems is shared by both and is assigned only in buildTabItems, so that call must come first.
 * clearTabs and scrollToTab pass straight through to the view.
 */
package com.sankuai.wme.label.widget.tab;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.bean.LabelTabItem;

import java.util.ArrayList;
import java.util.List;

public class FoodTabPresenter extends BasePresenter<IFoodLabelTabContact.ILabelTabView, CellModel>
        implements IFoodLabelTabContact.ILabelTabPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Entries in key order, so a list index equals both the tab position and the index stored in
     * the item.
     */
    private List<LabelTabItem> tabItems;

    static {
        b.a("431d01693af834306ee4f6c3fd1992d1");
    }

    public FoodTabPresenter(IFoodLabelTabContact.ILabelTabView view) {
        super(view);
        // If PatchProxy.isSupport reports a redirect, accessDispatch handles the call and the body
        // is skipped; most methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1d6a2328157a25b2e189a8caa9bd5d39", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1d6a2328157a25b2e189a8caa9bd5d39");
            return;
        }
    }

    @Override
    public final void buildTabItems(@NonNull ArrayList<FoodLabelKeyInfo> mKeys, @NonNull FoodLabelKeyInfo currentKey, @Nullable ArrayList<FoodLabelKeyInfo> completedList) {
        Object[] objArr = {mKeys, currentKey, completedList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6cc20ec64a7e6c4a9edf2fbb1d142731", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6cc20ec64a7e6c4a9edf2fbb1d142731");
            return;
        }
        tabItems = new ArrayList<>(mKeys.size());
        for (int index = 0; index < mKeys.size(); index++) {
            FoodLabelKeyInfo keyInfo = mKeys.get(index);
            LabelTabItem item = new LabelTabItem();
            item.setName(keyInfo.labelName);
            item.setIndex(index);
            // The current key is tested first, so a key that is current and also completed shows
            // as 2; e.g. keys [A, B, C] with current B and completed [A] give states 1, 2, 0.
            // Completion goes through contains and so through FoodLabelKeyInfo's equals, while the
            // current key is matched on labelId alone.
            if (currentKey.labelId == keyInfo.labelId) {
                item.setState(2);
            } else if (completedList != null && completedList.contains(keyInfo))  {
                item.setState(1);
            } else {
                item.setState(0);
            }
            tabItems.add(item);
        }
        // The cast holds because tabItems was just built as an ArrayList.
        getView().setTabs((ArrayList<LabelTabItem>) tabItems);
    }

    @Override
    public final void updateSelection(int previous, int current, boolean isCompleted) {
        Object[] objArr = {Integer.valueOf(previous), Integer.valueOf(current), Byte.valueOf(isCompleted ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b3fe417fd40f3be82cc41bf6843894c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b3fe417fd40f3be82cc41bf6843894c");
            return;
        }

        // Indexes outside the list are skipped, so -1 can stand for no previous tab. The old tab
        // falls back to 1 or 0 according to isCompleted.
        if (previous >= 0 && previous < tabItems.size()) {
            LabelTabItem item = tabItems.get(previous);
            if (isCompleted) {
                item.setState(1);
            } else {
                item.setState(0);
            }
            getView().selectTab(item, previous);
        }

        if (current >= 0 && current < tabItems.size()) {
            LabelTabItem item = tabItems.get(current);
            // Marking current last means that when previous equals current, e.g. both 3, the tab
            // ends as 2 and the view's last restyle shows it selected.
            item.setState(2);
            getView().selectTab(item, current);
        }
    }

    @Override
    public final void clearTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8539613e5ff953570a0303a7d8f4ff5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8539613e5ff953570a0303a7d8f4ff5b");
        } else {
            getView().removeTabs();
        }
    }

    @Override
    public final void scrollToTab(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c12f79b6faf95d99e43470bb47ee303", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c12f79b6faf95d99e43470bb47ee303");
        } else {
            getView().scrollToPosition(position);
        }
    }

    @Override
    public final CellModel getCachedModel() {
        return null;
    }
}
