/*
 * Declares a Retrofit-style service whose one call posts form fields to a URL given by the caller
 * and emits the parsed upload signature, wrapped in RetailBaseResponse, as an rx Observable.
 */
package com.sankuai.meituan.retail.util.s3;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface RetailS3Service {

    /**
     * 非订单图片上传签名接口
     *
     * @param uri
     * @param map
     */
    @FormUrlEncoded
    @POST
    Observable<RetailBaseResponse<NormalUploadSignModel>> getNormalUploadSign(@Url String uri, @FieldMap Map<String, String> map);
}
