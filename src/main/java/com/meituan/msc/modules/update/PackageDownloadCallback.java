/*
 * Callback contract for a package download: a start signal, a loaded report with the package
 * wrapper and a flag, or a failure with message and AppLoadException.
 */
package com.meituan.msc.modules.update;

import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

public interface PackageDownloadCallback {
    void onFailure(PackageInfoWrapper packageInfoWrapper, String message, AppLoadException appLoadException);

    void onLoaded(PackageInfoWrapper packageInfoWrapper, boolean flag);

    void onStart();
}
