/*
 * Callback for a metadata fetch: onResult receives the non-null result of type F, and onError
 * receives the appId and an AppLoadException.
 */
package com.meituan.msc.modules.update.metainfo;

import android.support.annotation.NonNull;

import com.meituan.msc.modules.apploader.events.AppLoadException;

public interface MetaInfoCallback<F> {

    /**
     * 元信息拉取成功
     */
    void onResult(@NonNull F result);

    /**
     * 元信息拉取失败
     */
    void onError(String appId, AppLoadException e);
}
