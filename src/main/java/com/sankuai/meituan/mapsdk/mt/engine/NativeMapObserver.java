/*
 * Connects a native map engine to Java map listeners. The constructor hands this object and the
 * handle to native code through nativeInitialize, the setters and add methods store listeners in
 * fields, and the private emit methods take engine events and forward them. Most emit methods wrap
 * the delivery in a runnable for MainThreadExecutor, and the runnable reads the listener field and
 * isUnavailable only when it runs, so the state at run time decides what is called. Load state is
 * kept in mapLoaded, renderThreadMapLoaded and mapLoadedDispatched, which lets listeners that
 * register late still be called. destroy zeroes nativePtr, and from then on each isUnavailable
 * test stops delivery.
 */
package com.sankuai.meituan.mapsdk.mt.engine;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.MainThreadExecutor;
import com.sankuai.meituan.mapsdk.maps.CameraMapGestureType;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.OnCameraChangeExtraListener;
import com.sankuai.meituan.mapsdk.maps.OnCameraChangeExtraListener2;
import com.sankuai.meituan.mapsdk.maps.OnCameraChangeExtraListener3;
import com.sankuai.meituan.mapsdk.maps.interfaces.LocationCallbacks;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.IndoorBuilding;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.MapAoi;
import com.sankuai.meituan.mapsdk.maps.model.MapPoi;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.mt.UIThreadInsurer;
import com.sankuai.meituan.mapsdk.mt.model.MTIndoorBuilding;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTMarker;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTPolygon;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTPolyline;
import com.sankuai.meituan.mapsdk.mt.overlay.MTMarker;
import com.sankuai.meituan.mapsdk.mt.overlay.MTPolygon;
import com.sankuai.meituan.mapsdk.mt.overlay.MTPolyline;
import com.sankuai.meituan.mapsdk.mt.util.LongUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class NativeMapObserver {
    /**
     * Read by every PatchProxy.isSupport guard below. When isSupport answers true, the method
     * hands its arguments to PatchProxy.accessDispatch and returns without running its own body.
     * The two boolean emit methods return the dispatched result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.Paladin.record(3474352055683725500L);
    }

    /**
     * Gets engine-level notices rather than user-facing map events. setLocationSource sends
     * location-mode changes, emitMapLoaded, emitRenderThreadMapLoaded and
     * emitMapEngineOnSyncEventInfo send timing samples, emitMapGestureStable sends gesture-stable,
     * and emitInvalidate sends redraw requests.
     */
    public interface MapEventListener {
        /**
         * 更新定位状态
         *
         * @param defining 地图的定位状态，true：用户态（地图SDK定位）、false：开发者态（外部定位SDK）
         */
        void onLocationSourceChanged(boolean defining);

        //延迟事件监控
        void onSyncEventInfo(String eventName, long time);

        /**
         * Called only from the runnable in emitMapGestureStable, and only while the observer is
         * live.
         */
        void onMapGestureStable();

        /**
         * Called from emitInvalidate's runnable. It is skipped after destroy or when no
         * MapEventListener is set at run time.
         */
        void onInvalidate();
    }

    /**
     * Single preload callback. onPreloadEnd forwards its success flag here from a runnable unless
     * the observer has been destroyed by then.
     */
    public interface PreloadListener {
        void onPreloadEnd2(boolean success);
    }

    /**
     * Handle to the native map, tested by isUnavailable before most deliveries. destroy sets it to
     * 0. The constructor passes the handle to nativeInitialize but does not write this field
     * itself.
     */
    public long nativePtr;

    /**
     * Set true by emitMapLoaded before anything is delivered, and never set back to false here. It
     * is volatile because emitMapLoaded writes it on the engine's calling thread, while
     * setOnMapLoadedListenerSync, isMapLoaded and the runnable in addOnMapLoadedListener read it.
     */
    public volatile boolean mapLoaded = false;
    /**
     * Set true by emitRenderThreadMapLoaded. addOnRenderThreadMapLoadedListener reads it to call a
     * late listener at once.
     */
    public volatile boolean renderThreadMapLoaded = false;

    /**
     * Primary camera listener. emitCameraChange and emitCameraChangeFinish call the first of its
     * interfaces that matches a fixed order. emitCameraChangeBegin calls it only when it
     * implements OnCameraChangeExtraListener3.
     */
    public MTMap.OnCameraChangeListener onCameraChangeListener;
    /**
     * Extra camera listeners, called after the primary one. The copy-on-write set drops
     * duplicates, keeps insertion order, and lets the emit loops walk a snapshot while listeners
     * are added or removed.
     */
    public final Set<MTMap.OnCameraChangeListener> onCameraChangeListeners = new CopyOnWriteArraySet<>();

    /**
     * Single map-loaded listener for the main-thread path. It is written only inside the runnable
     * of setOnMapLoadedListener and read in emitMapLoaded's runnable.
     */
    public MTMap.OnMapLoadedListener onMapLoadedListener;
    // Main thread only: set by emitMapLoaded's runnable just before it calls onMapLoadedListener.
    public boolean mapLoadedDispatched = false;
    /**
     * Called on the thread that runs emitMapLoaded, before any posted delivery.
     * setOnMapLoadedListenerSync calls a newly set one at once when mapLoaded is already true.
     */
    public MTMap.OnMapLoadedListener onMapLoadedListenerSync;
    /**
     * emitMapLoaded takes a snapshot of this list. Listeners added after the snapshot are called
     * by addOnMapLoadedListener instead. destroy clears the list.
     */
    public final List<MTMap.OnMapLoadedListener> onMapLoadedListeners = new CopyOnWriteArrayList<>();

    /**
     * emitRenderThreadMapLoaded calls these directly on its own thread, not through
     * MainThreadExecutor.
     */
    public final List<MTMap.OnRenderThreadMapLoadedListener> onRenderThreadMapLoadedListeners = new CopyOnWriteArrayList<>();

    public MTMap.OnMapClickListener onMapClickListener;
    public MTMap.OnMapLongClickListener onMapLongClickListener;
    public MTMap.OnMapPoiClickListener onMapPoiClickListener;
    public MTMap.OnMapAoiClickListener onMapAoiClickListener;

    public MTMap.OnMarkerClickListener onMarkerClickListener;
    public MTMap.OnMarkerDragListener onMarkerDragListener;
    public MTMap.OnMarkerSelectChangeListener onMarkerSelectChangeListener;

    public MTMap.OnInfoWindowClickListener onInfoWindowClickListener;
    public MTMap.OnPOIsStableListener onPOIsStableListener;
    public MTMap.OnPolylineClickListener onPolylineClickListener;
    public MTMap.OnPolygonClickListener onPolygonClickListener;

    public MTMap.OnIndoorChangeListener onIndoorChangeListener;

    /**
     * Passed to locationSource.activate by activateLocationSource. It is set alone, or together
     * with the source through setLocationSource.
     */
    public LocationCallbacks.MapLocationListener onUserLocationChangedListener;
    public MTMap.OnLocationIconClickListener onLocationIconClickListener;

    /**
     * Read at delivery time by the emitters named in MapEventListener. setLocationSource calls it
     * at once on the caller's thread.
     */
    public MapEventListener mapEventListener;
    //预加载监听器
    public PreloadListener onPreloadListener;
    /**
     * activateLocationSource activates this source, and deactivateLocationSource prefers it when
     * it stops location.
     */
    public LocationCallbacks locationSource;
    /**
     * Holds the source that a null in setLocationSource replaced, only so deactivateLocationSource
     * can stop it once. Setting any non-null source clears it.
     */
    public LocationCallbacks prevLocationSource;
    public MTMap.OnMapMaskClickListener onMapMaskClickListener;

    /**
     * At most one pending camera callback. setCameraCancelCallback cancels the old one before it
     * stores a new one. emitCameraChangeFinish and emitCameraCallbackEnd both clear this field
     * when they call the callback.
     */
    public MTMap.CancelableCallback cancelableCallback;
    /**
     * Read from MapConfig in the constructor, and only when the handle is non-zero; with a zero
     * handle it keeps its default of true. It affects only the finish branch of
     * emitCameraCallbackEnd, where it chooses a direct onCancel call over a posted one.
     */
    public boolean isSyncCancelCallback = true;//相机api是否同步执行回调

    /**
     * Registers with native code only for a non-zero handle. With a zero handle it returns before
     * nativeInitialize, so the native side never receives this object and the configuration is
     * never read.
     */
    public NativeMapObserver(long nativePtr) {
        if (!LongUtils.isNonZero(nativePtr)) {
            return;
        }
        this.nativeInitialize(this, nativePtr);
        isSyncCancelCallback = MapConfig.isSyncCancelCallback();
        LogUtil.logInfo("NativeMapObserver - isSyncCancelCallback:" + isSyncCancelCallback);
    }

    private native void nativeInitialize(NativeMapObserver javaObserver, long nativePtr);

    private native void nativeDestroy();

    /**
     * 定位源回调
     *
     * @param onUserLocationChangedListener
     */
    public void setOnUserLocationChangedListener(LocationCallbacks.MapLocationListener onUserLocationChangedListener) {
        this.onUserLocationChangedListener = onUserLocationChangedListener;
    }

    /**
     * 设置定位源
     *
     * @param locationSource
     */
    public void setLocationSource(final LocationCallbacks locationSource, LocationCallbacks.MapLocationListener onUserLocationChangedListener) {
        if (PatchProxy.isSupport(new Object[]{locationSource, onUserLocationChangedListener}, this, changeQuickRedirect, false, "3ee0dece4ad507fdcf96d855395c057d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{locationSource, onUserLocationChangedListener}, this, changeQuickRedirect, false, "3ee0dece4ad507fdcf96d855395c057d");
            return;
        }
        //清除定位源时保留旧的定位源，以便之后停用
        if (locationSource == null) {
            prevLocationSource = this.locationSource;
        } else {
            // A new non-null source wipes the remembered one. deactivateLocationSource will then
            // stop the new source, never the old one.
            prevLocationSource = null;
        }
        this.locationSource = locationSource;
        this.onUserLocationChangedListener = onUserLocationChangedListener;
        if (mapEventListener != null) {
            // Passes true when the source was cleared. Per MapEventListener, true means the map
            // SDK's own location and false means an external source. A MapEventListener set after
            // this call does not hear about this change.
            mapEventListener.onLocationSourceChanged(locationSource == null);
        }
    }

    /**
     * 设置定位图标点击监听
     *
     * @param onLocationIconClickListener
     */
    public void setOnLocationIconClickListener(MTMap.OnLocationIconClickListener onLocationIconClickListener) {
        this.onLocationIconClickListener = onLocationIconClickListener;
    }

    /**
     * 设置CameraChange回调
     *
     * @param onCameraChangeListener
     */
    public void setOnCameraChangeListener(MTMap.OnCameraChangeListener onCameraChangeListener) {
        this.onCameraChangeListener = onCameraChangeListener;
    }

    /**
     * setLocationSource and the emitters report to whatever listener this field holds when they
     * run; a replaced listener receives nothing further.
     */
    public void setMapEventListener(MapEventListener mapEventListener) {
        this.mapEventListener = mapEventListener;
    }

    public void setOnPreloadListener(PreloadListener onPreloadListener) {
        this.onPreloadListener = onPreloadListener;
    }

    public void setCameraCancelCallback(final MTMap.CancelableCallback cancelableCallback) {
        if (PatchProxy.isSupport(new Object[]{cancelableCallback}, this, changeQuickRedirect, false, "4e55a18fbc6f633c007fcfe1c4ee2b11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cancelableCallback}, this, changeQuickRedirect, false, "4e55a18fbc6f633c007fcfe1c4ee2b11");
            return;
        }
        // A null argument is ignored, so this method cannot drop a pending callback. A non-null
        // callback first cancels the one it replaces. Example: setting A and then B calls
        // A.onCancel() and leaves B pending.
        if (cancelableCallback == null) {
            return;
        }
        if (this.cancelableCallback != null) {
            this.cancelableCallback.onCancel();
        }
        this.cancelableCallback = cancelableCallback;
    }

    public void addOnCameraChangeListener(MTMap.OnCameraChangeListener onCameraChangeListener) {
        // Null and repeated listeners are skipped. The set would reject a repeat on its own
        // anyway.
        if (onCameraChangeListener != null && !onCameraChangeListeners.contains(onCameraChangeListener)) {
            onCameraChangeListeners.add(onCameraChangeListener);
        }
    }

    public void removeOnCameraChangeListener(MTMap.OnCameraChangeListener onCameraChangeListener) {
        // Removing null or a listener that is not in the set does nothing.
        if (onCameraChangeListener != null && onCameraChangeListeners.contains(onCameraChangeListener)) {
            onCameraChangeListeners.remove(onCameraChangeListener);
        }
    }

    /**
     * The field is both set and cleared inside the posted runnable. So even the null passed by
     * destroy takes effect only when that runnable runs, not before this method returns.
     */
    public void setOnMapLoadedListener(final MTMap.OnMapLoadedListener listener) {
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The choice is made on the main thread: a listener set before emitMapLoaded's
                // runnable calls onMapLoadedListener is called by that runnable, a later one is
                // called here. Null always clears.
                if (listener == null) {
                    onMapLoadedListener = null;
                } else {
                    onMapLoadedListener = listener;
                    if (mapLoadedDispatched) {
                        listener.onMapLoaded();
                    }
                }
            }
        });
    }

    /**
     * Unlike setOnMapLoadedListener, this works entirely on the caller's thread and tests
     * mapLoaded rather than mapLoadedDispatched. A listener set once emitMapLoaded has raised the
     * flag is therefore called here at once, on the caller's thread.
     */
    public void setOnMapLoadedListenerSync(final MTMap.OnMapLoadedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "f0d546312e8795d5f4e7fa81a9915527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "f0d546312e8795d5f4e7fa81a9915527");
            return;
        }

        if (listener == null) {
            onMapLoadedListenerSync = null;
        } else {
            onMapLoadedListenerSync = listener;
            // mapLoaded is volatile, so a value set by emitMapLoaded on another thread is visible
            // here.
            if (mapLoaded) {
                listener.onMapLoaded();
            }
        }
    }

    public void addOnMapLoadedListener(final MTMap.OnMapLoadedListener listener) {
        // Null and duplicates are rejected before the list is touched. Example: listener L added
        // before load is in emitMapLoaded's snapshot and is called from there. L added after load
        // misses the snapshot and is called by the runnable posted here.
        if (listener == null || onMapLoadedListeners.contains(listener)) {
            return;
        }

        onMapLoadedListeners.add(listener);

        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Tested when the runnable runs, not when the listener is added. If the map has
                // not loaded yet, the call is left to emitMapLoaded.
                if (!mapLoaded || listener == null) {
                    return;
                }

                listener.onMapLoaded();
            }
        });
    }

    /**
     * Unlike the map-loaded list, a late listener is called right here on the caller's thread when
     * renderThreadMapLoaded is already true. Otherwise it waits for emitRenderThreadMapLoaded.
     * Null and duplicates are skipped before either path.
     */
    public void addOnRenderThreadMapLoadedListener(final MTMap.OnRenderThreadMapLoadedListener listener) {
        if (listener == null || onRenderThreadMapLoadedListeners.contains(listener)) {
            return;
        }
        onRenderThreadMapLoadedListeners.add(listener);
        if (!renderThreadMapLoaded) {
            return;
        }
        listener.onRenderThreadMapLoaded();
    }

    /**
     * Turns true as soon as emitMapLoaded starts, before any posted map-loaded listener has run.
     */
    public boolean isMapLoaded() {
        return mapLoaded;
    }

    public void setOnMapClickListener(MTMap.OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    public void setOnMapLongClickListener(MTMap.OnMapLongClickListener onMapLongClickListener) {
        this.onMapLongClickListener = onMapLongClickListener;
    }

    public void setOnMapPoiClickListener(MTMap.OnMapPoiClickListener onMapPoiClickListener) {
        this.onMapPoiClickListener = onMapPoiClickListener;
    }

    public void setOnMapAoiClickListener(MTMap.OnMapAoiClickListener onMapAoiClickListener) {
        this.onMapAoiClickListener = onMapAoiClickListener;
    }

    public void setOnMarkerClickListener(MTMap.OnMarkerClickListener onMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener;
    }

    public void setOnMarkerDragListener(MTMap.OnMarkerDragListener onMarkerDragListener) {
        this.onMarkerDragListener = onMarkerDragListener;
    }

    public void setOnMarkerSelectChangeListener(MTMap.OnMarkerSelectChangeListener onMarkerSelectChangeListener) {
        this.onMarkerSelectChangeListener = onMarkerSelectChangeListener;
    }

    public void setOnInfoWindowClickListener(MTMap.OnInfoWindowClickListener onInfoWindowClickListener) {
        this.onInfoWindowClickListener = onInfoWindowClickListener;
    }

    public MTMap.OnInfoWindowClickListener getInfoWindowClickListener() {
        return this.onInfoWindowClickListener;
    }

    public void setOnPolylineClickListener(MTMap.OnPolylineClickListener onPolylineClickListener) {
        this.onPolylineClickListener = onPolylineClickListener;
    }

    public void setOnPolygonClickListener(MTMap.OnPolygonClickListener onPolygonClickListener) {
        this.onPolygonClickListener = onPolygonClickListener;
    }

    public void setOnIndoorStateChangeListener(MTMap.OnIndoorChangeListener onIndoorChangeListener) {
        this.onIndoorChangeListener = onIndoorChangeListener;
    }

    public void setOnPOIsStableListener(MTMap.OnPOIsStableListener onPOIsStableListener) {
        this.onPOIsStableListener = onPOIsStableListener;
    }

    public void setOnModalLayerClickListener(MTMap.OnMapMaskClickListener onMapMaskClickListener) {
        this.onMapMaskClickListener = onMapMaskClickListener;
    }

    /**
     * Runs on the calling thread, not posted. Only listeners that implement
     * OnCameraChangeExtraListener3 learn that a camera move began; the primary listener and set
     * members of the older interfaces get nothing here. The primary listener is called before the
     * set.
     */
    private void emitCameraChangeBegin(final CameraPosition pos, final boolean isGesture, final CameraMapGestureType gestureType) {
        if (PatchProxy.isSupport(new Object[]{pos, Byte.valueOf(isGesture ? (byte) 1 : (byte) 0), gestureType}, this, changeQuickRedirect, false, "749d9dece0bab215170a8f66e2e3412f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pos, Byte.valueOf(isGesture ? (byte) 1 : (byte) 0), gestureType}, this, changeQuickRedirect, false, "749d9dece0bab215170a8f66e2e3412f");
            return;
        }
        if (onCameraChangeListener instanceof OnCameraChangeExtraListener3) {
            ((OnCameraChangeExtraListener3) onCameraChangeListener).onCameraChangeBegin(pos, isGesture, gestureType);
        }

        if (onCameraChangeListeners.isEmpty()) {
            return;
        }

        for (final MTMap.OnCameraChangeListener listener : onCameraChangeListeners) {
            if (!(listener instanceof OnCameraChangeExtraListener3)) {
                continue;
            }

            ((OnCameraChangeExtraListener3) listener).onCameraChangeBegin(pos, isGesture, gestureType);
        }
    }

    /**
     * Runs on the calling thread, like emitCameraChangeBegin. Each listener is called once,
     * through the first type check it passes. A listener that matches several checks receives only
     * the first of those callbacks.
     */
    private void emitCameraChange(final CameraPosition pos, final boolean isGesture, final CameraMapGestureType gestureType) {
        if (PatchProxy.isSupport(new Object[]{pos, Byte.valueOf(isGesture ? (byte) 1 : (byte) 0), gestureType}, this, changeQuickRedirect, false, "8aa07cd1b7a4b4ba0b983a0f8c1d636b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pos, Byte.valueOf(isGesture ? (byte) 1 : (byte) 0), gestureType}, this, changeQuickRedirect, false, "8aa07cd1b7a4b4ba0b983a0f8c1d636b");
            return;
        }
        // The primary listener is checked for 3, then 2, then the base Extra interface, then plain
        // OnCameraChangeListener. A null field falls through every branch, and nothing is called
        // for it.
        if (onCameraChangeListener instanceof OnCameraChangeExtraListener3) {
            ((OnCameraChangeExtraListener3) onCameraChangeListener).onCameraChange(pos, isGesture, gestureType);
        } else if (onCameraChangeListener instanceof OnCameraChangeExtraListener2) {
            ((OnCameraChangeExtraListener2) onCameraChangeListener).onCameraChange(pos, isGesture, gestureType);
        } else if (onCameraChangeListener instanceof OnCameraChangeExtraListener) {
            ((OnCameraChangeExtraListener) onCameraChangeListener).onCameraChange(pos, isGesture);
        } else if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(pos);
        }

        if (onCameraChangeListeners.isEmpty()) {
            return;
        }

        // Set members are checked in the order 3, base Extra, 2, plain. Each member is called once
        // by the first check it passes. OnCameraChangeExtraListener2 is reached only by a member
        // that is not also an OnCameraChangeExtraListener.
        for (final MTMap.OnCameraChangeListener listener : onCameraChangeListeners) {
            if (listener instanceof OnCameraChangeExtraListener3) {
                ((OnCameraChangeExtraListener3) listener).onCameraChange(pos, isGesture, gestureType);
                continue;
            }

            if (listener instanceof OnCameraChangeExtraListener) {
                ((OnCameraChangeExtraListener) listener).onCameraChange(pos, isGesture);
                continue;
            }

            if (listener instanceof OnCameraChangeExtraListener2) {
                ((OnCameraChangeExtraListener2) listener).onCameraChange(pos, isGesture, gestureType);
                continue;
            }
            listener.onCameraChange(pos);
        }
    }

    /**
     * Unlike begin and change, the whole delivery is handed to
     * MainThreadExecutor.postToMainThread. The parameters are captured now, and the listeners are
     * read when the runnable runs.
     */
    private void emitCameraChangeFinish(final CameraPosition pos, final boolean isGesture,
                                        final CameraMapGestureType gestureType) {
        if (PatchProxy.isSupport(new Object[]{pos, Byte.valueOf(isGesture ? (byte) 1 : (byte) 0), gestureType}, this, changeQuickRedirect, false, "769c51b9eca1754816d509409cd2423c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pos, Byte.valueOf(isGesture ? (byte) 1 : (byte) 0), gestureType}, this, changeQuickRedirect, false, "769c51b9eca1754816d509409cd2423c");
            return;
        }
        MainThreadExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // Any camera callback still pending when the finish is delivered gets onCancel and
                // is cleared before a listener hears of the finish. emitCameraCallbackEnd then
                // finds nothing to report.
                if (cancelableCallback != null) {
                    cancelableCallback.onCancel();
                    cancelableCallback = null;
                }
                // Primary listener order matches emitCameraChange: 3, 2, base Extra, plain.
                if (onCameraChangeListener instanceof OnCameraChangeExtraListener3) {
                    ((OnCameraChangeExtraListener3) onCameraChangeListener).onCameraChangeFinish(pos, isGesture, gestureType);
                } else if (onCameraChangeListener instanceof OnCameraChangeExtraListener2) {
                    ((OnCameraChangeExtraListener2) onCameraChangeListener).onCameraChangeFinish(pos, isGesture, gestureType);
                } else if (onCameraChangeListener instanceof OnCameraChangeExtraListener) {
                    ((OnCameraChangeExtraListener) onCameraChangeListener).onCameraChangeFinish(pos, isGesture);
                } else if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChangeFinish(pos);
                }

                if (onCameraChangeListeners.isEmpty()) {
                    return;
                }

                // Set order matches the loop in emitCameraChange: 3, base Extra, 2, plain.
                for (final MTMap.OnCameraChangeListener listener : onCameraChangeListeners) {
                    if (listener instanceof OnCameraChangeExtraListener3) {
                        ((OnCameraChangeExtraListener3) listener).onCameraChangeFinish(pos, isGesture, gestureType);
                        continue;
                    }

                    if (listener instanceof OnCameraChangeExtraListener) {
                        ((OnCameraChangeExtraListener) listener).onCameraChangeFinish(pos, isGesture);
                        continue;
                    }

                    if (listener instanceof OnCameraChangeExtraListener2) {
                        ((OnCameraChangeExtraListener2) listener).onCameraChangeFinish(pos, isGesture, gestureType);
                        continue;
                    }
                    listener.onCameraChangeFinish(pos);
                }
            }
        });
    }

    /**
     * Settles the pending camera callback. With finish true it gets onCancel, called directly on
     * this thread when isSyncCancelCallback is true and posted otherwise. With finish false it
     * gets onFinish, which is always posted.
     */
    private void emitCameraCallbackEnd(final boolean finish) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bed7a3ae7be6ee353e0a420fd66541c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bed7a3ae7be6ee353e0a420fd66541c1");
            return;
        }

        // With nothing pending there is nothing to report. So a second call after the first has
        // cleared the field does nothing.
        if (cancelableCallback == null) {
            return;
        }

        // The callback is copied and the field cleared before any call. Example: A is pending and
        // emitCameraCallbackEnd(false) posts A.onFinish and clears the field. A later
        // setCameraCancelCallback(B) then finds nothing to cancel, so A gets only onFinish and B
        // stays pending.
        final MTMap.CancelableCallback callback = cancelableCallback;
        cancelableCallback = null;

        if (finish) {
            if (isSyncCancelCallback) {
                callback.onCancel();
            } else {
                MainThreadExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
            }
        } else {
            MainThreadExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * Delivery is decided when the runnable runs. A MapEventListener set or cleared in between, or
     * a destroy, changes the outcome.
     */
    private void emitMapGestureStable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "752ee67af7cce65ab3c38983bae9b6d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "752ee67af7cce65ab3c38983bae9b6d9");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mapEventListener == null || isUnavailable()) {
                    return;
                }

                mapEventListener.onMapGestureStable();
            }
        });
    }

    /**
     * On the calling thread it sets mapLoaded, takes a snapshot of the list and calls
     * onMapLoadedListenerSync. Then one runnable records the first-render time, sets
     * mapLoadedDispatched, calls onMapLoadedListener and then each snapshot member. The sync call
     * is not guarded by isUnavailable, but everything in the runnable is.
     */
    private void emitMapLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98fe999d283cfa9d495e0bc18ae4b688", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98fe999d283cfa9d495e0bc18ae4b688");
            return;
        }

        LogUtil.logInfo("[NativeMapObserver]: onMapLoaded**********************************************");

        // Set first so that setOnMapLoadedListenerSync and the runnable in addOnMapLoadedListener
        // treat listeners arriving from here on as late ones, and call them themselves.
        mapLoaded = true;
        // Taken now: a listener added after this is called by addOnMapLoadedListener itself, so
        // the runnable below must not call it again.
        final MTMap.OnMapLoadedListener[] loadedListeners = onMapLoadedListeners.toArray(new MTMap.OnMapLoadedListener[0]);
        // Runs on the current thread before the runnable is handed over, so this listener is the
        // first map-loaded listener to run.
        if (onMapLoadedListenerSync != null) {
            onMapLoadedListenerSync.onMapLoaded();
        }

        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A destroy between hand-off and run drops the whole delivery, including the
                // snapshot members. mapLoaded stays true.
                if (isUnavailable()) {
                    return;
                }

                if (null != mapEventListener) {
                    mapEventListener.onSyncEventInfo("MTMAP_MapSDK_firstRenderTime", System.currentTimeMillis());
                }

                // Set before onMapLoadedListener is read. A setOnMapLoadedListener runnable that
                // runs after this point calls its own listener because the flag is already set.
                mapLoadedDispatched = true;
                if (onMapLoadedListener != null) {
                    onMapLoadedListener.onMapLoaded();
                }

                // The live list is tested, but the snapshot is what gets walked. If the list was
                // emptied after the snapshot, no snapshot member is called.
                if (onMapLoadedListeners.isEmpty()) {
                    return;
                }

                for (MTMap.OnMapLoadedListener listener : loadedListeners) {
                    listener.onMapLoaded();
                }
            }
        });
    }


    /**
     * Forwards a timing sample on the calling thread, without posting, and only while the handle
     * is non-zero and a MapEventListener is set.
     */
    private void emitMapEngineOnSyncEventInfo(final String eventName, final long time) {
        if (PatchProxy.isSupport(new Object[]{eventName, Long.valueOf(time)}, this, changeQuickRedirect, false, "29abe457ff40c4569f32916af73df1d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName, Long.valueOf(time)}, this, changeQuickRedirect, false, "29abe457ff40c4569f32916af73df1d9");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        if (null != mapEventListener) {
            mapEventListener.onSyncEventInfo(eventName, time);
        }
    }

    /**
     * Runs entirely on the calling thread. The flag is set before the availability check, so even
     * after destroy a listener added through addOnRenderThreadMapLoadedListener is called at once.
     */
    private void emitRenderThreadMapLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "505903c47686efdee1f57a335ce6876e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "505903c47686efdee1f57a335ce6876e");
            return;
        }

        renderThreadMapLoaded = true;
        if (isUnavailable()) {
            return;
        }
        if (null != mapEventListener) {
            mapEventListener.onSyncEventInfo("MTMAP_MapSDK_renderThreadFirstRenderTime", System.currentTimeMillis());
        }
        if (onRenderThreadMapLoadedListeners.isEmpty()) {
            return;
        }
        // Walks the copy-on-write list, so a listener added during the loop is not seen here.
        // addOnRenderThreadMapLoadedListener covers such a listener because the flag is already
        // set.
        for (MTMap.OnRenderThreadMapLoadedListener listener : onRenderThreadMapLoadedListeners) {
            if (listener != null) {
                listener.onRenderThreadMapLoaded();
            }
        }
    }

    /**
     * reason, nearBy and indoor reach onPOIsStable unchanged. That happens only if a listener is
     * set and the observer is live when the runnable runs.
     */
    private void emitPOIsStable(final int reason, final String nearBy, final boolean indoor) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(reason), nearBy, Byte.valueOf(indoor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f36d743599f0f948c09436f6349980e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(reason), nearBy, Byte.valueOf(indoor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f36d743599f0f948c09436f6349980e7");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onPOIsStableListener == null || isUnavailable()) {
                    return;
                }

                onPOIsStableListener.onPOIsStable(reason, nearBy, indoor);
            }
        });
    }

    /**
     * The position is captured now, and onMapClickListener is read later. So whichever listener is
     * set at run time receives the click.
     */
    private void emitMapClick(final LatLng position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "3c1950db06d256c69eed65fbb0e3660b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "3c1950db06d256c69eed65fbb0e3660b");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onMapClickListener == null || isUnavailable()) {
                    return;
                }
                onMapClickListener.onMapClick(position);
            }
        });
    }

    /**
     * Same shape as emitMapClick, with the long-click listener.
     */
    private void emitMapLongClick(final LatLng postion) {
        if (PatchProxy.isSupport(new Object[]{postion}, this, changeQuickRedirect, false, "ee9dcc3f79cc31692277336180e10982", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{postion}, this, changeQuickRedirect, false, "ee9dcc3f79cc31692277336180e10982");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onMapLongClickListener == null || isUnavailable()) {
                    return;
                }
                onMapLongClickListener.onMapLongClick(postion);
            }
        });
    }

    /**
     * The MapPoi from the engine is passed through as is, inside the runnable.
     */
    private void emitMapPoiClick(final MapPoi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "dda4c3f092045cf3123bc6a6e5653430", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "dda4c3f092045cf3123bc6a6e5653430");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onMapPoiClickListener == null || isUnavailable()) {
                    return;
                }
                onMapPoiClickListener.onMapPoiClick(poi);
            }
        });
    }

    /**
     * The AOI and the tapped position are forwarded together. Both are captured when the event
     * arrives.
     */
    private void emitMapAoiClick(final MapAoi aoi, final LatLng position) {
        if (PatchProxy.isSupport(new Object[]{aoi, position}, this, changeQuickRedirect, false, "661c8d94ed3c38228b49b40733d503d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{aoi, position}, this, changeQuickRedirect, false, "661c8d94ed3c38228b49b40733d503d5");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onMapAoiClickListener == null || isUnavailable()) {
                    return;
                }

                onMapAoiClickListener.onMapAoiClick(aoi, position);
            }
        });
    }

    /**
     * Not posted, because the listener's boolean answer is returned to the caller, so the listener
     * runs on the calling thread. It returns false when there is no listener or after destroy. The
     * marker reaches the listener wrapped twice: first in the IMTMarker proxy from
     * UIThreadInsurer.createProxy, then in a Marker.
     */
    private boolean emitMarkerClick(final MTMarker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "aa6343aee775b5f047ba03bd55f253fb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "aa6343aee775b5f047ba03bd55f253fb");
        }
        if (onMarkerClickListener == null || isUnavailable()) {
            return false;
        }
        IMTMarker proxy = (IMTMarker) UIThreadInsurer.createProxy(marker, IMTMarker.class);
        return onMarkerClickListener.onMarkerClick(new Marker(proxy));
    }

    /**
     * Drag start, drag and drag end share onMarkerDragListener. Each event builds a fresh proxy
     * and Marker inside its runnable.
     */
    private void emitMarkerDrag(final MTMarker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "ef90a16db99cc4586d48541148787baf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "ef90a16db99cc4586d48541148787baf");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onMarkerDragListener == null || isUnavailable()) {
                    return;
                }

                IMTMarker proxy = (IMTMarker) UIThreadInsurer.createProxy(marker, IMTMarker.class);
                onMarkerDragListener.onMarkerDrag(new Marker(proxy));
            }
        });
    }

    /**
     * Same checks and wrapping as emitMarkerDrag, ending in onMarkerDragEnd.
     */
    private void emitMarkerDragEnd(final MTMarker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "0924975d6d3408cc53fad85f7e00be55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "0924975d6d3408cc53fad85f7e00be55");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onMarkerDragListener == null || isUnavailable()) {
                    return;
                }

                IMTMarker proxy = (IMTMarker) UIThreadInsurer.createProxy(marker, IMTMarker.class);
                onMarkerDragListener.onMarkerDragEnd(new Marker(proxy));
            }
        });
    }

    /**
     * Same checks and wrapping as emitMarkerDrag, ending in onMarkerDragStart.
     */
    private void emitMarkerDragStart(final MTMarker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "1aefe450872c05b30137ca80ba96d971", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "1aefe450872c05b30137ca80ba96d971");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onMarkerDragListener == null || isUnavailable()) {
                    return;
                }

                IMTMarker proxy = (IMTMarker) UIThreadInsurer.createProxy(marker, IMTMarker.class);
                onMarkerDragListener.onMarkerDragStart(new Marker(proxy));
            }
        });
    }

    /**
     * The marker's own selection state is updated through setSelect(true, false) even when no
     * listener is set, though not after destroy. The listener is called only after that update.
     */
    private void emitMarkerSelected(final MTMarker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "01cb358b0bc7708294a4cfb46ac794d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "01cb358b0bc7708294a4cfb46ac794d0");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isUnavailable()) {
                    return;
                }
                if (marker != null) {
                    marker.setSelect(true, false);
                }
                if (onMarkerSelectChangeListener == null) {
                    return;
                }

                IMTMarker proxy = (IMTMarker) UIThreadInsurer.createProxy(marker, IMTMarker.class);
                onMarkerSelectChangeListener.onSelected(new Marker(proxy));
            }
        });
    }

    /**
     * Mirror of emitMarkerSelected. setSelect(false, false) runs first, then onDeselected if a
     * listener is set.
     */
    private void emitMarkerDeselected(final MTMarker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "a0e7dbddab201aece92ecd27eded9cf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "a0e7dbddab201aece92ecd27eded9cf7");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isUnavailable()) {
                    return;
                }
                if (marker != null) {
                    marker.setSelect(false, false);
                }
                if (onMarkerSelectChangeListener == null) {
                    return;
                }

                IMTMarker proxy = (IMTMarker) UIThreadInsurer.createProxy(marker, IMTMarker.class);
                onMarkerSelectChangeListener.onDeselected(new Marker(proxy));
            }
        });
    }

    /**
     * Runs on the calling thread and returns whether the click was consumed. It works in two
     * stages: the click itself, then, if that was not consumed, the click location together with
     * the info window's size. An OnInfoWindowClickedListener decides both results. A plain
     * OnInfoWindowClickListener cannot return a value, so it always gets both calls and the method
     * returns true.
     */
    private boolean emitInfoWindowClick(final MTMarker marker, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{marker, Integer.valueOf(x), Integer.valueOf(y)}, this, changeQuickRedirect, false, "203256a96835eb749a009f941f652f5f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{marker, Integer.valueOf(x), Integer.valueOf(y)}, this, changeQuickRedirect, false, "203256a96835eb749a009f941f652f5f");
        }
        if (onInfoWindowClickListener == null || isUnavailable()) {
            return false;
        }


        IMTMarker proxy = (IMTMarker) UIThreadInsurer.createProxy(marker, IMTMarker.class);
        // 先回调信息窗点击，未消费时再回调点击位置
        boolean isClicked = false;
        if (onInfoWindowClickListener instanceof MTMap.OnInfoWindowClickedListener) {
            isClicked = ((MTMap.OnInfoWindowClickedListener) onInfoWindowClickListener).onInfoWindowClicked(new Marker(proxy));
        } else {
            onInfoWindowClickListener.onInfoWindowClick(new Marker(proxy));
        }
        // Stops after the first stage only when an OnInfoWindowClickedListener consumed the click.
        if (isClicked) {
            return isClicked;
        }

        // A null size becomes 0 by 0 so that the location callback still runs. Example: size {120,
        // 60} and a tap at x=30, y=10 reach onInfoWindowClickedLocation(120, 60, 30, 10), and its
        // answer is returned.
        int[] windowSize = marker.getInfoWindowSize();
        if (windowSize == null) {
            windowSize = new int[]{0, 0};
        }
        if (onInfoWindowClickListener instanceof MTMap.OnInfoWindowClickedListener) {
            isClicked = ((MTMap.OnInfoWindowClickedListener) onInfoWindowClickListener).onInfoWindowClickedLocation(windowSize[0], windowSize[1], x, y);
        } else {
            onInfoWindowClickListener.onInfoWindowClickLocation(windowSize[0], windowSize[1], x, y);
            isClicked = true;
        }
        return isClicked;
    }

    /**
     * Asks the marker itself to show its info window again. A null marker or a destroyed observer
     * skips the call.
     */
    private void emitInfoWindowRefresh(final MTMarker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "1ff4fb983c6abca411c98722c88c0f40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "1ff4fb983c6abca411c98722c88c0f40");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (marker == null || isUnavailable()) {
                    return;
                }
                marker.showInfoWindow();
            }
        });
    }

    /**
     * Hands the offsets and the readiness flag to the marker itself rather than to a user
     * listener, inside the runnable.
     */
    private void emitInfoWindowViewChange(final MTMarker marker, final float offsetX, final float offsetY, final boolean infoWindowReady) {
        if (PatchProxy.isSupport(new Object[]{marker, Float.valueOf(offsetX), Float.valueOf(offsetY), Byte.valueOf(infoWindowReady ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a6ed03754738372b4459657050d0f0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker, Float.valueOf(offsetX), Float.valueOf(offsetY), Byte.valueOf(infoWindowReady ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a6ed03754738372b4459657050d0f0f");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (marker == null || isUnavailable()) {
                    return;
                }
                marker.infoWindowChange(offsetX, offsetY, infoWindowReady);
            }
        });
    }

    /**
     * The polyline is wrapped in an IMTPolyline proxy and a Polyline, and handed over with the
     * tapped position.
     */
    private void emitPolylineClick(final MTPolyline polyline, final LatLng position) {
        if (PatchProxy.isSupport(new Object[]{polyline, position}, this, changeQuickRedirect, false, "eb3ce638a2f1bcd59d5761832d6dac1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{polyline, position}, this, changeQuickRedirect, false, "eb3ce638a2f1bcd59d5761832d6dac1f");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onPolylineClickListener == null || isUnavailable()) {
                    return;
                }

                IMTPolyline proxy = (IMTPolyline) UIThreadInsurer.createProxy(polyline, IMTPolyline.class);
                onPolylineClickListener.onPolylineClick(new Polyline(proxy), position);
            }
        });
    }

    /**
     * Each event builds a new IndoorBuilding around the engine's MTIndoorBuilding.
     */
    private void emitIndoorStateFocused(final MTIndoorBuilding building) {
        if (PatchProxy.isSupport(new Object[]{building}, this, changeQuickRedirect, false, "278172981e9debc56fb129851d905395", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{building}, this, changeQuickRedirect, false, "278172981e9debc56fb129851d905395");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onIndoorChangeListener == null || isUnavailable()) {
                    return;
                }

                onIndoorChangeListener.onIndoorBuildingFocused(new IndoorBuilding(building));
            }
        });
    }

    /**
     * Same as emitIndoorStateFocused, ending in onIndoorLevelActivated.
     */
    private void emitIndoorStateLevelActivated(final MTIndoorBuilding building) {
        if (PatchProxy.isSupport(new Object[]{building}, this, changeQuickRedirect, false, "8e4d66fa444fd4c32dc511c1c0f42ca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{building}, this, changeQuickRedirect, false, "8e4d66fa444fd4c32dc511c1c0f42ca0");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onIndoorChangeListener == null || isUnavailable()) {
                    return;
                }

                onIndoorChangeListener.onIndoorLevelActivated(new IndoorBuilding(building));
            }
        });
    }

    /**
     * Carries no building. It only tells the listener that indoor display ended.
     */
    private void emitIndoorStateDeactivated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cd2d1fda3b8e2502e6258989e300056", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cd2d1fda3b8e2502e6258989e300056");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onIndoorChangeListener == null || isUnavailable()) {
                    return;
                }

                onIndoorChangeListener.onIndoorBuildingDeactivated();
            }
        });
    }

    /**
     * The polygon is wrapped in an IMTPolygon proxy and a Polygon before the listener sees it.
     */
    private void emitPolygonClick(final MTPolygon polygon) {
        if (PatchProxy.isSupport(new Object[]{polygon}, this, changeQuickRedirect, false, "ab635901bc9c95e55e2f990fd09fe356", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{polygon}, this, changeQuickRedirect, false, "ab635901bc9c95e55e2f990fd09fe356");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onPolygonClickListener == null || isUnavailable()) {
                    return;
                }

                IMTPolygon proxy = (IMTPolygon) UIThreadInsurer.createProxy(polygon, IMTPolygon.class);
                onPolygonClickListener.onPolygonClick(new Polygon(proxy));
            }
        });
    }

    /**
     * Public, unlike most emitters. Its redraw request reaches MapEventListener only if the
     * listener is set and the observer is live at run time.
     */
    public void emitInvalidate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "675faf62ffa13b0fa2617d4350475ba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "675faf62ffa13b0fa2617d4350475ba0");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null == mapEventListener || isUnavailable()) {
                    return;
                }
                mapEventListener.onInvalidate();
            }
        });
    }

    /**
     * Forwards the preload result to onPreloadListener through onPreloadEnd2 when the runnable
     * runs.
     */
    public void onPreloadEnd(final boolean success) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1be783afdc32b1eacd9b8623884a6950", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1be783afdc32b1eacd9b8623884a6950");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null == onPreloadListener || isUnavailable()) {
                    return;
                }
                onPreloadListener.onPreloadEnd2(success);
            }
        });
    }

    /**
     * Carries no PatchProxy guard, but otherwise follows the same run-time checks as the other
     * posted emitters.
     */
    public void onLocationIconClick() {
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null == onLocationIconClickListener || isUnavailable()) {
                    return;
                }
                onLocationIconClickListener.onLocationIconClick();
            }
        });
    }

    /**
     * The listener and the source are both read when the runnable runs. A source set after this
     * call but before the runnable runs is the one activated, and nothing happens if either is
     * missing.
     */
    public void activateLocationSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12e4665adf5ed3bd1bef20001376f6c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12e4665adf5ed3bd1bef20001376f6c0");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null == onUserLocationChangedListener || isUnavailable()) {
                    return;
                }
                // Copied to a local so that the null test and the activate call use the same
                // source.
                final LocationCallbacks localLocationSource = locationSource;
                if (localLocationSource == null) {
                    return;
                }
                localLocationSource.activate(onUserLocationChangedListener);
            }
        });
    }

    /**
     * Prefers the current source. Only when none is set does it stop the remembered previous
     * source and forget it. Example: setLocationSource(A, l) and then setLocationSource(null, l)
     * leave prev=A. This call then runs A.deactivate() and clears prev, and a second call does
     * nothing.
     */
    public void deactivateLocationSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eaf635cb57e7c0894caf4703e860e128", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eaf635cb57e7c0894caf4703e860e128");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isUnavailable()) {
                    return;
                }
                final LocationCallbacks localPrevLocationSource = prevLocationSource;
                final LocationCallbacks localLocationSource = locationSource;
                if (localLocationSource != null) {
                    localLocationSource.deactivate();
                } else if (localPrevLocationSource != null) {
                    localPrevLocationSource.deactivate();
                    prevLocationSource = null;
                }
            }
        });
    }

    /**
     * Forwards a tap on the mask layer to onMapMaskClickListener, set through
     * setOnModalLayerClickListener.
     */
    private void emitOnModalLayerClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ed8cc4bcfc276759f383a589332a960", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ed8cc4bcfc276759f383a589332a960");
            return;
        }
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (onMapMaskClickListener == null || isUnavailable()) {
                    return;
                }
                onMapMaskClickListener.onMapMaskClick();
            }
        });
    }

    /**
     * Tears down Java-side state. Zeroing the handle makes isUnavailable return true, so posted
     * runnables that test it return early. The map-loaded and camera collections are emptied. The
     * pending camera callback is dropped without onCancel or onFinish. Each listener and both
     * location sources are nulled.
     */
    public void destroy() {
        nativePtr = 0;
        onMapLoadedListeners.clear();
        onCameraChangeListeners.clear();
        cancelableCallback = null;

        setOnCameraChangeListener(null);
        setMapEventListener(null);

        // This one is posted, so onMapLoadedListener is cleared later than the other fields. The
        // isUnavailable check in emitMapLoaded's runnable already stops it from being called in
        // the meantime.
        setOnMapLoadedListener(null);
        setOnMapLoadedListenerSync(null);

        setOnMapClickListener(null);
        setOnMapLongClickListener(null);
        setOnMapPoiClickListener(null);
        setOnMapAoiClickListener(null);

        setOnMarkerClickListener(null);
        setOnMarkerDragListener(null);
        setOnMarkerSelectChangeListener(null);

        setOnInfoWindowClickListener(null);

        setOnPolylineClickListener(null);
        setOnPolygonClickListener(null);

        setOnIndoorStateChangeListener(null);
        setOnPOIsStableListener(null);

        setOnUserLocationChangedListener(null);
        setOnLocationIconClickListener(null);
        // The remembered previous source is dropped too, so a later deactivateLocationSource has
        // nothing to stop.
        this.locationSource = null;
        this.prevLocationSource = null;

        setOnModalLayerClickListener(null);
    }

    /**
     * Returns true when nativePtr fails LongUtils.isNonZero, as it does once destroy sets the
     * handle to 0. The emit methods test it to stop delivery to a map that has been torn down.
     */
    private boolean isUnavailable() {
        return !LongUtils.isNonZero(nativePtr);
    }
}
