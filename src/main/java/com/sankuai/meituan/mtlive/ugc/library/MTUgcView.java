package com.sankuai.meituan.mtlive.ugc.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container view of the short-video recorder/player: the engine adds its own render view into it
 * (see UgcEditor.attachRecorder/attachPlayer).
 */
public class MTUgcView extends FrameLayout {

    public MTUgcView(Context context) {
        super(context);
    }

    public MTUgcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
