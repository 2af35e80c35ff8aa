/*
 * Callback through which a SurfaceProvider reports its surface being created and its size or pixel
 * format changing.
 */
package com.meituan.android.mtplayer.video;

public interface SurfaceCallback {

    public abstract void onSurfaceCreated(SurfaceProvider surfaceProvider);

    public abstract void onSurfaceSizeChanged(SurfaceProvider surfaceProvider, int w, int h);

    public abstract void onSurfaceFormatChanged(SurfaceProvider surfaceProvider, int format, int w, int h);
}
