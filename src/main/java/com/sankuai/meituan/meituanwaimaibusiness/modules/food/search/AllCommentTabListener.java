package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search action in SearchFoodActivity's search field runs the search. */
class AllCommentTabListener implements TextView.OnEditorActionListener {
    private final SearchFoodActivity activity;

    AllCommentTabListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.doSearch();
            return true;
        }
        return false;
    }
}
