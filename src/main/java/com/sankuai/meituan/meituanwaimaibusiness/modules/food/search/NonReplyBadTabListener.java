package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sankuai.wme.common.PoiLabelHelper;

/**
 * Typing in SearchFoodActivity's search field: the clear icon shows only while there is text, and
 * the button reads "search" again for the new keyword.
 */
class NonReplyBadTabListener implements TextWatcher {
    private final SearchFoodActivity activity;

    NonReplyBadTabListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.mClearImg.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        activity.mTvSearch.setText(PoiLabelHelper.formatLabel("搜索%1$s", 0));
    }
}
