/*
 * Retrofit interface for the delivery settings endpoints. Every method is a POST that returns an
 * rx Observable, and nothing is sent until that Observable is subscribed. The read calls come back
 * wrapped in BaseResponse or DelayTimeInfo.DelayTimeResponse, and the write calls send form fields
 * and receive a StringResponse. The string constants hold the form field keys and relative paths
 * that the annotations refer to.
 */
package com.sankuai.wme.me.logistics.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.logistics.DelayTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.UnionDeliveryProtocol;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.UnionLogisticsInfo;

import java.util.Map;

import rx.Observable;

public interface LogisticsService {

    public static final String ORDER_VIEW_ID = "orderViewId";
    public static final String ORDER_TIME = "orderTime";
    public static final String PERIOD_TYPE = "periodType";
    public static final String PLANS = "plans";
    public static final String SP_AREA_IDS = "spAreaIds";
    public static final String AUDIT_IDS = "auditIds";
    public static final String CLS = "cls";
    public static final String AUTO_PUSH = "autoPush";

    /**
     * Relative endpoint paths, resolved by Retrofit against the base URL of whichever Retrofit
     * instance creates this service.
     */
    String INFO_V3_PATH = "/api/logistics/info/v3";
    String SPAREA_CHECK_PATH = "api/logistics/sparea/check";
    String SPAREA_DEL_PATH = "/api/logistics/sparea/del";
    String SPAREA_SAVE_PATH = "/api/logistics/sparea/save";
    String AUTO_DELAY_TIME_SET_PATH = "api/logistics/auto/delayTime/set";
    String CHANGE_PATH = "api/logistics/change";
    String AUTO_DELAY_TIME_INFO_PATH = "api/logistics/auto/delayTimeInfo";
    String AUTO_PUSH_PATH = "api/logistics/autopush";

    String PROTOCOL_INFO_PATH = "api/unionDelivery/protocolInfo";
    String UNION_LOGISTICS_INFO_PATH = "api/unionDelivery/logisticsInfo";

    @POST(INFO_V3_PATH)
    Observable<BaseResponse<LogisticsInfoV3>> getLogisticsInfo();

    @POST(AUTO_DELAY_TIME_INFO_PATH)
    Observable<DelayTimeInfo.DelayTimeResponse> getLogisticsAutoTime();

    @FormUrlEncoded
    @POST(CHANGE_PATH)
    Observable<StringResponse> changeLogisticStatus(@FieldMap Map<String, String> field);

    @FormUrlEncoded
    @POST(AUTO_DELAY_TIME_SET_PATH)
    Observable<StringResponse> setAutoDeliveryTime(@Field("delayTime") String time);

    /**
     * cls and periodType are sent under the same key names that PeriodEntity reads from JSON. The
     * plans travel as one string that the caller has already built. saveSpArea sends the same
     * three fields to the save path.
     */
    @FormUrlEncoded
    @POST(SPAREA_CHECK_PATH)
    Observable<StringResponse> checkSpArea(@Field(CLS) int cls, @Field(PERIOD_TYPE) int periodType, @Field(PLANS) String spAreaStr);

    @FormUrlEncoded
    @POST(SPAREA_SAVE_PATH)
    Observable<StringResponse> saveSpArea(@Field(CLS) int cls, @Field(PERIOD_TYPE) int periodType, @Field(PLANS) String plans);


    @FormUrlEncoded
    @POST(SPAREA_DEL_PATH)
    Observable<StringResponse> deleteSpArea(@Field(SP_AREA_IDS) String spAreaId, @Field(AUDIT_IDS) String auditIds);

    @FormUrlEncoded
    @POST(AUTO_PUSH_PATH)
    Observable<StringResponse> switchDeliveryTeam(@Field(AUTO_PUSH) String autoPush);

    /**
     * These two calls send no body fields, and the payload is unwrapped from BaseResponse into the
     * union delivery models.
     */
    @POST(PROTOCOL_INFO_PATH)
    Observable<BaseResponse<UnionDeliveryProtocol>> getUnionDeliveryProtocol();

    @POST(UNION_LOGISTICS_INFO_PATH)
    Observable<BaseResponse<UnionLogisticsInfo>> getUnionLogisticsInfo();
}
