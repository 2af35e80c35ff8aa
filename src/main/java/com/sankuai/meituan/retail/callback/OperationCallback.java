/*
 * Listener for an operation's start, status, count, sent-of-total progress and sort-direction
 * toggle.
 */
package com.sankuai.meituan.retail.callback;

public interface OperationCallback {
    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    int STATE_DONE = 2;

    void onStart();

    void onStatusChanged(int status);

    void onCountChanged(long count);

    void onRangeChanged(long sent, long total);

    void onToggled(boolean isAsc);
}
