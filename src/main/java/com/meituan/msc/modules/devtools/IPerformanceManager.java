package com.meituan.msc.modules.devtools;

import android.content.Context;

/**
 * The performance panel of the developer tools: shown or hidden per key, fed with performance
 * samples, frame rates and file cache sizes.
 */
public interface IPerformanceManager {

    void showPerformanceView(Context context, String key, boolean saveKey);

    void hidePerformanceView(Context context, String key, boolean saveKey);

    void onPerformanceData(String perfKey, long values);

    void onFrameRate(String perfKey, long values);

    void onFileCache(long pssNum);

    boolean isEnabled();
}
