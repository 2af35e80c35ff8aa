package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.View;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ApiCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.wme.common.PoiLabelHelper;

import java.util.List;

/**
 * Results of one search of SearchFoodActivity: the found foods fill the list, with their count in
 * the header; nothing found or a failure shows the empty text.
 */
class SearchResultCallback implements ApiCallback {
    private final SearchFoodActivity activity;
    private final String keyword;

    SearchResultCallback(SearchFoodActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Object response) {
        List<WmProductSpuVo> foods = (List<WmProductSpuVo>) response;
        activity.mAdapter.setKeyword(keyword);
        activity.mAdapter.setData(foods);
        activity.mTvEmpty.setText(PoiLabelHelper.formatLabel("暂无相关%1$s", 0));
        if (foods != null && foods.size() > 0) {
            activity.mTvSearchCount.setText("共" + foods.size() + "个结果");
            activity.mLlHeaderCount.setVisibility(View.VISIBLE);
        } else {
            activity.mLlHeaderCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mLlHeaderCount.setVisibility(View.GONE);
        activity.mTvEmpty.setText("加载失败");
    }
}
