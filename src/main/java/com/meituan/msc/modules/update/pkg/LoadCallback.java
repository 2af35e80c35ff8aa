/*
 * Generic asynchronous result callback: success receives a non-null value, failure receives a
 * string and an AppLoadException.
 */
package com.meituan.msc.modules.update.pkg;

import android.support.annotation.NonNull;

import com.meituan.msc.modules.apploader.events.AppLoadException;

public interface LoadCallback<T> {

    void onSuccess(@NonNull T pkgInfoWrapper);

    void onFailure(String appId, AppLoadException exception);
}
