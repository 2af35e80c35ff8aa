/*
 * Finds the image-loader implementation that the app declares in its manifest meta-data and
 * creates it by reflection. parse reads the application meta-data and looks for the first entry
 * whose value equals the ImageIntegrationModuleTag string resource. It treats that entry's key as
 * a class name and hands it to parseModule. parseModule loads the class, builds it with its
 * no-argument constructor and checks that it implements IImageModelLoader.
 */
package com.sankuai.xm.integration.imageloader.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.sankuai.xm.integration.R;
import com.sankuai.xm.integration.imageloader.IImageModelLoader;

public final class ManifestParser {
    private static final String TAG = "ManifestParser";
    private static final String IMAGE_LOAD_DOC_URL = "https://docs.example/im-sdk/wiki/config/#_4";
    private Context mContext;

    public ManifestParser(Context context) {
        mContext = context;
    }

    /**
     * Each failure is a separate exception: a missing class gives IllegalArgumentException, a
     * failing or inaccessible constructor gives RuntimeException, and a wrong type gives
     * RuntimeException.
     */
    private static IImageModelLoader parseModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(
                    "Unable to find ImageIntegrationModule implementation", e);
        }

        Object module;
        try {
            module = clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(
                    "Unable to instantiate ImageIntegrationModule implementation for "
                            + clazz, e);
        }
        if (!(module instanceof IImageModelLoader)) {
            throw new RuntimeException(
                    "Expected instanceof ImageIntegrationModule, but found: " + module);
        }
        return (IImageModelLoader) module;
    }

    /**
     * Returns null when the app has no meta-data or when no entry's value matches the tag; the
     * loader is not cached, so each call reflects again.
     */
    public final IImageModelLoader parse() {
        IImageModelLoader imageModelLoader = null;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                String IMAGEINTEGRATIONMODULETAG = mContext.getString(R.string.ImageIntegrationModuleTag);
                // Only the first match in keySet iteration order is used, and any other matching
                // entries are ignored.
                for (String key : appInfo.metaData.keySet()) {
                    // The key is the class name and the value is only the marker, as in manifest
                    // meta-data named after the class with the tag as its value.
                    if (IMAGEINTEGRATIONMODULETAG.equals(appInfo.metaData.get(key))) {
                        imageModelLoader = parseModule(key);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // This also wraps parseModule's exceptions and NameNotFoundException; the cause is
            // kept and the documentation pointer is added to its message.
            throw new RuntimeException(e.getMessage() + ", see " + IMAGE_LOAD_DOC_URL + " for details", e);
        }
        return imageModelLoader;
    }

}
