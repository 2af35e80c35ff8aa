/*
 * Shows a map for one order with the shop's location, the customer's marker and the shop's
 * delivery areas, and a bottom bar with the order number, the distance and an address found by
 * reverse geocoding. Setup waits for the first window-focus change: onWindowFocusChanged calls
 * init, which reads the intent extras, takes the map from the MapView, places the markers, draws
 * cached areas or fetches them, and frames both points. onWindowFocusChanged then sets a zoom that
 * fits both points in the screen area left over by the measured zoom panel and bottom bar.
 * Coordinates arrive as integers scaled by 1E6 and are divided by 1E6 before use. The activity
 * passes its own lifecycle calls on to the MapView, and camera-finish callbacks update the zoom
 * buttons.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.CircleOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailLogisticsRangeResponse;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.map.areainfo.AreaCollection;
import com.sankuai.wme.map.areainfo.CircleArea;
import com.sankuai.wme.map.areainfo.PolygonArea;
import com.sankuai.wme.map.areainfo.SpArea;
import com.sankuai.wme.map.mapjumper.DirectInfo;
import com.sankuai.wme.map.mapjumper.MapDirector;
import com.sankuai.wme.map.mapjumper.MapNavigator;
import com.sankuai.wme.map.markview.ShopLocationMarkView;
import com.sankuai.wme.map.util.AreaPointConverter;
import com.sankuai.wme.map.util.MapGeoUtils;
import com.sankuai.wme.map.util.ReGeocodeManager;
import com.sankuai.wme.order.today.map.ordermap.MapBoundsHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered as the map's camera listener in init, so onCameraChangeFinish can update the zoom
 * buttons after each camera move.
 */
public class RetailOrderDeliveryMapActivity extends BaseTitleBackActivity implements MTMap.OnCameraChangeListener {
    @BindView(R.id.map)
    public MapView mapView;

    @BindView(R.id.zoom_in)
    public ImageView mZoomInImageView;
    @BindView(R.id.zoom_out)
    public ImageView mZoomOutImageView;

    /**
     * Stays null until init runs, so it also marks whether setup has happened; changeCamera,
     * drawAreas and onCameraChangeFinish do nothing while it is null.
     */
    public MTMap mtMap;

    public LatLng mBussinessLatLng;    //商户位置
    public LatLng mClientLatLng;   // 用户位置
    /**
     * Raw extra values in the 1E6-scaled form, for example 116397000 for 116.397; getDirectInfo
     * divides them again when it builds the route.
     */
    public double customerInfoAddressLongitude;    //目标经度
    public double customerInfoAddressLatitude; //目标纬度
    public String customerInfoAddress; //目标地址
    public String mCustomerInfoPhone;

    /**
     * When this list is non-empty at init time, it is drawn directly with no network request;
     * otherwise it is filled from the fetched logistics range data.
     */
    public List<SpArea> mSpAreas;
    public ShopLocationMarkView mShopLocationMarkView;

    /**
     * Value in dp; onWindowFocusChanged multiplies it by the display density to get pixels.
     */
    public static final int bottomMargin = 30;
    /**
     * Distance threshold in metres: at or above it the bar shows kilometres, and below it shows
     * "<1".
     */
    public static final long KILO_METER = 1000;
    public static final String TAG = RetailOrderDeliveryMapActivity.class.getSimpleName();

    @BindView(R.id.bottom_bar)
    public View bottomBar;

    @BindView(R.id.zoom_panel)
    public View zoomPanel;

    @BindView(R.id.txt_order_num)
    public TextView txtOrderNum;

    @BindView(R.id.txt_order_distance)
    public TextView txtOrderDistance;

    @BindView(R.id.txt_order_address)
    public TextView txtOrderAddress;

    @BindView(R.id.txt_order_out_of_range)
    public TextView txtOutOfRange;

    /**
     * Extras for the view id and the order time, both passed to fetchLogisticsRange when delivery
     * areas must be fetched.
     */
    public static final String KEY_ORDER_LOGISTICS_VIEW_ID = "key_order_logistics_view_id";
    public static final String KEY_ORDER_LOGISTICS_ORDER_TIME = "key_order_logistics_order_time";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the base onCreate throws, the exception is logged and layout inflation and binding
        // still go ahead.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        setContentView(R.layout.retail_activity_order_map);
        ButterKnife.bind(this);
        // The MapView needs onCreate with the saved state before getMap is used; the other
        // lifecycle methods below pass on the rest of the calls.
        mapView.onCreate(savedInstanceState);

        if (mShopLocationMarkView == null) {
            PoiManager.getInstance().getPoiInfo();
            // The shop marker helper is built on the MapView's map here, before init later calls
            // showAt with the shop's coordinates.
            mShopLocationMarkView = new ShopLocationMarkView(mapView.getMap());
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the first focus change sets up the map and zoom, so the user's zoom is kept.
        if (mtMap != null) {
            return;
        }
        init();
        // Example: a 1080x1920 screen with a 100 px zoom panel, a 200 px bottom bar and density 3
        // gives a width of 1080-200=880 and a height of 1920-(200+90+0.5)*2=1339. The doubling
        // reserves the same space on both sides.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;

        screenWidth -= zoomPanel.getMeasuredWidth() * 2;
        screenHeight -= (bottomBar.getMeasuredHeight() + bottomMargin * getResources().getDisplayMetrics().density + .5f) * 2;

        // Both points exist only when init found extras and shop coordinates; without them the map
        // keeps the camera set by deliveryOverlay, or its default.
        if (mBussinessLatLng != null && mClientLatLng != null) {
            changeCamera(CameraUpdateFactory.zoomTo(MapGeoUtils.computeZoomToFit(mtMap, mBussinessLatLng, mClientLatLng, screenWidth - 50, screenHeight - 50)));
        }
    }

    private void init() {
        // Long.MIN_VALUE stays only when the intent has no extras. A missing key in an existing
        // Bundle reads as 0 from getLong.
        long viewId = Long.MIN_VALUE;
        long orderTime = Long.MIN_VALUE;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int orderNum = bundle.getInt("customer_info_order_num");
            int isInDistribution = bundle.getInt("customer_info_in_area");
            customerInfoAddressLongitude = bundle.getDouble("customer_info_address_longitude");
            customerInfoAddressLatitude = bundle.getDouble("customer_info_address_latitude");
            long customerInfoOrderDistance = bundle.getLong("customer_info_order_distance");
            customerInfoAddress = bundle.getString("customer_info_address");
            mCustomerInfoPhone = bundle.getString("customer_info_phone");
            viewId = bundle.getLong(KEY_ORDER_LOGISTICS_VIEW_ID);
            orderTime = bundle.getLong(KEY_ORDER_LOGISTICS_ORDER_TIME);

            txtOrderNum.setText("#" + orderNum);
            // Values other than 0 and 1 leave the out-of-range label as the layout defines it.
            if (isInDistribution == 0) {//在配送范围之外
                txtOutOfRange.setVisibility(View.VISIBLE);
            } else if (isInDistribution == 1) {//在配送范围之内
                txtOutOfRange.setVisibility(View.GONE);
            }

            // LatLng takes latitude first; both scaled extras are divided by 1E6 to get degrees.
            mClientLatLng = new LatLng(customerInfoAddressLatitude / 1E6, customerInfoAddressLongitude / 1E6);

            if (customerInfoOrderDistance >= KILO_METER) {
                // Example: 2345 m is passed as 2.345 for truncated formatting; 999 m skips
                // formatting and shows "<1".
                txtOrderDistance.setText(getString(R.string.kilometer, NumberFormatUtils.formatTruncated(Double.valueOf(customerInfoOrderDistance / 1000.0))));
            } else {
                txtOrderDistance.setText(getString(R.string.kilometer, "<1"));
            }

            processCustomerAddress(mClientLatLng);
        } else {
            customerInfoAddressLongitude = customerInfoAddressLatitude = 0;
            customerInfoAddress = null;
        }

        if (mtMap == null) {
            mtMap = mapView.getMap();
            mtMap.getUiSettings().setZoomControlsEnabled(false);
            mtMap.setOnCameraChangeListener(this);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Without shop info there are no markers, areas or framing, and mBussinessLatLng stays
            // null, so onWindowFocusChanged skips the zoom-to-fit.
            if (poiInfo == null) {
                return;
            }
            // A zero in either shop coordinate counts as unset, and everything below, including
            // the customer marker, is skipped.
            if (poiInfo.latitude != 0 && poiInfo.longitude != 0) {
                mBussinessLatLng = new LatLng(poiInfo.latitude / 1E6, poiInfo.longitude / 1E6);
                mShopLocationMarkView.showAt(mBussinessLatLng);
                //绘制用户位置
                if (mClientLatLng != null) {
                    mtMap.addMarker(new MarkerOptions()
                            .anchor(0.5f, 1f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_order_user_location))
                            .position(mClientLatLng)
                            .infoWindowEnable(false));

                }
                // Cached areas, or no view id to query, lead to drawing straight away (nothing if
                // the list is empty). Otherwise the range is fetched asynchronously and drawn on
                // success, and a response with null data draws nothing.
                if (!CollectionUtil.isEmpty(mSpAreas) || viewId == Long.MIN_VALUE) {
                    drawSpAreas();
                } else {
                    WMNetwork.a(LogisticsStatusHelper.fetchLogisticsRange(viewId, orderTime), new ResponseSubscriber<RetailLogisticsRangeResponse>() {
                        @Override
                        public final void onSuccess(RetailLogisticsRangeResponse logisticsRangeResponse) {
                            if (logisticsRangeResponse.data != null) {
                                mSpAreas = (List) logisticsRangeResponse.data;
                                drawSpAreas();
                            }
                        }
                    }, getNetWorkTag());
                }
                // Runs at once and does not wait for the fetch, so the camera is framed on the two
                // points, not on the areas.
                deliveryOverlay();
            }


        }
    }

    /**
     * Shows a loading text first, then replaces it with the reverse-geocoded address when the
     * callback arrives; the address extra is only logged.
     */
    private void processCustomerAddress(LatLng mClientLatLng) {
        txtOrderAddress.setText(TextResources.getString(R.string.locate_address_loading));
        //将user point 逆地理编码
        ReGeocodeManager reGeocodeManager = new ReGeocodeManager();
        reGeocodeManager.reverseGeocode(mClientLatLng, new ReGeocodeManager.ReGeocodeCallback() {
            @Override
            public void onAddressResult(String address) {
                AppLogger.logDebug("ReGeocodeManager", "customerInfoAddress: " + customerInfoAddress);
                AppLogger.logDebug("ReGeocodeManager", "address: " + address);
                txtOrderAddress.setText(address);
            }
        });
    }

    /**
     * A null or empty area list draws nothing.
     */
    private void drawSpAreas() {
        if (!CollectionUtil.isEmpty(mSpAreas)) {
            AreaCollection areaCollection = new AreaCollection(mSpAreas);
            drawAreas(areaCollection);
        }
    }

    /**
     * Every polygon and every circle gets the same translucent fill, the same stroke colour and a
     * stroke width of 1.
     */
    private void drawAreas(AreaCollection areaCollection) {
        if (mtMap == null) {
            return;
        }

        if (areaCollection.getPolygonCount() > 0) {
            List<PolygonArea> polygonAreaList = areaCollection.polygons;
            for (int i = 0; i < polygonAreaList.size(); i++) {

                mtMap.addPolygon(new PolygonOptions()
                        .addAll(createLatPolygon(polygonAreaList.get(i)))
                        .fillColor(getResources().getColor(R.color.color_20per_transparent_fill_area))
                        .strokeColor(getResources().getColor(R.color.color_red_area_stroke))
                        .strokeWidth(1));

            }
        }

        if (areaCollection.getCircleCount() > 0) {
            List<CircleArea> circleAreaList = areaCollection.circles;
            for (int i = 0; i < circleAreaList.size(); i++) {

                mtMap.addCircle(new CircleOptions()
                        .radius(circleAreaList.get(i).radius)
                        .center(AreaPointConverter.toLatLng(circleAreaList.get(i).point))
                        .fillColor(getResources().getColor(R.color.color_20per_transparent_fill_area))
                        .strokeColor(getResources().getColor(R.color.color_red_area_stroke))
                        .strokeWidth(1));

            }
        }
    }


    /**
     * Converts each area point in order, so the polygon keeps its vertex sequence.
     */
    private List<LatLng> createLatPolygon(PolygonArea polygonArea) {
        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < polygonArea.points.size(); i++) {
            latLngList.add(AreaPointConverter.toLatLng(polygonArea.points.get(i)));
        }
        return latLngList;
    }

    private void deliveryOverlay() {
        // When shop and customer are the same location, the camera centres on the shop at a fixed
        // zoom of 18; otherwise MapBoundsHelper fits the camera to both points.
        if (MapGeoUtils.isSameLocation(mBussinessLatLng, mClientLatLng) && mtMap != null) {
            mtMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mBussinessLatLng, 18));
        } else {
            new MapBoundsHelper(mtMap, Arrays.asList(mBussinessLatLng, mClientLatLng)).zoomToFitPoints();
        }


    }

    @OnClick(R.id.txt_order_out_of_range)
    public void call() {
        // Dialling happens only when a phone extra was supplied; each call is also logged as a
        // click event.
        if (!TextUtils.isEmpty(mCustomerInfoPhone)) {
            PhoneNumberUtil.makeCall(RetailOrderDeliveryMapActivity.this, mCustomerInfoPhone);
            SeedManager.getInstance().logger.saveLog("30000071", "click_out_area_call", "click");
        }
    }

    @OnClick(R.id.zoom_in)
    public void zoomIn() {
        changeCamera(CameraUpdateFactory.zoomIn());
    }

    @OnClick(R.id.jump_third_map_app)
    public void jumpThirdMapApp() {
        // Routes shop to customer in an installed map app if one is found; otherwise it shows an
        // information dialog with a single acknowledge button.
        MapDirector director = MapNavigator.findInstalledDirector();
        if (director != null) {
            boolean navigateResult = MapNavigator.navigate(getApplicationContext(), director, getDirectInfo());
            AppLogger.logInfo(TAG, "navigate result : [" + navigateResult + "]");
        } else {
            WmAlertDialog mNoNetworkDialog = new WmAlertDialog(RetailOrderDeliveryMapActivity.this);
            mNoNetworkDialog.setNegativeButtonRes(R.string.order_alert_i_know, null);
            mNoNetworkDialog.setMessage(getString(R.string.order_delivery_no_map_confirm));
            mNoNetworkDialog.show();
        }
    }

    private DirectInfo getDirectInfo() {
        DirectInfo directInfo = new DirectInfo();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Shop coordinates are scaled by 1E6 like the customer's, so both ends are divided the
        // same way.
        if (poiInfo == null) return null;
        directInfo.fromLat = poiInfo.latitude / 1E6;
        directInfo.fromLng = poiInfo.longitude / 1E6;
        directInfo.fromName = poiInfo.poiName;
        directInfo.toLat = customerInfoAddressLatitude / 1E6;
        directInfo.toLng = customerInfoAddressLongitude / 1E6;
        directInfo.toName = customerInfoAddress;
        return directInfo;
    }

    @OnClick(R.id.zoom_out)
    public void zoomOut() {
        changeCamera(CameraUpdateFactory.zoomOut());
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    private void changeCamera(CameraUpdate update) {
        // Zoom taps before init has obtained the map are ignored.
        if (mtMap != null) {
            mtMap.moveCamera(update);
        }
    }

    @Override
    public void onResume() {
        // The page name is configured before the base onResume runs.
        OceanBuilder.configurePageName(this, "c_t0vaq4nq");
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        mapView.onDestroy();
        // Drops the marker helper built on the destroyed map.
        mShopLocationMarkView = null;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (mtMap == null) {
            return;
        }

        // Zoom is compared exactly with the limits. At the maximum, only zoom-in is disabled and
        // greyed. At the minimum, only zoom-out is. At any other level, both are re-enabled with
        // normal icons.
        if (cameraPosition.zoom == mtMap.getMaxZoomLevel()) {
            mZoomInImageView.setEnabled(false);
            mZoomInImageView.setImageResource(R.drawable.ic_zoom_in_gray);
        } else {
            if (cameraPosition.zoom == mtMap.getMinZoomLevel()) {
                mZoomOutImageView.setEnabled(false);
                mZoomOutImageView.setImageResource(R.drawable.ic_zoom_out_gray);
            } else {
                mZoomInImageView.setEnabled(true);
                mZoomInImageView.setImageResource(R.drawable.ic_zoom_in);
                mZoomOutImageView.setEnabled(true);
                mZoomOutImageView.setImageResource(R.drawable.ic_zoom_out);

            }
        }
    }
}
