package com.sankuai.wme.delivery.map.area;

import android.support.annotation.StringRes;

import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.wme.delivery.map.AreaPolygonData;
import com.sankuai.wme.framework.PresenterAware;
import com.sankuai.wme.map.AreaData;

/**
 * Presenter and view of the delivery-area drawing screen (MapActivity).
 */
public interface AreaMapContract {

    interface AreaMapPresenter {

        void setArea(AreaData area);

        /**
         * 0 while drawing: only then do map taps add points.
         */
        int getMode();

        void addPoint(LatLng latLng);

        boolean isPointMarker(Marker marker);

        /**
         * Whether the drawn points are enough to close the area.
         */
        boolean isFirstPoint();

        void removeLastPoint();

        void refreshPolygon();

        void onMarkerDrag(Marker marker);

        void resume();

        void refresh();

        AreaData.Point[] getPoints();

        void undo();

        void clear();
    }

    /**
     * The show methods return the map objects they create; the presenter keeps them to remove the
     * shapes later.
     */
    interface AreaMapView extends PresenterAware<AreaMapPresenter> {

        Marker showFirstMarker(LatLng latLng);

        Marker showMarker(LatLng latLng);

        void removeMarker(Marker marker);

        Polyline showPolyline(LatLng latLng, LatLng latLng2, int color);

        void removePolyline(Polyline polyline);

        Polygon showPolygon(AreaPolygonData polygonData);

        void removePolygon(Polygon polygon);

        void editPolygon(Polygon polygon, Iterable<LatLng> points);

        void showTipView(String text);

        void showTipView(@StringRes int stringId);

        void setMyLocationEnabled(boolean enabled);

        void movePointsToCenter(Iterable<LatLng> points);

        void moveToCenter(LatLng latLng);

        void screenShot();

        void showShopMarker(LatLng latLng);

        void setUndoBtnVisiable(int visibility);

        void setClearBtnVisiable(int visibility);
    }
}
