/*
 * Declares one form-encoded POST that sends an image URL with a target height and width, and
 * returns the server's white-background image data as an rx Observable of BaseResponse.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.WhiteBgImageTransferBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface WhiteBgImageTransferService {


    /**
     * 获取白底图
     *
     * @param photoUrl 图片url
     * @param height   高度
     * @param width    宽度
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getWhiteBackImg")
    Observable<BaseResponse<WhiteBgImageTransferBean>> getWhiteBackImg(@Field("photoUrl") String photoUrl, @Field("height") int height, @Field("width") int width);
}
