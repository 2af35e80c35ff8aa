/*
 * Declares a single parameterless POST request whose response arrives as an RxJava Observable of
 * BaseResponse wrapping ProductAuditModel.
 */
package com.sankuai.meituan.retail.audit;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface ProductAuditService {

    @POST("api/retail/sink/getinfoByAcct")
    Observable<BaseResponse<ProductAuditModel>> getAuditInfoByAccount();
}
