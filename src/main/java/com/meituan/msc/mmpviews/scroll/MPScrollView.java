package com.meituan.msc.mmpviews.scroll;

import android.content.Context;
import android.widget.ScrollView;

/**
 * The plain vertical scroll view of a scroll-view component (without enable-nested, so it takes
 * no part in nested scrolling with an enclosing list).
 */
public class MPScrollView extends ScrollView {

    public MPScrollView(Context context) {
        super(context);
    }
}
