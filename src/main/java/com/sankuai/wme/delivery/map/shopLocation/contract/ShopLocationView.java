package com.sankuai.wme.delivery.map.shopLocation.contract;

import android.support.annotation.StringRes;

import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.wme.framework.PresenterAware;

/**
 * View of the shop-location picking screen (ShopLocationActivity).
 */
public interface ShopLocationView extends PresenterAware<ShopLocationPresenter> {

    void showTipView(String tip);

    void showTipView(@StringRes int stringId);

    void showAddress(String title, String address);

    void showShopMarker(LatLng latLng);

    void moveToCenter(LatLng latLng);

    void setMyLocationEnabled(boolean enabledMyLocation);

    /**
     * Whether a picked address has to be checked before it is accepted.
     */
    boolean needCheckAddress();
}
