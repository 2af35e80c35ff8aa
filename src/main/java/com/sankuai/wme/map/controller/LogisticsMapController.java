/*
 * Wraps a MapView that shows a shop's delivery scope. The constructor takes the map, attaches one
 * CameraZoomListener and one ShopLocationMarkView, and wires the zoom-in, zoom-out and locate
 * buttons. Callers hand a MapOverlayData to setOverlay or setOverlayWithView, which clear the map,
 * place the center marker and fit the camera around the center and every region point. setOverlay
 * then draws regions as outlined, filled rings plus dotted extra rings, while setOverlayWithView
 * draws plain filled polygons. The create, resume, pause, saveState and destroy methods forward
 * the host's lifecycle calls to the MapView, starting with create.
 */
package com.sankuai.wme.map.controller;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.map.markview.ShopLocationMarkView;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图控制器，模块内提供公用的地图展示配置 <br>
 *     - 展示的描点 <br>
 *     - 地图缩放View控制 <br>
 *     - 地图生命周期 <br>
 */
public final class LogisticsMapController {
    /**
     * Patched methods check this first: when PatchProxy.isSupport reports a redirect,
     * PatchProxy.accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MapView mapView;
    public ImageView zoomInView;
    public ImageView zoomOutView;
    public ImageView locateView;

    /**
     * Set once by initMap from mapView.getMap(). setOverlay, setOverlayWithView and the camera
     * helpers use it without a null check, while CameraZoomListener checks it through getMap.
     */
    public MTMap map;
    /**
     * 描点
     */
    public ShopLocationMarkView markerOverlay;

    /**
     * data
     */
    @Nullable
    public MapOverlayData overlay;

    static {
        Paladin.record(5252213054704534495L);
    }

    /**
     * These static accessors let CameraZoomListener read the map and reach the private button
     * setters.
     */
    public static MTMap getMap(LogisticsMapController controller) {
        return controller.map;
    }

    public static void setZoomInEnabled(LogisticsMapController controller, boolean enabled) {
        controller.setZoomInEnabled(enabled);
    }

    public static void setZoomOutEnabled(LogisticsMapController controller, boolean enabled) {
        controller.setZoomOutEnabled(enabled);
    }

    /**
     * Must run before the other lifecycle methods; the host's saved state is passed on to the
     * MapView.
     */
    public final void create(Bundle savedInstanceState) {
        // 设置地图秘钥
        mapView.setMapKey("YOUR_MAP_KEY");
        mapView.onCreate(savedInstanceState);
    }

    public final void resume() {
        mapView.onResume();
    }

    public final void pause() {
        mapView.onPause();
    }

    public final void saveState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public final void destroy() {
        mapView.onDestroy();
    }

    /**
     * Collects the views for a controller. build passes the fields as they stand, and the
     * constructor attaches a click listener to all three buttons, so each one must be set before
     * build.
     */
    public static final class LogisticsMapControllerBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MapView mapView;
        public ImageView zoomInView;
        public ImageView zoomOutView;
        public ImageView locateView;

        public LogisticsMapControllerBuilder(MapView mapView) {
            Object[] args = {mapView};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8863c772cdd4552aba538289648bad49",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8863c772cdd4552aba538289648bad49");
                return;
            }
            this.mapView = mapView;
        }

        private LogisticsMapControllerBuilder setZoomInView(ImageView zoomInView) {
            this.zoomInView = zoomInView;
            return this;
        }

        private LogisticsMapControllerBuilder setZoomOutView(ImageView zoomOutView) {
            this.zoomOutView = zoomOutView;
            return this;
        }

        private LogisticsMapControllerBuilder setLocateView(ImageView locateView) {
            this.locateView = locateView;
            return this;
        }

        public LogisticsMapController build() {
            Object[] args = new Object[0];
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0121f15c9ad8bdf1bfadf319e1b82bcd",
                    4611686018427387904L)) {
                return (LogisticsMapController) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "0121f15c9ad8bdf1bfadf319e1b82bcd");
            }
            return new LogisticsMapController(mapView, zoomInView, zoomOutView, locateView);
        }
    }

    /**
     * zoomInView, zoomOutView and locateView must be non-null, since each gets a click listener.
     * initMap runs first so the map exists before any click can move the camera.
     */
    public LogisticsMapController(MapView mapView, ImageView zoomInView, ImageView zoomOutView, ImageView locateView) {
        Object[] args = {mapView, zoomInView, zoomOutView, locateView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5b577a1e7a6603a3256d1adfb2b4e36d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5b577a1e7a6603a3256d1adfb2b4e36d");
            return;
        }
        this.mapView = mapView;
        this.zoomInView = zoomInView;
        this.zoomOutView = zoomOutView;
        this.locateView = locateView;
        initMap();
        zoomInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zoom button states are refreshed by CameraZoomListener once this move
                // finishes.
                moveCamera(CameraUpdateFactory.zoomIn());
            }
        });

        zoomOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCamera(CameraUpdateFactory.zoomOut());
            }
        });

        locateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refits the camera to the current overlay; does nothing while no overlay or
                // center is set.
                fitOverlayBounds();
            }
        });
    }

    /**
     * Only the first call does any work: it turns off the SDK's own zoom controls, registers the
     * zoom listener and creates the marker view. A later call finds map non-null and returns
     * before reaching markerOverlay.
     */
    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setOnCameraChangeListener(new CameraZoomListener(this));
        } else {
            return;
        }

        if (markerOverlay == null) {
            markerOverlay = new ShopLocationMarkView(map);
        }
    }

    /**
     * 设置地图view为可点击，或者禁止点击
     * @param enabled
     */
    private void setZoomInEnabled(boolean enabled) {
        // The boolean is packed as a byte, 1 for true and 0 for false, for the dispatch arguments.
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "54ae0cd1261da3f3b315ea8359bc0d69",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "54ae0cd1261da3f3b315ea8359bc0d69");
            return;
        }
        // The enabled flag and the icon change together, so a disabled button also shows the gray
        // drawable.
        zoomInView.setEnabled(enabled);
        zoomInView.setImageResource(Paladin.trace(enabled ? R.drawable.ic_logistics_zoom_in : R.drawable.ic_logistics_zoom_in_gray));
    }

    /**
     * 设置地图view为可点击，或者禁止点击
     * @param enabled
     */
    private void setZoomOutEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "329f3065ccd4004add0a75dc68775290",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "329f3065ccd4004add0a75dc68775290");
            return;
        }
        zoomOutView.setEnabled(enabled);
        zoomOutView.setImageResource(Paladin.trace(enabled ? R.drawable.ic_logistics_zoom_out : R.drawable.ic_logistics_zoom_out_gray));
    }

    public final void setOverlay(@Nullable MapOverlayData overlay) {
        // Clearing the map first removes every shape left by an earlier overlay, so a null overlay
        // leaves the map empty. The camera is fitted before drawRoutes adds outlines and extra
        // rings.
        Object[] args = {overlay};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "73812a31ee7c041298ee99c46822678d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "73812a31ee7c041298ee99c46822678d");
            return;
        }
        this.overlay = overlay;
        map.clear();
        if (this.overlay != null) {
            // draw center marker
            markerOverlay.showAt(this.overlay.center);
            // fit camera, then draw fences
            fitOverlayBounds();
            drawRoutes();
        }
    }

    /**
     * 设置Overlay(内含自定义描点View)
     * @param overlay 数据
     * @param view 需要被显示的View（帖在地图上的Icon）
     */
    public final void setOverlayWithView(MapOverlayData overlay, View view) {
        // Unlike setOverlay, regions are drawn by drawAreas as filled polygons using their own
        // alpha, with no outline and no extra points. A null view falls back to the plain marker.
        Object[] args = {overlay, view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "66851da29a528751bfaca146844fd550",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "66851da29a528751bfaca146844fd550");
            return;
        }
        this.overlay = overlay;
        map.clear();
        if (this.overlay != null) {
            // draw center marker
            if (view == null) {
                markerOverlay.showAt(this.overlay.center);
            } else {
                markerOverlay.showAt(this.overlay.center, view);
            }
            // fit camera, then draw fences
            fitOverlayBounds();
            drawAreas();
        }
    }

    private void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }

    /**
     * Adds the opacity fraction, shifted into the top byte, to rgb. For example a = 0.2 gives
     * (int)(0.2 * 255) = 51 = 0x33, so rgb 0x00FF0000 becomes 0x33FF0000. The fraction is
     * truncated, not rounded.
     */
    private int withAlpha(float a, int rgb) {
        int alpha = (int)(a * 255);
        int nrgb = (alpha << 24) + rgb;
        return nrgb;
    }

    /**
     * Draws each region's points as one filled polygon in the SCOPE_COLORS_ALT color at
     * colorIndex; extraPoints are not drawn here. A null overlay or an empty shapes list draws
     * nothing.
     */
    private void drawAreas() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "be6178046fd727b04ac65f32b502881d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "be6178046fd727b04ac65f32b502881d");
            return;
        }
        if (overlay == null) {
            return;
        }
        if (CollectionUtil.isEmpty(overlay.shapes)) {
            return;
        }
        for (int i = 0; i < overlay.shapes.size(); i++) {
            MapRegion region = overlay.shapes.get(i);
            // colorIndex is used unchanged here, so it must lie within SCOPE_COLORS_ALT's bounds.
            int colorRes = LogisticsScopeColors.SCOPE_COLORS_ALT[region.colorIndex];
            drawArea(region.points, colorRes, region.alpha);
        }
    }

    /**
     * 画出多边形区域
     * @param points 多边形区域的点
     * @param colorRes 多边形区域的颜色
     * @param alpha 多边形区域的透明度
     */
    private void drawArea(List<LatLng> points, @ColorRes int colorRes, float alpha) {
        Object[] args = {points, new Integer(colorRes), new Float(alpha)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "900005d31673565b76b43cca25e127b8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "900005d31673565b76b43cca25e127b8");
            return;
        }
        // An empty point list adds no polygon.
        if (points == null || points.size() == 0) {
            return;
        }
        // The region's alpha goes into the fill color, and a zero-width transparent stroke leaves
        // the polygon with no visible outline.
        int fillColor = withAlpha(alpha, TextResources.getColor(colorRes));
        int strokeWidth = 0;
        int strokeColor = TextResources.getColor(R.color.transparent);
        map.addPolygon(new PolygonOptions()
                .addAll(points)
                .fillColor(fillColor)
                .strokeWidth(strokeWidth)
                .strokeColor(strokeColor)
        );
    }

    /**
     * 画线
     */
    private void drawRoutes() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fec8911a83474683042e1b2d4c6f9c3d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fec8911a83474683042e1b2d4c6f9c3d");
            return;
        }
        if (overlay == null) {
            return;
        }

        if (CollectionUtil.isEmpty(overlay.shapes)) {
            return;
        }

        // Each region draws its points as a solid ring with a light fill and its extraPoints as a
        // dotted ring, both in the same color.
        for (int i = 0; i < overlay.shapes.size(); i++) {
            MapRegion region = overlay.shapes.get(i);
            int length = LogisticsScopeColors.SCOPE_COLORS.length;
            // The modulo wraps colorIndex into the palette: with five colors, index 7 picks entry
            // 2.
            int colorRes = LogisticsScopeColors.SCOPE_COLORS[region.colorIndex % length];
            drawRoute(region.points, colorRes, false);
            drawRoute(region.extraPoints, colorRes, true);
        }
    }

    /**
     * 适应地图窗口到合适的位置，能够显示全部的点
     */
    private void fitOverlayBounds() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "da1c9ad349391bffd14bcc56331345c7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "da1c9ad349391bffd14bcc56331345c7");
            return;
        }

        // Requiring the center also gives the bounds builder at least one point, so fitBounds
        // never receives an empty list.
        if (overlay == null || overlay.center == null) return;

        // The center, each region's points and its extraPoints go into one list, with null lists
        // skipped, so the camera covers both solid and dotted rings.
        List<LatLng> points = new ArrayList<>();
        points.add(overlay.center);
        if (overlay.shapes != null) {
            for (MapRegion region : overlay.shapes) {
                if (region.points != null) {
                    points.addAll(region.points);
                }
                if (region.extraPoints != null) {
                    points.addAll(region.extraPoints);
                }
            }
        }
        fitBounds(points);
    }

    /**
     * 移动Camera，显示全部的点。
     * @param locations 所有的点
     */
    private void fitBounds(Iterable<LatLng> locations) {
        // Callers must pass at least one location; fitOverlayBounds ensures this by adding the
        // center before any region points. The camera then moves to the resulting box, passing 15
        // along with it.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng location : locations) {
            boundsBuilder.include(location);
        }
        LatLngBounds bounds = boundsBuilder.build();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
    }

    /**
     * 绘制线条
     * @param path 点
     * @param colorRes 颜色
     * @param extra 是否是虚线
     */
    private void drawRoute(List<LatLng> path, @ColorRes int colorRes, boolean extra) {
        Object[] args = {path, new Integer(colorRes), new Byte(extra ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a494431d27450cfbb9cf2cc58e56bae6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a494431d27450cfbb9cf2cc58e56bae6");
            return;
        }
        // Fewer than two points cannot form a line, so such paths draw nothing.
        if (path == null || path.size() < 2) {
            return;
        }

        int color = TextResources.getColor(colorRes);
        int fillColor = withAlpha(0.2f, color);
        int strokeColor = TextResources.getColor(R.color.transparent);

        // Both branches draw a width-6 line over the closed ring: extra paths use a dotted
        // pattern, the others a single solid color.
        if (extra) {
            // 画扩展线段
            map.addPolyline(new PolylineOptions()
                    .addAll(closeRing(path))
                    .width(6)
                    .pattern(new PolylineOptions.DotColorLinePattern().color(color))
            );
        } else {
            // 画实线
            map.addPolyline(new PolylineOptions()
                    .addAll(closeRing(path))
                    .pattern(new PolylineOptions.SingleColorPattern().color(color))
                    .width(6)
            );
        }

        // Only solid paths get a fill, a borderless polygon of the line color at a fixed 0.2
        // alpha, so MapRegion.alpha has no effect here.
        if (!extra) {
            map.addPolygon(new PolygonOptions()
                    .addAll(path)
                    .fillColor(fillColor)
                    .strokeWidth(0)
                    .strokeColor(strokeColor)
            );
        }
    }

    /**
     * 封闭地图的多边形
     * @param list
     * @return
     */
    private List<LatLng> closeRing(List<LatLng> list) {
        Object[] args = {list};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9120c0345ce308ac13ad4140920775bc",
                4611686018427387904L)) {
            return (List<LatLng>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9120c0345ce308ac13ad4140920775bc");
        }
        // Returns a new list and leaves the input untouched; an empty input yields an empty list.
        List<LatLng> ring = new ArrayList<>();
        if (CollectionUtil.isEmpty(list)) {
            return ring;
        }
        ring.addAll(list);
        // Three or more points get the first point appended to close the outline: [A, B, C]
        // becomes [A, B, C, A]. Two points stay [A, B], an open segment.
        if (ring.size() >= 3) {
            ring.add(ring.get(0));
        }
        return ring;
    }

    /**
     * 描点的数据类
     */
    public final static class MapOverlayData {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Anchor for the marker and the one point every camera fit includes; a null center makes
         * fitOverlayBounds skip the camera move.
         */
        public LatLng center;

        /**
         * Regions to draw; an empty list leaves only the marker on the map.
         */
        public List<MapRegion> shapes;

        public MapOverlayData(LatLng center, List<MapRegion> shapes) {
            Object[] args = {center, shapes};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "74c3d0dbb83467814fd9088447ef8028",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "74c3d0dbb83467814fd9088447ef8028");
                return;
            }
            this.center = center;
            this.shapes = shapes;
        }

        private static LatLng getCenter(MapOverlayData overlay) {
            return overlay.center;
        }

        private static List getShapes(MapOverlayData overlay) {
            return overlay.shapes;
        }
    }

    /**
     * 地图描点的区域数据
     */
    public final static class MapRegion {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Drawn by setOverlay as a solid ring with a fill, or by setOverlayWithView as a filled
         * polygon.
         */
        public List<LatLng> points;
        /**
         * Drawn only by setOverlay, as a dotted ring, but still counted when fitting the camera.
         */
        public List<LatLng> extraPoints;
        /**
         * Palette position: drawRoutes wraps it by modulo, while drawAreas uses it as is.
         */
        public int colorIndex;
        /**
         * Fill opacity used only by drawAreas; setOverlay's fills use a fixed 0.2.
         */
        public float alpha = 0.2f;

        public MapRegion(List<LatLng> points, List<LatLng> extraPoints) {
            Object[] args = {points, extraPoints};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "362bc3f4ed373d2dd0eb11b3a1ef77d4",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "362bc3f4ed373d2dd0eb11b3a1ef77d4");
                return;
            }
            this.points = points;
            this.extraPoints = extraPoints;
        }
    }
}
