/*
 * Places one marker for a rider's position on a map, first with a bundled default icon and then,
 * once the image loader delivers the rider's picture, with that picture cropped to a circle and
 * framed in a background image. showRider stores the position and the optional view, removes any
 * earlier marker through destroyMarker and adds the placeholder. The asynchronous callback later
 * reads the stored location and swaps the marker again. A non-null view turns on the info window
 * for both the placeholder and the final marker, and the framing reuses
 * ShopLocationMarkView.addBorder with the 136-based proportion.
 */
package com.sankuai.wme.map.markview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;

/**
 * 骑手坐标
 */
public final class RiderLocationMarkView {
    private static final String TAG = "RiderLocationMarkView";

    /**
     * Map supplied at construction; every marker made here is added to it.
     */
    private MTMap map;

    /**
     * The single marker currently shown; null before the first valid showRider and after
     * destroyMarker.
     */
    private Marker marker;

    /**
     * Last valid position; the image callback reads this field rather than its own copy, so a
     * later showRider changes where the loaded icon lands.
     */
    private LatLng location;

    /**
     * Here it only decides whether the info window is enabled, and getView returns it.
     */
    private View view;

    public RiderLocationMarkView(MTMap map) {
        this.map = map;
    }

    /**
     * Returns at once if location is null or either coordinate is within 1e-6 of zero, leaving any
     * previous marker in place.
     */
    public void showRider(LatLng location, String iconUrl, View view) {
        if(!isValidLatLng(location)){
            return;
        }
        boolean showInfo = false;
        if(view != null){
            showInfo =true;
        }
        this.location = location;
        this.view = view;
        // Removing the old marker before adding keeps repeated calls down to one marker on the
        // map.
        destroyMarker();
        // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate.
        this.marker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 1)
                .position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.order_default_meituan_rider_location))
                .draggable(false)
                .infoWindowEnable(showInfo));
        if (showInfo && marker != null) {
            marker.showInfoWindow();
        }
        loadIcon(iconUrl, showInfo);
    }

    /**
     * 判断传入的坐标是否有效<br.>
     * 经度或纬度为0时视为无效<br.>
     *
     * @param location 需要判断的坐标<br.>
     * @return 是否有效，如果传入null，返回false
     */
    private static boolean isValidLatLng(LatLng location) {
        return location != null && !isZero(location.longitude) && !isZero(location.latitude);
    }

    private static boolean isZero(double x) {
        // Tolerance of 1e-6 degrees: a latitude of 0.0000005 counts as zero, while 0.00001 does
        // not.
        return Math.abs(x) < 0.000001;
    }

    private void loadIcon(String iconUrl, final boolean showInfo) {
        AppLogger.logDebug(TAG, "loadRideIcon");
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig().load(iconUrl);
        // shouldLoad is set to true before into() issues the request.
        builder.shouldLoad = true;
        builder.into(new ImageConfig.Callback2() {

            @Override
            public void onLoadCleared() {

            }

            @Override
            public void onBitmapLoaded(Bitmap resource) {
                AppLogger.logDebug(TAG, "onBitmapLoaded");
                if (resource == null) {
                    return;
                }

                // A null at any step (no bitmap, failed circle crop, out of memory in addBorder)
                // ends the callback and the placeholder marker stays.
                Bitmap bmCircle = ImageUtil2.toCircleBitmap(resource);
                if (null == bmCircle) {
                    return;
                }

                Context context = AppEnv.getAppContext();

                Bitmap bmImageBg = BitmapFactory.decodeResource(context.getResources(), R.drawable
                        .ic_order_rider_location_bg);

                // Passing true selects the 136-based border width in addBorder.
                Bitmap bm = ShopLocationMarkView.addBorder(bmCircle, bmImageBg, true);
                if (null == bm) {
                    return;
                }
                // Destroys the placeholder, or any marker added since, so only the framed icon
                // remains.
                destroyMarker();
                marker = map.addMarker(new MarkerOptions()
                        .anchor(0.5f, 1)
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromBitmap(bm))
                        .draggable(false)
                        .infoWindowEnable(showInfo));
                if(showInfo && marker != null){
                    marker.showInfoWindow();
                }
                ImageUtil2.recycleBitmap(bmCircle);
                ImageUtil2.recycleBitmap(bm);
            }
        });
    }

    private void destroyMarker() {
        if (null != marker) {
            marker.destroy();
            marker = null;
        }
    }

    public Marker getMarker() {
        return marker;
    }

    public View getView() {
        return view;
    }

    private void setView(View view) {
        this.view = view;
    }
}
