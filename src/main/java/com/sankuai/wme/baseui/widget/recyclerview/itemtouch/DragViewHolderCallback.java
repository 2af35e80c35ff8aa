package com.sankuai.wme.baseui.widget.recyclerview.itemtouch;

/**
 * ItemDragListener under the name its callers use: a view holder told when its drag starts and
 * ends.
 */
public interface DragViewHolderCallback extends ItemDragListener {
}
