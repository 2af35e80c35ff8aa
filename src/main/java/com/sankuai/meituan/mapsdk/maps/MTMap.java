package com.sankuai.meituan.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.meituan.mapsdk.maps.interfaces.CleanServiceHub;
import com.sankuai.meituan.mapsdk.maps.interfaces.LocationCallbacks;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.Circle;
import com.sankuai.meituan.mapsdk.maps.model.CircleOptions;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlay;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.MapAoi;
import com.sankuai.meituan.mapsdk.maps.model.MapLocation;
import com.sankuai.meituan.mapsdk.maps.model.MapPoi;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.MyLocationStyle;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 地图对象。
 * <p>
 * 替身实现：本工程不重建地图渲染器，这个 MTMap 不画任何东西。它在内存里保存覆盖物（Marker、折线、
 * 多边形、圆、热力图）、相机状态、UI 开关和定位数据源，并在这些状态变化时调用对应的监听：
 * 相机改变时调用 OnCameraChangeListener，所在 MapView 第一次有尺寸时调用 OnMapLoadedListener，
 * Marker 选中状态变化时调用 OnMarkerSelectChangeListener，开启定位时激活定位数据源。
 * 相机按 Web 墨卡托投影和 MapView 的像素尺寸计算；动画立即完成。
 * 由于没有绘制和触摸命中，点击类监听（地图、Marker、折线、POI 等）只被记下，不会被调用。
 * 信息窗由 InfoWindowAdapter 给出的 View 加到 MapView 中显示。
 */
public class MTMap {
    private static final float MIN_ZOOM_LEVEL = 3f;
    private static final float MAX_ZOOM_LEVEL = 20f;
    /**
     * 没有调用方设置相机时的缩放级别。
     */
    private static final float DEFAULT_ZOOM_LEVEL = 16f;
    /**
     * 一张 256 像素瓦片在 0 级时赤道上每像素的米数。
     */
    private static final double EQUATOR_METERS_PER_PIXEL_AT_ZOOM_0 = 156543.03392804097;
    private static final int TILE_SIZE = 256;

    private static final AtomicLong ID_SEQUENCE = new AtomicLong();

    private final AbstractMapView host;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), DEFAULT_ZOOM_LEVEL, 0f, 0f);

    private final Map<String, Marker> markers = new LinkedHashMap<>();
    private final Map<String, Polyline> polylines = new LinkedHashMap<>();
    private final Map<String, Polygon> polygons = new LinkedHashMap<>();
    private final Map<String, Circle> circles = new LinkedHashMap<>();
    private final Map<String, HeatOverlay> heatOverlays = new LinkedHashMap<>();
    /**
     * 带全局 id 的 Marker，同一 id 再次添加时返回已有的那个。
     */
    private final Map<String, Marker> globalIdMarkers = new LinkedHashMap<>();

    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;

    private OnCameraChangeListener onCameraChangeListener;
    private OnMapLoadedListener onMapLoadedListener;
    private final List<OnMapLoadedListener> onMapLoadedListeners = new CopyOnWriteArrayList<>();
    private boolean mapLoaded;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnMarkerSelectChangeListener onMarkerSelectChangeListener;
    private OnPolylineClickListener onPolylineClickListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnMapPoiClickListener onMapPoiClickListener;
    private OnMapAoiClickListener onMapAoiClickListener;
    private OnLocationIconClickListener onLocationIconClickListener;
    private CleanServiceHub mapGestureListener;

    private LocationCallbacks locationSource;
    private boolean myLocationEnabled;
    private boolean locationActivated;
    private MyLocationStyle myLocationStyle;
    private MapLocation currentMapLocation;
    private Location currentLocation;
    private final LocationCallbacks.MapLocationListener locationListener = new LocationCallbacks.MapLocationListener() {
        @Override
        public void onLocationChanged(MapLocation location) {
            if (location != null) {
                currentMapLocation = location;
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                currentLocation = location;
            }
        }
    };

    MTMap(AbstractMapView host) {
        this.host = host;
    }

    // region 相机

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM_LEVEL;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM_LEVEL;
    }

    /**
     * 当前缩放级别下，地图中心纬度处一个屏幕像素代表的米数。
     */
    public float getScalePerPixel() {
        double latitude = cameraPosition.target == null ? 0 : cameraPosition.target.latitude;
        return (float) (EQUATOR_METERS_PER_PIXEL_AT_ZOOM_0 * Math.cos(Math.toRadians(latitude))
                / Math.pow(2, cameraPosition.zoom) / DensityUtils.getDensity());
    }

    /**
     * 立即把相机改到 update 描述的状态，再依次调用相机变化和变化结束的监听。null 被忽略。
     */
    public void moveCamera(CameraUpdate update) {
        if (update == null || update.getCameraUpdateMessage() == null) {
            return;
        }
        CameraPosition next = calculate(update.getCameraUpdateMessage());
        if (next == null) {
            return;
        }
        cameraPosition = next;
        notifyCameraChange(next);
    }

    /**
     * 替身不播放动画，效果同 moveCamera。
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * 替身不播放动画：相机立即到位，然后在主线程调用 callback.onFinish。
     */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * 动画总是立即完成，所以没有需要停止的动画。
     */
    public void stopAnimation() {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    private void notifyCameraChange(CameraPosition position) {
        OnCameraChangeListener listener = onCameraChangeListener;
        if (listener == null) {
            return;
        }
        if (listener instanceof OnCameraChangeExtraListener2) {
            OnCameraChangeExtraListener2 extra = (OnCameraChangeExtraListener2) listener;
            extra.onCameraChange(position, false, CameraMapGestureType.NONE);
            extra.onCameraChangeFinish(position, false, CameraMapGestureType.NONE);
        } else {
            listener.onCameraChange(position);
            listener.onCameraChangeFinish(position);
        }
    }

    private CameraPosition calculate(CameraUpdateMessage message) {
        CameraPosition current = cameraPosition;
        if (message.type == null) {
            return null;
        }
        switch (message.type) {
            case NEW_CAMERA_POSITION:
            case NEW_CAMERA_POSITION_WITH_PADDING: {
                CameraPosition position = message.cameraPosition;
                if (position == null) {
                    return null;
                }
                // 未给出的分量（null 目标或 NaN）沿用当前值
                LatLng target = position.target != null ? position.target : current.target;
                float zoom = Float.isNaN(position.zoom) ? current.zoom : position.zoom;
                float tilt = Float.isNaN(position.tilt) ? current.tilt : position.tilt;
                float bearing = Float.isNaN(position.bearing) ? current.bearing : position.bearing;
                return new CameraPosition(target, clampZoom(zoom), tilt, bearing);
            }
            case NEW_LATLNG:
                if (message.latLng == null) {
                    return null;
                }
                return new CameraPosition(message.latLng, current.zoom, current.tilt, current.bearing);
            case NEW_LATLNG_ZOOM:
                if (message.latLng == null) {
                    return null;
                }
                return new CameraPosition(message.latLng, clampZoom(message.zoom), current.tilt, current.bearing);
            case NEW_LATLNG_BOUNDS:
            case NEW_LATLNG_BOUNDS_RECT:
            case NEW_LATLNG_BOUNDS_WITH_PIXEL:
                return fitBounds(message);
            case ZOOM_IN:
                return withZoom(current, current.zoom + 1);
            case ZOOM_OUT:
                return withZoom(current, current.zoom - 1);
            case ZOOM_TO:
                return withZoom(current, message.zoom);
            case ZOOM_BY:
                return zoomBy(current, message);
            default:
                return null;
        }
    }

    private CameraPosition withZoom(CameraPosition current, float zoom) {
        return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
    }

    /**
     * 以 focus 为中心缩放时，focus 下的地理位置在缩放前后保持在同一屏幕点。
     */
    private CameraPosition zoomBy(CameraPosition current, CameraUpdateMessage message) {
        float zoom = clampZoom(current.zoom + message.zoomAmount);
        if (message.focus == null || current.target == null) {
            return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
        }
        double oldWorld = worldSize(current.zoom);
        double newWorld = worldSize(zoom);
        double dx = message.focus.x - getViewWidth() / 2.0;
        double dy = message.focus.y - getViewHeight() / 2.0;
        double focusX = lngToX(current.target.longitude, oldWorld) + dx;
        double focusY = latToY(current.target.latitude, oldWorld) + dy;
        double scale = newWorld / oldWorld;
        double centerX = focusX * scale - dx;
        double centerY = focusY * scale - dy;
        LatLng target = new LatLng(yToLat(centerY, newWorld), xToLng(centerX, newWorld));
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }

    /**
     * 中心取范围的中心，缩放取能让范围（扣除留白后）完整显示的最大级别。
     */
    private CameraPosition fitBounds(CameraUpdateMessage message) {
        LatLngBounds bounds = message.latLngBounds;
        if (bounds == null || bounds.southwest == null || bounds.northeast == null) {
            return null;
        }
        CameraPosition current = cameraPosition;
        double width = getViewWidth() - message.paddingLeft - message.paddingRight;
        double height = getViewHeight() - message.paddingTop - message.paddingBottom;
        double unitWorld = worldSize(0);
        double west = lngToX(bounds.southwest.longitude, unitWorld);
        double east = lngToX(bounds.northeast.longitude, unitWorld);
        double north = latToY(bounds.northeast.latitude, unitWorld);
        double south = latToY(bounds.southwest.latitude, unitWorld);
        double spanX = Math.abs(east - west);
        double spanY = Math.abs(south - north);
        float zoom = current.zoom;
        if (width > 0 && height > 0) {
            double zoomX = spanX > 0 ? log2(width / spanX) : MAX_ZOOM_LEVEL;
            double zoomY = spanY > 0 ? log2(height / spanY) : MAX_ZOOM_LEVEL;
            zoom = clampZoom((float) Math.min(zoomX, zoomY));
        }
        // 留白不对称时，让范围的中心落在扣除留白后的可视区域中心
        double world = worldSize(zoom);
        double centerX = (lngToX(bounds.southwest.longitude, world) + lngToX(bounds.northeast.longitude, world)) / 2
                + (message.paddingRight - message.paddingLeft) / 2.0;
        double centerY = (latToY(bounds.northeast.latitude, world) + latToY(bounds.southwest.latitude, world)) / 2
                + (message.paddingBottom - message.paddingTop) / 2.0;
        LatLng target = new LatLng(yToLat(centerY, world), xToLng(centerX, world));
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }

    private float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, zoom));
    }

    private int getViewWidth() {
        int width = host == null ? 0 : host.getWidth();
        return width > 0 ? width : host == null ? 0 : host.getResources().getDisplayMetrics().widthPixels;
    }

    private int getViewHeight() {
        int height = host == null ? 0 : host.getHeight();
        return height > 0 ? height : host == null ? 0 : host.getResources().getDisplayMetrics().heightPixels;
    }

    /** Web Mercator: the world's width in pixels at zoom, and longitude/latitude to and from world pixels. */
    public static double worldSize(float zoom) {
        return TILE_SIZE * DensityUtils.getDensity() * Math.pow(2, zoom);
    }

    public static double lngToX(double longitude, double world) {
        return (longitude + 180) / 360 * world;
    }

    public static double latToY(double latitude, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    public static double xToLng(double x, double world) {
        return x / world * 360 - 180;
    }

    public static double yToLat(double y, double world) {
        double n = Math.PI - 2 * Math.PI * y / world;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    // endregion

    // region 覆盖物

    /**
     * 选项带全局 id 且该 id 已有 Marker 时，返回已有的 Marker，不再添加。
     */
    public Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        String globalId = options.getGlobalId();
        if (!TextUtils.isEmpty(globalId)) {
            Marker existing = globalIdMarkers.get(globalId);
            if (existing != null) {
                return existing;
            }
        }
        Marker marker = new Marker(this, "Marker" + ID_SEQUENCE.incrementAndGet(), options);
        markers.put(marker.getId(), marker);
        if (!TextUtils.isEmpty(globalId)) {
            globalIdMarkers.put(globalId, marker);
        }
        if (options.isInfoWindowAlwaysShow()) {
            marker.showInfoWindow();
        }
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        if (options == null) {
            return null;
        }
        Polyline polyline = new Polyline(this, "Polyline" + ID_SEQUENCE.incrementAndGet(), options);
        polylines.put(polyline.getId(), polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        if (options == null) {
            return null;
        }
        Polygon polygon = new Polygon(this, "Polygon" + ID_SEQUENCE.incrementAndGet(), options);
        polygons.put(polygon.getId(), polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        if (options == null) {
            return null;
        }
        Circle circle = new Circle(this, "Circle" + ID_SEQUENCE.incrementAndGet(), options);
        circles.put(circle.getId(), circle);
        return circle;
    }

    public HeatOverlay addHeatOverlay(HeatOverlayOptions options) {
        if (options == null) {
            return null;
        }
        HeatOverlay overlay = new HeatOverlay(this, "HeatOverlay" + ID_SEQUENCE.incrementAndGet(), options);
        heatOverlays.put(overlay.getId(), overlay);
        return overlay;
    }

    /**
     * 移除全部覆盖物并收起信息窗；相机和定位不变。
     */
    public void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
        globalIdMarkers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
        heatOverlays.clear();
    }

    /**
     * 覆盖物的 remove 调用这里，把它从地图上拿掉。
     */
    public void removeOverlay(Object overlay) {
        if (overlay instanceof Marker) {
            Marker marker = (Marker) overlay;
            hideInfoWindow(marker);
            markers.remove(marker.getId());
            globalIdMarkers.values().remove(marker);
        } else if (overlay instanceof Polyline) {
            polylines.remove(((Polyline) overlay).getId());
        } else if (overlay instanceof Polygon) {
            polygons.remove(((Polygon) overlay).getId());
        } else if (overlay instanceof Circle) {
            circles.remove(((Circle) overlay).getId());
        } else if (overlay instanceof HeatOverlay) {
            heatOverlays.remove(((HeatOverlay) overlay).getId());
        }
    }

    // endregion

    // region Marker 信息窗与选中

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * 向 InfoWindowAdapter 取信息窗的 View（先 getInfoWindow，为 null 再 getInfoContents），
     * 加到 MapView 中。同一时刻只显示一个信息窗。没有 adapter 或两者都为 null 时不显示。
     */
    public void showInfoWindow(Marker marker) {
        if (marker == null || !markers.containsKey(marker.getId())) {
            return;
        }
        hideInfoWindow(infoWindowMarker);
        if (infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        infoWindowMarker = marker;
        infoWindowView = view;
        if (host != null) {
            host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void hideInfoWindow(Marker marker) {
        if (marker == null || !marker.equals(infoWindowMarker)) {
            return;
        }
        if (host != null && infoWindowView != null) {
            host.removeView(infoWindowView);
        }
        infoWindowMarker = null;
        infoWindowView = null;
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker.equals(infoWindowMarker);
    }

    /**
     * Marker 的位置或标题改变时，若它的信息窗正在显示，重新取内容。
     */
    public void onMarkerChanged(Marker marker) {
        if (isInfoWindowShown(marker)) {
            showInfoWindow(marker);
        }
    }

    public void onMarkerSelectChanged(Marker marker, boolean selected) {
        OnMarkerSelectChangeListener listener = onMarkerSelectChangeListener;
        if (listener == null) {
            return;
        }
        if (selected) {
            listener.onSelected(marker);
        } else {
            listener.onDeselected(marker);
        }
    }

    // endregion

    // region 定位

    /**
     * 更换定位数据源。定位已开启时先停掉旧数据源，再激活新的。
     */
    public void setLocationSource(LocationCallbacks source) {
        if (source == locationSource) {
            return;
        }
        deactivateLocation();
        locationSource = source;
        if (myLocationEnabled) {
            activateLocation();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else {
            deactivateLocation();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            myLocationStyle = style;
        }
    }

    /**
     * 数据源最近一次交给地图的位置，还没有时为 null。
     */
    public MapLocation getCurrentMapLocation() {
        return currentMapLocation;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    private void activateLocation() {
        if (locationActivated || locationSource == null) {
            return;
        }
        locationActivated = true;
        locationSource.activate(locationListener);
    }

    private void deactivateLocation() {
        if (!locationActivated) {
            return;
        }
        locationActivated = false;
        if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    // endregion

    // region 生命周期（由 MapView 调用）

    /**
     * MapView 第一次有尺寸时调用。此后添加的加载监听会被立即调用。
     */
    void onHostLaidOut() {
        if (mapLoaded) {
            return;
        }
        mapLoaded = true;
        final List<OnMapLoadedListener> pending = new ArrayList<>(onMapLoadedListeners);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedListener listener = onMapLoadedListener;
                if (listener != null) {
                    listener.onMapLoaded();
                }
                for (OnMapLoadedListener added : pending) {
                    added.onMapLoaded();
                }
            }
        });
    }

    void onHostDestroy() {
        deactivateLocation();
        hideInfoWindow(infoWindowMarker);
    }

    // endregion

    // region 截图与监听

    /**
     * 把 MapView 当前的内容画成图片交给监听；MapView 还没有尺寸时给 null。
     */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        if (listener == null) {
            return;
        }
        Bitmap bitmap = null;
        if (host != null && host.getWidth() > 0 && host.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
            host.draw(new Canvas(bitmap));
        }
        listener.onMapScreenShot(bitmap);
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.onMapLoadedListener = listener;
    }

    /**
     * 每个监听只加一次；地图已加载时立即调用。
     */
    public void addOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener == null || onMapLoadedListeners.contains(listener)) {
            return;
        }
        onMapLoadedListeners.add(listener);
        if (mapLoaded) {
            listener.onMapLoaded();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.onMapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.onMarkerDragListener = listener;
    }

    public void setOnMarkerSelectChangeListener(OnMarkerSelectChangeListener listener) {
        this.onMarkerSelectChangeListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.onPolylineClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        this.onPolygonClickListener = listener;
    }

    public void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        this.onMapPoiClickListener = listener;
    }

    public void setOnMapAoiClickListener(OnMapAoiClickListener listener) {
        this.onMapAoiClickListener = listener;
    }

    public void setOnLocationIconClickListener(OnLocationIconClickListener listener) {
        this.onLocationIconClickListener = listener;
    }

    public void setMapGestureListener(CleanServiceHub listener) {
        this.mapGestureListener = listener;
    }

    // endregion

    // region 监听接口

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /**
         * 返回 true 表示已处理，地图不再做默认动作。
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMarkerSelectChangeListener {
        void onSelected(Marker marker);

        void onDeselected(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnMapPoiClickListener {
        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapAoiClickListener {
        void onMapAoiClick(MapAoi mapAoi, LatLng latLng);
    }

    public interface OnLocationIconClickListener {
        void onLocationIconClick();
    }

    public interface InfoWindowAdapter {
        /**
         * 整个信息窗的 View；返回 null 时改用 getInfoContents。
         */
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    // endregion
}
