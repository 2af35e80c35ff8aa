package com.meituan.msc.views.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.msc.lib.interfaces.IFileModule;

/**
 * Where an image that MSC views draw inline (editor images, text images) comes from, worked out
 * from the source the page gives: a uri with a scheme (data: uris go through the image helper), a
 * drawable of the app named without a path, or a path in the mini program's file space. It also
 * carries the placeholder, the error image and the size to load at (0 for none).
 */
public class LoadLogger {

    private final Context context;
    public IFileModule fileModule;

    /** The source as the page gave it. */
    public String originalUrl;
    public Uri sourceUri;
    public boolean useImageHelper;
    public boolean useResourceId;
    public int resourceId;
    /** A local path, loaded as it stands. */
    public String rawSource;
    /** The source named nothing that can be loaded. */
    public boolean reportNotFound;

    public int placeholderResId;
    public int errorResId;
    public double resizeWidth;
    public double resizeHeight;

    public LoadLogger(Context context) {
        this.context = context;
    }

    public void setSource(String source) {
        originalUrl = source;
        sourceUri = null;
        useImageHelper = false;
        useResourceId = false;
        resourceId = 0;
        rawSource = null;
        reportNotFound = false;
        if (TextUtils.isEmpty(source)) {
            return;
        }
        if (source.startsWith("data:")) {
            sourceUri = Uri.parse(source);
            useImageHelper = true;
            return;
        }
        if (source.contains("://")) {
            sourceUri = Uri.parse(source);
            return;
        }
        if (!source.contains("/") && !source.contains(".")) {
            resourceId = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
            useResourceId = resourceId > 0;
            reportNotFound = !useResourceId;
            return;
        }
        String path = fileModule != null ? fileModule.resolvePath(source) : null;
        rawSource = TextUtils.isEmpty(path) ? source : path;
    }
}
