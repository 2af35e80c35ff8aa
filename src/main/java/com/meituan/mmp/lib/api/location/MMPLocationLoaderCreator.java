/*
 * Factory contract that builds a location handle for an activity from a loader configuration.
 */
package com.meituan.mmp.lib.api.location;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.mmp.lib.map.LocationHandle;
import com.meituan.msi.provider.LocationLoaderConfig;

/**
 * 创建定位加载器
 */
public interface MMPLocationLoaderCreator {
    /**
     * Must return a non-null handle.
     */
    @NonNull
    LocationHandle createLoader(@NonNull Activity activity, @NonNull LocationLoaderConfig locationLoaderConfig);
}
