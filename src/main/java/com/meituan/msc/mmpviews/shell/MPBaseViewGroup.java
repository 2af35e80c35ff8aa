package com.meituan.msc.mmpviews.shell;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of the page's container views. Children are sized and placed from the layout computed on
 * the shadow-node side, so a layout pass here leaves them where they are.
 */
public abstract class MPBaseViewGroup extends ViewGroup {

    public MPBaseViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are positioned by the view hierarchy manager's updateLayout.
    }
}
