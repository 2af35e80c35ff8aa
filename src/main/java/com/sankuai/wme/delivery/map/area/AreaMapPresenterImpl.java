package com.sankuai.wme.delivery.map.area;

import android.support.annotation.NonNull;

import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailAreaData;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.AreaEditPresenter;
import com.sankuai.wme.delivery.map.AreaPolygonData;
import com.sankuai.wme.delivery.map.RiderMapParams;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.map.AreaData;

/**
 * Area drawing presenter of MapActivity. The drawing state and logic live in the shared
 * AreaEditPresenter; this class maps MapActivity's calls onto it and passes its view calls back
 * to MapActivity. Like the retail presenter, it hands itself to the view on construction.
 */
public final class AreaMapPresenterImpl implements AreaMapContract.AreaMapPresenter {

    private final AreaEditPresenter mDelegate;

    public AreaMapPresenterImpl(@NonNull AreaMapContract.AreaMapView view) {
        mDelegate = new AreaEditPresenter(new ViewAdapter(view));
        view.setPresenter(this);
    }

    @Override
    public void setArea(AreaData area) {
        // AreaData and RetailAreaData carry the same fields under the same names.
        mDelegate.loadAreaData(JsonUtils2.fromJson(JsonUtils2.toJson(area), RetailAreaData.class));
    }

    @Override
    public int getMode() {
        return mDelegate.getAreaStatus();
    }

    @Override
    public void addPoint(LatLng latLng) {
        mDelegate.addPoint(latLng);
    }

    @Override
    public boolean isPointMarker(Marker marker) {
        return mDelegate.isMarkerRemovable(marker);
    }

    @Override
    public boolean isFirstPoint() {
        return mDelegate.isAreaValid();
    }

    @Override
    public void removeLastPoint() {
        mDelegate.clearPoints();
    }

    @Override
    public void refreshPolygon() {
        mDelegate.undoLastPoint();
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        mDelegate.onMarkerClick(marker);
    }

    @Override
    public void resume() {
        mDelegate.onStart();
    }

    @Override
    public void refresh() {
        mDelegate.onMapLoaded();
    }

    @Override
    public AreaData.Point[] getPoints() {
        // null stays null, so the caller can still tell that there are no points.
        return JsonUtils2.fromJson(JsonUtils2.toJson(mDelegate.getAreaPoints()), AreaData.Point[].class);
    }

    @Override
    public void undo() {
        mDelegate.onSaveArea();
    }

    @Override
    public void clear() {
        mDelegate.onFinishEditing();
    }

    /**
     * Passes the shared presenter's view calls on to MapActivity. This screen has no controlled
     * (read-only) areas.
     */
    private static final class ViewAdapter implements com.sankuai.meituan.retail.order.modules.order.logistics.presenter.AreaMapContract.AreaMapView {

        private final AreaMapContract.AreaMapView mView;

        ViewAdapter(AreaMapContract.AreaMapView view) {
            mView = view;
        }

        @Override
        public void setPresenter(com.sankuai.meituan.retail.order.modules.order.logistics.presenter.AreaMapContract.AreaMapPresenter presenter) {
            // MapActivity gets AreaMapPresenterImpl instead.
        }

        @Override
        public Polyline showPolyline(LatLng lastPoint, LatLng latLng, int color) {
            return mView.showPolyline(lastPoint, latLng, color);
        }

        @Override
        public Polygon showPolygon(RiderMapParams riderMapParams) {
            return mView.showPolygon(new AreaPolygonData(riderMapParams));
        }

        @Override
        public void showTipView(String tip) {
            mView.showTipView(tip);
        }

        @Override
        public void showTipView(int tip) {
            mView.showTipView(tip);
        }

        @Override
        public void showShopMarker(LatLng latLng) {
            mView.showShopMarker(latLng);
        }

        @Override
        public void removePolygon(Polygon polygon) {
            mView.removePolygon(polygon);
        }

        @Override
        public void removePolyline(Polyline polyline) {
            mView.removePolyline(polyline);
        }

        @Override
        public Marker showFirstMarker(LatLng latLng) {
            return mView.showFirstMarker(latLng);
        }

        @Override
        public Marker showMarker(LatLng latLng) {
            return mView.showMarker(latLng);
        }

        @Override
        public void setClearBtnVisiable(int visibility) {
            mView.setClearBtnVisiable(visibility);
        }

        @Override
        public void setUndoBtnVisiable(int visibility) {
            mView.setUndoBtnVisiable(visibility);
        }

        @Override
        public void setMyLocationEnabled(boolean enabled) {
            mView.setMyLocationEnabled(enabled);
        }

        @Override
        public void removeMarker(Marker marker) {
            mView.removeMarker(marker);
        }

        @Override
        public void movePointsToCenter(Iterable<LatLng> latLngList) {
            mView.movePointsToCenter(latLngList);
        }

        @Override
        public void editPolygon(Polygon polygon, Iterable<LatLng> latLngList) {
            mView.editPolygon(polygon, latLngList);
        }

        @Override
        public void moveToCenter(LatLng point) {
            mView.moveToCenter(point);
        }

        @Override
        public boolean getIsControlled() {
            return false;
        }

        @Override
        public void screenShot() {
            mView.screenShot();
        }
    }
}
