/*
 * Shows a shop's position on a map as one marker, drawn either from a caller-supplied view or from
 * a default icon that is later replaced by the shop logo loaded asynchronously. The showAt without
 * a view adds the placeholder and starts loadShopIcon, whose callback crops the logo to a circle,
 * frames it with addBorder and swaps the marker at the stored location. addBorder is public and
 * static, and the rider marker class calls it as well, choosing the border proportion through its
 * boolean.
 */
package com.sankuai.wme.map.markview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;

/**
 * 商戶坐標
 */
public final class ShopLocationMarkView {
    private static final String TAG = "ShopLocationMarkView";

    private MTMap map;

    /**
     * The marker currently on the map; it is replaced, not updated, on each showAt or loaded logo.
     */
    private Marker marker;

    /**
     * Read by the logo callback, so the logo lands at the most recent showAt position.
     */
    private LatLng location;

    public ShopLocationMarkView(MTMap map) {
        this.map = map;
    }

    /**
     * No coordinate check is made here; the location goes straight into the marker options.
     */
    public void showAt(LatLng location) {
        this.location = location;
        // The old marker is destroyed and the field is reassigned right after, so one marker
        // remains.
        if (marker != null) {
            marker.destroy();
        }
        marker = this.map.addMarker(new MarkerOptions()
                .anchor(0.5f, 1)
                .position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.order_default_shop_location))
                .draggable(false)
                .infoWindowEnable(false));
        loadShopIcon();
    }

    /**
     * Uses the given view as the icon and starts no logo load, so this marker stays until the next
     * showAt.
     */
    public void showAt(LatLng location, View view) {
        this.location = location;
        if (marker != null) {
            marker.destroy();
        }
        marker = this.map.addMarker(new MarkerOptions()
                .anchor(0.5f,1)
                .position(location)
                .icon(BitmapDescriptorFactory.fromView(view))
                .draggable(false)
                .infoWindowEnable(false));
    }

    private void loadShopIcon() {
        AppLogger.logDebug(TAG, "loadShopIcon");
        // With no logo URL the default icon added by showAt is kept.
        if ((TextUtils.isEmpty(UserCenter2.getPoiLogo()))) {
            return;
        }
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig().load(UserCenter2.getPoiLogo());
        builder.shouldLoad = true;
        builder.into(new ImageConfig.Callback2() {

            @Override
            public void onLoadCleared() {

            }

            @Override
            public void onBitmapLoaded(Bitmap resource) {
                AppLogger.logDebug(TAG, "onBitmapLoaded");
                if (resource == null) {
                    return;
                }

                Bitmap bmCircle = ImageUtil2.toCircleBitmap(resource);
                if (null == bmCircle) {
                    return;
                }

                Context context = AppEnv.getAppContext();

                // Without an application context the frame resource cannot be decoded, so the
                // default icon is kept.
                if (null == context) {
                    return;
                }

                Bitmap bmImageBg = BitmapFactory.decodeResource(context.getResources(), R.drawable.test_ic_order_green_shop_location_bg);

                Bitmap bm = addBorder(bmCircle, bmImageBg, false);
                if (null == bm) {
                    return;
                }
                if (marker != null) {
                    marker.destroy();
                }
                marker = map.addMarker(new MarkerOptions()
                        .anchor(0.5f,1)
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromBitmap(bm))
                        .draggable(false)
                        .infoWindowEnable(false));
                ImageUtil2.recycleBitmap(bmCircle);
                ImageUtil2.recycleBitmap(bm);
            }
        });
    }

    /**
     * Draws bmImageBg at full size and paints bmImage scaled into it, inset by a border whose
     * width is proportional to the background width; returns null if allocating the output runs
     * out of memory.
     */
    public static Bitmap addBorder(Bitmap bmImage, Bitmap bmImageBg, boolean waimai) {
        try {
            Bitmap newBmp = Bitmap.createBitmap(bmImageBg.getWidth(), bmImageBg.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBmp);
            // Adds bitmap filtering to every draw on this canvas so the scaled image is smoothed.
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pfd);
            canvas.drawBitmap(bmImageBg, 0, 0, null);
            // 放在中間
            Matrix m = new Matrix();
            int sideLength;
            // Integer arithmetic: border = 10 × width / 136 when waimai, else 10 × width / 94. A
            // 136-pixel background with waimai gives 10, a 188-pixel one without gives 20, and 100
            // pixels with waimai gives 1000 / 136 = 7.
            if (waimai) {
                sideLength = 10 * bmImageBg.getWidth() / 136;
            } else {
                sideLength = 10 * bmImageBg.getWidth() / 94;
            }
            // The scale fits the image's width inside both borders, e.g. 188-pixel background,
            // border 20, 74-pixel image gives (188 − 40) / 74 = 2.0; the same factor is used for
            // height, so the image keeps its aspect ratio.
            float scale = (bmImageBg.getWidth() - sideLength * 2) * 1.0f / bmImage.getWidth();
            m.setScale(scale, scale);
            // The translation is applied after the matrix scale, so the scaled image's top-left
            // corner sits at (border, border).
            canvas.translate(sideLength, sideLength);// 从边框内侧开始画
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(bmImage, m, paint);
            return newBmp;
        } catch (OutOfMemoryError e) {
            return null;
        }

    }
}
