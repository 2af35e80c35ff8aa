package com.sankuai.wme.baseui.widget.recycleview.adapter;

/**
 * An entry of a SingleChoiceRecyclerAdapter; getContent is the text its row shows.
 */
public interface SingleChoiceItem extends SelectableItem {
}
