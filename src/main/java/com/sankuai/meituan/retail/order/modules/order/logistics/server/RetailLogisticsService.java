/*
 * Declares the retail logistics HTTP endpoints as Retrofit-style methods, each a POST returning an
 * rx Observable of a response model, plus string constants for form keys and paths. Methods that
 * send parameters are marked FormUrlEncoded with Field or FieldMap arguments; the rest post no
 * form body. Some annotations read their path from the constants at the bottom, while others spell
 * the same path as a literal.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.server;

import com.sankuai.meituan.retail.order.modules.order.logistics.model.BlackListVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.BlockEntranceVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailControlledDownLoad;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailControlledInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDelayTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailEnterprisePickGoodsTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailLogisticsInfoV3;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailLogisticsRangeResponse;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPickGoodsTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.UnionDeliveryProtocol;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.UnionLogisticsInfo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

public interface RetailLogisticsService {

    /**
     * Form field names shared by the annotations below; changing a value changes the key the
     * server receives.
     */
    String ORDER_VIEW_ID_KEY = "orderViewId";
    String ORDER_TIME_KEY = "orderTime";
    String PERIOD_TYPE_KEY = "periodType";
    String PLANS_KEY = "plans";
    String SP_AREA_IDS_KEY = "spAreaIds";
    String AUDIT_IDS_KEY = "auditIds";
    String CLS_KEY = "cls";
    String AUTO_PUSH_KEY = "autoPush";

    @FormUrlEncoded
    @POST("api/retail/logistics/range")
    rx.Observable<RetailLogisticsRangeResponse> getLogisticsRange(@Field(RetailLogisticsService.ORDER_VIEW_ID_KEY) long orderViewId,
                                                                  @Field(ORDER_TIME_KEY) long orderTime);

    /**
     * 获取配送信息。
     */
    @POST("/api/retail/logistics/info/v3")
    rx.Observable<BaseResponse<RetailLogisticsInfoV3>> getLogisticsInfo();

    /**
     * 查询黑名单。
     */
    @POST(BLACKLIST_PATH)
    Observable<BlackListVO.BlackListResponse> queryBlackList();

    /**
     * checkSpArea and saveSpArea take the same three fields and differ only in path; plans travel
     * as one string, so the caller must serialize the whole plan list before calling.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/sparea/check")
    rx.Observable<StringResponse> checkSpArea(@Field(CLS_KEY) int cls, @Field(PERIOD_TYPE_KEY) int periodType, @Field(PLANS_KEY) String rangePlanVOS);

    @FormUrlEncoded
    @POST("/api/retail/logistics/sparea/save")
    rx.Observable<StringResponse> saveSpArea(@Field(CLS_KEY) int cls, @Field(PERIOD_TYPE_KEY) int periodType, @Field(PLANS_KEY) String rangePlanVOS);

    /**
     * Both ids go as single string fields, so several ids must already be joined into one string
     * by the caller.
     */
    @FormUrlEncoded
    @POST("/api/retail/logistics/sparea/del")
    rx.Observable<StringResponse> deleteSpArea(@Field(SP_AREA_IDS_KEY) String spAreaIds, @Field(AUDIT_IDS_KEY) String mAuditIds);

    @FormUrlEncoded
    @POST("api/retail/logistics/auto/delayTime/set")
    rx.Observable<StringResponse> setAutoDeliveryTime(@Field("delayTime") String delayTime);

    /**
     * Each map entry becomes one form field; nothing here checks which keys are present.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/change")
    rx.Observable<StringResponse> changeLogisticStatus(@FieldMap Map<String, String> params);

    /**
     * Methods without FormUrlEncoded take no Field arguments, because Retrofit rejects Field
     * parameters outside form encoding.
     */
    @POST("api/retail/shop/rider/blockEntranceV2")
    rx.Observable<BlockEntranceVO.BlockEntranceResponse> getBlockEntrance();

    @POST("api/retail/logistics/auto/delayTimeInfo")
    rx.Observable<RetailDelayTimeInfo.DelayTimeResponse> getLogisticsAutoTime();

    /**
     * 查询拣货时间。
     */
    @POST("/api/retail/unionDelivery/getPickTime")
    rx.Observable<RetailPickGoodsTimeInfo.PickGoodsTimeResponse> getLogisticsPickGoodsTime();

    @POST("/api/retail/uni/app/delivery/pickTime/get")
    Observable<RetailEnterprisePickGoodsTimeInfo.EnterprisePickGoodsTimeResponse> getEnterprisePickGoodsTime();

    /**
     * autoPush is sent as a string, while UnionLogisticsInfo reads its autoPush flag back as an
     * int compared with 1.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/autopush")
    Observable<StringResponse> switchDeliveryTeam(@Field(AUTO_PUSH_KEY) String autoPush);

    /**
     * The wrapped UnionDeliveryProtocol may hold a null nested protocol.
     */
    @POST("api/retail/unionDelivery/protocolInfo")
    Observable<BaseResponse<UnionDeliveryProtocol>> getUnionDeliveryProtocol();

    /**
     * The wrapped UnionLogisticsInfo may carry a null protocol, which its isAutoPush and
     * isUnionPush checks treat as false.
     */
    @POST("api/retail/unionDelivery/logisticsInfo")
    Observable<BaseResponse<UnionLogisticsInfo>> getUnionLogisticsInfo();

    @POST(SELF_DISPATCH_CONTROLLED_INFO_PATH)
    Observable<BaseResponse<RetailControlledInfo>> getControlledInfo();

    /**
     * getControlledDownload and getControlledPreview send the same taskId and time fields and
     * parse the same RetailControlledDownLoad type; only the path differs.
     */
    @FormUrlEncoded
    @POST(UNQUALIFIED_ORDER_LIST_PATH)
    Observable<BaseResponse<RetailControlledDownLoad>> getControlledDownload(@Field(TASK_ID_KEY) long taskId, @Field(TIME_KEY) String timestamp);

    @FormUrlEncoded
    @POST(PREVIEW_URL_PATH)
    Observable<BaseResponse<RetailControlledDownLoad>> getControlledPreview(@Field(TASK_ID_KEY) long taskId, @Field(TIME_KEY) String timestamp);

    /**
     * These constants repeat the endpoint paths, including whether each starts with a slash, which
     * in Retrofit-style resolution decides whether the path is taken from the host root or
     * relative to the base URL. Constants used by annotations above are declared after that use,
     * which Java allows because annotation values only need compile-time constants.
     */
    String RANGE_PATH = "api/retail/logistics/range";
    String LOGISTICS_INFO_PATH = "/api/retail/logistics/info/v3";
    String BLACKLIST_PATH = "api/retail/uni/shop/rider/queryBlacklist";
    String SPAREA_CHECK_PATH = "api/retail/logistics/sparea/check";
    String SPAREA_DEL_PATH = "/api/retail/logistics/sparea/del";
    String SPAREA_SAVE_PATH = "/api/retail/logistics/sparea/save";
    String DELAY_TIME_SET_PATH = "api/retail/logistics/auto/delayTime/set";
    String BLOCK_ENTRANCE_PATH = "api/retail/shop/rider/blockEntranceV2";
    String LOGISTICS_CHANGE_PATH = "api/retail/logistics/change";
    String DELAY_TIME_INFO_PATH = "api/retail/logistics/auto/delayTimeInfo";
    String PICK_TIME_PATH = "/api/retail/unionDelivery/getPickTime";
    String ENTERPRISE_PICK_TIME_PATH = "/api/retail/uni/app/delivery/pickTime/get";
    String AUTO_PUSH_PATH = "api/retail/logistics/autopush";
    String PROTOCOL_INFO_PATH = "api/retail/unionDelivery/protocolInfo";
    String UNION_LOGISTICS_INFO_PATH = "api/retail/unionDelivery/logisticsInfo";
    String SELF_DISPATCH_CONTROLLED_INFO_PATH = "api/retail/logistics/querySelfDispatchControlledInfo";
    String UNQUALIFIED_ORDER_LIST_PATH = "api/retail/logistics/downloadUnqualifiedOrderList";
    /**
     * TASK_ID_KEY and TIME_KEY are the field names used by the two controlled-order endpoints
     * above.
     */
    String TASK_ID_KEY = "taskId";
    String PREVIEW_URL_PATH = "api/retail/logistics/queryPreviewUrl";
    String TIME_KEY = "time";
}
