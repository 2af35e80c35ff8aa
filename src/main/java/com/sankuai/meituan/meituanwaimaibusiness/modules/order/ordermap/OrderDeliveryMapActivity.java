/*
 * Shows one order's delivery on a map: the customer point from intent extras, the shop point from
 * persisted PoiInfo, the delivery-range areas fetched from the network, and a route between the
 * two points. onCreate inflates and binds the views and starts the MapView. The first window-focus
 * change runs init, which fills the bottom-bar labels and sets up the map once, then zooms so both
 * points fit the free screen area. Coordinates arrive scaled by a million and are divided by 1e6.
 * The buttons zoom, call the customer, or hand the route to an installed map app.
 * onCameraChangeFinish greys out a zoom button at the zoom limits.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordermap;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolygonOptions;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.map.shopLocation.ShopLocationMarkView;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.map.areainfo.SpArea;
import com.sankuai.wme.map.areainfo.AreaCollection;
import com.sankuai.wme.map.areainfo.CircleArea;
import com.sankuai.wme.map.areainfo.PolygonArea;
import com.sankuai.wme.map.areainfo.SpAreasPoint;
import com.sankuai.wme.map.mapjumper.DirectInfo;
import com.sankuai.wme.map.mapjumper.MapDirector;
import com.sankuai.wme.map.mapjumper.MapNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.order.today.logistic.OrderLogisticsInfoApi;
import com.sankuai.wme.order.today.map.ordermap.LogisticsRangeResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.PriceUtils;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.meituanwaimaibusiness.util.ResponseValidator;

/**
 * 配送地图页
 */
public class OrderDeliveryMapActivity extends BaseTitleBackActivity implements
        AMap.OnCameraChangeListener {

    /**
     * Tag for the navigation-result log line in jumpThirdMapApp.
     */
    private static final String TAG = OrderDeliveryMapActivity.class.getSimpleName();

    /**
     * 客户地址
     */
    private double customerInfoAddressLongitude;
    /**
     * Raw extras values scaled by a million; they are divided by 1e6 both for mClientLatLng and in
     * getDirectInfo.
     */
    private double customerInfoAddressLatitude;
    private String customerInfoAddress;
    /**
     * When empty, call() does nothing.
     */
    private String mCustomerInfoPhone;

    /**
     * 配送区域的范围，默认值为空
     */
    private List<SpArea> mSpAreas;

    /**
     * Order distances below this are shown as "<1" kilometre instead of a number.
     */
    private static final long KILO_METER = 1000;

    /**
     * In dp; onWindowFocusChanged multiplies it by the screen density.
     */
    public static final int bottomMargin = 30;

    /**
     * Extras keys whose long values init passes to getLogisticsRange.
     */
    public static final String KEY_ORDER_LOGISTICS_VIEW_ID = "key_order_logistics_view_id";
    public static final String KEY_ORDER_LOGISTICS_ORDER_TIME = "key_order_logistics_order_time";

    /**
     * Created on the map in onCreate, given the shop location in init, and dropped in onDestroy.
     */
    protected ShopLocationMarkView mShopLocationMarkView;

    @InjectView(R.id.map)
    public MapView mapView;

    @InjectView(R.id.zoom_in)
    public ImageView mZoomInImageView;

    @InjectView(R.id.zoom_out)
    public ImageView mZoomOutImageView;

    @InjectView(R.id.bottom_bar)
    public View bottomBar;

    @InjectView(R.id.zoom_panel)
    public View zoomPanel;

    @InjectView(R.id.txt_order_num)
    public TextView txtOrderNum;

    @InjectView(R.id.txt_order_distance)
    public TextView txtOrderDistance;

    @InjectView(R.id.txt_order_address)
    public TextView txtOrderAddress;

    @InjectView(R.id.txt_order_out_of_range)
    public TextView txtOutOfRange;

    /**
     * Null until init runs; every method that touches the map checks it first.
     * onWindowFocusChanged also uses it as a run-once flag.
     */
    private AMap aMap;

    /**
     * Set only when extras are present; mBussinessLatLng is set only when PoiInfo has a non-zero
     * latitude and longitude.
     */
    private LatLng mClientLatLng;
    private LatLng mBussinessLatLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An exception from the base class's onCreate is logged and swallowed, so the layout below
        // is still set.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        setContentView(R.layout.activity_order_map);
        ButterKnife.inject(this);

        // The MapView gets its lifecycle calls, starting with this one, before getMap is used just
        // below.
        mapView.onCreate(savedInstanceState);

        if (mShopLocationMarkView == null) {
            mShopLocationMarkView = new ShopLocationMarkView(mapView.getMap());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the first focus change sets up the labels, map and zoom; later ones, whether focus
        // is gained or lost, return at once so the user's zoom is kept. init must come first
        // because it sets aMap and both LatLngs; without them the zoom below is skipped.
        if (aMap != null) {
            return;
        }
        init();
        // 返回屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Both widths of the zoom panel and twice the bottom bar plus a 30dp margin are removed.
        // For example, on a 1080x1920 screen at density 3 with a 120px panel and a 200px bar:
        // width 1080-240=840 and height 1920-(200+90+0.5)*2=1339. Another 50px is taken off each
        // before the zoom level is computed.
        float mapWidth = dm.widthPixels - zoomPanel.getMeasuredWidth() * 2;
        float mapHeight = dm.heightPixels - (bottomBar.getMeasuredHeight()
                + bottomMargin * getResources().getDisplayMetrics().density + 0.5f) * 2;
        // The zoom-to-fit is skipped when either point is unknown, for example with no extras or
        // no usable PoiInfo.
        if (mBussinessLatLng != null && mClientLatLng != null) {
            changeCamera(CameraUpdateFactory
                    .zoomTo(MapGeoUtils.calculateZoomLevel(aMap, mBussinessLatLng, mClientLatLng, mapWidth - 50, mapHeight - 50)));
        }
    }

    private void init() {
        // Long.MIN_VALUE 表示未传入
        long logisticsViewId = Long.MIN_VALUE;
        long orderTime = Long.MIN_VALUE;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle getters return 0 for a missing key, so a missing order number shows "#0".
            int orderNum = bundle.getInt("customer_info_order_num");
            int inArea = bundle.getInt("customer_info_in_area");
            customerInfoAddressLongitude = bundle.getDouble("customer_info_address_longitude");
            customerInfoAddressLatitude = bundle.getDouble("customer_info_address_latitude");
            long distance = bundle.getLong("customer_info_order_distance");
            customerInfoAddress = bundle.getString("customer_info_address");
            mCustomerInfoPhone = bundle.getString("customer_info_phone");

            logisticsViewId = bundle.getLong(KEY_ORDER_LOGISTICS_VIEW_ID);
            orderTime = bundle.getLong(KEY_ORDER_LOGISTICS_ORDER_TIME);

            // With inArea 0, including a missing key, the out-of-range text is shown; with 1 it is
            // hidden; any other value leaves the layout's visibility as is.
            txtOrderNum.setText("#" + orderNum);
            // 0-范围外,1-范围内
            if (inArea == 0) {
                txtOutOfRange.setVisibility(View.VISIBLE);
            } else if (inArea == 1) {
                txtOutOfRange.setVisibility(View.GONE);
            }
            // LatLng takes latitude first; a raw 39904200, for example, becomes 39.9042.
            mClientLatLng = new LatLng(customerInfoAddressLatitude / 1e6, customerInfoAddressLongitude / 1e6);

            // For example, a distance of 2350 passes 2.35 to PriceUtils.format for the kilometre
            // string, while 999 shows "<1".
            if (distance >= KILO_METER) {
                txtOrderDistance.setText(getString(R.string.kilometer,
                        PriceUtils.format(distance / 1000d)));
            } else {
                txtOrderDistance.setText(getString(R.string.kilometer, "<1"));
            }

            // An empty address leaves the label's layout text in place.
            if (!TextUtils.isEmpty(customerInfoAddress)) {
                txtOrderAddress.setText(customerInfoAddress);
            }
        } else {
            // Without extras, mClientLatLng stays null, so no customer marker, zoom-to-fit or
            // out-of-range change happens; the phone is not reset here.
            customerInfoAddressLongitude = 0;
            customerInfoAddressLatitude = 0;
            customerInfoAddress = null;
        }

        // The map is set up once: onWindowFocusChanged calls init only while aMap is unset.
        if (aMap == null) {
            aMap = mapView.getMap();
            //去掉高德地图的放大缩小控件
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnCameraChangeListener(this);

            // The shop position comes from persisted PoiInfo. If it is missing or either
            // coordinate is zero, no marker, areas or route are drawn at all.
            PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
            if (poiInfo != null) {
                if (poiInfo.latitude != 0 && poiInfo.longitude != 0) {
                    mBussinessLatLng = new LatLng(poiInfo.latitude / 1e6, poiInfo.longitude / 1e6);
                    mShopLocationMarkView.setLocation(mBussinessLatLng);

                    if (mClientLatLng != null) {
                        // Anchoring at (0.5, 1) puts the bottom centre of the pin icon on the
                        // customer point.
                        aMap.addMarker(new MarkerOptions().anchor(0.5f, 1f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location))
                                .position(mClientLatLng));
                    }
                    // Areas are fetched only when none are held and a view id was passed;
                    // otherwise whatever is held is drawn. mSpAreas is set only by this callback.
                    if (ListUtils.isEmpty(mSpAreas) && logisticsViewId != Long.MIN_VALUE) {
                        WMNetwork.request(WMNetwork.getService(OrderLogisticsInfoApi.class).getLogisticsRange(logisticsViewId, orderTime),
                                new ResponseCallback<LogisticsRangeResponse>() {
                                    @Override
                                    public void onSuccess(final LogisticsRangeResponse response) {
                                        // A failed or data-less response leaves the map without
                                        // areas; nothing retries.
                                        if (!ResponseValidator.isSuccess(response) || response.data == null) {
                                            return;
                                        }
                                        // The areas arrive asynchronously, so they are drawn on
                                        // top after deliveryOverlay has already run.
                                        mSpAreas = response.data;
                                        drawSpAreas();
                                    }
                                }, getNetWorkTag());
                    } else {
                        drawSpAreas();
                    }

                    // The route or camera move happens right away, without waiting for the area
                    // request.
                    deliveryOverlay();
                }
            }
        }
    }

    /**
     * 把配送区域画到地图上
     */
    private void drawSpAreas() {
        // With no areas held, nothing is drawn.
        if (ListUtils.isEmpty(mSpAreas)) {
            return;
        }
        AreaCollection areaCollection = new AreaCollection(mSpAreas);
        drawAreas(areaCollection);
    }

    /**
     * 把配送区域放到高德地图上
     *
     * @param areaCollection 配送范围
     */
    private void drawAreas(final AreaCollection areaCollection) {
        // Guards against a call before init has set the map.
        if (aMap == null) {
            return;
        }
        // Every polygon and circle gets the same translucent fill, red stroke and 1px stroke
        // width.
        if (areaCollection.getPolygonCount() > 0) {
            List<PolygonArea> polygonAreas = areaCollection.polygons;
            for (int i = 0; i < polygonAreas.size(); i++) {
                aMap.addPolygon(new PolygonOptions()
                        .addAll(createLatPolygon(polygonAreas.get(i)))
                        .fillColor(getResources().getColor(R.color.color_20per_transparent_fill_area))
                        .strokeColor(getResources().getColor(R.color.color_red_area_stroke))
                        .strokeWidth(1));
            }
        }
        if (areaCollection.getCircleCount() > 0) {
            List<CircleArea> circleAreas = areaCollection.circles;
            for (int i = 0; i < circleAreas.size(); i++) {
                aMap.addCircle(new CircleOptions()
                        .radius(circleAreas.get(i).radius)
                        .center(MapGeoUtils.toLatLng(circleAreas.get(i).point))
                        .fillColor(getResources().getColor(R.color.color_20per_transparent_fill_area))
                        .strokeColor(getResources().getColor(R.color.color_red_area_stroke))
                        .strokeWidth(1));
            }
        }
    }

    /**
     * 获取一个{@link PolygonArea}对应的点
     *
     * @param polygonArea 多边形区域
     * @return 坐标点列表
     */
    private List<LatLng> createLatPolygon(PolygonArea polygonArea) {
        // Points are converted in their stored order, which sets the polygon's vertex order.
        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < polygonArea.points.size(); i++) {
            latLngList.add(MapGeoUtils.toLatLng(polygonArea.points.get(i)));
        }
        return latLngList;
    }

    private void deliveryOverlay() {
        // When shop and customer are at the same spot, the map is centred on the shop at zoom 18
        // instead of drawing a route, which would have no length. Otherwise RouteDrawer gets the
        // shop first and the customer second.
        if (MapGeoUtils.isSameLocation(mBussinessLatLng, mClientLatLng) && aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mBussinessLatLng, 18));
        } else {
            new RouteDrawer(aMap, Arrays.asList(mBussinessLatLng, mClientLatLng)).draw();
        }
    }

    /**
     * 点击配送不达，半径之外，提醒联系顾客btn
     */
    @OnClick(R.id.txt_order_out_of_range)
    public void call() {
        // Without a phone number the click does nothing and no tracking event is sent.
        if (!TextUtils.isEmpty(mCustomerInfoPhone)) {
            PageController.callTel(this, mCustomerInfoPhone);
            EventTracker.trackEvent("30000071", "click_out_area_call", "click");
        }
    }

    @OnClick(R.id.zoom_in)
    public void zoomIn() {
        // Like every camera move, this is ignored until init has set aMap.
        changeCamera(CameraUpdateFactory.zoomIn());
    }

    @OnClick(R.id.jump_third_map_app)
    public void jumpThirdMapApp(){
        // A null result means no supported map app was found, so a dialog with a single
        // acknowledge button is shown instead. The navigate result is only logged.
        MapDirector mapAppInfo = MapNavigator.findInstalledDirector();
        if(mapAppInfo != null){
            boolean result = MapNavigator.navigate(this.getApplicationContext(),
                    mapAppInfo, getDirectInfo());
            AppLogger.log(TAG, "navigate result : [" + result + "]");
        } else {
            CommonDialog mMessageDialog = new CommonDialog(this);
            mMessageDialog.setPositiveButton(getString(R.string.alert_i_know), null);
            mMessageDialog.setMessage(getString(R.string.order_delivery_no_map_confirm));
            mMessageDialog.show();
        }
    }

    /**
     * PoiInfo is re-read on each call; it gives the route's start (the shop) while the customer
     * fields give its end. Both are divided by 1e6. Returns null when no PoiInfo is stored.
     */
    private DirectInfo getDirectInfo(){
        DirectInfo directInfo = new DirectInfo();
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        if(poiInfo == null){
            return null;
        }
        directInfo.fromLat = poiInfo.latitude/1e6;
        directInfo.fromLng = poiInfo.longitude/1e6;
        directInfo.fromName = poiInfo.poiName;
        directInfo.toLat = customerInfoAddressLatitude/1e6;
        directInfo.toLng  = customerInfoAddressLongitude/1e6;
        directInfo.toName  = customerInfoAddress;
        return directInfo;
    }

    @OnClick(R.id.zoom_out)
    public void zoomOut() {
        changeCamera(CameraUpdateFactory.zoomOut());
    }

    private void changeCamera(CameraUpdate update) {
        if (aMap == null) {
            return;
        }
        aMap.moveCamera(update);
    }

    /**
     * onResume, onPause, onSaveInstanceState and onDestroy each forward to the MapView after
     * calling super.
     */
    @Override
    public void onResume() {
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
        // Dropped after the MapView is destroyed so the activity no longer holds it.
        mShopLocationMarkView = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // do nothing...
    }

    /**
     * At the maximum zoom only zoom-in is disabled and greyed; at the minimum only zoom-out is. At
     * any other level both buttons are re-enabled with their normal icons.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (aMap == null) {
            return;
        }
        // The zoom is compared with exact float equality against the map's limits.
        if (cameraPosition.zoom == aMap.getMaxZoomLevel()) {
            mZoomInImageView.setEnabled(false);
            mZoomInImageView.setImageResource(R.drawable.ic_zoom_in_gray);
        } else if (cameraPosition.zoom == aMap.getMinZoomLevel()) {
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
