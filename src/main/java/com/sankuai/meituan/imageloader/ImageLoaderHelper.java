package com.sankuai.meituan.imageloader;

import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;

/**
 * Image loading shortcuts of the older screens, over Picasso.
 */
public final class ImageLoaderHelper {
    public static ChangeQuickRedirect quickRedirect;

    private ImageLoaderHelper() {
    }

    /**
     * Loads url into view, decoded at width x height pixels.
     */
    public static void loadImage(String url, ImageView view, int width, int height) {
        Picasso.with(view.getContext()).load(url).a(width, height).into(view);
    }
}
