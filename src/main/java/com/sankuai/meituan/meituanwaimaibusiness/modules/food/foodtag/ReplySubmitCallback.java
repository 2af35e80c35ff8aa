package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.database.DataSetObserver;

/**
 * Observer of FoodTagActivity's adapter: after every change (reload, reorder, check) the headers'
 * select-all state and the delete bar are recomputed to match the current items.
 */
class ReplySubmitCallback extends DataSetObserver {

    private final FoodTagActivity activity;

    ReplySubmitCallback(FoodTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        activity.updateHeaderCheck();
        activity.updateBottomView();
    }
}
