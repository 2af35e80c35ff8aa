/*
 * Contract for a loader that prepares one business's offline resource and reports through a
 * ResourceReadyCallback.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.RestrictTo;

/**
 * 离线资源加载器接口
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface OfflineResourceLoader {
    void prepare(final Context context, final String businessId, final ResourceReadyCallback callback);
}
