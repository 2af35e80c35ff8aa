package com.sankuai.mtnetwork;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Turns a knb-media uri (knb-media://client?url=<local path or file uri>) into the local file it
 * names. Returns null when the uri carries no url parameter.
 */
public final class MediaFileResolver {

    private MediaFileResolver() {
    }

    public static File resolve(Context context, String knbMediaUri) {
        Uri uri = Uri.parse(knbMediaUri);
        String url = uri.isHierarchical() ? uri.getQueryParameter("url") : null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri target = Uri.parse(url);
        return new File(target.getScheme() == null || "file".equals(target.getScheme()) ? target.getPath() : url);
    }
}
