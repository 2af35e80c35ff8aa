/*
 * Keeps the settings of one map marker in public fields and mirrors them onto an MTMap Marker.
 * Most setters store the value and, once addToMap has created the marker, push it to the marker at
 * once. Before that, addToMap reads the fields into one MarkerOptions. The nested MarkerName holds
 * the label style and converts it to the SDK's MarkerOptions.MarkerName. View-based content works
 * by tag lookup: page views found by contentTag and calloutTag are drawn into the icon or measured
 * and wrapped as the callout, and tracksViewChanges adds or removes this object in the map view's
 * MarkerRefreshScheduler list.
 */
package com.meituan.msi.lib.map.view.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lib.map.utils.MarkerRefreshScheduler;
import com.meituan.msi.lib.map.view.map.MsiMapView;
import com.meituan.msi.page.IPage;
import com.meituan.msi.page.ViewChangedListener;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.Orientation;

import java.util.List;

/**
 * Implements IMsiMapElement through addToMap and removeFromMap; everything else is setters and
 * view helpers built around the marker field.
 */
public class MsiMarker implements IMsiMapElement {

    public static ChangeQuickRedirect changeQuickRedirect;
    public MTMap mtMap;
    public long id;
    /**
     * Null until addToMap gets a marker back from mtMap. Each setter that touches the marker
     * checks this first, so a value set earlier lives only in its field until addToMap copies it
     * over.
     */
    public Marker marker;
    /**
     * Wrapper built by wrapCalloutView; it is returned again as long as its measured size still
     * equals mrnCalloutWidth by mrnCalloutHeight.
     */
    public View mCalloutViewWrap;
    /**
     * Callout view found by calloutTag in getMrnCallout; removeFromMap sets it to null.
     */
    public View mrnCallout;
    /**
     * Laid-out size of mrnCallout captured by updateMrnCallout; wrapCalloutView returns null while
     * either value is 0.
     */
    public int mrnCalloutWidth;
    public int mrnCalloutHeight;
    public LatLng latLng;
    public float anchorU;
    public float anchorV;
    public BitmapDescriptor bitmapDescriptor;
    public float rotate;
    public String title;
    public boolean visible;

    /**
     * Defaults to 2 in the constructor; read by addToMap and pushed to the marker by level().
     */
    public int level;
    public float zIndex;
    public float infoWindowZIndex;
    /**
     * minZoom and maxZoom (defaults 0 and 20) are read only by addToMap; their setters do not
     * touch an existing marker, so a change shows only on a later addToMap.
     */
    public float minZoom;
    public float maxZoom;
    public MarkerName markerName;   /// Markername的配置和相关参数

    /**
     * Mirrors whether this object has been put in the scheduler's markers list; only
     * tracksViewChanges() changes it and keeps the two in step.
     */
    public boolean tracksViewChanges;
    public boolean allowOverlap;
    public boolean ignorePlacement;
    public boolean clickable;
    public float alpha;
    public boolean selectable;
    /**
     * Passed as the tag in addToMap and set on an existing marker by object().
     */
    public Object object;
    public JsonObject params;
    public String infoWindowDisplay;
    /**
     * Remembers the last showInfoWindow or hideInfoWindow call, even one made before the marker
     * exists; updateMrnCallout uses it to pick between showing and refreshing the info window.
     */
    public boolean infoWindowShown;
    public int offsetX;
    public int offsetY;
    public int infoWindowOffsetX;
    public int infoWindowOffsetY;

    /**
     * 图标富文本
     */
    public String richText;
    public List<BitmapDescriptor> imagesInText;

    public MsiMapView msiMapView;
    public boolean draggable;
    public boolean useSharedLayer;
    public boolean useRenderThreadMode;
    /**
     * Set to true only by removeFromMap, and only if a marker was there to remove.
     */
    public boolean isRemove;
    public int statues;
    /**
     * View found by contentTag in getMrnViewMarker; getViewMarkerIcon draws it into the marker
     * icon.
     */
    public View viewMarker;
    /**
     * contentTag (default -2) and calloutTag (default -1) are turned into strings and used as the
     * keys for page.getViewByTag.
     */
    public long contentTag;
    public long calloutTag;
    public String globalId;
    public boolean isViewInfoWindow;
    /**
     * Stored by refreshFps() and returned by getRefreshFps(); defaults to 40.
     */
    public int refreshFps;
    public boolean infoWindowIgnorePlacement;
    public boolean infoWindowAllowOverlap;

    static {
        Paladin.record(6729538331321222493L);
    }

    public MsiMarker(MTMap mtMap, MsiMapView msiMapView) {
        // When PatchProxy.isSupport reports a redirect for this call, PatchProxy.accessDispatch
        // handles it and the normal body is skipped. Most methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[]{mtMap, msiMapView}, this, changeQuickRedirect, false, "c2cfbd35573db2cc19a10d53c6c89d23", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mtMap, msiMapView}, this, changeQuickRedirect, false, "c2cfbd35573db2cc19a10d53c6c89d23");
            return;
        }
        // Defaults used by addToMap when no setter has changed them: anchor U 0.5 and V 1.0, icon
        // level 2, info window z-index 1, zoom range 0 to 20.
        this.anchorU = 0.5f;
        this.anchorV = 1.0f;
        this.zIndex = 0;
        this.infoWindowZIndex = 1.0f;
        this.level = 2;
        this.rotate = 0;
        this.visible = true;
        this.tracksViewChanges = false;

        this.allowOverlap = true;
        this.ignorePlacement = true;
        this.clickable = true;
        this.alpha = 1.0f;
        this.offsetX = 0;
        this.offsetY = 0;
        this.infoWindowOffsetX = 0;
        this.infoWindowOffsetY = 0;
        this.selectable = false;
        this.infoWindowDisplay = "BYCLICK";
        this.minZoom = 0f;
        this.maxZoom = 20f;
        this.useSharedLayer = true;
        this.useRenderThreadMode = true;
        this.isRemove = false;
        this.statues = 0;
        this.viewMarker = null;
        this.contentTag = -2;
        this.calloutTag = -1;
        this.draggable = false;
        this.globalId = null;
        this.isViewInfoWindow = true;
        this.refreshFps = 40;
        this.infoWindowIgnorePlacement = true;
        this.infoWindowAllowOverlap = true;
        this.richText = null;
        this.imagesInText = null;
        // mtMap is what addToMap adds the marker to; msiMapView is what tracksViewChanges uses to
        // reach the refresh scheduler.
        this.mtMap = mtMap;
        this.msiMapView = msiMapView;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public Marker getMarker() {
        return marker;
    }

    public void id(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "7d90fc3f34868226871718645476ed18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "7d90fc3f34868226871718645476ed18");
            return;
        }
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * Reads the live position from the marker, so this returns null before addToMap even when the
     * latLng field is set.
     */
    public LatLng getPosition() {
        if (null != marker) {
            return marker.getPosition();
        }
        return null;
    }

    /**
     * The flag is set before the null check, so a wish made before the marker exists is still seen
     * by updateMrnCallout.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
        if (null != marker) {
            marker.showInfoWindow();
        }
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        if (null != marker) {
            marker.hideInfoWindow();
        }
    }

    /**
     * Values are kept in the fields so addToMap can apply them to a marker created later.
     */
    public void setInfoWindowOffset(int offsetX, int offsetY) {
        this.infoWindowOffsetX = offsetX;
        this.infoWindowOffsetY = offsetY;
        if (null != marker) {
            marker.setInfoWindowOffset(this.infoWindowOffsetX, this.infoWindowOffsetY);
        }
    }

    public void object(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "e7bef24969422f2aac65ff7c02944689", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "e7bef24969422f2aac65ff7c02944689");
            return;
        }
        this.object = object;
        if (marker != null) marker.setObject(object);
    }

    /**
     * A null descriptor is ignored, so the previous icon stays. The field is replaced only when
     * the ids differ, but an existing marker gets setIcon with the new descriptor either way. For
     * example, passing a new descriptor with the same id leaves the old object in the field while
     * the marker still receives the new one.
     */
    public void icon(BitmapDescriptor bitmapDescriptor) {
        if (PatchProxy.isSupport(new Object[]{bitmapDescriptor}, this, changeQuickRedirect, false, "e6e53b78d62c19717f2939bb74b03aaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bitmapDescriptor}, this, changeQuickRedirect, false, "e6e53b78d62c19717f2939bb74b03aaf");
            return;
        }
        if (bitmapDescriptor == null) return;
        if (this.bitmapDescriptor == null || !bitmapDescriptor.getId().equals(this.bitmapDescriptor.getId())) {
            this.bitmapDescriptor = bitmapDescriptor;
        }
        if (marker != null) marker.setIcon(bitmapDescriptor);
    }

    public void minZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void maxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * Returns false without change when this object is already in the scheduler's markers list, so
     * the list never holds it twice; otherwise it adds it and returns true. MsiMarker does not
     * override equals, so contains compares by identity.
     */
    public boolean addToTracker(MsiMapView msiMapView) {
        if (PatchProxy.isSupport(new Object[]{msiMapView}, this, changeQuickRedirect, false, "7c57580fab6a5d046700c02e542bc7a6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{msiMapView}, this, changeQuickRedirect, false, "7c57580fab6a5d046700c02e542bc7a6");
        }
        // msiMapView must not be null here; getViewChangeTracker is called on it directly.
        MarkerRefreshScheduler markerRefreshScheduler = msiMapView.getViewChangeTracker();
        if (PatchProxy.isSupport(new Object[]{this}, markerRefreshScheduler, MarkerRefreshScheduler.changeQuickRedirect, false, "ae6d607af75d9ba4065663990276fa0e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{this}, markerRefreshScheduler, MarkerRefreshScheduler.changeQuickRedirect, false, "ae6d607af75d9ba4065663990276fa0e");
        }
        if (markerRefreshScheduler.markers.contains(this)) {
            return false;
        }
        markerRefreshScheduler.markers.add(this);
        return true;
    }

    /**
     * Mirror of addToTracker: returns false when this object is not in the list, otherwise removes
     * it and returns true.
     */
    public boolean removeFromTracker(MsiMapView msiMapView) {
        if (PatchProxy.isSupport(new Object[]{msiMapView}, this, changeQuickRedirect, false, "0e3c57fc62972db6a7a54d3914f55078", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{msiMapView}, this, changeQuickRedirect, false, "0e3c57fc62972db6a7a54d3914f55078");
        }
        MarkerRefreshScheduler markerRefreshScheduler = msiMapView.getViewChangeTracker();
        if (PatchProxy.isSupport(new Object[]{this}, markerRefreshScheduler, MarkerRefreshScheduler.changeQuickRedirect, false, "ddb2ea2de0f55df193b6aff53a8b5010", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{this}, markerRefreshScheduler, MarkerRefreshScheduler.changeQuickRedirect, false, "ddb2ea2de0f55df193b6aff53a8b5010");
        }
        if (!markerRefreshScheduler.markers.contains(this)) {
            return false;
        }
        markerRefreshScheduler.markers.remove(this);
        return true;
    }

    /**
     * Builds one MarkerOptions from the current fields, so every setter called before this point
     * takes effect here. The marker label, global id and rich text are added only when their
     * fields are non-null.
     */
    @Override
    public void addToMap() {
        MarkerOptions options = new MarkerOptions()
        .position(this.latLng)
        .icon(this.bitmapDescriptor)
        .zIndex(this.zIndex)
        .title(this.title)
        .anchor(this.anchorU, this.anchorV)
        .level(this.level)
        .clickable(this.clickable)
        .rotateAngle(this.rotate)
        .allowOverlap(this.allowOverlap)
        .ignorePlacement(this.ignorePlacement)
        .alpha(this.alpha)
        .offset(this.offsetX, this.offsetY)
        .fastLoad(true)//指定Marker快速加载
        .infoWindowZIndex(this.infoWindowZIndex)
        .useSharedLayer(this.useSharedLayer)
        .draggable(this.draggable)
        .visible(this.visible)
        .minZoom(minZoom)
        .maxZoom(maxZoom)
        .viewInfoWindow(isViewInfoWindow)
        .tag(object);
        if (markerName != null) options.markerName(markerName.getMarkerName());
        if (globalId != null) options.globalId(globalId);
        if (richText != null) options.iconRichText(richText, imagesInText);
        // addMarker may return null; the block below and every setter check for that.
        marker = mtMap.addMarker(options);
        // Settings that the options above do not carry are applied to the new marker here.
        if (null != marker) {
            marker.setInfoWindowOffset(this.infoWindowOffsetX, this.infoWindowOffsetY);
            marker.setInfoWindowIgnorePlacement(this.infoWindowIgnorePlacement);
            marker.setInfoWindowAllowOverlap(this.infoWindowAllowOverlap);
            marker.setSelect(this.selectable);
        }
    }

    public void rotation(float rotate) {
        if (PatchProxy.isSupport(new Object[]{new Float(rotate)}, this, changeQuickRedirect, false, "4a282fd01c6a7a674950fbc68453cece", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(rotate)}, this, changeQuickRedirect, false, "4a282fd01c6a7a674950fbc68453cece");
            return;
        }
        this.rotate = rotate;
        if (null != marker) {
            marker.setRotateAngle(rotate);
        }
    }

    public void position(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, this, changeQuickRedirect, false, "1f661c66d3d73278923c27fc98e49c59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{latLng}, this, changeQuickRedirect, false, "1f661c66d3d73278923c27fc98e49c59");
            return;
        }
        this.latLng = latLng;
        if (null != marker) {
            marker.setPosition(latLng);
        }
    }

    /**
     * Both values are stored first so addToMap uses them if the marker does not exist yet.
     */
    public void anchor(float anchorU, float anchorV) {
        if (PatchProxy.isSupport(new Object[]{new Float(anchorU), new Float(anchorV)}, this, changeQuickRedirect, false, "cb259ce883a7b3b4fe35ee051b9e246b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(anchorU), new Float(anchorV)}, this, changeQuickRedirect, false, "cb259ce883a7b3b4fe35ee051b9e246b");
            return;
        }
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        if (null != marker) marker.setAnchor(this.anchorU, this.anchorV);
    }

    /**
     * Acts only when the value really changes, so repeated calls with the same value never touch
     * the scheduler. True adds this object to the refresh list through addToTracker; false removes
     * it through removeFromTracker.
     */
    public void tracksViewChanges(boolean tracked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(tracked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "454cfed6ea9caae321c979571c1b3da0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(tracked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "454cfed6ea9caae321c979571c1b3da0");
            return;
        }
        if (this.tracksViewChanges != tracked) {
            this.tracksViewChanges = tracked;
            if (tracked) {
                addToTracker(msiMapView);
            } else {
                removeFromTracker(msiMapView);
            }
        }
    }

    public void title(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "ad3b2819224957618de2733e1dc3cb6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "ad3b2819224957618de2733e1dc3cb6b");
            return;
        }
        this.title = title;
        if (null != marker) {
            marker.setTitle(title);
        }
    }

    public void zIndex(float zIndex) {
        this.zIndex = zIndex;
        if (null != marker) {
            marker.setZIndex(zIndex);
        }
    }

    public void infoWindowZIndex(float infoWindowZIndex) {
        if (PatchProxy.isSupport(new Object[]{new Float(infoWindowZIndex)}, this, changeQuickRedirect, false, "4711ef03775360ead77dd784e9390258", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(infoWindowZIndex)}, this, changeQuickRedirect, false, "4711ef03775360ead77dd784e9390258");
            return;
        }
        this.infoWindowZIndex = infoWindowZIndex;
        if (null != marker) {
            marker.setInfoWindowZIndex(infoWindowZIndex);
        }
    }

    public void level(int level) {
        this.level = level;
        if (null != marker) {
            marker.setLevel(level);
        }
    }

    /**
     * Mutable label style for the marker. The constructors fill in defaults and getMarkerName
     * converts it to the SDK type each time it is used.
     */
    public static final class MarkerName {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        /**
         * 字体的大小
         */
        public int size;
        /**
         * 字体的颜色，默认为黑色
         */
        public int color;
        /**
         * 整体的偏移
         */
        public float offsetX;
        public float offsetY;
        public boolean ignorePlacement;
        public boolean allowOverlap;
        /**
         * MarkerName的描边宽度，默认为0
         */
        public int strokeWidth;
        /**
         * MarkerName的描边颜色，默认为白色
         */
        public int strokeColor;
        /**
         * Records whether order() was ever called, so getMarkerName passes order only when it was
         * set explicitly and leaves the default 0 unsent otherwise.
         */
        public boolean isSetOrder;
        /**
         * 为文字排布顺序设置。
         */
        public float order;

        /**
         * Derived from aroundIconMode by aroundIconMode(); not set directly by any setter here.
         */
        public Orientation[] aroundIcon;

        /**
         * markername的展示样式
         */
        public String aroundIconMode;
        public boolean optional;

        public final void text(String text) {
            this.text = text;
        }

        public final void size(int size) {
            this.size = size;
        }

        public final void color(int color) {
            this.color = color;
        }

        public final void offsetX(float offsetX) {
            this.offsetX = offsetX;
        }

        public final void offsetY(float offsetY) {
            this.offsetY = offsetY;
        }

        public final void allowOverlap(boolean allowOverlap) {
            this.allowOverlap = allowOverlap;
        }

        public final void ignorePlacement(boolean ignorePlacement) {
            this.ignorePlacement = ignorePlacement;
        }

        public final void strokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        public final void strokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        public final void optional(boolean optional) {
            this.optional = optional;
        }

        /**
         * Maps "normalMode" to AROUND_ICON_MODE and "noTopMode" to AROUND_ICON_MODE_NO_TOP.
         * "noMode" and any other string clear aroundIcon. mode must be non-null, because a switch
         * on a null String throws NullPointerException, and the field has already been set by
         * then.
         */
        public final void aroundIconMode(String mode) {
            if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "ea19c19ce0f0c96369df14190e8ebac2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "ea19c19ce0f0c96369df14190e8ebac2");
                return;
            }
            this.aroundIconMode = mode;
            switch(aroundIconMode) {
                case "normalMode":
                    this.aroundIcon = MarkerOptions.MarkerName.AROUND_ICON_MODE;
                    break;
                case "noTopMode":
                    this.aroundIcon = MarkerOptions.MarkerName.AROUND_ICON_MODE_NO_TOP;
                    break;
                case "noMode":
                default:
                    this.aroundIcon = null;
            }
        }

        /**
         * The flag is set on the first call and stays true, so getMarkerName sends order from then
         * on.
         */
        public final void order(float order) {
            if (PatchProxy.isSupport(new Object[]{new Float(order)}, this, changeQuickRedirect, false, "b5019eef99840a9436cb5519fa730cd9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Float(order)}, this, changeQuickRedirect, false, "b5019eef99840a9436cb5519fa730cd9");
                return;
            }
            this.order = order;
            if (!isSetOrder) {
                isSetOrder = true;
            }
        }

        /**
         * Defaults: no text, 11 dp size converted by DensityUtil2, black text, white stroke of
         * width 0, no around-icon placement, order not set.
         */
        public MarkerName() {
            this.text = null;
            this.size = DensityUtil2.dp2px(11);
            this.color = Color.BLACK;
            this.offsetX = 0f;
            this.offsetY = 0f;
            this.ignorePlacement = true;
            this.allowOverlap = true;
            this.strokeWidth = 0;
            this.strokeColor = Color.WHITE;
            this.aroundIcon = null;
            this.aroundIconMode = "noMode";
            this.optional = false;
            this.order = 0;
            this.isSetOrder = false;
        }

        /**
         * Starts from the same defaults as the no-argument constructor and then copies every field
         * when a source is given; passing null gives a default label.
         */
        public MarkerName(MarkerName oriMarkerName) {
            if (PatchProxy.isSupport(new Object[]{oriMarkerName}, this, MsiMarker.MarkerName.changeQuickRedirect, false, "a78eb3e500e18ae20965e3262dfa2168", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{oriMarkerName}, this, MsiMarker.MarkerName.changeQuickRedirect, false, "a78eb3e500e18ae20965e3262dfa2168");
                return;
            }
            this.text = null;
            this.size = DensityUtil2.dp2px(11);
            this.color = Color.BLACK;
            this.offsetX = 0f;
            this.offsetY = 0f;
            this.ignorePlacement = true;
            this.allowOverlap = true;
            this.strokeWidth = 0;
            this.strokeColor = Color.WHITE;
            this.aroundIcon = null;
            this.aroundIconMode = "noMode";
            this.optional = false;
            this.order = 0;
            this.isSetOrder = false;
            if (oriMarkerName != null) {
                this.text = oriMarkerName.text;
                this.size = oriMarkerName.size;
                this.color = oriMarkerName.color;
                this.offsetX = oriMarkerName.offsetX;
                this.offsetY = oriMarkerName.offsetY;
                this.ignorePlacement = oriMarkerName.ignorePlacement;
                this.allowOverlap = oriMarkerName.allowOverlap;
                this.strokeWidth = oriMarkerName.strokeWidth;
                this.strokeColor = oriMarkerName.strokeColor;
                // The array is cloned, so replacing an entry in one label's array does not change
                // the other's.
                this.aroundIcon = null != oriMarkerName.aroundIcon ? oriMarkerName.aroundIcon.clone() : null;
                this.aroundIconMode = oriMarkerName.aroundIconMode;
                this.optional = oriMarkerName.optional;
                this.order = oriMarkerName.order;
                this.isSetOrder = oriMarkerName.isSetOrder;
            }
        }

        /**
         * Builds a new SDK label on each call from the current fields; it is used by addToMap and
         * markerName().
         */
        private MarkerOptions.MarkerName getMarkerName() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e45521d2a2b656b8de6822a08cbc5ed", 4611686018427387904L)) {
                return (MarkerOptions.MarkerName) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e45521d2a2b656b8de6822a08cbc5ed");
            }
            MarkerOptions.MarkerName markerName = new MarkerOptions.MarkerName()
                    .markerName(text).size(size).color(color)
                    .strokeWidth(strokeWidth)
                    .strokeColor(strokeColor)
                    .ignorePlacement(ignorePlacement)
                    .allowOverlap(allowOverlap)
                    .offset(offsetX, offsetY)
                    .aroundIcon(aroundIcon)
                    .optional(optional);
            if (isSetOrder) markerName.order(order);
            return markerName;
        }
    }

    /**
     * A null label is stored, but an existing marker keeps the label it already has because
     * nothing is pushed.
     */
    public void markerName(MarkerName markerName) {
        if (PatchProxy.isSupport(new Object[]{markerName}, this, changeQuickRedirect, false, "10e91dfc6366a77397b4b5a255a949b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{markerName}, this, changeQuickRedirect, false, "10e91dfc6366a77397b4b5a255a949b8");
            return;
        }
        this.markerName = markerName;
        if (null != marker && null != this.markerName) {
            marker.setMarkerName(this.markerName.getMarkerName());
        }
    }

    /**
     * Removes the SDK marker and drops the content and callout view references. The marker field
     * itself is not cleared, so setters called afterwards still reach the removed Marker object.
     */
    @Override
    public void removeFromMap() {
        if (null != marker) {
            marker.remove();
            isRemove = true;
        }
        if(viewMarker != null) {
            viewMarker = null;
        }
        if (mrnCallout != null) {
            mrnCallout = null;
        }
    }

    public void allowOverlap(boolean allowOverlap) {
        if (PatchProxy.isSupport(new Object[]{new Byte(allowOverlap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23f650b69082f1d0ea94e05065db12dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(allowOverlap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23f650b69082f1d0ea94e05065db12dd");
            return;
        }
        this.allowOverlap = allowOverlap;
        if (null != marker) marker.setAllowOverlap(this.allowOverlap);
    }

    public void ignorePlacement(boolean ignorePlacement) {
        if (PatchProxy.isSupport(new Object[]{new Byte(ignorePlacement ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "86e9f49eddcd8ce299cd5cda3d3441cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(ignorePlacement ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "86e9f49eddcd8ce299cd5cda3d3441cc");
            return;
        }
        this.ignorePlacement = ignorePlacement;
        if (null != marker) marker.setIgnorePlacement(this.ignorePlacement);
    }

    public void clickable(boolean clickable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(clickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "74867d71307f8b222cf7f9e66b729016", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(clickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "74867d71307f8b222cf7f9e66b729016");
            return;
        }
        this.clickable = clickable;
        if (null != marker) marker.setClickable(this.clickable);
    }

    /**
     * Stored so addToMap can apply it after creation; it is also pushed to an existing marker.
     */
    public void select(boolean selectable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selectable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "22b21941ec76be7d80f5cefd5ee29d9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selectable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "22b21941ec76be7d80f5cefd5ee29d9c");
            return;
        }
        this.selectable = selectable;
        if (null != marker) marker.setSelect(this.selectable);
    }

    public JsonObject getParams() {
        return params;
    }

    public void params(JsonObject params) {
        this.params = params;
    }

    public void alpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "8d555d87f86738ccbf9b20a9a7cc051a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "8d555d87f86738ccbf9b20a9a7cc051a");
            return;
        }
        this.alpha = alpha;
        if(null != marker) marker.setAlpha(this.alpha);
    }

    public void offset(int offsetX, int offsetY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offsetX), new Integer(offsetY)}, this, changeQuickRedirect, false, "c060684ae4afe29dce8c578aa579ad7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offsetX), new Integer(offsetY)}, this, changeQuickRedirect, false, "c060684ae4afe29dce8c578aa579ad7f");
            return;
        }
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        if(null != marker) marker.setOffset(this.offsetX, this.offsetY);
    }

    /**
     * Read only by addToMap; an existing marker is not changed.
     */
    public void sharedLayer(boolean useSharedLayer) {
        this.useSharedLayer = useSharedLayer;
    }

    public void renderThreadMode(boolean useRenderThreadMode) {
        this.useRenderThreadMode = useRenderThreadMode;
    }

    /**
     * Plain int with default 0; nothing in this class reads it besides the getter.
     */
    public int getStatues() {
        return statues;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }

    /**
     * Finds the page from the callback's page id and does nothing when there is none. The content
     * view is looked up with type 2 and the contentTag string, for example "-2" by default. The
     * listener repaints the icon on each view change, but no repaint happens here, so the icon
     * updates first on the next change.
     */
    public void getMrnViewMarker(MsiCallback msiCallback) {
        if (PatchProxy.isSupport(new Object[]{msiCallback}, this, changeQuickRedirect, false, "ecfecd52248d122708506fba5d01ba70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msiCallback}, this, changeQuickRedirect, false, "ecfecd52248d122708506fba5d01ba70");
            return;
        }
        IPage page = msiCallback.getPage(msiCallback.getPageId());
        if (page != null) {
            viewMarker = page.getViewByTag(2, String.valueOf(contentTag), new ViewChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onViewChanged(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "47bd496f09735a8bb77e36e784e3bea4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "47bd496f09735a8bb77e36e784e3bea4");
                        return;
                    }
                    updateViewMarkerIcon();
                }
            });
        }
    }

    /**
     * Returns null when there is no view or it has not been laid out yet (width or height 0 or
     * less). Otherwise it draws the view into a new ARGB_8888 bitmap of exactly its size; a 120 by
     * 60 view gives a 120 by 60 bitmap of 28,800 bytes at 4 bytes per pixel. A new bitmap is made
     * on every call.
     */
    public BitmapDescriptor getViewMarkerIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7271dda58612c7b27f327aabc6cc0a5a", 4611686018427387904L)) {
            return (BitmapDescriptor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7271dda58612c7b27f327aabc6cc0a5a");
        }
        if (viewMarker == null) {
            return null;
        }
        int height = viewMarker.getHeight();
        int width = viewMarker.getWidth();
        if (height <= 0 || width <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.viewMarker.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * @Method: updateViewMarkerIcon
     * @Description: 更新View形态marker 可能需要处理并发
     */
    public synchronized void updateViewMarkerIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bef532b19ef718bce3c2ddfd65fc6866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bef532b19ef718bce3c2ddfd65fc6866");
            return;
        }
        // Posting to the view defers the drawing to the view's UI thread queue, so
        // getViewMarkerIcon runs there and not on the caller's thread; the marker is checked again
        // when the runnable runs.
        if (viewMarker != null) {
            viewMarker.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if(null != marker) {
                        marker.setIcon(getViewMarkerIcon());
                    }
                }
            });
        }
    }

    /**
     * Looks up the callout view with type 2 and the calloutTag string, then calls updateMrnCallout
     * right away as well as on each later view change, so a callout that is already laid out gets
     * its size captured at once.
     */
    public void getMrnCallout(MsiCallback msiCallback) {
        if (PatchProxy.isSupport(new Object[]{msiCallback}, this, changeQuickRedirect, false, "ddedd2f6594349b65a8c36a6932206ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msiCallback}, this, changeQuickRedirect, false, "ddedd2f6594349b65a8c36a6932206ce");
            return;
        }
        IPage page = msiCallback.getPage(msiCallback.getPageId());
        if (page != null) {
            mrnCallout = page.getViewByTag(2, String.valueOf(calloutTag), new ViewChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onViewChanged(View view) {
                    updateMrnCallout();
                }
            });
            updateMrnCallout();
        }
    }

    /**
     * Copies the callout's current laid-out size and measures it at exactly that size, so its
     * measured size matches what wrapCalloutView will use. A shown info window is shown again;
     * otherwise it is only refreshed. Before layout both sizes are 0, which makes wrapCalloutView
     * return null until a later change.
     */
    public synchronized void updateMrnCallout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f568b0a0247b049165d4b7ac05de8a43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f568b0a0247b049165d4b7ac05de8a43");
            return;
        }
        if (mrnCallout == null) {
            return;
        }
        mrnCalloutWidth = mrnCallout.getWidth();
        mrnCalloutHeight = mrnCallout.getHeight();
        mrnCallout.measure(View.MeasureSpec.makeMeasureSpec(mrnCalloutWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mrnCalloutHeight, View.MeasureSpec.EXACTLY));
        if (infoWindowShown) {
            if (null != marker) {
                marker.showInfoWindow();
            }
        } else {
            if (null != marker) {
                marker.refreshInfoWindow();
            }
        }
    }

    /**
     * Returns null without a callout or a captured size. The cached wrapper is reused while its
     * measured size equals the stored one; a callout that moves from 200 by 80 to 240 by 80 makes
     * the check fail and the wrapper is rebuilt.
     */
    public View wrapCalloutView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f56432928a402c375d0b0467ea37e9e0", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f56432928a402c375d0b0467ea37e9e0");
        }
        if (mrnCallout == null) {
            return null;
        }

        if (mrnCalloutWidth == 0 || mrnCalloutHeight == 0) {
            return null;
        }
        if (mCalloutViewWrap != null && mCalloutViewWrap.getMeasuredWidth() == mrnCalloutWidth && mCalloutViewWrap.getMeasuredHeight() == mrnCalloutHeight) {
            return mCalloutViewWrap;
        }
        // A View can have only one parent, so the callout is detached from any earlier wrapper
        // first; addView would otherwise throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mrnCallout.getParent();
        if (parent != null) {
            parent.removeView(mrnCallout);
        }

        // Nests the callout in a horizontal LinearLayout inside a vertical one, each sized to the
        // callout's width and height with weight 0.
        LinearLayout ll = new LinearLayout(mrnCallout.getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(
                mrnCalloutWidth, mrnCalloutHeight, 0));

        LinearLayout ll2 = new LinearLayout(mrnCallout.getContext());
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setLayoutParams(new LinearLayout.LayoutParams(
                mrnCalloutWidth, mrnCalloutHeight, 0));

        ll.addView(ll2);
        ll2.addView(mrnCallout);

        mCalloutViewWrap = ll;
        // Measured at exactly the callout size so the cache check above can compare
        // getMeasuredWidth and getMeasuredHeight on the next call.
        mCalloutViewWrap.measure(View.MeasureSpec.makeMeasureSpec(mrnCalloutWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mrnCalloutHeight, View.MeasureSpec.EXACTLY));
        return mCalloutViewWrap;
    }

    public void draggable(boolean draggable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(draggable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d49ba532a488a8924214a04447ce9ca9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(draggable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d49ba532a488a8924214a04447ce9ca9");
            return;
        }
        this.draggable = draggable;
        if (null != marker) marker.setDraggable(this.draggable);
    }

    /**
     * Prefers the marker's own visibility once it exists and falls back to the field before
     * addToMap.
     */
    public boolean getVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e606528d1b29f54ff055055310e13b4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e606528d1b29f54ff055055310e13b4");
        }
        if (marker != null) {
            return marker.isVisible();
        }
        return this.visible;
    }

    public void visible(boolean visible) {
        this.visible = visible;
        if (marker != null) marker.setVisible(this.visible);
    }

    /**
     * Read only by addToMap, and only when non-null; an existing marker is not changed.
     */
    public void globalId(String globalId) {
        this.globalId = globalId;
    }

    /**
     * Read only by addToMap through viewInfoWindow in the options.
     */
    public void viewInfoWindow(boolean isViewInfoWindow) {
        this.isViewInfoWindow = isViewInfoWindow;
    }

    /**
     * Acts only when the marker exists and its options report no view info window. The refresh is
     * posted with MsiMapView.postOnUiThread, and the marker is checked again inside the runnable
     * because it is read later.
     */
    public synchronized void updateMarkerInfoWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28acec8e9473f817802e7a154b57b74d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28acec8e9473f817802e7a154b57b74d");
            return;
        }
        if(null != marker) {
            if(!marker.getOptions(null).isViewInfoWindow())
                MsiMapView.postOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if(null != marker) {
                            marker.refreshInfoWindow();
                        }
                    }
                });
        }
    }

    /**
     * 设置marker刷新帧率
     */
    public void refreshFps(int refreshFps) {
        this.refreshFps = refreshFps;
    }

    public int getRefreshFps() {
        return this.refreshFps;
    }

    /**
     * 设置infoWindow是否避障
     */
    public void setInfoWindowIgnorePlacement(boolean infoWindowIgnorePlacement) {
        this.infoWindowIgnorePlacement = infoWindowIgnorePlacement;
        if(null != marker) marker.setInfoWindowIgnorePlacement(this.infoWindowIgnorePlacement);
    }

    /**
     * 设置infoWindow是否允许重叠
     */
    public void setInfoWindowAllowOverlap(boolean infoWindowAllowOverlap) {
        this.infoWindowAllowOverlap = infoWindowAllowOverlap;
        if(null != marker) marker.setInfoWindowAllowOverlap(this.infoWindowAllowOverlap);
    }

    /**
     * icon 富文本
     */
    public void iconRichText(String richText, List<BitmapDescriptor> imagesInText) {
        if (PatchProxy.isSupport(new Object[]{richText, imagesInText}, this, changeQuickRedirect, false, "94583c4df4f4b51db60f18ded8ad9c8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{richText, imagesInText}, this, changeQuickRedirect, false, "94583c4df4f4b51db60f18ded8ad9c8b");
            return;
        }
        // Both values are kept so addToMap can pass them through iconRichText when richText is
        // non-null.
        this.richText = richText;
        this.imagesInText = imagesInText;
        if(null != marker) marker.setIconRichText(this.richText, this.imagesInText);
    }
}
