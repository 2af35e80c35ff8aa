/*
 * Adds a full-size SurfaceView to the given parent and exposes its holder as the preview target.
 * The holder callback drives state: surfaceChanged stores the holder and size and then notifies
 * the callback. surfaceDestroyed zeroes the size so isReady turns false without notifying anyone.
 * surfaceCreated does nothing because no size is known yet, so readiness waits for the first
 * surfaceChanged. getSurfaceTexture returns null for this type.
 */
package com.sankuai.wme.camera.preview.impl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.camera.enums.PreviewType;

/**
 * 负责转换预览流
 */
public final class SurfaceViewPreview extends BasePreview {
    static {
        Paladin.record(-8944097878604886511L);
    }

    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;

    public SurfaceViewPreview(Context context, ViewGroup parent) {
        surfaceView = new SurfaceView(context);
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(surfaceView);

        surfaceHolder = surfaceView.getHolder();
        // The callback is registered only when a holder exists; without one the preview never
        // becomes ready.
        if (surfaceHolder != null) {
            // Keeps the screen on while this surface is displayed.
            surfaceHolder.setKeepScreenOn(true);
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    // The size is stored before notifying, so the listener sees isReady as true
                    // and gets the new getPreviewSize.
                    setHolder(holder, width, height);
                    notifyCallback();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    setHolder(holder, 0, 0);
                }
            });
        }
    }

    @Override
    public final Surface getSurface() {
        // The Surface is fetched from the holder on each call, so it follows the latest holder.
        return surfaceHolder != null ? surfaceHolder.getSurface() : null;
    }

    @Override
    public final PreviewType getPreviewType() {
        return PreviewType.SURFACE_VIEW;
    }

    @Override
    public final SurfaceTexture getSurfaceTexture() {
        return null;
    }

    @Override
    public final SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    @Override
    public final View getView() {
        return surfaceView;
    }

    private void setHolder(SurfaceHolder holder, int width, int height) {
        surfaceHolder = holder;
        setSize(width, height);
    }
}
