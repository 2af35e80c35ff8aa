/*
 * Draws a rider's position as a marker on an MTMap and builds the info-window bubble that shows
 * the rider's state, distance, estimated time and a call button. showRider places a marker with
 * the bundled default icon at once, then loadRiderIcon fetches the rider's avatar asynchronously
 * and swaps in a circular avatar marker when it arrives. showBubble reads the public status,
 * riderLogistics, order and context fields, which the caller must fill first, and registers a map
 * info-window adapter that returns the inflated bubble. status should also be set before
 * showRider, because it decides whether the marker's info window is enabled. Most methods first
 * ask PatchProxy whether a redirect is registered through changeQuickRedirect and, if so, dispatch
 * there and skip their own body.
 */
package com.sankuai.meituan.retail.card.logistics.map.markview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.card.logistics.LogisticsPrivacyHelper;
import com.sankuai.meituan.retail.card.logistics.RetailLogisiticMapObject;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.text.TextResources;

public final class RiderLocationMarkView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = "RetailRiderLocationMarkView";
    /**
     * The phone-button handler casts this to BaseActivity, so it must be such an activity whenever
     * the bubble can be tapped.
     */
    public Context context;
    /**
     * Used by the phone-button handler for the zbType analytics flag and passed on to privacy
     * loading; it may be null.
     */
    public Order order;
    /**
     * Last valid position passed to showRider. The async icon callback reads it when the load
     * finishes, so the avatar lands at the most recent position rather than the one current when
     * the load began.
     */
    public LatLng riderLocation;
    /**
     * The marker currently on the map, or null. removeRiderMarker destroys it before any
     * replacement, so at most one rider marker is kept.
     */
    public Marker riderMarker;
    public MTMap map;
    /**
     * Rebuilt on every showBubble call; the info-window adapter reads this field each time it is
     * asked, so it always returns the newest bubble.
     */
    public View bubbleView;
    public View placeholderView;
    /**
     * Rider state code. It starts at -1, which isTrackableStatus treats as not trackable, so
     * neither the bubble nor the info window shows until a caller sets it.
     */
    public int status;
    /**
     * Supplies the distances, server distance text, estimate version and estimated time shown in
     * the bubble; showBubble does nothing while it is null.
     */
    public RetailLogisiticMapObject riderLogistics;

    static {
        Paladin.record(-8834760354726907914L);
    }

    public RiderLocationMarkView(Context context, MTMap map) {
        Object[] objArr = {context, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fcb7af0b1300eec1b580629ec632285", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fcb7af0b1300eec1b580629ec632285");
            return;
        }
        // Set here rather than in the field declaration, so a PatchProxy redirect that skips this
        // body also skips the -1 default.
        this.status = -1;
        this.context = context;
        this.map = map;
    }

    /**
     * Builds an instance with no context, so showBubble always returns early on it; markers can
     * still be drawn.
     */
    private RiderLocationMarkView(MTMap map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d3068abaca4aff3837ee139ee7d5877", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d3068abaca4aff3837ee139ee7d5877");
            return;
        }
        this.status = -1;
        this.map = map;
    }

    private void setStatus(int i) {
        this.status = i;
    }

    private void setRiderLogistics(RetailLogisiticMapObject retailLogisiticMapObject) {
        this.riderLogistics = retailLogisiticMapObject;
    }

    private void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Replaces any existing rider marker with one at latLng that uses the default rider icon,
     * anchored bottom-centre so the pin tip sits on the position, then starts loading the avatar
     * from str. A null location, or one whose latitude or longitude is within 1e-6 of zero, is
     * ignored and leaves the old marker and riderLocation untouched.
     */
    public final void showRider(LatLng latLng, String str) {
        Object[] objArr = {latLng, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edcaef15d0919dbf2cdf5dfe43864960", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edcaef15d0919dbf2cdf5dfe43864960");
        } else if (!isValidLocation(latLng)) {
        } else {
            // Stored before the async load starts, because the icon callback places the avatar
            // marker at this field's value.
            this.riderLocation = latLng;
            removeRiderMarker();
            this.riderMarker = this.map.addMarker(new MarkerOptions().anchor(0.5f, 1.0f).position(latLng).icon(BitmapDescriptorFactory.fromResource(Paladin.trace(R.drawable.retail_order_default_meituan_rider_location))).draggable(false).infoWindowEnable(isTrackableStatus(this.status)));
            loadRiderIcon(str);
            // The info window is opened and refreshed only on this default marker; the avatar
            // marker that loadRiderIcon adds later gets no such call.
            this.riderMarker.showInfoWindow();
            this.riderMarker.refreshInfoWindow();
        }
    }

    /**
     * Inflates a new bubble and fills it according to status: 10 and 15 show the rider-to-store
     * distance, 20 shows the rider-to-customer distance, and each also shows the estimated time
     * and the phone button. Nothing happens when context or riderLogistics is null or when status
     * is not 10, 15 or 20. The info-window adapter is replaced last, so the map shows this new
     * bubble.
     */
    public final void showBubble() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e07d10acf45ccca23282f506892545e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e07d10acf45ccca23282f506892545e6");
        } else if (this.context == null || !isTrackableStatus(this.status) || this.riderLogistics == null) {
        } else {
            this.bubbleView = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_order_rider_status_bubble), null);
            TextView textView = (TextView) this.bubbleView.findViewById(R.id.retail_order_rider_status);
            TextView textView2 = (TextView) this.bubbleView.findViewById(R.id.retail_order_rider_describe);
            TextView textView3 = (TextView) this.bubbleView.findViewById(R.id.retail_order_rider_describe2);
            View findViewById = this.bubbleView.findViewById(R.id.retail_order_rider_divider);
            TextView textView4 = (TextView) this.bubbleView.findViewById(R.id.retail_order_rider_estimate_time);
            ImageView imageView = (ImageView) this.bubbleView.findViewById(R.id.retail_order_rider_phone);
            // A tap logs an analytics click whose isPT parameter is 1 only when zbType equals 1,
            // then passes the activity and order to LogisticsPrivacyHelper.loadRiderPrivacy.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The analytics event is skipped when order or its logistics data is missing,
                    // but the privacy call still runs, possibly with a null order.
                    if (RiderLocationMarkView.this.order != null && RiderLocationMarkView.this.order.orderLogistics != null) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_undhrca6", "b_ixvoza_online_e_r7cjqaex_mc").addParam("isPT", Integer.valueOf(RiderLocationMarkView.this.order.orderLogistics.zbType == 1 ? 1 : 0)).sendClick();
                    }
                    LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) RiderLocationMarkView.this.context, RiderLocationMarkView.this.order);
                }
            });
            int i = this.status;
            // Status 10 uses the rider-confirmed title. A negative rider-to-store distance means
            // no distance is known, so the distance label, value, divider and time are all hidden.
            if (i == 10) {
                textView.setText(TextResources.getString(R.string.retail_order_logistic_rider_confim));
                if (this.riderLogistics.riderToMerchantDistance < 0) {
                    textView2.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    findViewById.setVisibility(View.GONE);
                    textView4.setVisibility(View.GONE);
                } else {
                    textView2.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.VISIBLE);
                    textView4.setVisibility(View.VISIBLE);
                    textView2.setText(TextResources.getString(R.string.retail_order_logistic_distence_rider_shop));
                    // formatDistance returns the server's riderDistance text instead of meters
                    // when estimateVersion is non-zero and that text is present.
                    textView3.setText(formatDistance(this.riderLogistics.riderToMerchantDistance, this.riderLogistics.riderDistance, this.riderLogistics.estimateVersion));
                    textView4.setText(this.riderLogistics.riderEstimateTime);
                    String formatDistance = formatDistance(this.riderLogistics.riderToMerchantDistance, this.riderLogistics.riderDistance, this.riderLogistics.estimateVersion);
                    String str = this.riderLogistics.riderEstimateTime;
                    // The divider separates distance from time, so it shows only when both strings
                    // are non-empty; for example, a distance of "850m" with an empty estimate time
                    // hides it.
                    findViewById.setVisibility((formatDistance == null || formatDistance.isEmpty() || str == null || str.isEmpty()) ? View.GONE : View.VISIBLE);
                }
                imageView.setVisibility(View.VISIBLE);
            } else if (i == 15) {
                textView.setText(TextResources.getString(R.string.retail_order_logistic_rider_arrival));
                // The label is set before the check, but a negative distance still hides it.
                textView2.setText(TextResources.getString(R.string.retail_order_logistic_distence_rider_shop));
                if (this.riderLogistics.riderToMerchantDistance < 0) {
                    textView2.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    findViewById.setVisibility(View.GONE);
                    textView4.setVisibility(View.GONE);
                } else {
                    textView2.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.VISIBLE);
                    textView4.setVisibility(View.VISIBLE);
                    textView2.setText(TextResources.getString(R.string.retail_order_logistic_distence_rider_shop));
                    textView3.setText(formatDistance(this.riderLogistics.riderToMerchantDistance, this.riderLogistics.riderDistance, this.riderLogistics.estimateVersion));
                    textView4.setText(this.riderLogistics.riderEstimateTime);
                    String formatDistance2 = formatDistance(this.riderLogistics.riderToMerchantDistance, this.riderLogistics.riderDistance, this.riderLogistics.estimateVersion);
                    String str2 = this.riderLogistics.riderEstimateTime;
                    findViewById.setVisibility((formatDistance2 == null || formatDistance2.isEmpty() || str2 == null || str2.isEmpty()) ? View.GONE : View.VISIBLE);
                }
                imageView.setVisibility(View.VISIBLE);
            } else if (i == 20) {
                textView.setText(TextResources.getString(R.string.retail_order_logistic_rider_fetch));
                textView2.setText(TextResources.getString(R.string.retail_order_logistic_distence_rider_user));
                if (this.riderLogistics.riderToDestinationDistance < 0) {
                    textView2.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    findViewById.setVisibility(View.GONE);
                    textView4.setVisibility(View.GONE);
                } else {
                    textView2.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.VISIBLE);
                    textView4.setVisibility(View.VISIBLE);
                    textView2.setText(TextResources.getString(R.string.retail_order_logistic_distence_rider_user));
                    textView3.setText(formatDistance(this.riderLogistics.riderToDestinationDistance, this.riderLogistics.riderDistance, this.riderLogistics.estimateVersion));
                    textView4.setText(this.riderLogistics.riderEstimateTime);
                    String formatDistance3 = formatDistance(this.riderLogistics.riderToDestinationDistance, this.riderLogistics.riderDistance, this.riderLogistics.estimateVersion);
                    String str3 = this.riderLogistics.riderEstimateTime;
                    findViewById.setVisibility((formatDistance3 == null || formatDistance3.isEmpty() || str3 == null || str3.isEmpty()) ? View.GONE : View.VISIBLE);
                }
                imageView.setVisibility(View.VISIBLE);
            }
            // The adapter is set on the map rather than on one marker, so it applies to every
            // marker's info window on this map and returns whatever bubbleView is current when
            // asked.
            this.map.setInfoWindowAdapter(new MTMap.InfoWindowAdapter() {
                @Override
                public final View getInfoWindow(Marker marker) {
                    return RiderLocationMarkView.this.bubbleView;
                }

                @Override
                public final View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
    }

    // Uses the server-provided distance text when available, otherwise formats meters as m/km
    private String formatDistance(long j, String str, int i) {
        Object[] objArr = {new Long(j), str, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a545c1707d6b8e0d696c9657036d64d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a545c1707d6b8e0d696c9657036d64d");
        }
        // With a non-zero estimateVersion, non-empty text is returned unchanged; for example,
        // version 1 with "1.2km" gives "1.2km". Version 0, null or empty text falls through to
        // formatting the meter value.
        if (i != 0 && str != null && !str.isEmpty()) {
            return str;
        }
        // Only values strictly above 1000 switch to km with one decimal: 1500 gives "1.5km", while
        // exactly 1000 gives "1000m". String.format uses the default locale, so the decimal mark
        // may be a comma. Negative values reach the meter branch, but the bubble hides them before
        // calling.
        if (j > 1000) {
            return String.format("%.1f", Double.valueOf(j / 1000.0d)) + "km";
        }
        return j + "m";
    }

    /**
     * Null, or a latitude or longitude within 1e-6 of zero, counts as no fix; a real point on the
     * equator or prime meridian is therefore rejected as well.
     */
    private static boolean isValidLocation(LatLng latLng) {
        return (latLng == null || isZeroCoordinate(latLng.longitude) || isZeroCoordinate(latLng.latitude)) ? false : true;
    }

    private static boolean isZeroCoordinate(double d) {
        return Math.abs(d) < 1.0E-6d;
    }

    /**
     * Fetches the image at str as a bitmap. On success it crops it to a circle, combines it with
     * the rider background drawable through ShopLocationMarkView.overlayBitmap, and replaces the
     * current marker with one showing that image at riderLocation. A failed load, a null bitmap or
     * a null intermediate result leaves the default marker in place.
     */
    private void loadRiderIcon(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca408c24b56a965fcb7679031634a5ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca408c24b56a965fcb7679031634a5ff");
            return;
        }
        AppLogger.logDebug(LOG_TAG, "loadRideIcon");
        ImageConfig.ImageRequestBuilder request = ImageLoaderConfig.createConfig().load(str);
        request.loadAsBitmap = true;
        request.fetch(new ImageConfig.LoadCallback() {
            @Override
            public final void onLoadFailed() {
            }

            @Override
            public final void onBitmapLoaded(final Bitmap bitmap) {
                AppLogger.logDebug(RiderLocationMarkView.LOG_TAG, "onBitmapLoaded");
                if (bitmap != null) {
                    Bitmap circleBitmap = ImageUtil2.toCircleBitmap(bitmap);
                    if (circleBitmap == null) {
                        return;
                    }
                    Bitmap overlayBitmap = ShopLocationMarkView.overlayBitmap(circleBitmap, BitmapFactory.decodeResource(AppEnv.getAppContext().getResources(), Paladin.trace(R.drawable.retail_order_rider_location_bg_icon)), true);
                    if (overlayBitmap == null) {
                        return;
                    }
                    // Removing first keeps a single rider marker, whether that is the default one
                    // or an avatar added by an earlier load.
                    RiderLocationMarkView.this.removeRiderMarker();
                    MTMap mTMap = RiderLocationMarkView.this.map;
                    MarkerOptions draggable = new MarkerOptions().anchor(0.5f, 1.0f).position(RiderLocationMarkView.this.riderLocation).icon(BitmapDescriptorFactory.fromBitmap(overlayBitmap)).draggable(false);
                    RiderLocationMarkView riderLocationMarkView = RiderLocationMarkView.this;
                    // infoWindowEnable comes from status as it is when the callback runs, which
                    // may differ from its value when showRider was called.
                    riderLocationMarkView.riderMarker = mTMap.addMarker(draggable.infoWindowEnable(riderLocationMarkView.isTrackableStatus(RiderLocationMarkView.this.status)));
                    // The circle and overlay bitmaps are recycled right after the marker is added;
                    // the loader's source bitmap is not recycled here.
                    ImageUtil2.recycleBitmap(circleBitmap);
                    ImageUtil2.recycleBitmap(overlayBitmap);
                }
            }
        });
    }

    /**
     * Destroys the marker and clears the field, so calling it again or with no marker does
     * nothing.
     */
    private void removeRiderMarker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a736eae2b7c2608d2373cf33db4b2bae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a736eae2b7c2608d2373cf33db4b2bae");
        } else if (this.riderMarker == null) {
        } else {
            this.riderMarker.destroy();
            this.riderMarker = null;
        }
    }

    // Only these rider states show the status bubble
    private boolean isTrackableStatus(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Any other code, including the initial -1, returns false.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc02c7f4cde0023330d6124237aa8cc1", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc02c7f4cde0023330d6124237aa8cc1")).booleanValue() : i == 10 || i == 15 || i == 20;
    }
}
