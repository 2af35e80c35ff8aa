/*
 * Parses a JSON preload request, asks the map SDK to preload map data for the given size, camera,
 * style and zoom mode, and can also build an MsiMapView ahead of time. Built views go into one
 * shared concurrent map, keyed by mapKey and biz. A per-call scheduler removes each view after a
 * timeout unless getMapView has already taken it. getMapView hands out each stored view once,
 * because it removes the view when it finds it.
 */
package com.meituan.msi.lib.map.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.lib.map.utils.MapOptionParser;
import com.meituan.msi.lib.map.view.map.MsiMapView;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;
import com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.EngineMode;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;
import com.sankuai.meituan.mapsdk.maps.model.Platform;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MapPreloader {

    /**
     * Created lazily by the synchronized getInstance; getMapView reads the map through this
     * instance.
     */
    public static MapPreloader instance;
    /**
     * Holds preloaded views under buildMapKey(mapKey, biz); preloadMap adds entries, and
     * getMapView or the timeout task removes them.
     */
    public ConcurrentHashMap<String, MsiMapView> mapViews = new ConcurrentHashMap<>();

    static {
        Paladin.record(-813581665594296626L);
    }

    public static synchronized MapPreloader getInstance() {
        if (instance == null) {
            instance = new MapPreloader();
        }
        return instance;
    }


    /**
     * Returns -1 when camera.size.width/height, mapKey or a valid camera.center is missing, 1 when
     * only map data is preloaded, and 0 when a view is also built and stored. Every -1 path
     * returns before preLoadMapData, so a rejected request preloads nothing. A field that is
     * present but has the wrong JSON type makes Gson throw instead of returning -1.
     */
    public final int preloadMap(Context context, JsonObject params) {
        if (params.has("camera") && params.get("camera").isJsonObject()) {
            JsonObject cameraObject = params.get("camera").getAsJsonObject();
            if (cameraObject.has("size") && cameraObject.get("size").isJsonObject()) {
                JsonObject sizeObject = cameraObject.get("size").getAsJsonObject();

                if (sizeObject.has("width") && sizeObject.has("height")) {
                    int width = sizeObject.get("width").getAsInt();
                    int height = sizeObject.get("height").getAsInt();
                    String mapKey;
                    if (params.has("mapKey")) {
                        mapKey = params.get("mapKey").getAsString();
                    } else {
                        return -1;
                    }
                    // Style used when the request gives none.
                    String mapStyle = "sankuai://tile/style?id=basemap1.json";
                    if (params.has("mapStyle")) {
                        mapStyle = params.get("mapStyle").getAsString();
                    }


                    CameraPosition position;
                    LatLng center;
                    // The center is required: a missing center object, a missing lat or lng, or a
                    // pair rejected by isValidLatLng each return -1.
                    if (cameraObject.has("center") && cameraObject.get("center").isJsonObject()) {
                        JsonObject centerObject = cameraObject.get("center").getAsJsonObject();
                        if (centerObject.has("lng") && centerObject.has("lat")) {
                            double lat = centerObject.get("lat").getAsDouble();
                            double lng = centerObject.get("lng").getAsDouble();
                            if (MapOptionParser.isValidLatLng(lat, lng)) {
                                center = new LatLng(lat, lng);
                            } else {
                                return -1;
                            }
                        } else {
                            return -1;
                        }
                    } else {
                        return -1;
                    }

                    // Zoom level used when camera.zoomLevel is absent.
                    float zoomLevel = 16.0F;
                    if (cameraObject.has("zoomLevel")) {
                        zoomLevel = cameraObject.get("zoomLevel").getAsFloat();
                    }

                    position = new CameraPosition(center, zoomLevel);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position
                    );

                    // An unrecognised zoomMode string leaves the enum at MEITUAN, but the raw
                    // string is still kept. For example, "baidu" sends MEITUAN to the SDK while
                    // setZoomMode below receives "baidu".
                    com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode zoomMode = com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode.MEITUAN;
                    String zoomModeStr = "meituan";
                    if (params.has("zoomMode")) {
                        zoomModeStr = params.get("zoomMode").getAsString();
                        switch (zoomModeStr) {
                            case "meituan":
                                zoomMode = com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode.MEITUAN;
                                break;
                            case "gaode":
                                zoomMode = com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode.AMAP;
                                break;
                            case "tencent":
                                zoomMode = com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode.TENCENT;
                                break;
                        }
                    }
                    // Runs for every accepted request, so data is preloaded before the action type
                    // decides whether a view is built.
                    MapsInitializer.preLoadMapData(context, width, height, mapKey, mapStyle, cameraUpdate,
                            zoomMode, Platform.MSI);

                    int action = 0;
                    if (params.has("actiontype")) {
                        action = params.get("actiontype").getAsInt();
                    }
                    // Action type 1 only preloads map data; no view is created.
                    if (action == 1) {
                        return 1;
                    }


                    String biz = "";
                    if (params.has("biz")) {
                        biz = params.get("biz").getAsString();
                    }
                    // getMapView rebuilds this same key, so mapKey "abc" with no biz is stored
                    // and looked up as "abc&".
                    final String key = buildMapKey(mapKey, biz);

                    // Milliseconds the stored view stays available, counted from when it is put in
                    // mapViews.
                    long timeOutMills = 1000L;
                    if (params.has("timeOut")) {
                        timeOutMills = params.get("timeOut").getAsLong();
                    }

                    String token = "";
                    // The token is read only when _mt is an object that contains sceneToken;
                    // otherwise it stays empty.
                    if (params.has("_mt") && params.get("_mt").isJsonObject() && params.get("_mt").getAsJsonObject().has("sceneToken")) {
                        JsonObject mtParam = params.get("_mt").getAsJsonObject();
                        token = mtParam.get("sceneToken").getAsString();
                    }

                    String reuseEngineTag = "";
                    if (params.has("reuseEngineTag")) {
                        reuseEngineTag = params.get("reuseEngineTag").getAsString();
                    }
                    boolean isOversea = false;
                    if (params.has("useOverseasMap")) {
                        isOversea = params.get("useOverseasMap").getAsBoolean();
                    }
                    EngineMode engineMode = EngineMode.DEFAULT;
                    if (params.has("engineMode")) {
                        // A boolean flag selects the mode: true gives REUSE and false gives
                        // DEFAULT.
                        engineMode = params.get("engineMode").getAsBoolean() ? EngineMode.REUSE : EngineMode.DEFAULT;
                    }

                    boolean isPrivate = false;
                    // Passed to onCreateView as its isPrivate argument.
                    if (params.has("isEmbed")) {
                        isPrivate = params.get("isEmbed").getAsBoolean();
                    }

                    MapViewOptions.ReuseOptions reuseOptions = MapOptionParser.getReuseOptions(params);

                    int coordinateType = 0;
                    if (params.has("coordinateType")) {
                        // Unlike the other fields, a bad coordinateType is caught and logged, and
                        // the value stays 0.
                        try {
                            coordinateType = params.get("coordinateType").getAsInt();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    // All settings are applied before onCreateView, and the view is stored only
                    // after it has been created.
                    final MsiMapView mapView = new MsiMapView(context);
                    mapView.setEngineMode(engineMode);
                    mapView.setOversea(isOversea);
                    mapView.setReuseEngineTag(reuseEngineTag);
                    mapView.setToken(token);

                    mapView.switchTx(false);
                    mapView.setMapType("meituan");
                    mapView.setZoomMode(zoomModeStr);
                    mapView.setCoordinateType(coordinateType);
                    mapView.setMapkey(mapKey);
                    mapView.setBiz(biz);
                    mapView.setPosition(position);
                    mapView.setReuseOptions(reuseOptions);
                    mapView.onCreateView(isPrivate);

                    // A second preload with the same key replaces the earlier view in the map.
                    mapViews.put(key, mapView);

                    // Drop the preloaded view if nobody takes it before the timeout.
                    final ScheduledExecutorService scheduler = Jarvis.newSingleThreadScheduledExecutor("preloadMapTimeOut");
                    scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            // The two-argument remove deletes the entry only if it still maps to
                            // this exact view. A newer preload under the same key is therefore not
                            // dropped by an older timer. Shutting down ends the single-thread
                            // executor that was made for this one call.
                            mapViews.remove(key, mapView);
                            scheduler.shutdown();
                        }
                    }, timeOutMills, TimeUnit.MILLISECONDS);
                    return 0;
                }
            }
        }
        return -1;
    }

    /**
     * Joins the parts with "&", so mapKey "abc" and biz "shop" give "abc&shop".
     */
    public static String buildMapKey(String mapkey, String biz) {
        return mapkey + "&" + biz;
    }

    public MsiMapView getMapView(String mapKey, String biz) {
        // Either null returns null. preloadMap stores an absent biz as "", so callers must pass ""
        // to find such a view.
        if (mapKey == null || biz == null) {
            return null;
        }
        String key = buildMapKey(mapKey, biz);
        MsiMapView mapView = MapPreloader.getInstance().mapViews.get(key);
        // Removing on a hit hands each view out once; a second lookup for the same key returns
        // null.
        if (mapView != null) {
            MapPreloader.getInstance().mapViews.remove(key);
        }
        return mapView;
    }


}
