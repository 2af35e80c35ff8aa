package com.sankuai.meituan.retrofit2.mock;

import android.content.Context;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * The mock interceptor of debug builds. Mock data is served by a mock server that this build has
 * none of, so requests pass on unchanged; the device id is only recorded on the request.
 */
public final class a implements w {
    static final String UUID_HEADER = "MKUUID";

    private final Context context;
    private final MockConfig.UuidProvider uuidProvider;

    public a(Context context, MockConfig.UuidProvider uuidProvider) {
        this.context = context;
        this.uuidProvider = uuidProvider;
    }

    @Override
    public d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        String uuid = uuidProvider == null ? null : uuidProvider.getUUID();
        if (uuid != null && request.header(UUID_HEADER) == null) {
            request = request.newBuilder().header(UUID_HEADER, uuid).build();
        }
        return chain.a(request);
    }
}
