/*
 * Callback for a metadata fetch: onMetaInfo receives the result, which may be null, and
 * onMetaInfoFail receives the load exception.
 */
package com.meituan.android.mercury.msc.adaptor.callback;

import android.support.annotation.Nullable;

import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;

public interface MetaInfoCallback {
    void onMetaInfo(@Nullable MSCMetaInfo metaInfo);
    void onMetaInfoFail(MSCLoadExeption eMsg);
}
