/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * a view the engine's renderer paints into.
 */
package io.flutter.embedding.engine.renderer;

public interface RenderSurface {

    FlutterRenderer getAttachedRenderer();

    void attachToRenderer(FlutterRenderer renderer);

    void detachFromRenderer();
}
