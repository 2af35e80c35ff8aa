/*
 * Declares the complaint endpoints as Retrofit-style POST calls, each returning an RxJava
 * Observable of the parsed response. They cover listing complaints, fetching complaint info,
 * saving a complaint, rating it, and fetching or saving an appeal. Calls without @FormUrlEncoded
 * take no parameters and send no form fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd.api;

import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean.ComplainInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean.ComplaintItem;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.List;

import rx.Observable;

public interface ComplainBusinessApi {

    @POST("api/complaint/list")
    Observable<BaseResponse<List<ComplaintItem>>> listComplain();

    @POST("api/complaint/info")
    Observable<BaseResponse<ComplainInfo>> getComplainInfo();

    @FormUrlEncoded
    @POST("api/complaint/save")
    Observable<StringResponse> saveComplain(@Field("poiName") String poiName,
                                            @Field("targetId") String targetId,
                                            @Field("type") String type,
                                            @Field("content") String content,
                                            @Field("imgInfos") String imgs);

    @FormUrlEncoded
    @POST("api/complaint/comment")
    Observable<StringResponse> comment(@Field("complaintId")String complaintId,
                                       @Field("type")int type);

    @POST("api/complaint/appealInfo")
    Observable<StringResponse> appealInfo();

    @FormUrlEncoded
    @POST("api/complaint/saveAppeal")
    Observable<StringResponse> saveAppeal(@Field("complaintId") String complaintId,
                                          @Field("content") String content,
                                          @Field("imgInfos") String imgs);
}
