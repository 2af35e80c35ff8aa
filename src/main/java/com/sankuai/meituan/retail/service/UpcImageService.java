/*
 * Handles UPC barcode checks. One call posts an image link with the code for recognition, and the
 * other asks whether a code exists in the basic library. Both are form POSTs that return a
 * use-case ResponseBean inside BaseResponse.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.usecase.ProductBarRecognitionUseCase;
import com.sankuai.meituan.retail.usecase.UPCExistUseCase;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Both methods take the code as a String, so leading zeros in a barcode survive. A null string is
 * dropped from the form body rather than sent empty.
 */
public interface UpcImageService {

    /**
     * 条形码图片识别
     * @param barUrl     图片链接
     * @param upcCode    图片中的upccode
     */
    @FormUrlEncoded
    @POST("api/retail/sink/productBarRecognition")
    Observable<BaseResponse<ProductBarRecognitionUseCase.ResponseBean>> productBarRecognition(@Field("barUrl") String barUrl,
                                                                                              @Field("upcCode") String upcCode);

    /**
     * @param upcCode UPCCode
     * @return UPCExistUseCase.ResponseBean
     */
    @FormUrlEncoded
    @POST("api/retail/sink/upcExist")
    Observable<BaseResponse<UPCExistUseCase.ResponseBean>> isUPCExistInBasicLibrary(@Field("upcCode") String upcCode);

}
