/*
 * Hosts a native map view as an MSI component: initView renames the incoming JSON keys, reuses a
 * preloaded map view or builds a new one, then registers it, wires listeners and applies the
 * parameters. Parameters such as markers, lines or circles also get a reflective call to an
 * MsiMapView method, posted to the main thread. Once the map can take calls, queued calls in the
 * shared MapViewRegistry that match this view and page are replayed on a fresh MsiMapApi.
 * updateComponentView repeats the remap and configuration in update mode. Page resume, pause and
 * destroy are forwarded to the map view.
 */
package com.meituan.msi.lib.map.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiComponent;
import com.meituan.msi.bean.ComponentType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.component.IMsiComponent;
import com.meituan.msi.lib.map.MapApiMethod;
import com.meituan.msi.lib.map.MapParam;
import com.meituan.msi.lib.map.api.open.MsiMapViewManager;
import com.meituan.msi.lib.map.utils.MapHornConfig;
import com.meituan.msi.lib.map.utils.MapOptionParser;
import com.meituan.msi.lib.map.utils.indoorOverlay;
import com.meituan.msi.lib.map.view.map.MsiMapView;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.PageLifecycleOwner;
import com.meituan.msi.view.MsiViewLifecycle;
import com.sankuai.meituan.mapsdk.maps.model.EngineMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@MsiComponent(
        name = "MSIMap",
        type = ComponentType.NATIVE,
        invokeParamType = JsonObject.class,
        property = MapParam.class
)
public class MscNativeMapDelegate extends FrameLayout implements IMsiComponent<JsonObject>, PageLifecycleOwner, MsiViewLifecycle {
    static {
        MapHornConfig.loadCachedConfig();
        MapHornConfig.registerHorn();
    }

    public String pageId;

    /**
     * Incoming key to the key name the map code reads; filled once by the constructor.
     */
    public HashMap<String, String> mapParamRemap;

    public MsiMapView mapView;

    public MsiCallback msiContext;

    /**
     * Created lazily on the main looper by filterMapParamsWhichUsingApi and then reused.
     */
    public Handler mainHandler;

    public String viewId;

    public IPageLifecycleCallback pageLifeCycleCallback;

    // 参数名 -> 通过 MsiMapView 的 API 方法处理的参数
    public HashMap<String , Method> apiParams;

    /**
     * No target name is also a source name, so the unordered HashMap walk in remapParam gives the
     * same result in any order. Note that "polyline" becomes "lines", which is an apiParams key,
     * so apiParams must use the renamed keys.
     */
    private void initRemapParams() {
        mapParamRemap.put("_mtScaleOffsetX", "scaleOffsetX");
        mapParamRemap.put("_mtScaleOffsetY", "scaleOffsetY");
        mapParamRemap.put("_mtIndoorFloor", "indoorFloor");
        mapParamRemap.put("_mtMapKey", "mapKey");
        mapParamRemap.put("_mtBiz", "biz");
        mapParamRemap.put("_mtMapStyle", "mapStyle");
        mapParamRemap.put("_mtLogoPosition", "logoPosition");
        mapParamRemap.put("_mtZoomMode", "zoomMode");
        mapParamRemap.put("_mtEnableScaleByMapCenter", "enableScaleByMapCenter");
        mapParamRemap.put("_mtEnableIndoor", "enableIndoor");
        mapParamRemap.put("_mtEnableIndoorLevelPick", "enableIndoorLevelPick");
        mapParamRemap.put("_mtIndoorZoomLevel", "indoorZoomLevel");
        mapParamRemap.put("_mtShowAccuracy", "showAccuracy");
        mapParamRemap.put("_mtShowBlockedRoad", "showBlockedRoad");
        mapParamRemap.put("_mtTrafficStyle", "trafficStyle");
        mapParamRemap.put("_mtIndoorQueryBox", "indoorQueryBox");
        mapParamRemap.put("_mtEngineMode", "engineMode");
        mapParamRemap.put("longitude", "centerLongitude");
        mapParamRemap.put("latitude", "centerLatitude");
        mapParamRemap.put("polyline", "lines");
        mapParamRemap.put("_mtHeatOverlay","heatOverlay");
    }

    /**
     * getMethod needs the exact declared parameter types, which is why heatOverlay and
     * includePoints list MsiMapView first while the others list FrameLayout. If one lookup fails,
     * the puts after it are skipped.
     */
    private void initApiParams(){
        try{
            apiParams.put("markers",MsiMapView.class.getMethod("addMarkers", FrameLayout.class, JsonObject.class, MsiMapContext.class));
            apiParams.put("lines",MsiMapView.class.getMethod("addMapPolyline", FrameLayout.class, JsonObject.class, MsiMapContext.class));
            apiParams.put("circles",MsiMapView.class.getMethod("addMapCircles", FrameLayout.class, JsonObject.class, MsiMapContext.class));
            apiParams.put("heatOverlay",MsiMapView.class.getMethod("addMapHeatOverlays",MsiMapView.class,JsonObject.class, MsiMapContext.class));
            apiParams.put("polygons",MsiMapView.class.getMethod("addMapPolygons", FrameLayout.class, JsonObject.class, MsiMapContext.class));
            apiParams.put("includePoints",MsiMapView.class.getMethod("includeMapPoints",MsiMapView.class,JsonObject.class, MsiMapContext.class));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both maps must be filled here, before initView or updateComponentView reads them.
     */
    public MscNativeMapDelegate(Context context) {
        super(context);

        mapParamRemap = new HashMap<>();
        apiParams = new HashMap<>();
        initRemapParams();
        initApiParams();
    }

    public MsiMapView getMapView() {
        return mapView;
    }

    @Override
    public View initView(String id, String page, JsonObject param, MsiCallback msiContext) {
        // Without a context or activity, no view is made and neither success nor error is
        // reported.
        if (msiContext == null || msiContext.pageContext.getActivity() == null) {
            return null;
        }
        // The id and page strings must be numeric; Integer.valueOf throws NumberFormatException
        // otherwise.
        setId(Integer.valueOf(id));
        this.msiContext = msiContext;
        this.viewId = id;
        this.pageId = page;
        final long start = System.currentTimeMillis();
        long startTime = indoorOverlay.getRaptorStartTime(msiContext.pageContext.getUIArgs());

        // Works on a deep copy, so the caller's JSON keeps its original keys.
        JsonObject realParam = remapParam(param);
        final MsiMapView msiMapView = this.getMsiMapView(realParam);
        // getMsiMapView has already reported the error (1201) for a bad center.
        if (msiMapView == null) {
            return null;
        }
        long end = System.currentTimeMillis();
        // Slot 0 holds the start time taken from the page UI arguments.
        msiMapView.setRaptorTime(startTime, 0);
        msiMapView.setRaptorTime(start, 1); // 记录进入地图的时间
        msiMapView.setRaptorTime(end, 4); // 记录地图初始化结束的时间

        msiMapView.reportOcean(msiMapView.getMapType());
        msiMapView.setPageId(Integer.valueOf(page));
        this.mapView = msiMapView;
        this.mapView.setIsMscNative(true);
        // Registered under a key built from page and id, so the view can be looked up outside this
        // component.
        MsiMapViewManager.setMapViews(MsiMapViewManager.generateKey(page, id), msiMapView);
        msiMapView.setListener(new BaseMapApi.Callback2(msiContext));

        // Posted, so the ready event fires on a later UI-thread turn, after configuration and
        // addView below have run.
        post(new Runnable() {
            @Override
            public void run() {
                if(mapView != null){
                    mapView.sendMapuiinforeadyEvent(id);
                }
            }
        });

        // When isGoogleMap() is false, queued calls are replayed on the next UI-thread turn; the
        // ready listener below can replay again, which registers a new MsiMapApi and skips entries
        // already set to null.
        if (!msiMapView.isGoogleMap()) {
            post(new Runnable() {
                @Override
                public void run() {
                    processApiPatternsForView(id, page);
                }
            });
        }
        mapView.setNativeMapReadyListener(new MsiMapView.NativeMapReadyListener() {

            @Override
            public void onNativeMapReady() {
                processApiPatternsForView(id, page);
            }
        });
        // Configured before being added to the layout, in initial (non-update) mode.
        configMsiMapView(id, page, realParam, false);
        addView(this.mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        msiContext.success(null);
        return this;
    }

    /**
     * Registers a new MsiMapApi under hashViewId(id), replacing any earlier one, then walks the
     * shared queue and invokes every call whose view and page ids match, with mapApi as receiver.
     * For example, with queue [A(view 3, page 1), B(view 5, page 1)] and id "3", page "1", A runs
     * and the queue becomes [null, B]. Entries are set to null, not removed, so indexes stay valid
     * during the loop and other views' entries keep their places.
     */
    private void processApiPatternsForView(String id, String page){
        MsiMapApi mapApi = new MsiMapApi();
        MapViewRegistry.getInstance().views.put(hashViewId(id),mapApi);
        ArrayList<MapApiMethod> pendingCalls = MapViewRegistry.getInstance().pendingCalls;
        for (int i = 0; i < pendingCalls.size(); i++) {
            MapApiMethod curApiMethod = pendingCalls.get(i);
            if (curApiMethod != null && curApiMethod.param.getViewId() == Integer.valueOf(id) && curApiMethod.param.getPageId() == Integer.valueOf(page)) {
                try {
                    curApiMethod.method.invoke(mapApi, curApiMethod.param);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    exception.printStackTrace();
                }
                // Cleared even when the invoke threw, so a failing call is not retried.
                pendingCalls.set(i, null);
            }
        }
    }

    /**
     * For each apiParams key present, adjusts the JSON and posts the matching MsiMapView method to
     * the main thread. Every posted task shares the same jsonObject, so it sees all changes made
     * in the loop, and configMsiMapView's synchronous update after this call also receives the
     * changed object. For example, {"markers":[...]} gains "clear": true before addMarkers runs.
     */
    private void filterMapParamsWhichUsingApi(JsonObject jsonObject){
        for(Map.Entry<String,Method> entry : apiParams.entrySet()){
            String key = entry.getKey();
            if(!jsonObject.has(key)){
                continue;
            }
            if(key.equals("markers")){
                jsonObject.addProperty("clear",true);
            }
            if(key.equals("includePoints")){
                try{
                    // Copies the element under "points", then drops the old key; any runtime
                    // failure is only printed.
                    jsonObject.add("points", jsonObject.get("includePoints"));
                    jsonObject.remove("includePoints");
                }catch (RuntimeException exception){
                    exception.printStackTrace();
                }
            }
            Method method = entry.getValue();
            if(mainHandler == null){
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The mapView field is read when the task runs, not when it was posted; it
                        // is both the receiver and the first argument.
                        method.invoke(mapView,mapView,jsonObject,mapView.getMsiMapContext());
                    } catch (IllegalAccessException | InvocationTargetException exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Moves each known key to its new name on a copy; if both names are present, the old key's
     * value overwrites the new one. For example, {"longitude":116.4,"polyline":[...]} becomes
     * {"centerLongitude":116.4,"lines":[...]}.
     */
    private JsonObject remapParam(JsonObject param) {
        JsonObject remapParam = param.deepCopy();
        for (Map.Entry<String, String> entry : mapParamRemap.entrySet()) {
            String key = entry.getKey();
            if (!remapParam.has(key)) {
                continue;
            }
            JsonElement value = remapParam.get(key);
            remapParam.remove(key);
            remapParam.add(entry.getValue(), value);
        }
        return remapParam;
    }

    /**
     * A preloaded view for the same map key and biz is reused with a fresh context; that path
     * skips the center check and onCreateView. Otherwise the center must be valid before a new
     * view is built and created.
     */
    private MsiMapView getMsiMapView(JsonObject param) {
        String key = MapOptionParser.getMapKey(param);
        String biz = MapOptionParser.getBiz(param);
        MsiMapView msiMapView = MapPreloader.getInstance().getMapView(key, biz);

        if (msiMapView != null) {
            msiMapView.setMsiMapContext(new MsiMapContext(msiContext));
            return msiMapView;
        }

        if(!MapOptionParser.isValidLatLng(MapOptionParser.getCenterLatitude(param), MapOptionParser.getCenterLongitude(param))) {
            msiContext.error(1201, "centerLatitude or centerLongitude value is error!");
            return null;
        }

        MsiMapContext mapContext = new MsiMapContext(msiContext);
        // The view id must be numeric here as well.
        mapContext.index = Integer.valueOf(viewId);
        msiMapView = new MsiMapView(mapContext);
        msiMapView.setInitialRelatedParams(param);
        msiMapView.onCreateView(false);
        return msiMapView;
    }

    /**
     * Order matters: store the parameters, dispatch API-handled keys, then apply the rest. On
     * first setup, updateMapParamsInEngineReuse is used only when the engine mode is not DEFAULT
     * and the engine is reused; updates always go through updateMapParams with the update flag
     * true.
     */
    private void configMsiMapView(String id, String page, JsonObject param, boolean isUpdate) {
        if (this.mapView == null) {
            return;
        }
        this.mapView.setPostInitialParams(param);

        filterMapParamsWhichUsingApi(param);

        if (!isUpdate) {
            if (MapOptionParser.getEngineMode(param) == EngineMode.DEFAULT ||
                    !this.mapView.isEngineReused()) {
                this.mapView.updateMapParams(this.mapView, this.mapView.getMsiMapContext(), param, Integer.valueOf(id), false,Integer.valueOf(page));
            } else {
                this.mapView.updateMapParamsInEngineReuse(this.mapView, this.mapView.getMsiMapContext(), param, Integer.valueOf(id), false,Integer.valueOf(page));
            }
        } else {
            this.mapView.updateMapParams(this.mapView, this.mapView.getMsiMapContext(), param, Integer.valueOf(id), true,Integer.valueOf(page));
        }
    }

    @Override
    public boolean updateComponentView(String id, String page, JsonObject param) {
        // Returns false if initView never produced a map view.
        if (mapView == null) {
            return false;
        }
        JsonObject remapParam = remapParam(param);
        configMsiMapView(id, page, remapParam, true);
        msiContext.success(null);
        return true;
    }

    /**
     * Key for MapViewRegistry.views: -1 for null or empty, otherwise String.hashCode, e.g. "3"
     * gives 51.
     */
    private int hashViewId(String viewId) {
        return TextUtils.isEmpty(viewId)? -1: viewId.hashCode();
    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public void onRelease() {

    }

    /**
     * Built once and cached. Resume, pause and destroy are forwarded to the map view's own
     * callback after the base call; the other events only run the base call. mapView is
     * null-checked because the callback can be fetched before initView succeeds.
     */
    @Override
    public IPageLifecycleCallback getPageLifecycleCallback() {
        if (pageLifeCycleCallback == null) {
            pageLifeCycleCallback = new IPageLifecycleCallback() {

                @Override
                public void onPageCreate(int index, PageInfo2 page) {
                    super.onPageCreate(index, page);
                }

                @Override
                public void onPageStart(int index, PageInfo2 page) {
                    super.onPageStart(index, page);
                }

                @Override
                public void onPageResume(int index, PageInfo2 page) {
                    super.onPageResume(index, page);
                    if (mapView != null) {
                        mapView.getPageLifecycleCallback().onPageResume(index, page);
                    }
                }

                @Override
                public void onPagePaused(int index, PageInfo2 page) {
                    super.onPagePaused(index, page);
                    if (mapView != null) {
                        mapView.getPageLifecycleCallback().onPagePaused(index, page);
                    }
                }

                @Override
                public void onPageStop(int index, PageInfo2 page) {
                    super.onPageStop(index, page);
                }

                @Override
                public void onPageDestroy(int index, PageInfo2 page) {
                    super.onPageDestroy(index, page);
                    if (mapView != null) {
                        mapView.getPageLifecycleCallback().onPageDestroy(index, page);
                    }
                }

                @Override
                public boolean onBackPressed(int index, PageInfo2 page) {
                    return super.onBackPressed(index, page);
                }
            };
        }
        return pageLifeCycleCallback;
    }

}
