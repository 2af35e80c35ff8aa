/*
 * Adds a full-size TextureView to the parent and wraps its SurfaceTexture in a Surface for the
 * camera. Texture-available and size-change events both pass through setTexture and then notify
 * the callback. Destroy passes through setTexture with 0×0 and notifies nobody. setTexture owns
 * the Surface: it releases it when the texture object changes or the size drops to 0×0. It creates
 * a new one when none exists and a non-zero size is given.
 */
package com.sankuai.wme.camera.preview.impl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.camera.enums.PreviewType;

/**
 * 负责转换预览流
 */
public final class TextureViewPreview extends BasePreview {

    static {
        Paladin.record(1913757527804748261L);
    }

    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public TextureViewPreview(Context context, ViewGroup parent) {
        // 添加TextureView
        textureView = new TextureView(context);
        textureView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(textureView);
        // textureView监听器
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                setTexture(surfaceTexture, width, height);
                notifyCallback();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                setTexture(surfaceTexture, width, height);
                notifyCallback();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                setTexture(surfaceTexture, 0, 0);
                // Returning true lets the TextureView release the SurfaceTexture itself once this
                // callback returns.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    @Override
    public final Surface getSurface() {
        // This is null before the texture is available and after it is destroyed.
        return surface;
    }

    @Override
    public final PreviewType getPreviewType() {
        return PreviewType.TEXTURE_VIEW;
    }

    @Override
    public final SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public final SurfaceHolder getSurfaceHolder() {
        return null;
    }

    @Override
    public final View getView() {
        return textureView;
    }

    private void setTexture(SurfaceTexture surfaceTexture, int width, int height) {
        // Example: on destroy the size is 0×0, so an existing Surface is released and left null; a
        // new texture object also drops the old Surface.
        if (surface != null && (this.surfaceTexture != surfaceTexture || (width == 0 && height == 0))) {
            surface.release();
            surface = null;
        }
        this.surfaceTexture = surfaceTexture;
        // The Surface is reused for a size change of the same texture and released on destroy.
        if (surface == null && (width != 0 || height != 0)) {
            surface = new Surface(surfaceTexture);
        }
        // The size is stored last so isReady matches the event, and 0×0 after destroy means not
        // ready.
        setSize(width, height);
    }
}
