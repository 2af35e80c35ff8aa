/*
 * A Retrofit service interface: each method posts form-encoded fields to a path and returns an
 * RxJava Observable of the server reply wrapped in BaseResponse. The confirm call returns a bizId,
 * and both cancelConfirmChangeWrapper and verifyPhoneCode send that bizId back. The phone code is
 * therefore submitted to the save path together with the same logisticsCode, packageType and
 * version that were confirmed.
 */
package com.sankuai.meituan.sladelivery.model;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface SlaRequestApi {
    /**
     * The paths are relative, so the host comes from whatever Retrofit instance creates this
     * interface.
     */
    String OPTIONAL_WRAPPER_PATH = "/api/poi/sla/getOptionalSLAInfoWrapper";
    String CONFIRM_PATH = "/api/poi/sla/confirmLogisticsSLAPackage";
    String CURRENT_SLA_PATH = "/api/poi/sla/getPoiLogisticsSLAInfo/v2";
    String SAVE_PATH = "/api/poi/sla/saveSLAPackage";
    String CANCEL_CONFIRM_PATH = "/api/poi/sla/cancelConfirmSLAPackage";
    @FormUrlEncoded
    @POST(OPTIONAL_WRAPPER_PATH)
    Observable<BaseResponse<WmPoiLogisticsSLAOptionalWrapper>> getOptionalWrapper(@Field("wmPoiId") long wmPoiId);

    @FormUrlEncoded
    @POST(CONFIRM_PATH)
    Observable<BaseResponse<WmPoiLogisticsSLAConfirmWrapperResultData>> sendConfirmWrapperForVerifyCode(@Field("wmPoiId") long wmPoiId,
                                                                             @Field("logisticsCode") int logisticsCode,
                                                                             @Field("packageType") int packageType,
                                                                             @Field("version") int version);

    @FormUrlEncoded
    @POST(CANCEL_CONFIRM_PATH)
    Observable<BaseResponse<String>>  cancelConfirmChangeWrapper(@Field("wmPoiId") long wmPoiId,
                                                                 @Field("bizId") long bizId // 确认返回的bizId
    );

    /**
     * Submitting the verification code and saving the package are one request to SAVE_PATH.
     */
    @FormUrlEncoded
    @POST(SAVE_PATH)
    Observable<BaseResponse<String>> verifyPhoneCode(@Field("wmPoiId") long wmPoiId,
                                                               @Field("logisticsCode") int logisticsCode,
                                                               @Field("packageType") int packageType,
                                                               @Field("version") int version,
                                                               @Field("identifyCode") String identifyCode,
                                                               @Field("bizId") long bizId // 确认返回的bizId
    );


    /**
     * 获取SLA
     */
    @FormUrlEncoded
    @POST(CURRENT_SLA_PATH)
    Observable<BaseResponse<WmPoiSLAInfo>> getCurrentSlaWrapper(@Field("wmPoiId") long wmPoiId);
}
