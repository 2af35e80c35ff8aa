/*
 * Edge and child queries that PullToRefreshView asks of its list child to decide whether a drag
 * starts a pull.
 */
package com.sankuai.meituan.print.bluetooth.refreshview;

import android.view.View;

public interface ScrollableHelper {
    View getFirstChild();

    View getLastChild();

    int getChildCount();

    boolean isAtTop();

    boolean isAtBottom();
    
    int getItemCount();
    
    int getTopPadding();
}
