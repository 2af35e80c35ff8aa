/*
 * The normal 1x option reports a multiplier of 1, a label chosen by the variable-speed flag, and
 * code 2, and it advances to a new Speed1Point5x instance.
 */
package com.meituan.android.ptcommonim.video.play.speed;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class Speed1x extends PlaybackSpeed {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3133471641098108320L);
    }

    @Override
    public final PlaybackSpeed getNext() {
        return new Speed1Point5x();
    }

    @Override
    public final float getSpeed() {
        return normalSpeed;
    }

    @Override
    public final String getLabel(boolean isVariableSpeed) {
        // Unlike in Speed2x, this label does not show a multiplier and only reflects the flag.
        return isVariableSpeed ? variableSpeedLabel : multiplierSpeedLabel;
    }

    @Override
    public final int getCode() {
        return 2;
    }
}
