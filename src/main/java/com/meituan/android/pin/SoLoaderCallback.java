/*
 * A callback type that DynSoUtilsAdapter.loadDyn passes on to SoLoadManager.loadSo; onFail
 * receives an Exception.
 */
package com.meituan.android.pin;

import android.support.annotation.Keep;

@Keep
public interface SoLoaderCallback {
    void onSuccess();

    void onFail(Exception err);
}
