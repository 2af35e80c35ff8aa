package com.meituan.msc.modules.page.render;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The root layout of a page, holding its renderer view and the views laid over it.
 */
public class PageLayout extends FrameLayout {

    public PageLayout(Context context) {
        super(context);
    }
}
