/*
 * Callback for a preload request: onLoadSuccess receives the metadata and the resource, either of
 * which may be null, and onLoadFail receives an int triggerType and an exception that may be null.
 */
package com.meituan.android.mercury.msc.adaptor.callback;

import android.support.annotation.Nullable;

import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.met.mercury.load.core.DDResource;

public interface PreloadCallback {

    void onLoadSuccess(@Nullable MSCMetaInfo metaInfo, @Nullable DDResource resource);

    void onLoadFail(int triggerType, @Nullable MSCLoadExeption exeption);
}
