package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.map.shopLocation;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The shop's marker on an AMap: one shop icon, anchored at its bottom centre on the shop's
 * position. Setting a new location replaces the previous marker.
 */
public class ShopLocationMarkView {

    private final AMap map;

    private Marker marker;

    public ShopLocationMarkView(AMap map) {
        this.map = map;
    }

    public void setLocation(LatLng location) {
        if (marker != null) {
            marker.remove();
        }
        marker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.order_default_shop_location))
                .draggable(false));
    }
}
