/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the kind of view Flutter frames are drawn into.
 */
package io.flutter.embedding.android;

public enum RenderMode {
    /** A SurfaceView: fast, but drawn below the window and never transparent. */
    surface,
    /** A TextureView: can be transparent, resized and animated like other views. */
    texture
}
