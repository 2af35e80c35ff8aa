package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.MotionEvent;
import android.view.View;

/** Touching the history panel of SearchFoodActivity hides the keyboard; the touch is handled as usual. */
class HistoryTouchListener implements View.OnTouchListener {
    private final SearchFoodActivity activity;

    HistoryTouchListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideIME(activity.mSearchText);
        return false;
    }
}
