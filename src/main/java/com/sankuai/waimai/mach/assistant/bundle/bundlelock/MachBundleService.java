package com.sankuai.waimai.mach.assistant.bundle.bundlelock;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/** The bundle server's version list, used by the debug tools to lock a bundle to a chosen version. */
public interface MachBundleService {
    /**
     * One page of the published versions of the bundle; page numbers start at 1.
     */
    @GET("bundle/versions")
    Observable<BundleVersionResponse> getBundleVersion(@Query("bundleName") String bundleName,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize);
}
