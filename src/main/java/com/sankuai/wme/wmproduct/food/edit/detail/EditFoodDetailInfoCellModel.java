package com.sankuai.wme.wmproduct.food.edit.detail;

import java.util.Map;

/**
 * Cell model of the detail cell. The cell's data lives in the screen's EditFoodModel, so there is
 * nothing to load or clear here.
 */
class EditFoodDetailInfoCellModel implements EditFoodDetailInfoContract.EditFoodDetailInfoModel {

    @Override
    public <T extends Callback2> void loadData(Map<String, Object> param, T callback2) {
    }

    @Override
    public void clear(String cls) {
    }
}
