/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * told when the renderer starts and stops showing Flutter frames.
 */
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {

    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
