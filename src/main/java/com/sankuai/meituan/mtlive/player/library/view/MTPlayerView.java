package com.sankuai.meituan.mtlive.player.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a live player draws its video into; engines add their own render view to it.
 */
public class MTPlayerView extends FrameLayout {

    public MTPlayerView(Context context) {
        super(context);
    }

    public MTPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
