package com.sankuai.waimai.mach.component.scroller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.HorizontalScrollView;

import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * The "scroller" tag: a horizontally scrolling container.
 */
public class ScrollerComponent extends BaseComponent<HorizontalScrollView> {

    @NonNull
    @Override
    public HorizontalScrollView createView(Context context) {
        return new HorizontalScrollView(context);
    }
}
