/*
 * Declares the Retrofit POST calls used to complete and save a product: looking up types for
 * category ids, fetching a recommended name pattern, checking a name for sensitive words, and
 * three save variants. Every path starts with a slash, so Retrofit resolves it from the host root
 * rather than under any path in the base URL. Request and reply shapes come from use-case classes,
 * so changing those classes changes these calls.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.usecase.CompleteConfigUseCase;
import com.sankuai.meituan.retail.domain.usecase.GetTypeByCategoryIdListUseCase;
import com.sankuai.meituan.retail.domain.usecase.VerifySensitiveNameUseCase;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

public interface CompleteInfoService {

    @FormUrlEncoded
    @POST("/api/retail/sink/getTypeByCategoryIdList")
    Observable<RetailBaseResponse<List<GetTypeByCategoryIdListUseCase.ResponseBean>>> getTypeByCategoryIdList(@Field("param") String param);

    @POST("/api/retail/sink/recommendSpuNamePattern")
    Observable<RetailBaseResponse<CompleteConfigUseCase.SpuNamePattern>> recommendSpuNamePattern();

    /**
     * The product travels as one serialized string in the spuVO field, not as separate fields.
     * poiProduct, createMode and extendedParameters are sent beside it.
     */
    @FormUrlEncoded
    @POST("/api/retail/sink/saveSpuOfType")
    Observable<RetailBaseResponse<String>> saveSpuOfType(@Field("spuVO") String phpProduct,
                                                         @Field("poiProduct") boolean poiProduct,
                                                         @Field("createMode") String createMode,  @Field("extendedParameters") String extendedParameters);

    @FormUrlEncoded
    @POST("/api/retail/sink/verifySensitiveName")
    Observable<RetailBaseResponse<VerifySensitiveNameUseCase.ResponseValue>> verifySensitiveName(@Field("content") String content);

    @FormUrlEncoded
    @POST("/api/retail/sink/saveCubeSpu")
    Observable<RetailBaseResponse<String>> saveCubeSpu(@Field("spuVO") String phpProduct,
                                                       @Field("createMode") String createMode, @Field("extendedParameters") String extendedParameters);


    /**
     * Uses the same spuVO field as saveCubeSpu, but posts to a different path and sends neither
     * createMode nor extendedParameters.
     */
    @FormUrlEncoded
    @POST("/api/retail/sink/saveCubeTwoSpu")
    Observable<RetailBaseResponse<String>> saveRubikCubeSpu(@Field("spuVO") String phpProduct);
}
