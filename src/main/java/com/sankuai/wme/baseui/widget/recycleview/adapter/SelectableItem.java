package com.sankuai.wme.baseui.widget.recycleview.adapter;

/**
 * An entry of a list the user picks from; getContent is the text the row shows.
 */
public interface SelectableItem {
    String getContent();
}
