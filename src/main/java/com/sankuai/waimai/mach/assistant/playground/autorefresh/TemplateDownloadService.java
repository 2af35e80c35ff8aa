/*
 * Retrofit service with one GET to a full URL given at call time, returning the raw response as an
 * Observable. The fixed Accept header asks for zip, and further headers come from the map
 * argument.
 */
package com.sankuai.waimai.mach.assistant.playground.autorefresh;

import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface TemplateDownloadService {

    @Headers("Accept:application/zip")
    @GET
    Observable<Response<ResponseBody>> downloadTemplate(@Url String url, @HeaderMap Map<String, String> header);
}
