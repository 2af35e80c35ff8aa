/*
 * A plain FrameLayout used as the root of the fragment_rtmp layout, which PlayerFragment casts its
 * inflated view to and then fills with the player's video view. The four constructors only pass
 * through to FrameLayout so the class can be inflated from XML, and @Keep stops code shrinking
 * from removing it.
 */
package com.sankuai.titans.live.video.rtmp;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PlayerLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6913192876112604607L);
    }

    public PlayerLayout(@NonNull Context context) {
        super(context);
    }

    public PlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
