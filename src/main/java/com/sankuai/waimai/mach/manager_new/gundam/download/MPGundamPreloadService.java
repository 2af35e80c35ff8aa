package com.sankuai.waimai.mach.manager_new.gundam.download;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.waimai.mach.manager_new.gundam.GundamUpdateResponse;

import rx.Observable;

/**
 * Asks the bundle server which Gundam bundles the app should download ahead of use.
 */
public interface MPGundamPreloadService {
    /**
     * The path is relative to the base URL of the client building this service.
     */
    @POST("/appupdate/mach/gundam/preload")
    Observable<GundamUpdateResponse> preload(@Body MPGundamPreloadRequest request);
}
