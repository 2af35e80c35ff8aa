package com.meituan.msi.lib.map.view.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.lib.map.api.BaseMapApi;
import com.meituan.msi.lib.map.api.MsiMapContext;
import com.meituan.msi.lib.map.api.open.MapOpenApi;
import com.meituan.msi.lib.map.utils.ColorParser;
import com.meituan.msi.lib.map.utils.ImageLoader2;
import com.meituan.msi.lib.map.utils.MapLog;
import com.meituan.msi.lib.map.utils.MapOptionParser;
import com.meituan.msi.lib.map.utils.MarkerRefreshScheduler;
import com.meituan.msi.lib.map.view.model.MsiCircle;
import com.meituan.msi.lib.map.view.model.MsiCircleConverter;
import com.meituan.msi.lib.map.view.model.MsiHeatOverlay;
import com.meituan.msi.lib.map.view.model.MsiHeatOverlayConverter;
import com.meituan.msi.lib.map.view.model.MsiMarker;
import com.meituan.msi.lib.map.view.model.MsiPolygon;
import com.meituan.msi.lib.map.view.model.MsiPolygonConverter;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.util.DensityUtil2;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.DensityUtils;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.UiSettings;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.Circle;
import com.sankuai.meituan.mapsdk.maps.model.CircleOptions;
import com.sankuai.meituan.mapsdk.maps.model.EngineMode;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The map component's view: holds the map of one page's map element, the context its results go
 * to, and the scheduler that refreshes its live markers.
 */
public class MsiMapView extends FrameLayout {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private MsiMapContext msiMapContext;
    private final MarkerRefreshScheduler viewChangeTracker = new MarkerRefreshScheduler();

    // Settings given before onCreateView builds the map.
    private EngineMode engineMode = EngineMode.DEFAULT;
    private boolean oversea;
    private String reuseEngineTag;
    private String token;
    private boolean tx;
    private String mapType;
    private String zoomMode;
    private int coordinateType;
    private String mapkey;
    private String biz;
    private CameraPosition position;
    private MapViewOptions.ReuseOptions reuseOptions;
    private boolean embedded;
    private MapView mapView;

    public MsiMapView(Context context) {
        super(context);
    }

    /** Runs the task on the main thread: at once when called there, else posted to it. */
    public static void postOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            UI_HANDLER.post(task);
        }
    }

    public MsiMapContext getMsiMapContext() {
        return msiMapContext;
    }

    public void setMsiMapContext(MsiMapContext msiMapContext) {
        this.msiMapContext = msiMapContext;
    }

    /** Scheduler of the markers whose look changes over time; markers add and remove themselves. */
    public MarkerRefreshScheduler getViewChangeTracker() {
        return viewChangeTracker;
    }

    public void setEngineMode(EngineMode engineMode) {
        this.engineMode = engineMode;
    }

    public void setOversea(boolean oversea) {
        this.oversea = oversea;
    }

    public void setReuseEngineTag(String reuseEngineTag) {
        this.reuseEngineTag = reuseEngineTag;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Whether the Tencent map is used instead of the Meituan one. */
    public void switchTx(boolean tx) {
        this.tx = tx;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public void setZoomMode(String zoomMode) {
        this.zoomMode = zoomMode;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public void setMapkey(String mapkey) {
        this.mapkey = mapkey;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setPosition(CameraPosition position) {
        this.position = position;
    }

    public void setReuseOptions(MapViewOptions.ReuseOptions reuseOptions) {
        this.reuseOptions = reuseOptions;
    }

    /**
     * Builds the SDK's map view with the settings given so far, puts it in this view and moves
     * its camera to the given position. isEmbed marks a map drawn in the page's own layer.
     */
    public void onCreateView(boolean isEmbed) {
        this.embedded = isEmbed;
        mapView = new MapView(getContext());
        mapView.setMapKey(mapkey);
        mapView.onCreate(null);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        MTMap map = mapView.getMap();
        if (map != null) {
            map.addOnMapLoadedListener(new MTMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    MsiMapView.this.onMapLoaded();
                }
            });
        }
        if (map != null && position != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }

    // region operations of the map API (MapOpenApi, MsiMapApi); results go to the given context

    private static final int ERROR_NO_MAP = 1201;
    private static final int DEFAULT_MAX_FPS = 60;

    private final Map<Long, MsiMarker> markers = new LinkedHashMap<>();
    private final SparseArray<MsiCircle> circles = new SparseArray<>();
    private final Map<String, Polyline> polyLines = new LinkedHashMap<>();
    private final Map<String, Polyline> flowLines = new LinkedHashMap<>();
    private final Map<String, JsonObject> dynamicMaps = new LinkedHashMap<>();
    private float centerOffsetX = 0.5f;
    private float centerOffsetY = 0.5f;
    private int maxFps = DEFAULT_MAX_FPS;
    private int scaleOffsetX;
    private int scaleOffsetY;
    private JsonObject scaleConfig;
    private JsonObject visibleIndoorPoiProperties;
    private String symbolScene;
    private JsonObject indoorFloor;
    private String selectedIndoorId;
    private BitmapDescriptor locationMarkerIcon;
    private MapOpenApi.IMapEventResult openEventListener;

    private MTMap getMtMap() {
        return mapView != null ? mapView.getMap() : null;
    }

    /** The map of this view, or null after failing ctx when the map is not built yet. */
    private MTMap requireMap(MsiMapContext ctx) {
        MTMap map = getMtMap();
        if (map == null && ctx != null) {
            ctx.fail(ERROR_NO_MAP, "mtMap is null");
        }
        return map;
    }

    private static JsonObject latLngJson(LatLng latLng) {
        JsonObject object = new JsonObject();
        object.addProperty("latitude", latLng.latitude);
        object.addProperty("longitude", latLng.longitude);
        return object;
    }

    private static JsonArray getArray(JsonObject json, String key) {
        if (json != null && json.has(key) && json.get(key).isJsonArray()) {
            return json.getAsJsonArray(key);
        }
        return null;
    }

    private static boolean getBoolean(JsonObject json, String key, boolean def) {
        return json != null && json.has(key) ? json.get(key).getAsBoolean() : def;
    }

    private static String idOf(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            return object.has("id") ? object.get("id").getAsString() : null;
        }
        return element.getAsString();
    }

    private int viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private double[] toScreen(MTMap map, LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double world = MTMap.worldSize(camera.zoom);
        double x = MTMap.lngToX(latLng.longitude, world) - MTMap.lngToX(camera.target.longitude, world) + viewWidth() * centerOffsetX;
        double y = MTMap.latToY(latLng.latitude, world) - MTMap.latToY(camera.target.latitude, world) + viewHeight() * centerOffsetY;
        return new double[]{x, y};
    }

    private LatLng fromScreen(MTMap map, double x, double y) {
        CameraPosition camera = map.getCameraPosition();
        double world = MTMap.worldSize(camera.zoom);
        double worldX = MTMap.lngToX(camera.target.longitude, world) + x - viewWidth() * centerOffsetX;
        double worldY = MTMap.latToY(camera.target.latitude, world) + y - viewHeight() * centerOffsetY;
        return new LatLng(MTMap.yToLat(worldY, world), MTMap.xToLng(worldX, world));
    }

    private static List<LatLng> parsePoints(JsonArray array) {
        List<LatLng> points = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                LatLng latLng = element.isJsonObject() ? MapOptionParser.parseLatLng(element.getAsJsonObject()) : null;
                if (latLng != null) {
                    points.add(latLng);
                }
            }
        }
        return points;
    }

    private void loadIcon(MsiMapContext ctx, String url, String type, final IconReceiver receiver) {
        ImageLoader2.getInstance(getContext()).loadImage(ctx, url, type, new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                receiver.onIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }

    private interface IconReceiver {
        void onIcon(BitmapDescriptor icon);
    }

    /** Adds the "markers" of json to the map; "clear": true first removes the markers added before. */
    public void addMarkers(FrameLayout view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        if (getBoolean(json, "clear", false)) {
            for (MsiMarker marker : markers.values()) {
                marker.removeFromMap();
            }
            markers.clear();
        }
        JsonArray array = getArray(json, "markers");
        if (array != null) {
            // markers without an "id" are keyed by their position in the array
            int index = 0;
            for (JsonElement element : array) {
                int position = index++;
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject object = element.getAsJsonObject();
                LatLng latLng = MapOptionParser.parseLatLng(object);
                if (latLng == null) {
                    continue;
                }
                final MsiMarker marker = new MsiMarker(map, this);
                marker.id(object.has("id") ? object.get("id").getAsLong() : position);
                marker.position(latLng);
                marker.params(object);
                if (object.has("title")) {
                    marker.title(object.get("title").getAsString());
                }
                if (object.has("rotate")) {
                    marker.rotation(object.get("rotate").getAsFloat());
                }
                if (object.has("zIndex")) {
                    marker.zIndex(object.get("zIndex").getAsFloat());
                }
                if (object.has("alpha")) {
                    marker.alpha(object.get("alpha").getAsFloat());
                }
                if (object.has("anchor") && object.get("anchor").isJsonObject()) {
                    JsonObject anchor = object.getAsJsonObject("anchor");
                    marker.anchor(anchor.has("x") ? anchor.get("x").getAsFloat() : 0.5f,
                            anchor.has("y") ? anchor.get("y").getAsFloat() : 1.0f);
                }
                if (object.has("allowOverlap")) {
                    marker.allowOverlap(object.get("allowOverlap").getAsBoolean());
                }
                if (object.has("ignorePlacement")) {
                    marker.ignorePlacement(object.get("ignorePlacement").getAsBoolean());
                }
                if (object.has("clickable")) {
                    marker.clickable(object.get("clickable").getAsBoolean());
                }
                marker.addToMap();
                MsiMarker old = markers.put(marker.getId(), marker);
                if (old != null && old != marker) {
                    old.removeFromMap();
                }
                if (object.has("iconPath")) {
                    loadIcon(ctx, object.get("iconPath").getAsString(), "marker", new IconReceiver() {
                        @Override
                        public void onIcon(BitmapDescriptor icon) {
                            marker.icon(icon);
                        }
                    });
                }
            }
        }
        ctx.success(null);
    }

    /** Removes the markers whose ids are listed under "markers". */
    public void removeMapMarkers(MsiMapView view, JsonObject json, MsiMapContext ctx) {
        JsonArray array = getArray(json, "markers");
        if (array != null) {
            for (JsonElement element : array) {
                String id = idOf(element);
                MsiMarker marker = id == null ? null : markers.remove(Long.parseLong(id));
                if (marker != null) {
                    marker.removeFromMap();
                }
            }
        }
        ctx.success(null);
    }

    /** Takes the listed markers ("markers" or "markerIds") off the map and puts them on again. */
    public void refreshMarker(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        JsonArray array = getArray(json, "markers");
        if (array == null) {
            array = getArray(json, "markerIds");
        }
        if (array != null) {
            for (JsonElement element : array) {
                String id = idOf(element);
                MsiMarker marker = id == null ? null : markers.get(Long.parseLong(id));
                if (marker != null) {
                    marker.removeFromMap();
                    marker.addToMap();
                }
            }
        }
        ctx.success(null);
    }

    private Polyline addPolyline(MTMap map, JsonObject object) {
        List<LatLng> points = parsePoints(getArray(object, "points"));
        if (points.size() < 2) {
            return null;
        }
        PolylineOptions options = new PolylineOptions().addAll(points);
        if (object.has("color")) {
            options.color(ColorParser.parseColor(object.get("color").getAsString(), "lineColor"));
        }
        if (object.has("width")) {
            options.width(DensityUtil2.dpToPx(object.get("width").getAsFloat()));
        }
        if (object.has("dottedLine")) {
            options.setDottedLine(object.get("dottedLine").getAsBoolean());
        }
        return map.addPolyline(options);
    }

    /** Replaces the lines of this view with the "lines" of json. */
    public void addMapPolyline(FrameLayout view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        operatePolyline(this, json, polyLines, ctx, 0);
    }

    public Map<String, Polyline> getPolyLines() {
        return polyLines;
    }

    /**
     * Acts on lines with the "lines" of json: 0 replaces all of them, 1 adds, 2 updates the
     * points and look of the lines with the same id, 3 removes the listed ids ("ids" or "lines").
     */
    public void operatePolyline(MsiMapView view, JsonObject json, Map<String, Polyline> lines, MsiMapContext ctx, int operation) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        if (operation == 0) {
            for (Polyline line : lines.values()) {
                line.remove();
            }
            lines.clear();
        }
        JsonArray array = getArray(json, operation == 3 && json.has("ids") ? "ids" : "lines");
        int index = 0;
        if (array != null) {
            for (JsonElement element : array) {
                String id = idOf(element);
                if (id == null) {
                    id = String.valueOf(index);
                }
                index++;
                Polyline old = operation == 3 || operation == 2 || lines.containsKey(id) ? lines.remove(id) : null;
                if (old != null) {
                    old.remove();
                }
                if (operation != 3 && element.isJsonObject()) {
                    Polyline line = addPolyline(map, element.getAsJsonObject());
                    if (line != null) {
                        lines.put(id, line);
                    }
                }
            }
        }
        ctx.success(null);
    }

    /**
     * Erases the line "id" up to the point "index" (the walked part): the points before it go, and
     * "point", when given, becomes the line's first point.
     */
    public void eraseTo(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        Polyline line = json.has("id") ? polyLines.get(json.get("id").getAsString()) : null;
        if (line == null) {
            ctx.fail(ERROR_NO_MAP, "polyline not found");
            return;
        }
        List<LatLng> points = line.getPoints();
        int index = json.has("index") ? json.get("index").getAsInt() : 0;
        index = Math.max(0, Math.min(index, points.size() - 1));
        List<LatLng> rest = new ArrayList<>(points.subList(index, points.size()));
        LatLng point = json.has("point") && json.get("point").isJsonObject()
                ? MapOptionParser.parseLatLng(json.getAsJsonObject("point")) : null;
        if (point != null) {
            rest.add(0, point);
        }
        line.setPoints(rest);
        ctx.success(null);
    }

    /** Adds the flow lines ("lines") of the page pageId; each line is kept under its id. */
    public void addFlowLine(MsiMapView view, MsiMapContext ctx, JsonObject json, int pageId) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        JsonArray array = getArray(json, "lines");
        if (array != null) {
            for (JsonElement element : array) {
                if (!element.isJsonObject()) {
                    continue;
                }
                String id = idOf(element);
                Polyline line = addPolyline(map, element.getAsJsonObject());
                if (line != null) {
                    Polyline old = flowLines.put(id != null ? id : line.getId(), line);
                    if (old != null) {
                        old.remove();
                    }
                }
            }
        }
        ctx.success(null);
    }

    /** Removes the flow lines listed under "ids"; without "ids", all of them. */
    public void removeLines(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        JsonArray ids = getArray(json, "ids");
        if (ids == null) {
            for (Polyline line : flowLines.values()) {
                line.remove();
            }
            flowLines.clear();
        } else {
            for (JsonElement element : ids) {
                Polyline line = flowLines.remove(idOf(element));
                if (line != null) {
                    line.remove();
                }
            }
        }
        ctx.success(null);
    }

    public void addMapCircles(FrameLayout view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        new MsiCircleConverter(map, ctx, json, circles).convertJsonToMap();
    }

    /** Moves the camera so that all "points" show, inside the "padding" (dp: top, right, bottom, left). */
    public void includeMapPoints(MsiMapView view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        List<LatLng> points = parsePoints(getArray(json, "points"));
        if (points.isEmpty()) {
            ctx.fail(ERROR_NO_MAP, "points is empty");
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        int[] padding = new int[4];
        JsonArray array = getArray(json, "padding");
        for (int i = 0; array != null && i < array.size() && i < 4; i++) {
            padding[i] = DensityUtil2.dpToPx(array.get(i).getAsFloat());
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), padding[3], padding[1], padding[0], padding[2]));
        ctx.success(null);
    }

    /** Moves the camera to "latitude"/"longitude", or to the user's location when they are absent. */
    public void moveToMapLocation(MsiMapView view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        LatLng target = MapOptionParser.parseLatLng(json);
        if (target == null) {
            Location location = map.getCurrentLocation();
            if (location == null) {
                ctx.fail(ERROR_NO_MAP, "location is null");
                return;
            }
            target = new LatLng(location.getLatitude(), location.getLongitude());
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, map.getCameraPosition().zoom));
        ctx.success(null);
    }

    public void getMapCenterLocation(MsiMapView view, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            ctx.success(latLngJson(map.getCameraPosition().target));
        }
    }

    /** The corners of the shown region: "southwest" and "northeast". */
    public void getMapRegion(MsiMapView view, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        JsonObject result = new JsonObject();
        result.add("southwest", latLngJson(fromScreen(map, 0, viewHeight())));
        result.add("northeast", latLngJson(fromScreen(map, viewWidth(), 0)));
        ctx.success(result);
    }

    public void getMapScale(MsiMapView view, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            JsonObject result = new JsonObject();
            result.addProperty("scale", map.getCameraPosition().zoom);
            ctx.success(result);
        }
    }

    /** Puts the camera target at "offset" [x, y] of the view, given as fractions of its size. */
    public void setCenterOffset(MsiMapView view, JsonObject json, MsiMapContext ctx) {
        JsonArray offset = getArray(json, "offset");
        if (offset == null || offset.size() < 2) {
            ctx.fail(ERROR_NO_MAP, "offset is invalid");
            return;
        }
        centerOffsetX = offset.get(0).getAsFloat();
        centerOffsetY = offset.get(1).getAsFloat();
        ctx.success(null);
    }

    /** Loads "iconPath" as the icon of the user's location marker. */
    public void setLocMarkerIcon(MsiMapView view, JsonObject json, final MsiMapContext ctx) {
        if (!json.has("iconPath")) {
            ctx.fail(ERROR_NO_MAP, "iconPath is empty");
            return;
        }
        loadIcon(ctx, json.get("iconPath").getAsString(), "locationMarker", new IconReceiver() {
            @Override
            public void onIcon(BitmapDescriptor icon) {
                locationMarkerIcon = icon;
                ctx.success(null);
            }
        });
    }

    /** Shows or hides the user's location ("showLocation", true when absent). */
    public void showLocation(MsiMapView view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            map.setMyLocationEnabled(getBoolean(json, "showLocation", true));
            ctx.success(null);
        }
    }

    /**
     * Keeps the dynamic maps (named by "mapName") with their resources and GeoJSON: create, add
     * resources or GeoJSON, remove them, read the features back. No map engine runs their scripts
     * here, so executeDynamicMapScript fails.
     */
    public void operateDynamicMap(String operation, MsiMapView view, MsiMapContext ctx, JsonObject json) {
        String name = json != null && json.has("mapName") ? json.get("mapName").getAsString() : "";
        JsonObject dynamicMap = dynamicMaps.get(name);
        if ("createDynamicMap".equals(operation)) {
            JsonObject created = new JsonObject();
            created.add("resources", new JsonObject());
            created.add("geoJSON", new JsonObject());
            dynamicMaps.put(name, created);
            ctx.success(null);
            return;
        }
        if ("removeAllDynamicGeoJSONSync".equals(operation) || "removeAllDynamicGeoJSON".equals(operation)) {
            for (JsonObject each : dynamicMaps.values()) {
                each.add("geoJSON", new JsonObject());
            }
            ctx.success(null);
            return;
        }
        if (dynamicMap == null) {
            ctx.fail(ERROR_NO_MAP, "dynamic map not found: " + name);
            return;
        }
        JsonObject resources = dynamicMap.getAsJsonObject("resources");
        JsonObject geoJson = dynamicMap.getAsJsonObject("geoJSON");
        String key = json.has("sourceName") ? json.get("sourceName").getAsString() : "";
        switch (operation) {
            case "addDynamicMapResources":
                resources.add(key, json);
                break;
            case "addDynamicMapGeoJSON":
                geoJson.add(key, json.has("geoJSON") ? json.get("geoJSON") : json);
                break;
            case "removeDynamicMapResources":
                resources.remove(key);
                geoJson.remove(key);
                break;
            case "removeFeatures":
                geoJson.remove(key);
                break;
            case "removeDynamicMap":
                dynamicMaps.remove(name);
                break;
            case "getDynamicMapFeaturesAsync":
                JsonObject result = new JsonObject();
                result.add("features", geoJson.has(key) ? geoJson.get(key) : new JsonObject());
                ctx.success(result);
                return;
            default:
                ctx.fail(ERROR_NO_MAP, operation + " is not supported by this map");
                return;
        }
        ctx.success(null);
    }

    public void cancelCameraAnimation(MsiMapView view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            map.stopAnimation();
            ctx.success(null);
        }
    }

    /**
     * Removes every overlay of the map, with the markers, circles, lines, polygons, heat overlays,
     * ripples and arcs kept here.
     */
    public void clear(MsiMapView view, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        map.clear();
        markers.clear();
        circles.clear();
        polyLines.clear();
        flowLines.clear();
        polygons.clear();
        heatOverlays.clear();
        ripples.clear();
        arcs.clear();
        ctx.success(null);
    }

    /** The camera and the gesture and control switches of the map. */
    public void getMapOptions(MsiMapView view, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        UiSettings settings = map.getUiSettings();
        JsonObject result = new JsonObject();
        result.addProperty("centerLatitude", camera.target.latitude);
        result.addProperty("centerLongitude", camera.target.longitude);
        result.addProperty("scale", camera.zoom);
        result.addProperty("rotate", camera.bearing);
        result.addProperty("skew", camera.tilt);
        result.addProperty("enableZoom", settings.isZoomGesturesEnabled());
        result.addProperty("enableScroll", settings.isScrollGesturesEnabled());
        result.addProperty("enableRotate", settings.isRotateGesturesEnabled());
        result.addProperty("enableOverlooking", settings.isTiltGesturesEnabled());
        result.addProperty("showScale", settings.isScaleControlsEnabled());
        result.addProperty("enableScaleByMapCenter", settings.isGestureScaleByMapCenter());
        ctx.success(result);
    }

    /** Sets the gesture and control switches given in json. */
    public void setMapOptions(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        UiSettings settings = map.getUiSettings();
        settings.setZoomGesturesEnabled(getBoolean(json, "enableZoom", settings.isZoomGesturesEnabled()));
        settings.setScrollGesturesEnabled(getBoolean(json, "enableScroll", settings.isScrollGesturesEnabled()));
        settings.setRotateGesturesEnabled(getBoolean(json, "enableRotate", settings.isRotateGesturesEnabled()));
        settings.setTiltGesturesEnabled(getBoolean(json, "enableOverlooking", settings.isTiltGesturesEnabled()));
        settings.setScaleControlsEnabled(getBoolean(json, "showScale", settings.isScaleControlsEnabled()));
        settings.setGestureScaleByMapCenter(getBoolean(json, "enableScaleByMapCenter", settings.isGestureScaleByMapCenter()));
        if (json.has("logoPosition")) {
            settings.setLogoPosition(json.get("logoPosition").getAsInt());
        }
        ctx.success(null);
    }

    public void setScaleEnabled(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            map.getUiSettings().setScaleControlsEnabled(getBoolean(json, "showScale", getBoolean(json, "enable", true)));
            ctx.success(null);
        }
    }

    /** Places the scale control at "scaleOffsetX"/"scaleOffsetY" (dp). */
    public void setScalePosition(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        if (json.has("scaleOffsetX")) {
            scaleOffsetX = DensityUtil2.dpToPx(json.get("scaleOffsetX").getAsFloat());
        }
        if (json.has("scaleOffsetY")) {
            scaleOffsetY = DensityUtil2.dpToPx(json.get("scaleOffsetY").getAsFloat());
        }
        ctx.success(null);
    }

    /** Keeps the style of the scale control. */
    public void configScale(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        scaleConfig = json;
        ctx.success(null);
    }

    /** Width and height (dp) of "text" drawn at "size" (dp). */
    public void getRichTextDimensions(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        String text = json.has("text") ? json.get("text").getAsString() : "";
        float size = json.has("size") ? json.get("size").getAsFloat() : 12f;
        Paint paint = new Paint();
        paint.setTextSize(DensityUtil2.dpToPxFloat(size));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float density = DensityUtils.getDensity();
        JsonObject result = new JsonObject();
        result.addProperty("width", paint.measureText(text) / density);
        result.addProperty("height", (metrics.descent - metrics.ascent) / density);
        ctx.success(result);
    }

    public void resume(MsiMapView view, MsiMapContext ctx) {
        if (mapView == null) {
            ctx.fail(ERROR_NO_MAP, "mapView is null");
            return;
        }
        mapView.onResume();
        ctx.success(null);
    }

    /** Indoor state of the map: this map has no indoor buildings, so none is shown. */
    public void queryIndoorState(MsiMapView view, MsiMapContext ctx) {
        JsonObject result = new JsonObject();
        result.addProperty("isIndoor", false);
        result.addProperty("indoorId", selectedIndoorId);
        ctx.success(result);
    }

    /** Selects the POIs of the indoor building "indoorId". */
    public void selectPoisOfIndoorId(MsiMapView view, MsiCallback callback, JsonObject json) {
        selectedIndoorId = json.has("indoorId") ? json.get("indoorId").getAsString() : null;
        if (callback != null) {
            callback.success(null);
        }
    }

    public void setIndoorFloorNumberWithID(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        indoorFloor = json;
        ctx.success(null);
    }

    public void setVisibleIndoorPoiProperties(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        visibleIndoorPoiProperties = json;
        ctx.success(null);
    }

    public void setSymbolScene(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        symbolScene = json.has("scene") ? json.get("scene").getAsString() : null;
        ctx.success(null);
    }

    public void setMaxFps(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        if (!json.has("fps")) {
            ctx.fail(ERROR_NO_MAP, "fps is empty");
            return;
        }
        maxFps = json.get("fps").getAsInt();
        ctx.success(null);
    }

    public void resetMaxFps(MsiMapView view, MsiMapContext ctx) {
        maxFps = DEFAULT_MAX_FPS;
        ctx.success(null);
    }

    /** Screen positions ("x", "y" in dp) of the "points". */
    public void toScreenLocations(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        float density = DensityUtils.getDensity();
        JsonArray result = new JsonArray();
        for (LatLng point : parsePoints(getArray(json, "points"))) {
            double[] xy = toScreen(map, point);
            JsonObject object = new JsonObject();
            object.addProperty("x", xy[0] / density);
            object.addProperty("y", xy[1] / density);
            result.add(object);
        }
        JsonObject response = new JsonObject();
        response.add("points", result);
        ctx.success(response);
    }

    /** Coordinates of the screen "points" ("x", "y" in dp). */
    public void fromScreenLocations(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        float density = DensityUtils.getDensity();
        JsonArray result = new JsonArray();
        JsonArray points = getArray(json, "points");
        for (int i = 0; points != null && i < points.size(); i++) {
            JsonObject point = points.get(i).getAsJsonObject();
            result.add(latLngJson(fromScreen(map, point.get("x").getAsDouble() * density,
                    point.get("y").getAsDouble() * density)));
        }
        JsonObject response = new JsonObject();
        response.add("points", result);
        ctx.success(response);
    }

    /**
     * The camera ("latitude", "longitude", "scale") that shows points inside the screen rectangle
     * (pixels); null when there are no points or the rectangle is empty.
     */
    private JsonObject cameraFor(MTMap map, List<LatLng> points, double left, double top, double right, double bottom) {
        if (points.isEmpty() || right <= left || bottom <= top) {
            return null;
        }
        double unit = MTMap.worldSize(0);
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (LatLng point : points) {
            double x = MTMap.lngToX(point.longitude, unit);
            double y = MTMap.latToY(point.latitude, unit);
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        double scaleX = maxX > minX ? (right - left) / (maxX - minX) : Double.MAX_VALUE;
        double scaleY = maxY > minY ? (bottom - top) / (maxY - minY) : Double.MAX_VALUE;
        double scale = Math.min(scaleX, scaleY);
        float zoom = scale == Double.MAX_VALUE ? map.getCameraPosition().zoom
                : (float) (Math.log(scale) / Math.log(2));
        zoom = Math.max(map.getMinZoomLevel(), Math.min(map.getMaxZoomLevel(), zoom));
        double world = MTMap.worldSize(zoom);
        // the points' center sits at the region's center; the camera target is at the view's
        // center offset
        double centerX = (minX + maxX) / 2 / unit * world + (viewWidth() * centerOffsetX - (left + right) / 2);
        double centerY = (minY + maxY) / 2 / unit * world + (viewHeight() * centerOffsetY - (top + bottom) / 2);
        JsonObject result = new JsonObject();
        result.addProperty("latitude", MTMap.yToLat(centerY, world));
        result.addProperty("longitude", MTMap.xToLng(centerX, world));
        result.addProperty("scale", zoom);
        return result;
    }

    /**
     * The camera that shows the "points" inside the screen "region" (dp: left, top, right,
     * bottom): its center and zoom ("latitude", "longitude", "scale").
     */
    public void cameraForScreenRegion(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        List<LatLng> points = parsePoints(getArray(json, "points"));
        JsonObject region = json.has("region") ? json.getAsJsonObject("region") : new JsonObject();
        float density = DensityUtils.getDensity();
        double left = region.has("left") ? region.get("left").getAsDouble() * density : 0;
        double top = region.has("top") ? region.get("top").getAsDouble() * density : 0;
        double right = region.has("right") ? region.get("right").getAsDouble() * density : viewWidth();
        double bottom = region.has("bottom") ? region.get("bottom").getAsDouble() * density : viewHeight();
        JsonObject result = cameraFor(map, points, left, top, right, bottom);
        if (result == null) {
            ctx.fail(ERROR_NO_MAP, "points or region is invalid");
            return;
        }
        ctx.success(result);
    }

    /** Keeps the listener that map events of the open API go to. */
    public void setOpenEventListener(MapOpenApi.IMapEventResult listener) {
        this.openEventListener = listener;
    }

    /**
     * Moves the camera to the "camera" of json (or json itself): "latitude"/"longitude", "scale",
     * "rotate", "skew"; what is absent stays. "animated" animates the move.
     */
    public void setCamera(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        JsonObject camera = json.has("camera") && json.get("camera").isJsonObject() ? json.getAsJsonObject("camera") : json;
        CameraPosition current = map.getCameraPosition();
        LatLng target = MapOptionParser.parseLatLng(camera);
        CameraPosition next = new CameraPosition(target != null ? target : current.target,
                camera.has("scale") ? camera.get("scale").getAsFloat() : current.zoom,
                camera.has("skew") ? camera.get("skew").getAsFloat() : current.tilt,
                camera.has("rotate") ? camera.get("rotate").getAsFloat() : current.bearing);
        if (getBoolean(json, "animated", false)) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(next));
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(next));
        }
        ctx.success(null);
    }

    // endregion

    // region operations of MsiMapApi and of the MSIMap component (MscNativeMapDelegate)

    private final SparseArray<MsiPolygon> polygons = new SparseArray<>();
    private final SparseArray<MsiHeatOverlay> heatOverlays = new SparseArray<>();
    private final Map<String, Circle> ripples = new LinkedHashMap<>();
    private final Map<String, Polyline> arcs = new LinkedHashMap<>();
    private final Map<String, JsonObject> groundOverlays = new LinkedHashMap<>();
    private final long[] raptorTimes = new long[8];
    private Integer pageId;
    private boolean mscNative;
    private boolean destroyed;
    private boolean mapLoaded;
    private LatLngBounds boundary;
    private String mapStyle;
    private String mapStyleColor;
    private JsonObject weatherConfig;
    private JsonObject indoorConfig = new JsonObject();
    private JsonObject initialParams;
    private JsonObject postInitialParams;
    private String businessName;
    private String locationKey;
    private int locationStrategy;
    private BaseMapApi.Callback2 listener;
    private NativeMapLoadedListener nativeMapLoadedListener;
    private NativeMapReadyListener nativeMapReadyListener;
    private IPageLifecycleCallback pageLifecycleCallback;

    /** Tells when the map of this view has loaded. */
    public interface NativeMapLoadedListener {
        void onNativeMapLoaded();
    }

    /** Tells when the map of this view is ready to take the page's calls. */
    public interface NativeMapReadyListener {
        void onNativeMapReady();
    }

    /** A view for the map element of the context's page, built in the context's activity. */
    public MsiMapView(MsiMapContext mapContext) {
        this(mapContext.getActivity());
        this.msiMapContext = mapContext;
    }

    private void onMapLoaded() {
        mapLoaded = true;
        if (nativeMapLoadedListener != null) {
            nativeMapLoadedListener.onNativeMapLoaded();
        }
        if (nativeMapReadyListener != null) {
            nativeMapReadyListener.onNativeMapReady();
        }
    }

    public boolean isMapLoaded() {
        return mapLoaded;
    }

    /** listener hears when the map has loaded, at once when it already has. */
    public void setNativeMapLoadedListener(NativeMapLoadedListener listener) {
        this.nativeMapLoadedListener = listener;
        if (mapLoaded && listener != null) {
            listener.onNativeMapLoaded();
        }
    }

    public void setNativeMapReadyListener(NativeMapReadyListener listener) {
        this.nativeMapReadyListener = listener;
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public boolean isEmbed() {
        return embedded;
    }

    /** Whether the view is drawn by the Google map; this view draws the Meituan or Tencent map. */
    public boolean isGoogleMap() {
        return "google".equals(mapType);
    }

    public String getMapType() {
        return mapType;
    }

    /** Logs which map type this component shows. */
    public void reportOcean(String mapType) {
        MapLog.info("map component shows map type " + mapType);
    }

    /** Keeps a time of the map's start (slot 0: page start, 1: entering the map, 4: map built). */
    public void setRaptorTime(long time, int slot) {
        if (slot >= 0 && slot < raptorTimes.length) {
            raptorTimes[slot] = time;
        }
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setIsMscNative(boolean mscNative) {
        this.mscNative = mscNative;
    }

    public void setListener(BaseMapApi.Callback2 listener) {
        this.listener = listener;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public void setLocationStrategy(int locationStrategy) {
        this.locationStrategy = locationStrategy;
    }

    /** Tells the page that the map's UI of the component viewId is ready. */
    public void sendMapuiinforeadyEvent(String viewId) {
        if (listener != null) {
            JsonObject data = new JsonObject();
            data.addProperty("viewId", viewId);
            listener.onEvent("onMapUIInfoReady", data);
        }
    }

    /** Takes the creation settings of the component (map key, business, engine, center, ...). */
    public void setInitialRelatedParams(JsonObject params) {
        this.initialParams = params;
        setMapkey(MapOptionParser.getMapKey(params));
        setBiz(MapOptionParser.getBiz(params));
        setEngineMode(MapOptionParser.getEngineMode(params));
        setOversea(MapOptionParser.isUseOverseasMap(params));
        setReuseOptions(MapOptionParser.getReuseOptions(params));
        setReuseEngineTag(MapOptionParser.getReuseEngineTag(params));
        setToken(MapOptionParser.getSceneToken(params));
        switchTx(MapOptionParser.isSwitchTencent(params));
        setZoomMode(MapOptionParser.getZoomMode(params));
        setCoordinateType(MapOptionParser.getCoordinateType(params));
        float zoom = params.has("scale") ? params.get("scale").getAsFloat() : 16f;
        setPosition(new CameraPosition(new LatLng(MapOptionParser.getCenterLatitude(params),
                MapOptionParser.getCenterLongitude(params)), zoom));
    }

    /** Keeps the settings given after creation; updateMapParams applies them. */
    public void setPostInitialParams(JsonObject params) {
        this.postInitialParams = params;
    }

    /** Whether this view took a map engine over from another one; each view here builds its own. */
    public boolean isEngineReused() {
        return false;
    }

    /**
     * Applies the component's settings: camera ("centerLatitude", "centerLongitude", "scale",
     * "rotate", "skew"), gesture and control switches, "showLocation" and "mapStyle".
     */
    public void updateMapParams(MsiMapView view, MsiMapContext ctx, JsonObject params, Integer viewId, boolean isUpdate, Integer pageIndex) {
        MTMap map = getMtMap();
        if (map == null || params == null) {
            return;
        }
        CameraPosition current = map.getCameraPosition();
        LatLng target = current.target;
        if (params.has("centerLatitude") && params.has("centerLongitude")) {
            double latitude = params.get("centerLatitude").getAsDouble();
            double longitude = params.get("centerLongitude").getAsDouble();
            if (MapOptionParser.isValidLatLng(latitude, longitude)) {
                target = new LatLng(latitude, longitude);
            }
        }
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target,
                params.has("scale") ? params.get("scale").getAsFloat() : current.zoom,
                params.has("skew") ? params.get("skew").getAsFloat() : current.tilt,
                params.has("rotate") ? params.get("rotate").getAsFloat() : current.bearing)));
        UiSettings settings = map.getUiSettings();
        settings.setZoomGesturesEnabled(getBoolean(params, "enableZoom", settings.isZoomGesturesEnabled()));
        settings.setScrollGesturesEnabled(getBoolean(params, "enableScroll", settings.isScrollGesturesEnabled()));
        settings.setRotateGesturesEnabled(getBoolean(params, "enableRotate", settings.isRotateGesturesEnabled()));
        settings.setTiltGesturesEnabled(getBoolean(params, "enableOverlooking", settings.isTiltGesturesEnabled()));
        settings.setScaleControlsEnabled(getBoolean(params, "showScale", settings.isScaleControlsEnabled()));
        settings.setGestureScaleByMapCenter(getBoolean(params, "enableScaleByMapCenter", settings.isGestureScaleByMapCenter()));
        if (params.has("logoPosition")) {
            settings.setLogoPosition(params.get("logoPosition").getAsInt());
        }
        if (params.has("showLocation")) {
            map.setMyLocationEnabled(params.get("showLocation").getAsBoolean());
        }
        if (params.has("mapStyle")) {
            mapStyle = params.get("mapStyle").getAsString();
        }
    }

    /** With a reused engine the same settings apply. */
    public void updateMapParamsInEngineReuse(MsiMapView view, MsiMapContext ctx, JsonObject params, Integer viewId, boolean isUpdate, Integer pageIndex) {
        updateMapParams(view, ctx, params, viewId, isUpdate, pageIndex);
    }

    /** Page events for the map: resume and pause the map with its page, destroy it with the page. */
    public IPageLifecycleCallback getPageLifecycleCallback() {
        if (pageLifecycleCallback == null) {
            pageLifecycleCallback = new IPageLifecycleCallback() {
                @Override
                public void onPageResume(int pageId, PageInfo2 pageInfo) {
                    if (mapView != null) {
                        mapView.onResume();
                    }
                }

                @Override
                public void onPagePaused(int pageId, PageInfo2 pageInfo) {
                    if (mapView != null) {
                        mapView.onPause();
                    }
                }

                @Override
                public void onPageDestroy(int pageId, PageInfo2 pageInfo) {
                    destroyed = true;
                    if (mapView != null) {
                        mapView.onDestroy();
                    }
                }
            };
        }
        return pageLifecycleCallback;
    }

    public void addMapPolygons(FrameLayout view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            new MsiPolygonConverter(map, ctx, json, polygons).convertJsonToMap();
        }
    }

    public void removePolygons(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            new MsiPolygonConverter(map, ctx, json, polygons).removePolygons(json);
            ctx.success(null);
        }
    }

    public void addMapHeatOverlays(MsiMapView view, JsonObject json, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            new MsiHeatOverlayConverter(map, ctx, json, heatOverlays).convertJsonToMap();
        }
    }

    public void removeHeatOverlays(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            new MsiHeatOverlayConverter(map, ctx, json, heatOverlays).removeHeatOverlays(json);
            ctx.success(null);
        }
    }

    public void removeCircles(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            new MsiCircleConverter(map, ctx, json, circles).removeCircles(json);
            ctx.success(null);
        }
    }

    /** Adds the "ripples" (circles around a point: id, latitude, longitude, radius, color). */
    public void addRipples(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        JsonArray array = getArray(json, "ripples");
        for (int i = 0; array != null && i < array.size(); i++) {
            JsonObject object = array.get(i).getAsJsonObject();
            LatLng center = MapOptionParser.parseLatLng(object);
            if (center == null) {
                continue;
            }
            CircleOptions options = new CircleOptions().center(center)
                    .radius(object.has("radius") ? object.get("radius").getAsDouble() : 100);
            if (object.has("color")) {
                int color = ColorParser.parseColor(object.get("color").getAsString(), "rippleColor");
                options.fillColor(color).strokeColor(color);
            }
            String id = object.has("id") ? object.get("id").getAsString() : String.valueOf(i);
            Circle old = ripples.put(id, map.addCircle(options));
            if (old != null) {
                old.remove();
            }
        }
        ctx.success(null);
    }

    /** Removes the ripples listed under "ids"; without "ids", all of them. */
    public void removeRipples(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        JsonArray ids = getArray(json, "ids");
        List<String> keys = new ArrayList<>();
        if (ids == null) {
            keys.addAll(ripples.keySet());
        } else {
            for (JsonElement id : ids) {
                keys.add(idOf(id));
            }
        }
        for (String key : keys) {
            Circle circle = ripples.remove(key);
            if (circle != null) {
                circle.remove();
            }
        }
        ctx.success(null);
    }

    public Map<String, JsonObject> getGroundOverlays() {
        return groundOverlays;
    }

    /**
     * Keeps the ground overlays ("groundOverlays": id, src, bounds) of the page: 1 adds, 2 updates,
     * 3 removes the listed ids. No renderer draws images on this map.
     */
    public void operateGroundOverlay(MsiMapView view, MsiMapContext ctx, Map<String, JsonObject> overlays, JsonObject json, int operation) {
        JsonArray array = getArray(json, operation == 3 && json.has("ids") ? "ids" : "groundOverlays");
        if (array == null && operation != 3) {
            array = new JsonArray();
            array.add(json);
        }
        for (int i = 0; array != null && i < array.size(); i++) {
            String id = idOf(array.get(i));
            if (operation == 3) {
                overlays.remove(id);
            } else if (id != null && array.get(i).isJsonObject()) {
                overlays.put(id, array.get(i).getAsJsonObject());
            }
        }
        ctx.success(null);
    }

    public Map<String, Polyline> getArcs() {
        return arcs;
    }

    /**
     * Acts on arcs ("arcs": id, start, end, color, width): 1 adds (drawn as lines from start to
     * end), 2 updates, 3 removes the listed ids.
     */
    public void operateArc(MsiMapView view, MsiMapContext ctx, Map<String, Polyline> lines, JsonObject json, int operation) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        JsonArray array = getArray(json, operation == 3 && json.has("ids") ? "ids" : "arcs");
        for (int i = 0; array != null && i < array.size(); i++) {
            String id = idOf(array.get(i));
            Polyline old = lines.remove(id);
            if (old != null) {
                old.remove();
            }
            if (operation == 3 || !array.get(i).isJsonObject()) {
                continue;
            }
            JsonObject object = array.get(i).getAsJsonObject();
            JsonArray points = new JsonArray();
            if (object.has("start")) {
                points.add(object.get("start"));
            }
            if (object.has("end")) {
                points.add(object.get("end"));
            }
            object.add("points", points);
            Polyline line = addPolyline(map, object);
            if (line != null) {
                lines.put(id != null ? id : line.getId(), line);
            }
        }
        ctx.success(null);
    }

    /** Ids of the overlays on the map: markers, lines, circles, polygons. */
    public void getAllOverlay(MsiMapView view, MsiMapContext ctx) {
        JsonObject result = new JsonObject();
        JsonArray markerIds = new JsonArray();
        for (Long id : markers.keySet()) {
            markerIds.add(id);
        }
        JsonArray lineIds = new JsonArray();
        for (String id : polyLines.keySet()) {
            lineIds.add(id);
        }
        JsonArray circleIds = new JsonArray();
        for (int i = 0; i < circles.size(); i++) {
            circleIds.add(circles.keyAt(i));
        }
        JsonArray polygonIds = new JsonArray();
        for (int i = 0; i < polygons.size(); i++) {
            polygonIds.add(polygons.keyAt(i));
        }
        result.add("markers", markerIds);
        result.add("lines", lineIds);
        result.add("circles", circleIds);
        result.add("polygons", polygonIds);
        ctx.success(result);
    }

    public void getRotate(MsiMapView view, MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map != null) {
            JsonObject result = new JsonObject();
            result.addProperty("rotate", map.getCameraPosition().bearing);
            ctx.success(result);
        }
    }

    /** Screen position ("x", "y" in dp) of "latitude"/"longitude". */
    public void toScreenLocation(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        LatLng latLng = MapOptionParser.parseLatLng(json);
        if (latLng == null) {
            ctx.fail(ERROR_NO_MAP, "latitude or longitude is invalid");
            return;
        }
        double[] xy = toScreen(map, latLng);
        float density = DensityUtils.getDensity();
        JsonObject result = new JsonObject();
        result.addProperty("x", xy[0] / density);
        result.addProperty("y", xy[1] / density);
        ctx.success(result);
    }

    /** Coordinate of the screen point "x", "y" (dp). */
    public void fromScreenLocation(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        if (!json.has("x") || !json.has("y")) {
            ctx.fail(ERROR_NO_MAP, "x or y is empty");
            return;
        }
        float density = DensityUtils.getDensity();
        ctx.success(latLngJson(fromScreen(map, json.get("x").getAsDouble() * density, json.get("y").getAsDouble() * density)));
    }

    private static LatLngBounds parseBounds(JsonObject json) {
        JsonObject southwest = json.has("southwest") && json.get("southwest").isJsonObject() ? json.getAsJsonObject("southwest") : null;
        JsonObject northeast = json.has("northeast") && json.get("northeast").isJsonObject() ? json.getAsJsonObject("northeast") : null;
        LatLng sw = southwest == null ? null : MapOptionParser.parseLatLng(southwest);
        LatLng ne = northeast == null ? null : MapOptionParser.parseLatLng(northeast);
        return sw == null || ne == null ? null : new LatLngBounds(sw, ne);
    }

    /** Screen rectangle ("left", "top", "right", "bottom" in dp) of the region "southwest"/"northeast". */
    public void toScreenRegion(MsiMapView view, MsiCallback callback, JsonObject json) {
        MTMap map = getMtMap();
        LatLngBounds bounds = parseBounds(json);
        if (map == null || bounds == null) {
            callback.onError(ERROR_NO_MAP, map == null ? "mtMap is null" : "region is invalid");
            return;
        }
        double[] sw = toScreen(map, bounds.southwest);
        double[] ne = toScreen(map, bounds.northeast);
        float density = DensityUtils.getDensity();
        JsonObject result = new JsonObject();
        result.addProperty("left", sw[0] / density);
        result.addProperty("bottom", sw[1] / density);
        result.addProperty("right", ne[0] / density);
        result.addProperty("top", ne[1] / density);
        callback.success(result);
    }

    /** Moves the camera to show the region "southwest"/"northeast". */
    public void setRegion(MsiMapView view, MsiCallback callback, JsonObject json) {
        MTMap map = getMtMap();
        LatLngBounds bounds = parseBounds(json);
        if (map == null || bounds == null) {
            callback.onError(ERROR_NO_MAP, map == null ? "mtMap is null" : "region is invalid");
            return;
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        callback.success(null);
    }

    /** Keeps the region ("southwest"/"northeast") the camera is limited to. */
    public void setBoundary(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        boundary = parseBounds(json);
        ctx.success(null);
    }

    /** Camera ("latitude", "longitude", "scale") that shows the bounds "southwest"/"northeast" inside "padding" (dp). */
    public void mtCameraForBounds(MsiMapView view, MsiCallback callback, JsonObject json) {
        MTMap map = getMtMap();
        LatLngBounds bounds = parseBounds(json);
        if (map == null || bounds == null) {
            callback.onError(ERROR_NO_MAP, map == null ? "mtMap is null" : "bounds is invalid");
            return;
        }
        float density = DensityUtils.getDensity();
        int[] padding = new int[4];
        JsonArray array = getArray(json, "padding");
        for (int i = 0; array != null && i < array.size() && i < 4; i++) {
            padding[i] = DensityUtil2.dpToPx(array.get(i).getAsFloat());
        }
        List<LatLng> points = new ArrayList<>();
        points.add(bounds.southwest);
        points.add(bounds.northeast);
        JsonObject camera = cameraFor(map, points, padding[3], padding[0], viewWidth() - padding[1], viewHeight() - padding[2]);
        callback.success(camera);
    }

    /** Meters one dp of the screen stands for at the current zoom. */
    public void meterPerPixel(MsiMapView view, MsiCallback callback, JsonObject json) {
        MTMap map = getMtMap();
        if (map == null) {
            callback.onError(ERROR_NO_MAP, "mtMap is null");
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("meterPerPixel", map.getScalePerPixel());
        callback.success(result);
    }

    /** The user's location as the map knows it ("latitude", "longitude"). */
    public void getUserLocation(MsiMapView view, MsiCallback callback, JsonObject json) {
        MTMap map = getMtMap();
        Location location = map == null ? null : map.getCurrentLocation();
        if (location == null) {
            callback.onError(ERROR_NO_MAP, "location is null");
            return;
        }
        callback.success(latLngJson(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /** Moves the camera so that the markers listed under "markers" (ids) all show, inside "padding" (dp). */
    public void fitElement(MsiMapView view, MsiCallback callback, JsonObject json) {
        MTMap map = getMtMap();
        if (map == null) {
            callback.onError(ERROR_NO_MAP, "mtMap is null");
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        int count = 0;
        JsonArray ids = getArray(json, "markers");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            MsiMarker marker = markers.get(Long.parseLong(idOf(ids.get(i))));
            LatLng position = marker == null ? null : marker.getPosition();
            if (position != null) {
                builder.include(position);
                count++;
            }
        }
        if (count == 0) {
            callback.onError(ERROR_NO_MAP, "no element to fit");
            return;
        }
        int[] padding = new int[4];
        JsonArray array = getArray(json, "padding");
        for (int i = 0; array != null && i < array.size() && i < 4; i++) {
            padding[i] = DensityUtil2.dpToPx(array.get(i).getAsFloat());
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), padding[3], padding[1], padding[0], padding[2]));
        callback.success(null);
    }

    /** Selects or unselects ("isSelect", true when absent) the markers listed under "markers" or "markerIds". */
    public void selectMarkers(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        JsonArray ids = getArray(json, "markers");
        if (ids == null) {
            ids = getArray(json, "markerIds");
        }
        boolean select = getBoolean(json, "isSelect", true);
        for (int i = 0; ids != null && i < ids.size(); i++) {
            MsiMarker marker = markers.get(Long.parseLong(idOf(ids.get(i))));
            if (marker != null) {
                marker.select(select);
            }
        }
        ctx.success(null);
    }

    /** Moves marker markerId to "destination" and turns it to "rotate". */
    public void translateMapMarker(MsiMapView view, MsiMapContext ctx, JsonObject json, int markerId) {
        long id = json.has("markerId") ? json.get("markerId").getAsLong() : markerId;
        MsiMarker marker = markers.get(id);
        LatLng destination = json.has("destination") && json.get("destination").isJsonObject()
                ? MapOptionParser.parseLatLng(json.getAsJsonObject("destination")) : null;
        if (marker == null || destination == null) {
            ctx.fail(ERROR_NO_MAP, marker == null ? "marker not found" : "destination is invalid");
            return;
        }
        if (json.has("rotate")) {
            marker.rotation(json.get("rotate").getAsFloat());
        }
        marker.position(destination);
        ctx.success(null);
    }

    /**
     * Moves marker "markerId" along "path"; this map does not animate, so the marker is put at the
     * path's end at once.
     */
    public void moveAlong(MsiMapView view, MsiMapContext ctx, JsonObject json, int handle) {
        MsiMarker marker = json.has("markerId") ? markers.get(json.get("markerId").getAsLong()) : null;
        List<LatLng> path = parsePoints(getArray(json, "path"));
        if (marker == null || path.isEmpty()) {
            ctx.fail(ERROR_NO_MAP, marker == null ? "marker not found" : "path is empty");
            return;
        }
        marker.position(path.get(path.size() - 1));
        ctx.success(null);
    }

    /** Moves finish at once here, so there is no move to stop. */
    public void stopMoveAlong(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        ctx.success(null);
    }

    /** Moves the camera to the user's location. */
    public void updateLocation(MsiMapView view, MsiMapContext ctx) {
        moveToMapLocation(view, new JsonObject(), ctx);
    }

    /** Saves a picture of the map to the cache folder; the result is its path ("tempImagePath"). */
    public void takeSnapshot(MsiMapView view, final MsiMapContext ctx) {
        MTMap map = requireMap(ctx);
        if (map == null) {
            return;
        }
        map.getMapScreenShot(new MTMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if (bitmap == null) {
                    ctx.fail(ERROR_NO_MAP, "snapshot failed");
                    return;
                }
                File file = new File(getContext().getCacheDir(), "map_snapshot_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    ctx.fail(ERROR_NO_MAP, "snapshot not saved: " + e.getMessage());
                    return;
                }
                JsonObject result = new JsonObject();
                result.addProperty("tempImagePath", file.getAbsolutePath());
                ctx.success(result);
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                onMapScreenShot(bitmap);
            }
        });
    }

    public void setMapStyle(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        mapStyle = json.has("styleName") ? json.get("styleName").getAsString() : null;
        ctx.success(null);
    }

    public void setMapStyleColor(MsiMapView view, MsiMapContext ctx, JsonObject json) {
        mapStyleColor = json.has("colorName") ? json.get("colorName").getAsString() : null;
        ctx.success(null);
    }

    /** Keeps the weather layer's settings. */
    public void configWeather(MsiMapView view, MsiCallback callback, JsonObject json) {
        weatherConfig = json;
        callback.success(null);
    }

    public void closeWeather(MsiMapView view, MsiCallback callback) {
        weatherConfig = null;
        callback.success(null);
    }

    private void setIndoor(String key, MsiCallback callback, JsonObject json) {
        indoorConfig.add(key, json);
        callback.success(null);
    }

    public void setIndoorOverView(MsiMapView view, MsiCallback callback, JsonObject json) {
        setIndoor("overView", callback, json);
    }

    public void setIndoorHighlightPreference(MsiMapView view, MsiCallback callback, JsonObject json) {
        setIndoor("highlightPreference", callback, json);
    }

    public void setIndoorHighlightEnabled(MsiMapView view, MsiCallback callback, JsonObject json) {
        setIndoor("highlightEnabled", callback, json);
    }

    public void setIndoorFloor(MsiMapView view, MsiCallback callback, JsonObject json) {
        setIndoor("floor", callback, json);
    }

    public void showFallbackFloor(MsiMapView view, MsiCallback callback, JsonObject json) {
        setIndoor("fallbackFloor", callback, json);
    }

    /** POIs shown steadily on the screen; this map shows no POIs, so the list is empty. */
    public void queryStableScreenPOIs(MsiMapView view, MsiCallback callback, JsonObject json) {
        JsonObject result = new JsonObject();
        result.add("pois", new JsonArray());
        callback.success(result);
    }

    // endregion
}
