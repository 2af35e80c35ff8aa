/*
 * Declares the calls a layout manager offers for sticky headers: running an update with a
 * callback, enabling stickiness, and pausing or resuming updates.
 */
package com.meituan.msc.mmpviews.list.sticky;

public interface StickyController {
    void updateHeaderWithCallback(Runnable r);

    void setStickyEnabled(boolean enable);

    void resumeStickyUpdates();

    void pauseStickyUpdates();
}
