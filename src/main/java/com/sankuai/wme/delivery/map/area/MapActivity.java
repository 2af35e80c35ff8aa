/*
 * Hosts a map screen where the user draws or edits an area polygon by tapping points, then returns
 * those points to the caller as an activity result. It is the view side of AreaMapContract. Taps,
 * marker clicks, drags, undo and clear go to mMapPresenter, which draws back through showMarker,
 * showPolyline, showPolygon, editPolygon, showTipView and the camera methods. onCreate wires the
 * layout, the map and the presenter, then handleIntent reads the area and the caller values that
 * the confirm menu item later echoes back with the points. Page events are logged only when the
 * page was opened the H5 way, and a guide dialog may appear on resume, at most once per wmPoiId.
 */
package com.sankuai.wme.delivery.map.area;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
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
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.delivery.map.AreaPolygonData;
import com.sankuai.wme.delivery.map.area.AreaMapContract.AreaMapPresenter;
import com.sankuai.wme.delivery.map.area.AreaMapContract.AreaMapView;
import com.sankuai.wme.map.AreaData;
import com.sankuai.wme.map.BaseMapActvity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.ToastUtils3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapActivity extends BaseMapActvity implements AreaMapView {

    /**
     * Every method below first asks PatchProxy.isSupport with this field and its own fixed key.
     * When that returns true, the arguments go to accessDispatch, whose return value (if any) is
     * used, and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView mImgUndo;
    private ImageView mImgClear;
    private TextView mTvTips;
    /**
     * Assigned only in setPresenter. Handlers, listeners and lifecycle methods all dereference it
     * without a null check, so it must be set before handleIntent runs and before the first map
     * event arrives.
     */
    private AreaMapPresenter mMapPresenter;
    /**
     * Read from the "startedWay" extra. saveLog records events only while this equals H5, which is
     * also the default when the extra is absent.
     */
    private int mStartedWay;
    /**
     * Taken from the "spAreaId" extra (default -1) and put back unchanged into the result intent
     * when the user confirms.
     */
    private int mSpAreaId;
    private int mPosition;
    /**
     * The mStartedWay value that turns on event logging in saveLog.
     */
    public static final int H5 = 0;
    /**
     * Created lazily in setCurrentLocationType and reused afterwards, so later calls only change
     * its location type.
     */
    private MyLocationStyle myLocationStyle;
    private ImageView mImgLocation;
    private ImageView mZoomInImageView;
    private ImageView mZoomOutImageView;

    /**
     * Prefix of the stored flag key. showGuideOneTime appends info.wmPoiId, so each wmPoiId has
     * its own flag; for example, wmPoiId 42 gives "guideDialogKey_42".
     */
    public static final String sHasGuideDialogShown = "guideDialogKey_";

    static {
        PaladinResolver.register("b04cde89679e4020a75f48ff548af424");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "25ea18528e5fc669a18646d5eae3c698", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "25ea18528e5fc669a18646d5eae3c698");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_map_area));
        // mMapView must be found before mMapView.onCreate below hands the saved state to the map
        // view.
        mMapView = findViewById(R.id.map);

        mZoomInImageView = findViewById(R.id.zoom_in);
        mZoomOutImageView = findViewById(R.id.zoom_out);

        mMapView.onCreate(savedInstanceState);

        mTvTips = findViewById(R.id.tv_tips);
        mImgUndo = findViewById(R.id.img_undo);
        mImgClear = findViewById(R.id.img_clear);
        mImgLocation = findViewById(R.id.img_my_location);
        // The presenter object is not stored here. mMapPresenter is filled only when setPresenter
        // is called, and handleIntent below already relies on it for setArea.
        new AreaMapPresenterImpl(this);

        init();
        // Applies location type 1 on first show. The location button later switches to type 0
        // through the same method.
        setCurrentLocationType(1);

        initTouchEvent();
        // Runs after the presenter is created because it calls setArea on it. It also sets
        // mStartedWay, which decides whether its own saveLog call is recorded.
        handleIntent();
    }

    // 在此函数中处理intent
    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2dab41fc286b9354907725f9afe7d98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2dab41fc286b9354907725f9afe7d98");
            return;
        }
        Intent intent = getIntent();
        AreaData area = intent.getParcelableExtra("add_or_edit_area");
        // 开始绘制的方式
        mStartedWay = intent.getIntExtra("startedWay", H5);
        // Must come after mStartedWay is assigned, since saveLog checks it. Above that line the
        // field would still hold its initial 0, which equals H5, so the event would be logged
        // whatever the extra said.
        saveLog("view", "draw_area_viewDidLoad");

        mSpAreaId = intent.getIntExtra("spAreaId", -1);
        // 列表中的位置，默认为-1
        mPosition = intent.getIntExtra("position", -1);
        // Without an area extra, the title stays unchanged and the presenter gets no area.
        // mSpAreaId and mPosition are still set and will be returned with the result.
        if (area == null) {
            return;
        }
        setTitle(area.title);
        Log.d("MapActivity", "handleIntent: ");
        if (area != null) {
            mMapPresenter.setArea(area);
        }
    }

    private void initTouchEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c74f82e36c50c618ee7b074bc187596a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c74f82e36c50c618ee7b074bc187596a");
            return;
        }
        // 画布点击事件
        mtMap.setOnMapClickListener(new MTMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "119e88063feeb87050948f716dfd4227", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "119e88063feeb87050948f716dfd4227");
                    return;
                }
                // Taps add points only while the presenter reports mode 0. In any other mode the
                // tap is ignored and nothing is logged.
                if (mMapPresenter.getMode() == 0) {
                    saveLog("click", "draw_area_tap_map_view");
                    mMapPresenter.addPoint(latLng);
                }
            }
        });
        // 点击 marker 时
        mtMap.setOnMarkerClickListener(new MTMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "025b29fc757916d11641667e4ca19ce9", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "025b29fc757916d11641667e4ca19ce9");
                }
                // Only markers the presenter accepts as point markers react. If isFirstPoint() is
                // false, a toast is shown and nothing changes. Otherwise the last point is removed
                // and the polygon is redrawn.
                if (mMapPresenter.isPointMarker(marker)) {
                    if (!mMapPresenter.isFirstPoint()) {
                        ToastUtils3.show(MapActivity.this, R.string.map_first_marker_can_not_touch, true);
                    } else {
                        mMapPresenter.removeLastPoint();
                        mMapPresenter.refreshPolygon();
                        Log.e("MapActivity", "is first marker: ");
                    }
                }
                // Returns true for every clicked marker, including ones the presenter does not
                // treat as point markers.
                return true;
            }
        });

        // Drag and drag-end forward the same way, but only for draggable markers, so the presenter
        // sees the position during the drag and once more at its end. Drag start is ignored.
        mtMap.setOnMarkerDragListener(new MTMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "51395f01413d6f68e4a6febeb4a8286d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "51395f01413d6f68e4a6febeb4a8286d");
                    return;
                }
                if (marker.isDraggable()) {
                    mMapPresenter.onMarkerDrag(marker);
                }
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "1bc98f9a6168c6ce59b0f8710a7458b0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "1bc98f9a6168c6ce59b0f8710a7458b0");
                    return;
                }
                if (marker.isDraggable()) {
                    mMapPresenter.onMarkerDrag(marker);
                }
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
            }
        });

        mImgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "52c0f0462a477f636d52b90880bc49d1", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "52c0f0462a477f636d52b90880bc49d1");
                    return;
                }
                // Switches the location style to type 0, then reattaches the location source and
                // turns the location layer on again.
                setCurrentLocationType(0);
            }
        });

        mZoomOutImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "039641f73d1512c6c7a818fcf0c4976c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "039641f73d1512c6c7a818fcf0c4976c");
                    return;
                }
                // The zoom buttons move the camera out or in through changeCamera from the base
                // class.
                changeCamera(CameraUpdateFactory.zoomOut());
            }
        });

        mZoomInImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3846fd36ac63682c48f08c70eedb0e0c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3846fd36ac63682c48f08c70eedb0e0c");
                    return;
                }
                changeCamera(CameraUpdateFactory.zoomIn());
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "445eaebd5e3d30fcc6af201bafc4636c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "445eaebd5e3d30fcc6af201bafc4636c");
            return;
        }
        super.onResume();
        // The presenter resumes after the base class. The guide check then runs on every resume,
        // and showGuideOneTime itself limits the dialog to one showing per wmPoiId.
        mMapPresenter.resume();
        showGuideOneTime();
    }

    @Override
    public Marker showFirstMarker(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "1fb90f917d0aaa80707daab6f7a4ada5", 4611686018427387904L)) {
            return (Marker)PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "1fb90f917d0aaa80707daab6f7a4ada5");
        }
        // Adds a non-draggable marker centred on latLng with the first-marker icon and no info
        // window. showMarker builds the same marker with the ordinary icon. The caller keeps the
        // returned Marker and later passes it to removeMarker.
        return mtMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f) // 设置锚点，中心点
                .icon(BitmapDescriptorFactory.fromResource(PaladinResolver.resolve(R.drawable.ic_first_marker)))
                .position(latLng)
                .draggable(false)
                .infoWindowEnable(false));
    }

    @Override
    public Marker showMarker(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "dbc9240d37b02f81c3789f85f0388826", 4611686018427387904L)) {
            return (Marker)PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "dbc9240d37b02f81c3789f85f0388826");
        }
        return mtMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f) // 设置锚点，中心点
                .icon(BitmapDescriptorFactory.fromResource(PaladinResolver.resolve(R.drawable.ic_marker)))
                .position(latLng)
                .draggable(false)
                .infoWindowEnable(false));
    }

    @Override
    public void removeMarker(Marker marker) {
        if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false, "59ed0522c5870eb67841dda328b139e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false, "59ed0522c5870eb67841dda328b139e5");
            return;
        }
        marker.remove();
    }

    @Override
    public Polyline showPolyline(LatLng latLng, LatLng latLng2, int color) {
        if (PatchProxy.isSupport(new Object[]{latLng, latLng2, new Integer(color)}, this, changeQuickRedirect, false, "68f74b6b9dcbc9fb45eeb4187bd84546", 4611686018427387904L)) {
            return (Polyline)PatchProxy.accessDispatch(new Object[]{latLng, latLng2, new Integer(color)}, this, changeQuickRedirect, false, "68f74b6b9dcbc9fb45eeb4187bd84546");
        }
        // Draws one two-point segment. color is treated as RGB and made fully opaque by getColor;
        // for example, 0x3366FF becomes 0xFF3366FF.
        PolylineOptions poly = new PolylineOptions();
        poly.add(latLng);
        poly.add(latLng2);
        poly.color(getColor(1, color));
        return mtMap.addPolyline(poly);
    }

    @Override
    public void removePolyline(Polyline polyline) {
        if (PatchProxy.isSupport(new Object[]{polyline}, this, changeQuickRedirect, false, "6b74422914c1bfa7cc81d0be16631a36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{polyline}, this, changeQuickRedirect, false, "6b74422914c1bfa7cc81d0be16631a36");
            return;
        }
        polyline.remove();
    }

    @Override
    public Polygon showPolygon(AreaPolygonData polygonData) {
        if (PatchProxy.isSupport(new Object[]{polygonData}, this, changeQuickRedirect, false, "b694048bcde07f2503e28560e59d88f0", 4611686018427387904L)) {
            return (Polygon)PatchProxy.accessDispatch(new Object[]{polygonData}, this, changeQuickRedirect, false, "b694048bcde07f2503e28560e59d88f0");
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        PolylineOptions polylineOptions = new PolylineOptions();

        // Dotted areas are drawn as a polyline with width 6 whose list gets the first point
        // repeated at the end, and the method then returns null, so callers get no Polygon to edit
        // or remove. Solid areas become a polygon filled at 0.2 opacity with an opaque border.
        if (polygonData.isDotted) {
            polylineOptions.addAll(getlatLngsOfStroke(polygonData.points))
                    .color(getColor(1f, polygonData.colorIndex))
                    .width(6)
                    .setDottedLine(polygonData.isDotted);
            mtMap.addPolyline(polylineOptions);
        } else {
            polygonOptions.addAll(polygonData.points)
                    .fillColor(getColor(0.2f, polygonData.colorIndex)) // 填充色 rgba
                    .strokeColor(getColor(1f, polygonData.colorIndex)); // 边界线 rgba
            return mtMap.addPolygon(polygonOptions);
        }
        return null;
    }

    // 额外添加一个终点，组成虚线的边框
    private List<LatLng> getlatLngsOfStroke(List<LatLng> points) {
        if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, false, "b2250d180773c55fc56c377866367d43", 4611686018427387904L)) {
            return (List<LatLng>)PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, false, "b2250d180773c55fc56c377866367d43");
        }
        // The first point is appended to the list that was passed in, not to a copy. With points
        // A, B, C the list becomes A, B, C, A and the dotted outline closes. Lists with fewer than
        // three points come back unchanged, as an open line.
        if (points.size() >= 3) {
            points.add(points.get(0));
        }
        return points;
    }

    @Override
    public void removePolygon(Polygon polygon) {
        if (PatchProxy.isSupport(new Object[]{polygon}, this, changeQuickRedirect, false, "25a225c927d25caae7328961b777f762", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{polygon}, this, changeQuickRedirect, false, "25a225c927d25caae7328961b777f762");
            return;
        }
        polygon.remove();
    }

    @Override
    public void editPolygon(Polygon polygon, Iterable<LatLng> points) {
        if (PatchProxy.isSupport(new Object[]{polygon, points}, this, changeQuickRedirect, false, "f946ab342642fbbbbc0eecc907f117fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{polygon, points}, this, changeQuickRedirect, false, "f946ab342642fbbbbc0eecc907f117fd");
            return;
        }
        // The Iterable is copied into a list because setPoints takes a List. The polygon's shape
        // is replaced, not extended.
        List<LatLng> pointList = new ArrayList<>();
        for (LatLng point : points) {
            pointList.add(point);
        }
        polygon.setPoints(pointList);
    }

    @Override
    public void showTipView(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "078d1a99ca808b5b3343dc8385d06674", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "078d1a99ca808b5b3343dc8385d06674");
            return;
        }
        // An empty text hides the tip. A non-empty text shows it again with the new text.
        if (text.isEmpty()) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(text);
        }
    }

    @Override
    public void showTipView(@StringRes int stringId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, "aafd4d116ddd6ff4128756a690aa30da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, "aafd4d116ddd6ff4128756a690aa30da");
            return;
        }
        showTipView(getResources().getString(stringId));
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "7e67736014d59a089eb8f745ca28af8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "7e67736014d59a089eb8f745ca28af8c");
            return;
        }
        // Only toggles the map's own location button. The location layer itself is turned on in
        // setCurrentLocationType.
        mtMap.getUiSettings().setMyLocationButtonEnabled(enabled);
    }

    @Override
    public void movePointsToCenter(Iterable<LatLng> points) {
        if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, false, "385ce7906e975a22ae174886dc97389b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, false, "385ce7906e975a22ae174886dc97389b");
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        // 移动镜头，使所有点都在可视范围内
        mtMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
    }

    @Override
    public void moveToCenter(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "8fb4b91614575ccd23b43a94076f69d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "8fb4b91614575ccd23b43a94076f69d2");
            return;
        }
        // Centres on a single point at the fixed zoom level 15, unlike movePointsToCenter, which
        // fits the camera to the bounds of several points.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
        mtMap.moveCamera(cameraUpdate);
    }

    @Override
    public void screenShot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "603db1dcdde31ee8deca566231e3ceb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "603db1dcdde31ee8deca566231e3ceb0");
            return;
        }
        //截屏后回调
        mtMap.getMapScreenShot(new MTMap.OnMapScreenShotListener() {
            //在 onMapScreenShot(Bitmap bitmap) 内执行截屏后的事件
            public void onMapScreenShot(Bitmap bitmap) {
                if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "1bccdc9364f24e6242560838c96e3982", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "1bccdc9364f24e6242560838c96e3982");
                    return;
                }
                mMapPresenter.refresh();
            }

            public void onMapScreenShot(Bitmap bitmap, int status) {
                if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(status)}, this, changeQuickRedirect, false, "df97b5cd0dfe3687878776054cf6ee3b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(status)}, this, changeQuickRedirect, false, "df97b5cd0dfe3687878776054cf6ee3b");
                    return;
                }
                mMapPresenter.refresh();
            }
        });
    }

    @Override
    public void showShopMarker(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "adf82fd1100a788e3c59e05f0406f7ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "adf82fd1100a788e3c59e05f0406f7ca");
            return;
        }
        // mShopLocationMarkView comes from the base class and shows the shop location marker at
        // latLng.
        mShopLocationMarkView.showAt(latLng);
    }

    @Override
    public void setUndoBtnVisiable(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "d041d8c44ec3c401a3e28be6bc51cfe4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "d041d8c44ec3c401a3e28be6bc51cfe4");
            return;
        }
        // Takes a View visibility constant, such as View.GONE, and applies it as given;
        // setClearBtnVisiable does the same for the clear button.
        mImgUndo.setVisibility(visibility);
    }

    @Override
    public void setClearBtnVisiable(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "2f6d86a5039e3434ab9e7930987c3160", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "2f6d86a5039e3434ab9e7930987c3160");
            return;
        }
        mImgClear.setVisibility(visibility);
    }

    @Override
    public void setPresenter(AreaMapPresenter presenter) {
        // Receives the presenter that drives this view. Every other method here that touches
        // mMapPresenter assumes this has already run.
        mMapPresenter = presenter;
    }

    /**
     * 根据colorIndex和透明度计算实际绘制的color，颜色十六进制
     * 透明度00->FF，RGB颜色(000000)
     *
     * @param opacity 透明度，小数
     * @param color   颜色值
     * @return 实际绘制颜色
     */
    public int getColor(float opacity, int color) {
        // Moves the alpha byte into bits 24 to 31 and adds the RGB value. For example, opacity 0.2
        // gives (int)(255*0.2) = 51 = 0x33, so color 0x3366FF yields 0x333366FF, while opacity 1
        // gives 0xFF. The sum equals that ARGB value only when color uses just its low 24 bits.
        int opacityValue = (int)(255 * opacity) << 24;
        return (opacityValue + color);
    }

    public void undo(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d2707924789e051c60f1418652fed7e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d2707924789e051c60f1418652fed7e2");
            return;
        }
        Log.d("MapActivity", "undo:");
        // The clicked view is not used; all undo logic sits in the presenter.
        mMapPresenter.undo();
    }

    public void clear(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d6468da76be0930e63d90719ba0ab619", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d6468da76be0930e63d90719ba0ab619");
            return;
        }
        Log.d("MapActivity", "clear:");
        // The clicked view is not used; clearing is left entirely to the presenter.
        mMapPresenter.clear();
    }

    /**
     * 增加右侧菜单item
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "4881495eda7961bbcbc4b62f728c7d05", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "4881495eda7961bbcbc4b62f728c7d05");
        }
        getMenuInflater().inflate(R.menu.add_or_update_food_info, menu);
        // Only the action_finish_edit_food_info item gets a listener. If the inflated menu has no
        // such item, the page has no confirm action.
        MenuItem item = menu.findItem(R.id.action_finish_edit_food_info);
        if (item != null) {
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "5feb9b246764d553265741bbe7f50b33", 4611686018427387904L)) {
                        return (boolean)PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "5feb9b246764d553265741bbe7f50b33");
                    }
                    Intent intent = new Intent();
                    AreaData.Point[] points = mMapPresenter.getPoints();
                    // When the presenter returns null points, confirmation is refused. A toast is
                    // shown, false is returned and the page stays open.
                    if (points == null) {
                        ToastUtils3.show(MapActivity.this, R.string.map_points_null, true);
                        return false;
                    }
                    saveLog("click", "draw_area_confirm");
                    // The array is copied into an ArrayList because putParcelableArrayListExtra
                    // requires one. spAreaId and position go back exactly as they were read, so
                    // each is -1 if the caller did not send it.
                    intent.putParcelableArrayListExtra("result", new ArrayList<>(Arrays.asList(points)));
                    intent.putExtra("spAreaId", mSpAreaId);
                    intent.putExtra("position", mPosition);
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 添加监听，点击最左边的×来关闭当前页面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "a0c3ef3a24abb7b0bd229ddcd2f60f66", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "a0c3ef3a24abb7b0bd229ddcd2f60f66");
        }
        // Closing through home finishes without calling setResult, so the caller gets the
        // activity's default canceled result and no points.
        if (item.getItemId() == android.R.id.home) {
            saveLog("click", "draw_area_close");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cd652e7c8d6c5047e67b2d98cde2308", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cd652e7c8d6c5047e67b2d98cde2308");
            return;
        }
        super.onDestroy();
    }

    private void saveLog(final String type, final String name) {
        if (PatchProxy.isSupport(new Object[]{type, name}, this, changeQuickRedirect, false, "5bb5a74f06a2945c910575c4690b9f3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, name}, this, changeQuickRedirect, false, "5bb5a74f06a2945c910575c4690b9f3a");
            return;
        }
        // Records only when the page was opened the H5 way; for any other mStartedWay the call
        // does nothing. The event id and module name are fixed, and type and name tell events
        // apart, for example ("click", "draw_area_confirm").
        if (mStartedWay == H5) {
            SeedManager.getInstance().getSeedStore().savePmLogWithInfo("40000002", "call_mtnb_native_module", type, name, null);
        }
    }

    private void showGuideOneTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f95adfd83c1b82e699bc68ac34e277bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f95adfd83c1b82e699bc68ac34e277bf");
            return;
        }
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        // The dialog needs all of these: module 4 enabled in GrayControlService, a non-null
        // PoiInfo, a PoiInfo that is not retail, and valid equal to 2 or 3. If any check fails,
        // the method returns without touching the stored flag, so the dialog can still appear on a
        // later resume.
        if (!GrayControlService.isModuleEnabled(4)) {
            return;
        }

        if (info == null || info.isRetail() || !(3 == info.valid || 2 == info.valid)) {
            return;
        }

        String keyGuideDialogShown = sHasGuideDialogShown + info.wmPoiId;

        if (SpHelper.getInstance().getBoolean(keyGuideDialogShown, false)) {
            return;
        }
        // The flag is saved before the dialog appears. Even if the page closes before the button
        // is tapped, the dialog will not come back for this wmPoiId.
        SpHelper.getInstance().putBoolean(keyGuideDialogShown, true);

        DialogHelper.showDialog(this, -1, R.string.change_delivery,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "583804ab834cb80cfbae9c51e9cd3c24", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "583804ab834cb80cfbae9c51e9cd3c24");
                            return;
                        }
                        // The button only dismisses the dialog, since the flag was already saved.
                        dialog.dismiss();
                    }
                },
                ContextCompat.getColor(this, R.color.yellow_F89800), R.string.i_know, Typeface.DEFAULT_BOLD);

    }

    private void setCurrentLocationType(int locationType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(locationType)}, this, changeQuickRedirect, false, "5d5ce456d09899f8f086769f9982f180", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(locationType)}, this, changeQuickRedirect, false, "5d5ce456d09899f8f086769f9982f180");
            return;
        }
        // The style object is made once and then only retyped.
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
        }

        // When mtMap is null, nothing is applied and the stored style keeps its previous type.
        // Otherwise each call applies the type, attaches a location source from getLocationSource
        // and turns the location layer on.
        if (mtMap != null) {
            myLocationStyle.myLocationType(locationType);
            mtMap.setMyLocationStyle(myLocationStyle);
            mtMap.setLocationSource(getLocationSource("YOUR_LOCATION_KEY"));
            mtMap.setMyLocationEnabled(true);
        }
    }
}
