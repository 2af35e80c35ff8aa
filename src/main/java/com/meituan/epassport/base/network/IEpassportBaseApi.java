package com.meituan.epassport.base.network;

import com.meituan.epassport.base.login.model.LogoutResult;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NoSecretDataModel;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.RefreshToken;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

/**
 * The login, sign-up and token endpoints of the epassport server; form-encoded POSTs whose reply
 * is wrapped in EPassportApiResponse. The host is set by EPassportEnvInterceptor, the common
 * parameters and the signature by EPassportParamsInterceptor. The /gw paths are the ones the
 * SDK's v2 API (libcore.networkv2.retrofit.EPassportNewApi) uses; refreshToken and logout keep
 * the /bizapi paths of the first API (libcore.network.retrofit.EPassportApi).
 */
public interface IEpassportBaseApi {

    @FormUrlEncoded
    @POST("/gw/account/merchantsignup")
    Observable<EPassportApiResponse<TokenBaseModel>> accountSignUp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/login/password")
    Observable<EPassportApiResponse<TokenBaseModel>> accountLogin(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * The reply lists the accounts of the number when there is more than one.
     */
    @FormUrlEncoded
    @POST("/gw/login/mobile")
    Observable<EPassportApiResponse<MobileSwitchResponse>> mobileLogin(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/login/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendLoginSmsCode(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/account/merchantsignup/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendSignUpSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/login/sendVoiceCode")
    Observable<EPassportApiResponse<NormalResponse>> sendLoginVoiceCode(@FieldMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizapi/refreshtoken")
    Observable<EPassportApiResponse<RefreshToken>> refreshToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizapi/logout")
    Observable<EPassportApiResponse<LogoutResult>> logout(@FieldMap Map<String, String> params);

    /**
     * The account of the token, read for its bgSources.
     */
    @FormUrlEncoded
    @POST("/gw/account/getAcctInfoV2")
    Observable<EPassportApiResponse<TokenBaseModel>> getBgSources(@Field("accessToken") String token);

    @FormUrlEncoded
    @POST("/gw/account/getAcctInfoV2")
    Observable<EPassportApiResponse<NoSecretDataModel>> noSecretLoginAccountInfo(@Field("accessToken") String token);
}
