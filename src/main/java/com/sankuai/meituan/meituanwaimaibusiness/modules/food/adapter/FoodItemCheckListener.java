package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;

/** Told when a dish row of FoodListAdapter is checked or unchecked in edit mode. */
public interface FoodItemCheckListener {
    void onCheckedChanged(FoodInfo item, boolean checked);
}
