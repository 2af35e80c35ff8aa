/*
 * Holds one process-wide map from an activity key to a map of view count to image size in
 * kilopixels. The instance is created lazily by the nested holder class on the first getInstance
 * call. Callers store entries with putImageInfo, read them with getImageInfo and drop an
 * activity's entries with clearViewInfo.
 */
package com.meituan.android.common.weaver.impl.natives;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

public final class ViewInfoManager {
    public Map<String, Map<Integer, Integer>> activityImageInfo = new HashMap<>();

    static {
        Paladin.record(-5971316602505151474L);
    }

    private static final class Singleton {
        public static final ViewInfoManager INSTANCE = new ViewInfoManager();
    }

    private ViewInfoManager() {

    }

    public static ViewInfoManager getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * A repeated viewCount for the same activity overwrites the earlier size: putImageInfo("A", 3,
     * 120) then putImageInfo("A", 3, 90) leaves {3=90}.
     */
    public final void putImageInfo(String activity, int viewCount, int sizeInKPixels) {
        Map<Integer, Integer> info = activityImageInfo.get(activity);
        if (info == null) {
            info = new HashMap<>();
            activityImageInfo.put(activity, info);
        }
        info.put(viewCount, sizeInKPixels);
    }

    /**
     * Returns the stored inner map itself, or null if nothing was put or the activity was cleared.
     */
    public final Map<Integer, Integer> getImageInfo(String activity) {
        return activityImageInfo.get(activity);
    }

    public final void clearViewInfo(String activity) {
        activityImageInfo.remove(activity);
    }
}
