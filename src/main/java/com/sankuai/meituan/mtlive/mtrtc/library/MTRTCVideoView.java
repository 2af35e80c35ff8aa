// Stand-in for the MTRTC SDK's video render view (not the original).
package com.sankuai.meituan.mtlive.mtrtc.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Container view in which the RTC engine renders a video stream. */
public class MTRTCVideoView extends FrameLayout {

    public MTRTCVideoView(Context context) {
        super(context);
    }

    public MTRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
