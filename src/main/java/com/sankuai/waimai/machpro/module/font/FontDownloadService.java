package com.sankuai.waimai.machpro.module.font;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Streaming;
import com.sankuai.meituan.retrofit2.http.Url;

import rx.Observable;

/** Fetches a font file from its full url. */
public interface FontDownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFont(@Url String url);
}
