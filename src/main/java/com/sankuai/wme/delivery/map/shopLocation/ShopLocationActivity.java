/*
 * Shows a map screen where the user confirms or picks a shop location, and returns the chosen
 * result to the caller as a JSON string. The activity acts as the view for a
 * ShopLocationPresenter: it reads a PickGeoData from the launching intent, asks the presenter to
 * locate by coordinates or to search by address, and forwards map taps and resume events. The
 * presenter calls back into showTipView, showAddress, showShopMarker, moveToCenter and
 * setMyLocationEnabled to update the screen. complete() asks the presenter for a result and
 * finishes with RESULT_OK only when one exists; each user step is also logged through saveLog.
 */
package com.sankuai.wme.delivery.map.shopLocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.delivery.map.shopLocation.contract.ShopLocationPresenter;
import com.sankuai.wme.delivery.map.shopLocation.contract.ShopLocationView;
import com.sankuai.wme.map.BaseMapActvity;
import com.sankuai.wme.map.PickGeoData;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils3;

public class ShopLocationActivity extends BaseMapActvity implements ShopLocationView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mTvTips;
    private TextView mTvBuilding;
    private TextView mTvAddress;
    private LinearLayout mLlAdress;

    /**
     * Request data from the launching intent; stays null when the intent carries no
     * "pick_geo_data" extra.
     */
    private PickGeoData mPickGeoData;

    /**
     * Only ever assigned through setPresenter; it is read by handleIntent, the map click listener,
     * onResume and complete.
     */
    private ShopLocationPresenter mPresenter;

    static {
        com.meituan.android.paladin.Paladin.record("81b40b0c2a20b5dd493c99ac78097ce8");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below is skipped; every method here opens the same way.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e400801a0e5185c81dd1f313cf741b68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e400801a0e5185c81dd1f313cf741b68");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_shop_loacation));

        // The map view is bound and given the saved state before init(), so the map exists when
        // the later steps use it.
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);

        mTvTips = findViewById(R.id.tv_tips);

        mTvBuilding = findViewById(R.id.tv_building);

        mTvAddress = findViewById(R.id.tv_address);

        mLlAdress = findViewById(R.id.ll_address);

        // Order matters: init() runs first, then the presenter is built, and only after that do
        // initTouchEvent and handleIntent use mtMap and mPresenter.
        init();
        new ShopLocationPresenterImpl(this);
        initTouchEvent();
        handleIntent();
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "17732468407422f7a6982b0d514d668e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "17732468407422f7a6982b0d514d668e");
            return;
        }
        // Logs the screen view first, so it is recorded even when the intent has no geo data and
        // the method returns early.
        saveLog("view", "pick_address_viewDidLoad");
        Intent intent = getIntent();
        // Without this extra the title, tip and initial lookup are all skipped, and the map keeps
        // only the zoom set in initTouchEvent.
        mPickGeoData = intent.getParcelableExtra("pick_geo_data");
        if (mPickGeoData == null) {
            return;
        }
        setTitle(mPickGeoData.title);
        showTipView(mPickGeoData.subTitle);
        // -1 marks an unknown coordinate, and both values must be known to locate directly; for
        // example latitude 39.9 with longitude -1 falls through to the address search.
        if (mPickGeoData.latitude != -1 && mPickGeoData.longitude != -1) {
            mPresenter.locateShop(mPickGeoData.latitude, mPickGeoData.longitude,
                    mPickGeoData.districtCode);
        } else {
            // Builds one query by joining province, city, district and address with no separator
            // between them.
            mPresenter.searchAddress(mPickGeoData.province + mPickGeoData.city + mPickGeoData.district
                    + mPickGeoData.address, mPickGeoData.districtCode);
        }
    }

    private void initTouchEvent() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "eafe2740092071da73afc48ec8a257e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "eafe2740092071da73afc48ec8a257e0");
            return;
        }
        // Each map tap is logged, then handed to the presenter, which decides what to show.
        mtMap.setOnMapClickListener(new MTMap.OnMapClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onMapClick(LatLng latLng) {
                if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "be55ac76af5a6c12421c3356051a7b6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "be55ac76af5a6c12421c3356051a7b6f");
                    return;
                }
                saveLog("click", "pick_address_tap_map_view");
                mPresenter.onMapClick(latLng);
            }
        });
        mtMap.setLocationSource(getLocationSource("YOUR_LOCATION_KEY"));

        // Starts the camera at zoom level 15, the same level moveToCenter uses, so recentering
        // does not change the scale.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(15);
        mtMap.moveCamera(cameraUpdate);
    }

    @Override
    public void showTipView(String tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, this, changeQuickRedirect, false, "77e23c20d4639aa9c4e173003852508f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, changeQuickRedirect, false, "77e23c20d4639aa9c4e173003852508f");
            return;
        }
        // Guards against a call arriving before onCreate has bound the tip view.
        if (mTvTips == null) {
            return;
        }
        // An empty or null tip hides the banner entirely rather than showing a blank strip.
        if (TextUtils.isEmpty(tip)) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(tip);
        }
    }

    @Override
    public void showTipView(@StringRes int stringId) {
        if (PatchProxy.isSupport(new Object[]{stringId}, this, changeQuickRedirect, false, "0c5372ef88575ef77c9f44d7085f7cc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stringId}, this, changeQuickRedirect, false, "0c5372ef88575ef77c9f44d7085f7cc7");
            return;
        }
        // Resolves the resource to text and reuses the String overload, so an empty resource
        // string also hides the banner.
        showTipView(getResources().getString(stringId));
    }

    @Override
    public void showAddress(String title, String address) {
        if (PatchProxy.isSupport(new Object[]{title, address}, this, changeQuickRedirect, false, "ab79655eed5066acfa1ceaceac3b1efc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, address}, this, changeQuickRedirect, false, "ab79655eed5066acfa1ceaceac3b1efc");
            return;
        }
        // Returns without changes if the views are not bound yet; otherwise the address block is
        // shown even when both texts below turn out empty.
        if (mLlAdress == null || mTvBuilding == null) {
            return;
        }

        mLlAdress.setVisibility(View.VISIBLE);

        // The building line and the address line are hidden independently, so one can show while
        // the other is gone.
        if (title.isEmpty()) {
            mTvBuilding.setVisibility(View.GONE);
        } else {
            mTvBuilding.setVisibility(View.VISIBLE);
            mTvBuilding.setText(title);
        }

        if (address.isEmpty()) {
            mTvAddress.setVisibility(View.GONE);
        } else {

            mTvAddress.setVisibility(View.VISIBLE);
            mTvAddress.setText(address);
        }
    }

    @Override
    public void showShopMarker(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "8f29165cb01eea9bba15f2462d2d2f0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "8f29165cb01eea9bba15f2462d2d2f0d");
            return;
        }
        // mShopLocationMarkView comes from the base class; the marker is placed at the given point
        // without moving the camera.
        mShopLocationMarkView.showAt(latLng);
    }

    @Override
    public void moveToCenter(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "1aae0924ce7dc0db510ebb8a88e45460", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "1aae0924ce7dc0db510ebb8a88e45460");
            return;
        }
        // Centers on the point and resets the zoom to 15 in one camera move.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
        mtMap.moveCamera(cameraUpdate);
    }

    @Override
    public void setMyLocationEnabled(boolean enabledMyLocation) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{enabledMyLocation ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "eb165fbdcacff86940ea8547fc4fbe17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enabledMyLocation ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "eb165fbdcacff86940ea8547fc4fbe17");
            return;
        }
        // Keeps the my-location button and the location layer in step, both on or both off.
        mtMap.getUiSettings().setMyLocationButtonEnabled(enabledMyLocation);
        mtMap.setMyLocationEnabled(enabledMyLocation);
    }

    @Override
    public boolean needCheckAddress() {
        // Reads the flag from the intent data, so this is only valid once handleIntent has found a
        // PickGeoData.
        return mPickGeoData.enableGeoCheck;
    }

    @Override
    public void setPresenter(ShopLocationPresenter presenter) {
        // Stores the presenter, which the rest of the activity uses to react to taps, resumes and
        // confirmation.
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ef44c98de6e4b7ea7cc0f14ab3958b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ef44c98de6e4b7ea7cc0f14ab3958b1");
            return;
        }
        super.onResume();
        // Runs after the base class resume so the presenter sees the map already resumed.
        mPresenter.onResume();
    }

    public void complete(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fd394e0a986e1a24c9e17bf8bf81c559", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fd394e0a986e1a24c9e17bf8bf81c559");
            return;
        }
        saveLog("click", "pick_address_confirm");
        Intent intent = new Intent();
        // A null result means no location is chosen yet; the user gets a toast and the screen
        // stays open.
        JsonElement jsonElement = mPresenter.getResult();
        if (jsonElement == null) {
            ToastUtils3.showToast(this, R.string.please_point_address, true);
            return;
        }
        // The caller receives the presenter's result serialized as a JSON string under the key
        // "result".
        intent.putExtra("result", jsonElement.toString());
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "3702dad03e35408e785588200158a227", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "3702dad03e35408e785588200158a227");
        }
        // The toolbar home button closes the screen without calling setResult, so the caller gets
        // the default RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            saveLog("click", "pick_address_close");
            finish();
            return true;

        }

        // Any other menu item is left to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void saveLog(String eventAction, String eventLabel) {
        if (PatchProxy.isSupport(new Object[]{eventAction, eventLabel}, this, changeQuickRedirect, false, "d7769a578d6e3eca2deb51594374cc6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventAction, eventLabel}, this, changeQuickRedirect, false, "d7769a578d6e3eca2deb51594374cc6e");
            return;
        }
        // Every event is stored with the same fixed ids; only the action ("view" or "click") and
        // the label differ between calls.
        SeedManager.getInstance().getSeedStore().savePmLogWithInfo("40000002", "call_mtnb_native_module", eventAction, eventLabel, null);
    }

}
