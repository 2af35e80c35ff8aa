package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.chat.bean.info.IMAnonymousChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMBDChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMBDGroupChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMFansGroupChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMFoodSafetyChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMNewGrayKeysStatus;
import com.sankuai.wme.im.chat.bean.info.IMThreeChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMUserChatInfo;
import com.sankuai.wme.im.chat.bean.info.ReportStatusInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * The chat page's requests: the info shown on each kind of chat (user, three-party, anonymous
 * comment, fans group, BD, BD group, food safety), gray switches, the smart reply model and the
 * messages sent through the server. The paths are written after the method names (the original
 * paths are not in the sources).
 */
public interface IMChatInfoService {

    @FormUrlEncoded
    @POST("/gw/api/im/chat/user/info")
    Observable<BaseResponse<IMUserChatInfo>> getUserChatInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/three/info")
    Observable<BaseResponse<IMThreeChatInfo>> getThreeChatInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/anonymous/info")
    Observable<BaseResponse<IMAnonymousChatInfo>> getAnonymousChatInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/fans/group/info")
    Observable<BaseResponse<IMFansGroupChatInfo>> getFansGroupChatInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/bd/info")
    Observable<BaseResponse<IMBDChatInfo>> getBdChatInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/food/safety/info")
    Observable<BaseResponse<IMFoodSafetyChatInfo>> getFoodSaftyChatInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/bd/group/info")
    Observable<BaseResponse<IMBDGroupChatInfo>> getBdGroupChatInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/fans/group/gray")
    Observable<BaseResponse<HashMap<String, IMNewGrayKeysStatus>>> getFansGroupGray(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/model/use")
    Observable<BaseResponse<Boolean>> useCustomModel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/msg/food/send")
    Observable<StringResponse> sendFoodMsg(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/msg/text/send")
    Observable<StringResponse> sendTextMsg(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/model/data")
    Observable<StringResponse> getModelData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/gw/api/im/chat/report/status")
    Observable<BaseResponse<ReportStatusInfo>> getReportStatus(@Field("msgId") String msgId, @Field("msgType") int msgType,
                                                              @Field("wmUserId") String wmUserId, @Field("poiIdStr") String poiIdStr);
}
