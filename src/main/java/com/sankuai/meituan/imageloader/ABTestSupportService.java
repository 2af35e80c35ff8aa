package com.sankuai.meituan.imageloader;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Image loading of the older screens that show a placeholder until the picture arrives, over
 * Picasso (a(int) is the fork's placeholder).
 */
public final class ABTestSupportService {

    private ABTestSupportService() {
    }

    /** Loads url into view, showing placeholderResId meanwhile. */
    public static void loadImage(String url, ImageView view, int placeholderResId) {
        Picasso.with(view.getContext()).load(url).a(placeholderResId).into(view);
    }
}
