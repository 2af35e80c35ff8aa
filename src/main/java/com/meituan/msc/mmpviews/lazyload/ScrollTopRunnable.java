/*
 * Applies a scroll-top item list, then finds the item containing scrollTop and the offset within
 * it, and reports both to the callback if one is set.
 */
package com.meituan.msc.mmpviews.lazyload;

import java.util.List;

final class ScrollTopRunnable implements Runnable {
    private final LazyLoadController2 controller;
    private final List items;
    private final int scrollTop;

    ScrollTopRunnable(LazyLoadController2 controller, List items, int scrollTop) {
        this.controller = controller;
        this.items = items;
        this.scrollTop = scrollTop;
    }

    public void run() {
        int startIndex = -1;
        int offset = 0;
        LazyLoadController2.updateItems(this.controller, this.items, "scrollTop");
        int currentLoadedHeight = 0;

        for(int i = 0; i < LazyLoadController2.getItems(this.controller).size(); ++i) {
            LazyLoadController2.LazyItem item = (LazyLoadController2.LazyItem)LazyLoadController2.getItems(this.controller).get(i);
            currentLoadedHeight += item.height;
            if (currentLoadedHeight > this.scrollTop) {
                offset = this.scrollTop - (currentLoadedHeight - item.height);
                startIndex = i;
                break;
            }
        }

        // If scrollTop lies at or past the total height, the last item is reported with offset 0,
        // and an empty list gives index -1. Example: heights 400, 400 and scrollTop 900 report
        // index 1, offset 0.
        if (startIndex < 0) {
            startIndex = LazyLoadController2.getItems(this.controller).size() - 1;
        }

        if (LazyLoadController2.getLazyLoadCallback(this.controller) != null) {
            LazyLoadController2.getLazyLoadCallback(this.controller).onItemRangeChanged(this.scrollTop, startIndex, offset);
        }

    }
}
