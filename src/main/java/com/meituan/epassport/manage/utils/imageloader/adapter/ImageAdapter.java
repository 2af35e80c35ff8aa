/*
 * A chainable image request builder. Each configuring method returns an ImageAdapter, so calls
 * such as with, loadImage, resize, placeholder and requestCallback can be chained. The chain then
 * ends in one of the void calls: start puts the image into an ImageView, and download hands it to
 * a target. clearDiskCache, clearMemory and onTrimMemory act on caches rather than on a single
 * request.
 */
package com.meituan.epassport.manage.utils.imageloader.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.meituan.epassport.manage.utils.imageloader.Config;
import com.meituan.epassport.manage.utils.imageloader.Priority;
import com.meituan.epassport.manage.utils.imageloader.callback.DrawableTarget;
import com.meituan.epassport.manage.utils.imageloader.callback.ImageLoadCallback;
import com.meituan.epassport.manage.utils.imageloader.callback.ImageTarget;
import com.meituan.epassport.manage.utils.imageloader.transform.Transformation;

public interface ImageAdapter {
    ImageAdapter setConfig(Config config);

    ImageAdapter with(Context context);

    ImageAdapter loadImage(Object resource);

    ImageAdapter priority(@Priority.PriorityType int priority);

    ImageAdapter resize(int width, int height);

    ImageAdapter rotate(float degree);

    ImageAdapter circle();

    ImageAdapter scale(ImageView.ScaleType scaleType);

    ImageAdapter transform(Transformation transformation);

    ImageAdapter requestCallback(ImageLoadCallback callback);

    void start(ImageView imageView);

    /**
     * The two download overloads differ only in the result type the target receives: a Bitmap for
     * ImageTarget and a Drawable for DrawableTarget.
     */
    void download(ImageTarget imageTarget);

    void download(DrawableTarget drawableTarget);

    void clearDiskCache();

    void clearMemory();

    void onTrimMemory(int level);

    ImageAdapter placeholder(@DrawableRes int resId);

    ImageAdapter placeholder(Drawable drawable);

    ImageAdapter error(@DrawableRes int resId);

    ImageAdapter error(Drawable drawable);

    /**
     * It is marked deprecated while imageRadius keeps the same int parameter.
     */
    @Deprecated
    ImageAdapter radius(int radius);

    ImageAdapter imageRadius(int radius);
}
