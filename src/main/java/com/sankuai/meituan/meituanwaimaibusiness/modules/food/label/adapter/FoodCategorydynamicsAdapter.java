package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.content.Context;

/**
 * One column of the category picker of the older label screens; the column itself is the newer
 * com.sankuai.wme.label.adapter.FoodCategorydynamicsAdapter.
 */
public class FoodCategorydynamicsAdapter extends com.sankuai.wme.label.adapter.FoodCategorydynamicsAdapter {

    public FoodCategorydynamicsAdapter(Context context, int level) {
        super(context, level);
    }
}
