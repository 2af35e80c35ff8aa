package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import com.sankuai.wme.wmproduct.food.view.FoodEditHeader;

/**
 * FoodEditHeader's listener under the names the older food list implements: the select-all box
 * reaches onCheckChange, and a switch between normal (1) and edit (2) status asks onStatusChange,
 * which may refuse it by returning false.
 */
public interface FoodEditHeaderListener extends FoodEditHeader.StatusListener {
    void onCheckChange(boolean checked);

    boolean onStatusChange(int oldStatus, int newStatus);

    @Override
    default void onCheckAll(boolean flag) {
        onCheckChange(flag);
    }

    @Override
    default boolean onStatusChanging(int oldStatus, int newStatus) {
        return onStatusChange(oldStatus, newStatus);
    }
}
