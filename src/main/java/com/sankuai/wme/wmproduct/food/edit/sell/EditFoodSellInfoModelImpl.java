package com.sankuai.wme.wmproduct.food.edit.sell;

import java.util.Map;

/**
 * Cell model of this edit cell. The cell's data lives in the screen's EditFoodModel, so there is
 * nothing to load or clear here.
 */
class EditFoodSellInfoModelImpl implements EditFoodSellInfoContract.EditFoodSellInfoModel {

    @Override
    public <T extends Callback2> void loadData(Map<String, Object> param, T callback2) {
    }

    @Override
    public void clear(String cls) {
    }
}
