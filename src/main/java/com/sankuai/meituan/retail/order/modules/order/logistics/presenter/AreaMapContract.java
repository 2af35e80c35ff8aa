/*
 * Declares the two sides of a map area editor: a presenter that takes points and user or map
 * events such as marker clicks, undo, save and map load and hands back the area's points and
 * validity, and a view that draws markers, polylines and polygons, shows tips and toggles buttons.
 * View methods that create shapes return their map handles, Marker, Polyline or Polygon, which are
 * the same types the remove and edit methods accept, so the presenter keeps those handles to
 * change the drawing later.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.presenter;

import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailAreaData;
import com.sankuai.wme.delivery.map.RiderMapParams;
import com.sankuai.wme.framework.FrameworkCallback;
import com.sankuai.wme.framework.PresenterAware;

public interface AreaMapContract {

    interface AreaMapPresenter extends FrameworkCallback {
        /**
         * Interface constants are implicitly public static final, so implementers and callers
         * share these three mode values 0, 1 and 2.
         */
        int MODE_NONE = 0;
        int MODE_DRAW = 1;
        int MODE_EDIT = 2;

        int getAreaStatus();

        void addPoint(LatLng draggableMarkerOps);

        void onMarkerClick(Marker marker);

        void loadAreaData(RetailAreaData retailAreaData);

        void undoLastPoint();

        boolean isMarkerRemovable(Marker marker);

        void clearPoints();

        void onSaveArea();

        void onFinishEditing();

        void onMyLocation();

        void onMapLoaded();

        RetailAreaData.Point[] getAreaPoints();

        boolean isAreaValid();
    }

    /**
     * Extends PresenterAware typed to AreaMapPresenter, tying each view to this contract's
     * presenter.
     */
    interface AreaMapView extends PresenterAware<AreaMapPresenter> {

        Polyline showPolyline(LatLng lastPoint, LatLng latLngCopy, int height);

        Polygon showPolygon(RiderMapParams riderMapParams);

        void showTipView(String tip);

        void showTipView(int tip);

        void showShopMarker(LatLng latLng);

        void removePolygon(Polygon polygon);

        void removePolyline(Polyline polyline);

        Marker showFirstMarker(LatLng latLngCopy);

        Marker showMarker(LatLng latLng);

        void setClearBtnVisiable(int visibility);

        void setUndoBtnVisiable(int visibility);

        void setMyLocationEnabled(boolean ratio);

        void removeMarker(Marker marker);

        void movePointsToCenter(Iterable<LatLng> latLngList);

        void editPolygon(Polygon polygon, Iterable<LatLng> latLngList);

        void moveToCenter(LatLng point);

        boolean getIsControlled();

        void screenShot();
    }
}
