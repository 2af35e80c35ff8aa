package com.meituan.msc.mmpviews.list.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.mmpviews.scroll.sticky.StickyChangeListener;
import com.meituan.msc.mmpviews.scroll.sticky.StickyDataProvider;

import java.util.List;
import java.util.Map;

/**
 * Draws one sticky header for a list whose sticky items are keyed by adapter position: a copy of
 * the last sticky item at or above the first visible one, laid over the list at its top and pushed
 * up by the next sticky item as that one reaches it. StickyHandlerProxy drives it.
 */
public final class StickyHeaderRenderer {

    /** A visible child of the list that is a sticky item. */
    public static final class HeaderItem {
        public int position;
        public View view;
    }

    public final RecyclerView recyclerView;
    public final StickyDataProvider<Map<Integer, StickyData>> dataProvider;
    public boolean enabled;
    /** Set while the list is detached; nothing is drawn then. */
    public boolean detached;
    /** Set once the first render ran. */
    public boolean initialized;
    /** Set by release() when a header was showing, so the next attach renders where the list was. */
    public boolean restorePosition;
    public StickyChangeListener stickyListener;
    /** Only this position's item sticks when it is set (greater than 0); -1: every sticky item. */
    public int headerPosition = -1;
    public ViewGroup renderTarget;
    public RecyclerView.ViewHolder stickyHolder;
    /** Adapter position the sticky holder is bound to; -1 when none shows. */
    public int stickyPosition = -1;

    public StickyHeaderRenderer(RecyclerView recyclerView, StickyDataProvider<Map<Integer, StickyData>> dataProvider) {
        this.recyclerView = recyclerView;
        this.dataProvider = dataProvider;
    }

    public void setHeaderPosition(int headerPosition) {
        this.headerPosition = headerPosition;
    }

    /** Where the header copy is drawn; null: the list's parent. */
    public void setRenderTarget(ViewGroup renderTarget) {
        this.renderTarget = renderTarget;
    }

    private ViewGroup getTarget() {
        return renderTarget != null ? renderTarget : (ViewGroup) recyclerView.getParent();
    }

    private int findStickyPosition(int firstPosition) {
        if (headerPosition > 0) {
            return headerPosition <= firstPosition ? headerPosition : -1;
        }
        int found = -1;
        for (Map.Entry<Integer, StickyData> entry : dataProvider.getStickyData().entrySet()) {
            int position = entry.getKey();
            if (position <= firstPosition && position > found) {
                found = position;
            }
        }
        return found;
    }

    /**
     * Shows the header for firstPosition. forceBind binds the holder again even when the position
     * did not change (after a layout the item's content may have changed); scrollBy is the scroll
     * that led here, 0 after a layout.
     */
    public void render(int firstPosition, List<HeaderItem> items, StickyViewHolderHelper helper, int scrollBy, boolean forceBind) {
        initialized = true;
        int position = enabled && !detached && firstPosition >= 0 && recyclerView.getAdapter() != null
                ? findStickyPosition(firstPosition) : -1;
        if (position < 0 || position >= recyclerView.getAdapter().getItemCount()) {
            hideHeader();
            return;
        }
        // The item itself is still fully on screen at the top: no copy is needed yet.
        for (HeaderItem item : items) {
            if (item.position == position && item.view.getTop() >= recyclerView.getPaddingTop()) {
                hideHeader();
                return;
            }
        }
        RecyclerView.ViewHolder holder = helper.getViewHolder(position, position);
        if (holder != stickyHolder) {
            hideHeader();
            stickyHolder = holder;
            forceBind = true;
        }
        if (forceBind || stickyPosition != position) {
            recyclerView.getAdapter().onBindViewHolder(holder, position);
        }
        View view = holder.itemView;
        ViewGroup target = getTarget();
        if (view.getParent() == null && target != null) {
            target.addView(view);
        }
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        view.layout(0, 0, width, height);
        // The next sticky item pushes the header up once it reaches the header's bottom.
        int top = recyclerView.getPaddingTop();
        for (HeaderItem item : items) {
            if (item.position > position && item.view.getTop() < top + height) {
                top = Math.min(top, item.view.getTop() - height);
            }
        }
        view.setTranslationX(recyclerView.getLeft() + recyclerView.getPaddingLeft());
        view.setTranslationY(recyclerView.getTop() + top);
        view.setVisibility(View.VISIBLE);
        boolean changed = stickyPosition != position;
        stickyPosition = position;
        if (changed && stickyListener != null) {
            stickyListener.onStickyChanged(view, position, true);
        }
    }

    /** The list's items were all removed: the next render binds the header again. */
    public void refresh() {
        if (stickyHolder != null && stickyPosition >= 0 && recyclerView.getAdapter() != null
                && stickyPosition < recyclerView.getAdapter().getItemCount()) {
            recyclerView.getAdapter().onBindViewHolder(stickyHolder, stickyPosition);
        }
    }

    private void hideHeader() {
        if (stickyHolder == null) {
            return;
        }
        View view = stickyHolder.itemView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (stickyPosition >= 0 && stickyListener != null) {
            stickyListener.onStickyChanged(view, stickyPosition, false);
        }
        stickyHolder = null;
        stickyPosition = -1;
    }

    /** The list is detached: the header copy is taken down and the holder dropped. */
    public void release() {
        restorePosition = stickyPosition >= 0;
        hideHeader();
    }
}
