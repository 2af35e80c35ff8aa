/*
 * Shows one delivery order on a map: the Order comes from the launching intent, the shop and
 * delivery address become map points, and a rider-position request is sent through
 * RiderPositionUseCase. Each result clears the map and redraws the rider, shop and user markers, a
 * dotted route and the camera bounds, reports to the chain monitor, and may show a distance hint
 * at the rider's arrival point. onCreate must set mOrder, mPoiLocation and mUserLocation before
 * any result arrives, because every drawing step reads them. The refresh menu item repeats the
 * same request.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.logistics.map.RetailBaseMapActvity;
import com.sankuai.meituan.retail.card.logistics.usecase.RiderPositionUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * mMapView, mtMap, mRiderLocationMarkView, mShopLocationMarkView, init() and getNetWorkTag() are
 * not declared here and come from RetailBaseMapActvity.
 */
public class RetailLogisticMapActivity extends RetailBaseMapActvity {

    /**
     * Equal to the radius literal inside getDistance, in metres.
     */
    public static final double EARTH_RADIUS = 6378137;
    public static final String TAG = RetailLogisticMapActivity.class.getSimpleName();
    /**
     * The same scale as the 1_000_000.0d divisors that turn micro-degree coordinates into degrees.
     */
    public static final int SCALE_NUM = 1_000_000;
    /**
     * Read from the intent in handleIntent; onCreate finishes the activity when it is null.
     */
    public Order mOrder;

    /**
     * Shop point in degrees, built from PoiInfo micro-degrees; set only when both PoiInfo and the
     * order exist.
     */
    public LatLng mPoiLocation;
    /**
     * Delivery address point in degrees, built from the order's address micro-degrees.
     */
    public LatLng mUserLocation;
    /**
     * Bubble view built by setInfoWindow and returned by the map's info window adapter for any
     * marker.
     */
    public View mWindowView;

    static {
        Paladin.record(-7179429442083535982L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_logistics_map));
        // The map view must receive onCreate with the saved state before init() and any drawing
        // use it.
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        init();
        handleIntent();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null && mOrder != null) {
            // Coordinates are stored as integer micro-degrees, so dividing as a double by one
            // million gives degrees; for example 39904200 becomes 39.9042.
            mPoiLocation = new LatLng(poiInfo.latitude / 1_000_000.0d, poiInfo.longitude / 1_000_000.0d);
            mUserLocation = new LatLng(mOrder.addressLatitude / 1_000_000.0d, mOrder.addressLongitude / 1_000_000.0d);
            // Sends the first rider-position request; the result is drawn later through
            // getCallback.
            refreshMapData(mOrder.view_id);

            if (mOrder.orderLogistics != null) {
                Map<String, Object> labelValues = new HashMap<>();
                // isPT is 1 only when zbType is 1, otherwise 0; onDestroy sends the same label
                // with the matching disappear event.
                labelValues.put("isPT", mOrder.orderLogistics.zbType == 1 ? 1 : 0);
                AnalyticsHelper.writePageView(this, null, "c_ixvoza_online_e_undhrca6",
                        labelValues);
            }
        } else {
            // Without a shop or an order there is nothing to place on the map, so the screen
            // closes.
            finish();
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        mOrder = (Order) intent.getSerializableExtra("order");
    }

    public void movePointsToCenter(Iterable<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        LatLngBounds latLngBounds = builder.build();
        // Fits every given point on screen with 80dp of padding on each side.
        mtMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DisplayUtil2.dpToPx(80)));
    }

    public Polyline addPolyline(Iterable<LatLng> points) {
        PolylineOptions polylineOptions = new PolylineOptions();
        // The route is drawn as a dotted line in text_green, 10 units wide.
        polylineOptions.width(10);
        for (LatLng point : points) {
            polylineOptions.add(point);
        }
        polylineOptions.pattern(new PolylineOptions.DotColorLinePattern()
                .color(getResources().getColor(R.color.text_green)));
        return mtMap.addPolyline(polylineOptions);
    }

    public com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback<RiderPositionUseCase.RiderPositionResult> getCallback() {
        return new com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback<RiderPositionUseCase.RiderPositionResult>(this) {

            @Override
            public void handleResult(@NonNull RiderPositionUseCase.RiderPositionResult result) {
                // A missing body returns before mtMap.clear(), so the markers and route from the
                // previous result stay on screen.
                if (result == null || result.position == null) return;
                List<LatLng> latLngS = getLatLngs(result.position);
                // Clearing first stops repeated refreshes from stacking old markers and routes.
                mtMap.clear();
                // showMarker must run before showPolyline: showPolyline inserts the shop or user
                // point at index 0 of the same list, and an empty orbit list would then look
                // non-empty and put the rider at that inserted point.
                showMarker(latLngS, result.position);
                showPolyline(latLngS, result.position);

                RetailLogisiticMapObject.OrbitListBean position = result.position.riderArrivedPoint;
                // Falls back to an empty poi id in the monitor message when no PoiInfo is loaded.
                String userId = "";
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if (poiInfo != null) {
                    userId = poiInfo.wmPoiId;
                }

                // Each of the two reports is either an exception with the poi id or a success, so
                // both the arrival point and the orbit list are tracked on every result.
                if (result.position.riderArrivedPoint == null) {
                    ChainMonitorManager2.reportException(
                            new ChainCompleteReportInfo("business_order",
                                    "rider_marker",
                                    "rider_marker_show_fail",
                                    "response.data.riderArrivedPoint = null poiId: " + userId));
                } else {
                    ChainMonitorManager2.reportNormal(
                            new ChainCompleteReportInfo("business_order",
                                    "rider_marker",
                                    "rider_marker_show_success",
                                    null));
                }

                if (result.position.orbitList == null) {
                    ChainMonitorManager2.reportException(
                            new ChainCompleteReportInfo("business_order",
                                    "rider_marker_way",
                                    "rider_marker_show_fail",
                                    "response.data.orbitList == null poiId:" + userId));
                } else {
                    ChainMonitorManager2.reportNormal(
                            new ChainCompleteReportInfo("business_order",
                                    "rider_marker_way",
                                    "rider_marker_show_success",
                                    null));
                }
                if (position != null) {
                    // rangeThreshold is passed as the distance limit, in the same metres that
                    // getDistance returns.
                    showRidePosition(OrbitListBean2Latlng(position), result.position.rangeThreshold);
                }
            }

            @Override
            public void handleComplete() {

            }
        };
    }

    private void showPolyline(List<LatLng> latLngS, RetailLogisiticMapObject position) {
        // A missing status stops drawing, so no route and no camera move happen.
        if (position == null || mOrder == null || mOrder.orderLogistics == null || mOrder.orderLogistics.status == null) return;

        int status = mOrder.orderLogistics.status;

        // For status 20 the route starts at the user address; the shop is added only to the camera
        // bounds, not to the line.
        if (status == 20) {
            latLngS.add(0, mUserLocation);
            addPolyline(latLngS);

            List<LatLng> laLngList = new ArrayList<>();
            laLngList.addAll(latLngS);
            laLngList.add(mPoiLocation);
            movePointsToCenter(laLngList);

        } else if (status == 40) {
            List<LatLng> laLngList = new ArrayList<>();
            laLngList.add(mUserLocation);
            movePointsToCenter(laLngList);
        } else {
            // For any other status the route starts at the shop and runs through the rider orbit,
            // and the user address joins only the bounds.
            latLngS.add(0, mPoiLocation);
            addPolyline(latLngS);

            //画线后移动视角
            List<LatLng> laLngList = new ArrayList<>();
            laLngList.addAll(latLngS);
            laLngList.add(mUserLocation);
            movePointsToCenter(laLngList);
        }
    }

    //骑手到商家
    private void showRidePosition(LatLng imaxLatLng, long distanceLimit) {

        // Anchor (0.5, 1) puts the bottom centre of the icon on the arrival point.
        MarkerOptions marker = new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(imaxLatLng)
                .icon(BitmapDescriptorFactory.fromResource(Paladin.trace(R.drawable.retail_order_rider_arrived_shop_icon)))
                .draggable(false);
        mtMap.addMarker(marker);

        // The distance hint is considered only while OrderApi says the order can be accepted.
        if (OrderApi.getOrder().canAccept(mOrder)) {
            // Metres, truncated to an int; getDistance gives 0 when either point is null or near
            // zero, and 0 never passes the limit check.
            int d = (int) (getDistance(imaxLatLng, mPoiLocation));
            AppLogger.logDebug("showRidePosition distance:" + d);

            // A limit of 0 or less turns the hint off. Example: with a limit of 500 and a distance
            // of 812, the hint shows "500m".
            if (distanceLimit > 0 && d > distanceLimit) {
                String hint = getResources().getString(R.string.retail_order_ride_accept_order_distance_hint, changeStr(distanceLimit));
                SpannableStringBuilder builder = new SpannableStringBuilder(hint);

                ForegroundColorSpan colorGreySpan = new ForegroundColorSpan(0xFFFFD161);
                // Colours only the last five characters of the formatted hint.
                builder.setSpan(colorGreySpan, hint.length() - 5, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView distanceHint = findViewById(R.id.ride_arrived_shop_distance_hint);
                // The link movement method together with the click listener makes the hint open
                // the logistics comment screen for this order.
                distanceHint.setMovementMethod(LinkMovementMethod.getInstance());
                distanceHint.setText(builder);
                distanceHint.setVisibility(View.VISIBLE);
                distanceHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppLogger.logDebug(TAG, "onClick GoCommentSpan mOrder:" + mOrder);
                        OrderLogisticsNavigator.openLogisticsComment(RetailLogisticMapActivity.this, mOrder);

                    }
                });
            }
        }

    }

    private String changeStr(long distanceLimit) {
        // Limits of 1000 or more are shown in km with one decimal: 1500 gives "1.5km", 2000 gives
        // "2.0km", and 999 stays "999m".
        if (distanceLimit >= 1000) {
            DecimalFormat decimalFormat = new DecimalFormat(".0");
            float ss = (distanceLimit * 1.0f) / 1000;
            return decimalFormat.format(ss) + "km";
        } else {
            return distanceLimit + "m";
        }
    }

    private void showMarker(List<LatLng> laLngS, RetailLogisiticMapObject position) {
        if (position == null || mOrder == null || mOrder.orderLogistics == null || mOrder.orderLogistics.status == null) {
            return;
        }

        // The rider marker is skipped when there are no orbit points and for status 40; it sits at
        // the last orbit point, taken as the rider's current spot.
        if (!CollectionUtil.isEmpty(laLngS) && !mOrder.orderLogistics.status.equals(40)) {
            mRiderLocationMarkView.order = mOrder;
            mRiderLocationMarkView.status = mOrder.orderLogistics.status;
            mRiderLocationMarkView.riderLogistics = position;
            mRiderLocationMarkView.showBubble();
            // laLngS is not yet prefixed by showPolyline here, so its last element is the newest
            // orbit point.
            mRiderLocationMarkView.showRider(laLngS.get(laLngS.size() - 1), position.riderAvatarUrl);
        }

        // The shop marker is always drawn, even when the status is missing.
        mShopLocationMarkView.showLocation(mPoiLocation);

        MarkerOptions marker = new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(mUserLocation)
                .icon(BitmapDescriptorFactory.fromResource(Paladin.trace(R.drawable.retail_order_ic_user_location)))
                .draggable(false);
        Marker mk = mtMap.addMarker(marker);

        // Status is an Integer, so this compares after unboxing; the null case already returned
        // above.
        if (mOrder.orderLogistics.status == 40) {
            setInfoWindow(mOrder.orderLogistics.completedTime);
            mk.setInfoWindowEnable(true);
            mk.showInfoWindow();
        } else {
            // For other statuses the user marker shows no bubble even if it is tapped.
            mk.setInfoWindowEnable(false);
        }
    }

    /**
     * 设置配送路线更多信息框
     */
    public void setInfoWindow(Long completedTime) {
        // A new bubble view is built on each call and replaces mWindowView, so the adapter below
        // returns the newest one.
        mWindowView = LayoutInflater.from(getBaseContext()).inflate(Paladin.trace(R.layout.retail_order_rider_status_bubble), null);
        TextView statusTv = mWindowView.findViewById(R.id.retail_order_rider_status);
        TextView describeTv = mWindowView.findViewById(R.id.retail_order_rider_describe);
        TextView describe2Tv = mWindowView.findViewById(R.id.retail_order_rider_describe2);
        ImageView riderPhoneImg = mWindowView.findViewById(R.id.retail_order_rider_phone);
        riderPhoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrder != null && mOrder.orderLogistics != null) {
                    // The click event carries the same isPT label as the page view.
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_undhrca6", "b_ixvoza_online_e_r7cjqaex_mc")
                            .addParam("isPT", mOrder.orderLogistics.zbType == 1 ? 1 : 0).sendClick();
                }
                fetchRiderPrivacy();
            }
        });
        statusTv.setText(TextResources.getString(R.string.retail_order_logistic_rider_completed));
        // A null or -1 completion time hides both description lines and, through
        // isShowContactIcon, the phone icon.
        if (completedTime == null || completedTime == -1) {
            describeTv.setVisibility(View.GONE);
            describe2Tv.setVisibility(View.GONE);
        } else {
            describeTv.setVisibility(View.VISIBLE);
            describe2Tv.setVisibility(View.VISIBLE);
            describeTv.setTextColor(TextResources.getColor(R.color.retail_order_logistic_rider_distence));
            describe2Tv.setTextColor(TextResources.getColor(R.color.color_666666));
            // completedTime is in seconds; getTime multiplies by 1000 and shows only HH:mm here.
            describeTv.setText(getTime(completedTime, false));
            describe2Tv.setText(TextResources.getString(R.string.retail_order_logistic_rider_arrived));
        }
        if (isShowContactIcon(completedTime)) {
            // When the icon is shown, fresh constraints keep it to the right of the status text
            // and centred on the bubble tip, 15dp from the left.
            ConstraintLayout.LayoutParams layoutParams =
                    new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtil2.dpToPx(15);
            layoutParams.goneLeftMargin = DisplayUtil2.dpToPx(15);
            layoutParams.bottomToBottom = R.id.retail_rider_bubble_tip;
            layoutParams.topToTop = R.id.retail_rider_bubble_tip;
            layoutParams.leftToRight = R.id.retail_order_rider_status;
            layoutParams.rightToRight = R.id.retail_rider_bubble_tip;
            riderPhoneImg.setLayoutParams(layoutParams);
            riderPhoneImg.setVisibility(View.VISIBLE);
        } else {
            riderPhoneImg.setVisibility(View.GONE);
        }

        mtMap.setInfoWindowAdapter(new MTMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning a full view from getInfoWindow replaces the whole default window, so
                // getInfoContents is not needed and returns null.
                return mWindowView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    private void fetchRiderPrivacy() {
        LogisticsPrivacyHelper.loadRiderPrivacy(RetailLogisticMapActivity.this, mOrder);
    }

    private String getTime(Long time, boolean isDisplayDate) {
        SimpleDateFormat format;
        if (isDisplayDate) {
            format = new SimpleDateFormat("MM-dd HH:mm");
        } else {
            format = new SimpleDateFormat("HH:mm");
        }
        // Returned unchanged when formatting fails, for example when a null time throws on
        // unboxing and the exception is caught.
        String timeStr = "--:--";
        try {
            Date date = new Date(time * 1000);
            timeStr = format.format(date);
        } catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
        }
        return timeStr;
    }

    private boolean isShowContactIcon(Long completedTime) {
        boolean showContactIcon = false;
        if (completedTime == null || completedTime == -1) {
            return false;
        } else {
            // Both values are in seconds. Example: a completion 3 hours ago gives 10800, which is
            // within 86400, so the icon shows; a completion 25 hours ago gives 90000 and hides it.
            long now = System.currentTimeMillis() / 1000;
            long differTime = now - completedTime;
            if (differTime <= 24 * 60 * 60) {
                showContactIcon = true;
            }
        }
        return showContactIcon;
    }

    private List<LatLng> getLatLngs(RetailLogisiticMapObject riderPosition) {
        return orbitList2latLngs(riderPosition.orbitList);
    }

    private List<LatLng> iterable2List(Iterable<LatLng> latLngs) {
        // Copies the points in iteration order into a new ArrayList that callers can change.
        Iterator<LatLng> iterator = latLngs.iterator();
        List<LatLng> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.retail_order_refresh_map, menu);
        final MenuItem item = menu.findItem(R.id.refresh_map);
        if (item != null) {
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Sends the same request as onCreate; the new result clears and redraws the
                    // map.
                    refreshMapData(mOrder.view_id);
                    return true;
                }
            });
        }
        // Returns whatever the superclass returns after the refresh item's listener is set.
        return super.onCreateOptionsMenu(menu);
    }

    private void refreshMapData(long orderId) {
        ParamsRequest request = new ParamsRequest();
        request.putParam("orderViewId", String.valueOf(orderId));
        // type is "1" when DeliveryCodeUtils treats the order's logistics sub-code as forbidden,
        // otherwise "0".
        request.putParam("type", DeliveryCodeUtils.isForbiddenCode(mOrder.logisticsSubCode) ? "1" : "0");
        // The use case runs under this screen's network tag, and the lifecycle callback is bound
        // to this activity.
        PresenterManager.getInstance().attach(new RiderPositionUseCase(getNetWorkTag()), request, getCallback());
    }

    private List<LatLng> orbitList2latLngs(List<RetailLogisiticMapObject.OrbitListBean> orbitList) {
        List<LatLng> list = new ArrayList<>();
        // a missing orbit list is reported by the callback, so it yields no points here
        if (orbitList != null) {
            for (RetailLogisiticMapObject.OrbitListBean bean : orbitList) {
                list.add(OrbitListBean2Latlng(bean));
            }
        }
        return list;
    }

    private LatLng OrbitListBean2Latlng(RetailLogisiticMapObject.OrbitListBean riderArrivedPoint) {
        // Orbit points are also micro-degrees, divided as double like the POI and address.
        return new LatLng(riderArrivedPoint.lat / 1_000_000.0d, riderArrivedPoint.lng / 1_000_000.0d);
    }

    private static double rad(double d) {
        // Degrees to radians; for example 180 gives π.
        return d * Math.PI / 180.0;
    }

    public static double getDistance(LatLng en1, LatLng en2) {
        // Any null point, or any point with a latitude or longitude within 1e-6 of zero, makes the
        // distance 0.
        if (isLatLngValid(en1) && isLatLngValid(en2)) {
            double lat1 = rad(en1.latitude);
            double lng1 = rad(en1.longitude);
            double lat2 = rad(en2.latitude);
            double lng2 = rad(en2.longitude);
            double a = lat1 - lat2;
            double b = lng1 - lng2;
            // Haversine central angle in radians. Example: two points 0.001° of latitude apart
            // give about 1.745e-5 rad, which is about 111.3 m after scaling by the radius.
            double s = 2.0d * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2.0d), 2.0d) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2.0d), 2.0d)));
            return s * 6378137.0d;
        } else {
            return 0.0D;
        }
    }

    private static boolean isZero(double value) {
        // A tolerance of one micro-degree, the same unit as the stored integer coordinates.
        double eps = 1.0E-6D;
        return Math.abs(value) < eps;
    }

    public static boolean isLatLngValid(LatLng latlng) {
        // Points on the equator or the prime meridian count as invalid, so an unset coordinate of
        // zero is never measured.
        return latlng == null ? false : !isZero(latlng.longitude) && !isZero(latlng.latitude);
    }


    @Override
    public void onResume() {
        // The page name is set before super.onResume runs.
        OceanBuilder.configurePageName(this, "c_g6lpm15j");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mOrder != null && mOrder.orderLogistics != null) {
            Map<String, Object> labelValues = new HashMap<>();
            labelValues.put("isPT", mOrder.orderLogistics.zbType == 1 ? 1 : 0);
            // Pairs with the page view written in onCreate and sends the same isPT label.
            AnalyticsHelper.writePageDisappear(this, null, "c_ixvoza_online_e_undhrca6", labelValues);
        }
        super.onDestroy();
    }
}
