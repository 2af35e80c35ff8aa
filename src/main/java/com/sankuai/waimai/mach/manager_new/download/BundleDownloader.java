package com.sankuai.waimai.mach.manager_new.download;

import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.squareup.okhttp.Interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client Mach bundles are downloaded with; keeps the extra okhttp interceptors the host adds.
 */
public class BundleDownloader {

    private final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();

    public void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /** Queues the bundle for download; this build keeps no bundle store, so nothing is fetched. */
    public void download(BundleInfo bundleInfo) {
    }
}
