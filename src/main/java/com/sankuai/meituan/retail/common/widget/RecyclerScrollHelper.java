/*
 * Scrolls a RecyclerView so that a given position ends at the top. It uses two maps keyed by the
 * view's toString(): states holds each view's pending target, and initialized records which views
 * already carry the idle listener. scrollToPosition registers a view on first use, then picks one
 * of three cases from where the target lies relative to the attached children. A target below the
 * visible range is stored as pending and is finished by RecyclerScrollHelper$1 when scrolling
 * stops. The single instance comes from SingletonHolder.
 */
package com.sankuai.meituan.retail.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class RecyclerScrollHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2249094330866986670L);
    }

    /**
     * Static accessor through which the listener reaches a given helper's states map.
     */
    public static Map getStates(RecyclerScrollHelper recyclerScrollHelper) {
        return recyclerScrollHelper.states;
    }

    /**
     * Per-view target. position is where to scroll to, and pending stays true while a scroll
     * toward it is still under way.
     */
    public final class ScrollState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean pending;
        public int position;
    }

    /**
     * INSTANCE is created when SingletonHolder is first initialized, and JVM class initialization
     * guarantees a single instance even on concurrent first access.
     */
    public static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final RecyclerScrollHelper INSTANCE = new RecyclerScrollHelper();

        public static RecyclerScrollHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Shared with RecyclerScrollHelper$1 through getStates and direct field access; the keys are
     * RecyclerView.toString() values.
     */
    public Map<String, ScrollState> states = new HashMap();
    public Map<String, Boolean> initialized = new HashMap();

    /**
     * Private, so instances come only from SingletonHolder.
     */
    private RecyclerScrollHelper() {
    }

    private static RecyclerScrollHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5ecf6d1c1c687a73f70b793a9c3e3712", 4611686018427387904L)) {
            return (RecyclerScrollHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5ecf6d1c1c687a73f70b793a9c3e3712");
        }
        return SingletonHolder.getInstance();
    }

    /**
     * Resets the view's state, marks it initialized and attaches one RecyclerScrollHelper$1. The
     * initialized check in scrollToPosition limits this to once per key.
     */
    private void registerView(RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, this, changeQuickRedirect, false, "0d551a4d2ac2003efae089ddbfcf7ba4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView}, this, changeQuickRedirect, false, "0d551a4d2ac2003efae089ddbfcf7ba4");
            return;
        }
        this.states.put(recyclerView.toString(), new ScrollState());
        this.initialized.put(recyclerView.toString(), true);
        recyclerView.addOnScrollListener(new RecyclerScrollHelper$1(this));
    }

    private void scrollToPosition(RecyclerView recyclerView, int i) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "cb8fb7c12348046f28f192c36b865418", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "cb8fb7c12348046f28f192c36b865418");
            return;
        }
        // A null view is ignored.
        if (recyclerView == null) {
            return;
        }
        if (this.initialized.get(recyclerView.toString()) == null || !this.initialized.get(recyclerView.toString()).booleanValue()) {
            registerView(recyclerView);
        }
        // Layout positions of the first and last attached children bound the range on screen.
        int childLayoutPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int childLayoutPosition2 = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // A target above the range gets one smooth scroll toward it, and nothing is left pending.
        if (i < childLayoutPosition) {
            recyclerView.smoothScrollToPosition(i);
        } else if (i <= childLayoutPosition2) {
            // Offset from the first attached child; for example, first 20 and target 22 give child
            // index 2. The bounds check keeps the index inside the attached children.
            int i2 = i - childLayoutPosition;
            if (i2 >= 0 && i2 < recyclerView.getChildCount()) {
                int i3 = 0;
                Rect rect = new Rect();
                // Adds up the top insets that all decorations give the target child, so the final
                // scroll keeps that space above it.
                if (recyclerView.getItemDecorationCount() > 0) {
                    for (int i4 = 0; i4 < recyclerView.getItemDecorationCount(); i4++) {
                        RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(i4);
                        if (itemDecorationAt != null) {
                            itemDecorationAt.getItemOffsets(rect, recyclerView.getChildAt(i2), recyclerView, new RecyclerView.State());
                            i3 += rect.top;
                        }
                    }
                }
                // The scroll distance is the child's top minus the decoration total; for example,
                // top 300 and insets 12 scroll by 288.
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(i2).getTop() - i3);
            }
        } else {
            // target lies below the visible items: remember it and finish once scrolling stops
            recyclerView.smoothScrollToPosition(i);
            // Reuses the view's state if one exists, otherwise creates one. The listener clears
            // pending and re-runs these steps on the next idle state.
            ScrollState scrollState = this.states.get(recyclerView.toString());
            if (scrollState == null) {
                scrollState = new ScrollState();
            }
            scrollState.position = i;
            scrollState.pending = true;
            this.states.put(recyclerView.toString(), scrollState);
        }
    }
}
