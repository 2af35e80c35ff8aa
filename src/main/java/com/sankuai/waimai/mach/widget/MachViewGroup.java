package com.sankuai.waimai.mach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a Mach template is rendered into, and the base of Mach's container components.
 */
public class MachViewGroup extends FrameLayout {

    public MachViewGroup(Context context) {
        super(context);
    }

    public MachViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MachViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
