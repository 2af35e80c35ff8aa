/*
 * Forwards each global layout pass of the view tree it is registered on to
 * StickyHeaderHandler2.onGlobalLayout for the handler it was created with.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.view.ViewTreeObserver;

public final class StickyLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
  public final StickyHeaderHandler2 owner;
  private StickyLayoutListener2(StickyHeaderHandler2 owner) {
    this.owner = owner;
  }
  public static ViewTreeObserver.OnGlobalLayoutListener create(StickyHeaderHandler2 owner) {
    return new StickyLayoutListener2(owner);
  }
  @Override
  public final void onGlobalLayout() {
    StickyHeaderHandler2.onGlobalLayout(owner);
  }
}
