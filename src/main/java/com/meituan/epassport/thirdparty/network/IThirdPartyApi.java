package com.meituan.epassport.thirdparty.network;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.thirdparty.bindthirdinfo.ThirdBindInfo;
import com.meituan.epassport.thirdparty.model.ScanLoginResult;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

/**
 * Third-party login and binding endpoints (WeChat, Apple, national eID "CT", QR-code scan login)
 * of the epassport server, sent like IEpassportBaseApi through EpassportApiManager. The WeChat and
 * bind-info paths are the ones of the SDK's v2 API (libcore.networkv2.retrofit.EPassportNewApi);
 * the others follow the same /gw/third/{platform}/{action} layout, the tree naming no other path
 * for them.
 */
public interface IThirdPartyApi {

    @FormUrlEncoded
    @POST("/gw/third/wechat/thirdTokenBind")
    Observable<EPassportApiResponse<NormalResponse>> bindWX(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/wechat/thirdTokenLogin")
    Observable<EPassportApiResponse<TokenBaseModel>> loginByWX(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/bindInfo")
    Observable<EPassportApiResponse<ThirdBindInfo>> getBindInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/wechat/unbind")
    Observable<EPassportApiResponse<NormalResponse>> unBindWX(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/apple/unbind")
    Observable<EPassportApiResponse<NormalResponse>> unBindApple(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/scan/qrCodeScan")
    Observable<EPassportApiResponse<ScanLoginResult>> qrCodeScan(@Field("uuid") String uuid,
            @Field("accessToken") String accessToken, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/gw/third/scan/confirmLogin")
    Observable<EPassportApiResponse<ScanLoginResult>> appScanConfirmLogin(@Field("uuid") String uuid,
            @Field("action") int action, @Field("accessToken") String accessToken, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/gw/third/ct/yodaAuthorize")
    Observable<EPassportApiResponse<NormalResponse>> getYodaAuthorize(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/ct/thirdTokenLogin")
    Observable<EPassportApiResponse<TokenBaseModel>> loginByTC(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/ct/loginBind")
    Observable<EPassportApiResponse<NormalResponse>> loginBindNationAuth(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/ct/thirdTokenBind")
    Observable<EPassportApiResponse<NormalResponse>> bindNationAuth(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/third/ct/unbind")
    Observable<EPassportApiResponse<NormalResponse>> unBindNationAuth(@FieldMap(encoded = true) Map<String, String> params);
}
