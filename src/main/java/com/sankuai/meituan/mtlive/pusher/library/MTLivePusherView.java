package com.sankuai.meituan.mtlive.pusher.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Container view in which a live pusher shows its camera preview. */
public class MTLivePusherView extends FrameLayout {

    public MTLivePusherView(Context context) {
        super(context);
    }

    public MTLivePusherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
