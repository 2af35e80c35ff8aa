/*
 * The 2x option reports a multiplier of 2, a fixed label regardless of the flag, and code 4.
 */
package com.meituan.android.ptcommonim.video.play.speed;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class Speed2x extends PlaybackSpeed {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3800323151840974222L);
    }

    @Override
    public final PlaybackSpeed getNext() {
        return new Speed1x();
    }

    @Override
    public final float getSpeed() {
        return speed20;
    }

    @Override
    public final String getLabel(boolean isVariableSpeed) {
        return speed20Label;
    }

    @Override
    public final int getCode() {
        return 4;
    }
}
