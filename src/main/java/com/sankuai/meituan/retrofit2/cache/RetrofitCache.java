package com.sankuai.meituan.retrofit2.cache;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.File;
import java.io.IOException;

/**
 * The response cache of a Retrofit, kept on disk in the given directory up to maxSize bytes.
 * Only requests with a {@link com.sankuai.meituan.retrofit2.CacheOrigin} use it.
 */
public final class RetrofitCache implements ResponseCache {
    private final DiskResponseCache diskCache;

    public RetrofitCache(File directory, long maxSize) {
        this.diskCache = new DiskResponseCache(directory, maxSize);
    }

    @Override
    public Response2 get(Request request) throws IOException {
        return diskCache.get(request);
    }

    @Override
    public Response2 put(Request request, Response2 response) throws IOException {
        return diskCache.put(request, response);
    }

    @Override
    public void remove(Request request) throws IOException {
        diskCache.remove(request);
    }
}
