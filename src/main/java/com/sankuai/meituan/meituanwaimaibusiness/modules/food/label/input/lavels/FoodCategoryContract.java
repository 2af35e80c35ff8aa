package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels;

import android.app.Activity;
import android.support.annotation.StringRes;

import java.util.ArrayList;

/**
 * Contract of the level pickers (categories, property values): the presenter holds one adapter
 * per column and is told which item of which column was tapped; the view builds the columns.
 * The two views name the column calls differently (FoodLabelCategoryDialog: initColumns,
 * bindColumn, setColumnColor, onItemsLoaded; FoodLabelSinglePropertyView: selectItem,
 * showValuesFor, setRange, showAddValueDialog), so the presenter-facing names forward to the
 * other ones by default and each view overrides the set it uses.
 */
public interface FoodCategoryContract {

    /** The item at position of column level was tapped. */
    void selectItem(int level, int position);

    interface FoodCategoryContractView {
        void showProgress(String message);

        void showProgress(@StringRes int resId);

        void hideProgress();

        void showToast(String message);

        Activity getActivity();

        /** Creates count empty columns. */
        default void initColumns(int count) {
            selectItem(count);
        }

        /** Attaches the presenter's adapters to the first count columns. */
        default void bindColumn(int count) {
            showValuesFor(count);
        }

        /** Paints the background of column with the color value. */
        default void setColumnColor(int column, int color) {
            setRange(column, color);
        }

        /** Asks the user for a new value under parentValueId in column. */
        default void onItemsLoaded(String title, int column, long parentValueId, String categoryId, ArrayList<String> suggestionWords) {
            showAddValueDialog(title, column, parentValueId, categoryId, suggestionWords);
        }

        default void selectItem(int count) {
        }

        default void showValuesFor(int count) {
        }

        default void setRange(int column, int color) {
        }

        default void showAddValueDialog(String title, int column, long parentValueId, String categoryId, ArrayList<String> suggestionWords) {
        }
    }
}
