/*
 * Describes how an image is requested through an abstract adapter: a caller fills a mutable
 * ImageParams, then passes it with an ImageCallback to a subclass's render implementation. The
 * string constants name scale and alignment modes, and Rect2 carries crop edges for
 * ImageParams.cropRect. ImageParams also derives a cache key from its prefix, corner radii, flips
 * and, depending on a global config flag, tint and border values.
 */
package com.sankuai.waimai.machpro.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.MachProConfig;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.component.image.ImageComponent;

public abstract class ImageAdapter {

    // Image scale and alignment mode names
    public static final String ASPECT_FIT = "aspectFit";
    public static final String ASPECT_FILL = "aspectFill";
    public static final String SCALE_TO_FILL = "scaleToFill";
    /**
     * Static hook that Robust's PatchProxy reads; while it stays null, methods run their own
     * bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CONTAIN = "contain";
    public static final String COVER = "cover";
    public static final String STRETCH = "stretch";
    public static final String ASPECT_LEFT = "aspectLeft";
    public static final String ASPECT_RIGHT = "aspectRight";
    public static final String TOP = "top";
    public static final String BOTTOM = "bottom";
    public static final String CENTER = "center";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String TOP_LEFT = "top left";
    public static final String TOP_RIGHT = "top right";
    public static final String BOTTOM_LEFT = "bottom left";
    public static final String BOTTOM_RIGHT = "bottom right";
    public static final String WIDTH_FIX = "widthFix";
    public static final String HEIGHT_FIX = "heightFix";
    public static final String CENTER_CROP = "centerCrop";

    /**
     * Plain holder of four integer edges; nothing shown checks that left is below right or top
     * below bottom.
     */
    public static final class Rect2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /**
     * Hooks handed to render alongside the params, covering start, component attach, detach and
     * recycle, and per-bitmap info and size.
     */
    public interface ImageCallback {
        void onStart();

        void onDetach(ImageComponent component);

        void onAttach(ImageComponent component);

        void onRecycle(ImageComponent component);

        MachMap buildInfo(Bitmap bitmap);

        int sizeOf(Bitmap bitmap);
    }

    public abstract void render(ImageParams params, ImageCallback cb);

    public static final class ImageParams {

        public static final int MODE_NONE = -1;
        public static final int MODE_DEFAULT = 0;
        public static final int MODE_ALT = 1;
        public static final int MODE_THIRD = 2;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Must stay non-null, because the StringBuilder constructor in buildCacheKey throws
         * NullPointerException on a null string.
         */
        public String keyPrefix = "";
        public Rect2 cropRect;
        public String placeholder;
        public int resizeMode;
        public int[] pixelSize;
        public String sourceUrl;
        public String tintColor;
        public int borderColor;
        public int borderWidth;
        public int loadingId = -1;
        /**
         * Every entry is appended to the cache key, so changing any radius changes the key.
         */
        public float[] cornerRadii = new float[8];
        public boolean flipX;
        public boolean flipY;
        public boolean fadeIn = true;
        public boolean blurred;
        public ImageView imageView;


        // Builds the cache key from the image parameters
        public final String buildCacheKey() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When a patch is installed and supports this method, its result replaces the body
            // below.
            if (PatchProxy.isSupport(args, this, redirect, false, "936074fe7ab54fa7d7e5cf4b7e6027c8", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(args, this, redirect, false, "936074fe7ab54fa7d7e5cf4b7e6027c8");
            }
            StringBuilder sb = new StringBuilder(keyPrefix);
            for (float x: cornerRadii) {
                sb.append(x);
            }
            // With the flag on, tint and border are left out, so images differing only in those
            // share a key.
            if (MachProConfig.getInstance().machImageOpt) {
                sb.append(flipX).append(flipY);
            } else {
                // tintColor may be null on this path; it is then appended as "null". The comma
                // keeps borderColor 1 with width 23 apart
                // from 12 with 3.
                sb.append(tintColor).append(borderColor).append(",").append(borderWidth).append(flipX).append(flipY);
            }
            return sb.toString();
        }
    }

}
