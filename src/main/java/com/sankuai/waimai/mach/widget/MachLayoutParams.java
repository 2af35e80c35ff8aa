package com.sankuai.waimai.mach.widget;

import android.widget.FrameLayout;

/**
 * The layout params of a view in a Mach container.
 */
public class MachLayoutParams extends FrameLayout.LayoutParams {

    public MachLayoutParams(int width, int height) {
        super(width, height);
    }

    public MachLayoutParams(MachLayoutParams source) {
        super(source);
    }
}
