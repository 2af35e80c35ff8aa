/*
 * Retrofit-style service that form-POSTs the version code and current template id to a fixed
 * relative path, emitting the decoded PrintTemplateCheckBean through an Rx Observable.
 */
package com.sankuai.wme.printer.template.util;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface QueryTemplateAndConfigRequest {

    @POST("api/retail/printer/queryTemplAndConfig")
    @FormUrlEncoded
    Observable<PrintTemplateCheckBean> request(@Field("version") String versionCode,@Field("nowTemplateId") String templateId);
}
