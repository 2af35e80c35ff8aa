package com.meituan.android.ptcommonim.video.play.speed;

/**
 * 1.5x playback, between normal speed (code 2) and 2x (code 4) in the cycle.
 */
public final class Speed1Point5x extends PlaybackSpeed {

    @Override
    public final PlaybackSpeed getNext() {
        return new Speed2x();
    }

    @Override
    public final float getSpeed() {
        return speed15;
    }

    @Override
    public final String getLabel(boolean isVariableSpeed) {
        return speed15Label;
    }

    @Override
    public final int getCode() {
        return 3;
    }
}
