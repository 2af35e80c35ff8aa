/*
 * Warms up a map engine off-screen before the map is shown. Each instance builds a preload-mode
 * NativeEngine with the requested size and camera, applies a map style or map type, starts a
 * 5-second timeout and files a report. Completion arrives through NativeMapObserver as
 * onPreloadEnd2, and the delayed timeoutTask covers the case where none arrives; both paths end in
 * release, which destroys the observer and the engine. The engine field must be set before
 * startPreload and before either callback runs, because all of them log its hashCode. If the
 * native pointer is zero no observer is bound, so only the timeout frees the engine.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.content.Context;
import android.graphics.Color;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.report.MapReporter;
import com.sankuai.meituan.mapsdk.mapcore.utils.HandlerUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode;
import com.sankuai.meituan.mapsdk.maps.model.Platform;
import com.sankuai.meituan.mapsdk.mt.engine.INativeEngine;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngineOptions;
import com.sankuai.meituan.mapsdk.mt.engine.NativeMapObserver;
import com.sankuai.meituan.mapsdk.mt.util.NativePtrUtil;

public class MTMapPreloader implements NativeMapObserver.PreloadListener {
    /**
     * Prefix put in front of each log message this class writes.
     */
    public static final String LOG_PREFIX = "[MTMapPreloader] ";

    /**
     * Delay in milliseconds, here five seconds, after which the preload engine is destroyed if no
     * completion callback has arrived.
     */
    public static final long TIMEOUT_MILLIS = 5000L;

    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Engine being preloaded; it is assigned in initEngine and destroyed by release.
     */
    public INativeEngine engine;
    /**
     * Posted by startPreload and removed by release(true). When it fires it calls release(false),
     * because the task has already run and needs no removal.
     */
    public Runnable timeoutTask;
    /**
     * Source of the preload completion callback. It stays null when the engine's native pointer is
     * zero, and release checks for that.
     */
    public NativeMapObserver observer;

    static {
        Paladin.record(-2019642736286734595L);
    }

    /**
     * Builds the timeout task before calling initEngine, because initEngine ends in startPreload,
     * which posts that task. The int mapType is boxed to an Integer, so initEngine picks
     * setMapType.
     */
    public MTMapPreloader(Context context, int mapWidth, int mapHeight, String mapKey, int mapType, CameraUpdate cameraUpdate, ZoomMode zoomMode, Platform platform) {
        Object[] args = {context, Integer.valueOf(mapWidth), Integer.valueOf(mapHeight), mapKey, Integer.valueOf(mapType), cameraUpdate, zoomMode, platform};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patched code runs instead and
        // none of the setup below happens.
        if (PatchProxy.isSupport(args, this, redirect, false, "93007bdccfe1f3da9324f205c1eb1d43", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "93007bdccfe1f3da9324f205c1eb1d43");
            return;
        }
        timeoutTask = new Runnable() {
            @Override
            public final void run() {
                LogUtil.f(LOG_PREFIX + "nativeEngineId=" + engine.hashCode() + ", timeout, destroy nativeEngine");
                release(false);
            }
        };

        initEngine(context, mapWidth, mapHeight, mapKey, mapType, cameraUpdate, zoomMode, platform);
    }

    /**
     * Same steps as the other constructor, but passes a style string, which initEngine applies
     * with setMapStyle.
     */
    public MTMapPreloader(Context context, int mapWidth, int mapHeight, String mapKey, String mapStyle, CameraUpdate cameraUpdate, ZoomMode zoomMode, Platform platform) {
        Object[] args = {context, Integer.valueOf(mapWidth), Integer.valueOf(mapHeight), mapKey, mapStyle, cameraUpdate, zoomMode, platform};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fbaf679fe6ecfc8aca32052e5918c714", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fbaf679fe6ecfc8aca32052e5918c714");
            return;
        }
        timeoutTask = new Runnable() {
            @Override
            public final void run() {
                LogUtil.f(LOG_PREFIX + "nativeEngineId=" + engine.hashCode() + ", timeout, destroy nativeEngine");
                release(false);
            }
        };

        initEngine(context, mapWidth, mapHeight, mapKey, mapStyle, cameraUpdate, zoomMode, platform);
    }

    /**
     * Takes the style or type as an Object and picks the setter by its runtime type: a String goes
     * to setMapStyle with false, an Integer goes to setMapType, and a null style calls neither.
     * The engine is stored before startPreload because that method and the timeout both log
     * engine.hashCode.
     */
    private void initEngine(Context context, int mapWidth, int mapHeight, String mapKey, Object mapType, CameraUpdate cameraUpdate, ZoomMode zoomMode, Platform platform) {
        Object[] args = {context, Integer.valueOf(mapWidth), Integer.valueOf(mapHeight), mapKey, mapType, cameraUpdate, zoomMode, platform};
        ChangeQuickRedirect redirect = MTMapPreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e8fd3920c5faac0ae5fa079a6bbf7394", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e8fd3920c5faac0ae5fa079a6bbf7394");
            return;
        }
        engine = createEngine(context, mapWidth, mapHeight, mapKey, cameraUpdate, zoomMode, platform);
        if (mapType instanceof String) {
            engine.setMapStyle((String) mapType, false);
        } else if (mapType instanceof Integer) {
            engine.setMapType((Integer) mapType);
        }
        startPreload();
        reportPreload(context, mapWidth, mapHeight, mapKey, platform);
    }

    /**
     * Registers this instance as the preload listener for the native map at nativePtr. With a zero
     * pointer, observer stays null and nothing here will deliver onPreloadEnd2, so only the
     * timeout releases the engine.
     */
    private void bindObserver(long nativePtr) {
        Object[] args = {Long.valueOf(nativePtr)};
        ChangeQuickRedirect redirect = MTMapPreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "65e124327bcc92a4b708b0ee2abf581d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "65e124327bcc92a4b708b0ee2abf581d");
            return;
        }
        if (!NativePtrUtil.isNonZero(nativePtr)) {
            return;
        }

        observer = new NativeMapObserver(nativePtr);
        observer.setOnPreloadListener(this);
    }

    /**
     * Initializes the SDK with the key, then builds a preload-mode engine with a transparent tile
     * background. The observer is bound right after construction, before the size and camera are
     * set. Negative sizes are clamped to 0, so -20 x 600 becomes 0 x 600, and a null cameraUpdate
     * skips the camera move.
     */
    private INativeEngine createEngine(Context context, int mapWidth, int mapHeight, String mapKey, CameraUpdate cameraUpdate, ZoomMode zoomMode, Platform platform) {
        Object[] args = {context, Integer.valueOf(mapWidth), Integer.valueOf(mapHeight), mapKey, cameraUpdate, zoomMode, platform};
        ChangeQuickRedirect redirect = MTMapPreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8a7e68d9eca5a6fdcdac5fff246c92f8", 4611686018427387904L)) {
            return (INativeEngine) PatchProxy.accessDispatch(args, this, redirect, false, "8a7e68d9eca5a6fdcdac5fff246c92f8");
        }
        MTMapInitializer.initMapSDK(mapKey);
        NativeEngineOptions engineOptions = new NativeEngineOptions(context, mapKey, platform, null)
                .preload(true)
                .zoomMode(zoomMode)
                .tileBackgroundColor(Color.TRANSPARENT);
        INativeEngine engine = new NativeEngine(engineOptions);

        bindObserver(engine.getNativePtr());

        engine.setMapSize(Math.max(0, mapWidth), Math.max(0, mapHeight));
        if (cameraUpdate != null) {
            engine.moveCamera(cameraUpdate);
        }

        return engine;
    }

    /**
     * Logs the start and schedules timeoutTask 5000 ms later; only release(true), reached from
     * onPreloadEnd2, cancels it.
     */
    private void startPreload() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MTMapPreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b43e3f7ea78d5cc1d72438937bbdb049", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b43e3f7ea78d5cc1d72438937bbdb049");
            return;
        }
        LogUtil.f(LOG_PREFIX + "nativeEngineId=" + engine.hashCode() + ", preload begin");
        HandlerUtil.postDelayed(timeoutTask, TIMEOUT_MILLIS);
    }

    /**
     * Sends one report with the map key, platform and size through MapReporter, after the timeout
     * has already been scheduled.
     */
    private void reportPreload(Context context, int mapWidth, int mapHeight, String mapKey, Platform platform) {
        Object[] args = {context, Integer.valueOf(mapWidth), Integer.valueOf(mapHeight), mapKey, platform};
        ChangeQuickRedirect redirect = MTMapPreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1dca311466a6383e3d66d316a117c084", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1dca311466a6383e3d66d316a117c084");
            return;
        }
        MapReporter.report(context, 23, 23, platform, mapKey, -1, null, mapWidth, mapHeight, 1);
    }

    /**
     * Called through NativeMapObserver when the native preload finishes. The result is only
     * logged, so success and failure both release the engine; passing true also cancels the
     * pending timeout.
     */
    @Override
    public final void onPreloadEnd2(boolean result) {
        Object[] args = {Byte.valueOf(result ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = MTMapPreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e3e1f9550151e9dcbba9ad25f962a36f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e3e1f9550151e9dcbba9ad25f962a36f");
            return;
        }
        LogUtil.f(LOG_PREFIX + "nativeEngineId=" + engine.hashCode() + ", receive onPreloadEnd: result=" + result);
        release(true);
    }

    /**
     * Destroys the observer first, if one was bound, then the engine. It removes timeoutTask only
     * when asked: the timeout path passes false because its own task is the one running.
     */
    private void release(boolean removeTimeoutTask) {
        Object[] args = {Byte.valueOf(removeTimeoutTask ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = MTMapPreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0f02ac1dc69f4dfbc7d7b83d2bf51909", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0f02ac1dc69f4dfbc7d7b83d2bf51909");
            return;
        }
        if (observer != null) {
            observer.destroy();
        }
        engine.destroy();
        if (removeTimeoutTask) {
            HandlerUtil.removeCallbacks(timeoutTask);
        }
    }
}
