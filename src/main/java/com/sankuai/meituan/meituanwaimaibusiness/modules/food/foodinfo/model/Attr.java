package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import java.util.List;

/**
 * One attribute of a food item (a name and its value texts) as edited in EditFoodInfoActivity.
 * valueList stays null until the editor sets one.
 */
public class Attr {
    private String name;
    private List<String> valueList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }
}
