/*
 * Drives the map on a delivery-area screen. It takes a delivery zone, made of a centre point plus
 * segments, draws every segment on an AMap and keeps the camera fitted to the centre and all
 * segment points. The constructor binds the views with ButterKnife, takes the AMap from the
 * MapView and installs a camera listener that greys out the zoom buttons at the map's zoom limits.
 * setZone clears the map, moves the shop marker, fits the camera and draws the segments; the zoom
 * and home buttons later move the camera again. Most methods first let a Robust patch in
 * changeQuickRedirect replace their body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.map.shopLocation.ShopLocationMarkView;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class DeliveryMapController {
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.view_mapview)
    public MapView mMapView;
    /**
     * Shared by every drawing and camera method; it is set once in the constructor and never
     * replaced.
     */
    private AMap aMap;
    /**
     * Shop marker built on the same map; setZone moves it to the zone's centre.
     */
    private ShopLocationMarkView shopLocationOverlay;
    /**
     * Current zone, null until setZone gets a non-null one; fitToZone and drawZones do nothing
     * while it is null.
     */
    private DeliveryZone zone;
    @InjectView(R.id.zoom_in)
    public ImageView mZoomInImageView;
    @InjectView(R.id.zoom_out)
    public ImageView mZoomOutImageView;
    @InjectView(R.id.img_home_restraunt)
    public ImageView mImgHomeRestraunt;

    /**
     * view must contain the map and the three button ids. ButterKnife.inject has to run first
     * because the map is read from the injected mMapView.
     */
    public DeliveryMapController(View view) {
        // Two patch checks in a row: if either patch is present, it replaces the whole constructor
        // body.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "158fcf9c39934cbe2cbd122599196b3b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "158fcf9c39934cbe2cbd122599196b3b", new Class[]{View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "73970d83528a191896a8d35feb4ae885", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "73970d83528a191896a8d35feb4ae885", new Class[]{View.class}, Void.TYPE);
        } else {
            ButterKnife.inject(this, view);
            // A fresh controller starts with aMap null, so this setup runs once per instance.
            if (this.aMap == null) {
                this.aMap = this.mMapView.getMap();
                // The map's built-in zoom controls are hidden; the layout's own zoom icons drive
                // zooming instead.
                this.aMap.getUiSettings().setZoomControlsEnabled(false);
                // Only the finish callback does work. After any camera move settles, including
                // those from the zoom and home buttons, the button states are recomputed from the
                // final zoom level.
                this.aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCameraChange(CameraPosition cameraPosition) {
                    }

                    @Override
                    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
                        Exist.report(Exist.isActive() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{cameraPosition}, this, changeQuickRedirect, false, "6823daed5465e6f1c1f2c2a984e25121", 4611686018427387904L, new Class[]{CameraPosition.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{cameraPosition}, this, changeQuickRedirect, false, "6823daed5465e6f1c1f2c2a984e25121", new Class[]{CameraPosition.class}, Void.TYPE);
                        } else if (DeliveryMapController.getMap(DeliveryMapController.this) != null) {
                            // Exact comparisons with the limits: e.g. if the map's maximum level
                            // is 19 and the camera settles at 19, zoom-in is disabled and greyed,
                            // and any lower level re-enables it. Zoom-out works the same way
                            // against the minimum.
                            DeliveryMapController.setZoomInEnabled(DeliveryMapController.this, cameraPosition.zoom != DeliveryMapController.getMap(DeliveryMapController.this).getMaxZoomLevel());
                            DeliveryMapController.setZoomOutEnabled(DeliveryMapController.this, cameraPosition.zoom != DeliveryMapController.getMap(DeliveryMapController.this).getMinZoomLevel());
                        }
                    }
                });
                if (this.shopLocationOverlay == null) {
                    this.shopLocationOverlay = new ShopLocationMarkView(this.aMap);
                }
            }
        }
    }

    /**
     * Applies the camera change at once rather than animating it; both zoom buttons go through
     * here.
     */
    private void moveCamera(CameraUpdate cameraUpdate) {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{cameraUpdate}, this, changeQuickRedirect, false, "84783b60f886311867c293cb88dbfc99", 4611686018427387904L, new Class[]{CameraUpdate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cameraUpdate}, this, changeQuickRedirect, false, "84783b60f886311867c293cb88dbfc99", new Class[]{CameraUpdate.class}, Void.TYPE);
        } else {
            this.aMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Frames the smallest bounds that contain every given point, with a 15-pixel margin at the
     * view's edges. fitToZone always passes at least the zone centre, so the builder never gets an
     * empty set from there.
     */
    private void zoomToPoints(Iterable<LatLng> iterable) {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{iterable}, this, changeQuickRedirect, false, "7ba0b47916760874cbdb017a2c60027e", 4611686018427387904L, new Class[]{Iterable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iterable}, this, changeQuickRedirect, false, "7ba0b47916760874cbdb017a2c60027e", new Class[]{Iterable.class}, Void.TYPE);
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng include : iterable) {
            builder.include(include);
        }
        this.aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
    }

    /**
     * Draws one outline. The color comes from passing colorRes through TextFormatUtils.getColor. A
     * solid path also gets a shaded polygon, while a dotted one gets only the line. A null or
     * empty list draws nothing.
     */
    private void drawPath(List<LatLng> list, int colorRes, boolean dotted) {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{list, Integer.valueOf(colorRes), Byte.valueOf(dotted ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "bceb60fd2c888fc562e33a6b7330c634", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            if (list != null && list.size() != 0) {
                int lineColor = TextFormatUtils.getColor(colorRes);
                // The fill color is derived from the line color by adding a fixed constant, so
                // each fill follows its outline's color.
                int fillColor = lineColor + 855638016;
                // The polygon's own stroke is transparent and zero-width, so only the polyline
                // marks the edge.
                int strokeColor = TextFormatUtils.getColor(R.color.transparent);
                AMap map = this.aMap;
                // The line goes through closePath so a shape of three or more points ends back at
                // its start; the polygon gets the raw list, since a polygon closes itself.
                PolylineOptions dottedLine = new PolylineOptions().addAll(closePath(list)).color(lineColor).width(6.0f).setDottedLine(dotted);
                map.addPolyline(dottedLine);
                if (!dotted) {
                    this.aMap.addPolygon(new PolygonOptions().addAll(list).fillColor(fillColor).strokeWidth(0.0f).strokeColor(strokeColor));
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{list, Integer.valueOf(colorRes), Byte.valueOf(dotted ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "bceb60fd2c888fc562e33a6b7330c634", new Class[]{List.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Static accessor the camera listener uses to reach the private map.
     */
    public static AMap getMap(DeliveryMapController deliveryMapController) {
        Exist.report(Exist.isActive() ? 1 : 0);
        return deliveryMapController.aMap;
    }

    /**
     * Sets both the clickability and the icon of the zoom-in button: enabled shows ic_zoom_in,
     * disabled shows the gray variant. The patch check treats deliveryMapController as the
     * receiver, as if this were an instance method.
     */
    public static void setZoomInEnabled(DeliveryMapController deliveryMapController, boolean enabled) {
        Exist.report(Exist.isActive() ? 1 : 0);
        boolean useEnabledIcon = false;
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, deliveryMapController, changeQuickRedirect, false, "adbd2fab93cdb32a623f8bbf501d429a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, deliveryMapController, changeQuickRedirect, false, "adbd2fab93cdb32a623f8bbf501d429a", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        deliveryMapController.mZoomInImageView.setEnabled(enabled);
        ImageView imageView = deliveryMapController.mZoomInImageView;
        if (enabled) {
            useEnabledIcon = true;
        }
        imageView.setImageResource(useEnabledIcon ? R.drawable.ic_zoom_in : R.drawable.ic_zoom_in_gray);
    }

    /**
     * Same as setZoomInEnabled, applied to the zoom-out button and its gray icon.
     */
    public static void setZoomOutEnabled(DeliveryMapController deliveryMapController, boolean enabled) {
        Exist.report(Exist.isActive() ? 1 : 0);
        boolean useEnabledIcon = false;
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, deliveryMapController, changeQuickRedirect, false, "a6ff41725adf43100aea5c4fd7d52ab2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, deliveryMapController, changeQuickRedirect, false, "a6ff41725adf43100aea5c4fd7d52ab2", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        deliveryMapController.mZoomOutImageView.setEnabled(enabled);
        ImageView imageView = deliveryMapController.mZoomOutImageView;
        if (enabled) {
            useEnabledIcon = true;
        }
        imageView.setImageResource(useEnabledIcon ? R.drawable.ic_zoom_out : R.drawable.ic_zoom_out_gray);
    }

    /**
     * Zooms the camera out one level; the camera listener then refreshes both buttons from the new
     * level.
     */
    @OnClick({2131690112})
    public void zoomOut() {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c41cf2f737e83d943ec52aaec9746da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c41cf2f737e83d943ec52aaec9746da", new Class[0], Void.TYPE);
        } else {
            moveCamera(CameraUpdateFactory.zoomOut());
        }
    }

    /**
     * Zooms in one level; once the maximum is reached, the camera listener disables this button.
     */
    @OnClick({2131690111})
    public void zoomIn() {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e674a1fb1fba3356f75a0d0aff14b00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e674a1fb1fba3356f75a0d0aff14b00", new Class[0], Void.TYPE);
        } else {
            moveCamera(CameraUpdateFactory.zoomIn());
        }
    }

    /**
     * Brings the camera back to the framing that fits the whole zone, the same framing setZone
     * applies.
     */
    @OnClick({2131690809})
    public void homeRestraunt() {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1602b3b8742d8b4ed87eb00b8403bde5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1602b3b8742d8b4ed87eb00b8403bde5", new Class[0], Void.TYPE);
        } else {
            fitToZone();
        }
    }

    /**
     * Replaces the zone on display. aMap.clear runs first so the previous zone's lines and
     * polygons disappear. Passing null therefore leaves an empty map. For a non-null zone, the
     * marker is moved to its centre, then the camera is fitted and the segments are drawn.
     */
    public final void setZone(DeliveryZone deliveryZone) {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{deliveryZone}, this, changeQuickRedirect, false, "56ad63afd57c1edc52381cd35faf25b3", 4611686018427387904L, new Class[]{DeliveryZone.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryZone}, this, changeQuickRedirect, false, "56ad63afd57c1edc52381cd35faf25b3", new Class[]{DeliveryZone.class}, Void.TYPE);
            return;
        }
        this.zone = deliveryZone;
        this.aMap.clear();
        if (this.zone != null) {
            this.shopLocationOverlay.setLocation(DeliveryZone.getCenter(this.zone));
            fitToZone();
            drawZones();
        }
    }

    /**
     * Collects every point that must stay visible and frames them all: the zone centre, then each
     * segment's fill points and border points. Example: a centre plus one segment with 4 fill
     * points and 4 border points gives 9 points to zoomToPoints. A zone without a centre is not
     * framed at all.
     */
    private void fitToZone() {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44940356d7ff79c6a2f36fb7862c121e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44940356d7ff79c6a2f36fb7862c121e", new Class[0], Void.TYPE);
        } else if (this.zone != null && DeliveryZone.getCenter(this.zone) != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(DeliveryZone.getCenter(this.zone));
            // A null segment list is replaced by an empty one, so the loop runs zero times and
            // only the centre is framed.
            for (ZoneSegment zoneSegment : DeliveryZone.getZones(this.zone) == null ? new ArrayList<ZoneSegment>() : (List<ZoneSegment>) DeliveryZone.getZones(this.zone)) {
                arrayList.addAll(zoneSegment.points);
                arrayList.addAll(zoneSegment.borderPoints);
            }
            zoomToPoints(arrayList);
        }
    }

    private void drawZones() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2916fd7b503f77e57c21264b6399a23a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2916fd7b503f77e57c21264b6399a23a", new Class[0], Void.TYPE);
        } else if (this.zone != null && !ListUtils.isEmpty(DeliveryZone.getZones(this.zone))) {
            for (int i = 0; i < DeliveryZone.getZones(this.zone).size(); i++) {
                ZoneSegment zoneSegment = (ZoneSegment) DeliveryZone.getZones(this.zone).get(i);
                // The type is reduced modulo the palette size so larger types wrap around: e.g.
                // with 4 colors, types 1 and 5 both take index 1.
                int color = LogisticsScopeColors.SCOPE_COLORS[zoneSegment.type % LogisticsScopeColors.SCOPE_COLORS.length];
                // Fill points become a solid closed line with a shaded polygon, and border points
                // a dotted line only, both in the segment's color.
                drawPath(zoneSegment.points, color, false);
                drawPath(zoneSegment.borderPoints, color, true);
            }
        }
    }

    /**
     * One area of a delivery zone: points outline the shaded area and borderPoints the dotted
     * boundary. fitToZone and drawZones read both lists directly.
     */
    public static final class ZoneSegment {
        public List<LatLng> borderPoints;
        public List<LatLng> points;
        /**
         * Palette index for drawing. The constructor leaves it unset, so it stays 0 unless
         * assigned afterwards.
         */
        public int type;

        public ZoneSegment(List<LatLng> list, List<LatLng> list2) {
            this.points = list;
            this.borderPoints = list2;
        }
    }

    /**
     * Pairs the shop's centre point with its segment list; both fields are set only in the
     * constructor and read through the static getters.
     */
    public static class DeliveryZone {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LatLng center;
        private List<ZoneSegment> zones;

        public DeliveryZone(LatLng latLng, List<ZoneSegment> list) {
            if (PatchProxy.isSupport(new Object[]{latLng, list}, this, changeQuickRedirect, false, "79e5f720d43edf2bee67d4d1b2de6d98", 4611686018427387904L, new Class[]{LatLng.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{latLng, list}, this, changeQuickRedirect, false, "79e5f720d43edf2bee67d4d1b2de6d98", new Class[]{LatLng.class, List.class}, Void.TYPE);
                return;
            }
            this.center = latLng;
            this.zones = list;
        }

        public static LatLng getCenter(DeliveryZone deliveryZone) {
            Exist.report(Exist.isActive() ? 1 : 0);
            return deliveryZone.center;
        }

        /**
         * Returns a raw List, which fitToZone casts as a whole and drawZones casts per element.
         */
        public static List getZones(DeliveryZone deliveryZone) {
            Exist.report(Exist.isActive() ? 1 : 0);
            return deliveryZone.zones;
        }
    }

    // Copies the points and, for three or more, repeats the first one so the outline closes.
    private List<LatLng> closePath(List<LatLng> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "11c50727358c35e2e17c467d86cc21d6", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "11c50727358c35e2e17c467d86cc21d6", new Class[]{List.class}, List.class);
        }
        // A new list is built so that appending the closing point never changes the caller's list.
        ArrayList arrayList = new ArrayList();
        if (!ListUtils.isEmpty(list)) {
            arrayList.addAll(list);
            if (arrayList.size() >= 3) {
                arrayList.add(arrayList.get(0));
            }
        }
        return arrayList;
    }
}
