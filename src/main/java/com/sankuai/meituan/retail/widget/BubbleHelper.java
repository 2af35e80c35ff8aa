package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.view.View;

/**
 * Moves a floating bubble (the service-grade bubble of RetailIMChatFragment) out of the way while
 * its list scrolls: during scrolling it slides half out to the side and fades, and it comes back
 * once the list is idle.
 */
public class BubbleHelper {

    private static final long DURATION = 200L;
    private static final float SCROLLING_ALPHA = 0.5f;

    private final View bubble;

    public BubbleHelper(View bubble, Context context) {
        this.bubble = bubble;
    }

    public void onScrolling() {
        bubble.animate().cancel();
        bubble.animate().translationX(bubble.getWidth() / 2f).alpha(SCROLLING_ALPHA).setDuration(DURATION).start();
    }

    public void onScrollIdle() {
        bubble.animate().cancel();
        bubble.animate().translationX(0f).alpha(1f).setDuration(DURATION).start();
    }
}
