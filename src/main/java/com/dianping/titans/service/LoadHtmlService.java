/*
 * Declares a Retrofit GET: the full URL is passed on each call, and the second argument is sent as
 * the Cookie header.
 */
package com.dianping.titans.service;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Url;

public interface LoadHtmlService {
    @GET
    Call<ResponseBody> getHtmlText(@Url String str, @Header("Cookie") String str2);
}
