/*
 * Callback contract reporting a selected position as an int index.
 */
package com.sankuai.wme.order.widget;

public interface IndexListener {
    void onSelect(int index);
}
