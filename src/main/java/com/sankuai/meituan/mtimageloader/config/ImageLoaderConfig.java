/*
 * Keeps process-wide image loader settings in public static fields. These cover on/off switches
 * for loading, monitoring, caching and recycling; integer cache, pixel and quality levels; a
 * maximum cache size; listener and callback hooks; a bitmap transformation; and the application
 * Context. Values are read through static getters, and setViewTagId passes a tag id straight to
 * Glide's ViewTarget. Several setters are private, yet every field is public, so any code can
 * still assign them directly. No field is volatile and nothing is locked.
 */
package com.sankuai.meituan.mtimageloader.config;

import android.content.Context;

import com.bumptech.glide.request.target.ViewTarget;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.listener.ImageCallback;
import com.sankuai.meituan.mtimageloader.listener.ImageListener;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;

public final class ImageLoaderConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static  boolean enabled = false;
    public static  boolean monitorEnabled = false;
    public static  int memoryCacheLevel = 0;
    public static  int pixelLevel = 0;
    public static  int bitmapQuality = 0;
    /**
     * It has no initializer, so it is 0 until setMaxCacheSize runs; its getter is private.
     */
    public static  int maxCacheSize;
    public static  boolean cacheEnabled = false;
    public static  boolean recycleEnabled = false;
    public static ImageListener imageListener;
    public static ImageCallback imageCallback;
    public static BitmapTransformation bitmapTransformation;
    /**
     * Held statically for as long as the class stays loaded, so whatever Context is stored stays
     * reachable.
     */
    public static Context appContext;

    /**
     * The view tag under which the loader keeps a view's running request, so that the view's
     * plain tag stays free for the app. It can be set only once, before the first load.
     */
    public static void setViewTagId(int tagId) {
        // Glide enforces the set-once rule itself by throwing IllegalArgumentException on a second
        // call or after its first request.
        ViewTarget.setTagId(tagId);
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    static {
        Paladin.record(-4485445995633450234L);
    }

    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * Private, so outside code can turn loading on by writing the public field directly; it starts
     * false.
     */
    private static void setEnabled(boolean enabled) {
        ImageLoaderConfig.enabled = enabled;
    }

    private static void setBitmapTransformation(BitmapTransformation bitmapTransformation) {
        ImageLoaderConfig.bitmapTransformation = bitmapTransformation;
    }

    public static BitmapTransformation getBitmapTransformation() {
        return bitmapTransformation;
    }

    public static boolean getMonitorEnabled() {
        return monitorEnabled;
    }

    public static int getMemoryCacheLevel() {
        return memoryCacheLevel;
    }

    /**
     * A later setMemoryCacheLevelFlag call overwrites this level with 0 or 1.
     */
    public static void setMemoryCacheLevel(int memoryCacheLevel) {
        ImageLoaderConfig.memoryCacheLevel = memoryCacheLevel;
    }

    public static int getPixelLevel() {
        return pixelLevel;
    }

    public static int getBitmapQuality() {
        return bitmapQuality;
    }

    private static int getMaxCacheSize() {
        return maxCacheSize;
    }

    public static ImageCallback getImageCallback() {
        return imageCallback;
    }

    public static boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public static void setMaxCacheSize(int maxCacheSize) {
        ImageLoaderConfig.maxCacheSize = maxCacheSize;
    }

    private static void setMemoryCacheLevelFlag(boolean cacheFlag){
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to pass through the patch
        // dispatch.
        if (PatchProxy.isSupport(new Object[]{new Byte(cacheFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c1a36540e7f9fea0355946876588873", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(cacheFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c1a36540e7f9fea0355946876588873");
        } else {
            // true gives level 1 and false gives level 0, replacing any level set through
            // setMemoryCacheLevel.
            memoryCacheLevel = cacheFlag ? 1 : 0;
        }
    }

    private static void setCacheEnabled(boolean cacheEnabled) {
        ImageLoaderConfig.cacheEnabled = cacheEnabled;
    }

    public static void setMonitorEnabled(boolean monitorEnabled) {
        ImageLoaderConfig.monitorEnabled = monitorEnabled;
    }

    public static void setPixelLevel(int pixelLevel) {
        ImageLoaderConfig.pixelLevel = pixelLevel;
    }

    private static void setBitmapQuality(int bitmapQuality) {
        ImageLoaderConfig.bitmapQuality = bitmapQuality;
    }

    public static void setImageListener(ImageListener imageListener) {
        ImageLoaderConfig.imageListener = imageListener;
    }

    private static void setRecycleEnabled(boolean recycleEnabled) {
        ImageLoaderConfig.recycleEnabled = recycleEnabled;
    }

    private static void setImageCallback(ImageCallback imageCallback) {
        ImageLoaderConfig.imageCallback = imageCallback;
    }

    public static boolean getRecycleEnabled() {
        return recycleEnabled;
    }

    public static ImageListener getImageListener() {
        return imageListener;
    }

    /**
     * Outcome callback of an image request, the same one as ImageConfig.LoadCallback.
     */
    public interface ImageLoadListener extends ImageConfig.LoadCallback {
    }
}
