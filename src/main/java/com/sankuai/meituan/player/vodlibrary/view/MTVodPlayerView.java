/*
 * A FrameLayout subclass with no behaviour of its own; its two constructors allow creation from
 * code and from XML layout inflation.
 */
package com.sankuai.meituan.player.vodlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;

public class MTVodPlayerView extends FrameLayout {

    static {
        Paladin.record(-5759232212944937333L);
    }

    public MTVodPlayerView(Context context) {
        super(context);
    }

    public MTVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
