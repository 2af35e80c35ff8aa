/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the view that shows a FlutterEngine's UI through its render surface (its child view). The
 * stand-in engine draws nothing, so the view stays empty and no first frame is reported.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FlutterView extends FrameLayout {

    private final FlutterTextureView renderSurface;
    private final Set<FlutterUiDisplayListener> firstFrameListeners = new CopyOnWriteArraySet<>();
    private FlutterEngine flutterEngine;
    private boolean renderedFirstFrame;

    private final FlutterUiDisplayListener rendererListener = new FlutterUiDisplayListener() {
        @Override
        public void onFlutterUiDisplayed() {
            renderedFirstFrame = true;
            for (FlutterUiDisplayListener listener : firstFrameListeners) {
                listener.onFlutterUiDisplayed();
            }
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {
            for (FlutterUiDisplayListener listener : firstFrameListeners) {
                listener.onFlutterUiNoLongerDisplayed();
            }
        }
    };

    public FlutterView(Context context, FlutterTextureView renderSurface) {
        super(context);
        this.renderSurface = renderSurface;
        addView(renderSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the engine's UI here; an engine shown before is let go first. */
    public void attachToFlutterEngine(FlutterEngine engine) {
        if (flutterEngine == engine) {
            return;
        }
        if (flutterEngine != null) {
            detachFromFlutterEngine();
        }
        flutterEngine = engine;
        engine.getRenderer().addIsDisplayingFlutterUiListener(rendererListener);
        renderSurface.attachToRenderer(engine.getRenderer());
    }

    public void detachFromFlutterEngine() {
        if (flutterEngine == null) {
            return;
        }
        flutterEngine.getRenderer().removeIsDisplayingFlutterUiListener(rendererListener);
        renderSurface.detachFromRenderer();
        renderedFirstFrame = false;
        flutterEngine = null;
    }

    public boolean isAttachedToFlutterEngine() {
        return flutterEngine != null && flutterEngine.getRenderer() == renderSurface.getAttachedRenderer();
    }

    public boolean hasRenderedFirstFrame() {
        return renderedFirstFrame;
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.add(listener);
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.remove(listener);
    }

    /** The kind of surface of the older view API. */
    public enum RenderMode {
        surface,
        texture
    }

    /** Whether the older view API's surface lets the window show through. */
    public enum TransparencyMode {
        opaque,
        transparent
    }
}
