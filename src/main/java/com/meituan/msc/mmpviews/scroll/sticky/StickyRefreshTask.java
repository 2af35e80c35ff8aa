/*
 * Runnable that, when run, calls StickyHeaderHandler2.addLayoutListener for its handler, so that
 * call can be queued as a task.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

public final class StickyRefreshTask implements Runnable {
  public final StickyHeaderHandler2 owner;
  private StickyRefreshTask(StickyHeaderHandler2 owner) {
    this.owner = owner;
  }
  public static Runnable create(StickyHeaderHandler2 owner) {
    return new StickyRefreshTask(owner);
  }
  @Override
  public final void run() {
    StickyHeaderHandler2.addLayoutListener(owner);
  }
}
