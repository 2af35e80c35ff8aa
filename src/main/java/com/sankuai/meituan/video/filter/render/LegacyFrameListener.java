/*
 * Frame listener registered before Lollipop; each available frame adds one to the renderer's
 * pendingFrames, which drawFrame later consumes one at a time.
 */
package com.sankuai.meituan.video.filter.render;

import android.graphics.SurfaceTexture;

import com.meituan.robust.ChangeQuickRedirect;

public final class LegacyFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FilterRenderer renderer;

    public LegacyFrameListener(FilterRenderer filterRenderer) {
        this.renderer = filterRenderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Holding the same lock as drawFrame keeps this increment and drawFrame's decrement from
        // interleaving.
        synchronized (this.renderer.lock) {
            FilterRenderer.incrementPendingFrames(this.renderer);
        }
    }
}
