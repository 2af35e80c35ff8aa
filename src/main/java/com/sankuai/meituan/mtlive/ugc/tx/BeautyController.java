package com.sankuai.meituan.mtlive.ugc.tx;

import android.graphics.Bitmap;

import com.sankuai.meituan.mtlive.ugc.library.interfaces.EffectCallback;
import com.tencent.liteav.beauty.TXBeautyManager;

/**
 * Renderer side of MTTxUgcRecord: keeps the recorder's beauty manager and the state the render
 * pipeline reports (last frame, position, volume, size and rotation).
 */
public class BeautyController implements EffectCallback {
    public final TXBeautyManager beautyManager;
    public Bitmap lastFrame;
    public int positionMs;
    public float volume = 1f;
    public int width;
    public int height;
    public int rotation;

    public BeautyController(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
    }

    @Override
    public void onFrameReady(Bitmap bitmap) {
        lastFrame = bitmap;
    }

    @Override
    public void onPositionChanged(int positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public void onVolumeChanged(float volume) {
        this.volume = volume;
    }

    @Override
    public void onWidthChanged(int width) {
        this.width = width;
    }

    @Override
    public void onHeightChanged(int height) {
        this.height = height;
    }

    @Override
    public void onRotationChanged(int degrees) {
        this.rotation = degrees;
    }
}
