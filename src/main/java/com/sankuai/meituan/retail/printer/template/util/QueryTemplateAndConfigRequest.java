/*
 * Declares a form-encoded POST to api/retail/printer/queryTemplAndConfig that sends a version and
 * the current template id and returns PrintTemplateCheckBean.
 */
package com.sankuai.meituan.retail.printer.template.util;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * Same parameters and reply type as PrintTemplateCheckRequest; only the endpoint path differs.
 */
public interface QueryTemplateAndConfigRequest {

    /**
     * 获取打印模板
     */
    @FormUrlEncoded
    @POST("api/retail/printer/queryTemplAndConfig")
    Observable<PrintTemplateCheckBean> request(@Field("version")String version, @Field("nowTemplateId") String nowTemplateId);

}
