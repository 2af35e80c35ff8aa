/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * a TextureView the engine's renderer draws into. While attached to a renderer it renders to the
 * renderer whenever its surface is available.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.RenderSurface;

public class FlutterTextureView extends TextureView implements RenderSurface {

    private FlutterRenderer renderer;
    private boolean surfaceAvailable;

    public FlutterTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceAvailable = true;
                if (renderer != null) {
                    renderer.startRenderingToSurface(FlutterTextureView.this);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // Nothing is drawn by the stand-in engine, so there is no frame to redo at the new size.
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                surfaceAvailable = false;
                if (renderer != null) {
                    renderer.stopRenderingToSurface();
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    public FlutterRenderer getAttachedRenderer() {
        return renderer;
    }

    @Override
    public void attachToRenderer(FlutterRenderer flutterRenderer) {
        if (renderer != null && renderer != flutterRenderer) {
            detachFromRenderer();
        }
        renderer = flutterRenderer;
        if (surfaceAvailable) {
            renderer.startRenderingToSurface(this);
        }
    }

    @Override
    public void detachFromRenderer() {
        if (renderer == null) {
            return;
        }
        if (surfaceAvailable) {
            renderer.stopRenderingToSurface();
        }
        renderer = null;
    }
}
