/*
 * Retrofit interface with one POST, sent without parameters, whose GetFieldRuleResponse comes back
 * as an RxJava Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetFieldRuleResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetWmProductFieldRuleVoService {

    @POST("api/retail/field/rule")
    Observable<GetFieldRuleResponse> getFieldRule();

}
