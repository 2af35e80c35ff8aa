/*
 * Bridges a Java map API to a native rendering engine through JNI. The constructor prepares the
 * options and passes their native pointer to nativeInitialize. From then on each instance method
 * first asks isDestroyed, which logs and reports true when the engine was destroyed or nativePtr
 * is zero; only otherwise does the method forward to its native counterpart, and getters fall back
 * to 0, false, null or INVALID_ZOOM_MODE. Static helpers need no engine and gate on
 * MTMapInitializer.isLoaded instead. Snapshot requests store a listener per snapshot type, and
 * onSnapshotAvailable builds a Bitmap and delivers it on the main thread.
 */
package com.sankuai.meituan.mapsdk.mt.engine;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import com.sankuai.meituan.mapfoundation.base.AppContextHolder;
import com.sankuai.meituan.mapfoundation.storage.StorageUtil2;
import com.sankuai.meituan.mapsdk.mapcore.AppContext;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.MainThreadExecutor;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateMessage;
import com.sankuai.meituan.mapsdk.maps.DensityUtils;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;
import com.sankuai.meituan.mapsdk.maps.business.MapElementSet;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.GroundOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.PointD;
import com.sankuai.meituan.mapsdk.maps.model.RestrictBoundsFitMode;
import com.sankuai.meituan.mapsdk.maps.model.TileCacheType;
import com.sankuai.meituan.mapsdk.maps.model.TrafficStyle;
import com.sankuai.meituan.mapsdk.maps.model.TransitionMode;
import com.sankuai.meituan.mapsdk.maps.util.ContextUtil;
import com.sankuai.meituan.mapsdk.mt.MTMapInitializer;
import com.sankuai.meituan.mapsdk.mt.overlay.MTGroundOverlay;
import com.sankuai.meituan.mapsdk.mt.overlay.MTMarker;
import com.sankuai.meituan.mapsdk.mt.util.LongUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 负责与引擎核心通信的类.
 */
public class NativeEngine extends BaseEngine {

    /**
     * Prefix for every log message written by this class, including the unavailable-engine message
     * built in isDestroyed.
     */
    public static final String TAG = "[NativeEngine] ";
    // 性能日志的开关
    public static final int PERF_LOG_TYPE_FPS = 1; //渲染帧率
    public static final int PERF_LOG_TYPE_TILE_LIFE = 2; // 瓦片生命周期

    /**
     * Snapshot type codes: passed as the type argument of nativeTakeSnapshot and matched again in
     * onSnapshotAvailable to pick which of the two stored listeners receives the image.
     */
    public static final int SNAPSHOT_TYPE_FULL_SCREEN = 1;
    public static final int SNAPSHOT_TYPE_SPECIFIC_REGION = 2;
    /**
     * Status handed to the two-argument listener callback: OK when the native side reported
     * success, NOT_OK otherwise.
     */
    public static final int SNAPSHOT_STATE_OK = 1;
    public static final int SNAPSHOT_STATE_NOT_OK = 0;

    /**
     * Fit mode sent to nativeSetRestrictBounds when setRestrictBounds gets a null fitMode, which
     * only reaches native code when the bounds are also null.
     */
    public static final int DEFAULT_FIT_MODE = RestrictBoundsFitMode.FIT_WIDTH.getValue();

    /**
     * Returned by getZoomMode when the engine is unavailable, so callers can tell that case apart
     * from a mode the native side reports.
     */
    public static final int INVALID_ZOOM_MODE = -1;

    /**
     * Handle to the native engine; zero means no engine. No Java code in this class writes it, and
     * isDestroyed treats zero the same as a destroyed engine, so if initialize skips
     * nativeInitialize every guarded call becomes a logged no-op.
     */
    public long nativePtr;
    /**
     * Set by destroy after nativeDestroy returns; volatile so the change is visible to other
     * threads, such as the main-thread runnables posted for snapshot delivery and error reports.
     */
    public volatile boolean isDestroyed;

    /**
     * Shared by all instances and filled lazily by getRenderDBFilepath; once it is non-null, later
     * calls skip the directory cleanup there.
     */
    public static File sRenderDataFile;

    /**
     * Options given to the constructor, kept after initialize has already called destroyNative on
     * them; this class does not read their native pointer again.
     */
    public NativeEngineOptions options;

    /**
     * Copied from the options in initialize and sent with snapshot error reports.
     */
    public String mapKey;

    /**
     * Last size passed to setMapSize while the engine was available, zero until then. getMapWidth,
     * getMapHeight and the full-screen snapshot read these without touching native code.
     */
    public int width;
    public int height;

    /**
     * Each snapshot type keeps only its latest listener: a new request of the same type replaces
     * it, and the replacement is what onSnapshotAvailable reads when its main-thread task runs. A
     * null callback clears the slot and skips the native request.
     */
    public MTMap.OnMapScreenShotListener fullScreenSnapshotListener;
    public MTMap.OnMapScreenShotListener specificRegionSnapshotListener;

    /**
     * All setup happens in initialize. If the native library is not loaded or the options hold no
     * native pointer, the object is still built but every instance call is refused.
     */
    public NativeEngine(NativeEngineOptions options) {
        initialize(options);
    }

    /**
     * Order matters: the global language and upload level are pushed first, then the render
     * database path is written into the options before their native pointer is read and handed
     * over. The options' native side is destroyed only after nativeInitialize has used it. On
     * failure the method only logs the reason, and an unloaded library is reported ahead of a zero
     * pointer.
     */
    private void initialize(NativeEngineOptions options) {
        // 设置当前系统语言
        setLanguage(MapsInitializer.getLanguage());
        // 更新渲染上传日志等级
        MapConfig.MapDebugInfo mapDebugInfo = MapConfig.getMapDebugInfo(null);
        // getMapDebugInfo may return null; in that case the upload level is left unchanged.
        if (mapDebugInfo != null) {
            updateUploadLevelControl(mapDebugInfo.getRenderUploadLevel());
        }
        // 设置渲染db文件路径
        options.localDataPath(NativeEngine.getRenderDBFilepath());
        this.options = options;
        this.mapKey = options.getMapKey();
        // Read after localDataPath, so the options handed over already carry the path set just
        // above.
        long nativeEngineOptionsPtr = options.getNativePtr();

        boolean isNativeLoaded = MTMapInitializer.isLoaded();
        boolean isNativeEngineOptionsPtrNonZero = nativeEngineOptionsPtr != 0L;

        // Both checks are needed. Without the loaded library a native call fails with
        // UnsatisfiedLinkError, and a zero options pointer gives the engine nothing to build from.
        if (isNativeLoaded && isNativeEngineOptionsPtrNonZero) {
            this.nativeInitialize(this, nativeEngineOptionsPtr);
            // Runs only after nativeInitialize has consumed the pointer; nothing in this class
            // uses the options' native side afterwards.
            options.destroyNative();
        } else {
            String log;
            if (!isNativeLoaded) {
                log = TAG + "Can't run `nativeInitialize`, because so libraries haven't been loaded.";
            } else {
                log = TAG + "Can't run `nativeInitialize`, because nativeEngineOptionsPtr=" + nativeEngineOptionsPtr + '.';
            }
            // In this branch nativePtr stays at its default zero, so every later instance call is
            // refused by isDestroyed with its own log line.
            LogUtil.h(log);
        }
    }

    /**
     * Exposes the raw handle, for example to MTGroundOverlay in addGroundOverlay; zero when the
     * engine never came up.
     */
    @Override
    public long getNativePtr() {
        return this.nativePtr;
    }

    /**
     * The four lifecycle calls pass the host lifecycle on to the engine and, like the rest of the
     * instance API, become logged no-ops once the engine is unavailable.
     */
    @Override
    public void onStart() {
        if (isDestroyed("onStart")) return;
        nativeOnStart();
    }

    @Override
    public void onResume() {
        if (isDestroyed("onResume")) return;
        nativeOnResume();
    }

    @Override
    public void onPause() {
        if (isDestroyed("onPause")) return;
        nativeOnPause();
    }

    @Override
    public void onStop() {
        if (isDestroyed("onStop")) return;
        nativeOnStop();
    }

    @Override
    public void destroy() {
        // A second call finds isDestroyed already true and does nothing. If nativePtr is zero,
        // nativeDestroy is skipped and the flag stays false, yet isDestroyed(String) still reports
        // the engine as unavailable.
        if (!isDestroyed && LongUtils.isNonZero(nativePtr)) {
            nativeDestroy();
            isDestroyed = true;
        }
    }

    /**
     * Used to check if C++ engine is destroyed.
     *
     * @return nativePtr is 0 or isDestroyed is true
     */
    @Override
    public boolean isDestroyed(String method) {
        // Available means not destroyed and a non-zero handle. For example, isDestroyed=false with
        // nativePtr=0 makes this method return true and log a line naming the refused method, so a
        // silent no-op can be traced.
        boolean isAvailable = !isDestroyed && LongUtils.isNonZero(nativePtr);

        if (!isAvailable) {
            LogUtil.g(
                    TAG + "Engine object is unavailable (isDestroyed=" + isDestroyed + ", nativePtr=" + nativePtr
                            + "). Can't call method `" + method + "`"
            );
        }

        return !isAvailable;
    }

    /**
     * Logs only the throwable's message; the type and stack trace are not written, and nothing is
     * rethrown to the caller.
     */
    public static void handleException(Throwable t) {
        LogUtil.d(TAG + String.format("Unhandled throwable: %s", t.getMessage()));
    }

    @Override
    public void show3dBuilding(boolean b3d) {
        if (isDestroyed("show3dBuilding")) return;
        nativeShow3dBuilding(b3d);
    }

    @Override
    public boolean is3dBuildingShowing() {
        // Like every getter here, this returns a fixed fallback instead of querying native code
        // when the engine is unavailable, so false cannot distinguish hidden buildings from a
        // missing engine.
        if (isDestroyed("is3dBuildingShowing")) return false;
        return nativeIs3dBuildingShowing();
    }

    @Override
    public int getMapType() {
        if (isDestroyed("getMapType")) return 0;
        return nativeGetMapType();
    }

    @Override
    public void setMapType(int mapType) {
        if (isDestroyed("setMapType")) return;
        nativeSetMapType(mapType);
    }

    @Override
    public void setCustomSatelliteUri(String satelliteUri) {
        if (isDestroyed("setCustomSatelliteUri")) return;
        nativeSetCustomSatelliteUri(satelliteUri);
    }

    @Override
    public void getColorStyles(List<String> names) {
        if (isDestroyed("getColorStyles")) return;
        nativeGetColorStyles(names);
    }

    @Override
    public void setMapStyle(String style, boolean scrollToPrevious) {
        // A null or empty style string is dropped before the native call, just as any call on an
        // unavailable engine is.
        if (isDestroyed("setMapStyle") || TextUtils.isEmpty(style)) return;
        nativeSetMapStyle(style, scrollToPrevious);
    }

    @Override
    public String getMapStyle() {
        // A null result means either an unavailable engine or whatever null the native side
        // returns; the two cases are not told apart.
        return isDestroyed("getMapStyle") ? null : nativeGetMapStyle();
    }

    /**
     * Static style queries need only the loaded library, not an engine instance. When the library
     * is not loaded the caller's list is left untouched.
     */
    public static void getBaseStyleNames(List<String> names) {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        nativeGetBaseStyleNames(names);
    }

    public static String getBaseStyleUrl(String styleName) {
        if (!MTMapInitializer.isLoaded()) {
            return null;
        }
        return nativeGetBaseStyleUrl(styleName);
    }

    /**
     * Returns null, not an empty map, when the library is not loaded or the native side adds
     * nothing to holder.
     */
    public static Map<String, String> getBaseStyles() {
        if (!MTMapInitializer.isLoaded()) {
            return null;
        }

        final List<String> holder = new ArrayList<>();
        nativeGetBaseStyles(holder);

        if (holder.isEmpty()) {
            return null;
        }

        Map<String, String> map = new HashMap<>();
        // The native call fills holder as a flat list of alternating names and addresses, and the
        // loop pairs them with a step of two. For example ["a", "u1", "b", "u2"] becomes {a=u1,
        // b=u2}, and a name that appears twice keeps its last address because the later put
        // overwrites the earlier one.
        for (int i = 0; i < holder.size(); i = i + 2) {
            map.put(holder.get(i), holder.get(i + 1));
        }
        return map;
    }

    /**
     * isDark is passed unchanged as the native byTheme flag.
     */
    @Override
    public void setMapStyleColor(final String colorName, final boolean isDark) {
        if (isDestroyed("setMapStyleColor")) return;
        nativeSetMapStyleColor(colorName, isDark);
    }

    @Override
    public void showTrafficLight(boolean show) {
        if (isDestroyed("showTrafficLight")) return;
        nativeShowTrafficLight(show);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        if (isDestroyed("setTrafficEnabled")) return;
        nativeSetTrafficEnabled(enabled);
    }

    @Override
    public boolean isTrafficEnabled() {
        if (isDestroyed("isTrafficEnabled")) return false;
        return nativeIsTrafficEnabled();
    }

    @Override
    public void setTrafficStyle(TrafficStyle trafficStyle) {
        if (isDestroyed("setTrafficStyle")) return;
        nativeSetTrafficStyle(trafficStyle);
    }

    @Override
    public TrafficStyle getTrafficStyle() {
        return isDestroyed("getTrafficStyle") ? null : nativeGetTrafficStyle();
    }

    @Override
    public void showBlockedRoad(boolean show) {
        if (isDestroyed("showBlockedRoad")) return;
        nativeShowBlockedRoad(show);
    }

    @Override
    public boolean isBlockedRoadShowing() {
        if (isDestroyed("isBlockedRoadShowing")) return false;
        return nativeIsBlockedRoadShowing();
    }

    @Override
    public void createRoadCrossing(String imageDirPath) {
        if (isDestroyed("createRoadCrossing")) return;
        nativeCreateRoadCrossing(imageDirPath);
    }

    @Override
    public void destroyRoadCrossing() {
        if (isDestroyed("destroyRoadCrossing")) return;
        nativeDestroyRoadCrossing();
    }

    @Override
    public void setRoadCrossingID(String imageID) {
        if (isDestroyed("setRoadCrossingID")) return;
        nativeSetRoadCrossingID(imageID);
    }

    /**
     * The JSON configuration string is passed through unparsed; nothing on the Java side validates
     * it.
     */
    @Override
    public void setCameraEyeParams(String configJson) {
        if (isDestroyed("setCameraEyeParams")) return;
        nativeSetCameraEyeParams(configJson);
    }

    @Override
    public void setSymbolScene(String configJson) {
        if (isDestroyed("setSymbolScene")) return;
        nativeSetSymbolScene(configJson);
    }

    @Override
    public CameraPosition getCameraPosition() {
        return isDestroyed("getCameraPosition") ? null : nativeGetCameraPosition();
    }

    @Override
    public LatLng getMapCenter() {
        return isDestroyed("getMapCenter") ? null : nativeGetMapCenter();
    }

    @Override
    public float getZoomLevel() {
        // The zoom getters return 0 when the engine is unavailable, so a 0 result alone does not
        // show that the engine answered.
        return isDestroyed("getZoomLevel") ? 0 : nativeGetZoomLevel();
    }

    @Override
    public float getMaxZoomLevel() {
        return isDestroyed("getMaxZoomLevel") ? 0 : nativeGetMaxZoomLevel();
    }

    @Override
    public void setMaxZoomLevel(final float zoom) {
        if (isDestroyed("setMaxZoomLevel")) return;
        nativeSetMaxZoomLevel(zoom);
    }

    @Override
    public float getMinZoomLevel() {
        return isDestroyed("getMinZoomLevel") ? 0 : nativeGetMinZoomLevel();
    }

    @Override
    public void setMinZoomLevel(final float zoom) {
        if (isDestroyed("setMinZoomLevel")) return;
        nativeSetMinZoomLevel(zoom);
    }

    @Override
    public void setZoomMode(int mode) {
        if (isDestroyed("setZoomMode")) return;
        nativeSetZoomMode(mode);
    }

    @Override
    public int getZoomMode() {
        // Unlike the other int getters, this falls back to INVALID_ZOOM_MODE (-1) rather than 0.
        return isDestroyed("getZoomMode") ? INVALID_ZOOM_MODE : nativeGetZoomMode();
    }

    @Override
    public int getRenderFuncSwitch() {
        return isDestroyed("getRenderFuncSwitch") ? 0 : nativeGetRenderFuncSwitch();
    }

    @Override
    public float getMetersPerPixel() {
        return isDestroyed("getMetersPerPixel") ? 0 : nativeGetMetersPerPixel();
    }

    @Override
    public void setRenderFps(int renderFps) {
        if (isDestroyed("setRenderFps")) return;
        nativeSetRenderFps(renderFps);
    }

    /**
     * The argument is named diff here and fps on the native side; its value is passed through as
     * is.
     */
    @Override
    public void setGlobalRenderFps(int diff) {
        if (isDestroyed("setGlobalRenderFps")) return;
        nativeSetGlobalRenderFps(diff);
    }

    @Override
    public int getRealRenderFps() {
        return isDestroyed("getRealRenderFps") ? 0 : nativeGetRealRenderFps();
    }

    @Override
    public void resetRenderFps() {
        if (isDestroyed("resetRenderFps")) return;
        nativeResetRenderFps();
    }

    @Override
    public void refreshContinuously(boolean render) {
        if (isDestroyed("refreshContinuously")) return;
        nativeRefreshContinuously(render);
    }

    /**
     * Three outcomes are possible. An unavailable engine does nothing. Non-null bounds with a null
     * fitMode are ignored. Otherwise native code receives the bounds with fitMode's value, or
     * DEFAULT_FIT_MODE when fitMode is null.
     */
    @Override
    public void setRestrictBounds(LatLngBounds latLngBounds, RestrictBoundsFitMode fitMode, boolean animated) {
        if (isDestroyed("setRestrictBounds")) return;

        // Traced: setRestrictBounds(bounds, null, true) returns here and changes nothing, while
        // setRestrictBounds(null, null, false) passes on and reaches native code with the
        // fit-width value.
        if (latLngBounds != null && fitMode == null) {
            return;
        }

        // 若 fitMode 非空，使用其值，否则使用 DEFAULT_FIT_MODE ，即 fit_width
        nativeSetRestrictBounds(latLngBounds, fitMode != null ? fitMode.getValue() : DEFAULT_FIT_MODE, animated);
    }

    /**
     * The source name and ratio are forwarded without any range or null check on this side.
     */
    @Override
    public void setTileCacheRatio(String source, float ratio) {
        if (isDestroyed("setTileCacheRatio")) return;
        nativeSetTileCacheRatio(source, ratio);
    }

    @Override
    public void setTileCacheType(String source, TileCacheType type) {
        if (isDestroyed("setTileCacheType")) return;
        // The enum is reduced to its int through value() before crossing JNI, so a null type
        // throws here rather than in native code.
        nativeSetTileCacheType(source, type.value());
    }

    @Override
    public void setPreloadParentTileLevel(int levels) {
        if (isDestroyed("setPreloadParentTileLevel")) return;
        nativeSetPreloadParentTileLevel(levels);
    }

    /**
     * No range checks are made on the anchor here; the values go to the native side unchanged.
     */
    @Override
    public void setMapAnchor(final float x, final float y, final boolean animated) {
        if (isDestroyed("setMapAnchor")) return;
        nativeSetMapAnchor(x, y, animated);
    }

    @Override
    public void setCameraCenterProportion(final double px, final double py, final boolean animated) {
        if (isDestroyed("setCameraCenterProportion")) return;
        nativeSetCameraCenterProportion(px, py, animated);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (isDestroyed("setPadding")) return;
        nativeSetPadding(left, top, right, bottom);
    }

    @Override
    public void takeSnapshot(MTMap.OnMapScreenShotListener callback) {
        // The listener is stored before the null test, so a null callback also clears any pending
        // full-screen listener.
        this.fullScreenSnapshotListener = callback;
        if (this.fullScreenSnapshotListener == null) {
            return;
        }
        // Passes the size last recorded by setMapSize along with two zeros; before any setMapSize
        // call that size is 0 by 0.
        this.takeSnapshot(SNAPSHOT_TYPE_FULL_SCREEN, this.width, this.height, 0, 0);
    }

    /**
     * Shared by both public overloads. The logged method name gets the type appended, for example
     * "takeSnapshot1" for a full-screen request.
     */
    private void takeSnapshot(int type, int x, int y, int width, int height) {
        if (isDestroyed("takeSnapshot" + type)) return;
        nativeTakeSnapshot(type, x, y, width, height);
    }

    /**
     * 声明一个指定区域的截图回调
     */
    @Override
    public void takeSnapshot(MTMap.OnMapScreenShotListener callback, int x, int y, int width, int height) {
        // The region listener is independent of the full-screen one, so one request of each kind
        // can be pending at once. A second region request replaces the first listener, and every
        // region result delivered afterwards reaches the newer listener.
        this.specificRegionSnapshotListener = callback;
        if (this.specificRegionSnapshotListener == null) {
            return;
        }
        this.takeSnapshot(SNAPSHOT_TYPE_SPECIFIC_REGION, x, y, width, height);
    }

    /**
     * 该方法给native调用
     *
     * @param type 根据type区分是全屏截图,还是区域截图
     */
    private void onSnapshotAvailable(int type, final int width, final int height, final byte[] image, final boolean isSuccess) {
        // Steps, in order: refuse on an unavailable engine, turn a null or empty image into an
        // error report instead of a callback, copy the pixels into a new bitmap on the calling
        // thread, then post delivery to the main thread. With an empty image no listener is called
        // at all, so the requester hears nothing.
        if (isDestroyed("onSnapshotAvailable")) return;

        if (image == null || image.length == 0) {
            reportSnapshotErrorLog();
            return;
        }

        // ARGB_8888 uses four bytes per pixel, so a 100 by 50 snapshot needs 20000 bytes.
        // copyPixelsFromBuffer throws if the buffer holds fewer bytes than the bitmap, and the log
        // line below prints both sizes so they can be compared.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        LogUtil.f(TAG + "onSnapshotAvailable: width=" + width + ", height=" + height
                + ", imageSize=" + image.length + ", bitmapSize=" + bitmap.getByteCount());

        ByteBuffer buf = ByteBuffer.wrap(image);
        // Sets the read position to index 0, where copyPixelsFromBuffer starts reading.
        buf.rewind();
        bitmap.copyPixelsFromBuffer(buf);

        // 切换到主线程
        MainThreadExecutor.post(new Runnable() {
            @Override
            public final void run() {
                // The listener is looked up when this task runs, not when the image arrived, so a
                // listener stored in between receives this image. An unknown type leaves listener
                // null and the image is dropped.
                MTMap.OnMapScreenShotListener listener = null;

                if (type == SNAPSHOT_TYPE_FULL_SCREEN) {
                    listener = fullScreenSnapshotListener;
                } else if (type == SNAPSHOT_TYPE_SPECIFIC_REGION) {
                    listener = specificRegionSnapshotListener;
                }

                if (listener == null) {
                    return;
                }

                // The status overload is always called, with NOT_OK when the native side reported
                // failure. The bitmap-only overload follows only on success, so on success the
                // listener receives the same Bitmap twice.
                listener.onMapScreenShot(bitmap, isSuccess ? SNAPSHOT_STATE_OK : SNAPSHOT_STATE_NOT_OK);

                if (isSuccess) {
                    listener.onMapScreenShot(bitmap);
                }
            }
        });
    }

    private void reportSnapshotErrorLog() {
        // Posted to the main thread. The availability check is repeated inside the task because
        // destroy may run between posting and running, and nativeGetLastError is only reached
        // while the engine is still available.
        MainThreadExecutor.post(new Runnable() {
            @Override
            public final void run() {
                if (isDestroyed("reportSnapshotErrorLog")) {
                    return;
                }

                String message = nativeGetLastError();
                // Sends the native error text with mapKey, the caller label and fixed numeric
                // codes, all passed through unchanged.
                ReportManager.report(6, AppContextHolder.getAppContext(),
                        23, mapKey, "NativeEngine#reportSnapshotErrorLog",
                        666, message);
            }
        });
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        if (isDestroyed("moveCamera")) return;
        // A null update, or an update without a message, is ignored. Otherwise the message goes to
        // native code together with its own type, read back from the message.
        if (update == null || update.getCameraUpdateMessage() == null) return;

        CameraUpdateMessage cameraUpdateMessage = update.getCameraUpdateMessage();
        nativeMoveCamera(cameraUpdateMessage, cameraUpdateMessage.getType());
    }

    @Override
    public void animateCamera(CameraUpdate update, long duration, MTMap.CancelableCallback callback, TransitionMode mode) {
        if (isDestroyed("animateCamera")) return;
        if (update == null || update.getCameraUpdateMessage() == null) return;

        CameraUpdateMessage cameraUpdateMessage = update.getCameraUpdateMessage();
        // mode is dereferenced for its int value, so a null mode throws before native code runs,
        // whereas a null update is simply ignored above.
        nativeAnimateCamera(cameraUpdateMessage, duration, mode.getValue(), cameraUpdateMessage.getType());
    }

    @Override
    public void fitAllElement(boolean ignorePadding, boolean animated, int left, int top, int right, int bottom) {
        if (isDestroyed("fitAllElement")) return;
        nativeFitAllElement(ignorePadding, animated, left, top, right, bottom);
    }

    @Override
    public void fitElement(List<String> uuids, List<String> uuid_types, boolean ignorePadding, boolean animated,
                           boolean considerClip, int left, int top, int right, int bottom) {
        // The uuid list and the type list go over as two separate lists; neither their lengths nor
        // their contents are checked on this side.
        if (isDestroyed("fitElement")) return;
        nativeFitElement(uuids, uuid_types, ignorePadding, animated, considerClip, left, top, right, bottom);
    }

    @Override
    public void stopAnimation() {
        if (isDestroyed("stopAnimation")) return;
        nativeStopAnimation();
    }

    @Override
    public void setLogoVisible(boolean logoVisible) {
        if (isDestroyed("setLogoVisible")) return;
        nativeSetLogoVisible(logoVisible);
    }

    @Override
    public void setLogoPosition(int position, float left, float top, float right, float bottom) {
        if (isDestroyed("setLogoPosition")) return;
        // Only positions 0 through 5 reach native code. Any other value, such as 6 or -1, is
        // dropped silently without a log line.
        if (position != 5
                && position != 4
                && position != 3
                && position != 2
                && position != 1
                && position != 0) {
            return;
        }

        nativeSetLogoPosition(position, left, top, right, bottom);
    }

    @Override
    public int getLogoPosition() {
        // 0 is both the fallback for an unavailable engine and one of the positions
        // setLogoPosition accepts, so a 0 result does not prove the engine answered.
        return isDestroyed("getLogoPosition") ? 0 : nativeGetLogoPosition();
    }

    @Override
    public void setScaleEnabled(boolean isScaleEnable) {
        if (isDestroyed("setScaleEnabled")) return;
        nativeSetScaleEnabled(isScaleEnable);
    }

    @Override
    public boolean isScaleEnabled() {
        return isDestroyed("isScaleEnabled") ? false : nativeIsScaleEnabled();
    }

    /**
     * Static and global: this applies without an engine instance and needs only the loaded
     * library.
     */
    public static void setCarModeEnabled(boolean enabled) {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }

        nativeSetCarModeEnabled(enabled);
    }

    public static void setLanguage(final MapsInitializer.Language language) {
        // A null language is ignored, and the enum crosses JNI as its int value. initialize calls
        // this with the current MapsInitializer language before nativeInitialize runs.
        if (MTMapInitializer.isLoaded() && language != null) {
            nativeSetLanguage(language.getValue());
        }
    }


    @Override
    public void setWidgetStyleMode(final int widgetStyle) {
        if (isDestroyed("setWidgetStyleMode")) return;
        nativeSetWidgetStyleMode(widgetStyle);
    }

    @Override
    public void setScaleTextAlignment(int alignment) {
        if (isDestroyed("setScaleTextAlignment")) return;
        nativeSetScaleTextAlignment(alignment);
    }

    @Override
    public void setScalePosition(int position, float left, float top, float right, float bottom) {
        if (isDestroyed("setScalePosition")) return;
        // Scale positions accept only 0, 1 and 2; other values are dropped without a log, a
        // narrower range than setLogoPosition's 0 to 5.
        if (position == 0
                || position == 1
                || position == 2) {
            nativeSetScalePosition(position, left, top, right, bottom);
        }
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        if (isDestroyed("setCompassEnabled")) return;
        nativeSetCompassEnabled(enabled);
    }

    @Override
    public boolean isCompassEnabled() {
        return isDestroyed("isCompassEnabled") ? false : nativeIsCompassEnabled();
    }

    @Override
    public void setCompassPosition(float left, float top, float right, float bottom, float width) {
        // The fifth argument, a width, is forwarded along with the four edge values.
        if (isDestroyed("setCompassPosition")) return;
        nativeSetCompassPosition(left, top, right, bottom, width);
    }

    @Override
    public void setAllGesturesEnabled(boolean isAllGestureEnable) {
        if (isDestroyed("setAllGesturesEnabled")) return;
        nativeSetAllGesturesEnabled(isAllGestureEnable);
    }

    @Override
    public boolean isAllGesturesEnabled() {
        return isDestroyed("isAllGesturesEnabled") ? false : nativeIsAllGesturesEnabled();
    }

    @Override
    public void setZoomGesturesEnabled(boolean isZoomGestureEnable) {
        if (isDestroyed("setZoomGesturesEnabled")) return;
        nativeSetZoomGesturesEnabled(isZoomGestureEnable);
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return isDestroyed("isZoomGesturesEnabled") ? false : nativeIsZoomGesturesEnabled();
    }

    @Override
    public void setScrollGesturesEnabled(boolean isScrollGestureEnable) {
        if (isDestroyed("setScrollGesturesEnabled")) return;
        nativeSetScrollGesturesEnabled(isScrollGestureEnable);
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        return isDestroyed("isScrollGesturesEnabled") ? false : nativeIsScrollGesturesEnabled();
    }

    @Override
    public void setRotateGesturesEnabled(boolean isRotateGestureEnable) {
        if (isDestroyed("setRotateGesturesEnabled")) return;
        nativeSetRotateGesturesEnabled(isRotateGestureEnable);
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return isDestroyed("isRotateGesturesEnabled") ? false : nativeIsRotateGesturesEnabled();
    }

    @Override
    public void setTiltGesturesEnabled(boolean isTiltGestureEnable) {
        if (isDestroyed("setTiltGesturesEnabled")) return;
        nativeSetTiltGesturesEnabled(isTiltGestureEnable);
    }

    @Override
    public boolean isTiltGesturesEnabled() {
        return isDestroyed("isTiltGesturesEnabled") ? false : nativeIsTiltGesturesEnabled();
    }

    @Override
    public void setInertiaScaleEnabled(boolean enabled) {
        if (isDestroyed("setInertiaScaleEnabled")) return;
        nativeSetInertiaScaleEnabled(enabled);
    }

    @Override
    public boolean isInertiaScaleEnabled() {
        return isDestroyed("isInertiaScaleEnabled") ? false : nativeIsInertiaScaleEnabled();
    }

    @Override
    public void setGestureScaleByMapCenter(boolean enabled) {
        if (isDestroyed("setGestureScaleByMapCenter")) return;
        nativeSetGestureScaleByMapCenter(enabled);
    }

    @Override
    public boolean isScaleByMapCenter() {
        return isDestroyed("isScaleByMapCenter") ? false : nativeIsScaleByMapCenter();
    }

    @Override
    public void setMapSize(final int width, final int height) {
        // The native call runs first and the cached fields are updated after it. When the engine
        // is unavailable neither happens, so getMapWidth keeps its old value. The ints widen to
        // the float parameters of nativeSetMapSize.
        if (isDestroyed("setMapSize")) return;
        nativeSetMapSize(width, height);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getMapWidth() {
        // Returns the cached value with no availability check, so it still answers after destroy.
        return this.width;
    }

    @Override
    public int getMapHeight() {
        return this.height;
    }

    @Override
    public void startRender() {
        if (isDestroyed("startRender")) return;
        nativeStartRender();
    }

    @Override
    public void stopRender() {
        if (isDestroyed("stopRender")) return;
        nativeStopRender();
    }

    @Override
    public boolean interruptableRender() {
        // Logged before the availability check, so this line appears even when the call is
        // refused.
        LogUtil.f("[NativeEngine]: interruptibleRender");
        return isDestroyed("interruptableRender") ? false : nativeInterruptableRender();
    }

    @Override
    public void setupRenderInvoker() {
        LogUtil.f(TAG + "setupRenderInvoker");
        if (isDestroyed("setupRenderInvoker")) return;
        nativeSetupRenderInvoker();
    }

    @Override
    public void requireUpdate() {
        if (isDestroyed("requireUpdate")) return;
        nativeRequireUpdate();
    }

    @Override
    public void update() {
        if (isDestroyed("update")) return;
        nativeUpdate();
    }

    @Override
    public void load() {
        if (isDestroyed("load")) return;
        nativeLoad();
    }

    @Override
    public void unload() {
        if (isDestroyed("unload")) return;
        nativeUnload();
    }

    @Override
    public void emitFingerCount(int count) {
        // Gesture events are forwarded as received, coordinates and counts included. Nothing is
        // buffered, so an event that arrives while the engine is unavailable is lost.
        if (isDestroyed("emitFingerCount")) return;
        nativeEmitFingerCount(count);
    }

    @Override
    public void emitSingleTap(double x, double y, int count) {
        if (isDestroyed("emitSingleTap")) return;
        nativeEmitSingleTap(x, y, count);
    }

    @Override
    public void emitDoubleTap(double x, double y, int count) {
        if (isDestroyed("emitDoubleTap")) return;
        nativeEmitDoubleTap(x, y, count);
    }

    @Override
    public void emitTwoFingerTap(int count, PointD[] points, int dur) {
        if (isDestroyed("emitTwoFingerTap")) return;
        // The point array is passed as is; its length is not checked against the finger count
        // here.
        nativeEmitTwoFingerTap(count, points, dur);
    }

    @Override
    public void emitPan(double x, double y, double i, double j, int count) {
        if (isDestroyed("emitPan")) return;
        nativeEmitPan(x, y, i, j, count);
    }

    @Override
    public void emitRotate(PointD[] p, double x, double y, int count) {
        if (isDestroyed("emitRotate")) return;
        nativeEmitRotate(p, x, y, count);
    }

    @Override
    public void emitPinch(float scale, double x, PointD[] p, int count) {
        if (isDestroyed("emitPinch")) return;
        nativeEmitPinch(scale, x, p, count);
    }

    @Override
    public void emitPitch(double x, double y, int count) {
        if (isDestroyed("emitPinch")) return;
        nativeEmitPitch(x, y, count);
    }

    @Override
    public void emitLongPress(double x, double y, int count) {
        if (isDestroyed("emitLongPress")) return;
        nativeEmitLongPress(x, y, count);
    }

    @Override
    public void emitSingleFingerZoom(PointD p1, PointD p2, int count) {
        if (isDestroyed("emitLongPress")) return;
        nativeEmitSingleFingerZoom(p1, p2, count);
    }

    @Override
    public void emitDrag(double x, double y, int count) {
        if (isDestroyed("emitDrag")) return;
        nativeEmitDrag(x, y, count);
    }

    @Override
    public void setPOIQueryEnabled(boolean enabled) {
        // Each query toggle for an element kind is a plain forward after the availability check;
        // no state is kept on the Java side.
        if (isDestroyed("setPOIQueryEnabled")) return;
        nativeSetPOIQueryEnabled(enabled);
    }

    @Override
    public void setAOIQueryEnabled(boolean enabled) {
        if (isDestroyed("setAOIQueryEnabled")) return;
        nativeSetAOIQueryEnabled(enabled);
    }

    @Override
    public void setUserLocationIconQueryEnabled(boolean enabled) {
        if (isDestroyed("setUserLocationIconQueryEnabled")) return;
        nativeSetUserLocationIconQueryEnabled(enabled);
    }

    @Override
    public void setInfoWindowQueryEnabled(boolean enabled) {
        if (isDestroyed("setInfoWindowQueryEnabled")) return;
        nativeSetInfoWindowQueryEnabled(enabled);
    }

    @Override
    public void setPolylineQueryEnabled(boolean enabled) {
        if (isDestroyed("setPolylineQueryEnabled")) return;
        nativeSetPolylineQueryEnabled(enabled);
    }

    @Override
    public void setPolygonQueryEnabled(boolean enabled) {
        if (isDestroyed("setPolygonQueryEnabled")) return;
        nativeSetPolygonQueryEnabled(enabled);
    }

    @Override
    public List<MTMarker> getMapScreenMarkers() {
        // Hands native code a fresh empty list and returns whatever native code returns; null when
        // the engine is unavailable.
        return isDestroyed("getMapScreenMarkers") ? null : nativeGetMapScreenMarkers(new ArrayList<MTMarker>());
    }

    @Override
    public void clearAllOverlay() {
        if (isDestroyed("clearAllOverlay")) return;
        nativeClearAllOverlay();
    }

    @Override
    public void addMarkerList(List<Long> markerList) {
        if (isDestroyed("addMarkerList")) return;
        // The markers cross JNI as a list of Long values; this side checks neither for null nor
        // for duplicates.
        nativeAddMarkerList(markerList);
    }

    /**
     * The init...Mapping helpers are static and need no engine. Each returns false when the
     * library is not loaded and otherwise returns the native result.
     */
    public static boolean initMTTextMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTTextMapping();
    }

    public static boolean initMTGroundOverlayMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTGroundOverlayMapping();
    }

    public static boolean initMTWeatherEffectMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTWeatherEffectMapping();
    }

    public static boolean initMTDynamicMapMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTDynamicMapMapping();
    }

    public static boolean initMTIndoorOverlayMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTIndoorOverlayMapping();
    }

    public static boolean initMTHeatOverlayMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTHeatOverlayMapping();
    }

    public static boolean initMTArcMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTArcMapping();
    }

    public static boolean initMTCircleMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTCircleMapping();
    }

    public static boolean initMTArrowMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTArrowMapping();
    }

    public static boolean initMTPolygonMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTPolygonMapping();
    }

    public static boolean initMTPolylineMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTPolylineMapping();
    }

    public static boolean initMTMarkerMapping() {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        return nativeInitMTMarkerMapping();
    }

    /**
     * In this class the instance natives below are reached only after isDestroyed returns false,
     * and the static ones only after MTMapInitializer.isLoaded returns true.
     */
    private native void nativeOnStart();

    private native void nativeOnResume();

    private native void nativeOnPause();

    private native void nativeOnStop();

    private native void nativeDestroy();

    /**
     * Called only from initialize, with the engine itself and the options pointer.
     */
    private native void nativeInitialize(NativeEngine nativeEngine, long nativeEngineOptionsPtr);

    private native void nativeShow3dBuilding(boolean b3dBuilding);

    private native boolean nativeIs3dBuildingShowing();

    private native int nativeGetMapType();

    private native void nativeSetMapType(int mapType);

    private native void nativeSetCustomSatelliteUri(String satelliteUri);

    private native void nativeGetColorStyles(List<String> names);

    private native void nativeSetMapStyle(String style, boolean scrollToPrevious);

    private native String nativeGetMapStyle();

    public static native void nativeGetBaseStyleNames(List<String> names);

    public static native String nativeGetBaseStyleUrl(String styleName);

    /**
     * 获取基础底图标识以及标识对应的地址
     *
     * @param mutableList 依次存放标识和对应的地址
     */
    public static native void nativeGetBaseStyles(List<String> mutableList);

    private native void nativeSetMapStyleColor(String colorStyle, boolean byTheme);

    private native void nativeShowTrafficLight(boolean show);

    private native void nativeSetTrafficEnabled(boolean enabled);

    private native boolean nativeIsTrafficEnabled();

    private native void nativeSetTrafficStyle(TrafficStyle trafficStyle);

    private native TrafficStyle nativeGetTrafficStyle();

    private native void nativeShowBlockedRoad(boolean show);

    private native boolean nativeIsBlockedRoadShowing();

    private native void nativeCreateRoadCrossing(String imageDirPath);

    private native void nativeDestroyRoadCrossing();

    private native void nativeSetRoadCrossingID(final String imageID);

    private native void nativeSetCameraEyeParams(String configJson);

    private native void nativeSetSymbolScene(String configJson);

    private native CameraPosition nativeGetCameraPosition();

    private native LatLng nativeGetMapCenter();

    private native float nativeGetZoomLevel();

    private native float nativeGetMaxZoomLevel();

    private native void nativeSetMaxZoomLevel(final float zoom);

    private native float nativeGetMinZoomLevel();

    private native void nativeSetMinZoomLevel(final float zoom);

    private native void nativeSetZoomMode(int mode);

    private native int nativeGetZoomMode();

    private native int nativeGetRenderFuncSwitch();

    // 获取当前的地图比例尺，单位（米/pixel）
    private native float nativeGetMetersPerPixel();

    private native void nativeSetRenderFps(final int fps);

    /**
     * 设置全局渲染的帧率
     */
    private native void nativeSetGlobalRenderFps(final int fps);

    /**
     * 获取真实的渲染帧率
     */
    private native int nativeGetRealRenderFps();

    /**
     * 重置渲染的帧率
     */
    private native void nativeResetRenderFps();

    private native void nativeRefreshContinuously(boolean render);

    private native void nativeSetRestrictBounds(LatLngBounds latLngBounds, int fitMode, boolean animated);

    private native void nativeSetTileCacheRatio(String source, final float ratio);

    private native void nativeSetTileCacheType(String source, int type);

    private native void nativeSetPreloadParentTileLevel(int levels);

    private native void nativeSetMapAnchor(final float x, final float y, final boolean animated);

    private native void nativeSetCameraCenterProportion(final double px, final double py, final boolean animated);

    private native void nativeSetPadding(int left, int top, int right, int bottom);

    /**
     * 截图接口
     *
     * @param type 截图方式:
     *             1:全屏截图
     *             2:指定区域的截图
     */
    private native void nativeTakeSnapshot(int type, int x, int y, int width, int height);

    /**
     * Read only by reportSnapshotErrorLog, on the main thread, after a snapshot arrived with no
     * image data.
     */
    private native String nativeGetLastError();

    /**
     * The int argument is the message's own type, as passed by moveCamera and animateCamera.
     */
    private native void nativeMoveCamera(CameraUpdateMessage message, int param);

    private native void nativeAnimateCamera(CameraUpdateMessage message, long duraion, int transitionMode, int param);

    private native void nativeFitAllElement(final boolean ignorePadding, final boolean animated,
                                            int left, int top, int right, int bottom);

    private native void nativeFitElement(final List<String> uuids, final List<String> uuid_types,
                                         final boolean ignorePadding, final boolean animated,
                                         final boolean considerClip, int left, int top, int right, int bottom);

    private native void nativeStopAnimation();

    private native void nativeSetLogoVisible(final boolean logoVisible);

    private native void nativeSetLogoPosition(int POSITION, float left, float top, float right, float bottom);

    private native int nativeGetLogoPosition();

    private native void nativeSetScaleEnabled(final boolean isScaleEnabled);

    private native boolean nativeIsScaleEnabled();

    public static native void nativeSetCarModeEnabled(final boolean isScaleEnabled);

    public static native void nativeSetLanguage(int nativeIndex);


    private native void nativeSetWidgetStyleMode(int widgetStyle);

    private native void nativeSetScaleTextAlignment(int alignment);


    private native void nativeSetScalePosition(int position, float left, float top, float right, float bottom);

    private native void nativeSetCompassEnabled(boolean isCompassEnabled);

    private native boolean nativeIsCompassEnabled();

    private native void nativeSetCompassPosition(float left, float top, float right, float bottom,float width);

    private native void nativeSetAllGesturesEnabled(boolean isAllGestureEnable);

    private native boolean nativeIsAllGesturesEnabled();

    private native void nativeSetZoomGesturesEnabled(boolean isZoomGestureEnable);

    private native boolean nativeIsZoomGesturesEnabled();

    private native void nativeSetScrollGesturesEnabled(boolean isScrollGestureEnable);

    private native boolean nativeIsScrollGesturesEnabled();

    private native void nativeSetRotateGesturesEnabled(boolean isRotateGestureEnable);

    private native boolean nativeIsRotateGesturesEnabled();

    private native void nativeSetTiltGesturesEnabled(boolean isTiltGestureEnable);

    private native boolean nativeIsTiltGesturesEnabled();

    private native void nativeSetInertiaScaleEnabled(boolean enabled);

    private native boolean nativeIsInertiaScaleEnabled();

    private native void nativeSetGestureScaleByMapCenter(boolean enabled);

    private native boolean nativeIsScaleByMapCenter();

    /**
     * Declared with float parameters although setMapSize receives ints; the values widen
     * implicitly.
     */
    private native void nativeSetMapSize(final float width, final float height);

    private native void nativeStartRender();

    private native void nativeStopRender();

    private native boolean nativeInterruptableRender();

    private native void nativeSetupRenderInvoker();

    private native void nativeRequireUpdate();

    private native void nativeUpdate();

    private native void nativeLoad();

    private native void nativeUnload();

    private native void nativeEmitFingerCount(int count);

    private native void nativeEmitSingleTap(double x, double y, int count);

    private native void nativeEmitDoubleTap(double x, double y, int count);

    private native void nativeEmitTwoFingerTap(int count, PointD[] p, int dur);

    private native void nativeEmitPan(double x, double y, double i, double j, int count);

    private native void nativeEmitRotate(PointD[] p, double x, double y, int count);

    private native void nativeEmitPinch(float scale, double x, PointD[] p, int count);

    private native void nativeEmitPitch(double x, double y, int count);

    private native void nativeEmitLongPress(double x, double y, int count);

    private native void nativeEmitSingleFingerZoom(PointD p1, PointD p2, int count);

    private native void nativeEmitDrag(double x, double y, int count);

    private native void nativeSetPOIQueryEnabled(boolean enabled);

    private native void nativeSetAOIQueryEnabled(boolean enabled);

    private native void nativeSetUserLocationIconQueryEnabled(boolean enabled);

    private native void nativeSetInfoWindowQueryEnabled(boolean enabled);

    private native void nativeSetPolylineQueryEnabled(boolean enabled);

    private native void nativeSetPolygonQueryEnabled(boolean enabled);

    /**
     * Receives the fresh list created in getMapScreenMarkers.
     */
    private native List<MTMarker> nativeGetMapScreenMarkers(List<MTMarker> markers);

    private native void nativeClearAllOverlay();

    private native void nativeAddMarkerList(List<Long> markerList);

    public static native boolean nativeInitMTTextMapping();

    public static native boolean nativeInitMTGroundOverlayMapping();

    public static native boolean nativeInitMTWeatherEffectMapping();

    public static native boolean nativeInitMTDynamicMapMapping();

    public static native boolean nativeInitMTIndoorOverlayMapping();

    public static native boolean nativeInitMTHeatOverlayMapping();

    public static native boolean nativeInitMTArcMapping();

    public static native boolean nativeInitMTCircleMapping();

    public static native boolean nativeInitMTArrowMapping();

    public static native boolean nativeInitMTPolygonMapping();

    public static native boolean nativeInitMTPolylineMapping();

    public static native boolean nativeInitMTMarkerMapping();


    @Override
    public MTGroundOverlay addGroundOverlay(final GroundOverlayOptions groundOverlayOptions, final MapElementSet elementSet) {
        // Builds the overlay in Java from the engine handle, the options and the element set, with
        // no native call in this method; null when the engine is unavailable.
        if (isDestroyed("addGroundOverlay")) return null;
        return new MTGroundOverlay(getNativePtr(), groundOverlayOptions, elementSet);
    }

    @Override
    public void clickToDeselectMarker(boolean enable) {
        if (isDestroyed("clickToDeselectMarker")) return;
        nativeClickToDeselectMarker(enable);
    }

    private native void nativeClickToDeselectMarker(final boolean enable);

    @Override
    public void clearTileMemoryCache() {
        // Goes to native code only while the engine is available; any state it clears lives on the
        // native side.
        if (isDestroyed("clearTileMemoryCache")) return;
        nativeClearTileMemoryCache();
    }

    private native void nativeClearTileMemoryCache();

    @Override
    public void setMapWatermark(boolean isVisible, String watermark) {
        if (isDestroyed("setMapWatermark")) return;
        nativeSetMapWatermark(isVisible, watermark);
    }

    private native void nativeSetMapWatermark(boolean isVisible, String watermark);

    @Override
    public void setMapAnimationEnabled(boolean enabled) {
        if (isDestroyed("setMapAnimationEnabled")) return;
        nativeSetMapAnimationEnabled(enabled);
    }

    private native void nativeSetMapAnimationEnabled(boolean enabled);

    @Override
    public double[] getRichTextDimensions(String text, List<BitmapDescriptor> imgUrlList) {
        // Null or empty text yields null without a native call, the same result as an unavailable
        // engine.
        if (isDestroyed("getRichTextDimensions") || TextUtils.isEmpty(text)) {
            return null;
        }

        return nativeGetRichTextDimensions(text, imgUrlList);
    }

    private native double[] nativeGetRichTextDimensions(String text, List<BitmapDescriptor> bitmapList);

    @Override
    public void queryScreenPOIs(List<PointD> points) {
        if (isDestroyed("queryScreenPOIs")) return;
        // Nothing is returned here; the points list is only passed in.
        nativeQueryScreenPOIs(points);
    }

    private native void nativeQueryScreenPOIs(List<PointD> points);

    @Override
    public void setModalLayerEnabled(boolean enabled) {
        if (isDestroyed("setModalLayerEnabled")) return;
        nativeSetModalLayerEnabled(enabled);
    }

    @Override
    public boolean isModalLayerEnabled() {
        return isDestroyed("isModalLayerEnabled") ? false : nativeIsModalLayerEnabled();
    }

    @Override
    public void setModalLayerColor(int color) {
        if (isDestroyed("setModalLayerColor")) return;
        // The int color is passed through unchanged to a native parameter named abgr; no channel
        // reordering happens on this side.
        nativeSetModalLayerColor(color);
    }

    private native void nativeSetModalLayerEnabled(boolean enabled);

    private native boolean nativeIsModalLayerEnabled();

    private native void nativeSetModalLayerColor(int abgr);

    @Override
    public LatLngBounds getVisibleRegion() {
        return isDestroyed("getVisibleRegion") ? null : nativeGetVisibleRegion();
    }

    private native LatLngBounds nativeGetVisibleRegion();

    @Override
    public LatLng fromScreenLocation(Point screenLocation) {
        // Returns null when the engine is unavailable; otherwise the conversion is left entirely
        // to native code.
        return isDestroyed("fromScreenLocation") ? null : nativeFromScreenLocation(screenLocation);
    }

    private native LatLng nativeFromScreenLocation(Point screenLocation);

    @Override
    public LatLng[] fromScreenLocations(Point[] screenLocations, CameraPosition cameraPosition, float[] mapRect) {
        // The array conversions take an explicit camera position and map rectangle rather than
        // reading the current camera on this side.
        return isDestroyed("cameraForLatLngBounds") ? null : nativeFromScreenLocations(screenLocations, cameraPosition, mapRect);
    }

    private native LatLng[] nativeFromScreenLocations(Point[] screenLocations, CameraPosition cameraPosition, float[] mapRect);

    @Override
    public Point toScreenLocation(LatLng latLng) {
        return isDestroyed("cameraForLatLngBounds") ? null : nativeToScreenLocation(latLng);
    }

    private native Point nativeToScreenLocation(LatLng latLng);

    @Override
    public Point[] toScreenLocations(LatLng[] latLngBounds, CameraPosition cameraPosition, float[] mapRect) {
        return isDestroyed("cameraForLatLngBounds") ? null : nativeToScreenLocations(latLngBounds, cameraPosition, mapRect);
    }

    private native Point[] nativeToScreenLocations(LatLng[] latLngs, CameraPosition cameraPosition, float[] mapRect);

    /**
     * The projection helpers are static and need only the loaded library; null means the library
     * is not loaded.
     */
    public static LatLng fromProjectedMeters(PointD projectedPoint) {
        return MTMapInitializer.isLoaded() ? nativeFromProjectedMeters(projectedPoint) : null;
    }

    public static native LatLng nativeFromProjectedMeters(PointD projectedPoint);

    public static PointD toProjectedMeters(LatLng latLng) {
        return MTMapInitializer.isLoaded() ? nativeToProjectedMeters(latLng) : null;
    }

    public static native PointD nativeToProjectedMeters(LatLng latLng);

    public static CameraPosition cameraForLatLngBounds(float width, float height, LatLngBounds latLngBounds,
                                                       int[] paddings, double rotate) {
        // Static and engine-free. The current screen density from DensityUtils is added as a sixth
        // argument, so callers pass sizes and paddings without it.
        return MTMapInitializer.isLoaded() ?
                nativeCameraForLatLngBounds(width, height, latLngBounds, paddings, rotate, DensityUtils.getDensity()) : null;
    }

    public static native CameraPosition nativeCameraForLatLngBounds(float width, float height, LatLngBounds latLngBounds,
                                                                    int[] paddings, double rotate, float density);

    @Override
    public CameraPosition cameraForLatLngList(float width, float height, LatLng[] latLngs,
                                              double[] heights, PointD[] lits,
                                              double rotate, double inclination,
                                              double tilt, boolean limitOnly) {
        if (isDestroyed("cameraForLatLngList")) return null;

        // The native result is a bare double array. Elements 0 and 1 become the LatLng, and
        // element 2 is cast to float as the second CameraPosition argument. For example {39.9,
        // 116.4, 12.0} gives a position at (39.9, 116.4) with 12.0f. A null array or fewer than
        // three values gives null, and values after the third are ignored.
        double[] cameraPositionDoubles = nativeCameraForLatLngList(width, height, latLngs, heights, lits, rotate, inclination, tilt, limitOnly);

        return (cameraPositionDoubles == null || cameraPositionDoubles.length < 3) ? null :
                new CameraPosition(new LatLng(cameraPositionDoubles[0], cameraPositionDoubles[1]),
                        (float) cameraPositionDoubles[2]);
    }

    private native double[] nativeCameraForLatLngList(float width, float height, LatLng[] latLngs,
                                                      double[] heights, PointD[] lits,
                                                      double rotate, double inclination,
                                                      double tilt, boolean limitOnly);

    @Override
    public void setLocationEnabled(boolean enabled) {
        // The location-layer setters are plain forwards after the availability check; only
        // setLocationIcon adds its own null check.
        if (isDestroyed("setLocationEnabled")) return;
        nativeSetLocationEnabled(enabled);
    }

    @Override
    public void setLocationVisible(boolean locationLayerVisible) {

        if (isDestroyed("setLocationLayerVisible")) return;

        nativeSetLocationVisible(locationLayerVisible);
    }

    @Override
    public void setLocationIcon(BitmapDescriptor icon) {
        if (isDestroyed("setLocationIcon")) return;

        // A null icon is dropped, so native code never receives it.
        if (icon == null) return;

        nativeSetLocationIcon(icon);
    }

    @Override
    public void setLocationIconAnchor(float anchorX, float anchorY) {
        if (isDestroyed("setLocationIconAnchor")) return;

        nativeSetLocationIconAnchor(anchorX, anchorY);
    }

    @Override
    public void setLocationZIndex(float locationLayerZIndex) {
        if (isDestroyed("setLocationZIndex")) return;

        nativeSetLocationZIndex(locationLayerZIndex);
    }

    @Override
    public void setLocationType(int type) {
        if (isDestroyed("setLocationType")) return;

        nativeSetLocationType(type);
    }

    @Override
    public void setLocationIconIgnorePlacement(boolean ignorePlacement) {
        if (isDestroyed("setLocationIconIgnorePlacement")) return;
        nativeSetLocationIconIgnorePlacement(ignorePlacement);
    }

    @Override
    public void setLocationAccuracyVisible(boolean visible) {
        if (isDestroyed("setLocationAccuracyVisible")) return;

        nativeSetLocationAccuracyVisible(visible);
    }

    @Override
    public void setLocationAccuracyFillColor(int color) {
        if (isDestroyed("setLocationAccuracyFillColor")) return;


        nativeSetLocationAccuracyFillColor(color);
    }

    @Override
    public void setLocationAccuracyBorderColor(int color) {
        if (isDestroyed("setLocationAccuracyBorderColor")) return;


        nativeSetLocationAccuracyBorderColor(color);
    }

    @Override
    public void setLocationAccuracyBorderWidth(float locationLayerAccuracyBorderWidth) {
        if (isDestroyed("setLocationAccuracyBorderWidth")) return;

        nativeSetLocationAccuracyBorderWidth(locationLayerAccuracyBorderWidth);

    }

    @Override
    public void setLocationAccuracyRadiusCeiling(float locationLayerZIndex) {
        if (isDestroyed("setLocationAccuracyRadiusCeiling")) return;

        nativeSetLocationAccuracyRadiusCeiling(locationLayerZIndex);
    }

    @Override
    public void setLocationLatLng(LatLng location) {
        if (isDestroyed("setLocationLatLng")) return;

        // Unlike the icon, the LatLng is not checked for null before the native call.
        nativeSetLocationLatLng(location);

    }

    @Override
    public void setLocationAccuracyRadius(float locationLayerZIndex) {
        if (isDestroyed("setLocationAccuracy")) return;

        nativeSetLocationAccuracyRadius(locationLayerZIndex);
    }

    @Override
    public void setUserHeading(float userHeading) {
        if (isDestroyed("updateUserHeading")) return;

        nativeSetUserHeading(userHeading);
    }

    @Override
    public void setLocationIconClickable(boolean clickable) {
        if (isDestroyed("setOnLocationIconClickListener")) return;

        nativeSetLocationIconClickable(clickable);
    }

    @Override
    public void locationSourceChange(boolean isMarsGcj02) {
        if (isDestroyed("locationSourceChange")) return;
        nativeLocationSourceChange(isMarsGcj02);
    }

    private native void nativeSetLocationEnabled(boolean enabled);

    private native void nativeSetLocationVisible(boolean visible);

    private native void nativeSetLocationIcon(BitmapDescriptor icon);

    private native void nativeSetLocationIconAnchor(float anchorX, float anchorY);

    private native void nativeSetLocationIconClickable(boolean clickable);

    private native void nativeSetLocationZIndex(float zIndex);

    private native void nativeSetLocationType(int type);

    private native void nativeSetLocationIconIgnorePlacement(boolean ignorePlacement);

    private native void nativeSetLocationAccuracyVisible(boolean visible);

    private native void nativeSetLocationAccuracyFillColor(int accuracyFillColor);

    private native void nativeSetLocationAccuracyBorderColor(int accuracyBorderColor);

    private native void nativeSetLocationAccuracyBorderWidth(float accuracyBorderWidth);

    private native void nativeSetLocationAccuracyRadiusCeiling(float accuracyRadiusCeiling);

    private native void nativeSetLocationLatLng(LatLng latLng);

    private native void nativeSetLocationAccuracyRadius(float accuracyRadius);

    private native void nativeSetUserHeading(float heading);

    private native void nativeLocationSourceChange(boolean isMarsGcj02);

    /**
     * Reached through registerAllJNIStructs, which checks that the library is loaded first.
     */
    public static native void nativeRegisterAllJNIStructs();

    /**
     * 初始化渲染引擎使用的主线程消息队列
     */
    public static void initMainRunLoop() {
        // Without the library the request is dropped. Otherwise the native initialization is
        // posted rather than run, so it happens later on the main thread after this method
        // returns, and its boolean result is discarded.
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public final void run() {
                nativeInitMainRunLoop();
            }
        });
    }

    public static native boolean nativeInitMainRunLoop();

    /**
     * 获取引擎渲染数据库文件路径
     */
    public static String getRenderDBFilepath() {
        // First-time setup: if a directory named "MDMap" exists it is deleted, and so is its
        // parent when that parent is also named "MDMap". The method then resolves "mtmap/mtmap.db"
        // under "map_sdk" and caches the File. Later calls reuse the cache, and initialize stores
        // the resulting path in the engine options.
        if (sRenderDataFile == null) {
            File dir = StorageUtil2.getFile("MDMap", false);
            //检测MDMap这个目录是否存在
            if (dir != null && dir.exists()) {
                // 清理此文件
                StorageUtil2.deleteFile(dir);
                // 清理上层父目录
                final File parentDirFile = dir.getParentFile();
                if (TextUtils.equals(parentDirFile.getName(), "MDMap")) {
                    StorageUtil2.deleteFile(parentDirFile);
                }
            }
            sRenderDataFile = StorageUtil2.getFile("map_sdk", "mtmap/mtmap.db", false);
        }

        // Returns the absolute path string; nothing here checks that the file exists.
        return sRenderDataFile.getAbsolutePath();
    }

    /**
     * 清空离线数据
     */
    public static long clearOfflineFile() {
        // Returns 0 without a native call when the library is missing or the path is empty.
        // Otherwise it returns the native long result, with MapConfig.isClearMapCache() passed as
        // the isSdkManage flag.
        if (!MTMapInitializer.isLoaded()) {
            return 0;
        }
        String dbPath = getRenderDBFilepath();
        if (TextUtils.isEmpty(dbPath)) {
            return 0;
        }
        return nativeClearOfflineFile(dbPath, MapConfig.isClearMapCache());
    }

    public static native long nativeClearOfflineFile(final String path, boolean isSdkManage);

    /**
     * A static switch that needs no engine; it is ignored when the library is not loaded.
     */
    public static void enableSetMaxCacheSize(final boolean enable) {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        nativeSetEnableMaxCacheSize(enable);
    }

    public static native void nativeSetEnableMaxCacheSize(final boolean enable);

    /**
     * Same guards as clearOfflineFile, but returns false instead of 0.
     * MapConfig.isSetMapMaxCacheSize() is sent as the isSdkManage flag alongside the size.
     */
    public static boolean setOfflineMaxCacheSize(final long maxSizeByte) {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        String dbPath = getRenderDBFilepath();
        if (TextUtils.isEmpty(dbPath)) {
            return false;
        }
        return nativeSetOfflineMaxCacheSize(dbPath, maxSizeByte, MapConfig.isSetMapMaxCacheSize());
    }

    public static native boolean nativeSetOfflineMaxCacheSize(final String path, final long maxSizeByte, boolean isSdkManage);

    /**
     * The start and end times are passed as is, together with a code that ContextUtil derives from
     * the current app context; the native declaration names that code countryCode.
     */
    public static boolean clearOfflineDataDaysAgo(final long startTime, final long endTime) {
        if (!MTMapInitializer.isLoaded()) {
            return false;
        }
        String dbPath = getRenderDBFilepath();
        if (TextUtils.isEmpty(dbPath)) {
            return false;
        }
        return nativeClearOfflineDataDaysAgo(dbPath, startTime, endTime, ContextUtil.getContextCode(AppContext.getContext()));
    }

    public static native boolean nativeClearOfflineDataDaysAgo(final String path, final long startTime,
                                                              final long endTime,final int countryCode);

    public static boolean setHostUrl(final String url) {
        // Short-circuit order: the native setter runs only when the library is loaded and the url
        // is non-empty. A false result therefore covers both refusals as well as a native failure.
        return MTMapInitializer.isLoaded() && !TextUtils.isEmpty(url) && nativeSetHostUrl(url);
    }

    public static native boolean nativeSetHostUrl(final String url);

    public static String getMapApprovalNumber() {
        // null means the library is not loaded; otherwise the native string is returned unchanged.
        return !MTMapInitializer.isLoaded() ? null : nativeGetMapApprovalNumber();
    }

    public static native String nativeGetMapApprovalNumber();

    public static String getRenderVersion() {
        return !MTMapInitializer.isLoaded() ? null : nativeGetRenderVersion();
    }

    public static native String nativeGetRenderVersion();

    public static boolean checkVersion(String version) {
        // Returns false when the library is not loaded, so a false result cannot tell a failed
        // check from a missing library.
        return !MTMapInitializer.isLoaded() ? false : nativeCheckVersion(version);
    }

    public static native boolean nativeCheckVersion(String version);

    /*********渲染引擎发起请求的处理函数**********/

    public static void registerEngineRequestHandle() {
        // Registration is skipped entirely without the library; nothing records that it was
        // skipped, so a later call registers normally.
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        nativeRegisterEngineRequestHandle();
    }

    public static native void nativeRegisterEngineRequestHandle();

    public static String getMapEngineVersion() {
        if (!MTMapInitializer.isLoaded()) {
            // Unlike getRenderVersion, this returns a fixed failure message instead of null when
            // the library is not loaded, so this branch never yields null.
            return "So 加载失败";
        }
        return nativeGetMapEngineVersion();
    }

    public static native String nativeGetMapEngineVersion();

    /**
     * The index is forwarded unchecked, together with the on or off flag.
     */
    public static void setPerformanceLogSwitch(final int index, final boolean open) {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        nativeSetPerformanceLogSwitch(index, open);
    }

    public static native void nativeSetPerformanceLogSwitch(final int index, final boolean open);

    public static void setDebugTileState(final boolean enable) {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        nativeSetDebugTileState(enable);
    }

    public static native void nativeSetDebugTileState(final boolean debugTileState);

    /**
     * The level is forwarded unchecked; without the library the call does nothing.
     */
    public static void setLogLevel(final int level) {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        nativeSetLogLevel(level);
    }

    public static native void nativeSetLogLevel(final int level);

    public static void initEngineLogger() {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }

        // Passes a literal version string, the getCatAppId value turned into a String by
        // concatenation, and a literal platform number.
        nativeInitEngineLogger("5.1240.402", MapsInitializer.getCatAppId() + "", 414);

    }

    public static native void nativeInitEngineLogger(String attrVersion, String catAppID, int platformID);

    /**
     * Also called from initialize with the render upload level from MapConfig's debug info, before
     * nativeInitialize runs; this works because the setter is static and needs only the loaded
     * library.
     */
    public static void updateUploadLevelControl(final int level) {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        nativeUpdateUploadLevelControl(level);
    }

    public static native void nativeUpdateUploadLevelControl(final int level);

    /**
     * Guarded wrapper over nativeRegisterAllJNIStructs; it does nothing when the library is not
     * loaded.
     */
    public static void registerAllJNIStructs() {
        if (!MTMapInitializer.isLoaded()) {
            return;
        }
        nativeRegisterAllJNIStructs();
    }

}
