/*
 * Shows one order's delivery on a map: a shop marker, a customer marker and the shop's delivery
 * areas drawn as red-stroked polygons and circles, with a bottom bar for order number, distance
 * and reverse-geocoded address. onCreate binds the views and reads the order view id from the
 * intent extras, then ReloadOrderUseCase loads the Order asynchronously. updateUiWithOrder fills
 * the bottom bar, draws the map once through updateMapWithOrder and fits the zoom so both points
 * are visible. Coordinates arrive as integers scaled by 1e6 and are divided into LatLng degrees.
 * The zoom buttons, the camera-change callback and a button that hands the route to an installed
 * navigation app all act on the shared mtMap, which stays null until the first order is drawn.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.sankuai.meituan.retail.card.logistics.usecase.ReloadOrderUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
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
import com.sankuai.wme.map.markview.ShopLocationMarkView;
import com.sankuai.wme.map.mapjumper.DirectInfo;
import com.sankuai.wme.map.mapjumper.MapDirector;
import com.sankuai.wme.map.mapjumper.MapNavigator;
import com.sankuai.wme.map.util.AreaPointConverter;
import com.sankuai.wme.map.util.MapGeoUtils;
import com.sankuai.wme.map.util.ReGeocodeManager;
import com.sankuai.wme.order.today.map.ordermap.MapBoundsHelper;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RetailOrderDeliveryMapActivityForFlutter extends BaseTitleBackActivity implements MTMap.OnCameraChangeListener {
    /**
     * Consulted by the PatchProxy guard at the top of most private methods; when
     * PatchProxy.isSupport returns true the call goes to PatchProxy.accessDispatch and the local
     * body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    /**
     * Extras key whose value initData parses with Long.parseLong, so it must hold a numeric
     * string, as the order view id.
     */
    public static final String KEY_ORDER_LOGISTICS_VIEW_ID = "key_order_logistics_view_id";
    public static final String KEY_ORDER_LOGISTICS_ORDER_TIME = "key_order_logistics_order_time";

    /**
     * Margin in dp under the bottom bar; updateWhenWindowFocusChanged multiplies it by screen
     * density before using it as pixels.
     */
    public static final int bottomMargin = 30;
    /**
     * Threshold compared with order.orderDistance; at or above it the distance is shown divided by
     * 1000, below it as "<1".
     */
    public static final long KILO_METER = 1000L;

    /**
     * Taken from the "customer_info_phone" extra; the out-of-range label dials it only when it is
     * non-empty.
     */
    public String mCustomerInfoPhone;
    public MapView mapView;
    /**
     * Stays null until updateMapWithOrder runs for a non-null order; changeCamera, drawAreas and
     * onCameraChangeFinish do nothing while it is null.
     */
    public MTMap mtMap;
    public TextView txtOrderNum;
    public TextView txtOrderDistance;
    public TextView txtOrderAddress;
    public TextView txtOutOfRange;
    public ImageView mZoomInImageView; // 地图放大
    public ImageView mZoomOutImageView; // 地图缩小
    public View zoomPanel;// 缩放工具条
    public View bottomBar; // 底部订单信息控件
    public View jumpToThird; // 跳转到第三方导航类APP
    public ShopLocationMarkView mShopLocationMarkView;

    /**
     * Customer point in degrees, built in updateUiWithOrder before updateMapWithOrder reads it for
     * the customer marker.
     */
    public LatLng mClientLatLng;
    /**
     * Shop point in degrees, set only when the POI exists and both of its coordinates are
     * non-zero.
     */
    public LatLng mBussinessLatLng;
    public Order order;
    /**
     * Delivery areas for this order; when empty, updateMapWithOrder fetches them from the server
     * and caches the response here.
     */
    public List<SpArea> mSpAreas;

    /**
     * Read from the extras and used as the navigation destination name and in debug logs; the
     * address shown on screen comes from reverse geocoding instead.
     */
    public String customerInfoAddress;// 客户地址
    /**
     * Scaled by 1e6 and filled only by updateUiWithOrder, so both hold 0 until an order has
     * loaded.
     */
    public double customerInfoAddressLatitude;
    public double customerInfoAddressLongitude;

    static {
        Paladin.record(-5215550221801689063L);
        TAG = RetailOrderDeliveryMapActivityForFlutter.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A failure inside the superclass onCreate is logged rather than thrown, so the layout and
        // map below are still set up.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        setContentView(Paladin.trace(R.layout.retail_activity_order_map));
        initView();
        // Must follow initView, which is where mapView is looked up; the MapView needs its own
        // onCreate before its map is used.
        mapView.onCreate(savedInstanceState);
        if (mShopLocationMarkView == null) {
            PoiManager.getInstance().getPoiInfo();
            // Built on the same map object that updateMapWithOrder later obtains, so showAt places
            // the shop icon on that map.
            mShopLocationMarkView = new ShopLocationMarkView(mapView.getMap());
        }
        initData();
    }

    private void initView() {
        mapView = findViewById(R.id.map);
        mZoomInImageView = findViewById(R.id.zoom_in);
        mZoomOutImageView = findViewById(R.id.zoom_out);

        bottomBar = findViewById(R.id.bottom_bar);
        zoomPanel = findViewById(R.id.zoom_panel);
        jumpToThird = findViewById(R.id.jump_third_map_app);

        txtOrderNum = findViewById(R.id.txt_order_num);
        txtOrderDistance = findViewById(R.id.txt_order_distance);
        txtOrderAddress = findViewById(R.id.txt_order_address);

        txtOutOfRange = findViewById(R.id.txt_order_out_of_range);
        // Visible only for orders outside the delivery area; a tap dials the customer and records
        // a click log, and with no phone it does nothing.
        txtOutOfRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mCustomerInfoPhone)) {
                    PhoneNumberUtil.makeCall(RetailOrderDeliveryMapActivityForFlutter.this, mCustomerInfoPhone);
                    SeedManager.getInstance().logger.saveLog("30000071", "click_out_area_call", "click");
                }
            }
        });
        jumpToThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJumpToThird();
            }
        });

        // Both zoom buttons go through changeCamera, so they are inert until the map has been
        // initialised for an order.
        mZoomInImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                changeCamera(CameraUpdateFactory.zoomIn());
            }
        });

        mZoomOutImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                changeCamera(CameraUpdateFactory.zoomOut());
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no order id to load, so the page closes at once.
        if (bundle != null) {
            customerInfoAddress = bundle.getString("customer_info_address");
            mCustomerInfoPhone = bundle.getString("customer_info_phone");
            String view_id = bundle.getString(KEY_ORDER_LOGISTICS_VIEW_ID);
            // The progress shown here is hidden by either callback below, whether a result arrives
            // or the request completes.
            showProgress("订单获取中...");

            // The request is tied to this activity through LifecycleCallback; a result with a null
            // order closes the page, otherwise the order is stored and drawn.
            PresenterManager.getInstance().attach(new ReloadOrderUseCase(getNetWorkTag()),
                                                  new LongRequest(Long.parseLong(view_id)),
                                                  new LifecycleCallback<ReloadOrderUseCase.OrderResult>(this) {
                                                      @Override
                                                      public void handleComplete() {
                                                          hideProgress();
                                                          // handleComplete also closes the page after hiding
                                                          // the progress.
                                                          finish();
                                                      }

                                                      @Override
                                                      public void handleResult(@NonNull ReloadOrderUseCase.OrderResult params) {
                                                          hideProgress();
                                                          Order order = params.order;
                                                          if (order != null) {
                                                              RetailOrderDeliveryMapActivityForFlutter.this.order = order;
                                                              updateUiWithOrder();
                                                          } else {
                                                              finish();
                                                          }
                                                      }
                                                  });
        } else {
            finish();
        }
    }

    private void setJumpToThird() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0a46ef37a7b11c615e52368ac7975b20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0a46ef37a7b11c615e52368ac7975b20");
            return;
        }
        // Looks for an installed map app; if one exists, the route from shop to customer built by
        // getDirectInfo is passed to it and the result is only logged.
        MapDirector mapDirector = MapNavigator.findInstalledDirector();
        if (mapDirector != null) {
            boolean b = MapNavigator.navigate(getApplicationContext(), mapDirector, getDirectInfo());
            AppLogger.logInfo(TAG, "navigate result : [" + b + "]");
        } else {
            // With no navigation app installed, a one-button dialog explains this instead.
            WmAlertDialog dialog = new WmAlertDialog(RetailOrderDeliveryMapActivityForFlutter.this);
            dialog.setNegativeButtonRes(R.string.order_alert_i_know, null);
            dialog.setMessage(getString(R.string.order_delivery_no_map_confirm));
            dialog.show();
        }
    }

    /**
     * Runs on every focus change, gaining or losing; before an order is loaded updateUiWithOrder
     * returns at once, afterwards it refreshes the bar and re-fits the zoom.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        updateUiWithOrder();
    }

    /**
     * 在view布局结束后，为map调整比例尺
     */
    private void updateWhenWindowFocusChanged() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5a958b43e1158b6bc841226577bdb0cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5a958b43e1158b6bc841226577bdb0cf");
            return;
        }
        // Uses the full screen size rather than the map view size, reserving space for controls on
        // both sides.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;
        // Keeps the zoom panel's width clear on both sides, e.g. a 1080 px screen with a 120 px
        // panel leaves 840 px.
        float bw = screenWidth - zoomPanel.getMeasuredWidth() * 2;
        // Keeps twice the bottom bar height plus margin clear, e.g. 1920 px screen, 300 px bar,
        // density 3: 300 + 90 + 0.5 = 390.5, doubled 781, leaving 1139 px.
        float bh = screenHeight - (bottomBar.getMeasuredHeight() + getResources().getDisplayMetrics().density * bottomMargin + 0.5f) * 2;
        if (mBussinessLatLng != null && mClientLatLng != null) {
            // A further 50 px is taken off each side, so the example fits both points into 790 by
            // 1089 px; nothing happens until both points exist.
            float zoom = MapGeoUtils.computeZoomToFit(mtMap, mBussinessLatLng, mClientLatLng, bw - 50, bh - 50);
            changeCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }

    private void updateUiWithOrder() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "97a7efdeb42164cc6250d5460280aa39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "97a7efdeb42164cc6250d5460280aa39");
            return;
        }
        // Also called from onWindowFocusChanged, which can fire before the order request returns.
        if (order == null){
            return;
        }
        customerInfoAddressLongitude = order.addressLongitude;
        customerInfoAddressLatitude = order.addressLatitude;

        txtOrderNum.setText("#" + order.order_num);

        // Only 0 shows the out-of-range label and only 1 hides it; any other value leaves its
        // visibility as it was.
        if (order.inArea == 0) {
            txtOutOfRange.setVisibility(View.VISIBLE);
        } else if (order.inArea == 1) {
            txtOutOfRange.setVisibility(View.GONE);
        }
        // Divides the scaled integers into degrees, e.g. a stored latitude of 39904200 gives
        // 39.9042.
        mClientLatLng = new LatLng(customerInfoAddressLatitude / 1e6, customerInfoAddressLongitude / 1e6);
        if (order.orderDistance >= KILO_METER) {
            // For example an orderDistance of 2350 passes 2.35 to formatTruncated for the
            // kilometre text.
            txtOrderDistance.setText(getString(R.string.kilometer, NumberFormatUtils.formatTruncated(Double.valueOf(order.orderDistance / 1000.0))));
        } else {
            txtOrderDistance.setText(getString(R.string.kilometer, "<1"));
        }
        // Order matters: the customer point is set above, updateMapWithOrder draws markers and
        // areas, then the zoom is fitted to both points.
        processCustomerAddress(mClientLatLng);
        updateMapWithOrder(order);
        updateWhenWindowFocusChanged();
    }

    // 根据经纬度，解析客户位置信息
    private void processCustomerAddress(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "bc04bb4a62aaeb94cd75f624d7028aa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "bc04bb4a62aaeb94cd75f624d7028aa8");
            return;
        }
        //展示加载中提示
        txtOrderAddress.setText(TextResources.getString(R.string.locate_address_loading));

        ReGeocodeManager reGeocodeManager = new ReGeocodeManager();
        // A new ReGeocodeManager is created on each call, so repeated focus changes start a fresh
        // lookup each time.
        reGeocodeManager.reverseGeocode(latLng, new ReGeocodeManager.ReGeocodeCallback() {
            @Override
            public void onAddressResult(String address) {
                AppLogger.logDebug("ReGeocodeManager", "customerInfoAddress: " + customerInfoAddress);
                AppLogger.logDebug("ReGeocodeManager", "address: " + address);
                txtOrderAddress.setText(address);
            }
        });
    }

    private void drawSpAreas() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c05a29d5a86441c913b4717a78467697", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c05a29d5a86441c913b4717a78467697");
            return;
        }
        // Skips drawing when no areas have been loaded yet.
        if (!CollectionUtil.isEmpty(mSpAreas)) {
            drawAreas(new AreaCollection(mSpAreas));
        }
    }

    private void drawAreas(AreaCollection collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, this, changeQuickRedirect, false, "2d5547fff4fe8c3c05390742918b6a21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{collection}, this, changeQuickRedirect, false, "2d5547fff4fe8c3c05390742918b6a21");
            return;
        }
        // Drawing needs the map object that updateMapWithOrder assigns.
        if (mtMap == null) {
            return;
        }
        // Polygons and circles share the same translucent fill, red stroke and 1 px width.
        if (collection.getPolygonCount() > 0) {
            List<PolygonArea> polygons = collection.polygons;
            for (int i = 0; i < polygons.size(); i++) {
                mtMap.addPolygon(new PolygonOptions().addAll(createLatPolygon(polygons.get(i)))
                        .fillColor(getResources().getColor(R.color.color_20per_transparent_fill_area))
                        .strokeColor(getResources().getColor(R.color.color_red_area_stroke))
                        .strokeWidth(1.0f));
            }
        }
        if (collection.getCircleCount() > 0) {
            List<CircleArea> circles = collection.circles;
            for (int i = 0; i < circles.size(); i++) {
                mtMap.addCircle(new CircleOptions()
                        .radius(circles.get(i).radius)
                        .center(AreaPointConverter.toLatLng(circles.get(i).point))
                        .fillColor(getResources().getColor(R.color.color_20per_transparent_fill_area))
                        .strokeColor(getResources().getColor(R.color.color_red_area_stroke))
                        .strokeWidth(1.0f));
            }
        }
    }

    private List<LatLng> createLatPolygon(PolygonArea polygon) {
        if (PatchProxy.isSupport(new Object[]{polygon}, this, changeQuickRedirect, false, "3967d8c913412439ddc26e0d2441fb10", 4611686018427387904L)) {
            return (List<LatLng>) PatchProxy.accessDispatch(new Object[]{polygon}, this, changeQuickRedirect, false, "3967d8c913412439ddc26e0d2441fb10");
        } else {
            // Builds the vertex list in the order the area stores it, so the drawn outline follows
            // that order.
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i < polygon.points.size(); i++) {
                points.add(AreaPointConverter.toLatLng(polygon.points.get(i)));
            }
            return points;
        }
    }

    private void updateMapWithOrder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "f3cbced205ec6f91181046ebee5a9a0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "f3cbced205ec6f91181046ebee5a9a0f");
            return;
        }
        // Acts as a run-once guard: mtMap is assigned first, so later calls from focus changes
        // skip the whole block, even when the POI checks below returned early.
        if (mtMap == null && order != null) {
            mtMap = mapView.getMap();
            // Built-in zoom controls are turned off because the layout supplies its own zoom
            // buttons.
            mtMap.getUiSettings().setZoomControlsEnabled(false);
            mtMap.setOnCameraChangeListener(this);

            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            if (null == info) {
                // POI为空，不展示地图信息
                return;
            }

            // A zero latitude or longitude is treated as missing, and no shop marker, customer
            // marker or area is drawn.
            if (info.latitude == 0 || info.longitude == 0) {
                // POI信息无效，不展示地图信息
                return;
            }

            mBussinessLatLng = new LatLng(info.latitude / 1E6, info.longitude / 1E6);

            mShopLocationMarkView.showAt(mBussinessLatLng);

            if (mClientLatLng != null) {
                MarkerOptions co = new MarkerOptions();
                // Anchor (0.5, 1) puts the bottom centre of the icon on the customer point.
                co.anchor(0.5f, 1);
                co.icon(BitmapDescriptorFactory
                        .fromResource(Paladin.trace(R.drawable.ic_order_user_location)));
                co.position(mClientLatLng);
                co.infoWindowEnable(false);
                mtMap.addMarker(co);
            }

            if (CollectionUtil.isEmpty(mSpAreas)) {
                // The areas are requested by order view id and customer order time; on success
                // they are cached in mSpAreas and drawn, which can happen after deliveryOverlay
                // has moved the camera.
                WMNetwork.a(LogisticsStatusHelper.fetchLogisticsRange(order.view_id, order.customer_order_time),
                            new ResponseSubscriber<RetailLogisticsRangeResponse>() {

                                @Override
                                public void onSuccess(RetailLogisticsRangeResponse rangeResponse) {
                                    // A response without data leaves mSpAreas empty and draws
                                    // nothing.
                                    if (rangeResponse.data != null) {
                                        mSpAreas = rangeResponse.data;
                                        drawSpAreas();
                                    }
                                }
                            }, getNetWorkTag());
            } else {
            drawSpAreas();
            }
            // Frames the camera on the two points once the markers exist.
            deliveryOverlay();
        }
    }

    private void deliveryOverlay() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b5b589081cb554077f4f591823801ecb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b5b589081cb554077f4f591823801ecb");
            return;
        }
        // When shop and customer coincide, bounds fitting would have no span, so the camera
        // centres on the shop at zoom level 18 instead.
        if (MapGeoUtils.isSameLocation(mBussinessLatLng, mClientLatLng)) {
            if (mtMap != null) {
                mtMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mBussinessLatLng, 18));
                return;
            }
        }
        // Otherwise MapBoundsHelper fits the camera around both the shop and the customer point.
        MapBoundsHelper helper = new MapBoundsHelper(mtMap, Arrays.asList(mBussinessLatLng, mClientLatLng));
        helper.zoomToFitPoints();
    }

    private DirectInfo getDirectInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f1058ca436bf0e56bec3a80d04035c8a", 4611686018427387904L)) {
            return (DirectInfo) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f1058ca436bf0e56bec3a80d04035c8a");
        }
        DirectInfo dirInfo = new DirectInfo();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Without shop info there is no start point, and null is returned.
        if (poiInfo == null) {
            return null;
        }
        // Start is the shop, converted from 1e6-scaled integers to degrees.
        dirInfo.fromLat = poiInfo.latitude / 1E6;
        dirInfo.fromLng = poiInfo.longitude / 1E6;
        dirInfo.fromName = poiInfo.poiName;

        // Destination is the customer point from the loaded order, named with the address from the
        // extras.
        dirInfo.toLat = customerInfoAddressLatitude / 1E6;
        dirInfo.toLng = customerInfoAddressLongitude / 1E6;
        dirInfo.toName = customerInfoAddress;

        return dirInfo;
    }

    private void changeCamera(CameraUpdate update) {
        if (PatchProxy.isSupport(new Object[]{update}, this, changeQuickRedirect, false, "caca0fe8f6633e2e60fa65c3f2a01179", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{update}, this, changeQuickRedirect, false, "caca0fe8f6633e2e60fa65c3f2a01179");
            return;
        }
        // Camera changes requested before the map is initialised are dropped, not queued.
        if (this.mtMap != null) {
            this.mtMap.moveCamera(update);
        }
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_t0vaq4nq");
        super.onResume();
        // The MapView needs each lifecycle call forwarded to it; onPause, onSaveInstanceState and
        // onDestroy below do the same.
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
        // Cleared so that a new onCreate builds a fresh marker view for its own map.
        mShopLocationMarkView = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (mtMap == null) return;
        // Compares the zoom exactly with the map's limits: at the maximum only zoom-in is greyed
        // and disabled, at the minimum only zoom-out, and any other level enables both buttons
        // with their normal icons.
        if ((cameraPosition.zoom == mtMap.getMaxZoomLevel())) {
            mZoomInImageView.setEnabled(false);
            mZoomInImageView.setImageResource(Paladin.trace(R.drawable.ic_zoom_in_gray));
        } else if ((cameraPosition.zoom == mtMap.getMinZoomLevel())) {
            mZoomOutImageView.setEnabled(false);
            mZoomOutImageView.setImageResource(Paladin.trace(R.drawable.ic_zoom_out_gray));
        } else {
            mZoomInImageView.setEnabled(true);
            mZoomInImageView.setImageResource(Paladin.trace(R.drawable.ic_zoom_in));
            mZoomOutImageView.setEnabled(true);
            mZoomOutImageView.setImageResource(Paladin.trace(R.drawable.ic_zoom_out));
        }

    }

}
