package com.sankuai.wme.delivery.map.shopLocation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeResult;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeSearch;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeResult;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.delivery.map.shopLocation.contract.ShopLocationPresenter;
import com.sankuai.wme.delivery.map.shopLocation.contract.ShopLocationView;
import com.sankuai.wme.map.util.GeocodeManager;
import com.sankuai.wme.map.util.ReGeocodeManager;

/**
 * Presenter of ShopLocationActivity: places the shop marker from the pick data (coordinate, or the
 * address text geocoded), moves it on map taps, and keeps the picked place for the result.
 * Coordinates in the pick data and in the result are degrees times 1e6.
 */
public class ShopLocationPresenterImpl implements ShopLocationPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final double COORDINATE_SCALE = 1000000.0;

    private final ShopLocationView view;
    private final ReGeocodeManager reGeocodeManager = new ReGeocodeManager();
    private String districtCode;
    private LatLng pickedLatLng;
    private String pickedAddress;

    public ShopLocationPresenterImpl(ShopLocationView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void locateShop(long latitude, long longitude, String districtCode) {
        this.districtCode = districtCode;
        pick(new LatLng(latitude / COORDINATE_SCALE, longitude / COORDINATE_SCALE), true);
    }

    @Override
    public void searchAddress(String address, String districtCode) {
        this.districtCode = districtCode;
        GeocodeSearch geocodeSearch = new GeocodeSearch(AppEnv.getAppContext());
        geocodeSearch.setOnSearchListener(new GeocodeSearch.OnSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeQuery geocodeQuery, GeocodeResult geocodeResult, int code) {
                // 1000 is a successful query; otherwise nothing is placed and the user taps the map.
                if (geocodeResult != null && code == 1000) {
                    LatLng latLng = GeocodeManager.toLatLng(geocodeResult.getGeocodes());
                    if (latLng != null) {
                        pick(latLng, true);
                    }
                }
            }

            @Override
            public void onReGeocodeSearched(ReGeocodeQuery reGeocodeQuery, ReGeocodeResult reGeocodeResult, int code) {
            }
        });
        geocodeSearch.getGeocodeAsync(new GeocodeQuery("YOUR_MAP_KEY", address));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (latLng != null) {
            pick(latLng, false);
        }
    }

    @Override
    public void onResume() {
        view.setMyLocationEnabled(true);
    }

    @Override
    public JsonElement getResult() {
        if (pickedLatLng == null) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("latitude", Math.round(pickedLatLng.latitude * COORDINATE_SCALE));
        result.addProperty("longitude", Math.round(pickedLatLng.longitude * COORDINATE_SCALE));
        result.addProperty("address", pickedAddress == null ? "" : pickedAddress);
        result.addProperty("districtCode", districtCode == null ? "" : districtCode);
        return result;
    }

    private void pick(final LatLng latLng, boolean center) {
        pickedLatLng = latLng;
        pickedAddress = null;
        view.showShopMarker(latLng);
        if (center) {
            view.moveToCenter(latLng);
        }
        reGeocodeManager.reverseGeocode(latLng, new ReGeocodeManager.ReGeocodeCallback() {
            @Override
            public void onAddressResult(String address) {
                // A later tap replaces the pick; only the address of the current pick is kept.
                if (latLng == pickedLatLng) {
                    pickedAddress = address;
                    view.showAddress("", address == null ? "" : address);
                }
            }
        });
    }
}
