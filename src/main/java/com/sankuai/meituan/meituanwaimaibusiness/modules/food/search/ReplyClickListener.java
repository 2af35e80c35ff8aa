package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.View;
import android.widget.TextView;

/** A tap on a history entry of SearchFoodActivity searches for it again. */
class ReplyClickListener implements View.OnClickListener {
    private final SearchFoodActivity activity;

    ReplyClickListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSearchText.setText(((TextView) v).getText());
        activity.doSearch();
    }
}
