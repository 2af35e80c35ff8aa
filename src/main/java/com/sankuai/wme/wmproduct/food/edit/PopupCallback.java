package com.sankuai.wme.wmproduct.food.edit;

/**
 * Marks the parts of the food edit screen that take part in its name popups (the popups and the
 * cell that shows them).
 */
public interface PopupCallback {
}
