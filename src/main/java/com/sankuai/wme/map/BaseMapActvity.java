/*
 * Base activity for map screens built on the map SDK's MapView and MTMap. init fetches the map,
 * turns off rotation, tilt and zoom buttons, and creates the shop and rider marker views once.
 * getLocationSource hands the map a LocationCallbacks that creates a LocationLoader2 on activate
 * and releases it on deactivate, and MapLocationCallback converts each MtLocation for the map's
 * listener. mMapView must be assigned before init or any lifecycle override runs, because they use
 * it without a null check.
 */
package com.sankuai.wme.map;

import android.os.Bundle;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.interfaces.LocationCallbacks;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.environment.sdk.locator.imp.LocationLoader2;
import com.sankuai.wme.map.markview.RiderLocationMarkView;
import com.sankuai.wme.map.markview.ShopLocationMarkView;
import com.sankuai.wme.map.util.MtLocationConverter;
import com.sankuai.wme.utils.ToastUtils2;

public class BaseMapActvity extends BaseTitleBackActivity {
    public MTMap mtMap;

    public static final String TAG = "MapActivity";
    public static ChangeQuickRedirect changeQuickRedirect;

    public LocationLoader2 mLocationController;
    public MapView mMapView;

    public ShopLocationMarkView mShopLocationMarkView;
    public RiderLocationMarkView mRiderLocationMarkView;

    static {
        Paladin.record(-3219102589235091894L);
    }

    /**
     * Repeat calls reuse the existing map and marker views and only apply the UI settings again.
     */
    public void init() {
        if (mtMap == null) {
            mtMap = mMapView.getMap();
        }
        mtMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        mtMap.getUiSettings().setTiltGesturesEnabled(false);//禁止俯仰
        mtMap.getUiSettings().setZoomControlsEnabled(false);
        if ( mShopLocationMarkView == null ){
            mShopLocationMarkView = new ShopLocationMarkView(mtMap);
        }
        if ( mRiderLocationMarkView == null ){
            mRiderLocationMarkView = new RiderLocationMarkView(mtMap);
        }
    }

    /**
     * tag is passed to each LocationLoader2 that this source creates.
     */
    public LocationCallbacks getLocationSource(final String tag){
        return new LocationCallbacks() {
            @Override
            public void activate(LocationCallback locationCallback) {
                // The loader is created only once, so a second activate while one exists is
                // ignored. A listener is attached only when the map passes a MapLocationListener;
                // otherwise the loader runs without one.
                if(mLocationController == null){
                    mLocationController = new LocationLoader2(BaseMapActvity.this , tag);
                    if (locationCallback instanceof MapLocationListener) {
                        mLocationController.setListener(new MapLocationCallback((MapLocationListener) locationCallback));
                    }
                }
            }

            @Override
            public void deactivate() {
                if(mLocationController != null){
                    mLocationController.release();
                }
                // Clearing the field after release lets the next activate build a fresh loader.
                mLocationController = null;
            }
        };
    }



    private static final class MapLocationCallback implements LocationLoader2.LocationCallback{
        public static ChangeQuickRedirect changeQuickRedirect;
        public LocationCallbacks.MapLocationListener listener;
        public MapLocationCallback(LocationCallbacks.MapLocationListener listener){
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "b1d817d5a5874539b588f2dbd6e08eff", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "b1d817d5a5874539b588f2dbd6e08eff");
                return;
            }
            this.listener = listener;
        }

        @Override
        public void onLocationResult(MtLocation location) {
        // A missing listener or location shows the failure toast instead of updating the map.
        if( listener != null && location != null) {
            listener.onLocationChanged(MtLocationConverter.toMapLocation(location));
        } else {
            ToastUtils2.showToast("定位失败");
        }
        }

    }



    public void changeCamera(CameraUpdate update) {
        // Camera moves made before init has obtained the map are dropped.
        if( mtMap != null) {
            mtMap.moveCamera(update);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState( outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loader if deactivate has not already done so; the field itself is left set.
        if( mLocationController != null ) {
            mLocationController.release();
        }
        mMapView.onDestroy();
    }
}
