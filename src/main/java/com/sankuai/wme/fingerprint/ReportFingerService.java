/*
 * Declares a form-encoded POST that sends the fingerprint fields to a full URL given per call and
 * returns the parsed response as an Observable.
 */
package com.sankuai.wme.fingerprint;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

public interface ReportFingerService {

    @FormUrlEncoded
    @POST
    Observable<StringResponse> reportFinger(@Url String url, @FieldMap Map<String, String> map);
}
