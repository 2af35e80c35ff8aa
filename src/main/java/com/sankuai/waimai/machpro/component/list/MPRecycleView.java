/*
 * RecyclerView that coordinates vertical drags with its nearest MPScrollView ancestor. On the
 * first touch it walks up the parent chain and caches the result in parentScrollState. With an
 * ancestor present, it blocks the ancestor's scrolling at touch down. It releases the ancestor
 * during a move once item 0 is fully visible and the finger moves down. While nested scrolling is
 * disabled, the ancestor is blocked on every event. Every event still passes to RecyclerView's own
 * dispatch.
 */
package com.sankuai.waimai.machpro.component.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.machpro.component.scroll.MPScrollView;
import com.sankuai.waimai.machpro.view.MPComponentView;

public class MPRecycleView extends RecyclerView implements MPComponentView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Y of the previous down or move event, truncated to int; comparing it with the current Y
     * shows whether the finger moved down.
     */
    public int lastTouchY;
    public MPScrollView parentScrollView;
    // 0: not looked up yet, 1: an MPScrollView ancestor exists, 2: none
    public int parentScrollState;
    /**
     * Set at touch down when item 0 was already fully visible; it picks which release branch a
     * downward move takes.
     */
    public boolean wasAtTop;
    /**
     * Mirrors the flag last passed to setNestedScrollingEnabled, and starts true.
     */
    public boolean nestedScrollEnabled = true;

    public MPRecycleView(@NonNull Context context) {
        super(context);
        this.parentScrollState = 0;
    }

    static {
        Paladin.record(792838232869164455L);
    }

    @Override // android.support.v7.widget.RecyclerView
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        this.nestedScrollEnabled = enabled;
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.parentScrollState == 0) {
            // The lookup runs only on the first event; both outcomes are cached, so the parent
            // chain is never walked again.
            this.parentScrollState = findScrollParent() ? 1 : 2;
        }
        if (this.parentScrollState == 1 && this.parentScrollView != null) {
            if (!this.nestedScrollEnabled) {
                this.parentScrollView.setDisallowScroll(true);
            } else {
                switch (motionEvent.getActionMasked()) {
                    // ACTION_DOWN.
                    case 0:
                        this.wasAtTop = false;
                        this.parentScrollView.setDisallowScroll(true);
                        this.lastTouchY = (int) motionEvent.getY();
                        // The layout manager must be a LinearLayoutManager, or this cast throws.
                        if (((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                            this.wasAtTop = true;
                            break;
                        }
                        break;
                    // ACTION_MOVE: with lastTouchY 100, Y 120 and wasAtTop true, the ancestor is
                    // released directly. If item 0 only became fully visible during this gesture,
                    // the ancestor is released and marked scrollHandedOver, and this event is
                    // turned into ACTION_CANCEL so the list ends its gesture.
                    case 2:
                        if (motionEvent.getY() <= ((float) this.lastTouchY) || !this.wasAtTop) {
                            if (((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0 && motionEvent.getY() > ((float) this.lastTouchY) && !this.wasAtTop) {
                                this.parentScrollView.setDisallowScroll(false);
                                this.parentScrollView.scrollHandedOver = true;
                                motionEvent.setAction(3);
                            }
                        } else {
                            this.parentScrollView.setDisallowScroll(false);
                        }
                        // Updated on every move, so direction is judged against the previous
                        // event, not against the touch-down point.
                        this.lastTouchY = (int) motionEvent.getY();
                        break;
                    default:
                        break;
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Stops at the closest MPScrollView and stores it in parentScrollView; returns false if the
     * chain ends without one.
     */
    private boolean findScrollParent() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof MPScrollView) {
                this.parentScrollView = (MPScrollView) parent;
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
