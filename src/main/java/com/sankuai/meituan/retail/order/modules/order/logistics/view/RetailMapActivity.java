/*
 * Lets the user draw a delivery area on a map by tapping points, then hands the points back to the
 * screen that started it. The activity is the view half of AreaMapContract. Map taps and marker
 * events go to mMapPresenter, which calls the show and remove methods here to draw markers, edges
 * and the polygon and to move the camera. Launch extras come in one of two formats: plain extras,
 * or the string and JSON form used when isFromSGFlutter is true. That flag also picks the colour
 * source and the result format, and the finish menu item ends the activity with RESULT_OK and the
 * presenter's points.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.CameraUpdate;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.MyLocationStyle;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailAreaData;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.AreaEditPresenter;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.AreaMapContract;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.delivery.map.RiderMapParams;
import com.sankuai.wme.map.BaseMapActvity;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtil2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the AreaMapContract.AreaMapView callbacks on top of BaseMapActvity, which supplies
 * the mtMap, mMapView and mShopLocationMarkView fields used below.
 */
public class RetailMapActivity extends BaseMapActvity implements AreaMapContract.AreaMapView {
    /**
     * Value of mStartedWay for which saveLog records events. It is also the default startedWay in
     * the non-Flutter branch, so a missing extra counts as this value.
     */
    public static final int H5 = 0;
    /**
     * Prefix of the per-shop SpManager key that marks the guide dialog as shown; the shop's
     * wmPoiId is appended to it.
     */
    public static final String sHasGuideDialogShown = "guideDialogKey_";
    /**
     * Read by the PatchProxy.isSupport guards. When a guard reports support, the call goes to
     * accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Radius limit in km shown in mTvTips2. A value of 0 means no limit and hides that tip, and
     * negative string values are clamped to 0.
     */
    public double scopeUpperLimit = 0;
    /**
     * Only read from the intent in the Flutter branch. When true, no options menu is inflated, and
     * the int overload of showTipView shows a constant controlled message instead of the requested
     * one.
     */
    public boolean mIsControlled;
    public ImageView mImgUndo;
    public ImageView mImgClear;
    public ImageView mImgLocation;
    /**
     * Assigned only in setPresenter. Every map listener and button here calls into it, so it must
     * be set before initTouchEvent and handleIntent run.
     */
    public AreaMapContract.AreaMapPresenter mMapPresenter;
    /**
     * Created lazily by setCurrentLocationType and reused for every later change of location type.
     */
    public MyLocationStyle myLocationStyle;
    public int mStartedWay;
    /**
     * The area id and list position are taken from the intent and echoed back unchanged in the
     * finish result; both default to -1 when the non-Flutter intent lacks them.
     */
    public int mSpAreaId;
    public int mPosition;
    /**
     * Hex colour digits without the '#', taken from area.newAreaColorStr. They are parsed with a
     * '#' prefix for strokes and a '#33' prefix for fills, so they must be six hex digits for the
     * fill to parse as ARGB.
     */
    public String sGColor;
    /**
     * Set from the string extra of the same name. It switches intent parsing to string and JSON
     * extras, colours to sGColor, and the result to a JSON string.
     */
    public boolean isFromSGFlutter = false;
    /**
     * Only read from the intent in the Flutter branch; when true, the temp-area tip is shown.
     */
    public boolean isTempArea;

    /**
     * The area to edit. When non-null, it is loaded into the presenter at start and again each
     * time the location button is tapped.
     */
    public RetailAreaData area;
    public TextView mTvTips;
    public TextView mTvTips2;
    public TextView tvTipsTempArea;

    static {
        Paladin.record(519730854136880592L);
    }

    /**
     * The presenter is created before initTouchEvent and handleIntent because both of them read
     * mMapPresenter, and handleIntent runs last so that the area is loaded after the listeners are
     * in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_map_area));
        mMapView = findViewById(R.id.map);
        mMapView.setMapKey("YOUR_MAP_KEY");
        mMapView.onCreate(savedInstanceState);
        mTvTips = findViewById(R.id.tv_tips);
        mTvTips2 = findViewById(R.id.tv_tips2);
        tvTipsTempArea = findViewById(R.id.tv_tips_temp_area);
        mImgUndo = findViewById(R.id.img_undo);
        mImgClear = findViewById(R.id.img_clear);
        mImgLocation = findViewById(R.id.img_my_location);
        // The new presenter is not stored here. mMapPresenter is filled only when setPresenter is
        // called, so this line must come before anything that reads mMapPresenter.
        new AreaEditPresenter(this);
        init();
        // Applies location type 1 at start; the location button later switches to type 0.
        setCurrentLocationType(1);
        initTouchEvent();
        handleIntent();
    }

    /**
     * Reads the launch extras, then sets the title, the limit tip and the temp-area tip, and loads
     * any given area. In the Flutter branch every value is a string, so a missing or non-numeric
     * startedWay, spAreaId or position makes Integer.parseInt throw. The area JSON must also be
     * present, because its colour is read at once.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        isFromSGFlutter = Boolean.parseBoolean(intent.getStringExtra("isFromSGFlutter"));
        if (isFromSGFlutter) {
            mStartedWay = Integer.parseInt(intent.getStringExtra("startedWay"));
            mSpAreaId = Integer.parseInt(intent.getStringExtra("spAreaId"));
            mPosition = Integer.parseInt(intent.getStringExtra("position"));
            mIsControlled = Boolean.parseBoolean(intent.getStringExtra("isDispatchControlled"));
            area = new Gson().fromJson(intent.getStringExtra("add_or_edit_area"), RetailAreaData.class);
            sGColor = area.newAreaColorStr;
            // Replaced below whenever a non-empty scopeUpperLimit string extra exists.
            scopeUpperLimit = IntentExtras.getLongExtra(intent, "scopeUpperLimit", 0L);
            String isTempAreaString = intent.getStringExtra("isTempArea");
            // isTempArea stays false when this extra is empty or absent.
            if (!TextUtils.isEmpty(isTempAreaString)) {
                isTempArea = Boolean.parseBoolean(isTempAreaString);
            }
        } else {
            // The non-Flutter branch takes the area as a Parcelable and the numbers as int extras.
            // startedWay defaults to 0 (H5), the ids default to -1, and isTempArea stays false.
            area = intent.getParcelableExtra("add_or_edit_area");
            mStartedWay = intent.getIntExtra("startedWay", 0);
            mSpAreaId = intent.getIntExtra("spAreaId", -1);
            mPosition = intent.getIntExtra("position", -1);
        }
        // Logged after mStartedWay is set, since saveLog only records when mStartedWay equals H5.
        saveLog("view", "draw_area_viewDidLoad");
        // For example, "5" gives 5.0, and the %s format then shows 5.0km in the tip. "-2" is
        // clamped to 0, which hides the tip, and a non-numeric string makes Double.parseDouble
        // throw.
        String scopeUpperLimitStr = intent.getStringExtra("scopeUpperLimit");
        if (!TextUtils.isEmpty(scopeUpperLimitStr)) {
            scopeUpperLimit = Double.parseDouble(scopeUpperLimitStr);
            if (scopeUpperLimit < 0) {
                scopeUpperLimit = 0;
            }
        }
        setTitle("绘制配送范围");
        if (scopeUpperLimit == 0) {
            mTvTips2.setVisibility(View.GONE);
        } else {
            mTvTips2.setVisibility(View.VISIBLE);
            mTvTips2.setText(String.format("当前配送范围半径上限为%skm\n" + "绘制的配送范围不可超出范围上限", scopeUpperLimit));
        }
        // Skipped when no area was passed, so the presenter starts with no area data.
        if (area != null) {
            mMapPresenter.loadAreaData(area);
        }
        if (isTempArea) {
            tvTipsTempArea.setVisibility(View.VISIBLE);
            tvTipsTempArea.setText(TextStyleUtils.buildHighlightedText(
                    "当前配送范围为临时范围\n" + "绘制的自定义配送范围不可超出临时范围", "临时范围", getResources().getColor(R.color.retail_order_color_orange)));
        } else {
            tvTipsTempArea.setVisibility(View.GONE);
        }
    }

    /**
     * Wires map taps, marker taps, marker drags and the location button to the presenter. mtMap
     * must be non-null here, unlike in setCurrentLocationType, which checks it.
     */
    private void initTouchEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b2a4efafbd04e55105e4a5f6225cc18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b2a4efafbd04e55105e4a5f6225cc18");
            return;
        }
        mtMap.setOnMapClickListener(new MTMap.OnMapClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onMapClick(LatLng latLng) {
                // Taps add a vertex only while the presenter reports area status 0. In any other
                // status they are ignored and nothing is logged.
                if (mMapPresenter.getAreaStatus() == 0) {
                    saveLog("click", "draw_area_tap_map_view");
                    mMapPresenter.addPoint(latLng);
                }
            }
        });
        mtMap.setOnMarkerClickListener(new MTMap.OnMarkerClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onMarkerClick(Marker marker) {
                // Only markers the presenter calls removable react. If the area is not yet valid,
                // a toast is shown; otherwise the presenter is told to clear points and then undo
                // the last one. The listener returns true for every marker.
                if (mMapPresenter.isMarkerRemovable(marker)) {
                    if (!mMapPresenter.isAreaValid()) {
                        ToastUtil2.showToastResId(RetailMapActivity.this, R.string.retail_order_map_first_marker_can_not_touch, true);
                    } else {
                        mMapPresenter.clearPoints();
                        mMapPresenter.undoLastPoint();
                        Log.e("MapActivity", "is first marker: ");
                    }
                }
                return true;
            }
        });

        mtMap.setOnMarkerDragListener(new MTMap.OnMarkerDragListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onMarkerDrag(Marker marker) {
                if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "17d560a81e8f179a25f9dee45a65fc77", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "17d560a81e8f179a25f9dee45a65fc77");
                    return;
                }
                // Forwarded on every drag step as well as at drag end, and only for draggable
                // markers. The markers made by showFirstMarker and showMarker are created
                // non-draggable.
                if (marker.isDraggable()) {
                    mMapPresenter.onMarkerClick(marker);
                }
            }

            @Override
            public final void onMarkerDragStart(Marker marker) {

            }

            @Override
            public final void onMarkerDragEnd(Marker marker) {
                if (marker.isDraggable()) {
                    mMapPresenter.onMarkerClick(marker);
                }
            }

        });
        mImgLocation.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Switches the location display to type 0 and reloads the passed area into the
                // presenter.
                setCurrentLocationType(0);
                if (area != null) {
                    mMapPresenter.loadAreaData(area);
                }
            }
        });
    }

    /**
     * Left empty, so calls through this method have no effect. setCurrentLocationType turns
     * location on by calling mtMap.setMyLocationEnabled directly.
     */
    @Override
    public void setMyLocationEnabled(boolean enabled) {
        // do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter's onStart, the guide check and the page event
        // below happen each time the screen comes to the front. The guide itself shows at most
        // once per shop.
        mMapPresenter.onStart();
        showGuideOneTime();
        OceanBuilder.forPageWithIds(this, "c_shangou_online_e_va1e6v0f", "b_ixvoza_online_e_k4506ror_mv").build().send();
    }

    /**
     * Draws the starting vertex with its own icon, centred on the point, not draggable and without
     * an info window. The Marker is returned so the caller can remove it later.
     */
    @Override
    public Marker showFirstMarker(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "4a731d2b64c2b849bc5faff77a3f29cc", 4611686018427387904L)) {
            return (Marker) PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "4a731d2b64c2b849bc5faff77a3f29cc");
        }
        return mtMap.addMarker(new MarkerOptions().anchor(0.5F, 0.5F)
                .icon(BitmapDescriptorFactory.fromResource(Paladin.trace(R.drawable.retail_order_ic_first_marker)))
                .position(latLng)
                .draggable(false)
                .infoWindowEnable(false));
    }

    /**
     * Same as showFirstMarker, but uses the icon for the remaining vertices.
     */
    @Override
    public Marker showMarker(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "609c6843fe04489370cd0c2ac75dbb1b", 4611686018427387904L)) {
            return (Marker) PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "609c6843fe04489370cd0c2ac75dbb1b");
        }
        return mtMap.addMarker(new MarkerOptions().anchor(0.5F, 0.5F)
                .icon(BitmapDescriptorFactory.fromResource(Paladin.trace(R.drawable.retail_order_ic_marker)))
                .position(latLng)
                .draggable(false)
                .infoWindowEnable(false));


    }

    @Override
    public void removeMarker(Marker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "1130040982167877e1863b92d6b9dac1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "1130040982167877e1863b92d6b9dac1");
            return;
        }
        marker.remove();
    }

    /**
     * Draws one edge between two vertices in a single colour. In the Flutter case that colour is
     * the parsed sGColor; otherwise it is getColor with full alpha and the zoom argument.
     */
    @Override
    public Polyline showPolyline(LatLng lastPoint, LatLng currentPoint, int zoom) {
        if (PatchProxy.isSupport(new Object[]{lastPoint, currentPoint, Integer.valueOf(zoom)}, this, changeQuickRedirect, false, "6dc2f9e025647d06d66914a96b3cea6e", 4611686018427387904L)) {
            return (Polyline) PatchProxy.accessDispatch(new Object[]{lastPoint, currentPoint, Integer.valueOf(zoom)}, this, changeQuickRedirect, false, "6dc2f9e025647d06d66914a96b3cea6e");
        }
        PolylineOptions polylineOptions = new PolylineOptions()
                .add(lastPoint)
                .add(currentPoint)
                .pattern(new PolylineOptions.SingleColorPattern().color(isFromSGFlutter ? Color.parseColor("#" + sGColor) :
                        getColor(1.0F, zoom)));
        return mtMap.addPolyline(polylineOptions);
    }


    @Override
    public void removePolyline(Polyline polyline) {
        if (PatchProxy.isSupport(new Object[]{polyline}, this, changeQuickRedirect, false, "c7757f2699f8f8eb6e245cc75e29e52c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{polyline}, this, changeQuickRedirect, false, "c7757f2699f8f8eb6e245cc75e29e52c");
            return;
        }
        polyline.remove();
    }

    /**
     * Has two outcomes. When riderMapParams.animated is true, it draws the path as a closed dotted
     * outline of width 6 and returns null, so callers must accept null. Otherwise it adds a filled
     * polygon whose fill is the stroke colour at alpha 0x33, from the '#33' prefix or from
     * getColor(0.2F, ...).
     */
    @Override
    public Polygon showPolygon(RiderMapParams riderMapParams) {
        if (PatchProxy.isSupport(new Object[]{riderMapParams}, this, changeQuickRedirect, false, "e3481cc171e6998e75476040393eea96", 4611686018427387904L)) {
            return (Polygon) PatchProxy.accessDispatch(new Object[]{riderMapParams}, this, changeQuickRedirect, false, "e3481cc171e6998e75476040393eea96");
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        PolylineOptions polylineOptions = new PolylineOptions();
        if (riderMapParams.animated) {
            // getlatLngsOfStroke appends to riderMapParams.path itself, so that list grows by one
            // point on each animated call with three or more points.
            polylineOptions.addAll(getlatLngsOfStroke(riderMapParams.path))
                    .width(6.0F)
                    .pattern(new PolylineOptions.DotColorLinePattern().color(isFromSGFlutter ? Color.parseColor("#" + sGColor) : getColor(1, riderMapParams.zoomLevel)));
            mtMap.addPolyline(polylineOptions);
            return null;
        }
        polygonOptions.addAll(riderMapParams.path)
                .fillColor(isFromSGFlutter ? Color.parseColor("#33" + sGColor) : getColor(0.2F, riderMapParams.zoomLevel))
                .strokeColor(isFromSGFlutter ? Color.parseColor("#" + sGColor) : getColor(1, riderMapParams.zoomLevel));
        return mtMap.addPolygon(polygonOptions);
    }

    /**
     * Closes a ring by appending the first point to the end of the same list and returning it, so
     * A,B,C becomes A,B,C,A. Lists with fewer than three points are returned unchanged.
     */
    private List<LatLng> getlatLngsOfStroke(List<LatLng> points) {
        if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, false, "4086915a3e610016f3b1b31dfcc8b9d0", 4611686018427387904L)) {
            return (List<LatLng>) PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, false, "4086915a3e610016f3b1b31dfcc8b9d0");
        }
        if (points.size() >= 3) {
            //闭环
            points.add(points.get(0));
        }
        return points;
    }

    @Override
    public void removePolygon(Polygon polygon) {
        if (PatchProxy.isSupport(new Object[]{polygon}, this, changeQuickRedirect, false, "d645b2c33844dfb04244ac38dabec810", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{polygon}, this, changeQuickRedirect, false, "d645b2c33844dfb04244ac38dabec810");
            return;
        }
        polygon.remove();
    }

    /**
     * Copies the Iterable into a new ArrayList so it can be passed to setPoints. The existing
     * polygon is updated in place rather than redrawn.
     */
    @Override
    public void editPolygon(Polygon polygon, Iterable<LatLng> points) {
        if (PatchProxy.isSupport(new Object[]{polygon, points}, this, changeQuickRedirect, false, "882f8b9a3c908834e27b8d467c529051", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{polygon, points}, this, changeQuickRedirect, false, "882f8b9a3c908834e27b8d467c529051");
            return;
        }
        List<LatLng> listPoints = new ArrayList<>();
        for (LatLng point : points) {
            listPoints.add(point);
        }
        polygon.setPoints(listPoints);
    }

    /**
     * An empty string hides mTvTips and any other text shows it. text must not be null, since
     * isEmpty is called on it.
     */
    @Override
    public void showTipView(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "696eb362137ce70f138ff17ad69a03e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "696eb362137ce70f138ff17ad69a03e8");
            return;
        }
        if (text.isEmpty()) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(text);
        }
    }

    /**
     * When controlled, the requested message is dropped and the constant controlled text is set
     * without changing visibility. Otherwise the resource text goes through the String overload,
     * so an empty resource string hides the tip.
     */
    @Override
    public void showTipView(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "6484713d4629852960dfbea2dfce0ac7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "6484713d4629852960dfbea2dfce0ac7");
            return;
        }
        if (mIsControlled) {
            mTvTips.setText(R.string.retail_order_map_controlled);
        } else {
            showTipView(getResources().getString(resId));
        }
    }

    /**
     * Fits the camera to the bounding box of all given points, with 15 passed as the padding
     * argument of newLatLngBounds.
     */
    @Override
    public void movePointsToCenter(Iterable<LatLng> points) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }
        LatLngBounds bounds = boundsBuilder.build();
        mtMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
    }

    /**
     * Centres on one point at a constant zoom of 15.
     */
    @Override
    public void moveToCenter(LatLng center) {
        if (PatchProxy.isSupport(new Object[]{center}, this, changeQuickRedirect, false, "00819f09af091d41ebc8e19660f1ff2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{center}, this, changeQuickRedirect, false, "00819f09af091d41ebc8e19660f1ff2b");
            return;
        }
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(center, 15);
        mtMap.moveCamera(update);
    }

    /**
     * Requests a screenshot but never uses the bitmap. Whichever callback overload the SDK calls,
     * it only tells the presenter onMapLoaded.
     */
    @Override
    public void screenShot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a75ff0f11b383a0ebd58e61051a99746", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a75ff0f11b383a0ebd58e61051a99746");
            return;
        }
        mtMap.getMapScreenShot(new MTMap.OnMapScreenShotListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onMapScreenShot(Bitmap bitmap) {
                if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "1044a435eb7bc5154b2624c7cf7b503a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "1044a435eb7bc5154b2624c7cf7b503a");
                    return;
                }
                mMapPresenter.onMapLoaded();
            }

            @Override
            public final void onMapScreenShot(Bitmap bitmap, int status) {
                if (PatchProxy.isSupport(new Object[]{bitmap, Integer.valueOf(status)}, this, changeQuickRedirect, false, "0a4159eb18bf686005081b899a70847a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap, Integer.valueOf(status)}, this, changeQuickRedirect, false, "0a4159eb18bf686005081b899a70847a");
                    return;
                }
                mMapPresenter.onMapLoaded();
            }
        });
    }

    /**
     * Places the inherited shop marker view at the shop position given by the caller.
     */
    @Override
    public void showShopMarker(LatLng latLng) {
        mShopLocationMarkView.showAt(latLng);
    }

    /**
     * visiable is passed straight to setVisibility, so callers give View.VISIBLE, View.INVISIBLE
     * or View.GONE.
     */
    @Override
    public void setUndoBtnVisiable(int visiable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visiable)}, this, changeQuickRedirect, false, "3f0428fb9b15259c76b43cb49653eeaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visiable)}, this, changeQuickRedirect, false, "3f0428fb9b15259c76b43cb49653eeaf");
            return;
        }
        mImgUndo.setVisibility(visiable);
    }

    @Override
    public void setClearBtnVisiable(int visiable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visiable)}, this, changeQuickRedirect, false, "8ddbd1b3b4e51ef2e30709ac11ffd406", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visiable)}, this, changeQuickRedirect, false, "8ddbd1b3b4e51ef2e30709ac11ffd406");
            return;
        }
        mImgClear.setVisibility(visiable);
    }

    @Override
    public boolean getIsControlled() {
        return mIsControlled;
    }

    /**
     * The only place mMapPresenter is assigned.
     */
    @Override
    public void setPresenter(AreaMapContract.AreaMapPresenter presenter) {
        mMapPresenter = presenter;
    }

    /**
     * Public with a View parameter so it can serve as a click handler. It logs and calls the
     * presenter's onSaveArea.
     */
    public void undo(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "535a874ef85f5eb0d9289107c1afbe26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "535a874ef85f5eb0d9289107c1afbe26");
            return;
        }
        Log.d("MapActivity", "undo:");
        mMapPresenter.onSaveArea();
    }

    /**
     * Same shape as undo, but it calls the presenter's onFinishEditing.
     */
    public void clear(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3d8e6a1c61487c9b475e45ed1126414e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3d8e6a1c61487c9b475e45ed1126414e");
            return;
        }
        Log.d("MapActivity", "clear:");
        mMapPresenter.onFinishEditing();
    }

    /**
     * In controlled mode no menu is inflated, so the finish action does not exist and no points
     * can be returned from this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mIsControlled) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.retail_order_add_or_update_food_info, menu);

        // 以下为自定义菜单添加
        MenuItem menuItem = menu.findItem(R.id.action_finish_edit_food_info);
        // The listener is attached only when the inflated menu actually contains the finish item.
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onMenuItemClick(MenuItem menuItem) {
                    Intent intent = new Intent();
                    RetailAreaData.Point[] points = mMapPresenter.getAreaPoints();
                    // A null point array keeps the screen open with a toast. Returning false lets
                    // the tap continue to onOptionsItemSelected, whose default branch passes it to
                    // super.
                    if (points == null) {
                        ToastUtil2.showToastResId(RetailMapActivity.this, R.string.map_points_null, true);
                        return false;
                    } else {
                        saveLog("click", "draw_area_confirm");
                        // Copied into an ArrayList because putParcelableArrayListExtra needs one;
                        // in the Flutter case the same list is serialised by Gson instead.
                        final ArrayList<RetailAreaData.Point> dataList = new ArrayList<>(Arrays.asList(points));
                        if (isFromSGFlutter) {
                            // 点击完成时，如果是sg的flutter侧过来的，则回传sg约定的参数
                            JSONObject json = new JSONObject();
                            try {
                                json.put("spAreaId", mSpAreaId);
                                json.put("position", mPosition);
                                // point_list is stored as a JSON string nested in the object, not
                                // as an array, e.g.
                                // {"spAreaId":3,"position":0,"point_list":"[...]"}.
                                json.put("point_list", new Gson().toJson(dataList));
                                intent.putExtra("resultData", json.toString());
                            } catch (Exception e) {
                                AppLogger.logThrowableWithTag(e);
                            }
                        } else {
                            intent.putParcelableArrayListExtra("result", dataList);
                            intent.putExtra("spAreaId", mSpAreaId);
                            intent.putExtra("position", mPosition);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                        return true;
                    }
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                saveLog("click", "draw_area_close");
                // Finishes without setResult, so the caller receives the default canceled result
                // and no points.
                finish();
                break;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    /**
     * Records a PM log only when mStartedWay is H5 (0); other start modes log nothing. type and
     * text are passed through as given, e.g. ("click", "draw_area_confirm") on finish.
     */
    private void saveLog(String type, String text) {
        if (mStartedWay == H5) {
            // 0: 由H5页面启动，记录埋点
            SeedManager.getInstance().seedStore.savePmLogWithInfo("40000002",
                    "call_mtnb_native_module", type, text, null);
        }
    }

    /**
     * Shows the change-delivery alert once per shop, and only when GrayControlService reports
     * module 4 enabled, a PoiInfo exists, the shop is not retail, and its valid value is 2 or 3.
     */
    private void showGuideOneTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25670797d1bdffc4390efd466a712149", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25670797d1bdffc4390efd466a712149");
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (GrayControlService.isModuleEnabled(4) && poiInfo != null
                && !poiInfo.isRetail() && (3 == poiInfo.valid || 2 == poiInfo.valid)) {
            // The key is the prefix plus wmPoiId, e.g. guideDialogKey_123, so each shop id gets
            // its own flag.
            final String key = sHasGuideDialogShown + poiInfo.wmPoiId;
            boolean alreadyShown = SpManager.getInstance().get(key, false);
            if (alreadyShown) {
                return;
            }
            // The flag is saved before the dialog appears, so the dialog is not offered again even
            // if the user leaves without tapping its button.
            SpManager.getInstance().put(key, true);
            DialogUtils.showStyledAlert(this, -1, R.string.change_delivery,
                    new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    ContextCompat.getColor(this, R.color.yellow_F89800),
                    R.string.i_know,
                    Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Reuses one MyLocationStyle, sets the given type on it, then applies the style, a location
     * source and location display to the map. When mtMap is null, nothing reaches the map, though
     * the style object is still created.
     */
    private void setCurrentLocationType(int type) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, "7bf52c0cd07f73c2c513372f51e8fc65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, "7bf52c0cd07f73c2c513372f51e8fc65");
            return;
        }
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
        }
        if (mtMap != null) {
            myLocationStyle.myLocationType(type);
            mtMap.setMyLocationStyle(myLocationStyle);
            mtMap.setLocationSource(getLocationSource("YOUR_LOCATION_KEY"));
            mtMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds an ARGB int by putting alpha*255, truncated to an int, in the top byte and adding
     * zoom into the low bits. Alpha 1.0 gives 255, i.e. 0xFF000000, and alpha 0.2 gives 51, i.e.
     * 0x33000000, the same alpha as the '#33' fill prefix. With zoom 15 and alpha 1.0, the result
     * is 0xFF00000F.
     */
    public int getColor(float alpha, int zoom) {
        if (PatchProxy.isSupport(new Object[]{new Float(alpha), new Integer(zoom)}, this, changeQuickRedirect, false, "810bafda38b7f7e068c392d975792aae", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Float(alpha), new Integer(zoom)}, this, changeQuickRedirect, false, "810bafda38b7f7e068c392d975792aae");
        }
        int mask = ((int) (alpha * 255) << 24);
        return mask + zoom;
    }
}
