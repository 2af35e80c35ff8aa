package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

/**
 * 使用拍照识别获取商品
 */
public interface GetNewSpuByIdService {

    /**
     * 拍照识别获取商品信息
     *
     * @param photoUrl 图片url
     * @return Observable<RetailBaseResponse<List<DataBeanTemp>>>
     */
    @FormUrlEncoded
    @POST("api/retail/spuPhotographRecognition")
    Observable<RetailBaseResponse<List<DataBeanTemp>>> getProductByRecognition(@Field("photoUrl") String photoUrl);
}
