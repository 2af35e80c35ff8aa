/*
 * Image source setters that accept a Bitmap, an EglVersion or a SurfaceTexture.
 */
package com.meituan.elsa.effect.render;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import com.meituan.elsa.bean.egl.EglVersion;

public interface ImageInput {
    void setImage2(Bitmap bitmap);
    void setTexture2(EglVersion texture);
    void setSurfaceTexture(SurfaceTexture surfaceTexture);
}
