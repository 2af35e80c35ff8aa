package com.meituan.android.pay.uniffi.kernel.impl.exception;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * Posts an error log form to the url ExceptionReporter builds.
 */
public interface ExceptionReporterService {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postError(@Url String url, @QueryMap Map<String, String> params,
            @HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> fields);
}
