/*
 * Declares two POST calls that return Rx Observables: getSign reads a SignBean, and updateSign
 * sends an operType code.
 */
package com.sankuai.meituan.retail.home.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.domain.bean.SignBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface SignService {

    @POST("/api/retail/sign/update")
    @FormUrlEncoded
    Observable<RetailBaseResponse> updateSign(@Field("operType") int operType);

    @POST("/api/retail/sign/get")
    Observable<RetailBaseResponse<SignBean>> getSign();
}
