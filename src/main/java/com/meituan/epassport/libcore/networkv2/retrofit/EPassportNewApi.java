/*
 * Declares the account gateway's HTTP endpoints as a Retrofit-style interface. Each method is a
 * form-urlencoded POST whose body comes from its map or field argument. Each reply is parsed into
 * an EPassportApiResponse wrapping an endpoint-specific model and is emitted through an RxJava
 * Observable. The methods share no state, and nothing here fixes an order in which they must be
 * called. Login, sign-up and sub-account creation reply with a TokenBaseModel, while most
 * account-maintenance calls reply with a NormalResponse.
 */
package com.meituan.epassport.libcore.networkv2.retrofit;

import com.meituan.epassport.libcore.modules.model.ThirdBindInfo;
import com.meituan.epassport.libcore.modules.rmsaccount.model.RmsCheckSignMobileModel;
import com.meituan.epassport.libcore.modules.rmsaccount.model.RmsSignUpSmsModel;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NoSecretDataModel;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface EPassportNewApi {
    /**
     * Maps marked encoded = true are sent as given, so the caller must already have URL-encoded
     * their keys and values; this holds for every encoded map below.
     */
    @FormUrlEncoded
    @POST("/gw/account/mobileBind")
    Observable<EPassportApiResponse<NormalResponse>> mobileBind(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/login/sendVoiceCode")
    Observable<EPassportApiResponse<NormalResponse>> sendLoginVoiceCode(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/login/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendLoginSmsCode(@FieldMap(encoded = true) Map<String, String> map);

    /**
     * Unlike the password and WeChat logins, this replies with a MobileSwitchResponse rather than
     * a TokenBaseModel.
     */
    @FormUrlEncoded
    @POST("/gw/login/mobile")
    Observable<EPassportApiResponse<MobileSwitchResponse>> mobileLogin(@FieldMap(encoded = true) Map<String, String> map);


    @FormUrlEncoded
    @POST("/gw/account/modify/name")
    Observable<EPassportApiResponse<NormalResponse>> modifyName(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/account/bindPhone/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendBindSmsCode(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/login/password")
    Observable<EPassportApiResponse<TokenBaseModel>> accountLogin(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/account/merchantsignup")
    Observable<EPassportApiResponse<TokenBaseModel>> accountSignUp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/account/merchantsignup/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendSignUpSmsCode(@FieldMap Map<String, String> map);

    /**
     * Sign-up and mobile check both parse into RmsCheckSignMobileModel, so they share one reply
     * shape.
     */
    @FormUrlEncoded
    @POST("/gw/rms/signUp")
    Observable<EPassportApiResponse<RmsCheckSignMobileModel>> rmsSignUp(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/rms/checkSignMobile")
    Observable<EPassportApiResponse<RmsCheckSignMobileModel>> checkSignMobile(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/rms/sendSignUpSmsCode")
    Observable<EPassportApiResponse<RmsSignUpSmsModel>> sendRmsSignUpSmsCode(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/rms/verifySignUpSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> verifySignUpSmsCode(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/third/wechat/thirdTokenBind")
    Observable<EPassportApiResponse<NormalResponse>> bindWX(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/third/wechat/unbind")
    Observable<EPassportApiResponse<NormalResponse>> unBindWX(@FieldMap(encoded = true) Map<String, String> map);

    @FormUrlEncoded
    @POST("/gw/account/merchantCreateSubAccount")
    Observable<EPassportApiResponse<TokenBaseModel>> createSubAccount(@FieldMap(encoded = true) Map<String, String> map);

    /**
     * This is the only method taking a single named field: the token is sent as the form field
     * accessToken and encoded by the library. Unlike the other paths, this path has no leading
     * slash.
     */
    @FormUrlEncoded
    @POST("gw/account/getAcctInfoV2")
    Observable<EPassportApiResponse<NoSecretDataModel>> noSecretLoginAccountInfo(@Field("accessToken") String accessToken);

    //======第三方登录======
    @FormUrlEncoded
    @POST("/gw/third/bindInfo")
    Observable<EPassportApiResponse<ThirdBindInfo>> getBindInfo(@FieldMap Map<String,String> map);

    /**
     * Like getBindInfo, this uses an unencoded map, and it returns the same token model as the
     * password login.
     */
    @FormUrlEncoded
    @POST("/gw/third/wechat/thirdTokenLogin")
    Observable<EPassportApiResponse<TokenBaseModel>> loginByWX(@FieldMap Map<String,String> map);
}
