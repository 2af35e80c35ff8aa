/*
 * Describes a finished load: the key from the router's key provider, plus its source, request name
 * and version.
 */
package com.meituan.android.recce.offline.loader;

import com.meituan.android.recce.offline.RecceRequestRouter;
import com.meituan.android.recce.offline.ResourceReadyCallback;

public interface LoadedResource extends RecceRequestRouter.RequestKeyProvider {

    ResourceReadyCallback.RecceOfflineSource getSource();

    String getRequestName();

    String getVersion();

}
