/*
 * Receives the result of updating one LocalUnitConfig: onSuccess, or onError with an int status;
 * the interface also defines STATUS codes 1, 0 and -1 through -4.
 */
package com.meituan.android.offline.file;

import com.meituan.android.offline.config.LocalUnitConfig;

public interface UnitUpdateCallback {

    void onError(LocalUnitConfig localUnitConfig, int i);

    void onSuccess(LocalUnitConfig localUnitConfig);

    int STATUS_OK = 0;

    int STATUS_NOT_MODIFIED = 1;

    int STATUS_ERROR = -1;

    int STATUS_CANCELLED = -2;

    int STATUS_NOT_FOUND = -3;

    int STATUS_INVALID = -4;
}
