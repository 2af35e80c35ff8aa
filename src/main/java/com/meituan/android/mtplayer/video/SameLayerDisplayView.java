/*
 * Feeds video output to players through a Surface handed in from outside rather than one the view
 * creates itself. The surface field is shared state: setSurface and DisplayState.updateSurface
 * write it, DefaultSurfaceProvider reads it, and the provider's release clears it. DisplayState
 * keeps the registered SurfaceCallbacks and the last width and height. Every notification passes
 * the same provider, so a callback fetches the surface through getSurface rather than from the
 * event. Video size changes bypass this path and go only to the optional OnVideoDisplayCallBack.
 */
package com.meituan.android.mtplayer.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.meituan.android.mtplayer.video.player.PlayerSurfaceSink;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SameLayerDisplayView extends SameLayerBaseView {
    static {
        Paladin.record(-3779597663184662597L);
    }

    public static final String TAG = "SameLayerDisplayView";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by setSurface and DisplayState.updateSurface and set to null by the provider's
     * release; the provider hands it out only while it is non-null and valid.
     */
    public Surface surface;
    //用于管理宽高
    public DisplayState dispatcher = new DisplayState();
    //用于管理Surface
    public SurfaceProvider surfaceProvider = new DefaultSurfaceProvider();
    public OnVideoDisplayCallBack callback;

    public SameLayerDisplayView(Context context) {
        super(context);
    }

    /**
     * Fresh objects drop every registered callback and bring width and height back to 0, but the
     * surface field is kept.
     */
    private void resetState() {
        dispatcher = new DisplayState();
        surfaceProvider = new DefaultSurfaceProvider();
    }

    /**
     * State management
     */
    private final class DisplayState {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<SurfaceCallback> callbacks;

        /**
         * Only updateSurface writes these, so they stay 0 until it runs, and setSurface leaves
         * them unchanged.
         */
        public int width, height;

        private DisplayState() {
            if (PatchProxy.isSupport(new Object[]{SameLayerDisplayView.this}, this, changeQuickRedirect, false, "b2b7aedef4eb31185237163f1c6bb325", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SameLayerDisplayView.this}, this, changeQuickRedirect, false, "b2b7aedef4eb31185237163f1c6bb325");
                return;
            }
            callbacks = new ArrayList<>();
        }

        private Surface outerSurface() {
            return surface;
        }

        private void addCallback(SurfaceCallback callback) {
            callbacks.add(callback);
            // A late subscriber gets the current size at once if a valid surface already exists,
            // so it need not wait for the next change; with no surface it hears nothing until the
            // next notification.
            if (outerSurface() != null && outerSurface().isValid()) {
                callback.onSurfaceSizeChanged(surfaceProvider, width, height);
            }
        }

        private void removeCallback(SurfaceCallback callback) {
            // Removes only the first matching entry; removing an unregistered callback does
            // nothing.
            callbacks.remove(callback);
        }

        private void notifyCallbacksWithProvider() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c86809d077302f28a0f1ef4a1fc6619", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c86809d077302f28a0f1ef4a1fc6619");
                return;
            }
            // The for-each walks the live ArrayList, so a callback must not add or remove
            // callbacks while being notified, or the loop throws ConcurrentModificationException.
            for (SurfaceCallback callback : callbacks) {
                callback.onSurfaceCreated(surfaceProvider);
            }
        }

        private void notifyCallbacksWithSize() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eadf3839e56b5d6a8d315bc3e453ea9c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eadf3839e56b5d6a8d315bc3e453ea9c");
                return;
            }
            for (SurfaceCallback callback : callbacks) {
                callback.onSurfaceSizeChanged(surfaceProvider, width, height);
            }
        }

        public final void updateSurface(Surface newSurface, int width, int height) {
            if (PatchProxy.isSupport(new Object[]{newSurface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "3d360330b78b71e3e8476212015dff36", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{newSurface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "3d360330b78b71e3e8476212015dff36");
                return;
            }
            // Size and surface are stored before the loop, so a callback calling getSurface during
            // notification already sees the new surface; the format argument is always 0.
            this.width = width;
            this.height = height;
            surface = newSurface;
            for (SurfaceCallback callback : callbacks) {
                callback.onSurfaceFormatChanged(surfaceProvider, 0, width, height);
            }
        }
    }

    private final class DefaultSurfaceProvider implements SurfaceProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @Nullable
        public final Surface getSurface() {
            // An invalid surface is reported as null, so attachPlayer passes null rather than a
            // surface that is no longer valid.
            if (surface != null && surface.isValid()) {
                return surface;
            }
            return null;
        }

        @Override
        public final void attachPlayer(PlayerSurfaceSink sink) {
            // A null sink is ignored; otherwise the player receives the surface as reported by
            // getSurface, which may be null.
            if (sink == null) {
                return;
            }
            sink.setSurface(getSurface());
        }

        @Override
        public final void release() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d3a0a82528347d4da3825115fef5593", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d3a0a82528347d4da3825115fef5593");
                return;
            }
            // Clearing the shared field after release makes later getSurface calls return null and
            // stops addCallback from replaying the size.
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }

        @Nullable
        @Override
        public final SurfaceHolder getSurfaceHolder() {
            return null;
        }
    }

    public void setSurface(Surface surface) {
        // Width and height are left as they were, so callbacks get the old size with the new
        // surface: after updateSurface(a, 640, 360), setSurface(b) sends onSurfaceSizeChanged with
        // 640 x 360 and a provider that returns b if it is valid.
        this.surface = surface;
        dispatcher.notifyCallbacksWithSize();
    }

    private void updateSurface(Surface surface, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "f3182cb8dc73e87a30764847c695501c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "f3182cb8dc73e87a30764847c695501c");
            return;
        }
        dispatcher.updateSurface(surface, width, height);
    }

    public void setOnVideoDisplayCallBack(OnVideoDisplayCallBack callBack) {
        this.callback = callBack;
    }

    private void notifySurfaceCreated() {
        dispatcher.notifyCallbacksWithProvider();
    }

    @Override
    public void setVideoSize(int width, int height) {
        // The base call does nothing, so the only effects are the listener call and the log line.
        super.setVideoSize(width, height);
        if (callback != null) {
            callback.onVideoSizeChanged(width, height);
        }
        Log.i(TAG, "setVideoSize: width = " + width + " height = " + height);
    }

    @Override
    public final void addCallback(SurfaceCallback callback) {
        dispatcher.addCallback(callback);
    }

    @Override
    public final void removeCallback(SurfaceCallback callback) {
        dispatcher.removeCallback(callback);
    }

    public interface OnVideoDisplayCallBack {
        void onVideoSizeChanged(int width, int height);
    }
}
