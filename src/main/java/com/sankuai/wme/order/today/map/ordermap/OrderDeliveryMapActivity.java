/*
 * Shows one order's delivery on a map: the shop's position from PoiManager, the customer's
 * position and order details from the launching intent's extras, and the delivery areas, either
 * already held in mSpAreas or requested from OrderLogisticsInfoApi by order view id and time.
 * Setup runs on the first window focus change because it needs measured view sizes: init() reads
 * the extras, adds markers and areas and frames both points, then the zoom is refitted to the
 * visible area. mtMap is assigned there and doubles as the done-once flag; the zoom buttons and
 * the camera callback do nothing while it is null.
 */
package com.sankuai.wme.order.today.map.ordermap;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.ConvertUtils;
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
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.today.logistic.OrderLogisticsInfoApi;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单配送地图：展示商家位置、顾客位置及配送范围
 */

public class OrderDeliveryMapActivity extends BaseTitleBackActivity implements MTMap.OnCameraChangeListener {
    /**
     * Log tag for the distance and navigation messages.
     */
    public static final String TAG = OrderDeliveryMapActivity.class.getSimpleName();

    /**
     * Intent extra keys for the order view id and order time; each may arrive as a long or as a
     * numeric string, see init().
     */
    public static final String KEY_ORDER_LOGISTICS_VIEW_ID = "key_order_logistics_view_id";
    public static final String KEY_ORDER_LOGISTICS_ORDER_TIME = "key_order_logistics_order_time";
    /**
     * Divisor for distances: values at or above it are shown divided by it, anything smaller as
     * "<1".
     */
    public static final long KILO_METER = 1000;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2568117395513153308L);
    }

    @BindView(R.id.zoom_panel)
    public View zoomPanel;

    @BindView(R.id.map_view)
    public MapView mapView;
    @BindView(R.id.zoom_in)
    public ImageView mZoomInImageView;
    @BindView(R.id.zoom_out)
    public ImageView mZoomOutImageView;
    /**
     * Its measured height is what onWindowFocusChanged subtracts, twice, from the screen height
     * when fitting the zoom.
     */
    @BindView(R.id.shop_location_icon)
    public View bottomBar;
    @BindView(R.id.txt_order_num)
    public TextView txtOrderNum;
    @BindView(R.id.txt_order_distance)
    public TextView txtOrderDistance;
    @BindView(R.id.txt_order_address)
    public TextView txtOrderAddress;
    @BindView(R.id.txt_out_of_range)
    public TextView txtOutOfRange;


    /**
     * The customer coordinates are kept as 1e6-scaled values and divided by 1e6 wherever a LatLng
     * is built, e.g. 31230416 becomes 31.230416 degrees.
     */
    public String customerInfoAddress;
    public String mCustomerInfoPhone;
    public double customerInfoAddressLongitude;
    public double customerInfoAddressLatitude;

    /**
     * Margin in dp below the bottom bar; it is multiplied by the screen density before use.
     */
    public static final int bottomMargin = 30;

    /**
     * Null until init() runs; it marks setup as done, and the zoom and camera handlers skip their
     * work while it is null.
     */
    public MTMap mtMap;

    public ShopLocationMarkView mShopLocationMarkView;

    /**
     * Each stays null if the POI has no usable position or the intent had no extras, and the zoom
     * fit is then skipped.
     */
    public LatLng mBussinessLatLng;
    public LatLng mClientLatLng;
    /**
     * Delivery areas; filled by the range request and only fetched while empty.
     */
    public List<SpArea> mSpAreas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A failure in the superclass onCreate is only logged, so the layout and map are still set
        // up.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ignore) {
            AppLogger.logThrowableWithTag(ignore);
        }
        setContentView(Paladin.trace(R.layout.activity_order_map));
        ButterKnife.bind(this);
        mapView.setMapKey("YOUR_MAP_KEY");
        // The MapView needs every lifecycle call forwarded; this and the overrides below do that.
        mapView.onCreate(savedInstanceState);
        // The shop marker view is created once per instance and cleared in onDestroy.
        if (null == mShopLocationMarkView) {
            PoiManager.getInstance().getPoiInfo();
            mShopLocationMarkView = new ShopLocationMarkView(mapView.getMap());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the first focus change sets up the map and zoom, so the user's zoom is kept.
        if (mtMap != null) {
            return;
        }
        // init() has to run first: it assigns mtMap and the two positions that the zoom fit below
        // reads.
        init();
        // Views have been laid out by the time the window gains focus, so the measured sizes below
        // are real.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        float height = displaymetrics.heightPixels;
        float width = displaymetrics.widthPixels;
        // Leaves room for the zoom panel on both sides, e.g. a 1080 px screen with a 120 px panel
        // gives 840.
        float viewWidth = width - zoomPanel.getMeasuredWidth() * 2;
        // Removes the bottom bar plus the 30 dp margin, rounded by 0.5, at top and bottom: a 1920
        // px screen with a 150 px bar at density 3 gives 1920 - (150 + 90 + 0.5) * 2 = 1439.
        float viewHeight = height - (bottomBar.getMeasuredHeight() + getResources().getDisplayMetrics().density * bottomMargin + 0.5f) * 2;
        // 按商家与顾客两点及可视区域计算缩放级别
        LatLng bus = mBussinessLatLng;
        LatLng client = mClientLatLng;

        if (bus != null && client != null) {
            // Another 50 px is trimmed from each dimension, and the resulting zoom replaces the
            // one deliveryOverlay() set in init().
            float level = MapGeoUtils.computeZoomToFit(mtMap, bus, client, viewWidth - 50, viewHeight - 50);
            changeCamera(CameraUpdateFactory.zoomTo(level));
        }

    }

    /**
     * Parses a decimal long; null, empty or unparsable text yields 0, so "abc" and "" both give 0
     * while "42" gives 42.
     */
    public static long safeParseLong(String s) {
        // When PatchProxy reports a replacement for this method, its dispatched result is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "699ca9bec7c43aaade7be3ded1ab1bbb", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "699ca9bec7c43aaade7be3ded1ab1bbb");
        }
        if (TextUtils.isEmpty(s)) return 0L;
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        // Long.MIN_VALUE means no view id and suppresses the range request; it survives only when
        // there are no extras, because with extras a missing key parses to 0.
        long viewId = Long.MIN_VALUE;
        long orderTime = Long.MIN_VALUE;
        if (bundle != null) {
            // Each extra is read as its typed value, falling back to parsing a string extra under
            // the same key, so callers may pass either form.
            int customerInfoOrderNum = bundle.getInt("customer_info_order_num", ConvertUtils.parseIntOrDefault(bundle.getString("customer_info_order_num")));
            int customerInfoInArea = bundle.getInt("customer_info_in_area", ConvertUtils.parseIntOrDefault(bundle.getString("customer_info_in_area")));
            customerInfoAddressLongitude = bundle.getDouble("customer_info_address_longitude", ConvertUtils.parseDouble(bundle.getString("customer_info_address_longitude")));
            customerInfoAddressLatitude = bundle.getDouble("customer_info_address_latitude", ConvertUtils.parseDouble(bundle.getString("customer_info_address_latitude")));
            bundle.getString("customer_info_address_latitude");
            double customerInfoDistance = bundle.getDouble("customer_info_order_distance", ConvertUtils.parseDouble(bundle.getString("customer_info_order_distance")));
            customerInfoAddress = bundle.getString("customer_info_address");
            mCustomerInfoPhone = bundle.getString("customer_info_phone");
            String customerInfoDistanceText = bundle.getString("customer_info_order_distance_text");
            viewId = bundle.getLong(KEY_ORDER_LOGISTICS_VIEW_ID, safeParseLong(bundle.getString(KEY_ORDER_LOGISTICS_VIEW_ID)));
            orderTime = bundle.getLong(KEY_ORDER_LOGISTICS_ORDER_TIME, safeParseLong(bundle.getString(KEY_ORDER_LOGISTICS_ORDER_TIME)));
            txtOrderNum.setText("#" + customerInfoOrderNum);
            // 0 shows the out-of-range notice, which is also the tap-to-call target, and 1 hides
            // it; any other value keeps the layout's visibility.
            if (customerInfoInArea == 0) {
                txtOutOfRange.setVisibility(View.VISIBLE);
            } else if (customerInfoInArea == 1) {
                txtOutOfRange.setVisibility(View.GONE);
            }
            // LatLng takes latitude first; both values are scaled down by 1e6.
            mClientLatLng = new LatLng(customerInfoAddressLatitude / 1e6, customerInfoAddressLongitude / 1e6);
            // Preformatted distance text wins; otherwise the raw value is formatted here, e.g.
            // 2350 becomes 2350 / 1000 = 2.35 rounded half up, while 800 is shown as "<1".
            if (TextUtils.isEmpty(customerInfoDistanceText)) {
                AppLogger.logError(TAG, "未获取到传入的customerInfoDistanceText");
                if (customerInfoDistance >= KILO_METER) {
                    txtOrderDistance.setText(getString(R.string.kilometer, NumberFormatUtils.formatHalfUp(customerInfoDistance / KILO_METER)));
                } else {
                    txtOrderDistance.setText(getString(R.string.kilometer, "<1"));
                }
            } else {
                AppLogger.logError(TAG, "customerInfoDistanceText:" + customerInfoDistanceText);
                txtOrderDistance.setText(customerInfoDistanceText);
            }
            // The address line is filled by reverse geocoding the coordinates, not from the
            // customer_info_address extra.
            processCustomerAddress(mClientLatLng);
        } else {
            // Without extras mClientLatLng stays null, so no customer marker is drawn, and
            // getDirectInfo uses 0 for the destination.
            customerInfoAddressLongitude = 0;
            customerInfoAddressLatitude = 0;
            customerInfoAddress = null;
        }


        // mtMap is assigned before any early return below, so a missing shop position still counts
        // as set up and is not retried.
        if (mtMap == null) {
            mtMap = mapView.getMap();
            mtMap.getUiSettings().setZoomControlsEnabled(false);
            // Camera changes are reported to onCameraChangeFinish, which updates the zoom button
            // states.
            mtMap.setOnCameraChangeListener(this);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo == null) {
                return;
            }

            // A zero coordinate counts as an unset shop position; returning here skips the
            // markers, the areas and the camera framing.
            if (0 == poiInfo.latitude || 0 == poiInfo.longitude) {
                return;
            }
            mBussinessLatLng = new LatLng(poiInfo.latitude / 1e6, poiInfo.longitude / 1e6);
            mShopLocationMarkView.showAt(mBussinessLatLng);

            if (null != mClientLatLng) {
                // Anchor (0.5, 1.0) puts the bottom-center of the pin icon on the customer point.
                mtMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 1.0f)
                        .icon(BitmapDescriptorFactory.fromResource(Paladin.trace(R.drawable.ic_order_user_location)))
                        .position(mClientLatLng)
                        .infoWindowEnable(false));
            }
            // Areas are requested only when none are held and a view id is known; a failed
            // response, or one with null data, leaves the map without areas.
            if (CollectionUtil.isEmpty(mSpAreas) && viewId != Long.MIN_VALUE) {
                OrderLogisticsInfoApi baseOutNetApi = WMNetwork.getService(OrderLogisticsInfoApi.class);
                WMNetwork.request(baseOutNetApi.getLogisticsRange(viewId, orderTime), new ResponseSubscriber<LogisticsRangeResponse>() {
                    @Override
                    public void onSuccess(LogisticsRangeResponse logisticsRangeResponse) {
                        // The data arrives asynchronously, so the areas are drawn when it lands,
                        // possibly after deliveryOverlay() has already framed the camera.
                        if (logisticsRangeResponse.data != null) {
                            mSpAreas = logisticsRangeResponse.data;
                            drawSpAreas();
                        }
                    }
                }, getNetWorkTag());
            } else {
                drawSpAreas();
            }
            deliveryOverlay();
        }
    }

    /**
     * Shows a loading text until the reverse geocoder returns an address for the point, then
     * replaces it with that address.
     */
    private void processCustomerAddress(LatLng latLng) {
        txtOrderAddress.setText(TextResources.getString(R.string.locate_address_loading));
        ReGeocodeManager reGeocodeManager = new ReGeocodeManager();
        reGeocodeManager.reverseGeocode(latLng, new ReGeocodeManager.ReGeocodeCallback() {
            @Override
            public void onAddressResult(String address) {
                AppLogger.logDebug("ReGeocodeManager", "customerInfoAddress: " + customerInfoAddress);
                AppLogger.logDebug("ReGeocodeManager", "address: " + address);
                txtOrderAddress.setText(address);
            }
        });
    }

    /**
     * Draws nothing when mSpAreas is null or empty; otherwise AreaCollection splits the areas into
     * polygons and circles.
     */
    private void drawSpAreas() {
        if (!CollectionUtil.isEmpty(mSpAreas)) {
            AreaCollection areas = new AreaCollection(mSpAreas);
            drawAreas(areas);
        }
    }

    /**
     * Returns early before the map exists; polygons and circles share the same translucent fill
     * and red stroke of width 1.
     */
    private void drawAreas(AreaCollection areas) {
        if (null == mtMap) {
            return;
        }
        if (areas.getPolygonCount() > 0) {
            List<PolygonArea> polygonAreaList = areas.polygons;
            for (int i = 0; i < polygonAreaList.size(); i++) {
                mtMap.addPolygon(new PolygonOptions()
                        .addAll(createLatPolygon(polygonAreaList.get(i)))
                        .fillColor(getResources().getColor(R.color.color_20per_transparent_fill_area))
                        .strokeColor(getResources().getColor(R.color.color_red_area_stroke))
                        .strokeWidth(1));
            }
        }

        if (areas.getCircleCount() > 0) {
            List<CircleArea> circleAreaList = areas.circles;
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
     * Converts each area point, in order, to a LatLng; that order defines the polygon outline.
     */
    private List<LatLng> createLatPolygon(PolygonArea polygonArea) {
        List<LatLng> latLngPolygon = new ArrayList<>();
        for (int j = 0; j < polygonArea.points.size(); j++) {
            latLngPolygon.add(AreaPointConverter.toLatLng(polygonArea.points.get(j)));
        }
        return latLngPolygon;
    }

    /**
     * Two identical points give no span to fit, so the camera centers on the shop at zoom 18;
     * otherwise MapBoundsHelper fits both points.
     */
    private void deliveryOverlay() {
        if (MapGeoUtils.isSameLocation(mBussinessLatLng, mClientLatLng) && mtMap != null) {
            mtMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mBussinessLatLng, 18.0f));
        } else {
            new MapBoundsHelper(mtMap, Arrays.asList(mBussinessLatLng, mClientLatLng)).zoomToFitPoints();
        }
    }

    @OnClick(R.id.txt_out_of_range)
    public void call() {
        if (!TextUtils.isEmpty(mCustomerInfoPhone)) {
            PhoneNumberUtil.makeCall(this, mCustomerInfoPhone);
            SeedManager.getInstance().seedStore.saveLog("30000071", "click_out_area_call", "click");
        }
    }

    @OnClick(R.id.zoom_in)
    public void zoomIn() {
        changeCamera(CameraUpdateFactory.zoomIn());
    }

    @OnClick(R.id.txt_order_address_location)
    public void jumpThirdMapApp() {
        // Same PatchProxy dispatch as in safeParseLong.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "61c0623461071498874db4b894d745d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "61c0623461071498874db4b894d745d9");
            return;
        }
        MapDirector mapDirector = MapNavigator.findInstalledDirector();
        if (mapDirector != null) {
            boolean success = MapNavigator.navigate(getApplicationContext(), mapDirector, getDirectInfo());
            AppLogger.logInfo(TAG, "navigate result : [" + success + "]");
        } else {
            WmAlertDialog wmAlertDialog = new WmAlertDialog(this);
            wmAlertDialog.setNegativeButtonRes(R.string.order_alert_i_know, null);
            wmAlertDialog.setMessage(getString(R.string.order_delivery_no_map_confirm));
            wmAlertDialog.show();
        }

    }

    /**
     * Builds the route from the POI position to the customer position, both scaled down by 1e6;
     * returns null when there is no POI info.
     */
    private DirectInfo getDirectInfo() {
        DirectInfo directInfo = new DirectInfo();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return null;
        }
        directInfo.fromLat = poiInfo.latitude / 1e6;
        directInfo.fromLng = poiInfo.longitude / 1e6;
        directInfo.fromName = poiInfo.poiName;
        directInfo.toLat = customerInfoAddressLatitude / 1e6;
        directInfo.toLng = customerInfoAddressLongitude / 1e6;
        directInfo.toName = customerInfoAddress;
        return directInfo;
    }

    @OnClick(R.id.zoom_out)
    public void zoomOut() {

        changeCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * Zoom requests that arrive before setup are ignored because mtMap is still null.
     */
    private void changeCamera(CameraUpdate update) {
        if (mtMap != null) {
            mtMap.moveCamera(update);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (null == mtMap) {
            return;
        }
        // Compares exactly with the map's limits: at the maximum, zoom-in is disabled with a gray
        // icon; at the minimum, zoom-out is; any level in between re-enables both.
        if (cameraPosition.zoom == mtMap.getMaxZoomLevel()) {
            mZoomInImageView.setEnabled(false);
            mZoomInImageView.setImageResource(Paladin.trace(R.drawable.ic_zoom_in_gray));
        } else if (cameraPosition.zoom == mtMap.getMinZoomLevel()) {
            mZoomOutImageView.setEnabled(false);
            mZoomOutImageView.setImageResource(Paladin.trace(R.drawable.ic_zoom_out_gray));
        } else {
            mZoomInImageView.setEnabled(true);
            mZoomInImageView.setImageResource(Paladin.trace(R.drawable.ic_zoom_in));
            mZoomOutImageView.setEnabled(true);
            mZoomOutImageView.setImageResource(Paladin.trace(R.drawable.ic_zoom_out));
        }
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_t0vaq4nq");
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each MapView lifecycle call follows the matching super call.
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
        // Clearing the marker view means a later onCreate builds a new one against the new map.
        mShopLocationMarkView = null;
    }
}
