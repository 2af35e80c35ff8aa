package com.sankuai.meituan.meituanwaimaibusiness.db.green;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Attr;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.FoodLabel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Spec;

import java.util.List;

/**
 * A food item of the old food-info screens (EditFoodInfoActivity, FoodListActivity). Prices are
 * kept as text; box_num and min_order_count are counts; sellStatus is the sale status code.
 * wmFoodLabelDicViewList is the raw label text, labelList the parsed labels.
 */
public class FoodInfo {
    private Long id;
    private String name;
    private String description;
    private String unit;
    private String picture;
    private long box_num;
    private String box_price;
    private long min_order_count;
    private long sellStatus;
    private String wmFoodLabelDicViewList;
    private List<Spec> specList;
    private List<Attr> attrList;
    private List<FoodLabel> labelList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getBox_num() {
        return box_num;
    }

    public void setBox_num(long box_num) {
        this.box_num = box_num;
    }

    public String getBox_price() {
        return box_price;
    }

    public void setBox_price(String box_price) {
        this.box_price = box_price;
    }

    public long getMin_order_count() {
        return min_order_count;
    }

    public void setMin_order_count(long min_order_count) {
        this.min_order_count = min_order_count;
    }

    public long getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(long sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getWmFoodLabelDicViewList() {
        return wmFoodLabelDicViewList;
    }

    public void setWmFoodLabelDicViewList(String wmFoodLabelDicViewList) {
        this.wmFoodLabelDicViewList = wmFoodLabelDicViewList;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    public void setSpecList(List<Spec> specList) {
        this.specList = specList;
    }

    public List<Attr> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<Attr> attrList) {
        this.attrList = attrList;
    }

    public List<FoodLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<FoodLabel> labelList) {
        this.labelList = labelList;
    }
}
