package com.meituan.doraemon.sdk.net.service;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Streaming;
import com.sankuai.meituan.retrofit2.http.Url;

import rx.Observable;

/**
 * Downloads mini app packages from their full url, streaming the body.
 */
public interface InstallService {
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String url);
}
