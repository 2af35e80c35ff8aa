/*
 * Item touch helper for a RecyclerView that records where a drag began and ended, and reports the
 * drag's start and finish to a DragListener. The constructor gives the superclass an
 * ItemTouchCallback whose onSelectedChanged and onMoved hooks write the static dragFromPosition
 * and dragToPosition. A value of -1 in dragFromPosition means no drag is in progress. Because both
 * fields are static, all instances share one drag record.
 */
package com.sankuai.meituan.retail.util.listener;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.YolandaItemTouchHelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;

public final class DragTouchHelper extends YolandaItemTouchHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter position where the current drag started, or -1 between drags; it is reset together
     * with dragToPosition once a drag finishes.
     */
    public static int dragFromPosition;
    /**
     * Latest target position of the current drag; 0 between drags.
     */
    public static int dragToPosition;
    public ItemTouchCallback callback;

    static {
        Paladin.record(-1631526747610109826L);
        dragFromPosition = -1;
        dragToPosition = 0;
    }

    public static int getDragFromPosition() {
        return dragFromPosition;
    }

    /**
     * Returns the value it stores, as setDragToPosition does.
     */
    public static int setDragFromPosition(int i) {
        dragFromPosition = i;
        return i;
    }

    public static int getDragToPosition() {
        return dragToPosition;
    }

    public static int setDragToPosition(int i) {
        dragToPosition = i;
        return i;
    }

    public DragTouchHelper(ItemTouchCallback.ItemTouchEventListener itemTouchEventListener, final DragListener dragListener) {
        super(new ItemTouchCallback(itemTouchEventListener) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder2, int i2, int i3, int i4) {
                Object[] objArr = {recyclerView, viewHolder, new Integer(i), viewHolder2, new Integer(i2), new Integer(i3), new Integer(i4)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // If a patch is registered for onMoved, it runs in place of the body below.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d48dfda921b7eed946e19c9937c21950", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d48dfda921b7eed946e19c9937c21950");
                    return;
                }
                super.onMoved(recyclerView, viewHolder, i, viewHolder2, i2, i3, i4);
                // Only the first move fixes the start position, while every move updates the
                // target: moves 3→4 then 4→5 leave from at 3 and to at 5.
                if (DragTouchHelper.getDragFromPosition() == -1) {
                    DragTouchHelper.setDragFromPosition(i);
                }
                DragTouchHelper.setDragToPosition(i2);
            }

            @Override
            public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
                // Selecting an item when no drag is recorded seeds both positions with its adapter
                // position, so a drag released without moving reports from equal to to.
                if (DragTouchHelper.getDragFromPosition() == -1) {
                    DragTouchHelper.setDragFromPosition(viewHolder.getAdapterPosition());
                    DragTouchHelper.setDragToPosition(DragTouchHelper.getDragFromPosition());
                }
                // State 0 closes the drag: the listener gets from and to, then the fields go back
                // to -1 and 0 for the next drag. State 2 reports a drag start.
                if (i == 0) {
                    dragListener.onDragFinished(viewHolder, DragTouchHelper.getDragFromPosition(), DragTouchHelper.getDragToPosition());
                    DragTouchHelper.setDragFromPosition(-1);
                    DragTouchHelper.setDragToPosition(0);
                } else if (2 == i) {
                    dragListener.onDragStarted(viewHolder);
                }
                super.onSelectedChanged(viewHolder, i);
            }
        });
        Object[] objArr = {itemTouchEventListener, dragListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When patched, callback is never assigned and stays null; setDragging and setSwiping
        // check for that.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4944ed0a9536dd2d3a9396a168820d5e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4944ed0a9536dd2d3a9396a168820d5e");
        } else {
            // Keeps the typed callback so its long-press drag and swipe flags can be toggled
            // later.
            this.callback = (ItemTouchCallback) getCallback();
        }
    }

    private void setDragging(boolean z) {
        if (this.callback != null) {
            this.callback.longPressDragEnabled = z;
        }
    }

    private void setSwiping(boolean z) {
        if (this.callback != null) {
            this.callback.itemViewSwipeEnabled = z;
        }
    }

    public interface DragListener {
        void onDragFinished(RecyclerView.ViewHolder viewHolder, int i, int i2);

        void onDragStarted(RecyclerView.ViewHolder viewHolder);
    }
}
