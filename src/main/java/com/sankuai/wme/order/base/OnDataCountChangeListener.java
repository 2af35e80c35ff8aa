package com.sankuai.wme.order.base;

/**
 * Told by OrderAdapter each time its list is replaced, with the number of orders it now holds.
 */
public interface OnDataCountChangeListener {
    void onCountChanged(int count);
}
