package com.meituan.msc.mmpviews.scroll;

import android.content.Context;
import android.widget.HorizontalScrollView;

import com.meituan.msc.mmpviews.shell.ChangeAccountCallback;

/**
 * The plain horizontal scroll view of a scroll-view component. Its shell delegate (padding, clip
 * box, background of the component) is kept by the subclasses that draw with it.
 */
public class MPHorizontalScrollView extends HorizontalScrollView {

    public MPHorizontalScrollView(Context context, ChangeAccountCallback delegate) {
        super(context);
    }

    /** Puts the content at scroll position x, y again (within the content's bounds). */
    public void updateScrollPosition(int x, int y) {
        scrollTo(x, y);
    }
}
