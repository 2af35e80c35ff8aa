/*
 * Callback for a resource load: onResource receives a DDResource that may be null, and onError
 * receives the load exception.
 */
package com.meituan.android.mercury.msc.adaptor.callback;

import android.support.annotation.Nullable;

import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.met.mercury.load.core.DDResource;

public interface ResourceCallback {

    void onResource(@Nullable DDResource resource);

    void onError(MSCLoadExeption eMsg);
}
