/*
 * Declares a form-encoded POST that loads a single product by its spuId, with the reply decoded as
 * a BaseResponse carrying one WmProductSpuVo rather than a list.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import rx.Observable;

public interface GetProdectSpuBuilder {
    @FormUrlEncoded
    @POST("api/product/getSpu")
    Observable<BaseResponse<WmProductSpuVo>> request(@Field("spuId") String spuId);
}
