package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.MotionEvent;
import android.view.View;

/** Touching the result list of SearchFoodActivity hides the keyboard; the touch is handled as usual. */
class ListTouchListener implements View.OnTouchListener {
    private final SearchFoodActivity activity;

    ListTouchListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideIME(activity.mSearchText);
        return false;
    }
}
