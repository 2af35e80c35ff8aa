/*
 * Declares a form-encoded POST to file/printTemplate/check sending version and nowTemplateId,
 * whose reply arrives as a PrintTemplateCheckBean on an rx Observable.
 */
package com.sankuai.wme.printer.template.util;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface PrintTemplateCheckRequest {

    @FormUrlEncoded
    @POST("file/printTemplate/check")
    Observable<PrintTemplateCheckBean> request(@Field("version")String version, @Field("nowTemplateId")String nowTemplateId);
}
