/*
 * Receives the outcome of a package update: a failure with its exception, or completion with a
 * boolean result.
 */
package com.meituan.msc.modules.engine;

import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

public interface PackageUpdateCallback {
    void onUpdateFailed(PackageInfoWrapper packageInfoWrapper, Exception exception);

    void onUpdateFinished(PackageInfoWrapper packageInfoWrapper, boolean result);
}
