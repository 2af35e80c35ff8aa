package com.sankuai.wme.baseui.widget.pulltorefresh;

import android.view.View;

/**
 * Read-only view of a scrolling container that pull-to-refresh code asks about edges and children.
 */
public interface PullScroller {
    boolean isAtTop();

    boolean isAtBottom();

    View getFirstVisibleChild();

    View getLastVisibleChild();

    /**
     * getPaddingTop
     */
    int getPaddingTop();

    /**
     * get items count in the container
     *
     * @return item count
     */
    int getItemCount();

    /**
     * child count
     */
    int getChildCount();

}
