/*
 * Callback contract for loading packages: start and finish signals, per-package loaded, success
 * and failure reports, a result for a whole list, and a general error carrying only a message and
 * exception.
 */
package com.meituan.msc.modules.update;

import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.util.List;

public interface PackageLoadCallback {
    void onError(String message, Exception exception);

    void onFailure(PackageInfoWrapper packageInfoWrapper, String message, Exception exception);

    void onFinish();

    void onListLoaded(List<PackageInfoWrapper> list);

    void onLoaded(PackageInfoWrapper packageInfoWrapper, boolean flag);

    void onStart();

    void onSuccess(PackageInfoWrapper packageInfoWrapper);
}
