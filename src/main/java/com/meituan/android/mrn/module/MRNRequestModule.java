package com.meituan.android.mrn.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

/**
 * Serves the request calls of JS: sends the request the options describe and settles the promise
 * with its result.
 */
public interface MRNRequestModule {
    void sendRequest(ReadableMap options, Promise promise);
}
