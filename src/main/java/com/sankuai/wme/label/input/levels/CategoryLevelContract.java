package com.sankuai.wme.label.input.levels;

import android.app.Activity;
import android.support.annotation.StringRes;

import java.util.ArrayList;

/**
 * Contract of the level pickers (categories in FoodLabelCategoryDialog, property values in
 * FoodLabelSinglePropertyView): the presenter holds one adapter per level and is told which item
 * of which level was tapped; the view builds the level columns. Calls only one of the two views
 * uses have empty defaults.
 */
public interface CategoryLevelContract {

    /** The item at position of level was tapped. */
    void selectItem(int level, int position);

    interface CategoryLevelView {
        void showProgress(String message);

        void showProgress(@StringRes int resId);

        void hideProgress();

        void showToast(String message);

        Activity getActivity();

        /** Creates count empty level columns. */
        void selectLevel(int count);

        /** Attaches the presenter's adapters to the first count columns. */
        void loadLevel(int count);

        /** The levels from firstIndex up to totalLevel were refilled; shows them from the top. */
        default void selectRange(int firstIndex, int totalLevel) {
        }

        /** Scrolls level levelIndex to its selected item. */
        default void showRange(int levelIndex, int selectedIndex) {
        }

        /** Asks the user for a value of his own. */
        default void showInputDialog(String hint, int maxLength, long minPrice, String spuId, ArrayList<String> noPrices) {
        }

        /** Hands the chosen values on. */
        default void submitValues() {
        }

        /** A filter of the picker changed. */
        default void onFilterChanged(String filterName, int filterType, long attributeValueId, String filterValue, ArrayList<String> fids) {
        }
    }
}
