package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.view.View;
import android.widget.AdapterView;

/** A tap on a found food of SearchFoodActivity opens it for editing (the count header is skipped). */
class ItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchFoodActivity activity;

    ItemClickListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - activity.mList.getHeaderViewsCount();
        if (index >= 0 && index < activity.mAdapter.getCount()) {
            activity.loadFoodEdit(activity.mAdapter.getItem(index).id);
        }
    }
}
