/*
 * Describes a POST with no fields that fetches the title rule as a GetSpTitleRuleResponse through
 * an rx Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpTitleRuleResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpTitleRuleService {

    @POST("api/retail/getSpTitleRule")
    Observable<GetSpTitleRuleResponse> getSpTitleRule();
}
