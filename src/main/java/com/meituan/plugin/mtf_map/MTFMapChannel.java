/*
 * Connects one native map view to Flutter. init opens a method channel and an event channel named
 * after the view id, reads a JSON map config, registers the map listeners and, if the config asks
 * for it, sets up reverse geocoding. onMethodCall parses JSON arguments with Gson and turns them
 * into markers, polygons, polylines, heat overlays and camera moves on the shared map object.
 * Drawn items are kept in maps keyed by an integer tag, so later calls can replace or remove them.
 * Taps, clicks, drags, map load and geocode results go back to Dart through invokeMethod on the
 * same method channel, and marker images are fetched on background threads and added on the UI
 * thread.
 */
package com.meituan.plugin.mtf_map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.plugin.mtf_map.model.GuideModel;
import com.meituan.plugin.mtf_map.model.MTFBoundPadding;
import com.meituan.plugin.mtf_map.model.MTFHeatMapModel;
import com.meituan.plugin.mtf_map.model.MTFLatLng;
import com.meituan.plugin.mtf_map.model.MTFMarker;
import com.meituan.plugin.mtf_map.model.MTFPolygonModel;
import com.meituan.plugin.mtf_map.model.MTFWeightLatLng;
import com.meituan.plugin.mtf_map.model.MixPolygon;
import com.meituan.plugin.mtf_map.util.BitmapUtil;
import com.meituan.plugin.mtf_map.util.MTFLogUtil;
import com.meituan.plugin.mtf_map.util.MTFMapUtil;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.interfaces.LocationCallbacks;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlay;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.HoleOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng;
import com.sankuai.meituan.mapsdk.search.core.LatLngPoint;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeResult;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeSearch;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocode;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeResult;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the handler for both channels it creates. All state lives in public fields shared by
 * the listeners, the image threads and the call dispatcher, so one instance belongs to exactly one
 * map view.
 */
public class MTFMapChannel implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    static {
        Paladin.record(1920408975827401138L);
    }

    /**
     * Edge padding given to the bounds camera update when several points are centred and the call
     * carries no padding argument.
     */
    public static final int DEFAULT_BOUND_PADDING = 15;
    /**
     * Application context from the plugin binding; used for resources, the locator, geocode search
     * and the location controller.
     */
    public Context mAppContext;
    /**
     * Host activity; needed to inflate marker views and to post work from the image-loading
     * threads back to the UI thread.
     */
    public Activity mActivity;
    public PluginRegistry.Registrar mRegistrar;

    /**
     * Platform view that owns this channel; init reads the SDK map and map view out of it.
     */
    public MTFMapView mMTFMapView;
    /**
     * Named key_method_channel_ plus the view id; it carries both the calls from Dart and every
     * event sent back to Dart.
     */
    public MethodChannel mBaseMethodChannel;
    /**
     * Registered with this object as its stream handler, whose listen and cancel callbacks do
     * nothing.
     */
    public EventChannel mEventChannel;
    /**
     * Set in init only when the platform view is an MTFMapViewWrapper, and set to null again by
     * destroy.
     */
    public MapView mBaseMapView;
    /**
     * Shared by every drawing and camera method; several of them check it for null before use, so
     * they do nothing before init or after destroy.
     */
    public MTMap mBaseMtMap;
    //setMarker 绘制的单个marker
    public Marker mMTFMarker;
    /**
     * Last heat overlay added; drawHeatmap removes it from the map before adding a new one.
     */
    public HeatOverlay heatOverlay = null;
    // 地图绘制
    public Map<Integer, MixPolygon> mMTFPolygonMap = new HashMap<>();
    /**
     * Polylines from addPolyLine keyed by tag; drawing a new polyline with an existing tag removes
     * the old one from the map.
     */
    public Map<Integer, Polyline> mMTFPolylineMap = new HashMap<>();
    /**
     * Created lazily by updateLocation or by the location source, and set back to null by
     * destroyLocation, so each start after a stop builds a fresh controller.
     */
    public MTFLocationController mLocationController;
    /**
     * Tagged markers drawn through addMarker (plain, guide and start-price). The click and drag
     * listeners find a tag here by comparing SDK marker ids.
     */
    public Map<Integer, Marker> mMarkerMap = new HashMap<>();
    /**
     * Only created when the config enables reverse geocoding; reGeocodeSearch returns at once
     * while it is null.
     */
    public GeocodeSearch reGeoCodeSearch;

    /**
     * The defaults apply until initMapConfig replaces this with the parsed config, and they stay
     * if parsing fails.
     */
    public MTFMapConfig mMTFMapConfig = new MTFMapConfig();

    /**
     * Guide info for guide markers, keyed by the same tags as mMarkerMap; an entry found here is
     * attached as guideInfo to click and drag events.
     */
    public Map<Integer, GuideModel> mMarkerGuideModelMap = new HashMap<>();

    /**
     * Only stores the view. Channels and the map are set up by init, which must run before any
     * other method is used.
     */
    public MTFMapChannel(MTFMapView mapView) {
        this.mMTFMapView = mapView;
    }

    /**
     * The order of steps matters. The map must be read from the wrapper before initMapSettings
     * uses it, and the config must be parsed before initMapSettings and the geocode check read its
     * flags. Example: view id 3 gives channels key_method_channel_3 and key_event_channel_3, and
     * the Dart side must open the same names.
     */
    public void init(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, Activity activity, int viewId, Map<String, Object> params) {
        MTFLogUtil.i("MTFMapChannel - init - id :" + viewId);
        mAppContext = flutterPluginBinding.getApplicationContext();
        mActivity = activity;

        mBaseMethodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "key_method_channel_" + viewId);
        mBaseMethodChannel.setMethodCallHandler(this);

        mEventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "key_event_channel_" + viewId);
        mEventChannel.setStreamHandler(this);


        View view = mMTFMapView.getView();
        if (view instanceof MTFMapViewWrapper) {
            MTFMapViewWrapper mapViewWrapper = (MTFMapViewWrapper) view;
            mBaseMtMap = mapViewWrapper.getMap();
            mBaseMapView = mapViewWrapper.getMapView();
        }


        // params
        initMapConfig(params);

        // init
        initMapSettings();

        // Reads the parsed config. If this flag is off, reGeoCodeSearch stays null and a location
        // fix triggers no address lookup.
        if(mMTFMapConfig.isLocationRegeocodeEnabled){
            // init reGeo
            initReGeocodeSearch();
        }
    }

    /**
     * 逆地理编码初始化
     */
    private void initReGeocodeSearch() {
        // The listener set here is the only path from getReGeocodeAsync back to Dart. Forward
        // geocode results are ignored.
        reGeoCodeSearch = new GeocodeSearch(mAppContext);
        reGeoCodeSearch.setOnSearchListener(new GeocodeSearch.OnSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeQuery geocodeQuery, GeocodeResult geocodeResult, int errCode) {

            }

            @Override
            public void onReGeocodeSearched(ReGeocodeQuery reGeocodeQuery, ReGeocodeResult reGeocodeResult, int errCode) {
                // Error code 1000 together with a non-null result counts as success. Anything else
                // is only logged, so Dart gets no event when a lookup fails.
                if (reGeocodeResult != null && errCode == 1000) {
                    MTFLogUtil.i("reGeoCodeSearch onSuccess " + reGeocodeResult.toString());
                    reGeoSearchSuccess(reGeocodeQuery.getLocation(), reGeocodeResult.getReGeocodes());
                } else {
                    MTMapException mapException = new MTMapException(errCode);
                    MTFLogUtil.e("reGeoCodeSearch onFailure " + mapException.getReason());
                }
            }
        });
    }

    /**
     * reGeo search success
     *
     * @param location   location: 经度, 纬度
     * @param reGeocodes address list
     */
    private void reGeoSearchSuccess(String location, List<ReGeocode> reGeocodes) {
        // Splits the query location, which is in longitude,latitude order. Example: "116.40,39.90"
        // gives index 6, longitude "116.40" and latitude "39.90". A string with no comma, or
        // starting with one, gives index -1 or 0, and no event is sent.
        int index = location.indexOf(",");
        if (index > 0) {
            String longitude = location.substring(0, index);
            String latitude = location.substring(index + 1);
            String address = geocodeToAddress(reGeocodes);
            Map<String, String> params = new HashMap<>();
            params.put("latitude", latitude);
            params.put("longitude", longitude);
            params.put("address", address);
            // Coordinates are sent as strings, not numbers, and no Result callback is given, so
            // Dart's reply is ignored.
            mBaseMethodChannel.invokeMethod("key_method_map_location_on_regeocode", params, null);
        }
    }

    /**
     * 获取地址的详细信息
     */
    private String geocodeToAddress(List<ReGeocode> reGeocodeList) {
        // Only the first geocode entry is used. An empty list, a null list or an entry without an
        // address gives an empty string rather than null, so the address key is always present in
        // the event.
        if (reGeocodeList != null && reGeocodeList.size() > 0) {
            ReGeocode reGeocode = reGeocodeList.get(0);
            if (reGeocode == null || TextUtils.isEmpty(reGeocode.getAddress())) {
                return "";
            }
            StringBuilder address = new StringBuilder();
            address.append(reGeocode.getAddress());
            return address.toString();
        }
        return "";
    }

    /**
     * 初始化map设置
     */
    private void initMapSettings() {
        // Needs mBaseMtMap, so it runs after init has read the map from the wrapper. The listeners
        // registered below read this object's channel and tag maps each time they fire.
        mBaseMtMap.getUiSettings().setLogoPosition(1);
        //Sets whether the myLocation button is visible.
        mBaseMtMap.getUiSettings().setMyLocationButtonEnabled(mMTFMapConfig.isLocationButtonVisible);
        // A failure in the locator init is printed and swallowed; the location layer and the
        // location source are still enabled afterwards.
        if (mMTFMapConfig.isLocationEnabled) {
            try {
                MTFLocator.getInstance().init(mAppContext, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            mBaseMtMap.setMyLocationEnabled(true);
            // When the map activates this source, it creates and starts the location controller;
            // see getLocationSource.
            mBaseMtMap.setLocationSource(getLocationSource());
        }

        mBaseMtMap.getUiSettings().setZoomControlsEnabled(mMTFMapConfig.isZoomControlEnabled);

        mBaseMtMap.setOnMapLoadedListener(new MTMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                MTFLogUtil.d("onMapLoaded: " + System.currentTimeMillis());
                if (mBaseMethodChannel != null) {
                    // The Result only logs errors; success and notImplemented replies from Dart
                    // are ignored.
                    mBaseMethodChannel.invokeMethod("key_method_map_on_loaded", null, new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {

                        }

                        @Override
                        public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                            MTFLogUtil.d("onMapLoaded error : " + errorCode + errorMessage);
                        }

                        @Override
                        public void notImplemented() {

                        }
                    });
                }
            }
        });

        mBaseMtMap.setOnMapClickListener(new MTMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tap coordinates are sent as strings under key_method_map_singel_tap, and the
                // Dart side must use that exact name.
                Map<String, String> map = new HashMap<>();
                map.put("latitude", String.valueOf(latLng.latitude));
                map.put("longitude", String.valueOf(latLng.longitude));
                mBaseMethodChannel.invokeMethod("key_method_map_singel_tap", map, null);
            }
        });

        //点击事件回调
        mBaseMtMap.setOnMarkerClickListener(new MTMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The tag is found by scanning mMarkerMap and comparing SDK ids, one pass per
                // click. Markers not stored there, such as the setMarker marker and those from
                // addMarkers, send no event.
                for (Map.Entry<Integer, Marker> nextMarker : mMarkerMap.entrySet()) {
                    if (nextMarker.getValue().getId().equals(marker.getId())) {
                        // 点击事件,进行处理
                        Map<String, Object> params = new HashMap<>();
                        Map<String, String> latLngModel = new HashMap<>();
                        latLngModel.put("longitude", String.valueOf(marker.getPosition().longitude));
                        latLngModel.put("latitude", String.valueOf(marker.getPosition().latitude));
                        params.put("latLngModel", latLngModel);
                        // The int tag is sent as its string form, for example 7 becomes "7".
                        params.put("tag", String.valueOf(nextMarker.getKey()));
                        GuideModel guideModel = mMarkerGuideModelMap.get(nextMarker.getKey());
                        if (guideModel != null) {
                            params.put("guideInfo", guideModel.toMap());
                        }
                        mBaseMethodChannel.invokeMethod("key_method_annotation_clicked", params, null);
                        break;
                    }
                }
                // Returns true for every clicked marker, whether or not it has a tag.
                return true;
            }
        });

        //点击事件回调
        mBaseMtMap.setOnPolygonClickListener(new MTMap.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(Polygon polygon) {
                for (Map.Entry<Integer, MixPolygon> nextPolygon : mMTFPolygonMap.entrySet()) {
                    if (nextPolygon.getValue().polygon.getId().equals(polygon.getId())) {
                        Map<String, Object> params = new HashMap<>();
                        // Points are read back from the SDK polygon, so for a dotted polygon they
                        // include the closing copy of the first point that setPolygon appended.
                        List<LatLng> latLngList = polygon.getPoints();
                        // When the polygon reports no points, the event carries only the tag.
                        if (latLngList != null && !latLngList.isEmpty()) {
                            List<Map<String, String>> latlngList = new ArrayList<>();
                            for (LatLng point : latLngList) {
                                Map<String, String> latlng = new HashMap<>();
                                latlng.put("longitude", String.valueOf(point.longitude));
                                latlng.put("latitude", String.valueOf(point.latitude));
                                latlngList.add(latlng);
                            }
                            params.put("latlngList", latlngList);
                        }
                        params.put("tag", String.valueOf(nextPolygon.getKey()));
                        mBaseMethodChannel.invokeMethod("key_method_polygon_clicked", params, null);
                        break;
                    }
                }
            }
        });

        mBaseMtMap.setOnMarkerDragListener(new MTMap.OnMarkerDragListener() {
            // 当marker开始被拖动时回调此方法, 这个marker的位置可以通过getPosition()方法返回。
            // 这个位置可能与拖动的之前的marker位置不一样。marker 以用户手指按在marker上的速度拖动。
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            // 在marker拖动过程中回调此方法, 这个marker的位置可以通过getPosition()方法返回。
            // 这个位置可能与拖动的之前的marker位置不一样。marker 以用户手指按在marker上的速度拖动。
            @Override
            public void onMarkerDrag(Marker marker) {

            }

            // 当marker拖动完成后回调此方法, 这个marker的位置可以通过getPosition()方法返回。
            // 这个位置可能与拖动的之前的marker位置不一样。
            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Same lookup and payload as the click listener; the position is read after the
                // drag has ended.
                for (Map.Entry<Integer, Marker> nextMarker : mMarkerMap.entrySet()) {
                    if (nextMarker.getValue().getId().equals(marker.getId())) {
                        // 拖动结束事件,进行处理
                        Map<String, Object> params = new HashMap<>();
                        Map<String, String> latLngModel = new HashMap<>();
                        latLngModel.put("longitude", String.valueOf(marker.getPosition().longitude));
                        latLngModel.put("latitude", String.valueOf(marker.getPosition().latitude));
                        params.put("latLngModel", latLngModel);
                        params.put("tag", String.valueOf(nextMarker.getKey()));

                        GuideModel guideModel = mMarkerGuideModelMap.get(nextMarker.getKey());
                        if (guideModel != null) {
                            params.put("guideInfo", guideModel.toMap());
                        }
                        mBaseMethodChannel.invokeMethod("key_method_annotation_drag_ending", params, null);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Expects the config as a JSON string under key_params_map_config. A non-string value passes
     * the null check and then fails the String cast; that exception, like a Gson parse error, is
     * caught and printed, and the default config is kept.
     */
    private void initMapConfig(Map<String, Object> params) {
        MTFLogUtil.d("initMapConfig - params: " + params);
        if (params == null) {
            return;
        }
        try {
            final Object object = params.get("key_params_map_config");
            if (object instanceof String) {
                MTFLogUtil.i("mapConfig.toString(): " + object.toString());
            }
            // A missing key leaves the default config in place.
            if (object != null) {
                MTFMapConfig config = new Gson().fromJson((String) object, MTFMapConfig.class);
                if (config != null) {
                    MTFLogUtil.i("MTFMapConfig: " + config.toString());
                    mMTFMapConfig = config;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a guide marker in two phases: download and scaling on a new thread, then view
     * rendering and map insertion on the UI thread. Each call gets its own thread, so several
     * guide markers may appear in any order.
     */
    private void handleGuideMarker(final MTFMarker mtfMarker, final MarkerOptions options) {
        final GuideModel guideInfo = mtfMarker.guideInfo;
        // 网络取图在子线程中进行
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sizes in the model are treated as dp and converted to pixels. Example:
                // backgroundImgWidth 100 at density 2.0 gives 200 px, and the int cast drops any
                // fraction.
                float density = mActivity.getResources().getDisplayMetrics().density;
                //1 创建背景图片
                final int bgWidth = (int) (guideInfo.backgroundImgWidth * density);
                final int bgHeight = (int) (guideInfo.backgroundImgHeight * density);
                Bitmap bgBitmap = null;
                if (!TextUtils.isEmpty(guideInfo.backgroundUrl)) {
                    bgBitmap = BitmapUtil.getBitmap(guideInfo.backgroundUrl);
                }
                final Bitmap bgNetBitmap = bgBitmap;
                // getCustomBitmap is called even when nothing was downloaded, so its source can be
                // null; the result is used only when it is non-null.
                final Bitmap bgCustomBitmap = BitmapUtil.getCustomBitmap(bgNetBitmap, bgWidth, bgHeight);

                //2 创建图标图片
                final int iconSize = (int) (40 * density);
                Bitmap iconBitmap = null;
                if (!TextUtils.isEmpty(guideInfo.iconUrl)) {
                    iconBitmap = BitmapUtil.getBitmap(guideInfo.iconUrl);
                }
                // Keeps the downloaded original so it can be recycled separately from the scaled
                // and rounded copies.
                final Bitmap iconNetBitmap = iconBitmap;
                if (iconBitmap != null) {
                    iconBitmap = BitmapUtil.getCustomBitmap(iconBitmap, iconSize, iconSize);
                }
                if (iconBitmap != null) {
                    iconBitmap = BitmapUtil.getRoundBitmap(iconBitmap);
                }
                final Bitmap iconRoundBitmap = iconBitmap;

                // The view and the SDK marker are created on the UI thread, so everything after
                // the downloads is posted there through the activity.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GuideAnnotationView guideAnnotationView = new GuideAnnotationView(mActivity);
                            // 设置GuideModel
                            guideAnnotationView.setGuideModel(guideInfo);
                            if (bgCustomBitmap != null) {
                                guideAnnotationView.setBackgroundImage(bgCustomBitmap);
                            }
                            if (iconRoundBitmap != null) {
                                guideAnnotationView.setIconImage(iconRoundBitmap);
                            }
                            guideAnnotationView.setStatusLabel(guideInfo.maskText, guideInfo.maskColor);
                            // 生成BitmapDescriptor
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(guideAnnotationView);
                            options.icon(bitmapDescriptor);
                            // The guide's own anchor values decide which point of the rendered
                            // view sits on the coordinate.
                            options.anchor(guideInfo.anchorX, guideInfo.anchorY);
                            //将标记设置为可见
                            options.visible(true);

                            Marker marker = mBaseMtMap.addMarker(options);
                            // 设置是否可以拖拽
                            marker.setDraggable(mtfMarker.guideInfo.isCanDrag);
                            // 禁用默认 InfoWindow
                            marker.setInfoWindowEnable(false);

                            // Adding a tag that is already present replaces the stored entry, and
                            // the earlier SDK marker is removed from the map.
                            putMarker(mtfMarker.tag, marker);
                            // 保存GuideModel
                            mMarkerGuideModelMap.put(mtfMarker.tag, mtfMarker.guideInfo);

                            // Bitmaps are recycled only after the marker has been added; if any
                            // step above throws, the catch skips the recycling.
                            if (bgNetBitmap != null) {
                                bgNetBitmap.recycle();
                            }

                            if (iconNetBitmap != null) {
                                iconNetBitmap.recycle();
                            }

                            if (bgCustomBitmap != null) {
                                bgCustomBitmap.recycle();
                            }

                            if (iconRoundBitmap != null) {
                                iconRoundBitmap.recycle();
                            }
                        } catch (Exception e) {
                            MTFLogUtil.e("创建GuideAnnotationView异常: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Handles key_method_draw_annotation. A null model or null coordinates are dropped without any
     * message; otherwise renderMarker picks the style.
     */
    private void addMarker(MTFMarker mtfMarker) {
        if (mtfMarker == null || mtfMarker.latLngModel == null) {
            return;
        }
        final LatLng latLng = new LatLng(mtfMarker.latLngModel.latitude, mtfMarker.latLngModel.longitude);
        //在地图上添加marker，并显示
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        renderMarker(mtfMarker, options);
    }

    /**
     * Chooses the style from the first non-null of guideInfo and startPriceInfo, so a model
     * carrying both becomes a guide marker. Only the guide path is asynchronous; the other two add
     * the marker before this method returns.
     */
    private void renderMarker(MTFMarker mtfMarker, MarkerOptions options) {
        if (mtfMarker.guideInfo != null) {
            handleGuideMarker(mtfMarker, options);
        } else if (mtfMarker.startPriceInfo != null) {
            handleStartPriceMarker(mtfMarker, options);
        } else {
            //设置标题。
            options.title(mtfMarker.title);
            //marker的图标
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker));

            // A named mipmap overrides the default icon. getIdentifier returns 0 for an unknown
            // name, which keeps the default.
            if (mtfMarker.iconFileName != null) {
                try {
                    int id = mAppContext.getResources().getIdentifier(mtfMarker.iconFileName, "mipmap", mAppContext.getPackageName());
                    if (id > 0) {
                        options.icon(BitmapDescriptorFactory.fromResource(id));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 将MarkerOptions设置的标记锚点的位置移动到指定的位置。marker的锚点初始化值为(0.5, 1.0），anchorU是水平方向的值。
            options.anchor(0.5f, 0.5f);
            //将标记设置为可见
            options.visible(true);

            // Plain markers are always draggable, so they raise drag-end events through
            // mMarkerMap.
            Marker marker = mBaseMtMap.addMarker(options);
            // 设置是否可以拖拽
            marker.setDraggable(true);
            marker.setInfoWindowEnable(false);

            //以动画的方式显示InfoWindow，InfoWindow中的标题为标记设置的标题，内容为标记设置的内容。
            marker.showInfoWindow();

            putMarker(mtfMarker.tag, marker);
        }
    }

    /**
     * Renders the price view on the calling thread and anchors it at (0.5, 0), its top centre, so
     * the view hangs below the coordinate. These markers cannot be dragged.
     */
    private void handleStartPriceMarker(MTFMarker mtfMarker, MarkerOptions options) {
        StartPriceView priceView = new StartPriceView(mActivity);
        priceView.setStartPriceModel(mtfMarker.startPriceInfo);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(priceView);
        options.icon(bitmapDescriptor);
        options.anchor(0.5f, 0f);
        //将标记设置为可见
        options.visible(true);

        Marker marker = mBaseMtMap.addMarker(options);
        // 设置是否可以拖拽
        marker.setDraggable(false);
        // 禁用默认 InfoWindow
        marker.setInfoWindowEnable(false);

        putMarker(mtfMarker.tag, marker);

    }

    /**
     * Stores marker under tag; a marker already stored under it is removed from the map.
     */
    private void putMarker(int tag, Marker marker) {
        // Map.put returns the earlier value, which is how the replaced marker is found without a
        // separate lookup.
        Marker oldMarker = mMarkerMap.put(tag, marker);
        if (oldMarker != null) {
            oldMarker.remove();
        }
    }

    /**
     * Removes the tag from both maps and takes its marker off the map; an unknown tag does
     * nothing. Only the tag field of the model is read.
     */
    private void removeMarker(MTFMarker mtfMarker) {
        if (mMarkerMap != null && mMarkerMap.size() > 0) {
            Marker marker = mMarkerMap.get(mtfMarker.tag);
            if (marker != null) {
                marker.remove();
            }
            mMarkerMap.remove(mtfMarker.tag);
        }
        // Non-guide markers have no entry here, so this removal is then a no-op.
        if (mMarkerGuideModelMap != null && mMarkerGuideModelMap.size() > 0) {
            mMarkerGuideModelMap.remove(mtfMarker.tag);
        }
    }

    /**
     * Keeps the single marker in mMTFMarker, apart from the tagged markers. It shows the default
     * shop icon first, creating or updating that marker. If iconUrl is set, it downloads the image
     * on a new thread and then, on the UI thread, swaps in a marker carrying the composed image.
     */
    private void setMarker(MTFMarker marker) {
        if (marker == null || marker.latLngModel == null) {
            return;
        }
        final LatLng latLng = new LatLng(marker.latLngModel.latitude, marker.latLngModel.longitude);
        //在地图上添加marker，并显示
        MTFLogUtil.i("setMarker: " + marker.toString());
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        //设置标题。
        options.title(marker.title);
        //marker的图标
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_default_shop));
        //设置坐标点离marker图标最下中部中心点对其
        options.anchor(0.5f, 1.0f);
        //将标记设置为可见
        options.visible(true);

        try {
            // The first call adds a marker; later calls apply the new options to the existing
            // marker in place.
            if (mMTFMarker == null) {
                mMTFMarker = mBaseMtMap.addMarker(options);
            } else {
                mMTFMarker.setOptions(options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mMTFMarker != null) {
            mMTFMarker.showInfoWindow();
        }

        // Only a non-empty iconUrl starts the download; otherwise the default icon stays.
        if (!TextUtils.isEmpty(marker.iconUrl)) {
            final MTFMarker mtfMarker = marker;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 1 网络取图到bitmap
                    // 如果是普通图标, 再走一次圆形逻辑
                    Bitmap bitmap = BitmapUtil.getBitmap(mtfMarker.iconUrl);
                    if (bitmap == null) {
                        return;
                    }
                    // 裁剪处理
                    Bitmap avatarBitmap = mtfMarker.isCustom ? BitmapUtil.getCustomBitmap(bitmap, mtfMarker.width, mtfMarker.height) : BitmapUtil.getRoundBitmap(bitmap);
                    if (avatarBitmap == null) {
                        return;
                    }
                    // 2 合成背景
                    final Bitmap bgMapBitmap;
                    if (mtfMarker.isCustom) {
                        bgMapBitmap = avatarBitmap;
                    } else {
                        Bitmap bgBitmap = BitmapFactory.decodeResource(mAppContext.getResources(), R.mipmap.icon_default_shop_bg);
                        bgMapBitmap = BitmapUtil.combineBitmap(avatarBitmap, bgBitmap, false);
                        if (bgMapBitmap == null) {
                            return;
                        }
                    }

                    if (mAppContext == null || mActivity == null) {
                        return;
                    }
                    final Bitmap finalAvatarBitmap = avatarBitmap;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The default marker is destroyed and a new one is added rather
                                // than updated, so mMTFMarker ends up pointing at the image
                                // marker. The new marker has no info window and cannot be dragged.
                                if (mMTFMarker != null) {
                                    mMTFMarker.destroy();
                                }
                                if (mtfMarker == null || mBaseMtMap == null) {
                                    return;
                                }
                                mMTFMarker = mBaseMtMap.addMarker(new MarkerOptions()
                                        .anchor(0.5f, 1.0f)
                                        .position(new LatLng(mtfMarker.latLngModel.latitude, mtfMarker.latLngModel.longitude))
                                        .icon(BitmapDescriptorFactory.fromBitmap(bgMapBitmap))
                                        .title(mtfMarker.title)
                                        .draggable(false)
                                        .infoWindowEnable(false));
                                // The source, cropped and composed bitmaps are recycled once the
                                // marker holds its icon. For isCustom models the cropped and
                                // composed bitmaps are the same object.
                                BitmapUtil.doRecycle(bitmap);
                                BitmapUtil.doRecycle(finalAvatarBitmap);
                                BitmapUtil.doRecycle(bgMapBitmap);
                                return;
                            } catch (Exception e) {
                                MTFLogUtil.e("MTFMapChannel error" + e.toString());
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Draws a batch of bubble markers. One background thread fetches the images in list order and
     * posts each marker to the UI thread on its own. These markers get no tag, so they cannot be
     * removed by tag and the click and drag listeners do not report them.
     */
    private void addMarkers(final List<MTFMarker> markers) {
        if (mBaseMtMap == null || markers == null || markers.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final MTFMarker marker : markers) {
                    if (marker == null || marker.latLngModel == null) {
                        continue;
                    }
                    // 1 网络取图到bitmap
                    Bitmap bitmap = BitmapUtil.getBitmap(marker.iconUrl);
                    // 如果是普通图标, 再走一次圆形逻辑
                    Bitmap avatarBitmap = marker.isCustom ? BitmapUtil.getCustomBitmap(bitmap, marker.width, marker.height) : BitmapUtil.getRoundBitmap(bitmap);
                    // A failed download or crop skips only this model; the rest of the list is
                    // still drawn.
                    if (avatarBitmap == null) {
                        continue;
                    }
                    // 2 合成背景
                    final Bitmap bgMapBitmap;
                    if (marker.isCustom) {
                        bgMapBitmap = avatarBitmap;
                    } else {
                        Bitmap bgBitmap = BitmapFactory.decodeResource(mAppContext.getResources(), R.mipmap.icon_default_shop_bg);
                        bgMapBitmap = BitmapUtil.combineBitmap(avatarBitmap, bgBitmap, false);
                        if (bgMapBitmap == null) {
                            continue;
                        }
                    }

                    if (mAppContext == null || mActivity == null) {
                        continue;
                    }
                    final Bitmap finalAvatarBitmap = avatarBitmap;
                    final Bitmap finalBitmap = bitmap;

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mBaseMtMap != null) {

                                    // 创建气泡 marker 视图
                                    BubbleMarkerView bubbleMarkerView = (BubbleMarkerView) LayoutInflater.from(mActivity)
                                            .inflate(R.layout.bubble_marker_view, null);
                                    // 设置头像图片
                                    bubbleMarkerView.setImage(bgMapBitmap);
                                    // setTexts runs only when bubbleInfo is non-empty; otherwise
                                    // the view is used without it.
                                    if (marker.bubbleInfo != null && !marker.bubbleInfo.isEmpty()) {
                                        // 设置气泡文字
                                        bubbleMarkerView.setTexts(marker.bubbleInfo);
                                    }
                                    // 将自定义视图转换为 BitmapDescriptor
                                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(bubbleMarkerView);

                                    mBaseMtMap.addMarker(new MarkerOptions()
                                            .anchor(0.5f, 1.0f)
                                            .position(new LatLng(marker.latLngModel.latitude, marker.latLngModel.longitude))
                                            .icon(bitmapDescriptor)
                                            .title(marker.title)
                                            .draggable(false)
                                            .infoWindowEnable(false));
                                    // The same three bitmaps are recycled after the marker is
                                    // added, and again, for isCustom models, the avatar and
                                    // composed bitmap are one object.
                                    BitmapUtil.doRecycle(finalBitmap);
                                    BitmapUtil.doRecycle(finalAvatarBitmap);
                                    BitmapUtil.doRecycle(bgMapBitmap);
                                }
                            } catch (Exception e) {
                                MTFLogUtil.e("MTFMapChannel error" + e.toString());
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Draws an open line through the model points in the given order. A null or empty point list
     * still adds a polyline, with no points. The stroke colour is converted with the true flag,
     * the same flag setPolygon uses for fill colours.
     */
    private void addPolyLine(MTFPolygonModel polygonModel) {
        List<LatLng> latLngs = new ArrayList<>();
        if (polygonModel.latlngList != null && polygonModel.latlngList.size() >= 1) {
            for (MTFLatLng localLatLng : polygonModel.latlngList) {
                LatLng latLng = new LatLng(localLatLng.latitude, localLatLng.longitude);
                latLngs.add(latLng);
            }
        }

        int strokeColor = MTFMapUtil.getMapPolygonColor(polygonModel.strokeColor, true);

        Polyline polyline = mBaseMtMap.addPolyline(new PolylineOptions().addAll(latLngs).color(strokeColor)
                .width(polygonModel.strokeWidth).setDottedLine(polygonModel.isDotted));

        // Map.put returns the polyline stored before under this tag, and it is then removed from
        // the map.
        Polyline oldPolyline = mMTFPolylineMap.put(polygonModel.tag, polyline);
        if (oldPolyline != null) {
            oldPolyline.remove();
        }
    }

    /**
     * Acts only when a polyline is stored under the tag; unknown tags and an empty map do nothing.
     */
    private void removePolyLine(MTFPolygonModel polygonModel) {
        if (mMTFPolylineMap != null && mMTFPolylineMap.size() > 0) {
            Polyline polyline = mMTFPolylineMap.get(polygonModel.tag);
            if (polyline != null) {
                polyline.remove();
                mMTFPolylineMap.remove(polygonModel.tag);
            }
        }
    }

    /**
     * A null or empty list clears every polygon. A non-empty list only adds or updates the listed
     * tags and leaves other stored polygons in place.
     */
    private void setPolygonList(List<MTFPolygonModel> polygonList) {
        MTFLogUtil.i("action method: setPolygonList");
        if (polygonList == null || polygonList.isEmpty()) {
            removeAllPolygonList();
            return;
        }

        for (final MTFPolygonModel polygon : polygonList) {
            setPolygon(polygon);
        }

    }

    /**
     * Creates or updates the polygon stored under the model tag. With isDotted the border is drawn
     * as a separate dotted polyline, and the polygon stroke colour is set to 0 so only the
     * polyline shows the border.
     */
    private void setPolygon(MTFPolygonModel mtfPolygonModel) {
        MTFLogUtil.i("action method: setPolygon");
        if (mtfPolygonModel == null) {
            return;
        }

        List<LatLng> latLngs = new ArrayList<>();
        if (mtfPolygonModel.latlngList != null && mtfPolygonModel.latlngList.size() >= 1) {
            for (MTFLatLng localLatLng : mtfPolygonModel.latlngList) {
                LatLng latLng = new LatLng(localLatLng.latitude, localLatLng.longitude);
                latLngs.add(latLng);
            }
        }
        Polyline polyline = null;
        int strokeColor = 0;
        MTFLogUtil.i("mtfPolygonModel.strokeColor : " + mtfPolygonModel.strokeColor);
        // Stroke colours are converted with the false flag and fill colours with true;
        // getMapPolygonColor receives the flag as given.
        strokeColor = MTFMapUtil.getMapPolygonColor(mtfPolygonModel.strokeColor, false);
        int fillColor = MTFMapUtil.getMapPolygonColor(mtfPolygonModel.fillColor, true);

        //是否传虚线相关参数,如果传入,按虚线类型绘制PolyLine
        if (mtfPolygonModel.isDotted) {
            // Closes the ring for the polyline by repeating the first point. Example: points A, B,
            // C become A, B, C, A, and the polygon below then gets the same four points. An empty
            // point list makes get(0) throw here.
            latLngs.add(latLngs.get(0));
            polyline = mBaseMtMap.addPolyline(new PolylineOptions().addAll(latLngs).color(strokeColor)
                    .width(mtfPolygonModel.strokeWidth).setDottedLine(true));
            // 边框由虚线绘制, polygon 不再绘制边框颜色
            strokeColor = 0;
        }

        // 更新操作，优先update旧polygon
        MixPolygon mixPolygon = mMTFPolygonMap.get(mtfPolygonModel.tag);
        // Any earlier dotted outline is removed first. The outline from this call, or null, is
        // stored below, so turning isDotted off drops the outline.
        if (mixPolygon != null && mixPolygon.polyline != null) {
            mixPolygon.polyline.remove();
        }
        Polygon polygon;
        // An update changes points, fill, width and stroke in place. Holes and clickability are
        // applied only when the polygon is first created.
        if (mixPolygon != null && mixPolygon.polygon != null) {
            // update
            polygon = mixPolygon.polygon;
            polygon.setPoints(latLngs);
            polygon.setFillColor(fillColor);
            polygon.setStrokeWidth(mtfPolygonModel.strokeWidth);
            polygon.setStrokeColor(strokeColor);
        } else {
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(latLngs)
                    .fillColor(fillColor)
                    .strokeWidth(mtfPolygonModel.strokeWidth)
                    .strokeColor(strokeColor);
            // Holes are added only when showHoles is set and getHoles returns at least one ring.
            if (mtfPolygonModel.showHoles) {
                List<HoleOptions> holes = getHoles(mtfPolygonModel.holes);
                if (holes != null && !holes.isEmpty()) {
                    polygonOptions.addHoles(holes);
                }
            }

            //添加点击事件
            if (mtfPolygonModel.isClickable) {
                polygonOptions.clickable(true);
            }

            polygon = mBaseMtMap.addPolygon(polygonOptions);
        }

        // A new MixPolygon is stored each time, pairing the kept or new polygon with this call's
        // polyline.
        mMTFPolygonMap.put(mtfPolygonModel.tag, new MixPolygon(polygon, polyline));

    }


    /**
     * Returns null for a null or empty input and skips null or empty rings. Each remaining ring
     * becomes one HoleOptions, so three rings with one empty give two holes.
     */
    private List<HoleOptions> getHoles(List<List<MTFLatLng>> polygonHoles) {
        List<HoleOptions> holes = new ArrayList<>();
        if (polygonHoles == null || polygonHoles.isEmpty()) {
            return null;
        }
        for (List<MTFLatLng> polygon : polygonHoles) {
            List<LatLng> latLngs = new ArrayList<>();
            if (polygon != null && !polygon.isEmpty()) {
                for (MTFLatLng latLng : polygon) {
                    latLngs.add(new LatLng(latLng.latitude, latLng.longitude));
                }
                holes.add(new HoleOptions().add(latLngs));
            }
        }
        return holes;
    }

    /**
     * Dispatches on the method name. Each known name replies success(null), even when its expected
     * argument is missing and nothing was drawn; unknown names reply notImplemented. Arguments
     * arrive as JSON strings and are parsed with Gson before use.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, final @NonNull MethodChannel.Result result) {
        MTFLogUtil.i("methodCall.method: " + methodCall.method);
        // 开始定位
        if (methodCall.method.equals("key_method_locate")) {
            updateLocation();
        } else if (methodCall.method.equals("key_method_draw_polygon")) {
            if (methodCall.hasArgument("key_params_polygon")) {
                String paramsJson = methodCall.argument("key_params_polygon");
                MTFPolygonModel polygonModel = new Gson().fromJson(paramsJson, MTFPolygonModel.class);
                setPolygon(polygonModel);
            }
        } else if (methodCall.method.equals("key_method_draw_polygon_list")) {
            if (methodCall.hasArgument("key_params_polygon_list")) {
                String paramsJson = methodCall.argument("key_params_polygon_list");
                MTFLogUtil.i("polyListJson: " + paramsJson);
                // The TypeToken keeps the element type, so Gson builds MTFPolygonModel objects
                // rather than generic maps.
                List<MTFPolygonModel> polygonModelList = new Gson().fromJson(paramsJson, new TypeToken<List<MTFPolygonModel>>() {
                }.getType());
                setPolygonList(polygonModelList);
            }
        } else if (methodCall.method.equals("key_method_draw_marker")) {
            if (methodCall.hasArgument("key_params_marker")) {
                String paramsJson = methodCall.argument("key_params_marker");
                MTFLogUtil.i("setMarker: " + paramsJson);
                MTFMarker markerModel = new Gson().fromJson(paramsJson, MTFMarker.class);
                setMarker(markerModel);
            }
        } else if (methodCall.method.equals("key_method_draw_markers")) {
            if (methodCall.hasArgument("key_params_markers")) {
                String paramsJson = methodCall.argument("key_params_markers");
                final List<MTFMarker> models = new Gson().fromJson(paramsJson, new TypeToken<List<MTFMarker>>() {
                }.getType());
                addMarkers(models);
            }
        } else if (methodCall.method.equals("key_method_draw_annotation")) {
            if (methodCall.hasArgument("key_params_annotation")) {
                String paramsJson = methodCall.argument("key_params_annotation");
                MTFMarker markerModel = new Gson().fromJson(paramsJson, MTFMarker.class);
                addMarker(markerModel);
            }
        } else if (methodCall.method.equals("key_method_remove_annotation")) {
            if (methodCall.hasArgument("key_params_annotation")) {
                String paramsJson = methodCall.argument("key_params_annotation");
                MTFMarker markerModel = new Gson().fromJson(paramsJson, MTFMarker.class);
                removeMarker(markerModel);
            }
        } else if (methodCall.method.equals("key_method_draw_polyline")) {
            if (methodCall.hasArgument("key_params_polyline")) {
                String paramsJson = methodCall.argument("key_params_polyline");
                MTFPolygonModel polygonModel = new Gson().fromJson(paramsJson, MTFPolygonModel.class);
                addPolyLine(polygonModel);
            }
        } else if (methodCall.method.equals("key_method_remove_polyline")) {
            if (methodCall.hasArgument("key_params_polyline")) {
                String paramsJson = methodCall.argument("key_params_polyline");
                MTFPolygonModel polygonModel = new Gson().fromJson(paramsJson, MTFPolygonModel.class);
                removePolyLine(polygonModel);
            }
        } else if (methodCall.method.equals("key_method_zoom_in")) {
            setZoomIn();
        } else if (methodCall.method.equals("key_method_zoom_out")) {
            setZoomOut();
        } else if (methodCall.method.equals("key_method_move_center")) {
            // The points come as a JSON list of coordinates. The padding is an optional JSON
            // object with top, bottom, left and right keys.
            if (methodCall.hasArgument("key_params_points")) {
                String latLngListJson = methodCall.argument("key_params_points");
                MTFBoundPadding mtfBoundPadding = null;
                String boundPaddingJson = null;
                if (methodCall.hasArgument("key_params_bound_padding")) {
                    boundPaddingJson = methodCall.argument("key_params_bound_padding");
                    if (boundPaddingJson != null) {
                        try {
                            // Parsed into a raw Map, so Gson gives each number as a Double.
                            Map<String, Double> padding = new Gson().fromJson(boundPaddingJson, Map.class);
                            mtfBoundPadding = new MTFBoundPadding(padding.get("key_params_padding_top"),
                                    padding.get("key_params_padding_bottom"),
                                    padding.get("key_params_padding_left"),
                                    padding.get("key_params_padding_right"));
                        } catch (Exception e) {
                            MTFLogUtil.e("boundPaddingJson error: " + e.getMessage());
                        }
                    }
                }

                List<MTFLatLng> list = new Gson().fromJson(latLngListJson, new TypeToken<List<MTFLatLng>>() {
                }.getType());

                if (boundPaddingJson != null) {
                    Map<String, Double> padding = new Gson().fromJson(boundPaddingJson, Map.class);
                    mtfBoundPadding = new MTFBoundPadding(padding.get("key_params_padding_top"),
                            padding.get("key_params_padding_bottom"),
                            padding.get("key_params_padding_left"),
                            padding.get("key_params_padding_right"));
                }

                // The number of converted points decides the kind of camera move in
                // movePointsToCenter.
                movePointsToCenter(MTFMapUtil.convertLatLngList(list), mtfBoundPadding);

            }
        } else if (methodCall.method.equals("key_method_remove_allPolygons")) {
            removeAllPolygonList();
        } else if (methodCall.method.equals("key_method_remove_polygon")) {
            if (methodCall.hasArgument("key_params_polygon")) {
                String paramsJson = methodCall.argument("key_params_polygon");
                MTFPolygonModel polygonModel = new Gson().fromJson(paramsJson, MTFPolygonModel.class);
                removePolygon(polygonModel);
            }
        } else if (methodCall.method.equals("key_method_draw_heatmap")) {
            if (methodCall.hasArgument("key_params_heatmap")) {
                String paramsJson = methodCall.argument("key_params_heatmap");
                handleHeatMapParams(paramsJson);
            }
        } else if (methodCall.method.equals("key_method_remove_heatmap")) {
            removeHeatmap();
        } else {
            // Returns early so that notImplemented is the only reply to this call.
            result.notImplemented();
            return;
        }
        result.success(null);
    }

    /**
     * Gson errors from the heatmap JSON are caught and logged here and do not leave onMethodCall.
     */
    private void handleHeatMapParams(String paramsJson) {
        try {
            MTFLogUtil.e("handleHeatMapParams params: " + paramsJson);
            MTFHeatMapModel heatMapModel = new Gson().fromJson(paramsJson, MTFHeatMapModel.class);
            drawHeatmap(heatMapModel);
        } catch (Exception e) {
            MTFLogUtil.e("handleHeatMapParams error: " + e.getMessage());
        }
    }

    /**
     * 绘制热力图
     */
    private void drawHeatmap(MTFHeatMapModel heatMapModel) {
        // Builds overlay options from the model and replaces the previous overlay. Radius and
        // alpha are applied only when positive, so the SDK defaults hold otherwise. A null or
        // empty point list returns early and keeps the current overlay.
        try {
            if (heatMapModel == null || heatMapModel.heatPoints == null || heatMapModel.heatPoints.size() == 0) {
                MTFLogUtil.i("drawHeatmap: data is null");
                return;
            }
            // 创建HeatOverlayOptions
            HeatOverlayOptions options = new HeatOverlayOptions();
            // 设置热力点数据
            List<WeightedLatLng> weightedLatLngs = new ArrayList<>();
            for (MTFWeightLatLng weightLatLng : heatMapModel.heatPoints) {
                WeightedLatLng weightedLatLng = new WeightedLatLng(new LatLng(weightLatLng.latitude, weightLatLng.longitude), weightLatLng.value);
                MTFLogUtil.i("drawHeatmap: add WeightedLatLng: " + weightedLatLng.toString());
                weightedLatLngs.add(weightedLatLng);
            }
            options = options.setWeightedData(weightedLatLngs);
            // 设置半径
            if (heatMapModel.decayRadius > 0) {
                options = options.setRadius(heatMapModel.decayRadius);
                MTFLogUtil.i("drawHeatmap: set radius: " + options.toString());
            }
            // 设置透明度
            float alpha = new Double(heatMapModel.opacity).floatValue();
            if (alpha > 0) {
                options = options.setAlpha(alpha);
                MTFLogUtil.i("drawHeatmap: setAlpha: " + options.toString());
            }
            // 设置颜色
            List<Double> startPoints = heatMapModel.startPoints;
            List<Long> colors = heatMapModel.colors;
            // The gradient is applied only when both lists exist and have the same non-zero
            // length. Example: startPoints [0.2, 0.8] with two colours give fPoints {0.2f, 0.8f}
            // and two converted ints; lists of different lengths keep the default gradient.
            if (startPoints != null && colors != null && colors.size() > 0 && startPoints.size() == colors.size()) {
                MTFLogUtil.i("drawHeatmap: handle startPoints origin: " + startPoints.toString());
                float[] fPoints = new float[startPoints.size()];
                for (int i = 0; i < startPoints.size(); i++) {
                    fPoints[i] = startPoints.get(i).floatValue();
                }
                MTFLogUtil.i("drawHeatmap: handle startPoints final: " + fPoints.toString());
                MTFLogUtil.i("drawHeatmap: handle colors origin: " + colors.toString());
                int[] mapColors = new int[colors.size()];
                for (int j = 0; j < colors.size(); j++) {
                    mapColors[j] = MTFMapUtil.getMapPolygonColor(colors.get(j), true);
                }
                MTFLogUtil.i("drawHeatmap: handle colors final: " + mapColors.toString());
                if (fPoints.length == mapColors.length) {
                    options = options.setStartPoints(fPoints).setColors(mapColors);
                    MTFLogUtil.i("drawHeatmap: set colors and  startPoints: " + options.toString());
                }
            }
            // 添加到地图上
            removeHeatmap();
            // The old overlay is removed just before this, so only the newest overlay is tracked
            // in heatOverlay.
            heatOverlay = mBaseMtMap.addHeatOverlay(options);
        } catch (Exception e) {
            MTFLogUtil.i("drawHeatmap: error with message: " + e.getMessage());
        }
    }

    /**
     * Takes the tracked overlay off the map; the field still holds it afterwards.
     */
    private void removeHeatmap() {
        if (heatOverlay != null) {
            heatOverlay.remove();
        }
    }

    /**
     * 设置定位数据源
     */
    public LocationCallbacks getLocationSource() {
        // Returns a new location source on each call. The map activates it when the location layer
        // starts and deactivates it when it stops, and both callbacks share mLocationController
        // with updateLocation.
        return new LocationCallbacks() {
            /**
             * 激活定位
             */
            @Override
            public void activate(LocationCallbacks.LocationCallback onLocationChangedListener) {
                MTFLogUtil.i("location activate");
                if (mLocationController == null) {
                    mLocationController = new MTFLocationController(mAppContext, mActivity, mMTFMapConfig.locationToken, mMTFMapConfig.locationStrategy);
                }
                // Location starts only when the listener is a MapLocationListener. For any other listener,
                // activate only creates the controller.
                if (onLocationChangedListener instanceof LocationCallbacks.MapLocationListener) {
                    mLocationController.startLocation(new MTFLocationController.LocateCallback() {
                        @Override
                        public void onLocateFinish(MtLocation location) {
                            MTFLogUtil.e("location onLocateFinish");
                            if (onLocationChangedListener != null && location != null) {
                                ((LocationCallbacks.MapLocationListener) onLocationChangedListener).onLocationChanged(MTFMapUtil.toMapLocation(location));
                            } else {
                                MTFLogUtil.e("location fail");
                            }
                        }
                    });
                }

            }

            /**
             * 取消定位后回调函数
             */
            @Override
            public void deactivate() {
                MTFLogUtil.e("location deactivate");
                // Stopping also clears mLocationController, so the next activation builds a fresh
                // controller.
                destroyLocation();
            }
        };
    }

    /**
     * 销毁定位服务
     */
    private void destroyLocation() {
        // A second call finds the field null and does nothing.
        if (mLocationController != null) {
            mLocationController.stopLocation();
            mLocationController = null;
        }
    }


    /**
     * Handles key_method_locate and does nothing unless location is enabled in the config. When a
     * fix arrives it may start a reverse geocode, then stops location and moves the camera to the
     * fix at zoom 15; a null fix is only logged.
     */
    private void updateLocation() {
        MTFLogUtil.d("updateLocation isLocationEnabled : " + mMTFMapConfig.isLocationEnabled);
        if (mMTFMapConfig.isLocationEnabled) {
            //更新定位
            if (mLocationController == null) {
                mLocationController = new MTFLocationController(mAppContext, mActivity, mMTFMapConfig.locationToken, mMTFMapConfig.locationStrategy);
            }
            MTFLogUtil.d("- startLocation - ");
            mLocationController.startLocation(new MTFLocationController.LocateCallback() {
                @Override
                public void onLocateFinish(MtLocation location) {
                    MTFLogUtil.e("location onLocateFinish - location: " + location);
                    if (location != null && mMTFMapConfig.isLocationRegeocodeEnabled) {
                        reGeocodeSearch(location.getLongitude(), location.getLatitude());
                    }
                    if (mBaseMtMap != null && location != null) {
                        // Location stops after the first fix, so each key_method_locate call gives
                        // at most one camera move.
                        destroyLocation();
                        mBaseMtMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                        //Enables the my location layer.
                        mBaseMtMap.setMyLocationEnabled(true);
                    } else {
                        MTFLogUtil.e("location fail");
                    }
                }

            });

        }
    }

    /**
     * query
     */
    public ReGeocodeQuery query;

    /**
     * 逆地理编码
     */
    private void reGeocodeSearch(double longitude, double latitude) {
        // Reuses one query object across calls and creates it with the map key on first use.
        // LatLngPoint takes latitude first, the reverse of this method's parameter order. The
        // result arrives later through the listener set in initReGeocodeSearch.
        if (reGeoCodeSearch == null) {
            return;
        }

        if (query == null) {
            query = new ReGeocodeQuery(MTFMapUtil.getMapKey(mAppContext), new LatLngPoint(latitude, longitude));
        } else {
            query.setLocation(new LatLngPoint(latitude, longitude));
        }

        // The radius is set on every call, including when the query is reused.
        query.setRadius(50);
        reGeoCodeSearch.getReGeocodeAsync(query);
    }

    /**
     * 释放逆地理编码请求监听
     */
    private void releaseReGeoSearch() {
        // The listener is detached before the reference is dropped; after that reGeocodeSearch
        // returns at once.
        if (reGeoCodeSearch != null) {
            reGeoCodeSearch.setOnSearchListener(null);
            reGeoCodeSearch = null;
        }
    }


    /**
     * Tears down in order: reverse geocoding, channel handlers, some map listeners and the
     * location source, then the map references and location. Markers, polygons and overlays stay
     * on the map, and the tag maps keep their entries.
     */
    public void destroy() {
        MTFLogUtil.d("mBaseMethodChannel destroy");

        releaseReGeoSearch();

        if (mBaseMethodChannel != null) {
            mBaseMethodChannel.setMethodCallHandler(null);
        }

        if (mEventChannel != null) {
            mEventChannel.setStreamHandler(null);
        }

        if (mBaseMtMap != null) {
            mBaseMtMap.stopAnimation();
            mBaseMtMap.setOnMapLoadedListener(null);
            mBaseMtMap.setOnCameraChangeListener(null);
            mBaseMtMap.setMapGestureListener(null);
            mBaseMtMap.setLocationSource(null);

        }
        // From here on, methods that check mBaseMtMap for null, such as the zoom and camera
        // helpers, do nothing.
        mBaseMtMap = null;
        mBaseMapView = null;

        destroyLocation();
    }

    /**
     * Zoom steps are animated; nothing happens before init or after destroy.
     */
    private void setZoomIn() {
        if (mBaseMtMap != null) {
            mBaseMtMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    private void setZoomOut() {
        if (mBaseMtMap != null) {
            mBaseMtMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    /**
     * Removes the outline polyline and the polygon for the tag, then drops the entry. Without a
     * map only the entry is dropped; an unknown tag does nothing.
     */
    private void removePolygon(MTFPolygonModel polygonModel) {
        MTFLogUtil.i("action method: removePolygon");
        MixPolygon polygon = mMTFPolygonMap.get(polygonModel.tag);
        if (mBaseMtMap != null && polygon != null && polygon.polyline != null) {
            polygon.polyline.remove();
        }

        if (mBaseMtMap != null && polygon != null && polygon.polygon != null) {
            polygon.polygon.remove();
        }
        mMTFPolygonMap.remove(polygonModel.tag);
    }

    /**
     * Removes every stored polygon and outline, then clears the map. When mBaseMtMap is null or
     * nothing is stored, it returns and the entries stay.
     */
    private void removeAllPolygonList() {
        MTFLogUtil.i("action method: removePolygonList");
        if (mBaseMtMap == null || mMTFPolygonMap.isEmpty()) {
            return;
        }

        for (Map.Entry<Integer, MixPolygon> polygonObject : mMTFPolygonMap.entrySet()) {
            if (polygonObject.getValue() == null) {
                continue;
            }

            MixPolygon polygon = polygonObject.getValue();
            if (polygon != null) {
                if (polygon.polygon != null) {
                    polygon.polygon.remove();
                }
                if (polygon.polyline != null) {
                    polygon.polyline.remove();
                }
            }
        }
        mMTFPolygonMap.clear();
    }

    /**
     * Clears everything from the SDK map but leaves the tag maps and the tracked fields as they
     * were.
     */
    private void removeAll() {
        MTFLogUtil.i("action method: removeAll");
        if (mBaseMtMap != null) {
            mBaseMtMap.clear();
        }
    }

    // 移动屏幕显示点
    private void movePointsToCenter(List<LatLng> pointList, MTFBoundPadding mtfBoundPadding) {
        // One point moves the camera straight to it at zoom 15; two or more fit their bounding
        // box. Padding values are cast to int, so a left padding of 12.7 becomes 12. Without
        // padding the fixed DEFAULT_BOUND_PADDING of 15 applies. These moves are immediate, not
        // animated.
        if (pointList == null || pointList.size() == 0) {
            return;
        }
        if (mBaseMtMap != null) {
            if (pointList.size() == 1) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(pointList.get(0), 15.0f);
                mBaseMtMap.moveCamera(cameraUpdate);
            } else {
                LatLngBounds.Builder latlngBounds = new LatLngBounds.Builder();
                for (LatLng point : pointList) {
                    latlngBounds.include(point);
                }
                LatLngBounds bounds = latlngBounds.build();
                if (mtfBoundPadding != null) {
                    // The arguments go to newLatLngBoundsRect in left, right, top, bottom order,
                    // not in the top, bottom, left, right order of the JSON keys.
                    mBaseMtMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, (int) mtfBoundPadding.left,
                            (int) mtfBoundPadding.right, (int) mtfBoundPadding.top, (int) mtfBoundPadding.bottom));
                } else {
                    mBaseMtMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DEFAULT_BOUND_PADDING));
                }
            }

        }
    }

    /**
     * Listen and cancel do nothing, so no events are ever sent on the event channel.
     */
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {

    }

    @Override
    public void onCancel(Object arguments) {

    }
}
