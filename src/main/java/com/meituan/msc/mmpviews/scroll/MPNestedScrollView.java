package com.meituan.msc.mmpviews.scroll;

import android.content.Context;

import com.meituan.msc.mmpviews.scroll.nested.NestedScrollView;

/**
 * The vertical scroll view of a page's scroll-view component; views around it (a movable view, a
 * lazy list) take part in its nested scrolling.
 */
public class MPNestedScrollView extends NestedScrollView {

    public MPNestedScrollView(Context context) {
        super(context);
    }
}
