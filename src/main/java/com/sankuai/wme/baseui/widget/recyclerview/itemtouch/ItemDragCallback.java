package com.sankuai.wme.baseui.widget.recyclerview.itemtouch;

/**
 * DragItemTouchHelper under the name its callers use: an ItemTouchHelper whose moves, swipes and
 * drag ends go to the given listener.
 */
public class ItemDragCallback extends DragItemTouchHelper {

    public ItemDragCallback(ItemTouchCallback.ItemTouchEventListener listener) {
        super(listener);
    }
}
