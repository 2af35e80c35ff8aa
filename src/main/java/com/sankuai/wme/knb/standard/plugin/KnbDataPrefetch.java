/*
 * Declares a Retrofit-style Api with three ways to send a request to a full URL with headers: a
 * form-encoded POST, a POST with a body, and a GET. A helper picks among them. GET sends the
 * parameters as the query string. Both POST forms send an empty query map and carry the parameters
 * as form fields or as the body.
 */
package com.sankuai.wme.knb.standard.plugin;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.HashMap;
import java.util.Map;

public final class KnbDataPrefetch {

    static {
        Paladin.record(5462398211541777641L);
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> submit(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queries, @FieldMap Map<String, Object> request);

        @POST
        Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queries, @Body Map<String, Object> request);

        @GET
        Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queries);
    }

    /**
     * The choice runs in order. If method equals "get" exactly, the request is a GET; the match is
     * case-sensitive, so "GET" falls through to the POST paths. Otherwise, if the "Content-Type"
     * header, looked up by that exact key, equals "application/json", the request is a JSON POST.
     * Anything else is a form POST. For example, "post" with "application/x-www-form-urlencoded"
     * goes to submit. Headers must be non-null on the POST paths.
     */
    private Call<ResponseBody> executeRequest(String url, String method, Map<String, String> headers, Map<String, Object> request) {
        Api api = WMNetwork.a(Api.class);
        if (TextUtils.equals(method, "get")) {
            return api.get(url, headers, request);
        }

        //当content type为 application/json 时，使用body
        if (TextUtils.equals("application/json", headers.get("Content-Type"))) {
            return api.post(url, headers, new HashMap<String, Object>(), request);
        }
        return api.submit(url, headers, new HashMap<String, Object>(), request);
    }
}
