/*
 * Drives one native map engine on behalf of one or more map views. create() either returns the
 * controller already registered under the same mapKey plus reuse tag, raising its reuseCount, or
 * builds a new one. The constructor wires the engine, the GL thread (its own or one from
 * SharedEngineManager), the gesture handler, the projection, the UI settings and the location
 * manager. The lifecycle calls start, resume, pause, stop and destroy go down either the
 * own-thread path or the shared-manager path, chosen by sharingEngine. Overlays are wrapped in
 * interface proxies, bound to the engine's native pointer, and tracked by id in mOverlayKeeper and
 * by global id in elementRegistry. A main-looper handler delivers first-frame and render-frame
 * events to registered MapCallbacks and reports first-frame timing.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TextureView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapfoundation.base.AppInfo2;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.report.RenderTimeReporter;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.DebugTag;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.MainThreadExecutor;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;
import com.sankuai.meituan.mapsdk.maps.UiSettings;
import com.sankuai.meituan.mapsdk.maps.interfaces.CleanServiceHub;
import com.sankuai.meituan.mapsdk.maps.interfaces.IGroundOverlay;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapElement;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.interfaces.LocationCallbacks;
import com.sankuai.meituan.mapsdk.maps.interfaces.PageContext;
import com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode;
import com.sankuai.meituan.mapsdk.maps.model.Arc;
import com.sankuai.meituan.mapsdk.maps.model.ArcOptions;
import com.sankuai.meituan.mapsdk.maps.model.Arrow;
import com.sankuai.meituan.mapsdk.maps.model.ArrowOptions;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.Circle;
import com.sankuai.meituan.mapsdk.maps.model.CircleOptions;
import com.sankuai.meituan.mapsdk.maps.model.DynamicMap;
import com.sankuai.meituan.mapsdk.maps.model.EngineMode;
import com.sankuai.meituan.mapsdk.maps.model.GroundOverlay;
import com.sankuai.meituan.mapsdk.maps.model.GroundOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlay;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.MapLocation;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.MyLocationStyle;
import com.sankuai.meituan.mapsdk.maps.model.Platform;
import com.sankuai.meituan.mapsdk.maps.model.PointD;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.sankuai.meituan.mapsdk.maps.model.Projection;
import com.sankuai.meituan.mapsdk.maps.model.RestrictBoundsFitMode;
import com.sankuai.meituan.mapsdk.maps.model.TileCacheType;
import com.sankuai.meituan.mapsdk.maps.model.TrafficStyle;
import com.sankuai.meituan.mapsdk.maps.model.TransitionMode;
import com.sankuai.meituan.mapsdk.maps.model.WeatherEffect;
import com.sankuai.meituan.mapsdk.maps.util.ContextUtil;
import com.sankuai.meituan.mapsdk.mt.egl.GLThread;
import com.sankuai.meituan.mapsdk.mt.egl.MapFrameRenderer;
import com.sankuai.meituan.mapsdk.mt.egl.SharedEngineManager;
import com.sankuai.meituan.mapsdk.mt.engine.INativeEngine;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngineOptions;
import com.sankuai.meituan.mapsdk.mt.engine.NativeMapObserver;
import com.sankuai.meituan.mapsdk.mt.gesture.MapGestureHandler;
import com.sankuai.meituan.mapsdk.mt.model.FirstFrameTimeRecord;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTArc;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTArrow;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTCircle;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTDynamicMap;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTHeatOverlay;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTIndoorOverlay;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTMarker;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTPolygon;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTPolyline;
import com.sankuai.meituan.mapsdk.mt.overlay.IMTWeatherEffect;
import com.sankuai.meituan.mapsdk.mt.overlay.MTArc;
import com.sankuai.meituan.mapsdk.mt.overlay.MTArrow;
import com.sankuai.meituan.mapsdk.mt.overlay.MTCircle;
import com.sankuai.meituan.mapsdk.mt.overlay.MTDynamicMap;
import com.sankuai.meituan.mapsdk.mt.overlay.MTGroundOverlay;
import com.sankuai.meituan.mapsdk.mt.overlay.MTHeatOverlay;
import com.sankuai.meituan.mapsdk.mt.overlay.MTIndoorOverlay;
import com.sankuai.meituan.mapsdk.mt.overlay.MTMarker;
import com.sankuai.meituan.mapsdk.mt.overlay.MTOverlay;
import com.sankuai.meituan.mapsdk.mt.overlay.MTPolygon;
import com.sankuai.meituan.mapsdk.mt.overlay.MTPolyline;
import com.sankuai.meituan.mapsdk.mt.overlay.MTWeatherEffect;
import com.sankuai.meituan.mapsdk.mt.overlay.MapElementCollection;
import com.sankuai.meituan.mapsdk.mt.overlay.MapElementRegistry;
import com.sankuai.meituan.mapsdk.mt.util.LongUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Most public map API calls either forward to nativeEngine or nativeObserver, or build an overlay
 * object around the engine's native pointer. Many fields are public, so the GL thread, the
 * renderer and the view code can read them directly.
 */
public class MTMapController extends MTMapTextBase {
    /**
     * Duration in milliseconds that the animateCamera overloads without a duration argument pass
     * on.
     */
    public static final long DEFAULT_ANIMATE_DURATION = 500L;
    /**
     * Process-wide registry of controllers keyed by controllerKey. create() fills it and looks up
     * reusable entries in it; the final destroy() removes the entry.
     */
    public static final Map<String, MTMapController> CONTROLLERS_BY_KEY = new HashMap<>();

    /**
     * Built as mapKey concatenated with the reuse tag. For example, mapKey "k1" with tag "list"
     * gives "k1list". By Java string concatenation a null tag gives "k1null".
     */
    public String controllerKey;
    /**
     * Number of map views currently using this controller. It starts at 1, create() adds one for
     * each reuse, and destroy() subtracts one until only the last user is left, which triggers the
     * real teardown.
     */
    public int reuseCount;
    /**
     * Taken from the options at construction. Only REUSE lets create() hand this controller to
     * another view, and it also makes renderInterruptable false in the engine options.
     */
    public EngineMode engineMode;
    /**
     * The view this controller currently serves. The constructor sets it, setMapView replaces it,
     * and getContext and getMapKey read through it.
     */
    public MTMapView mapView;
    /**
     * The single listener installed through setMapGestureListener. It is remembered so that the
     * next call to that method can remove it before adding the new one.
     */
    public CleanServiceHub mapGestureListener;
    // hash code of the map view this controller was created with
    public int viewHashCode;
    /**
     * Set only at the very end of a full destroy(). destroy() checks it to return early, so
     * teardown runs at most once, and checkDestroyed() reports it to callers that must stop
     * working on a destroyed map.
     */
    public boolean mapDestroyed = false;

    // render
    public NativeMapObserver nativeObserver;
    /**
     * The NativeEngine wrapped in an INativeEngine proxy from UIThreadInsurer. Every engine call
     * in this class goes through this proxy.
     */
    public INativeEngine nativeEngine;
    /**
     * With sharingEngine false this is a thread the controller creates and owns. Otherwise
     * SharedEngineManager supplies it, and the lifecycle methods go through the manager instead of
     * calling it directly.
     */
    public GLThread glThread;
    /**
     * Receives touch events in onTouchEvent. Its suppressed flag follows the map mask, and its
     * gestureListeners list holds the CleanServiceHub listeners.
     */
    public MapGestureHandler gestureDetector;
    /**
     * Created before the GL thread because both the own-thread and the shared-thread path are
     * given this renderer or this controller.
     */
    public MapFrameRenderer glRenderer;
    /**
     * Decided once per mapKey by MapConfig.isSharedMapEnabled. Every lifecycle method and
     * destroy() branch on it.
     */
    public boolean sharingEngine;
    // 渲染函数开关
    public int renderFuncSwitch;
    // 初始化时创建背面 surface 并持续渲染
    public boolean initBackgroundSurface = false;

    // map data and style
    public Map<String, DynamicMap> dynamicMaps = new HashMap<>();

    // user interface
    public UiSettingsImpl uiSettingsImpl;
    /**
     * Public facade built over uiSettingsImpl. The impl stays reachable on its own so that zoom
     * controls can be rebound to a new view on resume.
     */
    public UiSettings uiSettings;
    public Projection projection;
    /**
     * Resumed in startMap, paused in stopMap and destroyed in destroy(). The location getters read
     * its fields directly.
     */
    public UserLocationManager userLocationManager;

    // overlays
    public boolean multiInfoWindowEnabled = false;
    /**
     * Given to any marker whose options carry neither an icon nor rich icon text.
     */
    public BitmapDescriptor defaultMarkerIcon = BitmapDescriptorFactory.defaultMarker();

    // indoor
    public IMTIndoorOverlay indoorOverlay;

    // weather
    public IMTWeatherEffect weatherEffect;

    // listener
    public MTMap.InfoWindowAdapter infoWindowAdapter;

    // callback
    public Map<MTMapView.MapCallback, WeakReference<Object>> callbackRefs = new ConcurrentHashMap<>();

    // 引擎共享：同一引擎下的所有 MapView 映射表，key 为 uniqueId
    public Map<Integer, MTMapView> mapViews = new HashMap<>();

    /**
     * Message 'what' values, also used as the category argument of dispatchCallback.
     */
    private static final int INIT_MAP_LOADED_REPORT_CALLBACK = 1000;
    private static final int RENDER_FRAME_REPORT_CALLBACK = 1001;
    // 耗时上报&加载回调统一到主线程
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case INIT_MAP_LOADED_REPORT_CALLBACK:
                    dispatchCallback((WeakReference<Object>) msg.obj, INIT_MAP_LOADED_REPORT_CALLBACK);
                    // Runs after the callback has been dispatched. The current time taken here, on
                    // the main thread, is the end point of the thread-switch measurement in
                    // reportFirstFrame.
                    reportFirstFrame(msg, System.currentTimeMillis());
                    break;
                case RENDER_FRAME_REPORT_CALLBACK:
                    dispatchCallback((WeakReference<Object>) msg.obj, RENDER_FRAME_REPORT_CALLBACK);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Called from onTouchEvent after the gesture handler has seen the event, whether or not the
     * handler consumed it.
     */
    public MTMap.OnMapTouchListener onMapTouchListener;
    /**
     * Maps caller-supplied global ids to existing elements, so that adding a marker or polyline
     * with a known global id returns the existing one instead of creating a duplicate.
     */
    public MapElementRegistry elementRegistry = new MapElementRegistry();

    // 黑屏修复开关
    public boolean blackScreenFixOn;
    // 闪动优化开关
    public boolean textureViewFlashFixOn;
    /**
     * Gates the removal, in dispatchCallback, of TextureViews still held by other views that reuse
     * this controller, once the map finishes its first load.
     */
    public boolean reuseDestroyPreTextureViewFixOn;
    /**
     * Ensures reportMapLoaded sends its render-time report at most once per controller.
     */
    public boolean mapLoadReported = false;

    // setMapAnchor 出界比例记录，销毁时上报
    public StringBuilder mapAnchorLog;

    // region manage controller instances
    private MTMapController(
            MTMapView mapView,
            MapViewOptions mapViewOptions,
            String mapKey,
            String controllerKey,
            Platform platform,
            String platformVersion,
            int tileBackgroundColor,
            long onCreateTimeStamp) {
        this.mapView = mapView;
        // Snapshot of the creating view's hash code. isViewUnchanged compares it with the current
        // view to tell whether a reused controller is still serving its first view.
        viewHashCode = mapView.hashCode();
        // The inherited overlay keeper is created as a MapElementCollection. putElement depends on
        // this because it casts mOverlayKeeper to that type.
        mOverlayKeeper = new MapElementCollection();

        reuseCount = 1;
        engineMode = mapViewOptions.getEngineMode();
        this.controllerKey = controllerKey;
        // Must be known before the engine options are built, because it is passed to
        // enableShareEnginePattern and later chooses how the GL thread is obtained.
        sharingEngine = MapConfig.isSharedMapEnabled(mapKey);

        // Camera, style, zoom mode, coordinate settings and bounds all come from the options.
        // Rendering is left interruptable in every mode except REUSE.
        NativeEngineOptions nativeEngineOptions =
                new NativeEngineOptions(this.mapView.getContext(), mapKey, platform, platformVersion)
                        .initCamera(mapViewOptions.getCameraPosition(),
                                mapViewOptions.getCameraPaddingLeft(),
                                mapViewOptions.getCameraPaddingTop(),
                                mapViewOptions.getCameraPaddingRight(),
                                mapViewOptions.getCameraPaddingBottom())
                        .mapStyle(mapViewOptions.getCustomMapStylePath())
                        .mapStyleColor(mapViewOptions.getMapStyleColor())
                        .localMapStyle(mapViewOptions.getLocalMapStyleRes())
                        .useOverseasMap(mapViewOptions.isOverseasMapEnabled())
                        .zoomMode(mapViewOptions.getZoomMode())
                        .tileBackgroundColor(tileBackgroundColor)
                        .basemapSourceType(mapViewOptions.getBasemapSourceType())
                        .coordinateType(mapViewOptions.getCoordinateType())
                        .boundsForCameraTarget(
                                mapViewOptions.getBoundsForCameraTarget(),
                                mapViewOptions.getRestrictBoundsFitMode())
                        .renderInterruptable(mapViewOptions.getEngineMode() != EngineMode.REUSE)
                        .enableShareEnginePattern(sharingEngine)
                        .enableMapAnimation(mapViewOptions.isMapAnimationEnabled())
                        .logInfo(onCreateTimeStamp, mapViewOptions.getBusinessTag());
        // The render switch starts from the config value for this key. The first-render-block flag
        // stays set only if the options ask for optimized scheduling and the config value already
        // has it. For example, options false and config set gives the flag cleared.
        boolean isFirstRenderBlockOpt = mapViewOptions.getOptimizeInitScheduling();
        int newMapSymbolRender = MapConfig.getNewMapSymbolRender(mapKey, MapConfig.RENDER_FUNC_DEFAULT);
        newMapSymbolRender = MapConfig.updateFirstRenderBlockOpt(newMapSymbolRender, isFirstRenderBlockOpt
                && MapConfig.getIsFirstRenderBlockOpt(newMapSymbolRender));
        nativeEngineOptions.renderFuncSwitch(newMapSymbolRender);
        // Device level is read through getContext(), which goes via mapView, so mapView has to be
        // assigned before this point.
        nativeEngineOptions.deviceLevel(ContextUtil.getDeviceLevel(getContext()));

        // Timestamps recorded on the view just before and just after engine construction bracket
        // how long the native engine took to build.
        this.mapView.recordTimestamp("MTMAP_MapSDK_NativeEngine_constructorStartTime", System.currentTimeMillis());
        nativeEngine =
                (INativeEngine) UIThreadInsurer.createProxy(new NativeEngine(nativeEngineOptions), INativeEngine.class);
        this.mapView.recordTimestamp("MTMAP_MapSDK_NativeEngine_constructorEndTime", System.currentTimeMillis());
        glRenderer = new MapFrameRenderer(this);
        // Reads the switch the engine actually accepted; later decisions use this value rather
        // than newMapSymbolRender.
        renderFuncSwitch = nativeEngine.getRenderFuncSwitch();
        initBackgroundSurface = MapConfig.getInitBackgroundSurface(mapKey) == 1 && mapViewOptions.getOptimizeInitScheduling();

        // The observer needs the engine's native pointer, so it has to come after the engine. The
        // gesture handler is also handed the engine.
        initNativeObserver();
        gestureDetector = new MapGestureHandler(this.mapView.getContext(), nativeEngine);

        if (!sharingEngine) {
            // Own-thread path: the thread is given this controller and the renderer, set to render
            // mode 0 and started before any continuous-render or background-surface request.
            glThread = new GLThread(this, glRenderer);
            glThread.setRenderMode(0);
            glThread.start();
            // 渲染延迟加载开关开启，或者初始化背面 surface 时，持续渲染
            if (MapConfig.getIsFirstRenderBlockOpt(renderFuncSwitch) || initBackgroundSurface) {
                glThread.setInfinityRender(true);
            }

            // 初始化背面 surface
            if (initBackgroundSurface) {
                // The background surface is requested only after the thread has started.
                glThread.createBackgroundSurface();
            }
        } else {
            // Shared path: the manager creates or supplies the thread and receives the same two
            // flags, the first-render-block test and initBackgroundSurface, that the own-thread
            // path applies itself.
            glThread = SharedEngineManager.getInstance()
                    .createGlThread(this, MapConfig.getIsFirstRenderBlockOpt(renderFuncSwitch), initBackgroundSurface);
        }

        // The projection goes through an MTMapProjection that is given this controller.
        MTMapProjection mapProjection = new MTMapProjection(this);
        projection = new Projection(mapProjection);

        uiSettingsImpl = new UiSettingsImpl(nativeEngine, getContext(), mapKey);
        uiSettings = new UiSettings(uiSettingsImpl);

        // Location handling is given the same engine proxy and map key, so location drawing
        // happens through this controller's engine.
        userLocationManager = new UserLocationManager(this.mapView.getContext(), nativeEngine, mapKey);

        // 初始化黑屏修复开关
        blackScreenFixOn = MapConfig.isBlackScreenFixOn(mapKey);
        // Both flags are read once per controller. Later changes to MapConfig do not affect a
        // controller that already exists.
        textureViewFlashFixOn = MapConfig.isTextureViewFlashFixOn(mapKey);
        reuseDestroyPreTextureViewFixOn = MapConfig.isReuseDestroyPreTextureViewFixOn(mapKey);
        LogUtil.f("isBlackScreenFixOn=" + blackScreenFixOn + ", isTextureViewFlashFixOn=" + textureViewFlashFixOn);
    }

    /**
     * Reuse happens only when mapKey is non-empty, the options ask for REUSE and the registered
     * controller is itself in REUSE mode. On that path the mapView argument is not stored, and the
     * existing controller keeps its current view. In every other case a new controller is built
     * and registered, replacing any earlier entry under the same key.
     */
    public static MTMapController create(
            MTMapView mapView,
            MapViewOptions mapViewOptions,
            String mapKey,
            Platform platform,
            String platformVersion,
            int tileBackgroundColor,
            long onCreateTimeStamp) {
        // The reuse tag lets several independent reused engines exist for one mapKey.
        String controllerKey = mapKey + mapViewOptions.getReuseEngineTag();
        // 引擎复用
        if (!TextUtils.isEmpty(mapKey) && mapViewOptions.getEngineMode() == EngineMode.REUSE) {
            MTMapController mapController = CONTROLLERS_BY_KEY.get(controllerKey);
            if (mapController != null && mapController.engineMode == EngineMode.REUSE) {
                // Each reuse adds one user. destroy() undoes one increment per call, so two views
                // sharing a controller need two destroy() calls before the engine is released.
                mapController.reuseCount++;
                LogUtil.f("Reuse MTMapController.");
                return mapController;
            }
        }

        MTMapController mapController =
                new MTMapController(
                        mapView,
                        mapViewOptions,
                        mapKey,
                        controllerKey,
                        platform,
                        platformVersion,
                        tileBackgroundColor,
                        onCreateTimeStamp);
        // Registered even when not in REUSE mode. Such an entry is never handed out, because
        // create() also checks the stored controller's engineMode.
        CONTROLLERS_BY_KEY.put(controllerKey, mapController);
        LogUtil.f("Construct MTMapController.");
        return mapController;
    }

    // endregion

    // region init

    private void initNativeObserver() {
        nativeObserver = new NativeMapObserver(nativeEngine.getNativePtr());
        // On each camera change every bound view with a focus view redraws its focus point. The
        // outer check only requires that some current view exists.
        nativeObserver.setMapEventListener(new NativeMapObserver.Listener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                if (mapView != null) {
                    for (Integer key : mapViews.keySet()) {
                        MTMapView view = mapViews.get(key);
                        if (view != null && view.focusDrawView != null) {
                            view.focusDrawView.drawFocusPoint();
                        }
                    }
                }
            }
        });
        // Forwards the load event to the current view's listener, with this controller as the
        // sender, only while that view is alive. A view destroyed before loading finishes gets no
        // callback.
        nativeObserver.setOnMapLoadedListenerSync(new OnMapLoadedListener() {
            @Override
            public void onMapLoaded(Object sender, Map map) {
                if (mapView == null || !mapView.isAlive) {
                    // 当前MapView已经被销毁了，不应该响应地图初始化加载完成回调。
                    return;
                }
                MTMap.OnMapLoadedListener listener = mapView.getOnMapLoadedListener();
                if (listener != null) {
                    listener.onMapLoaded(MTMapController.this, map);
                }
            }

            @Override
            public void onMapLoadedTimeout(Object sendler, Map map) {
                if (mapView == null || !mapView.isAlive) {
                    return;
                }
                MTMap.OnMapLoadedListener listener = mapView.getOnMapLoadedListener();
                if (listener != null) {
                    listener.onMapLoaded(MTMapController.this, map);
                }
            }
        });
    }

    /**
     * Makes the given view current and records it under its uniqueId; a view with an id already
     * present replaces the earlier entry.
     */
    private void setMapView(MTMapView mapView) {
        this.mapView = mapView;
        // 保存 MapView
        mapViews.put(mapView.getUniqueId(), mapView);
    }

    /**
     * Drops the view from mapViews only. If it was the current view, this.mapView still points to
     * it.
     */
    private void removeMapView(MTMapView mapView) {
        mapViews.remove(mapView.getUniqueId());
    }

    private MTMapView currentMapView() {
        return this.mapView;
    }

    /**
     * After destroy(), or when no gesture handler exists, the event is reported as not consumed
     * and the touch listener is not called. The listener sees the event only after the gesture
     * handler has processed it.
     */
    private boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && !checkDestroyed("onTouchEvent")) {
            boolean consumed = gestureDetector.onTouchEvent(event);
            if (onMapTouchListener != null) {
                onMapTouchListener.onTouch(event);
            }
            return consumed;
        }
        return false;
    }

    @Override
    public String getMapContentApprovalNumber() {
        // The approval number comes from a static NativeEngine call and does not depend on this
        // controller's engine.
        return NativeEngine.getMapApprovalNumber();
    }

    // endregion

    // region 复用 MapView

    private int getReuseCount() {
        return reuseCount;
    }

    private boolean isBlackScreenFixOn() {
        return blackScreenFixOn;
    }

    /**
     * Only the first user binds zoom controls here, while resumeMap rebinds them on every resume
     * to whichever view is current.
     */
    private void bindZoomControls() {
        if (reuseCount == 1) {
            uiSettingsImpl.bindZoomControls(mapView.getZoomControlContainer(), mapView.getZoomControlView());
        }
    }

    // 当前MapView从 onStart/onResume/onPause/onStop/onDestroy
    private void startMap() {
        // The GL thread is started before location updates resume and before the engine's own
        // onStart.
        if (!sharingEngine) {
            glThread.onStart();
        } else {
            SharedEngineManager.getInstance().onStart(this);
        }

        userLocationManager.resume();
        nativeEngine.onStart();
    }

    private void resumeMap(int onResumeStartTime) {
        // Own-thread path order: update the engine, resume the GL thread with the resume start
        // time and the black-screen flag, then restart rendering, so that the first frame after
        // resuming draws updated state.
        if (!sharingEngine) {
            nativeEngine.update();
            glThread.onResume(onResumeStartTime, blackScreenFixOn);
            // 完成地图更新任务后，重新触发渲染
            nativeEngine.startRender();
        } else {
            SharedEngineManager.getInstance().onResume(this);
        }

        // Runs on both paths after the thread work; zoom controls are then bound to the current
        // view's container and view.
        nativeEngine.onResume();
        uiSettingsImpl.bindZoomControls(mapView.getZoomControlContainer(), mapView.getZoomControlView());
    }

    private void pauseMap() {
        // Rendering is stopped before the GL thread pauses, the reverse of the resume order, so no
        // render task is issued to a paused thread.
        if (!sharingEngine) {
            // 停止渲染任务
            nativeEngine.stopRender();
            glThread.onPause();
        } else {
            SharedEngineManager.getInstance().onPause(this);
        }

        nativeEngine.onPause();
    }

    private void stopMap() {
        // The thread stops before location updates pause and before the engine's own onStop.
        if (!sharingEngine) {
            glThread.onStop();
        } else {
            SharedEngineManager.getInstance().onStop(this);
        }

        userLocationManager.pause();
        nativeEngine.onStop();
    }

    /**
     * Returns at once if already destroyed. While other views still use the controller, it only
     * decrements reuseCount; for example, a count of 2 becomes 1 and nothing is released. The last
     * call removes dynamic maps and overlays, unregisters the controller, destroys the engine and
     * observer, stops or detaches the GL thread, drops callbacks and reports the anchor log.
     */
    public final void destroy() {
        if (mapDestroyed) {
            return;
        }
        if (reuseCount > 1) {
            --reuseCount;
            return;
        }
        // Dynamic maps are removed before clear() wipes the overlay keeper and the native
        // overlays.
        for (DynamicMap dynamicMap : dynamicMaps.values()) {
            dynamicMap.removeDynamicMap();
        }
        clear();

        if (indoorOverlay != null) {
            indoorOverlay.remove();
        }

        if (weatherEffect != null) {
            weatherEffect.remove();
        }

        // Unregistered here so that a later create() with the same key builds a fresh controller
        // instead of returning this torn-down one.
        CONTROLLERS_BY_KEY.remove(controllerKey);

        // 清空 MapView
        mapViews.clear();
        // The engine is destroyed before the observer and before the GL thread exits or the shared
        // manager is told.
        nativeEngine.destroy();
        if (nativeObserver != null) {
            nativeObserver.destroy();
        }

        if (!sharingEngine) {
            // Own-thread path blocks until the render thread has exited; the shared path hands
            // this controller to the manager instead.
            glThread.requestExitAndWait();
        } else {
            SharedEngineManager.getInstance().onDestroy(MTMapController.this);
        }
        callbackRefs.clear();
        // Set only after teardown, so methods that call checkDestroyed during the steps above
        // still see the map as alive.
        mapDestroyed = true;
        userLocationManager.destroy();

        // The collected out-of-range anchor entries are sent in one report, and only if any were
        // logged. The numeric arguments are passed through to ReportManager unchanged.
        if (mapAnchorLog != null && mapAnchorLog.length() > 0) {
            ReportManager.report(
                    5,
                    getContext(),
                    23,
                    getMapKey(),
                    "MTMapController#setMapAnchor",
                    4050,
                    mapAnchorLog.toString());
        }
    }

    @Override
    public boolean isMapDestroyed() {
        return mapDestroyed;
    }

    // endregion

    //region surface
    public final boolean checkDestroyed(String message) {
        if (mapDestroyed) {
            LogUtil.d("地图已销毁！" + message + " 调用无效。");
        }
        return mapDestroyed;
    }

    public final void onSurfaceCreated(Object surface) {
        // The GL thread is told whether this controller runs in REUSE mode when a new surface
        // arrives.
        glThread.onSurfaceCreated(surface, isReuseMode());
    }

    public final void onWindowResize(Object surface, int width, int height) {
        // The GL thread learns the new surface size first; the engine's map size is changed
        // afterwards, and only if it differs.
        glThread.onWindowResize(surface, width, height);
        updateMapSize(width, height, nativeEngine.getMapWidth(), nativeEngine.getMapHeight());
    }

    /**
     * Skips the engine call when the size is unchanged. For example, 1080x1920 against an engine
     * size of 1080x1920 does nothing, while 1080x1800 calls setMapSize.
     */
    public final void updateMapSize(int width, int height, int mapWidth, int mapHeight) {
        if (width == mapWidth && height == mapHeight) {
            return;
        }
        nativeEngine.setMapSize(width, height);
    }

    private void resizeSurface(Object surface, int width, int height) {
        onWindowResize(surface, width, height);
    }

    public final void onSurfaceDestroyed(Object surface) {
        glThread.onSurfaceDestroyed(surface);
    }

    private void queueRender(final Runnable r) {
        // The runnable is handed to the GL thread's render-notification mechanism; when it runs is
        // decided by GLThread.
        glThread.requestRenderNotification(r);
    }
    //endregion

    // region util getter

    private boolean isTextureViewFlashFixOn() {
        return textureViewFlashFixOn;
    }

    private boolean isReuseDestroyPreTextureViewFixOn() {
        return reuseDestroyPreTextureViewFixOn;
    }

    @Override
    public int getMapType() {
        return nativeEngine.getMapType();
    }

    @Override
    public void setMapType(int mapType) {
        nativeEngine.setMapType(mapType);
    }

    @Override
    public int getRenderFunSwitch() {
        return renderFuncSwitch;
    }

    @Override
    public boolean getIsInitBackgroundSurface() {
        return initBackgroundSurface;
    }

    @Override
    public void setCustomSatelliteUri(String curi) {
        // An empty or null URI is ignored.
        if (!TextUtils.isEmpty(curi)) {
            nativeEngine.setCustomSatelliteUri(curi);
        }
    }

    @Override
    public ArrayList<String> getColorStyles() {
        // The engine fills the passed list as an out-parameter; a new list is returned on each
        // call.
        ArrayList<String> result = new ArrayList<>();
        nativeEngine.getColorStyles(result);
        return result;
    }

    @Override
    public void setCustomMapStylePath(String path) {
        setCustomMapStylePath(path, false);
    }

    @Override
    public void setCustomMapStylePath(String path, boolean reset) {
        // An empty or null path is ignored. The single-argument overload passes reset as false.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        nativeEngine.setMapStyle(path, reset);
    }

    @Override
    public String getCustomMapStylePath() {
        return nativeEngine.getMapStyle();
    }

    @Override
    public void setMapStyleColor(String mapStyleColor) {
        setMapStyleColor(mapStyleColor, false);
    }

    @Override
    public void setMapStyleColor(String mapStyleColor, boolean resetTiles) {
        // An empty or null colour string is ignored; resetTiles is passed through unchanged.
        if (!TextUtils.isEmpty(mapStyleColor)) {
            nativeEngine.setMapStyleColor(mapStyleColor, resetTiles);
        }
    }

    @Override
    public void show3dBuilding(boolean enabled) {
        nativeEngine.show3dBuilding(enabled);
    }

    @Override
    public boolean is3dBuildingShowing() {
        return nativeEngine.is3dBuildingShowing();
    }

    @Override
    public void showTrafficLight(boolean enabled) {
        nativeEngine.showTrafficLight(enabled);
    }

    // region 暂未实现的接口
    @Override
    @Deprecated
    public void setOnMapRenderCallback(MTMap.OnMapRenderCallback callback) {
    }

    @Override
    public void runOnDrawFrame() {
    }

    // endregion

    @Deprecated
    @Override
    public void setDrawPillarWith2DStyle(boolean drawPillarWith2DStyle) {
        // The same boolean is passed to show3dBuilding, so true turns 3D buildings on.
        show3dBuilding(drawPillarWith2DStyle);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        nativeEngine.setTrafficEnabled(enabled);
    }

    @Override
    public boolean isTrafficEnabled() {
        return nativeEngine.isTrafficEnabled();
    }

    @Override
    public void setTrafficStyle(TrafficStyle trafficStyle) {
        // A null style is ignored, so the previous traffic style stays in effect.
        if (trafficStyle == null) {
            return;
        }
        nativeEngine.setTrafficStyle(trafficStyle);
    }

    @Override
    public TrafficStyle getTrafficStyle() {
        return nativeEngine.getTrafficStyle();
    }

    @Override
    public void showBlockedRoad(boolean visible) {
        nativeEngine.showBlockedRoad(visible);
    }

    @Override
    public boolean isBlockedRoadShowing() {
        return nativeEngine.isBlockedRoadShowing();
    }

    @Override
    public void createRoadCrossing(String crossingJson) {
        // An empty JSON string is ignored. destroyRoadCrossing needs no argument.
        if (TextUtils.isEmpty(crossingJson)) {
            return;
        }
        nativeEngine.createRoadCrossing(crossingJson);
    }

    @Override
    public void destroyRoadCrossing() {
        nativeEngine.destroyRoadCrossing();
    }

    @Override
    public void setHandDrawMapEnable(boolean enable) {
    }

    @Override
    public void setRoadCrossingID(String roadCrossingID) {
        // An empty or null id is ignored.
        if (!TextUtils.isEmpty(roadCrossingID)) {
            nativeEngine.setRoadCrossingID(roadCrossingID);
        }
    }

    @Override
    public void setCameraEyeParams(String cameraEyeParamsString) {
        // An empty or null parameter string is ignored.
        if (!TextUtils.isEmpty(cameraEyeParamsString)) {
            nativeEngine.setCameraEyeParams(cameraEyeParamsString);
        }
    }

    @Override
    public void setSymbolScene(String alias) {
        nativeEngine.setSymbolScene(alias);
    }

    @Override
    public void setMapWatermark(boolean showWatermark, String mapkey) {
        nativeEngine.setMapWatermark(showWatermark, mapkey);
    }

    @Override
    public void clearTileMemoryCache() {
        nativeEngine.clearTileMemoryCache();
    }

    private GLThread getGlThread() {
        return glThread;
    }

    private MapFrameRenderer getGlRenderer() {
        return glRenderer;
    }

    public final Context getContext() {
        // Null when no view is bound. Callers such as ReportManager.report then receive null.
        return mapView != null ? mapView.getContext() : null;
    }

    public final String getMapKey() {
        // Falls back to the empty string when no view is bound.
        return mapView != null ? mapView.getMapKey() : "";
    }

    private Handler getHandler() {
        return handler;
    }
    // endregion

    // region getter

    @Override
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @Override
    public Projection getProjection() {
        return projection;
    }

    @Override
    public final INativeEngine getNativeEngine() {
        return nativeEngine;
    }

    @Override
    public CameraPosition getCameraPosition() {
        return nativeEngine.getCameraPosition();
    }

    @Override
    public LatLng getMapCenter() {
        return nativeEngine.getMapCenter();
    }

    @Override
    public float getZoomLevel() {
        return nativeEngine.getZoomLevel();
    }

    @Override
    public float getMaxZoomLevel() {
        return nativeEngine.getMaxZoomLevel();
    }

    @Override
    public void setMaxZoomLevel(float maxZoomLevel) {
        nativeEngine.setMaxZoomLevel(maxZoomLevel);
    }

    @Override
    public float getMinZoomLevel() {
        return nativeEngine.getMinZoomLevel();
    }

    @Override
    public void setMinZoomLevel(float minZoomLevel) {
        nativeEngine.setMinZoomLevel(minZoomLevel);
    }

    @Override
    public void setMapAnchor(float x, float y, boolean animated) {
        // The anchor is applied first, and then logged if either ratio is outside the open range
        // (0, 1).
        nativeEngine.setMapAnchor(x, y, animated);
        logMapAnchor(x, y);
    }

    /**
     * Ratios strictly between 0 and 1 on both axes are not logged. For example, (0.5, 0.5) is
     * skipped, while (0.0, 0.5) or (1.2, 0.3) is logged together with the time and map size.
     * Appending stops once the log exceeds 9800 characters, so the last entry can take it a little
     * past that.
     */
    private void logMapAnchor(float x, float y) {
        if (0.f < x && x < 1.f && 0.f < y && y < 1.f) {
            return;
        }
        if (mapAnchorLog == null) {
            mapAnchorLog = new StringBuilder();
        }
        if (mapAnchorLog.length() > 9800) {
            return;
        }
        int mapWidth = nativeEngine.getMapWidth();
        int mapHeight = nativeEngine.getMapHeight();
        mapAnchorLog.append("{");
        mapAnchorLog.append("time:").append(DebugTag.getTimeString()).append(", ");
        mapAnchorLog.append("ratioX:").append(x).append(", ");
        mapAnchorLog.append("ratioY:").append(y).append(", ");
        mapAnchorLog.append("mapW:").append(mapWidth).append(", ");
        mapAnchorLog.append("mapH:").append(mapHeight);
        mapAnchorLog.append("}");
    }

    @Override
    public void setPadding(int top, int left, int bottom, int right) {
        nativeEngine.setPadding(top, left, bottom, right);
    }

    @Deprecated
    @Override
    public void setPointToCenter(int x, int y) {
        // The integer x and y are widened to float and passed as the centre proportion, with
        // animation always on.
        nativeEngine.setCameraCenterProportion(x, y, true);
    }

    @Deprecated
    @Override
    public void setCameraCenterProportion(float x, float y) {
        nativeEngine.setCameraCenterProportion(x, y, true);
    }

    @Deprecated
    @Override
    public void setCameraCenterProportion(float x, float y, boolean animate) {
        // The two-argument overload passes animate as true.
        nativeEngine.setCameraCenterProportion(x, y, animate);
    }

    @Override
    public void setZoomMode(ZoomMode zoomMode) {
        // A null mode is ignored; otherwise the enum's integer value is sent to the engine.
        if (zoomMode == null) {
            return;
        }
        int mode = zoomMode.getValue();
        nativeEngine.setZoomMode(mode);
    }

    @Override
    public ZoomMode getZoomMode() {
        // Maps the engine's integer back to one of the three ZoomMode constants. Any other value
        // returns null.
        int mode = nativeEngine.getZoomMode();
        ZoomMode result = null;
        if (mode == ZoomMode.MEITUAN.getValue()) {
            result = ZoomMode.MEITUAN;
        } else if (mode == ZoomMode.TENCENT.getValue()) {
            result = ZoomMode.TENCENT;
        } else if (mode == ZoomMode.AMAP.getValue()) {
            result = ZoomMode.AMAP;
        }
        return result;
    }

    @Override
    public float getScalePerPixel() {
        // Returns the engine's metres-per-pixel value at the current camera.
        return nativeEngine.getMetersPerPixel();
    }

    @Deprecated
    @Override
    public void setRenderFps(int fps) {
        nativeEngine.setRenderFps(fps);
    }

    @Override
    public void setGlobalRenderFps(int fps) {
        nativeEngine.setGlobalRenderFps(fps);
    }

    private int getRealRenderFps() {
        return nativeEngine.getRealRenderFps();
    }

    @Override
    public void resetRenderFps() {
        nativeEngine.resetRenderFps();
    }

    @Override
    public void refreshContinuously(boolean enabled) {
        nativeEngine.refreshContinuously(enabled);
    }

    /**
     * Checks only for the Marker and Polyline model classes; any other class gives false, as does
     * a missing element or an element of the other kind. A null type throws NullPointerException
     * at type.equals.
     */
    @Override
    public boolean globalIdOverlayExisted(String globalId, Class<?> type) {
        IMapElement element = elementRegistry.getElement(globalId);
        if (type.equals(com.sankuai.meituan.mapsdk.maps.model.Marker.class)) {
            return element instanceof IMTMarker;
        }
        if (type.equals(com.sankuai.meituan.mapsdk.maps.model.Polyline.class)) {
            return element instanceof IMTPolyline;
        }
        return false;
    }

    @Override
    public void setRestrictBounds(LatLngBounds latLngBounds, RestrictBoundsFitMode restrictBoundsFitMode) {
        // This overload applies the bounds with animation on.
        setRestrictBounds(latLngBounds, restrictBoundsFitMode, true);
    }

    @Override
    public void setRestrictBounds(LatLngBounds latLngBounds, RestrictBoundsFitMode restrictBoundsFitMode, boolean animated) {
        nativeEngine.setRestrictBounds(latLngBounds, restrictBoundsFitMode, animated);
    }

    @Override
    public void setTileCacheType(String providerName, TileCacheType tileCacheType) {
        // Both the provider name and the cache type are required; otherwise the call is ignored.
        if (TextUtils.isEmpty(providerName) || tileCacheType == null) {
            return;
        }
        nativeEngine.setTileCacheType(providerName, tileCacheType);
    }

    @Override
    public void setTileCacheRatio(String providerName, float ratio) {
        // An empty provider name is ignored; the ratio is passed to the engine unchecked.
        if (TextUtils.isEmpty(providerName)) {
            return;
        }
        nativeEngine.setTileCacheRatio(providerName, ratio);
    }

    @Override
    public void setPreloadParentTileLevel(int tileLevel) {
        nativeEngine.setPreloadParentTileLevel(tileLevel);
    }

    @Override
    public void setMultiInfoWindowEnabled(boolean isMultiInfoWindow) {
        // Affects only markers created afterwards, through createMTMarker.
        multiInfoWindowEnabled = isMultiInfoWindow;
    }

    @Override
    public boolean isMultiInfoWindowEnabled() {
        return multiInfoWindowEnabled;
    }

    @Deprecated
    @Override
    public void enableMultipleInfowindow(boolean isMultiInfoWindow) {
        setMultiInfoWindowEnabled(isMultiInfoWindow);
    }

    @Override
    public void clearMapCache() {
        // Instance method delegating to the static offline-file clear, so it acts on the shared
        // cache rather than only on this map; the returned count is discarded.
        NativeEngine.clearOfflineFile();
    }

    @Override
    public void clickToDeselectMarker(boolean clickToDeselectMarker) {
        nativeEngine.clickToDeselectMarker(clickToDeselectMarker);
    }

    /**
     * Returns an empty list after destroy() or when the engine returns null. Otherwise each engine
     * marker is wrapped in a proxy and a Marker.
     */
    @Override
    public List<Marker> getMapScreenMarkers() {
        List<Marker> markers = new ArrayList<>();
        if (checkDestroyed("getMapScreenMarkers")) {
            return markers;
        }
        List<MTMarker> mtMarkers = nativeEngine.getMapScreenMarkers();
        if (null == mtMarkers) {
            return markers;
        }

        for (MTMarker m : mtMarkers) {
            IMTMarker wrapper = (IMTMarker) UIThreadInsurer.createProxy(m, IMTMarker.class);
            markers.add(new Marker(wrapper));
        }

        return markers;
    }

    @Override
    public void setMapAnimationEnabled(boolean enabled) {
        nativeEngine.setMapAnimationEnabled(enabled);
    }

    @Override
    public double[] getRichTextDimensions(String text, List<BitmapDescriptor> iconArray) {
        // Returns null after destroy(), so callers must handle a null array.
        if (checkDestroyed("getRichTextDimensions")) {
            return null;
        }
        return nativeEngine.getRichTextDimensions(text, iconArray);
    }

    @Override
    public boolean isReusingEngine() {
        // True while more than one view shares this controller.
        return reuseCount > 1;
    }

    /**
     * Depends only on the mode from the options; a REUSE controller that no other view has reused
     * yet still returns true.
     */
    public final boolean isReuseMode() {
        return engineMode == EngineMode.REUSE;
    }
    // endregion

    // region回调

    public final void registerCallback(MTMapView.MapCallback wrapper, Object s) {
        // Ignored unless both the callback and its owner are non-null. Registering the same
        // callback again replaces its owner.
        if (wrapper != null && s != null) {
            callbackRefs.put(wrapper, new WeakReference<Object>(s));
        }
    }

    public final void unregisterCallback(MTMapView.MapCallback wrapper) {
        if (wrapper != null) {
            callbackRefs.remove(wrapper);
        }
    }

    /**
     * Does nothing if the owner carried by the message has been collected. Otherwise it finds the
     * first callback whose owner is the same object, compared by reference, fires the one method
     * that matches the category, and returns, so each message fires at most one callback.
     */
    private void dispatchCallback(WeakReference<Object> sRef, int category) {
        final Object s = sRef.get();
        if (s == null) {
            return;
        }

        for (MTMapView.MapCallback callback : callbackRefs.keySet()) {
            if (callback != null && callbackRefs.get(callback) != null) {
                final Object ref = callbackRefs.get(callback).get();
                if (ref == null) {
                    continue;
                }
                if (s == ref) {
                    if (category == RENDER_FRAME_REPORT_CALLBACK) {
                        callback.onRenderFrame();
                    } else if (category == INIT_MAP_LOADED_REPORT_CALLBACK) {
                        // remove the TextureViews still held by the other reused map views
                        if (reuseDestroyPreTextureViewFixOn) {
                            for (MTMapView itemView : mapViews.values()) {
                                if (mapView != itemView && itemView.renderView != null && !itemView.keepRenderView
                                        && (itemView.mapController != null && itemView.mapController.isReuseMode())) {
                                    if (itemView.renderView instanceof TextureView) {
                                        itemView.removeView((TextureView) itemView.renderView);
                                        itemView.renderView = null;
                                    }
                                }
                            }
                        }
                        callback.onInitMapLoaded();
                    }
                    return;
                }
            }
        }
    }

    public final boolean isViewUnchanged() {
        // True only in REUSE mode while the current view's hash code still equals the one taken at
        // construction.
        return isReuseMode() && (viewHashCode == mapView.hashCode());
    }

    /**
     * Needs a message, a Bundle and a current view. The thread-switch time is the current time
     * minus the stored start, recorded only when both are positive; for example, start 1000 and
     * now 1016 records 16 ms. Resume time and total time are then added, the record is reported
     * and the view is told.
     */
    private void reportFirstFrame(Message msg, long currentTime) {
        if (msg == null || msg.getData() == null || mapView == null) {
            return;
        }

        Bundle data = msg.getData();
        Parcelable reportTimeParcel = data.getParcelable("first_frame_time_record");
        if (reportTimeParcel instanceof FirstFrameTimeRecord) {
            FirstFrameTimeRecord firstFrameTimeRecord = (FirstFrameTimeRecord) reportTimeParcel;
            long switchThreadStartTime = data.getLong(
                    "switch_threads_start_time", 0);
            if (switchThreadStartTime > 0 && currentTime > 0) {
                // The difference is cast to int; a gap larger than the int range would wrap.
                firstFrameTimeRecord.recordToMainThread((int) (currentTime - switchThreadStartTime));
            }
            firstFrameTimeRecord.recordOnResumeTime(mapView.getOnResumeTime());
            firstFrameTimeRecord.recordTotalConsumeTime();
            firstFrameTimeRecord.report(getContext(), mapView.getRenderType(),
                    isReuseMode(), isViewUnchanged(), getPlatform(),
                    getMapKey(), reuseCount);

            mapView.onFirstFrameReported();
        }
    }

    // endregion

    // region map data
    @Deprecated
    @Override
    public void addDynamicMap(String fileName) {
    }

    @Deprecated
    @Override
    public void addDynamicMapGeoJSON(String layer, String data, String style) {
    }

    @Deprecated
    @Override
    public void removeDynamicMap(String fileName) {
    }

    @Deprecated
    @Override
    public void removeDynamicMapGeoJSON(String layer) {
    }

    @Deprecated
    @Override
    public void removeDynamicMapGeoJSON(String layer, String featureID) {
    }

    @Deprecated
    @Override
    public void resetDynamicMapFeature(String layer, String featureID) {
    }

    @Deprecated
    @Override
    public void resetDynamicMapFeatures(String layer) {
    }

    @Deprecated
    @Override
    public void setDynamicMapFeature(String layer, String featureID, String style, String data) {
    }

    @Deprecated
    @Override
    public void setDynamicMapGeoJSON(String layer, String data) {
    }

    @Override
    public boolean isSharingEngine() {
        return sharingEngine;
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        // A null update, or one without a message, is ignored.
        if (update == null || update.getCameraUpdateMessage() == null) {
            return;
        }
        nativeEngine.moveCamera(update);
    }

    @Override
    public void animateCamera(CameraUpdate update) {
        // Uses the 500 ms default and TransitionMode.DEFAULT.
        animateCamera(update, DEFAULT_ANIMATE_DURATION, null, TransitionMode.DEFAULT);
    }

    @Override
    public void animateCamera(CameraUpdate update, MTMap.CancelableCallback callback) {
        animateCamera(update, DEFAULT_ANIMATE_DURATION, callback, TransitionMode.DEFAULT);
    }

    @Override
    public void animateCamera(CameraUpdate update, long duration, MTMap.CancelableCallback callback) {
        animateCamera(update, duration, callback, TransitionMode.DEFAULT);
    }

    /**
     * The engine always receives a null callback, and this controller handles the caller's
     * callback itself. With zero duration and a callback, onFinish is posted to the main thread.
     * In every other case the callback, possibly null, is handed to the observer as the
     * camera-cancel callback.
     */
    @Override
    public void animateCamera(CameraUpdate update, long duration, final MTMap.CancelableCallback callback,
                              TransitionMode transitionMode) {
        // A null update, message or transition mode ignores the whole call, and the callback is
        // never invoked.
        if (update == null || update.getCameraUpdateMessage() == null || transitionMode == null) {
            return;
        }

        nativeEngine.animateCamera(update, duration, null, transitionMode);
        // a zero-duration animation reports onFinish directly on the main thread
        if (duration == 0 && callback != null) {
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            });
        } else {
            nativeObserver.setCameraCancelCallback(callback);
        }
    }

    @Override
    public void stopAnimation() {
        nativeEngine.stopAnimation();
    }

    @Override
    public void fitAllElement(boolean animate, boolean includeLocation, boolean useMapScreenBounds,
                              int padding) {
        // The single padding value is used for all four sides.
        fitAllElement(animate, includeLocation, useMapScreenBounds, padding, padding,
                padding, padding);
    }

    @Override
    public void fitAllElement(boolean animate, boolean includeLocation, boolean useMapScreenBounds,
                              int left, int top, int right, int bottom) {
        nativeEngine.fitAllElement(animate, includeLocation, left, top, right, bottom);
    }

    @Override
    public void fitElement(List<IMapElement> elements, boolean animate, boolean includeLocation,
                           boolean useMapScreenBounds, int padding) {
        fitElement(elements, animate, includeLocation, useMapScreenBounds, padding, padding, padding, padding);
    }

    @Override
    public void fitElement(List<IMapElement> elements, boolean animate, boolean includeLocation,
                           boolean useMapScreenBounds, int paddingLeft, int paddingTop,
                           int paddingRight, int paddingBottom) {
        // A null list is ignored. Null entries are skipped; markers go to one id list and every
        // other element type goes to the second list. For example, [marker A, null, polyline B,
        // circle C] gives markers [A] and others [B, C].
        if (elements == null) {
            return;
        }

        List<String> markerOverlayIdList = new ArrayList<>();
        List<String> polylineOverlayIdList = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            IMapElement element = elements.get(i);
            if (element == null) {
                continue;
            }
            if (element instanceof IMarker) {
                markerOverlayIdList.add(element.getId());
            } else {
                polylineOverlayIdList.add(element.getId());
            }
        }

        nativeEngine.fitElement(markerOverlayIdList, polylineOverlayIdList, animate, includeLocation,
                useMapScreenBounds, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void clear() {
        // The overlay keeper, the global-id registry and the native overlays are all cleared, so
        // global ids used before no longer match existing elements.
        mOverlayKeeper.clear(true);
        elementRegistry.elements.clear();
        nativeEngine.clearAllOverlay();
    }
    // endregion

    // region marker

    @Override
    public Marker addMarker(MarkerOptions markerOptions) {
        if (markerOptions == null) {
            return null;
        }
        String markerGlobalId = markerOptions.getGlobalId();
        if (!TextUtils.isEmpty(markerGlobalId)) {
            IMapElement mapElement = elementRegistry.getElement(markerGlobalId);
            if (mapElement instanceof IMTMarker) {
                return new Marker((IMTMarker) mapElement);
            }
            if (mapElement != null) {
                // 找到了已存在的元素，但类型不一致，那么添加这个Marker的时候就不要再缓存一个了
                markerGlobalId = null;
            } // 否则元素不存在，继续添加，并记录缓存
        }
        MTMarker mtMarker = createMTMarker(markerOptions);
        if (null == mtMarker) {
            return null;
        }
        // The marker is bound to the engine before addToMap, and registered under its global id
        // only afterwards.
        IMTMarker jniMarker = bindMarker(mtMarker);
        jniMarker.addToMap();
        if (!TextUtils.isEmpty(markerGlobalId)) {
            elementRegistry.putElement(markerGlobalId, jniMarker);
        }
        return new Marker(jniMarker);
    }

    /**
     * The marker's context exposes the current view, the info window adapter, its own proxy and
     * the observer's info window click listener. Assigned ids go into the overlay keeper, and
     * removal drops the element from both the keeper and the global-id registry. The listener is
     * attached before initJNIInstance.
     */
    private IMTMarker bindMarker(final MTMarker mtMarker) {
        final IMTMarker wrapper = (IMTMarker) UIThreadInsurer.createProxy(mtMarker, IMTMarker.class);
        mtMarker.setListener(new MTMarker.MarkerContext() {

            @Override
            public MTMapView getMapView() {
                return mapView;
            }

            @Override
            public MTMap.InfoWindowAdapter getInfoWindowAdapter() {
                return MTMapController.this.getInfoWindowAdapter();
            }

            @Override
            public IMTMarker getMarker() {
                return wrapper;
            }

            @Override
            public MTMap.OnInfoWindowClickListener getInfoWindowClickListener() {
                return nativeObserver.getInfoWindowClickListener();
            }

            @Override
            public void onIdAssigned(String id) {
                MTMapController.this.putElement(id, wrapper);
            }

            @Override
            public void onRemoved() {
                MTMapController.this.removeElement(wrapper);
                elementRegistry.removeElement(wrapper.getOptions(null).getGlobalId());
            }
        });
        wrapper.initJNIInstance(nativeEngine.getNativePtr());
        return wrapper;
    }

    /**
     * Ignored while the keeper is null; otherwise the keeper is cast to MapElementCollection, the
     * type the constructor creates.
     */
    private void putElement(String id, IMapElement element) {
        if (mOverlayKeeper == null) {
            return;
        }

        ((MapElementCollection) mOverlayKeeper).putElement(id, element);
    }

    private void removeElement(IMapElement element) {
        if (mOverlayKeeper == null) {
            return;
        }

        mOverlayKeeper.removeElement(element);
    }

    /**
     * Changes the caller's options in place: the default icon is set when there is neither icon
     * nor rich text, always-show is forced when multi info windows are on, and the view info
     * window is turned off when the view's render type equals 2. Options reused by the caller keep
     * these changes.
     */
    private MTMarker createMTMarker(MarkerOptions markerOptions) {
        if (markerOptions == null) {
            return null;
        }

        if (markerOptions.getIcon() == null && TextUtils.isEmpty(markerOptions.getIconRichText())) {
            markerOptions.icon(defaultMarkerIcon);
        }

        if (multiInfoWindowEnabled || markerOptions.isInfoWindowAlwaysShow()) {
            markerOptions.infoWindowAlwaysShow(true);
        }

        markerOptions.viewInfoWindow(mapView.getRenderType() != 2
                && markerOptions.isViewInfoWindow());

        return new MTMarker(markerOptions);
    }

    /**
     * The result stays index-aligned with the input, holding null for each null options entry.
     * Markers whose global id is already registered are reused without a native add. New markers
     * with a non-zero native pointer are added to the engine in one batch call, and then addToMap
     * runs for each non-null entry.
     */
    @Override
    public List<Marker> addMarkerList(List<MarkerOptions> markerOptionsList) {
        if (markerOptionsList == null) {
            return new ArrayList<>();
        }

        int markerCount = markerOptionsList.size();
        List<Marker> markers = new ArrayList<>(markerCount);
        List<IMTMarker> jniMarkers = new ArrayList<>(markerCount);

        //创建 native marker 统一添加
        List<Long> nativeMarkerList = new ArrayList<>();
        for (int i = 0; i < markerOptionsList.size(); i++) {
            MarkerOptions options = markerOptionsList.get(i);
            if (options == null) {
                jniMarkers.add(i, null);
                continue;
            }

            String markerGlobalId = options.getGlobalId();
            // A second entry in the same list with a global id registered by an earlier entry
            // finds that marker here and reuses it. For example, two options sharing id "g" give
            // two Markers over one element.
            IMTMarker jniMarker = null;
            if (!TextUtils.isEmpty(markerGlobalId)) {
                IMapElement mapElement = elementRegistry.getElement(markerGlobalId);
                if (mapElement instanceof IMTMarker) {
                    jniMarker = (IMTMarker) mapElement;
                } else if (mapElement != null) { // 类型不一致
                    // 找到了已存在的元素，但类型不一致，那么添加这个Marker的时候就不要再缓存一个了
                    markerGlobalId = null;
                } // 否则元素不存在，继续添加，并记录缓存
            }

            if (jniMarker == null) {
                MTMarker mtMarker = createMTMarker(options);
                jniMarker = bindMarker(mtMarker);
                if (LongUtils.isNonZero(mtMarker.getNativePtr())) {
                    nativeMarkerList.add(mtMarker.getNativePtr());
                }

                if (!TextUtils.isEmpty(markerGlobalId)) {
                    elementRegistry.putElement(markerGlobalId, jniMarker);
                }
            }
            jniMarkers.add(i, jniMarker);
        }

        // One engine call adds all new native markers, even when the list is empty.
        nativeEngine.addMarkerList(nativeMarkerList);

        for (int i = 0; i < jniMarkers.size(); i++) {
            IMTMarker jniMarker = jniMarkers.get(i);
            if (jniMarker == null) {
                markers.add(i, null);
                continue;
            }
            jniMarker.addToMap();
            markers.add(i, new Marker(jniMarker));
        }

        return markers;
    }

    @Override
    public void setInfoWindowAdapter(MTMap.InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    @Override
    public MTMap.InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }
    // endregion

    // region 图层管理

    @Override
    public Polyline addPolyline(PolylineOptions polylineOptions) {
        if (polylineOptions == null) {
            return null;
        }
        String globalId = polylineOptions.getGlobalId();
        if (!TextUtils.isEmpty(globalId)) {
            IMapElement mapElement = elementRegistry.getElement(globalId);
            if (mapElement instanceof IMTPolyline) {
                return new Polyline((IMTPolyline) mapElement);
            }

            if (mapElement != null) {
                // 找到了已存在的元素，但类型不一致，那么添加这个Polyline的时候就不要再缓存一个了
                globalId = null;
            } // 否则元素不存在，继续添加，并记录缓存
        }
        MTOverlay mtPolyline = new MTPolyline(polylineOptions);
        final IMTPolyline wrapper = (IMTPolyline) UIThreadInsurer.createProxy(mtPolyline, IMTPolyline.class);
        mtPolyline.setListener(new MTOverlay.BehaviorListener() {
            @Override
            public void onIdAssigned(String id) {
                MTMapController.this.putElement(id, wrapper);
            }

            @Override
            public void onRemoved() {
                MTMapController.this.removeElement(wrapper);
                // Removal also drops the polyline's global id from the registry, as markers do.
                elementRegistry.removeElement(wrapper.getOptions(null).getGlobalId());
            }
        });
        wrapper.initJNIInstance(nativeEngine.getNativePtr());
        if (!TextUtils.isEmpty(globalId)) {
            elementRegistry.putElement(globalId, wrapper);
        }
        return new Polyline(wrapper);
    }

    /**
     * Circles have no global id handling; removal drops them from the overlay keeper only.
     * Polygons, heat overlays, arrows and arcs follow the same pattern.
     */
    @Override
    public Circle addCircle(CircleOptions circleOptions) {
        if (circleOptions == null) {
            return null;
        }
        MTOverlay mtCircle = new MTCircle(circleOptions);
        final IMTCircle wrapper = (IMTCircle) UIThreadInsurer.createProxy(mtCircle, IMTCircle.class);
        mtCircle.setListener(new MTOverlay.BehaviorListener() {
            @Override
            public void onIdAssigned(String id) {
                MTMapController.this.putElement(id, wrapper);
            }

            @Override
            public void onRemoved() {
                MTMapController.this.removeElement(wrapper);
            }
        });
        wrapper.initJNIInstance(nativeEngine.getNativePtr());

        return new Circle(wrapper);
    }

    @Override
    public Polygon addPolygon(PolygonOptions polygonOptions) {
        if (polygonOptions == null) {
            return null;
        }
        MTOverlay mtPolygon = new MTPolygon(polygonOptions);
        final IMTPolygon wrapper = (IMTPolygon) UIThreadInsurer.createProxy(mtPolygon, IMTPolygon.class);
        mtPolygon.setListener(new MTOverlay.BehaviorListener() {
            @Override
            public void onIdAssigned(String id) {
                MTMapController.this.putElement(id, wrapper);
            }

            @Override
            public void onRemoved() {
                MTMapController.this.removeElement(wrapper);
            }
        });
        wrapper.initJNIInstance(nativeEngine.getNativePtr());

        return new Polygon(wrapper);
    }

    @Override
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        if (options == null) {
            return null;
        }

        // The engine creates the ground overlay and is given the overlay keeper directly. A null
        // result is returned as null.
        MTGroundOverlay overlay = nativeEngine.addGroundOverlay(options, mOverlayKeeper);
        if (overlay == null) {
            return null;
        }

        IGroundOverlay targetOverlay = (IGroundOverlay) UIThreadInsurer.createProxy(overlay, IGroundOverlay.class);
        return new GroundOverlay(targetOverlay);
    }

    @Override
    public HeatOverlay addHeatOverlay(HeatOverlayOptions options) {
        if (options == null) {
            return null;
        }
        MTOverlay heatOverlay = new MTHeatOverlay(options);
        final IMTHeatOverlay overlay = (IMTHeatOverlay) UIThreadInsurer.createProxy(heatOverlay, IMTHeatOverlay.class);
        heatOverlay.setListener(new MTOverlay.BehaviorListener() {
            @Override
            public void onIdAssigned(String id) {
                MTMapController.this.putElement(id, overlay);
            }

            @Override
            public void onRemoved() {
                MTMapController.this.removeElement(overlay);
            }
        });
        overlay.initJNIInstance(nativeEngine.getNativePtr());

        return new HeatOverlay(overlay);
    }

    @Override
    public Arrow addArrow(ArrowOptions arrowOptions) {
        if (arrowOptions == null) {
            return null;
        }
        MTOverlay mtArrow = new MTArrow(arrowOptions);
        final IMTArrow wrapper = (IMTArrow) UIThreadInsurer.createProxy(mtArrow, IMTArrow.class);
        mtArrow.setListener(new MTOverlay.BehaviorListener() {
            @Override
            public void onIdAssigned(String id) {
                MTMapController.this.putElement(id, wrapper);
            }

            @Override
            public void onRemoved() {
                MTMapController.this.removeElement(wrapper);
            }
        });
        wrapper.initJNIInstance(nativeEngine.getNativePtr());

        return new Arrow(wrapper);
    }

    @Deprecated
    @Override
    public void addArc(ArcOptions arcOptions) {
        // The deprecated form discards the Arc that addArcEnhance returns.
        addArcEnhance(arcOptions);
    }

    @Override
    public Arc addArcEnhance(ArcOptions arcOptions) {
        if (arcOptions == null) {
            return null;
        }
        MTOverlay mtArc = new MTArc(arcOptions);
        final IMTArc wrapper = (IMTArc) UIThreadInsurer.createProxy(mtArc, IMTArc.class);
        mtArc.setListener(new MTOverlay.BehaviorListener() {
            @Override
            public void onIdAssigned(String id) {
                MTMapController.this.putElement(id, wrapper);
            }

            @Override
            public void onRemoved() {
                MTMapController.this.removeElement(wrapper);
            }
        });
        wrapper.initJNIInstance(nativeEngine.getNativePtr());

        return new Arc(wrapper);
    }

    /**
     * Creates and binds the shared native weather object on the first call. Each call returns a
     * new typed wrapper around that object, and a class other than the five listed returns null.
     */
    @Override
    public <T extends WeatherEffect> T getWeatherEffect(Class<T> clazz) {
        if (weatherEffect == null) {
            weatherEffect = (IMTWeatherEffect) UIThreadInsurer
                    .createProxy(new MTWeatherEffect(), IMTWeatherEffect.class);
            weatherEffect.initJNIInstance(nativeEngine.getNativePtr());
        }
        WeatherEffect effect = null;
        if (clazz == WeatherEffect.HotEffect.class) {
            effect = new WeatherEffect.HotEffect(weatherEffect);
        } else if (clazz == WeatherEffect.RainEffect.class) {
            effect = new WeatherEffect.RainEffect(weatherEffect);
        } else if (clazz == WeatherEffect.SnowEffect.class) {
            effect = new WeatherEffect.SnowEffect(weatherEffect);
        } else if (clazz == WeatherEffect.DustEffect.class) {
            effect = new WeatherEffect.DustEffect(weatherEffect);
        } else if (clazz == WeatherEffect.SpringBloomEffect.class) {
            effect = new WeatherEffect.SpringBloomEffect(weatherEffect);
        }
        return (T) effect;
    }

    @Override
    public void setMapMaskEnabled(boolean mask) {
        // Turning the mask on suppresses map gestures as well as enabling the engine's modal
        // layer. isMapMaskEnabled reads only the engine side.
        gestureDetector.suppressed = mask;
        nativeEngine.setModalLayerEnabled(mask);
    }

    @Override
    public boolean isMapMaskEnabled() {
        return nativeEngine.isModalLayerEnabled();
    }

    @Override
    public void setMapMaskColor(int color) {
        nativeEngine.setModalLayerColor(color);
    }

    @Override
    public void setOnMapMaskClickListener(MTMap.OnMapMaskClickListener listener) {
        nativeObserver.setOnModalLayerClickListener(listener);
    }
    // endregion

    // region 定位
    @Override
    public void setMyLocationEnabled(boolean locationEnabled) {
        userLocationManager.setLocationEnabled(locationEnabled);
    }

    @Override
    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        userLocationManager.setLocationStyle(myLocationStyle);
    }

    @Override
    public MyLocationStyle getMyLocationStyle() {
        return userLocationManager.myLocationStyle;
    }

    @Override
    public void setLocationSource(LocationCallbacks locationSource) {
        // The observer is handed both the source and the location manager.
        nativeObserver.setLocationSource(locationSource, userLocationManager);
    }

    @Override
    public void setOnLocationChangedListener(LocationCallbacks.LocationCallback onLocationChangedListener) {
        // Stored directly on the location manager, replacing any earlier listener.
        userLocationManager.locationChangedListener = onLocationChangedListener;
    }

    @Override
    public MapLocation getCurrentMapLocation() {
        return userLocationManager.mapLocation;
    }

    @Deprecated
    @Override
    public Location getCurrentLocation() {
        return userLocationManager.location;
    }
    // endregion

    // region 动态图与半透层

    @Override
    public DynamicMap createDynamicMap(String mapId) {
        // Returns null after destroy(). The new map is stored under mapId, replacing any entry
        // already kept under that id.
        if (checkDestroyed("createDynamicMap")) {
            return null;
        }
        IMTDynamicMap wrapper =
                (IMTDynamicMap) UIThreadInsurer.createProxy(new MTDynamicMap(mapId), IMTDynamicMap.class);
        wrapper.initJNIInstance(nativeEngine.getNativePtr());
        DynamicMap dynamicMap = new DynamicMap(wrapper);
        if (dynamicMaps != null) {
            dynamicMaps.put(mapId, dynamicMap);
        }
        return dynamicMap;
    }

    @Override
    public DynamicMap createAndInitDynamicMap(String mapKey, String dynamicMapJson) {
        if (checkDestroyed("createAndInitDynamicMap")) {
            return null;
        }
        // The key looks up dynamicMaps; an existing entry is re-initialised with the JSON rather
        // than recreated.
        DynamicMap dynamicMap = dynamicMaps.containsKey(mapKey)
                ? dynamicMaps.get(mapKey)
                : createDynamicMap(mapKey);
        if (dynamicMap == null) {
            return null;
        }
        dynamicMap.initDynamicMap(dynamicMapJson);
        return dynamicMap;
    }

    @Override
    public void setIndoorEnabled(boolean enabled) {
        // Any indoor call creates and binds the indoor overlay on first use through
        // getIndoorOverlay.
        getIndoorOverlay().setIndoorEnabled(enabled);
    }

    @Override
    public void setIndoorEnabled(boolean enabled, boolean animate) {
        getIndoorOverlay().setIndoorEnabled(enabled, animate);
    }

    @Override
    public boolean showIndoorOverview(String buildingId) {
        return getIndoorOverlay().showIndoorOverview(buildingId);
    }

    @Override
    public void setIndoorHighlightEnabled(boolean enabled) {
        getIndoorOverlay().setIndoorHighlightEnabled(enabled);
    }

    @Override
    public void setIndoorHighlightPreference(List<String> preferences) {
        getIndoorOverlay().setIndoorHighlightPreference(preferences);
    }

    @Override
    public boolean isIndoorEnabled() {
        return getIndoorOverlay().isIndoorEnabled();
    }

    @Override
    public void setIndoorFloor(int floor) {
        getIndoorOverlay().setIndoorFloor(floor);
    }

    @Override
    public void setIndoorFloor(String floor, String buildingId, int indoorType) {
        getIndoorOverlay().setIndoorFloor(floor, buildingId, indoorType);
    }

    @Override
    public void setIndoorFloorWithID(String floor, String buildingId) {
        getIndoorOverlay().setIndoorFloorWithID(floor, buildingId);
    }

    @Override
    public void queryIndoorState() {
        getIndoorOverlay().queryIndoorState();
    }

    @Override
    public void setIndoorMaskColor(int color) {
        getIndoorOverlay().setIndoorMaskColor(color);
    }

    @Override
    public void setIndoorQueryBox(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        getIndoorOverlay().setIndoorQueryBox(minWidth, minHeight, maxWidth, maxHeight);
    }

    @Override
    public void setVisibleIndoorPoiProperties(String buildingId, String filterKeys) {
        // Forwards to setVisibleIndoorPoiList with the filter keys string unchanged.
        getIndoorOverlay().setVisibleIndoorPoiList(buildingId, filterKeys);
    }

    @Override
    public void setIndoorEntranceZoomLevel(double entranceZoom) {
        getIndoorOverlay().setIndoorEntranceZoomLevel(entranceZoom);
    }

    @Override
    public double getIndoorEntranceZoomLevel() {
        return getIndoorOverlay().getIndoorEntranceZoomLevel();
    }

    @Deprecated
    @Override
    public void setIndoorLevelPickerEnabled(boolean enabled) {
    }

    @Deprecated
    @Override
    public void setIndoorPosition(LatLng latLng, String folderId, String barId, int floorIndex) {
    }

    @Override
    public void showFallbackFloor(String floorId) {
        getIndoorOverlay().showFallbackFloor(floorId);
    }

    // endregion

    // region 监听事件
    @Override
    public void setOnCameraChangeListener(MTMap.OnCameraChangeListener listener) {
        nativeObserver.setOnCameraChangeListener(listener);
    }

    @Override
    public void addOnCameraChangeListener(MTMap.OnCameraChangeListener listener) {
        nativeObserver.addOnCameraChangeListener(listener);
    }

    @Override
    public void removeOnCameraChangeListener(MTMap.OnCameraChangeListener listener) {
        nativeObserver.removeOnCameraChangeListener(listener);
    }

    @Deprecated
    @Override
    public void setOnMapLoadedListener(MTMap.OnMapLoadedListener listener) {
        nativeObserver.setOnMapLoadedListener(listener);
    }

    @Override
    public void addOnMapLoadedListener(MTMap.OnMapLoadedListener listener) {
        nativeObserver.addOnMapLoadedListener(listener);
    }

    @Override
    public void addOnRenderThreadMapLoadedListener(@NonNull MTMap.OnRenderThreadMapLoadedListener listener) {
        if (checkDestroyed("addOnRenderThreadMapLoadedListener")) {
            return;
        }
        nativeObserver.addOnRenderThreadMapLoadedListener(listener);
    }

    @Override
    public void setOnMapClickListener(MTMap.OnMapClickListener onMapClickListener) {
        nativeObserver.setOnMapClickListener(onMapClickListener);
    }

    @Override
    public void setOnMapLongClickListener(MTMap.OnMapLongClickListener onMapLongClickListener) {
        nativeObserver.setOnMapLongClickListener(onMapLongClickListener);
    }

    @Deprecated
    @Override
    public void setOnMapTouchListener(MTMap.OnMapTouchListener onMapTouchListener) {
        this.onMapTouchListener = onMapTouchListener;
    }

    @Override
    public void setOnLocationIconClickListener(MTMap.OnLocationIconClickListener onmapLocClickListener) {
        // A non-null listener enables both the location icon query and clickability; null turns
        // both off.
        nativeEngine.setUserLocationIconQueryEnabled(onmapLocClickListener != null);
        nativeEngine.setLocationIconClickable(onmapLocClickListener != null);
        nativeObserver.setOnLocationIconClickListener(onmapLocClickListener);
    }

    @Override
    public void setOnPOIsStableListener(MTMap.OnPOIsStableListener listener) {
        nativeObserver.setOnPOIsStableListener(listener);
    }

    @Override
    public void setOnMapPoiClickListener(MTMap.OnMapPoiClickListener onMapPoiClickListener) {
        // Native POI queries are enabled exactly while a listener is set. The AOI, info window,
        // polyline and polygon setters below follow the same rule.
        nativeObserver.setOnMapPoiClickListener(onMapPoiClickListener);
        nativeEngine.setPOIQueryEnabled(onMapPoiClickListener != null);
    }

    @Override
    public void setOnMapAoiClickListener(MTMap.OnMapAoiClickListener onMapAoiClickListener) {
        nativeObserver.setOnMapAoiClickListener(onMapAoiClickListener);
        nativeEngine.setAOIQueryEnabled(onMapAoiClickListener != null);
    }

    /**
     * Removes only the listener installed by an earlier call to this method; listeners added
     * through addMapGestureListener stay in place.
     */
    @Deprecated
    @Override
    public void setMapGestureListener(CleanServiceHub listener) {
        removeMapGestureListener(mapGestureListener);
        addMapGestureListener(listener);
        mapGestureListener = listener;
    }

    @Override
    public void addMapGestureListener(CleanServiceHub listener) {
        // A null listener is ignored.
        if (listener != null) {
            gestureDetector.gestureListeners.add(listener);
        }
    }

    @Override
    public void removeMapGestureListener(CleanServiceHub listener) {
        if (listener != null) {
            gestureDetector.gestureListeners.remove(listener);
        }
    }

    @Override
    public void setOnMarkerClickListener(MTMap.OnMarkerClickListener listener) {
        nativeObserver.setOnMarkerClickListener(listener);
    }

    @Override
    public void setOnMarkerDragListener(MTMap.OnMarkerDragListener listener) {
        nativeObserver.setOnMarkerDragListener(listener);
    }

    @Override
    public void setOnMarkerSelectChangeListener(MTMap.OnMarkerSelectChangeListener listener) {
        nativeObserver.setOnMarkerSelectChangeListener(listener);
    }

    @Override
    public void setOnInfoWindowClickListener(MTMap.OnInfoWindowClickListener listener) {
        nativeObserver.setOnInfoWindowClickListener(listener);
        nativeEngine.setInfoWindowQueryEnabled(listener != null);
    }

    @Override
    public void setOnPolylineClickListener(MTMap.OnPolylineClickListener listener) {
        nativeObserver.setOnPolylineClickListener(listener);
        nativeEngine.setPolylineQueryEnabled(listener != null);
    }

    @Override
    public void setOnPolygonClickListener(MTMap.OnPolygonClickListener listener) {
        nativeObserver.setOnPolygonClickListener(listener);
        nativeEngine.setPolygonQueryEnabled(listener != null);
    }

    @Override
    public void setOnIndoorChangeListener(MTMap.OnIndoorChangeListener listener) {
        nativeObserver.setOnIndoorStateChangeListener(listener);
    }

    private void setRenderCostListener(PageContext listener) {
        // The listener is stored on the renderer, which reads it directly.
        glRenderer.renderCostListener = listener;
    }

    @Override
    public void getMapScreenShot(MTMap.OnMapScreenShotListener mapScreenShotListener) {
        nativeEngine.takeSnapshot(mapScreenShotListener);
    }

    @Override
    public void getPartialScreenShot(MTMap.OnMapScreenShotListener onMapScreenShotListener,
                                     int x, int y, int width, int height) {
        // The region is passed to the engine unchecked.
        nativeEngine.takeSnapshot(onMapScreenShotListener, x, y, width, height);
    }

    @Override
    public void queryScreenPOIs(List<PointD> pointDs) {
        // A null list is ignored.
        if (pointDs == null) {
            return;
        }
        nativeEngine.queryScreenPOIs(pointDs);
    }

    @Deprecated
    @Override
    public void setViewInfoWindowEnabled(boolean enabled) {
    }
    // endregion

    // region map version
    public static void enableSetMaxCacheSize(boolean enabled) {
        // Each static helper first makes sure the SDK is loaded, initialising it with the literal
        // key shown if needed, because the NativeEngine static call depends on that.
        if (!MTMapInitializer.isLoaded()) {
            MTMapInitializer.initMapSDK("no_key");
        }
        NativeEngine.enableSetMaxCacheSize(enabled);
    }

    public static boolean setOfflineMaxCacheSize(Context context, long maxSize) {
        if (!MTMapInitializer.isLoaded()) {
            MTMapInitializer.initMapSDK("no_key");
        }
        return NativeEngine.setOfflineMaxCacheSize(maxSize);
    }

    public static long clearOfflineCache(Context context) {
        if (!MTMapInitializer.isLoaded()) {
            MTMapInitializer.initMapSDK("no_key");
        }
        // Returns the value from NativeEngine.clearOfflineFile; the context argument is not used
        // in this body.
        return NativeEngine.clearOfflineFile();
    }

    public static boolean clearOfflineCacheDaysAgo(Context context, long dayCount, long defaultThresholdMillisecond) {
        if (!MTMapInitializer.isLoaded()) {
            MTMapInitializer.initMapSDK("no_key");
        }
        // The day count and the default threshold in milliseconds are passed straight to the
        // native clear.
        return NativeEngine.clearOfflineDataDaysAgo(dayCount, defaultThresholdMillisecond);
    }

    public static String getMapInfo() {
        if (!MTMapInitializer.isLoaded()) {
            MTMapInitializer.initMapSDK("no_key");
        }
        // Builds a query-style string from the app version, the app id, a fixed SDK version, the
        // native render version and the Android release.
        return "app_ver=" + AppInfo2.getVersionName() + "&appid=" + MapsInitializer.getCatAppId() + "&mapsdk_ver=5.1240.402&render_ver=" + NativeEngine.getRenderVersion() + "&osVersion=Android " + Build.VERSION.RELEASE;
    }
    // endregion


    private void reportMapLoaded() {
        // Reports only after the observer says the map is loaded, only once, and only when the
        // inherited mMapView is set. The first stored timestamp is the channel creation time, and
        // the business tag comes from the current view's options when they exist.
        if (nativeObserver.isMapLoaded() && !mapLoadReported && (mMapView != null)) {
            long channelCreateTime = mMapView.getTimestamps()[0];
            long newInstanceTime = System.currentTimeMillis();
            String businessTag = null;
            if (mapView != null) {
                MapViewOptions mapViewOptions = mapView.getMapViewOptions();
                if (mapViewOptions != null) {
                    businessTag = mapViewOptions.getBusinessTag();
                }
            }
            RenderTimeReporter.report(getPlatform(), getMapKey(), channelCreateTime, newInstanceTime, businessTag);
            mapLoadReported = true;

        }
    }

    // region 室内室外图
    private IMTIndoorOverlay getIndoorOverlay() {
        // Created once and bound to the engine's native pointer on first use; later calls return
        // the same proxy until destroy() removes it.
        if (indoorOverlay == null) {
            indoorOverlay = (IMTIndoorOverlay) UIThreadInsurer.createProxy(new MTIndoorOverlay(), IMTIndoorOverlay.class);
            indoorOverlay.initJNIInstance(nativeEngine.getNativePtr());
        }
        return indoorOverlay;
    }
    // endregion
}
