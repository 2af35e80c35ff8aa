/*
 * Notified when a preview surface becomes usable or changes size.
 */
package com.sankuai.wme.camera.preview;

public interface PreviewSurfaceCallback {
    void onSurfaceReady(PreviewSurface preview);
}
