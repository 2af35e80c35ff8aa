/*
 * Runnable that scrolls a PerfListView to an item position, shifts it by the negated offset along
 * the list's axis, and then calls RListDevToolsHelper.afterScroll with the same view.
 */
package com.meituan.msc.dev.renderer;

import com.meituan.msc.mmpviews.perflist.view.PerfListView;

public final class RListDevToolsHelper$3 implements Runnable {
    public final PerfListView view;
    public final int position;
    public final int offset;

    public RListDevToolsHelper$3(final PerfListView view, final int position, final int offset) {
        this.view = view;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        // Orientation 1 applies the offset vertically and any other value applies it horizontally;
        // in both cases scrollToPosition runs before scrollBy, so the shift is relative to the
        // item just reached.
        if (this.view.orientation == 1) {
            this.view.scrollToPosition(this.position);
            this.view.scrollBy(0, -this.offset);
        } else {
            this.view.scrollToPosition(this.position);
            this.view.scrollBy(-this.offset, 0);
        }
        RListDevToolsHelper.afterScroll(this.view);
    }
}
