/*
 * Drives RecyclerView drag-to-reorder and swipe-to-dismiss for an ItemTouchHelper, turning its
 * callbacks into calls on an optional ItemTouchEventListener. Long-press drag and swipe stay off
 * until the public flags are set. getMovementFlags picks the allowed directions from the layout
 * manager, and onMove and onSwiped pass adapter positions to the listener. onSelectedChanged and
 * clearView bracket a gesture: they tell view holders that implement ItemDragListener when it
 * starts and ends, and clearView restores item opacity at the end.
 */
package com.sankuai.wme.baseui.widget.recyclerview.itemtouch;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.meituan.android.paladin.Paladin;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    static {
        Paladin.record(9112025237677950705L);
    }

    /**
     * 是否开启长按拖拽，默认关闭
     */
    public boolean longPressDragEnabled = false;

    /**
     * 是否开启侧滑删除，默认关闭
     */
    public boolean itemViewSwipeEnabled = false;

    /**
     * May be null; every callback checks it first, and in that case onMove reports no move.
     */
    public ItemTouchEventListener listener;

    /**
     * Opacity set in clearView, so each item ends every gesture fully opaque.
     */
    public static final float DEFAULT_ALPHA = 1f;
    public static final String TAG = "ItemTouch";

    public ItemTouchCallback(@Nullable ItemTouchEventListener listener) {
        this.listener = listener;
    }

    /**
     * Set the item touch listener
     *
     * @param listener ItemTouchEventListener
     */
    private void setListener(ItemTouchEventListener listener) {
        this.listener = listener;
    }

    /**
     * Set long press dragging ability
     *
     * @param enabled dragging support
     */
    private void setLongPressDragEnabled(boolean enabled) {
        // isLongPressDragEnabled returns this field, so a change applies on the helper's next
        // check.
        longPressDragEnabled = enabled;
    }

    /**
     * Set slide dismiss ability
     *
     * @param enabled slide dismiss support
     */
    private void setItemViewSwipeEnabled(boolean enabled) {
        itemViewSwipeEnabled = enabled;
    }

    /**
     * 长按拖动的功能，有需要可以配置
     * <p>
     * a、如果返回true，表示开启ItemTouchHelper的长按拖动的功能。
     * <p>
     * b、如果返回false，就不开启ItemTouchHelper的长按拖动的功能。controller需要关联着的recyclerview这个viewholder执行拖动的startDrag方法，手动来执行拖动的功能。
     *
     * @return 是否开启长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    /**
     * 通过判断把这个功能打开。如果为false，显然controller里面的startSwap方法就不能执行滑动删除这个功能了。如果为true则长按也会产生效果
     *
     * @return 是否可以滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemViewSwipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checked before the linear case because GridLayoutManager is a subclass of
        // LinearLayoutManager and would otherwise take that branch. A grid allows drag in all four
        // directions and no swipe.
        if (layoutManager instanceof GridLayoutManager) {
            //设定拖拽的方向，是上下左右的拖动
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            //设置方向为0
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (layoutManager instanceof LinearLayoutManager) {
            final int dragFlags;
            final int swipeFlags;
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            //处理水平方向或者竖直方向
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                // An unrecognised orientation allows no movement at all.
                dragFlags = 0;
                swipeFlags = 0;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        // Any other layout manager, or none, returns 0, so the helper neither drags nor swipes
        // items there.
        return 0;
    }

    /**
     * 当拖动某个Item的时候会调用这个方法。
     *
     * @param recyclerView 当前RecycleView
     * @param source       开始拖动的ViewHolder
     * @param target       拖动到目标位置的ViewHolder
     * @return true 如果Item已经移动
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // A false result, including when there is no listener, means the helper does not treat the
        // items as moved.
        return listener != null && listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    /**
     * 当某条item执行滑动时回调这个方法
     * @param viewHolder 当前需要滑动删除的ViewHolder
     * @param direction 滑动方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            // Passes the adapter position at swipe time; removing the row from the adapter is left
            // to the listener.
            listener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }

    /**
     * 当被拖动item的状态改变时回调这个方法
     * @param viewHolder 当前需要变化的ViewHolder
     * @param actionState 当前actionState
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Fires onDragStart for any non-idle state, so the start of a swipe reaches it too, not
        // only a drag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemDragListener) {
            ((ItemDragListener) viewHolder).onDragStart();
        }

        // ItemSelectionListener listeners also receive the idle state, so they learn both when a
        // gesture begins and when it ends.
        if (listener != null && listener instanceof ItemSelectionListener) {
            ((ItemSelectionListener) listener).onItemSelected(actionState);
        }

        // The base call runs last, after both notifications.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Base cleanup runs before the opacity reset and the end notifications.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(DEFAULT_ALPHA);
        if (viewHolder instanceof ItemDragListener) {
            ((ItemDragListener) viewHolder).onDragEnd();
        }

        // Called after onDragEnd, for both finished drags and finished swipes.
        if (listener != null) {
            listener.onItemCleared(recyclerView, viewHolder);
        }
    }

    /**
     * The callback calls onItemMove, onItemSwiped and onItemCleared. Listeners override either
     * those or the other names some of them use (onMove; onItemDismiss or onSwiped; clearView),
     * which the defaults pass the calls on to.
     */
    public interface ItemTouchEventListener {

        /**
         * Forwards to onMove, whose default returns false.
         */
        default boolean onItemMove(int fromPosition, int toPosition) {
            return onMove(fromPosition, toPosition);
        }

        /**
         * Chains to onItemDismiss and then to onSwiped, so an implementer may override any one of
         * the three names.
         */
        default void onItemSwiped(int position) {
            onItemDismiss(position);
        }

        // 拖拽或滑动结束后的回调
        default void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            clearView(recyclerView, viewHolder);
        }

        /**
         * Because the default is false, a listener that does not override a move method never
         * reports a move.
         */
        default boolean onMove(int fromPosition, int toPosition) {
            return false;
        }

        default void onItemDismiss(int position) {
            onSwiped(position);
        }

        default void onSwiped(int position) {
        }

        default void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }

    }

    /**
     * ItemTouchEventListener under the names its callers use.
     */
    public interface ItemTouchCallbackListener extends ItemTouchEventListener {

        /** Hook some implementers declare (the retail product sort screen's is empty); not called by the callback. */
        default void onSelectedChanged(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }
    }

    /**
     * Adds nothing to ItemTouchEventListener; it only gives the same contract another name.
     */
    public interface OnItemTouchCallbackListener extends ItemTouchEventListener {
    }

    public interface ItemTouchListener extends ItemTouchEventListener {
    }

    public interface OnItemTouchListener extends ItemTouchEventListener {
    }

    public interface ItemSelectionListener extends ItemTouchEventListener {

        /**
         * Receives every ItemTouchHelper action state from onSelectedChanged, idle included.
         */
        void onItemSelected(int actionState);

    }
}
