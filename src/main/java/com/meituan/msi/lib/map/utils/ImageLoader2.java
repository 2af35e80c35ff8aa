package com.meituan.msi.lib.map.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.lib.map.api.MsiMapContext;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads the images of map elements (marker icons, polygon textures) from their URLs.
 */
public final class ImageLoader2 {

    private static volatile ImageLoader2 instance;

    private final Context context;

    private ImageLoader2(Context context) {
        this.context = context;
    }

    /** The loader, bound to the application context of the first caller (or of MSI when none). */
    public static ImageLoader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    Context app = context != null ? context.getApplicationContext() : MsiEnvironment.getContext();
                    instance = new ImageLoader2(app);
                }
            }
        }
        return instance;
    }

    /**
     * Loads url into target; type names the element (for the log). An empty url fails at once.
     */
    public void loadImage(MsiMapContext mapContext, String url, String type, Target target) {
        if (TextUtils.isEmpty(url) || context == null) {
            MapLog.error(type + " image not loaded: " + url);
            target.onBitmapFailed(null);
            return;
        }
        Picasso.with(context).load(url).into(target);
    }
}
