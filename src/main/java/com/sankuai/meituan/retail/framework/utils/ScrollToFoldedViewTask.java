/*
 * Scrolls to the ShowFoldedViewTask's component; posted after the fold is expanded so scrolling
 * sees the new layout.
 */
package com.sankuai.meituan.retail.framework.utils;

final class ScrollToFoldedViewTask implements Runnable {
    private final ShowFoldedViewTask task;

    ScrollToFoldedViewTask(ShowFoldedViewTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.component.scrollToView();
    }
}
