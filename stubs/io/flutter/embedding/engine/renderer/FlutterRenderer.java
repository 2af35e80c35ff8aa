/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers.
 * The real renderer draws the engine's frames on a surface. This stand-in has no engine: it keeps
 * which surface it renders to and who listens for frames, and since no frame ever arrives it is
 * never displaying Flutter UI and has no picture to give.
 */
package io.flutter.embedding.engine.renderer;

import android.graphics.Bitmap;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FlutterRenderer {

    private final FlutterJNI flutterJNI;
    private final Set<FlutterUiDisplayListener> displayListeners = new CopyOnWriteArraySet<>();
    private RenderSurface surface;
    private boolean displayingFlutterUi;

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    public boolean isDisplayingFlutterUi() {
        return displayingFlutterUi;
    }

    /** The last frame drawn, or null when none was drawn. */
    public Bitmap getBitmap() {
        return flutterJNI.getBitmap();
    }

    /** Makes the surface the one rendered to; a previous surface stops being rendered to. */
    public void startRenderingToSurface(RenderSurface renderSurface) {
        if (surface != null && surface != renderSurface) {
            stopRenderingToSurface();
        }
        surface = renderSurface;
    }

    /** Stops rendering to the current surface; what was shown is no longer displayed. */
    public void stopRenderingToSurface() {
        surface = null;
        if (displayingFlutterUi) {
            displayingFlutterUi = false;
            for (FlutterUiDisplayListener listener : displayListeners) {
                listener.onFlutterUiNoLongerDisplayed();
            }
        }
    }

    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        displayListeners.add(listener);
        if (displayingFlutterUi) {
            listener.onFlutterUiDisplayed();
        }
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        displayListeners.remove(listener);
    }
}
