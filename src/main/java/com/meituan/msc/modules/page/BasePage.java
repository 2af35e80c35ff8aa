package com.meituan.msc.modules.page;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of one page in the older page model; containers lay it out (PageContainer
 * createLayoutParams).
 */
public class BasePage extends FrameLayout {

    public BasePage(Context context) {
        super(context);
    }
}
