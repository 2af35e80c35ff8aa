/*
 * Declares one POST call, with no body fields, to the field-rule endpoint; it emits the parsed
 * response through an RxJava Observable.
 */
package com.sankuai.meituan.retail.api.service;

import com.sankuai.meituan.retail.api.response.GetFieldRuleResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetWmProductFieldRuleVoService {
    @POST("api/retail/field/rule")
    Observable<GetFieldRuleResponse> getFieldRule();
}
