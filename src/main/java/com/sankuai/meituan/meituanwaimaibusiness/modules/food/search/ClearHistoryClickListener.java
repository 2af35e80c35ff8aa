package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.View;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ApiCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SearchFoodApi;

/** "Clear history" of SearchFoodActivity: empties the server's search history, then hides it. */
class ClearHistoryClickListener implements View.OnClickListener {
    private final SearchFoodActivity activity;

    ClearHistoryClickListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchFoodApi.clearSearchHistory(activity, new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                activity.mHistoryList = null;
                activity.initHistoryView(null);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
