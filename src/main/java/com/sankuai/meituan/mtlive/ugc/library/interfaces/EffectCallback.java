/*
 * Receives render updates: each frame Bitmap and changes to position, volume, width, height and
 * rotation, one method per value.
 */
package com.sankuai.meituan.mtlive.ugc.library.interfaces;

import android.graphics.Bitmap;

public interface EffectCallback {
    void onFrameReady(Bitmap bitmap);
    void onPositionChanged(int positionMs);
    void onVolumeChanged(float volume);
    void onWidthChanged(int width);
    void onHeightChanged(int height);
    void onRotationChanged(int degrees);
}
