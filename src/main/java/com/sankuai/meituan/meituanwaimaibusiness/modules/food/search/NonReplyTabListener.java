package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.View;

/** The clear icon of SearchFoodActivity's search field empties the field. */
class NonReplyTabListener implements View.OnClickListener {
    private final SearchFoodActivity activity;

    NonReplyTabListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSearchText.setText("");
    }
}
