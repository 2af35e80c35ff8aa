package com.sankuai.xm.imui.common.view.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circle page indicator of the IM UI's pager views (xm_sdk_pager_view); the same indicator as
 * the chat kit's.
 */
public class CirclePageIndicator extends com.sankuai.xm.chatkit.widget.viewpagerindicator.CirclePageIndicator {

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
