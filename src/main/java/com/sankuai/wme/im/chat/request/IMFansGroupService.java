/*
 * Retrofit service with one call that posts a group id as the form field xmGroupId and returns the
 * fan group info, wrapped in BaseResponse, as an rx Observable.
 */
package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.chat.bean.IMFansGroupInfo;

import rx.Observable;

public interface IMFansGroupService {

    @FormUrlEncoded
    @POST("/gw/api/im/fans/group/info")
    Observable<BaseResponse<IMFansGroupInfo>> getGroupInfo(@Field("xmGroupId") long groupId);
}
