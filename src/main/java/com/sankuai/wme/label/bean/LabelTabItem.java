package com.sankuai.wme.label.bean;

/**
 * One tab of the label tab bar: the label name, its position, and its FoodLabelTabStatus state
 * (0 uncomplete, 1 complete, 2 selected).
 */
public class LabelTabItem {
    private String name;
    private int index;
    @FoodLabelTabStatus
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @FoodLabelTabStatus
    public int getState() {
        return state;
    }

    public void setState(@FoodLabelTabStatus int state) {
        this.state = state;
    }
}
