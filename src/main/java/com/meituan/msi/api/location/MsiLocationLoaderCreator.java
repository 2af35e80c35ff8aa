/*
 * Declares a factory that builds a non-null LocationLoader2 for a given activity and loader
 * configuration.
 */
package com.meituan.msi.api.location;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.msi.location.LocationLoader2;
import com.meituan.msi.provider.LocationLoaderConfig;

public interface MsiLocationLoaderCreator {
    @NonNull
    LocationLoader2 createLocationLoader(@NonNull Activity activity, @NonNull LocationLoaderConfig config);
}
