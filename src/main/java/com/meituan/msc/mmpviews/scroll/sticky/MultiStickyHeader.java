package com.meituan.msc.mmpviews.scroll.sticky;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;

/**
 * One sticky header of a custom scroll list: its node id, adapter position, layout rect and the
 * sticky state the handlers keep for it. StickyHeaderGroup extends it to group headers.
 */
public class MultiStickyHeader {

    /** Sticky-on-top state last reported to the page. */
    public enum StickyState {
        NONE,
        STICKY_ON_TOP,
        NOT_STICKY_ON_TOP
    }

    public StickyHeaderGroup group;
    @Expose
    public int id;
    @Expose
    public int offsetTop;
    /** Whether the page listens for stick-on-top changes of this header. */
    @Expose
    public boolean listenSticky;
    @Expose
    public int position = Integer.MIN_VALUE;
    @Expose
    public int index = -1;
    public int keyHash;
    public int signature;
    public int viewType = -1;
    /** Set when the header's content changed and its view must be bound again. */
    public boolean dirty;
    public boolean removed;
    public boolean attached;
    public boolean visible;
    public boolean active;
    public boolean stickyActive;
    public boolean stuck;
    public int stickyTop;
    public int stickyBottom;
    public final Rect rect = new Rect();
    public MSCCustomScrollController.CustomItem item;
    public RecyclerView.ViewHolder viewHolder;
    public RecyclerView.ViewHolder stickyHolder;
    public StickyState stickyState = StickyState.NONE;

    public MultiStickyHeader(StickyHeaderGroup group, int id, int offsetTop, boolean listenSticky) {
        this.group = group;
        this.id = id;
        this.offsetTop = offsetTop;
        this.listenSticky = listenSticky;
    }

    /** StickyHeaderHandler calls it visible and StickyHeaderHandler2 active: one flag under both names. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        this.active = visible;
    }

    public final boolean isVisible() {
        return visible;
    }

    public void setActive(boolean active) {
        this.active = active;
        this.visible = active;
    }

    public final void setStickyActive(boolean stickyActive) {
        this.stickyActive = stickyActive;
    }

    public final boolean isStickyActive() {
        return stickyActive;
    }

    public final void setStickyBounds(int top, int bottom) {
        this.stickyTop = top;
        this.stickyBottom = bottom;
    }

    public final int getStickyTop() {
        return stickyTop;
    }

    public final int getStickyBottom() {
        return stickyBottom;
    }

    /**
     * Height this header takes at the top; 0 when inactive, or when stickState is asked for and the
     * header is not sticky.
     */
    public int getStickyHeight(boolean stickState) {
        if (!active || (stickState && !stickyActive)) {
            return 0;
        }
        return rect.height();
    }

    public int getTop() {
        return visible ? rect.top : Integer.MIN_VALUE;
    }

    public int getBottom() {
        return visible ? rect.bottom : Integer.MIN_VALUE;
    }

    /** Keeps the view state of an older header with the same id and offset. */
    public final void copyStateFrom(MultiStickyHeader other) {
        this.stickyState = other.stickyState;
        this.stickyActive = other.stickyActive;
        this.stuck = other.stuck;
        this.stickyTop = other.stickyTop;
        this.stickyBottom = other.stickyBottom;
        this.stickyHolder = other.stickyHolder;
        this.viewHolder = other.viewHolder;
        this.attached = other.attached;
    }
}
