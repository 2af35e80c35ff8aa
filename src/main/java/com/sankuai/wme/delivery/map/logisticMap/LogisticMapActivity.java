/*
 * Shows a delivery order's rider on a map, with the rider's track, the shop and the delivery
 * address. onCreate needs the current shop info. It then reads the order from the intent and
 * reloads it, and each ready order sends a rider-position request through refreshMapData. The
 * callback from getListener clears the map and redraws everything: the rider-arrived marker with
 * its distance hint, a reminder banner, the markers, a dotted track line from the shop, and a
 * camera fit. The menu refresh item repeats the request. Server coordinates are integers in
 * millionths of a degree, divided by 1e6 before use.
 */
package com.sankuai.wme.delivery.map.logisticMap;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.delivery.map.LogisticsRiderPositionService;
import com.sankuai.wme.delivery.map.widget.RiderMapTitleWindowView;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.map.BaseMapActvity;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LogisticMapActivity extends BaseMapActvity {
    public static final String TAG = LogisticMapActivity.class.getSimpleName();

    /**
     * Earth radius in meters used by getDistance, so distances come out in meters.
     */
    public static final double EARTH_RADIUS = 6378137.0;
    public static final int SCALE_NUM = 1000000;
    /**
     * Request path passed in the intent; when non-empty it replaces the default rider-position
     * path in refreshMapData.
     */
    public String riderUrl;
    /**
     * Delivery address position, set from intent extras or from the reloaded order, and drawn as
     * the user marker.
     */
    public LatLng mUserLocation;

    /**
     * Shop position taken from the current shop info; the track line starts here and the distance
     * hint is measured from it.
     */
    public LatLng mPoiLocation;
    public RiderMapTitleWindowView mRiderMarkTitleWindowView;
    /**
     * View id parsed from the intent, passed to the rider title window; the request itself uses
     * mLogisticMapData.orderViewId.
     */
    public long orderViewId;
    /**
     * Order update time from the reloaded order; compared with the current time in seconds to
     * decide whether to hide the rider phone icon.
     */
    public long uTime;

    public ImageView mZoomInImageView;
    public ImageView mZoomOutImageView;

    /*
     * 是否正在显示骑手送达点提示框
     * */
    public boolean isShowRidePosition;
    /*
    * 是否触发过显示骑手业务提示框的ocean
    * */
    public boolean isReportReminderTipsOcean;

    /**
     * Order data shared by the request, the markers and the click handlers; handleIntent fills it
     * and the reload callback overwrites it.
     */
    public LogisticMapExtra mLogisticMapData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_map);
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.setMapKey("YOUR_MAP_KEY");
        mMapView.onCreate(savedInstanceState);
        mZoomInImageView = (ImageView) findViewById(R.id.zoom_in);
        mZoomOutImageView = (ImageView) findViewById(R.id.zoom_out);
        // The shop position is required, so without shop info the activity closes and returns
        // before any map setup or request.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            finish();
            return;
        }
        init();
        initClickButton();
        handleIntent();
        initMarkerWindowEvent();
        mPoiLocation = new LatLng(poiInfo.latitude / 1000000.0, poiInfo.longitude / 1000000.0);
    }

    private void initClickButton() {
        // Both buttons move the camera by one zoom step through the base activity's changeCamera.
        mZoomOutImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamera(CameraUpdateFactory.zoomOut());
            }
        });
        mZoomInImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamera(CameraUpdateFactory.zoomIn());
            }
        });
    }


    /**
     * 初始化点击骑手定位页面，就能弹出骑手信息窗口
     */
    private void initMarkerWindowEvent() {
        // Only the rider location marker gets a custom info window, the view of
        // mRiderLocationMarkView; any other marker gets null from both methods.
        mtMap.setInfoWindowAdapter(new MTMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return (mRiderLocationMarkView != null && mRiderLocationMarkView.getMarker() != null
                        && marker.equals(mRiderLocationMarkView.getMarker())) ? mRiderLocationMarkView.getView() : null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    /**
     * 根据传递的 orderId 和 deliveryId 去请求经纬度
     */
    private void handleIntent() {
        final String orderId = getIntent().getStringExtra("orderId");
        final String logisticDispatcherId = getIntent().getStringExtra("deliveryType");
        final String logisticsStatusCode = getIntent().getStringExtra("orderLogisticsCode");
        riderUrl = getIntent().getStringExtra("riderUrl");

        mLogisticMapData = new LogisticMapExtra();
        // A missing status code becomes an empty string, so later code-check calls get a non-null
        // value.
        String finalLogisticsStatusCode = logisticsStatusCode != null ? logisticsStatusCode : "";
        mLogisticMapData.logisticsCode = finalLogisticsStatusCode;
        // Fast path when both orderId and deliveryType are present: the position and order fields
        // come straight from the intent and a request is sent at once. The reload below still runs
        // and sends a second request with server values.
        if(!(TextUtils.isEmpty(orderId) || TextUtils.isEmpty(logisticDispatcherId))) {
            AppLogger.logInfo(TAG, "use new strategy");
            final double longitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
            final double latitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
            // Extras are micro-degree strings, for example "31230416" becomes 31.230416 degrees.
            mUserLocation = new LatLng(latitude / 1000000, longitude / 1000000);
            mLogisticMapData.orderViewId = Long.parseLong(orderId);
            mLogisticMapData.dispatchOrderId = getIntent().getStringExtra("deliveryID");
            mLogisticMapData.deliveryType = logisticDispatcherId;
            mLogisticMapData.riderName = TextResources.getString(R.string.contact_rider);
            // The comment entry is enabled only when the extra is exactly "1".
            mLogisticMapData.canComment = TextUtils.equals(
                    getIntent().getStringExtra("canCommentOrderDelivery"), "1");
            refreshMapData(mLogisticMapData.orderViewId);
        }
        // Whenever orderId is present the order is reloaded. On success the map fields are
        // replaced with server data and the map is requested again; a null response or an error
        // closes the activity.
        if(!TextUtils.isEmpty(orderId)) {
            try {
                orderViewId = Long.parseLong(orderId);
                ReloadOrderApi.reloadOrder(ObjectIdentity.identityOf(this), LogisticMapActivity.this, orderViewId, new ReloadOrderApi.ReloadCallback(){
                    @Override
                    public void onSuccess(BaseResponse<Order> data) {
                        super.onSuccess(data);
                        if(data == null || data.data == null) {
                            finish();
                        }else {
                            uTime = data.data.utime;
                            mLogisticMapData.orderViewId = data.data.view_id;
                            mLogisticMapData.canComment = OrderApi.getOrder().canAccept(data.data);
                            // Falls back to "-1" when the order has no logistics info, so
                            // dispatchOrderId is never null after a reload.
                            mLogisticMapData.dispatchOrderId = String.valueOf(data.data.orderLogistics == null ? -1L : data.data.orderLogistics.dispatchOrderId.longValue());
                            mLogisticMapData.deliveryType = data.data.logisticsSubCode;
                            if(data.data.orderLogistics != null && data.data.orderLogistics.dispatcher != null) {
                                mLogisticMapData.riderName = data.data.orderLogistics.dispatcher.name;
                            }
                            mUserLocation = new LatLng(data.data.addressLatitude / 1000000.0, data.data.addressLongitude / 1000000.0);
                            refreshMapData(mLogisticMapData.orderViewId);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<Order>> e) {
                        super.handleError(e);
                        finish();
                    }
                });
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
                finish();
            }
            // Without an orderId both branches are skipped and the activity closes.
            return;
        }
        // 参数不合法
        finish();
    }

    /**
     * 最优的方式将多个点全部移动到地图区域中间，选择出路过所有点进行最优区域选择。
     */
    public void movePointsToCenter(Iterable<LatLng> latLngs) {
        // The bounds grow to cover every point, and the camera fits them with 15 pixels of
        // padding. The caller always passes at least the shop position, so the builder is never
        // empty here.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng temp : latLngs) {
            builder.include(temp);
        }
        LatLngBounds latlngBounds = builder.build();
        mtMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 15));

    }


    public Polyline addPolyline(Iterable<LatLng> lls) {
        List<LatLng> latLngs = iterable2List(lls);
        // A line needs two points, so a track with no orbit points (only the shop) draws nothing
        // and returns null.
        if (latLngs.size() < 2)
            return null;
        return mtMap.addPolyline(new PolylineOptions().width(10).addAll(lls)
                .pattern(new PolylineOptions.DotColorLinePattern().color(getResources().getColor(R.color.text_green))));
    }


    public ResponseSubscriber<BaseResponse<LogisiticMapObject>> getListener() {
        return new ResponseSubscriber<BaseResponse<LogisiticMapObject>>() {
            @Override
            public void onSuccess(BaseResponse<LogisiticMapObject> data) {
                // An empty response leaves the current map untouched, since the clear below
                // happens only after this check.
                if (data == null || data.data == null) {
                    return;
                }
                List<LatLng> latLngs = getLatLngs(data);
                // Clearing removes all markers and lines from the last refresh. The flag is reset
                // first so showReminderTips sees only this response's distance-hint state.
                mtMap.clear();
                isShowRidePosition = false;
                LogisiticMapObject.OrbitListBean ridePositon = data.data.riderArrivedPoint;
                if(ridePositon != null) {
                   // Must run before showReminderTips, which is skipped once this sets
                   // isShowRidePosition.
                   showRidePosition(OrbitListBean2Latlng(ridePositon), data.data.rangeThreshold);
                }
                showReminderTips(data.data.riderMapReminder);
                // The rider marker takes the last track point, so it runs before the shop is
                // inserted at the front; with an empty track no rider marker is shown.
                showMarker(latLngs, data.data);
                //添加骑手画的线
                latLngs.add(0, mPoiLocation);
                addPolyline(latLngs);
                //移动骑手画的线到地图中心点
                movePointsToCenter(latLngs);

                String wmPoiId = "";
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if(poiInfo != null) {
                    wmPoiId = poiInfo.wmPoiId;
                }
                // Health reports for the rider-arrived point and the track, each marked success or
                // failure; failures carry the shop id, which is empty when shop info is missing.
                if (null == data.data.riderArrivedPoint) {
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_order", "rider_marker",
                            "rider_marker_show_fail", "response.data.riderArrivedPoint = null poiId: " + wmPoiId));
                }else {
                    ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_order", "rider_marker",
                            "rider_marker_show_success", null));
                }

                if (null == data.data.orbitList) {
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_order",
                            "rider_marker_way", "rider_marker_show_fail",
                            "response.data.orbitList == null poiId:" + wmPoiId));
                }else {
                    ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_order",
                            "rider_marker_way", "rider_marker_show_success", null));
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<LogisiticMapObject>> e) {
                super.handleError(e);
            }
        };
    }
    /**
     * Draws the rider-arrived marker. When commenting is allowed and the rider arrived farther
     * from the shop than a positive threshold, it also shows a clickable hint that opens the
     * logistics comment page.
     */
    private void showRidePosition(LatLng ridePosition, long rangeThreshold) {
        if(null == mLogisticMapData) return;
        mtMap.addMarker(new MarkerOptions().anchor(0.5f, 1.f)
                .position(ridePosition)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ride_arrived_shop_location))
                .draggable(false).infoWindowEnable(false));
        if(mLogisticMapData.canComment) {
            // Meters, truncated to int; a point at zero latitude or longitude gives 0, which never
            // exceeds the threshold.
            int distance = (int) getDistance(ridePosition, mPoiLocation);
            AppLogger.logDebug("showRidePosition distance:" + distance);
            if((rangeThreshold > 0) && (distance > rangeThreshold) ) {
                String tips = getResources().getString(R.string.ride_accept_order_distance_hint,
                        changeStr(rangeThreshold));
                SpannableStringBuilder style = new SpannableStringBuilder(tips);
                int oceanColor = 0XFFFFD161;
                // Colors the last five characters of the formatted hint; for a 40-character hint
                // the span covers indices 35 to 40.
                style.setSpan(new ForegroundColorSpan(oceanColor), tips.length() - 5, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView rideArrivedShopDistanceHint = (TextView) findViewById(R.id.ride_arrived_shop_distance_hint);
                rideArrivedShopDistanceHint.setMovementMethod(LinkMovementMethod.getInstance());
                rideArrivedShopDistanceHint.setText(style);
                rideArrivedShopDistanceHint.setVisibility(View.VISIBLE);
                rideArrivedShopDistanceHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmRouterHelper.getInstance().buildMtfPage("order_logistic_comment&orderViewId="
                                + mLogisticMapData.orderViewId + "&dispatchOrderId="
                                + mLogisticMapData.dispatchOrderId).open(LogisticMapActivity.this);
                    }
                });
                // Marks the distance hint as visible so the reminder banner is not shown on top of
                // it.
                isShowRidePosition = true;
            }
        }
    }

    /**
     * The banner is hidden at the start of every refresh. It is shown only when no distance hint
     * is visible, the server sets isShow with both texts present, and the user has not dismissed
     * it before.
     */
    private void showReminderTips(final LogisiticMapObject.RiderMapReminder riderMapReminder){
        final LinearLayout reminderTipsLayout = (LinearLayout) findViewById(R.id.ride_map_reminder_layout);
        reminderTipsLayout.setVisibility(View.GONE);
        if(null == mLogisticMapData || riderMapReminder == null) return;
        if(isShowRidePosition) return;
        if((!riderMapReminder.isShow) || (riderMapReminder.reminderText == null) ||
                riderMapReminder.operatText == null) {
            return;
        }
        if(isShowReminderTips()) {
            final Map<String, Object> params = new HashMap<>();
            params.put("order_id", mLogisticMapData != null ? mLogisticMapData.orderViewId : 0L);
            params.put("type", 0);
            reminderTipsLayout.setVisibility(View.VISIBLE);
            TextView reminderTextHint = (TextView)findViewById(R.id.reminder_text_hint);
            reminderTextHint.setText(riderMapReminder.reminderText);
            TextView operateTextHint = (TextView)findViewById(R.id.operate_text_hint);
            operateTextHint.setText(riderMapReminder.operatText);
            operateTextHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reminderTipsLayout.setVisibility(View.GONE);
                    // Dismissal is persisted, so isShowReminderTips returns false on later
                    // refreshes and visits.
                    SpManager.clearObservers().putBoolean("KEY_LOGISTIC_MAP_REMINDER_TIPS", false );
                    OceanBuilder.forPageWithIds(AppEnv.getAppContext(), "c_t0vaq4nq", "b_waimai_e_dl054apo_mc")
                            .withParams(params).build().report();
                }
            });
            // The exposure event is sent once per activity instance, however many refreshes show
            // the banner; the click event is reported on every click.
            if(!isReportReminderTipsOcean){
                isReportReminderTipsOcean = true;
                OceanBuilder.forPageWithIds(AppEnv.getAppContext(), "c_t0vaq4nq", "b_waimai_e_pjh72eui_mv")
                        .withParams(params).build().send();
            }
        }
    }

    private boolean isShowReminderTips(){
       // Defaults to true until the banner's action text is clicked.
       return SpManager.clearObservers().getBoolean("KEY_LOGISTIC_MAP_REMINDER_TIPS", true);
    }

    /**
     * Formats a meter threshold for the hint. Values of 1000 and up use km with one decimal: 1500
     * becomes "1.5km", 12345 becomes "12.3km". Smaller values stay in meters, so 800 becomes
     * "800m".
     */
    private String changeStr(long rangeThreshold) {
        String returnStr = "";
        if(rangeThreshold >= 1000) {
            //需要km显示
            DecimalFormat df =  new DecimalFormat(".0");
            float threshold = (rangeThreshold * 1.0f) / 1000;
            returnStr = df.format(threshold) + "km";
        }else {
            //用m显示
            returnStr = rangeThreshold + "m";
        }
        return returnStr;
    }

    private void showMarker(List<LatLng> latLngs, LogisiticMapObject logisiticMapObject) {
        if (latLngs != null && latLngs.size() > 0) {
            mRiderLocationMarkView.showRider(latLngs.get(latLngs.size() - 1), logisiticMapObject.riderAvatarUrl,
                    getRiderMarkTitleWindowView(logisiticMapObject));
        }
        // The shop and user markers are drawn on every refresh because the clear before this
        // removed them.
        mShopLocationMarkView.showAt(mPoiLocation);
        mtMap.addMarker(new MarkerOptions().anchor(0.5f, 1.f)
                .position(mUserLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location))
                .draggable(false).infoWindowEnable(false));
    }

    private View getRiderMarkTitleWindowView(LogisiticMapObject logisiticMapObject) {
        // Only statuses 10, 15, 20 and 40 get a title window. For any other status the cached view
        // is dropped and null is returned, so the rider marker shows without one.
        if (logisiticMapObject.logisticsStatus != 10 && logisiticMapObject.logisticsStatus != 15
                && logisiticMapObject.logisticsStatus != 20 && logisiticMapObject.logisticsStatus != 40) {
            mRiderMarkTitleWindowView = null;
        } else {
            if (null == mRiderMarkTitleWindowView) {
                mRiderMarkTitleWindowView = new RiderMapTitleWindowView(this);
            }
            mRiderMarkTitleWindowView.setData(orderViewId, mLogisticMapData.riderName, mLogisticMapData.logisticsCode);
            mRiderMarkTitleWindowView.setLogisticsStatusText(logisiticMapObject.logisticsStatus
                    , logisiticMapObject.riderDistance
                    , logisiticMapObject.riderEstimateTime
                    , logisiticMapObject.deliveryTime);

            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Privacy expiry is stored in minutes and converted to seconds. For example 30 gives
            // 1800, so with status 40 the phone icon is hidden once more than 1800 seconds pass
            // after uTime. Without a positive uTime or expiry the icon stays visible.
            long riderPrivacyExpire = poiInfo != null ? (poiInfo.dispatcherPrivacyExpire * 60L) : 0;
            long currentTime = System.currentTimeMillis() / 1000;
            if (uTime > 0 && riderPrivacyExpire > 0 && logisiticMapObject.logisticsStatus == 40
                    && (currentTime - uTime) > riderPrivacyExpire) {
                mRiderMarkTitleWindowView.setRiderPhoneIconIsHide(true);
            } else {
                mRiderMarkTitleWindowView.setRiderPhoneIconIsHide(false);
            }
        }
        return mRiderMarkTitleWindowView;
    }


    private List<LatLng> getLatLngs(BaseResponse<LogisiticMapObject> data) {
        return orbitList2latLngs(data.data.orbitList);
    }

    /**
     * 转换容器，将参数容器转换成可操作的list
     *
     * @param lls 需要转换的容器
     * @return 返回list集合
     */
    private List<LatLng> iterable2List(Iterable<LatLng> lls) {
        Iterator<LatLng> it = lls.iterator();
        List<LatLng> latLngs = new ArrayList<>();
        while (it.hasNext()) {
            latLngs.add(it.next());
        }
        return latLngs;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.refresh_map, menu);
        // The refresh click listener is attached only on API 11 and above; on older versions the
        // item is inflated but this listener is not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MenuItem refresh = menu.findItem(R.id.refresh_map);
            if (refresh != null) {
                refresh.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (mLogisticMapData != null) {
                            refreshMapData(mLogisticMapData.orderViewId);
                        }
                        return true;
                    }
                });
            }
        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Asks for the rider position and track of the order; the response goes to getListener, tagged
     * with the base activity's network tag so it can be tracked.
     */
    private void refreshMapData(long orderId) {
        if (null == mLogisticMapData) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderViewId", String.valueOf(orderId));
        // The type parameter is "1" when DeliveryCodeUtils.isOkCode accepts the delivery type and
        // "0" otherwise.
        paramsMap.put("type", DeliveryCodeUtils.isOkCode(mLogisticMapData.deliveryType) ? "1" : "0");
        String requestUrl = !TextUtils.isEmpty(riderUrl) ? riderUrl :  "api/logistics/rider/position";
        WMNetwork.sendRequest(WMNetwork.getService(LogisticsRiderPositionService.class).request(requestUrl, paramsMap),
                getListener(), getNetWorkTag());
    }

    private List<LatLng> orbitList2latLngs(List<LogisiticMapObject.OrbitListBean> orbitList) {
        List<LatLng> latLngs = new ArrayList<>();
        // 轨迹可能为空，此时返回空列表
        if (orbitList != null) {
            for (LogisiticMapObject.OrbitListBean orbitListBean : orbitList) {
                latLngs.add(OrbitListBean2Latlng(orbitListBean));
            }
        }
        return latLngs;

    }

    private LatLng OrbitListBean2Latlng(LogisiticMapObject.OrbitListBean orbitListBean) {
        // Converts micro-degrees to degrees, for example lat 39904200 becomes 39.9042.
        return new LatLng(orbitListBean.lat / 1e6, orbitListBean.lng / 1e6);
    }

    /**
     * Great-circle distance in meters by the haversine formula. Two points 0.001 degree of
     * latitude apart give a = 1.745e-5 rad and about 111 m. Returns 0 when either point is null or
     * has a coordinate near zero.
     */
    public static double getDistance(LatLng gpsFrom, LatLng gpsTo) {
        if (isLatLngValid(gpsFrom) && isLatLngValid(gpsTo)) {
            double lat1 = rad(gpsFrom.latitude);
            double lat2 = rad(gpsTo.latitude);
            double a = lat1 - lat2;
            double b = rad(gpsFrom.longitude) - rad(gpsTo.longitude);
            double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                    Math.cos(lat1)*Math.cos(lat2)*Math.pow(Math.sin(b/2),2)));
            s = s * EARTH_RADIUS;
            return s;
        } else {
            return 0;
        }
    }

    private static boolean isZero(double value) {
        // The literal 10e-7 equals 1e-6 degrees, so any coordinate whose absolute value is under
        // one micro-degree counts as zero.
        return Math.abs(value) < 10e-7;
    }

    public static boolean isLatLngValid(LatLng gpsFrom) {
        return gpsFrom != null && !isZero(gpsFrom.longitude) && !isZero(gpsFrom.latitude);
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    @Override
    public void onResume() {
        Map<String, Object> params = new HashMap<>();
        // The page view event carries the logistics code only when it is a cancelled code, and an
        // empty string otherwise.
        if(DeliveryCodeUtils.isCancelledCode(mLogisticMapData.logisticsCode)) {
            params.put("order_logistics_code", mLogisticMapData.logisticsCode);
        }else {
            params.put("order_logistics_code", "");
        }
        OceanBuilder.configurePage(this, "c_g6lpm15j", params);
        super.onResume();
    }
}
