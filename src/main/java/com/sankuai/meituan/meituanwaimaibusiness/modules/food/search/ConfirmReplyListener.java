package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ApiCallback;

import java.util.List;

/** The search history of SearchFoodActivity arrived: it is kept and shown. */
class ConfirmReplyListener implements ApiCallback {
    private final SearchFoodActivity activity;

    ConfirmReplyListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.mHistoryList = (List<String>) response;
        activity.initHistoryView(activity.mHistoryList);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
