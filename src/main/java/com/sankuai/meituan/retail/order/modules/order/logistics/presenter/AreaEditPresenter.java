/*
 * Draws and edits a delivery-area polygon on a map through the view it is given, and the view
 * calls back into it. In mode 0 each added point goes into points and gets a marker; every point
 * after the first also gets a polyline to the point before it. undoLastPoint closes these into a
 * polygon, switches to mode 1 and makes the markers draggable. points, pointCount and markerPoints
 * are kept in step so that a dragged marker can rewrite its slot in points, and onFinishEditing
 * tears everything down back to mode 0.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.presenter;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailAreaData;
import com.sankuai.wme.delivery.map.RiderMapParams;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AreaEditPresenter implements AreaMapContract.AreaMapPresenter {

    public static final String LOG_TAG = "gaode_map";
    public static final int MODE_NONE = 0;
    public static final int MIN_POINTS = 3;

    /**
     * Mode 0 while placing points and 1 after undoLastPoint closes the polygon; loadAreaData
     * copies any other value straight from the data, and a value of 2 hides the clear and undo
     * buttons.
     */
    public int mode = MODE_NONE; // 模式：绘制/编辑

    public Polygon polygon;
    public AreaMapContract.AreaMapView view;
    public Marker firstMarker;//现存的首个标记
    public Marker lastMarker;
    /**
     * Tracks points.size(): addPoint increments it, removeLastPoint decrements it,
     * drawEditableArea sets it from the list and resetState zeroes it; isAreaValid reads only this
     * count.
     */
    public int pointCount;
    public List<LatLng> points = new ArrayList<>();

    public List<Polyline> polylines = new ArrayList<>();
    /**
     * Maps each marker to the coordinate it last stood at, which equals an entry in points;
     * updateMarkerPosition relies on this to find the list slot after a drag.
     */
    public Map<Marker, LatLng> markerPoints = new HashMap<>();
    public int areaColor;

    static {
        Paladin.record(-6404374944952336448L);
    }

    /**
     * The presenter registers itself with the view here, so view callbacks reach it from
     * construction on.
     */
    public AreaEditPresenter(@NonNull AreaMapContract.AreaMapView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public int getAreaStatus() {
        return mode;
    }

    @Override
    public void onSaveArea() {
        // 正在绘制
        if (mode == MODE_NONE) {
            //点
            removeLastPoint();
            // 线
            removeLastPolyline();
        }
    }

    //删除最后一个点
    private void removeLastPoint() {
        // The guard checks markerPoints, not points; once it passes, the last list entry is
        // removed even when no marker matches it.
        if (markerPoints.size() > 0) {
            //遍历markerPoints,找到marker position和points最后一个点一样的marker，删除，同时把这个键值对的value在list中也删除
            Marker marker = findMarkerAtLastPoint();
            if (marker != null) {
                view.removeMarker(marker);
                markerPoints.remove(marker);
            }
            points.remove(points.size() - 1);
            pointCount--;
        }
    }

    //删除最后一条线
    private void removeLastPolyline() {
        if (polylines.size() > 0) {
            view.removePolyline(polylines.get(polylines.size() - 1));
            polylines.remove(polylines.size() - 1);
        }
    }

    /**
     * Requires a non-empty points list. If several markers match, the last one iterated wins,
     * because the break only leaves the inner loop; returns null when none match.
     */
    private Marker findMarkerAtLastPoint() {
        Set<Map.Entry<Marker, LatLng>> entries = markerPoints.entrySet();
        Marker theSameMarker = null;
        for (Map.Entry<Marker, LatLng> entry : entries) {
            Marker marker = entry.getKey();
            LatLng latLng = marker.getPosition();
            if (latLng.equals(points.get(points.size() - 1))) {
                LatLng tmpValue = entry.getValue();
                for (LatLng point : points) {
                    if (tmpValue.equals(point)) {
                        //找到
                        Log.e(LOG_TAG, "find: deleteItem success!");
                        theSameMarker = marker;
                        break;
                    }
                }
            }
        }
        return theSameMarker;
    }

    @Override
    public void onFinishEditing() {
        //删除所有线
        removeAllPolylines();

        //删除Polygon
        removePolygon();

        //所有marker移除
        removeAllMarkers();

        resetState();
    }

    /**
     * Restores drawing mode: undo shown, counters and collections emptied, start tip shown; map
     * graphics are removed by the callers before this runs.
     */
    private void resetState() {
        mode = MODE_NONE;
        view.setUndoBtnVisiable(View.VISIBLE);

        pointCount = 0;
        points.clear();
        polylines.clear();
        markerPoints.clear();

        firstMarker = null;
        view.showTipView(R.string.map_add_start);
    }

    private void removePolygon() {
        // Runs at most once, since polygon is nulled inside the loop.
        while (polygon != null) {
            polygon.remove();
            polygon = null;
        }
    }

    private void removeAllMarkers() {
        //删除所有marker
        Set<Marker> markers = markerPoints.keySet();
        List<Marker> markerList = new ArrayList<>();
        for (Marker marker : markers) {
            markerList.add(marker);
        }
        for (Marker marker : markerList) {
            marker.remove();
        }
    }

    private void removeAllPolylines() {
        // Always removes the last element, so the index stays valid until the list is empty.
        while (polylines.size() > 0) {
            view.removePolyline(polylines.get(polylines.size() - 1));
            polylines.remove(polylines.size() - 1);
        }
    }

    @Override
    public void onMyLocation() {
        // 将所有点移到视野中心
        view.movePointsToCenter(points);

        removeAllMarkers();
        view.screenShot();
    }

    @Override
    public void loadAreaData(RetailAreaData data) {
        // The switch handles only 0 and 2; any other value, such as 1, leaves the tip and button
        // visibility unchanged.
        mode = data.mode;
        areaColor = data.newAreaColor;

        //展示店铺中心点，并居中
        if (data.centerGeo != null) {
            view.showShopMarker(RetailAreaData.point2Latlng(data.centerGeo));
            view.moveToCenter(RetailAreaData.point2Latlng(data.centerGeo));
        }

        switch (mode) {
            case 0:
                view.showTipView(R.string.map_add_start);
                view.setUndoBtnVisiable(View.VISIBLE);
                break;
            case 2:
                if (view.getIsControlled()) {
                    view.showTipView(R.string.retail_order_map_controlled);
                } else {
                    view.showTipView("");
                }
                view.setClearBtnVisiable(View.INVISIBLE);
                view.setUndoBtnVisiable(View.INVISIBLE);

                break;
        }

        drawAreas(data);
    }

    private void drawAreas(@NonNull RetailAreaData data) {
        // When several areas are editable, points and polygon end up holding the last one, while
        // markerPoints gains markers from each; setMarkersDraggable applies to every marker
        // collected so far.
        for (RetailAreaData.Area area : data.areas) {
            boolean isDotted = area.isDotted;//虚线
            RiderMapParams params = new RiderMapParams(
                    true,
                    RetailAreaData.points2ListLatlng(area.points),
                    area.color,
                    isDotted);
            if (area.edit) {
                view.showTipView("长按坐标点可拖拽调整配送区域");

                drawEditableArea(area, params);
                setMarkersDraggable(true);
            } else {
                // not in edit, but show it
                view.showPolygon(params);
            }
        }
    }

    private void drawEditableArea(RetailAreaData.Area area, RiderMapParams params) {
        // 编辑的区域显示所有点
        points = RetailAreaData.points2ListLatlng(area.points);
        pointCount = points.size();
        for (RetailAreaData.Point point : area.points) {
            LatLng latlng = RetailAreaData.point2Latlng(point);
            Marker marker = view.showMarker(latlng);
            markerPoints.put(marker, latlng);
        }
        polygon = view.showPolygon(params);
        view.movePointsToCenter(points);
    }

    @Override
    public RetailAreaData.Point[] getAreaPoints() {
        // In mode 0 the result is whatever a fresh Area holds in points; only modes 1 and 2 return
        // the converted coordinates.
        RetailAreaData.Point[] result = RetailAreaData.listLatlng2Points(points);
        // 添加／编辑
        RetailAreaData.Area requestArea = new RetailAreaData.Area();
        if (mode == 1 || mode == 2) {
            requestArea.points = result;
        }
        return requestArea.points;
    }

    @Override
    public boolean isAreaValid() {
        // 配送区域节点数量最少3个点
        return pointCount >= MIN_POINTS;
    }

    @Override
    public void addPoint(LatLng latLng) {
        points.add(latLng);
        //第一个点
        if (pointCount == 0 && mode == MODE_NONE) {
            firstMarker = view.showFirstMarker(latLng);

            view.showTipView(R.string.map_add_continue);
            markerPoints.put(firstMarker, latLng);
        } else {
            lastMarker = view.showMarker(latLng);
            markerPoints.put(lastMarker, latLng);

            //画线到上一个点
            Polyline line = view.showPolyline(getPointBeforeLast(), latLng, areaColor);
            polylines.add(line);
        }
        pointCount++;
        // After the third point the tip switches to the finish prompt.
        if (pointCount >= MIN_POINTS) {
            view.showTipView(R.string.map_add_end);
        }
    }

    private LatLng getPointBeforeLast() {
        return points.get(points.size() - 2);
    }

    @Override
    public void undoLastPoint() {
        //展开画好的区域
        polygon = view.showPolygon(new RiderMapParams(true, points, areaColor, false));
        mode = 1;
        view.setUndoBtnVisiable(View.INVISIBLE);
        //拖拽调整区域
        view.showTipView("长按坐标点可拖拽调整配送区域");
        view.movePointsToCenter(points);
        setMarkersDraggable(true);
    }

    private void setMarkersDraggable(boolean draggable) {
        Set<Marker> markers = markerPoints.keySet();
        for (Marker marker : markers) {
            marker.setDraggable(draggable);
        }
    }

    @Override
    public void clearPoints() {
        //移除所有线
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
    }

    @Override
    public void onMarkerClick(Marker marker) {
        // Marker moves are applied only once a polygon exists to reshape.
        if (polygon != null) {
            //更新list里的点的坐标
            updateMarkerPosition(marker);
            view.editPolygon(polygon, points);
        }
    }

    /**
     * Example: a marker stored at A and dragged to B gets its entry set to B, and the first slot
     * in points equal to A becomes B. Both put on an existing key and List.set are non-structural,
     * so the iterations continue without error.
     */
    private void updateMarkerPosition(Marker marker) {
        Set<Map.Entry<Marker, LatLng>> entries = markerPoints.entrySet();
        for (Map.Entry<Marker, LatLng> entry : entries) {
            Marker tmpKey = entry.getKey();
            if (tmpKey.equals(marker)) {
                LatLng tmpValue = entry.getValue();
                for (LatLng point : points) {
                    if (tmpValue.equals(point)) {
                        //找到
                        AppLogger.logInfo(LOG_TAG, "find: marker success~");
                        markerPoints.put(tmpKey, marker.getPosition());
                        //更新list
                        points.set(points.indexOf(point), marker.getPosition());
                    }
                }
            }
        }
    }

    @Override
    public boolean isMarkerRemovable(Marker marker) {
        // 是否为首个标记
        return marker.equals(firstMarker);
    }

    @Override
    public void onStart() {
        Log.e(LOG_TAG, "presenter start: ");
        view.setMyLocationEnabled(false);
    }

    @Override
    public void onMapLoaded() {

    }
}
