package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodTagAdapter;

/**
 * Row check listener of FoodTagActivity's adapter: keeps the checked list and refreshes the
 * headers and the delete bar (as FoodListActivity does for dishes).
 */
class ConfirmReplyListener implements FoodTagAdapter.CheckedChangeListener {

    private final FoodTagActivity activity;

    ConfirmReplyListener(FoodTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(FoodCategory item, boolean checked) {
        if (checked) {
            activity.mAdapter.getCheckedItems().add(item);
        } else {
            activity.mAdapter.getCheckedItems().remove(item);
        }
        activity.updateHeaderCheck();
        activity.updateBottomView();
    }
}
