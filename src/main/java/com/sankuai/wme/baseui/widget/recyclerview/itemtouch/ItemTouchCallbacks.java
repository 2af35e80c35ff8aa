package com.sankuai.wme.baseui.widget.recyclerview.itemtouch;

import android.support.v7.widget.RecyclerView;

/**
 * Holds the listener type that some screens hand to the drag helpers.
 */
public final class ItemTouchCallbacks {

    private ItemTouchCallbacks() {
    }

    /**
     * ItemTouchCallback.ItemTouchEventListener for callers that name the drag end onClearView or
     * onDragEnd.
     */
    public interface ItemTouchCallback extends com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback.ItemTouchEventListener {

        @Override
        default void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            onClearView(recyclerView, viewHolder);
        }

        default void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            onDragEnd(recyclerView, viewHolder);
        }

        default void onDragEnd(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }
    }
}
