// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.imagehelper;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a bundled image name to its drawable resource id; 0 when there is none.
 */
public class ResourceDrawableIdHelper {
    private static volatile ResourceDrawableIdHelper sInstance;
    private final Map<String, Integer> mResourceDrawableIdMap = new HashMap<>();

    public static ResourceDrawableIdHelper getInstance() {
        if (sInstance == null) {
            synchronized (ResourceDrawableIdHelper.class) {
                if (sInstance == null) {
                    sInstance = new ResourceDrawableIdHelper();
                }
            }
        }
        return sInstance;
    }

    public synchronized int getResourceDrawableId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        name = name.toLowerCase().replace("-", "_");
        Integer cached = mResourceDrawableIdMap.get(name);
        if (cached != null) {
            return cached;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        mResourceDrawableIdMap.put(name, id);
        return id;
    }
}
