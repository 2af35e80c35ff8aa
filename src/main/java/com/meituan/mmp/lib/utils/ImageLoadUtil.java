package com.meituan.mmp.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.mmp.lib.config.AppConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Image requests for icons a mini program names.
 */
public final class ImageLoadUtil {

    private ImageLoadUtil() {
    }

    /**
     * A request for an icon given as a network URL; null for any other path, since the mini
     * program's package files are not available here.
     */
    public static RequestCreator createRequest(Context context, String icon, AppConfig appConfig) {
        if (context == null || TextUtils.isEmpty(icon)) {
            return null;
        }
        if (icon.startsWith("http://") || icon.startsWith("https://")) {
            return Picasso.with(context).load(icon);
        }
        return null;
    }
}
