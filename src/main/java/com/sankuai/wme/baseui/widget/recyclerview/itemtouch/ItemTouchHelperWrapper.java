package com.sankuai.wme.baseui.widget.recyclerview.itemtouch;

/**
 * DragItemTouchHelper under the name its callers use: an ItemTouchHelper whose moves, swipes and
 * drag ends go to the given listener.
 */
public class ItemTouchHelperWrapper extends DragItemTouchHelper {

    public ItemTouchHelperWrapper(ItemTouchCallback.ItemTouchEventListener listener) {
        super(listener);
    }
}
