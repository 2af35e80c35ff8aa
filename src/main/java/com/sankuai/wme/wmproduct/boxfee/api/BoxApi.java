/*
 * Declares the two packaging-fee endpoints, both returned as Rx Observables wrapped in
 * BaseResponse: a GET that returns the fee configuration, and a POST with no body fields that
 * returns the goods whose packaging fee is above the standard.
 */
package com.sankuai.wme.wmproduct.boxfee.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

import rx.Observable;

public interface BoxApi {

    /**
     * 获取打包费配置
     */
    @GET("/api/product/getLunchBoxConfig")
    Observable<BaseResponse<BoxFeeConfig>> fetchBoxFeeConfig();

    /**
     * 获取超出规定打包费的商品列表
     */
    @POST("/api/product/getHighBoxSpus")
    Observable<BaseResponse<ArrayList<WmProductSpuVo>>> fetchHighFeeSpuList();
}
