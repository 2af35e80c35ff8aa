/*
 * Declares the Retrofit POST endpoints for the instant-messaging features: fan groups and group
 * chats, offline and auto-send settings, broadcast lists and unread counts, chat coupons,
 * complaints and the blacklist, quick and smart replies, group files and notices, session info and
 * link risk checks. Each method describes one request: annotated parameters become form fields,
 * and the parsed reply is emitted by an RxJava Observable. Replies come in three shapes, typed
 * BaseResponse, RetailBaseResponse and the unparsed StringResponse, and some use a raw
 * BaseResponse with no payload type. A caller must read each reply according to its declared type.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.AutoSendBean;
import com.sankuai.meituan.retail.domain.bean.AutoMessageConfig;
import com.sankuai.meituan.retail.domain.bean.DialogConfig;
import com.sankuai.meituan.retail.domain.bean.GroupInfoBean;
import com.sankuai.meituan.retail.domain.bean.IMBDInfoBean;
import com.sankuai.meituan.retail.domain.bean.IMComplaintReason;
import com.sankuai.meituan.retail.domain.bean.IMCouponListBean;
import com.sankuai.meituan.retail.domain.bean.IMDeviceAccount;
import com.sankuai.meituan.retail.domain.bean.IMFansGroupStateBean;
import com.sankuai.meituan.retail.domain.bean.IMFilePreviewUrlBean;
import com.sankuai.meituan.retail.domain.bean.IMFunctionShow;
import com.sankuai.meituan.retail.domain.bean.IMGroupSettingData;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.retail.domain.bean.IMPlatformConfigBean;
import com.sankuai.meituan.retail.domain.bean.IMPlatformMessageResponse;
import com.sankuai.meituan.retail.domain.bean.IMPlatformUnread;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;
import com.sankuai.meituan.retail.domain.bean.IMSessionInfoV2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplySwitch;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.domain.bean.ImAllGroupMsgNotifyStatusVO;
import com.sankuai.meituan.retail.domain.bean.ImGroupMsgAtUserNumVO;
import com.sankuai.meituan.retail.domain.bean.ImGroupMsgNotifyStatusVO;
import com.sankuai.meituan.retail.domain.bean.MessageInfo;
import com.sankuai.meituan.retail.domain.bean.QuickReplyMsgInfo;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.RetailIMSwitchResponse;
import com.sankuai.meituan.retail.domain.bean.RiskLinkDetectionInfo;
import com.sankuai.meituan.retail.domain.bean.ServiceGrade;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.domain.bean.UserGroupState;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface IMService {

    /**
     * 查询粉丝群状态
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/merchantusergroup/poiStatus")
    Observable<BaseResponse<IMFansGroupStateBean>> queryFansGroupState(@Field("groupId") long groupId, @Field("xmId") long xmId);


    /**
     * 更新粉丝群聊天总开关
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/merchantusergroup/updategroupswitch")
    Observable<StringResponse> updateFansGroupChatSwitch(@Field("switchStatus") boolean switchStatus);

    /**
     * 查询商家离线消息设置
     */
    @POST("api/retail/instant/message/recvswitch/get")
    Observable<BaseResponse<AutoMessageConfig>> getReceiveAutoState();

    /**
     * 更新商家离线消息设置
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/recvswitch/update")
    Observable<StringResponse> setReceiveAutoState(@Field("recvswitch") int recvswitch);

    /**
     * 参与商家活动
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/doActivity")
    Observable<BaseResponse<IMPoiRedEnvelopeInfo>> doActivity(@Field("activityId") long activityId);

    /**
     * 获取商家的活动信息
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/getPoiActivity")
    Observable<BaseResponse<IMPoiRedEnvelopeInfo>> getPoiActivity(@Field("activityId") long activityId);

    /**
     * 查询粉丝群开关状态
     */
    @POST("api/retail/instant/message/merchantusergroup/getgroupswitch")
    Observable<BaseResponse<DialogConfig>> getFansGroupState();


    /**
     * 获取商家的自定义消息配置信息
     *
     * @return msg info
     */
    @POST("api/retail/instant/message/poi/setting")
    Observable<BaseResponse<List<MessageInfo>>> getIMConfig();

    /**
     * 更新商家的文本自定义消息配置信息
     *
     * @return msg info
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/autosend/config")
    Observable<StringResponse> updateContent(@Field("msgType") int msgType, @Field("content") String content);


    /**
     * 更新商家的状态自定义消息配置信息
     *
     * @return msg info
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/autosend/switch/update")
    Observable<StringResponse> updateState(@Field("msgType") int msgType, @Field("status") int status);

    /**
     * 二方搜商家的自动发送消息配置信息
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/autosend/switch/get")
    Observable<RetailBaseResponse<List<AutoSendBean>>> getAutoSend(@Field("msgType") String msgType);

    /**
     * 获取商家的营销小蜜详情
     *
     * @return status
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/getFunctionShow")
    Observable<BaseResponse<IMFunctionShow>> getFunctionShow(@Field("type") int type);


    /**
     * 获取商家的状态列表
     *
     * @return state list
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/push/config/get")
    Observable<BaseResponse<IMPlatformConfigBean>> queryPlatformConfig(@Field("msgType") int msgType);

    /**
     * 设置商家的IM广播信息状态
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/push/config/set")
    Observable<BaseResponse> setPlatformConfig(@Field("msgType") int msgType, @Field("switchType") int switchType, @Field("switchValue") int switchValue);

    /**
     * 获取广播消息列表
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/pushList")
    Observable<BaseResponse<IMPlatformMessageResponse>> queryPushList(@Field("msgType") int msgType, @Field("pageNum") long pageNum, @Field("pageSize") long pageSize);

    /**
     * Takes no parameters, so unlike queryPushList no msgType is sent. Its path sits under msg/v3
     * rather than the instant/message prefix used by most calls here.
     */
    @POST("api/retail/msg/v3/unread/count")
    Observable<BaseResponse<IMPlatformUnread>> queryPlatformUnreadCount();


    /**
     * 标记消息已读
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/detail")
    Observable<BaseResponse<Object>> markReadPush(@Field("msgId") long msgId, @Field("msgType") int msgType);

    /**
     * 获取广播IM消息列表
     */
    @POST("api/retail/instant/message/msgList")
    Observable<BaseResponse<List<IMSessionUIModel.PlatformSessionModel>>> queryPlatformSession();

    /**
     * The prices travel as strings, not numbers, so their format is up to the caller; validity and
     * totalNumber are ints. The raw BaseResponse has no typed payload, unlike
     * sendGroupCouponRequest, which posts the same four fields to sendcoupon and returns
     * CouponData.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/merchantusergroup/creategroupcoupon")
    Observable<BaseResponse> createCoupon(@Field("price") String price, @Field("limitPrice") String limitPrice, @Field("validity") int validity, @Field("totalNumber") int totalNumber);

    /**
     * The Java parameter is named from, but it goes out as the pageNum field, the same name the
     * other paged calls here use for their page number.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/merchantusergroup/getcouponlist")
    Observable<BaseResponse<IMCouponListBean>> queryCouponListInfo(@Field("pageNum") int from, @Field("pageSize") int pageSize);

    /**
     * A coupon is removed by its channelUrlKey string rather than by a numeric id, and the raw
     * BaseResponse carries no typed payload.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/merchantusergroup/deletecoupon")
    Observable<BaseResponse> deletedCoupon(@Field("channelUrlKey") String channelUrlKey);

    /**
     * The parameter is named uid but is posted as userIds, and the reply is a map from Long keys
     * to Integer values. queryOrderCountByUserIds returns the same map type from a different path.
     */
    @FormUrlEncoded
    @POST("api/retail/order/userOrderCount")
    Observable<BaseResponse<Map<Long , Integer>>> getUserOrderCount(@Field("userIds") String uid);


    /**
     * Targets one user: userUid is posted as userId, and both prices go out as strings. The reply
     * has the same CouponData type as sendGroupCouponRequest, which takes totalNumber instead of a
     * user.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/sendPoiCoupon")
    Observable<BaseResponse<GeneralCouponMsgBean.CouponData>> sendCouponRequest(@Field("userId") long userUid,@Field("price") String price, @Field("limitPrice") String limitPrice, @Field("validity") int validity);

    /**
     * 发送群优惠券
     *
     * @param limitPrice 使用的最小金额
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/merchantusergroup/sendcoupon")
    Observable<BaseResponse<GeneralCouponMsgBean.CouponData>> sendGroupCouponRequest(@Field("price") String price, @Field("limitPrice") String limitPrice, @Field("validity") int validity,@Field("totalNumber") int totalNumber);

    /**
     * Sends no fields. complaintUser is the call that posts a reasonId along with the message and
     * user details.
     */
    @POST("api/retail/instant/message/complaint/complaintReasonList")
    Observable<BaseResponse<List<IMComplaintReason>>> getComplaintReasonList();

    /**
     * All eight fields are always sent together, and the ids are primitive longs. A caller must
     * therefore pass some groupId even when the session is not a group chat.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/complaint/complaintUser")
    Observable<BaseResponse<Object>> complaintUser(@Field("sessionType") int sessionType, @Field("msgId") long msgId, @Field("reasonId") int reasonId,
                                             @Field("uid") long uid, @Field("content") String content, @Field("groupId") long groupId,
                                             @Field("operatorUid") long operatorUid, @Field("cts") long cts);

    /**
     * 获取黑名单状态
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/blackList/checkBlack")
    Observable<BaseResponse<Boolean>> checkUserBlack(@Field("blockedUserUid") long blockedUserUid, @Field("operatorUid") long operatorUid);

    /**
     * 移出黑名单
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/blackList/removeBlackList")
    Observable<BaseResponse> removeUserBlack(@Field("removedUserUid") long removedUserUid, @Field("operatorUid") long operatorUid);

    /**
     * 消息中台 快捷消息 脚本
     */
    @FormUrlEncoded
    @POST("api/retail/uni/im/reply/listQuickReplyScript")
    Observable<BaseResponse<QuickReplyMsgInfo>> getQuickReplyMsgInfo(@Field("needScript") int needScript);

    /**
     * 增加快捷消息脚本使用量
     */
    @FormUrlEncoded
    @POST("api/retail/uni/im/reply/addReplyScriptUseCount")
    Observable<BaseResponse<Object>> addReplyScriptUseCount(@Field("replyScriptId") long replyScriptId);

    /**
     * 智能回复接入
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/getRecommendReply")
    Observable<BaseResponse<List<IMSmartReplyInfo>>> getRecommendReply(@Field("userId") long userId, @Field("sessionId") String sessionId,
                                                                       @Field("messageId") String messageId, @Field("msg") String msg, @Field("cts") long cts);

    /**
     * 智能回复开关获取
     *
     * @return 开关状态
     */
    @POST("api/retail/instant/message/getSmartSwitch")
    Observable<BaseResponse<IMSmartReplySwitch>> getSmartSwitch();

    /**
     * 智能回复开关更新
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/setSmartSwitch")
    Observable<BaseResponse<Object>> setSmartSwitch(@Field("switchStatus") boolean switchStatus);

    /**
     * 群管理相关接口
     */

    @POST("api/retail/instant/message/imgroup/accoutlist")
    Observable<BaseResponse<IMGroupSettingData>> loadGropuAccountList();

    /**
     * The accounts travel as one imAccounts string, so the caller must serialize any collection
     * into a single value. The reply has the same IMGroupSettingData type that
     * loadGropuAccountList returns.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/imgroup/updateAccout")
    Observable<BaseResponse<IMGroupSettingData>> updateGropuAccountList(@Field("imAccounts") String imAccounts);

    /**
     * Checks a single imAccount and returns IMDeviceAccount. Nothing in this signature changes the
     * account list; that is done by updateGropuAccountList.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/imgroup/validatepoi")
    Observable<BaseResponse<IMDeviceAccount>> checkGroupDeviceFull(@Field("imAccount") String imAccount);

    /**
     * Posts to the same path with the same two fields as queryGroupStatus2, but leaves the reply
     * as an unparsed StringResponse. It is marked deprecated; queryGroupStatus2 gives the typed
     * UserGroupStateData.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/imgroup/poiStatus")
    @Deprecated
    Observable<StringResponse> queryGroupStatus(@Field("imAccount") String imAccount, @Field("groupId") String groupId);

    /*
    * 查询用户加入的群聊状态
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/imgroup/poiStatus")
    Observable<BaseResponse<UserGroupState.UserGroupStateData>> queryGroupStatus2(@Field("imAccount") String imAccount, @Field("groupId") String groupId);

    /**
     * groupList is a single string field, so several groups reach the server as one value; the
     * reply is a list of GroupInfoBean.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/imgroup/queryInfo")
    Observable<BaseResponse<List<GroupInfoBean>>> queryGroupInfo(@Field("groupList") String groupList);

    /**
     * Identifies the group by a long, while queryGroupStatus2 takes groupId as a String. The raw
     * BaseResponse has no typed payload.
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/leavegroup")
    Observable<BaseResponse> leaveGroup(@Field("groupId") long groupId);

    //查询当前账号所有群聊的群消息离线通知开关
    @POST("api/retail/uni/im/app/groupMsg/batchQueryNotifyStatus")
    Observable<BaseResponse<List<ImAllGroupMsgNotifyStatusVO>>> batchNotifyStatus();

    //查询当前账号单个群聊的群消息离线通知开关
    @FormUrlEncoded
    @POST("api/retail/uni/im/app/groupMsg/queryNotifyStatus")
    Observable<BaseResponse<List<ImGroupMsgNotifyStatusVO>>> queryNotifyStatus(@Field("groupId") long groupId, @Field("groupName") String groupName);

    /**
     * Shares its reply type with queryAtUserNum and sends no group id, so neither call is limited
     * to one group by its own fields.
     */
    @POST("api/retail/uni/im/app/groupMsg/consumeAtUserNum")
    Observable<BaseResponse<ImGroupMsgAtUserNumVO>> consumeAtUserNum();

    /**
     * Sends no fields, and its reply type matches consumeAtUserNum, so the same code can read both
     * replies.
     */
    @POST("api/retail/uni/im/app/groupMsg/queryAtUserNum")
    Observable<BaseResponse<ImGroupMsgAtUserNumVO>> queryAtUserNum();

    /**
     * 群空间
     */
    //群文件分页查询
    @FormUrlEncoded
    @POST("api/retail/instant/message/listGroupFile")
    Observable<BaseResponse<IMGroupSpaceFileBean>> queryGroupFiles(@Field("groupId") long groupId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //群聊天文件预览接口
    @FormUrlEncoded
    @POST("api/retail/instant/message/previewUrl")
    Observable<BaseResponse<IMFilePreviewUrlBean>> queryGroupFilePreviewUrl(@Field("name") String name, @Field("url") String url, @Field("md5") String md5);

    /**
     * Takes no parameters, so nothing in the call itself selects which record is returned.
     */
    @POST("api/retail/instant/message/poiBdPhoneAndTel")
    Observable<BaseResponse<IMBDInfoBean>> queryBDInfo();

    //查询商家群聊的公告
    @FormUrlEncoded
    @POST("api/retail/instant/message/groupNotice")
    Observable<BaseResponse<SGGroupNoticeModel>> queryAnnouncement(@Field("groupId") long groupId);

    /**
     * Like getUserOrderCount, it posts userIds and returns a map from Long to Integer, but on the
     * order/user/count path; the ids reach the server as one string.
     */
    @FormUrlEncoded
    @POST("api/retail/order/user/count")
    Observable<BaseResponse<Map<Long, Integer>>> queryOrderCountByUserIds(@Field("userIds") String userIds);

    /**
     * 查询开关服务
     */
    @POST("api/retail/instant/message/switch/get")
    Observable<BaseResponse<RetailIMSwitchResponse>> getImSwitchState();


    /**
     * 读取所有配置
     */
    @POST("api/retail/uni/im/app/config/getImConfigInfoByPoi")
    Observable<BaseResponse<JSONObject>> queryTakeVideoDuration();

    /**
     * Both lists are posted as strings, so the caller serializes them first, while pageSource
     * stays an int. The Java names chatTagJson and chatDTOListStr differ from the field names
     * sent, chatTagList and chatInfoList.
     */
    @FormUrlEncoded
    @POST("api/retail/uni/im/session/manage/getSessionInfoV2")
    Observable<BaseResponse<IMSessionInfoV2>> getSessionInfo(@Field("chatTagList") String chatTagJson,
                                                             @Field("chatInfoList") String chatDTOListStr,
                                                             @Field("pageSource") int pageSource);

    /**
     * 风险链接检测接口
     */
    @FormUrlEncoded
    @POST("api/retail/uni/im/risk/riskLinkDetection")
    Observable<BaseResponse<RiskLinkDetectionInfo>> riskLinkDetection(@Field("content") String content);

    /**
     * 获取IM会话配置
     *
     * @param channel 会话渠道
     * @param source  业务场景
     */
    @FormUrlEncoded
    @POST("api/retail/uni/im/config/getSessionConfig")
    Observable<BaseResponse<SessionConfig>> getSessionConfig(@Field("channel") int channel, @Field("source") int source);

    /**
     * 指标获取
     */
    @POST("api/retail/instant/message/imStatistics")
    Observable<BaseResponse<ServiceGrade>> loadServiceGrade();

    /**
     * Sits under api/poi/v5 rather than the retail paths used elsewhere in this interface. It
     * returns an unparsed StringResponse, so the caller reads the result from the raw response.
     */
    @POST("api/poi/v5/getGenerateToken")
    Observable<StringResponse> getGenerateToken();

    /**
     * 获取自动接单和IM回复开关状态
     */
    @POST("api/instant/message/autosend/switch/get/v2")
    Observable<RetailBaseResponse<IMStateBean>> getIMState();

    /**
     * 更新自动接单和IM回复开关状态
     */
    @FormUrlEncoded
    @POST("api/instant/message/autosend/switch/update/v2")
    Observable<RetailBaseResponse> updateIMState(@FieldMap Map<String, Object> fields);
}
