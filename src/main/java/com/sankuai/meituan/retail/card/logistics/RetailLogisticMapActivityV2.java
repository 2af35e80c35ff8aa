/*
 * Shows an order's delivery on a map: the store, the customer address, the rider's track and, when
 * reported, the point where the rider arrived at the store. onCreate checks the current store
 * info, then loadDataFromNet fetches the order; its result feeds initUI, which converts both fixed
 * locations and calls refreshMapData. Each rider-position result clears the map and redraws
 * markers, polyline and camera bounds through getCallback, using the shared mOrder, mPoiLocation
 * and mUserLocation. The refresh menu item repeats only that last request, so the order itself is
 * loaded once per screen.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.logistics.map.RetailBaseMapActvity;
import com.sankuai.meituan.retail.card.logistics.usecase.ReloadOrderUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.RiderPositionUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws on mMapView, mtMap and the rider and shop marker views it inherits from the base map
 * activity; mOrder must be set before any rider-position request is made or its result drawn.
 */
public class RetailLogisticMapActivityV2 extends RetailBaseMapActvity {

    public static final double EARTH_RADIUS = 6.378137E06;
    public static final String TAG = RetailLogisticMapActivityV2.class.getSimpleName();
    /**
     * Coordinates from the server and from PoiInfo are integers in millionths of a degree;
     * dividing by this gives degrees, e.g. 39904200 becomes 39.9042.
     */
    public static final int SCALE_NUM = 1000000;

    /**
     * Null until the order request returns a non-null order; every later step reads it.
     */
    public Order mOrder;

    public LatLng mUserLocation;
    public LatLng mPoiLocation;

    //用户点marker弹出的弹窗
    public View mWindowView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The MapView must get onCreate with the saved state before it is used, so it is forwarded
        // right after the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_order_activity_logistics_map);
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // With no current store there is no store location to draw, so the screen closes before
        // init or any request.
        if (poiInfo == null) {
            finish();
            return;
        }
        init();
        handleIntent(poiInfo);
    }

    private void handleIntent(PoiInfo poiInfo) {
        // The intent must carry "orderViewId" as a decimal string; a missing or non-numeric value
        // makes Long.parseLong throw here.
        final long orderViewId = Long.parseLong(getIntent().getStringExtra("orderViewId"));
        loadDataFromNet(orderViewId, poiInfo);
    }

    private void loadDataFromNet(long orderViewId, final PoiInfo poiInfo) {
        showProgress("订单获取中...");
        PresenterManager.getInstance().attach(new ReloadOrderUseCase(getNetWorkTag()), new LongRequest(orderViewId), new LifecycleCallback<ReloadOrderUseCase.OrderResult>(this) {
            @Override
            public final void handleResult(@NonNull ReloadOrderUseCase.OrderResult result) {
                // Progress is hidden both here and in handleComplete, so it disappears whether or
                // not a result arrives.
                hideProgress();
                MonitorManager2.getInstance().recordEvent("api/order/detail", "end").commit();
                Order order = result.order;
                // A null order keeps the progress-free but empty map; initUI and the rider request
                // run only with a real order.
                if (order != null) {
                    mOrder = order;
                    initUI(poiInfo);
                }
            }

            @Override
            public final void handleComplete() {
                hideProgress();
            }
        });
    }

    private void initUI(PoiInfo poiInfo) {
        // Both locations are fixed for the screen's life; only the rider's track is refreshed
        // later.
        mPoiLocation = new LatLng(poiInfo.latitude / SCALE_NUM, poiInfo.longitude / SCALE_NUM);
        mUserLocation = new LatLng(mOrder.addressLatitude / SCALE_NUM, mOrder.addressLongitude / SCALE_NUM);

        refreshMapData(mOrder.view_id);
        if (mOrder.orderLogistics != null) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            // The isPT page parameter is 1 only when zbType is 1, any other value gives 0; the
            // same rule is used for the page-disappear event and the phone click.
            stringObjectMap.put("isPT", mOrder.orderLogistics.zbType == 1 ? 1 : 0);
            AnalyticsHelper.writePageView(this, null, "c_ixvoza_online_e_undhrca6", stringObjectMap);
        }
    }

    public void movePointsToCenter(Iterable<LatLng> points) {
        // The camera fits all included points with an 80 dp padding; callers always pass at least
        // one point, which the bounds builder needs.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        mtMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DisplayUtil2.dpToPx(80f)));
    }

    public Polyline addPolyline(Iterable<LatLng> points) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(10);
        for (LatLng point : points) {
            polylineOptions.add(point);
        }
        // Draws the track as a green dotted line of width 10, in the order the points were added.
        polylineOptions.pattern(new PolylineOptions.DotColorLinePattern().color(getResources().getColor(R.color.text_green)));
        return mtMap.addPolyline(polylineOptions);
    }

    public LifecycleCallback<RiderPositionUseCase.RiderPositionResult> getCallback() {
        return new LifecycleCallback<RiderPositionUseCase.RiderPositionResult>(this) {
            @Override
            public final void handleResult(@NonNull RiderPositionUseCase.RiderPositionResult result) {
                // Each successful poll rebuilds the whole map: clear() drops old markers and lines
                // so refreshes do not stack, then the track, markers and camera are redrawn from
                // this result alone.
                if (result != null && result.position != null) {
                    List<LatLng> polyLineList = getLatLngs(result.position);
                    mtMap.clear();
                    // showMarker runs before showPolyline because showPolyline inserts a fixed
                    // location at the head of the same list; showMarker reads the last element as
                    // the rider's position, which that insertion does not change.
                    showMarker(polyLineList, result.position);
                    showPolyline(polyLineList, result.position);
                    RetailLogisiticMapObject.OrbitListBean riderInfo = result.position.riderArrivedPoint;

                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    String masterPoiId = "";
                    if (poiInfo != null) {
                        masterPoiId = poiInfo.wmPoiId;
                    }
                    // Reports to chain monitoring whether the arrived-at-store point and the orbit
                    // list were present, attaching the store id to failures; this only records and
                    // does not change what is drawn.
                    if (result.position.riderArrivedPoint == null) {
                        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("business_order", "rider_marker", "rider_marker_show_fail", "response.data.riderArrivedPoint = null poiId: " + masterPoiId);
                        ChainMonitorManager2.reportException(chainCompleteReportInfo);
                    } else {
                        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("business_order", "rider_marker", "rider_marker_show_success", null);
                        ChainMonitorManager2.reportNormal(chainCompleteReportInfo);
                    }
                    if (result.position.orbitList == null) {
                        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("business_order", "rider_marker_way", "rider_marker_show_fail", "response.data.orbitList == null poiId:" + masterPoiId);
                        ChainMonitorManager2.reportException(chainCompleteReportInfo);
                    } else {
                        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("business_order", "rider_marker_way", "rider_marker_show_success", null);
                        ChainMonitorManager2.reportNormal(chainCompleteReportInfo);
                    }
                    // The arrived marker is added after clear(), so it survives only until the
                    // next refresh.
                    if (riderInfo != null) {
                        showRidePosition(OrbitListBean2Latlng(riderInfo), result.position.rangeThreshold);
                    }
                }
            }

            @Override
            public final void handleComplete() {
            }
        };
    }

    /**
     * Mutates riderLatLngs by inserting the start point at index 0.
     */
    private void showPolyline(List<LatLng> riderLatLngs, RetailLogisiticMapObject result) {
        if (result == null) {
            return;
        }
        if (mOrder == null || mOrder.orderLogistics == null
                || mOrder.orderLogistics.status == null) {
            return;
        }
        int status = mOrder.orderLogistics.status;
        List<LatLng> allLatLngs;
        // Status 20 draws the track from the customer, then frames track plus store; status 40
        // draws no track and centres on the customer alone; any other status starts the track at
        // the store and frames the customer too. With an empty orbit list the line has only the
        // start point.
        if (status == 20) {
            riderLatLngs.add(0, mUserLocation);
            addPolyline(riderLatLngs);
            allLatLngs = new ArrayList<>();
            allLatLngs.addAll(riderLatLngs);
            allLatLngs.add(mPoiLocation);
            movePointsToCenter(allLatLngs);
        } else if (status == 40) {
            allLatLngs = new ArrayList<>();
            allLatLngs.add(mUserLocation);
            movePointsToCenter(allLatLngs);
        } else {
            riderLatLngs.add(0, mPoiLocation);
            addPolyline(riderLatLngs);
            allLatLngs = new ArrayList<>();
            allLatLngs.addAll(riderLatLngs);
            allLatLngs.add(mUserLocation);
            movePointsToCenter(allLatLngs);
        }
    }

    /**
     * The marker is always added; the distance hint below is only for orders that canAccept
     * reports true for.
     */
    private void showRidePosition(LatLng lngLat, long maxApartDistance) {  //骑手已经到店的marker提示
        mtMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(lngLat)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.retail_order_rider_arrived_shop_icon))
                .draggable(false));

        if (!OrderApi.getOrder().canAccept(mOrder)) {
            return;
        }

        // The distance is truncated to whole metres; getDistance returns 0 if either point is
        // missing or at zero, so then no hint appears.
        int distance = (int) getDistance(lngLat, mPoiLocation);
        AppLogger.logDebug("showRidePosition distance:" + distance);
        // A threshold of 0 or less disables the hint. For example with a threshold of 500 and a
        // rider 620 m away, the text is built from changeStr(500), which gives "500m".
        if (maxApartDistance > 0 && distance > maxApartDistance) {
            String hintText = getResources().getString(
                    R.string.retail_order_ride_accept_order_distance_hint, changeStr(maxApartDistance));
            SpannableStringBuilder builder = new SpannableStringBuilder(hintText);

            //点击“去评论”的黄色字体
            ForegroundColorSpan goCommentSpan = new ForegroundColorSpan(-11935);//#FFD161
            // Colours the last five characters of the formatted string, the part that reads as the
            // link in the hint resource; the click itself is handled on the whole TextView below.
            builder.setSpan(goCommentSpan, hintText.length() - 5, hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView txtApartHint = (TextView) findViewById(R.id.ride_arrived_shop_distance_hint);
            txtApartHint.setMovementMethod(LinkMovementMethod.getInstance());
            txtApartHint.setText(builder);
            txtApartHint.setVisibility(View.VISIBLE);

            txtApartHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLogger.logDebug(TAG, "onClick GoCommentSpan mOrder:" + mOrder);
                    OrderLogisticsNavigator.openLogisticsComment(RetailLogisticMapActivityV2.this, mOrder);
                }
            });
        }
    }

    /**
     * Values of 1000 and up become kilometres with one decimal, e.g. 1500 gives "1.5km" and 12000
     * gives "12.0km"; smaller values keep metres, e.g. 800 gives "800m".
     */
    final private String changeStr(long maxApartDistance) {
        if (maxApartDistance >= 1000) {
            DecimalFormat df = new DecimalFormat(".0");
            float f = maxApartDistance * 1.0f / 1000;
            return df.format(f) + "km";
        }
        return maxApartDistance + "m";
    }

    private void showMarker(List<LatLng> riderLatLngs, RetailLogisiticMapObject result) {
        if (result == null) {
            return;
        }
        if (mOrder == null || mOrder.orderLogistics == null
                || mOrder.orderLogistics.status == null) {
            return;
        }

        // The rider marker and bubble appear only when a track exists and the delivery is not
        // finished; the last track point is taken as the rider's current position.
        if (!CollectionUtil.isEmpty(riderLatLngs)) {
            if (!mOrder.orderLogistics.status.equals(40)) { //骑手配送完成
                mRiderLocationMarkView.order = mOrder;
                mRiderLocationMarkView.status = mOrder.orderLogistics.status;
                mRiderLocationMarkView.riderLogistics = result;
                mRiderLocationMarkView.showBubble();
                mRiderLocationMarkView.showRider(riderLatLngs.get(riderLatLngs.size() - 1), result.riderAvatarUrl);
            }
        }

        // The store marker is shown whatever the status.
        mShopLocationMarkView.showLocation(mPoiLocation);
        //客户地址marker
        final Marker orderBubble = mtMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(mUserLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.retail_order_ic_user_location))
                .draggable(false));

        // Only a finished delivery (status 40) opens the info window, built by setInfoWindow, over
        // the customer marker.
        if (mOrder.orderLogistics.status == 40) {
            setInfoWindow(mOrder.orderLogistics.completedTime);
            orderBubble.setInfoWindowEnable(true);
            orderBubble.showInfoWindow();
        } else {
            orderBubble.setInfoWindowEnable(false);
        }
    }

    /**
     * Builds the bubble view for finished deliveries and installs an adapter that returns that
     * same view for any marker, so it must be called before showInfoWindow.
     */
    public void setInfoWindow(Long completedTime) {
        mWindowView = LayoutInflater.from(getBaseContext()).inflate(
                R.layout.retail_order_rider_status_bubble, null);
        TextView headTextview = (TextView) mWindowView.findViewById(R.id.retail_order_rider_status);
        TextView bellowTextview = (TextView) mWindowView.findViewById(R.id.retail_order_rider_describe);
        TextView bellowTextview2 = (TextView) mWindowView.findViewById(R.id.retail_order_rider_describe2);
        ImageView phoneImage = (ImageView) mWindowView.findViewById(R.id.retail_order_rider_phone);

        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event is sent only when logistics data exists, but the rider privacy
                // lookup runs on every click.
                if (mOrder!=null && mOrder.orderLogistics!=null )
                    //用户marker弹窗里的📞
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_undhrca6", "b_ixvoza_online_e_r7cjqaex_mc").addParam("isPT", mOrder.orderLogistics.zbType == 1 ? 1 : 0).sendClick();
                fetchRiderPrivacy();
            }
        });
        headTextview.setText(TextResources.getString13(R.string.retail_order_logistic_rider_completed));
        // A null or -1 completion time hides both lines under the header; otherwise the first
        // shows the completion clock time.
        if (completedTime != null && completedTime != -1) {

            bellowTextview.setVisibility(View.VISIBLE);
            bellowTextview2.setVisibility(View.VISIBLE);
            bellowTextview.setTextColor(TextResources.getColor4(R.color.retail_order_logistic_rider_distence));
            bellowTextview2.setTextColor(TextResources.getColor4(R.color.color_666666));
            bellowTextview.setText(getTime(completedTime, false));
            bellowTextview2.setText(TextResources.getString13(R.string.retail_order_logistic_rider_arrived));
        } else {
            bellowTextview.setVisibility(View.GONE);
            bellowTextview2.setVisibility(View.GONE);
        }
        // 判断是否显示电话图标
        if (isShowContactIcon(completedTime)) {
            // The phone icon is placed to the right of the status text, vertically centred on the
            // bubble tip, with a 15 dp left margin that also applies when its left neighbour is
            // gone.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtil2.dpToPx(15f);
            layoutParams.goneLeftMargin = DisplayUtil2.dpToPx(15f);
            layoutParams.bottomToBottom = R.id.retail_rider_bubble_tip;
            layoutParams.topToTop = R.id.retail_rider_bubble_tip;
            layoutParams.leftToRight = R.id.retail_order_rider_status;
            layoutParams.rightToRight = R.id.retail_rider_bubble_tip;
            phoneImage.setLayoutParams(layoutParams);
            phoneImage.setVisibility(View.VISIBLE);
        } else {
            phoneImage.setVisibility(View.GONE);
        }

        // getInfoWindow supplies the whole window, so getInfoContents is not used and returns
        // null.
        mtMap.setInfoWindowAdapter(new MTMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return mWindowView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    private void fetchRiderPrivacy() {
        LogisticsPrivacyHelper.loadRiderPrivacy(RetailLogisticMapActivityV2.this, mOrder);
    }

    //获取日期
    private String getTime(Long timestamp, boolean isString) {
        // Only the HH:mm form is used here, since the caller passes false.
        SimpleDateFormat dateFormat = isString ? new SimpleDateFormat("MM-dd HH:mm") : new SimpleDateFormat("HH:mm");
        String dateStr = "--:--";
        try {
            // The timestamp is in seconds; unboxing and formatting both happen inside the try, so
            // a null value or a formatting error logs and returns "--:--".
            dateStr = dateFormat.format(new Date(timestamp * 1000L));
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return dateStr;
    }

    private boolean isShowContactIcon(Long completedTime) {
        // Times are compared in seconds: a delivery completed 90000 s ago is past the 86400 s
        // limit, so no icon; one completed 3600 s ago shows it. A null or -1 time never shows it.
        if (completedTime != null && completedTime != -1) {
            // 如果完成时间超过24小时, 不显示联系配送员按钮
            if ((System.currentTimeMillis() / 1000L)
                    - completedTime > (24 * 60 * 60)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private List<LatLng> getLatLngs(RetailLogisiticMapObject result) {
        return orbitList2latLngs(result.orbitList);
    }

    /**
     * Copies the iterable into a new ArrayList, keeping iteration order.
     */
    private List<LatLng> iterable2List(Iterable<LatLng> iterable) {
        List<LatLng> list = new ArrayList<>();
        for (LatLng ll : iterable) {
            list.add(ll);
        }
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retail_order_refresh_map, menu);
        MenuItem menuItem = menu.findItem(R.id.refresh_map);
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The refresh item does nothing until the order has loaded, and returning true
                    // consumes the click.
                    if (mOrder != null) {
                        refreshMapData(mOrder.view_id);
                    }
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 请求订单配送状态
     *
     * @param orderViewId 订单id
     */
    private void refreshMapData(long orderViewId) {
        // refreshMapData reads mOrder.logisticsSubCode, so it needs a loaded order; type is "1"
        // when DeliveryCodeUtils reports the sub code as forbidden, else "0".
        ParamsRequest request = new ParamsRequest();
        request.putParam("orderViewId", String.valueOf(orderViewId));
        request.putParam("type", DeliveryCodeUtils.isForbiddenCode(mOrder.logisticsSubCode) ? "1" : "0");
        PresenterManager.getInstance().attach(new RiderPositionUseCase(getNetWorkTag()), request, getCallback());
    }


    /**
     * Always returns a new modifiable list, empty when the orbit list is null, because
     * showPolyline inserts into it.
     */
    private List<LatLng> orbitList2latLngs(List<RetailLogisiticMapObject.OrbitListBean> orbitList) {
        List<LatLng> latLngs = new ArrayList<>();
        if (orbitList == null) {
            return latLngs;
        }
        for (RetailLogisiticMapObject.OrbitListBean orbit : orbitList) {
            latLngs.add(OrbitListBean2Latlng(orbit));
        }
        return latLngs;

    }

    private LatLng OrbitListBean2Latlng(RetailLogisiticMapObject.OrbitListBean orbit) {
        // Divides by a double so fractional degrees are kept.
        return new LatLng(orbit.lat / (double) SCALE_NUM, orbit.lng / (double) SCALE_NUM);
    }

    /**
     * 计算两点间的直线距离
     *
     * @param point1LatLng //起始经纬度
     * @param point2LatLng //目的经纬度
     * @return 返回距离 单位米
     */
    public static double getDistance(LatLng point1LatLng, LatLng point2LatLng) {
        // Returns 0 when either point is null or has a latitude or longitude within 0.000001 of
        // zero, so callers treat 0 as "unknown" as well as "same place".
        if (!isLatLngValid(point1LatLng) || !isLatLngValid(point2LatLng)) {
            return 0;
        }

        double earthRadius = 6378137.0;
        double radLat1 = rad(point1LatLng.latitude);
        double radLat2 = rad(point2LatLng.latitude);
        double a = radLat1 - radLat2;
        double radLng1 = rad(point1LatLng.longitude);
        double radLng2 = rad(point2LatLng.longitude);
        double b = radLng1 - radLng2;
        // Haversine great-circle distance on a sphere of radius 6378137 m; for two points 0.001
        // degrees of latitude apart it gives about 111 m.
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        distance = distance * earthRadius;

        return distance;
    }

    public static boolean isLatLngValid(LatLng latLng) {
        return latLng != null && !isZero(latLng.longitude) && !isZero(latLng.latitude);
    }

    private static boolean isZero(double value) {
        return Math.abs(value) < 0.000001;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    @Override
    public void onResume() {
        // The page name is configured before super.onResume so that it is set when the base class
        // resumes.
        OceanBuilder.configurePageName(this, "c_g6lpm15j");
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Sends the page-disappear event matching the page view from initUI, only if the order and
        // its logistics loaded.
        if (mOrder != null && mOrder.orderLogistics != null) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("isPT", mOrder.orderLogistics.zbType == 1 ? 1 : 0);
            AnalyticsHelper.writePageDisappear(this, null, "c_ixvoza_online_e_undhrca6", stringObjectMap);
        }
        super.onDestroy();
    }
}
