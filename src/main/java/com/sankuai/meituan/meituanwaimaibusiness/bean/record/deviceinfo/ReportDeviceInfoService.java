/*
 * Service used by UploadTask: a form-encoded POST to a full URL given per call, carrying the JSON
 * array of samples in the "data" field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

/**
 * @Description: 上传App Interface
 */

public interface ReportDeviceInfoService {


    @FormUrlEncoded
    @POST
    Observable<StringResponse> report(@Url String url, @Field("data") String data);

}
