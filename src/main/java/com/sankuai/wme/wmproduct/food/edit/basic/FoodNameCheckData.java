package com.sankuai.wme.wmproduct.food.edit.basic;

/**
 * Reply of the food name check: a tip to show under the name input, empty when the name passes.
 */
public class FoodNameCheckData {
    public String tip;
}
