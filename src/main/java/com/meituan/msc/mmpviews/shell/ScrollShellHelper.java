package com.meituan.msc.mmpviews.shell;

import android.view.View;

/**
 * Shell side of a list or scroll view: shellView is the view that stands for the component in the
 * view hierarchy, whose id is the component's tag (a refresher wrapping the list hands its id on to
 * the list), and so the parent tag of the item views laid out in it.
 */
public class ScrollShellHelper {
    public final View shellView;

    public ScrollShellHelper(View shellView) {
        this.shellView = shellView;
    }
}
