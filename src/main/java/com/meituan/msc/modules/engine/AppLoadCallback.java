/*
 * Declares the two outcomes a package load reports: a loaded result flag, or a failure carrying an
 * AppLoadException.
 */
package com.meituan.msc.modules.engine;

import android.support.annotation.NonNull;

import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

public interface AppLoadCallback {
    void onAppLoaded(@NonNull PackageInfoWrapper packageInfoWrapper, boolean result);

    void onAppLoadFailed(@NonNull PackageInfoWrapper packageInfoWrapper, AppLoadException appLoadException);
}
