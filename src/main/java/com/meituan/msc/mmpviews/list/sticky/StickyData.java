/*
 * Mutable holder for one item's top, bottom, height, adapter position and header flag.
 */
package com.meituan.msc.mmpviews.list.sticky;

public final class StickyData {
    public int top;
    public int bottom;
    public int height;
    public int position;
    public boolean isHeader;
}
