/*
 * Frame listener registered from Lollipop on with renderHandler; each callback adds one pending
 * frame for drawFrame to consume.
 */
package com.sankuai.meituan.video.filter.render;

import android.graphics.SurfaceTexture;

import com.meituan.robust.ChangeQuickRedirect;

public final class SdkFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FilterRenderer renderer;

    public SdkFrameListener(FilterRenderer filterRenderer) {
        this.renderer = filterRenderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Same lock as drawFrame, so no count is lost between increment and decrement.
        synchronized (this.renderer.lock) {
            FilterRenderer.incrementPendingFrames(this.renderer);
        }
    }
}
