package com.sankuai.wme.delivery.map.shopLocation.contract;

import com.google.gson.JsonElement;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

/**
 * Presenter of the shop-location picking screen (ShopLocationActivity).
 */
public interface ShopLocationPresenter {

    /**
     * Shows the shop at the coordinate passed in the pick data.
     */
    void locateShop(long latitude, long longitude, String districtCode);

    /**
     * Used when the pick data has no coordinate: finds the shop by its address text.
     */
    void searchAddress(String address, String districtCode);

    void onMapClick(LatLng latLng);

    void onResume();

    /**
     * The picked place, returned to the caller as JSON; null while nothing has been picked.
     */
    JsonElement getResult();
}
