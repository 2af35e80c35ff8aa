// Stand-in for Edfu previewer's Previewer (com.meituan.android.edfu.edfupreviewer.api, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.api;

/** What draws the camera preview for an EdfuCameraView; the app's files use it as a type only. */
public interface Previewer {

    /** Listener for the previewer's own surface texture; the same three events as Callback2. */
    interface SurfaceTextureListener extends Callback2 {
    }
}
