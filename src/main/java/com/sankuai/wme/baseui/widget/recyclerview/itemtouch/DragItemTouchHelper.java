package com.sankuai.wme.baseui.widget.recyclerview.itemtouch;

import android.support.v7.widget.helper.YolandaItemTouchHelper;

import com.meituan.android.paladin.Paladin;

public class DragItemTouchHelper extends YolandaItemTouchHelper {

    static {
        Paladin.record(4975358465107097005L);
    }

    /**
     * Field initialisers run after the super constructor, so the callback handed to it is already
     * in place when this cast runs.
     */
    public ItemTouchCallback callback = (ItemTouchCallback) getCallback();

    /**
     * Constructs a new drag item touch helper with a ItemTouch callback
     *
     * @param listener ItemTouch event listener
     */
    public DragItemTouchHelper(ItemTouchCallback.ItemTouchEventListener listener) {
        // A fresh ItemTouchCallback is made for each helper, so its flags start off until set
        // through the callback field.
        super(new ItemTouchCallback(listener));
    }

    /**
     * Set long press drag ability
     *
     * @param enabled drag ability
     */
    private void setLongPressDragEnabled(boolean enabled) {
        callback.longPressDragEnabled = enabled;
    }

    /**
     * Set slide dismiss ability
     *
     * @param enabled slide dismiss ability
     */
    private void setItemViewSwipeEnabled(boolean enabled) {
        callback.itemViewSwipeEnabled = enabled;
    }
}
