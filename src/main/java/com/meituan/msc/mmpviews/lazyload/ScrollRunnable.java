/*
 * Applies a scroll-loaded item list on the UI manager side and resets lastLoadedCount to -1 so
 * onScroll can request the next batch.
 */
package com.meituan.msc.mmpviews.lazyload;

import java.util.List;

final class ScrollRunnable implements Runnable {
    private final LazyLoadController2 controller;
    private final List items;

    ScrollRunnable(LazyLoadController2 controller, List items) {
        this.controller = controller;
        this.items = items;
    }

    public void run() {
        LazyLoadController2.updateItems(this.controller, this.items, "scroll");
        LazyLoadController2.setLastLoadedCount(this.controller, -1);
    }
}
