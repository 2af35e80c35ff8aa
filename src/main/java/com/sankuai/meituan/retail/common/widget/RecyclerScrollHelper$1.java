/*
 * Scroll listener that finishes a scroll the helper could not complete in one step. When a watched
 * RecyclerView comes to rest, it looks up that view's ScrollState in the helper's shared states
 * map, using the view's toString() as the key. If a target position is pending, it clears the flag
 * and runs the positioning steps again. Each pass either aligns the target with the top or starts
 * another smooth scroll and leaves the target pending, so a far target is reached over repeated
 * idle callbacks.
 */
package com.sankuai.meituan.retail.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecyclerScrollHelper$1 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning helper, whose states and initialized maps this listener reads and writes.
     */
    public final RecyclerScrollHelper this$0;

    public RecyclerScrollHelper$1(RecyclerScrollHelper recyclerScrollHelper) {
        this.this$0 = recyclerScrollHelper;
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        RecyclerScrollHelper.ScrollState scrollState = (RecyclerScrollHelper.ScrollState) RecyclerScrollHelper.getStates(this.this$0).get(recyclerView.toString());
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. Acting only then means the earlier
        // smoothScrollToPosition has stopped and the attached children reflect the new offset.
        if (scrollState != null && scrollState.pending && i == 0) {
            // The flag is cleared and stored before the re-run, so the state stays pending only if
            // the re-run sets it again.
            scrollState.pending = false;
            RecyclerScrollHelper.getStates(this.this$0).put(recyclerView.toString(), scrollState);
            RecyclerScrollHelper helper = this.this$0;
            int position = scrollState.position;
            // resumes the pending scroll with the same steps as the helper's own scroll method
            if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(position)}, helper, RecyclerScrollHelper.changeQuickRedirect, false, "cb8fb7c12348046f28f192c36b865418", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(position)}, helper, RecyclerScrollHelper.changeQuickRedirect, false, "cb8fb7c12348046f28f192c36b865418");
            } else if (recyclerView != null) {
                // If the initialized flag is missing for this key, the state is reset and one more
                // listener is added before scrolling.
                if (helper.initialized.get(recyclerView.toString()) == null || !helper.initialized.get(recyclerView.toString()).booleanValue()) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView}, helper, RecyclerScrollHelper.changeQuickRedirect, false, "0d551a4d2ac2003efae089ddbfcf7ba4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView}, helper, RecyclerScrollHelper.changeQuickRedirect, false, "0d551a4d2ac2003efae089ddbfcf7ba4");
                    } else {
                        helper.states.put(recyclerView.toString(), helper.new ScrollState());
                        helper.initialized.put(recyclerView.toString(), true);
                        recyclerView.addOnScrollListener(new RecyclerScrollHelper$1(helper));
                    }
                }
                // Layout positions of the first and last attached children bound the range
                // currently on screen.
                int childLayoutPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                int childLayoutPosition2 = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                // A target above the first child gets one smooth scroll toward it, and no pending
                // state is set.
                if (position < childLayoutPosition) {
                    recyclerView.smoothScrollToPosition(position);
                } else if (position <= childLayoutPosition2) {
                    // Index of the target among the attached children; for example, first visible
                    // 10 and target 13 give child 3.
                    int i2 = position - childLayoutPosition;
                    if (i2 >= 0 && i2 < recyclerView.getChildCount()) {
                        int i3 = 0;
                        Rect rect = new Rect();
                        if (recyclerView.getItemDecorationCount() > 0) {
                            // Sums the top offset each decoration reserves for the target child;
                            // for example, tops of 8 and 4 give 12, which keeps that space visible
                            // above it.
                            for (int i4 = 0; i4 < recyclerView.getItemDecorationCount(); i4++) {
                                RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(i4);
                                if (itemDecorationAt != null) {
                                    itemDecorationAt.getItemOffsets(rect, recyclerView.getChildAt(i2), recyclerView, new RecyclerView.State());
                                    i3 += rect.top;
                                }
                            }
                        }
                        // Scrolls by the child's current top minus the summed offsets, which
                        // brings it to the top edge.
                        recyclerView.smoothScrollBy(0, recyclerView.getChildAt(i2).getTop() - i3);
                    }
                } else {
                    // The target is still below the last child, so the code scrolls toward it and
                    // marks it pending again for the next idle callback.
                    recyclerView.smoothScrollToPosition(position);
                    RecyclerScrollHelper.ScrollState nextState = helper.states.get(recyclerView.toString());
                    if (nextState == null) {
                        nextState = helper.new ScrollState();
                    }
                    nextState.position = position;
                    nextState.pending = true;
                    helper.states.put(recyclerView.toString(), nextState);
                }
            }
        }
    }
}
