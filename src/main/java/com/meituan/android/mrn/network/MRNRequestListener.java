package com.meituan.android.mrn.network;

import com.sankuai.meituan.retrofit2.Response;

/** Told of the outcome of MRN page requests it was registered for. */
public interface MRNRequestListener {
    void onResponse(Response<?> response);

    void onFailure(Throwable throwable);
}
