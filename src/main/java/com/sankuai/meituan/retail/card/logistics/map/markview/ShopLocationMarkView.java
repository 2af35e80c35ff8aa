/*
 * Draws a shop's location as one map marker. showLocation places a marker with a bundled default
 * pin at the given point, then asks the image loader for the current shop's logo. When the logo
 * arrives, the marker is swapped for one whose icon is the circular logo composited onto a
 * background pin by overlayBitmap. The position and marker fields are shared with the asynchronous
 * load callback, so the replacement appears at the latest shown position and removes whichever
 * marker is current then. If shop info is missing, the load fails or a bitmap step yields null,
 * the default pin stays.
 */
package com.sankuai.meituan.retail.card.logistics.map.markview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;

/**
 * 门店坐标标记View
 */

public final class ShopLocationMarkView {
    public static final String TAG = "RetailShopLocationMarkView";

    static {
        Paladin.record(4963311562550277780L);
    }

    private MTMap map;

    /**
     * Last position passed to a show method; the logo callback reads this field later instead of
     * capturing its own copy, so a newer call changes where the logo marker appears.
     */
    private LatLng position;

    /**
     * Marker currently on the map; each path destroys it before adding a replacement, so this
     * object keeps a single marker.
     */
    private Marker marker;

    public ShopLocationMarkView(MTMap map) {
        this.map = map;
    }

    /**
     * 显示门店坐标
     *
     * @param position 坐标点数据
     */
    public final void showLocation(LatLng position) {
        this.position = position;
        if (marker != null) {
            marker.destroy();
        }

        // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate, so the tip of the
        // pin marks the shop.
        marker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(Paladin.trace(R.drawable.order_default_shop_location)))
                .draggable(false)
                .infoWindowEnable(false));

        // Started only after the default marker exists, so the map shows a pin while the logo
        // loads.
        loadShopIcon();
    }

    /**
     * Same marker replacement as showLocation, but the icon is rendered from the supplied View and
     * no logo load follows.
     */
    private void showLocationWithView(LatLng position, View view) {
        this.position = position;
        if (marker != null) {
            marker.destroy();
        }
        marker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(position)
                .icon(BitmapDescriptorFactory.fromView(view))
                .draggable(false)
                .infoWindowEnable(false));
    }

    /**
     * 加载门店logo，并用它替换默认的标记图标
     */
    private void loadShopIcon() {
        AppLogger.logDebug(TAG, "loadShopIcon");
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Without shop info there is no logo URL, so the default pin from showLocation is kept.
        if (poiInfo == null) {
            return;
        }
        String imgUrl = poiInfo.logo;
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig().load(imgUrl);
        // The loader is asked for a circular crop, and the callback converts the result to a
        // circle again before compositing.
        builder.circleCrop = true;
        builder.listener(new ImageConfig.Callback2() {
            @Override
            public void onBitmapLoaded(final Bitmap loadBp) {
                AppLogger.logDebug(TAG, "onBitmapLoaded");
                if (loadBp == null) {
                    return;
                }
                final Bitmap avatarBp = ImageUtil2.toCircleBitmap(loadBp);
                if (avatarBp == null) {
                    return;
                }
                final Context context = AppEnv.getAppContext();
                if (context == null) {
                    return;
                }

                // The background pin is decoded on every load, and its size sets the size of the
                // final icon.
                final Bitmap backGroundBp = BitmapFactory.decodeResource(context.getResources(), Paladin.trace(R.drawable.test_ic_order_green_shop_location_bg));
                final Bitmap bp = overlayBitmap(avatarBp, backGroundBp, false);
                if (bp == null) {
                    return;
                }
                // Destroys whatever marker is current now, which may come from a later
                // showLocation call than the one that started this load.
                if (marker != null) {
                    marker.destroy();
                }

                marker = map.addMarker(new MarkerOptions()
                        .anchor(0.5f, 1f)
                        .position(position)
                        .icon(BitmapDescriptorFactory.fromBitmap(bp))
                        .draggable(false)
                        .infoWindowEnable(false));

                ImageUtil2.recycleBitmap(avatarBp);
                ImageUtil2.recycleBitmap(bp);
            }

            // A failed load leaves the default pin in place.
            @Override
            public void onLoadFailed() {

            }
        });
    }

    /**
     * Returns a new bitmap the size of backGroundBp, with forwardBp scaled uniformly so its width
     * fills the background width minus an inset on both sides, then drawn offset by that inset
     * from the top-left. Returns null if allocation runs out of memory.
     */
    public static Bitmap overlayBitmap(Bitmap forwardBp, Bitmap backGroundBp, boolean square) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(backGroundBp.getWidth(), backGroundBp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Adds bitmap filtering to every draw, so the scaled foreground is smoothed.
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pfd);
            canvas.drawBitmap(backGroundBp, 0, 0, null);
            Matrix matrix = new Matrix();
            int dps = 0;
            // The inset is 10/136 of the width in square mode and 10/94 otherwise, using integer
            // division; a 188 px background gives 13 px square and 20 px otherwise.
            if (square) {
                dps = 10 * backGroundBp.getWidth() / 136;
            } else {
                dps = 10 * backGroundBp.getWidth() / 94;
            }
            // Only widths set the scale, so the height follows the same factor; a 94 px background
            // with a 10 px inset and a 148 px wide logo gives 74/148 = 0.5.
            float scale = (backGroundBp.getWidth() - dps * 2) * 1.0f / forwardBp.getWidth();
            matrix.setScale(scale, scale);

            // Translating after the background is drawn shifts only the foreground, which is drawn
            // through the scale matrix at the inset offset.
            canvas.translate(dps, dps);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(forwardBp, matrix, paint);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // 内存不足时返回null
        }
        return null;
    }
}
