package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.View;

import com.sankuai.wme.common.PoiLabelHelper;

import java.util.List;

/**
 * The search button of SearchFoodActivity's action bar. After a search it reads "取消" and clears
 * the keyword and results, showing the history again; otherwise it searches.
 */
class OrderDetailClickListener implements View.OnClickListener {
    private final SearchFoodActivity activity;

    OrderDetailClickListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("取消".equals(activity.mTvSearch.getText().toString())) {
            activity.mSearchText.setText("");
            activity.mAdapter.setKeyword(null);
            activity.mAdapter.setData((List) null);
            activity.mLlHeaderCount.setVisibility(View.GONE);
            activity.mTvSearch.setText(PoiLabelHelper.formatLabel("搜索%1$s", 0));
            activity.initHistoryView(activity.mHistoryList);
        } else {
            activity.doSearch();
        }
    }
}
