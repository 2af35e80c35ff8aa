/*
 * Index predicate that captures a handler, an index, a parent group and a from–to pair, and
 * answers each test by calling the handler's releaseToTop with them plus the tested element and
 * its position.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

public final class StickyHeaderFilterD implements RectUtils.IndexPredicate {
  public final StickyHeaderHandler2 owner;
  public final int index;
  public final StickyHeaderGroup parent;
  public final int from;
  public final int to;
  private StickyHeaderFilterD(StickyHeaderHandler2 owner, int index, StickyHeaderGroup parent, int from, int to) {
    this.owner = owner;
    this.index = index;
    this.parent = parent;
    this.from = from;
    this.to = to;
  }
  public static RectUtils.IndexPredicate create(StickyHeaderHandler2 owner, int index, StickyHeaderGroup parent, int from, int to) {
    return new StickyHeaderFilterD(owner, index, parent, from, to);
  }
  @Override
  public final boolean test(Object object, int position) {
    // The element must be a MultiStickyHeader; anything else throws ClassCastException here.
    return owner.releaseToTop(index, parent, from, to, (MultiStickyHeader) object, position);
  }
}
