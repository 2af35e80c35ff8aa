package com.sankuai.wme.wmproduct.food.edit;

/**
 * Marks a popup window of the food edit screen that shows anchored under an input.
 */
public interface PopupHost {
}
