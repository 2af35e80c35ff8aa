package com.meituan.msc.mmpviews.scroll;

/**
 * The props of a scroll-view component that a scrolling view takes.
 */
public interface ScrollViewProps {

    /** Distance from the top (or left), px, within which scrolling up fires scrolltoupper. */
    void setUpperThreshold(int threshold);

    /** Distance from the bottom (or right), px, within which scrolling down fires scrolltolower. */
    void setLowerThreshold(int threshold);

    void setScrollTop(double scrollTop);

    void setScrollLeft(double scrollLeft);

    void setScrollWithAnimation(boolean animated);

    /** Offset kept from the edge when scroll-into-view brings an item in. */
    void setScrollIntoViewOffset(double offset);

    double getScrollIntoViewOffsetX();

    double getScrollIntoViewOffsetY();

    /** Whether the view is the page's own scroll view. */
    boolean isPageScrollView();

    /** Whether the view is a list (its children are list items). */
    boolean isListScrollView();

    void setEnableBackToTop(boolean value);

    void setShowScrollbar(boolean value);

    void setEnhanced(boolean value);
}
