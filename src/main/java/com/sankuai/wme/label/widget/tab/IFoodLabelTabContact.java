/*
 * Contract between the label tab presenter and its cell view: the presenter works with
 * FoodLabelKeyInfo keys and tab indexes, while the view works with LabelTabItem entries and child
 * positions. The default methods only forward to the presenter's abstract methods, so an
 * implementation supplies those four methods and gets the alternate names for free.
 */
package com.sankuai.wme.label.widget.tab;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.bean.LabelTabItem;

import java.util.ArrayList;

public interface IFoodLabelTabContact {
    interface ILabelTabPresenter extends IBasePresenterLayer<ILabelTabView, CellModel> {
        void scrollToTab(int position);

        void updateSelection(int previous, int current, boolean isCompleted);

        void buildTabItems(@NonNull ArrayList<FoodLabelKeyInfo> mKeys,
                           @NonNull FoodLabelKeyInfo currentKey, @Nullable ArrayList<FoodLabelKeyInfo> completedList);

        void clearTabs();

        /** Name the input dialog uses for clearTabs. */
        default void reset() {
            clearTabs();
        }

        /** Name the input dialog uses for buildTabItems. */
        default void setTabs(@NonNull ArrayList<FoodLabelKeyInfo> keys, @NonNull FoodLabelKeyInfo currentKey,
                             @Nullable ArrayList<FoodLabelKeyInfo> completedList) {
            buildTabItems(keys, currentKey, completedList);
        }

        /** Name the input dialog uses for updateSelection. */
        default void onTabChanged(int previous, int current, boolean isCompleted) {
            updateSelection(previous, current, isCompleted);
        }

        /** Name the input dialog uses for scrollToTab. */
        default void selectTab(int position) {
            // Despite its name this only scrolls; restyling a tab goes through onTabChanged or
            // updateSelection.
            scrollToTab(position);
        }
    }

    /**
     * The presenter's setTabs and selectTab share names with the methods here but take different
     * arguments; the view's selectTab restyles one existing child, while the presenter's selectTab
     * scrolls.
     */
    interface ILabelTabView extends CellView<ILabelTabPresenter> {
        void setTabs(@NonNull ArrayList<LabelTabItem> items);

        void selectTab(LabelTabItem item, int index);

        void removeTabs();

        void scrollToPosition(int position);
    }
}
