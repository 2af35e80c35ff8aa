/*
 * Callback contract for updating packages: a start signal, a list result, a per-package success,
 * and an error with message and exception.
 */
package com.meituan.msc.modules.update;

import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.util.List;

public interface PackageUpdateCallback {
    void onError(String message, Exception exception);

    void onListLoaded(List<PackageInfoWrapper> list);

    void onStart();

    void onSuccess(PackageInfoWrapper packageInfoWrapper);
}
