/*
 * Runnable that carries a StickyHandleProxy, the attach flag and the first and last visible
 * positions captured in onAttach, and replays them into StickyHandleProxy.updateHeaderState when
 * the posted task runs.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

public final class HeaderPostTask implements Runnable {
    public final StickyHandleProxy proxy;
    public final boolean attached;
    public final int first;
    public final int last;

    private HeaderPostTask(StickyHandleProxy proxy, boolean attached, int first, int last) {
        this.proxy = proxy;
        this.attached = attached;
        this.first = first;
        this.last = last;
    }

    public static Runnable create(StickyHandleProxy proxy, boolean attached, int first, int last) {
        return new HeaderPostTask(proxy, attached, first, last);
    }

    @Override
    public final void run() {
        // The positions are the ones read before posting, so updateHeaderState can compare them
        // with the range after layout.
        StickyHandleProxy.updateHeaderState(proxy, attached, first, last);
    }
}
