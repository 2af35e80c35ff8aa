/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper, allowing only vertical moves
 * and no swiping. Each step of a drag is reported to the DragListener as a pair of adapter
 * positions. When the drag ends, the listener is told once through onDragFinished. View holders
 * that implement DragViewHolder get a callback when they are picked up and when they are released,
 * so they can change and then restore their own look.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public final class ItemDragCallback extends ItemTouchHelper.Callback {
    public interface DragListener {
        void onDragFinished();

        void onItemMoved(int fromPosition, int toPosition);
    }

    /**
     * May be null, in which case moves still succeed but nothing is told about them.
     */
    public DragListener listener;

    public ItemDragCallback(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press start turned off, a drag begins only when code calls the helper's
        // startDrag for a holder.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags allow up and down only, and the swipe flags are zero, so onSwiped is never
        // reached.
        return makeMovementFlags(ItemTouchHelper.UP |
                ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true below tells ItemTouchHelper the move took place, even when no listener is
        // set to update the data.
        if (listener != null) {
            listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // When selection ends, the holder passed here is null, so the instanceof check also keeps
        // the cast safe.
        if (viewHolder instanceof DragViewHolder) {
            ((DragViewHolder) viewHolder).onItemSelected();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DragViewHolder) {
            ((DragViewHolder) viewHolder).onItemCleared();
        }
        // This fires after the holder has been reset, once for each released item.
        if (listener != null) {
            listener.onDragFinished();
        }
    }

    public interface DragViewHolder {
        void onItemSelected();

        void onItemCleared();
    }

}
