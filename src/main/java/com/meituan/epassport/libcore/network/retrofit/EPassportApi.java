/*
 * Declares the account service's HTTP endpoints as a Retrofit-style interface whose implementation
 * the library generates, so this code holds no state. Each method returns an RxJava Observable
 * that carries out its request when subscribed. Form-encoded POST methods send the caller's map
 * entries as form fields, and GET methods send them as query parameters. Every method except
 * captcha wraps its typed payload in BizApiResponse. Callers choose the map keys, and nothing here
 * checks them.
 */
package com.meituan.epassport.libcore.network.retrofit;

import com.meituan.epassport.libcore.network.bean.SubAccountBean;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.modules.login.model.LogoutResult;
import com.meituan.epassport.modules.login.model.RefreshToken;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface EPassportApi {

    /**
     * Same map type and User payload as loginWithAccount below, but posted to a different server
     * path; the map's contents decide what the server receives.
     */
    @POST("/bizapi/loginv5")
    @FormUrlEncoded
    Observable<BizApiResponse<User>> loginWithAccountV2(@FieldMap Map<String, String> params);

    @POST("/bizapi/loginv3")
    @FormUrlEncoded
    Observable<BizApiResponse<User>> loginWithAccount(@FieldMap Map<String, String> params);

    @POST("/bizapi/mobileloginv3")
    @FormUrlEncoded
    Observable<BizApiResponse<User>> loginWithMobile(@FieldMap Map<String, String> params);

    @POST("/bizapi/mobilesignup")
    @FormUrlEncoded
    Observable<BizApiResponse<User>> mobileSignUp(@FieldMap Map<String, String> params);

    /**
     * Only this endpoint yields a RefreshToken payload; the other login and sign-up calls yield
     * User.
     */
    @POST("/bizapi/refreshtoken")
    @FormUrlEncoded
    Observable<BizApiResponse<RefreshToken>> refreshToken(@FieldMap Map<String, String> params);

    @GET("/findaccount/listbymobile")
    Observable<BizApiResponse<AccInfo>> getListByMobile(@QueryMap Map<String, String> params);

    /**
     * Marked deprecated, so callers get a compile-time warning; getMaskMobileV2 takes the same map
     * and returns the same PhoneInfo payload.
     */
    @Deprecated
    @GET("/findaccount/maskmobile")
    Observable<BizApiResponse<PhoneInfo>> getMaskMobile(@QueryMap Map<String, String> params);

    @GET("/findaccount/maskmobileV2")
    Observable<BizApiResponse<PhoneInfo>> getMaskMobileV2(@QueryMap Map<String, String> params);


    @POST("/bizapi/bindmobile")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> bindMobile(@FieldMap Map<String, String> params);

    /**
     * Despite the method name, this posts to the resetlogin path and returns only an IntResult.
     */
    @POST("/bizapi/resetlogin")
    @FormUrlEncoded
    Observable<BizApiResponse<IntResult>> changeAccount(@FieldMap Map<String, String> params);

    @POST("/bizapi/resetpassword")
    @FormUrlEncoded
    Observable<BizApiResponse<IntResult>> changePassword(@FieldMap Map<String, String> params);

    @POST("/bizapi/mobileLoginViaVoiceV2")
    @FormUrlEncoded
    Observable<BizApiResponse<User>> mobileLoginViaVoice(@FieldMap Map<String, String> params);

    /**
     * Uses the findaccount prefix and returns PhoneResult, while changePassword above uses the
     * bizapi prefix and returns IntResult.
     */
    @POST("/findaccount/resetpassword")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> resetPassword(@FieldMap Map<String, String> params);

    @POST("/bizapi/bizmodify")
    @FormUrlEncoded
    Observable<BizApiResponse<IntResult>> modifySensetive(@FieldMap Map<String, String> params);

    /**
     * Takes no arguments, so the server can only identify the account from what the HTTP client
     * attaches to every request.
     */
    @GET("/bizapi/bizinfo")
    Observable<BizApiResponse<BizInfoResult>> getCurrentAccountInfo();

    @POST("/bizapi/modifysub")
    @FormUrlEncoded
    Observable<BizApiResponse<IntResult>> modifySub(@FieldMap Map<String, String> params);

    @POST("/bizapi/signupv4")
    @FormUrlEncoded
    Observable<BizApiResponse<User>> signUpV2(@FieldMap Map<String, String> params);

    @POST("/bizapi/signupv3")
    @FormUrlEncoded
    Observable<BizApiResponse<User>> signUp(@FieldMap Map<String, String> params);

    /**
     * Unlike signUp and signUpV2, which return User, this returns SubAccountBean.
     */
    @POST("/bizapi/signupsub")
    @FormUrlEncoded
    Observable<BizApiResponse<SubAccountBean>> signUpSub(@FieldMap Map<String, String> params);

    @POST("/bizapi/logout")
    Observable<BizApiResponse<LogoutResult>> logout();

    /**
     * Returns the raw ResponseBody instead of a BizApiResponse, so the caller must read the body
     * itself. The captcha_v_token query key is the same key CaptchaUtils adds to login parameters.
     */
    @GET("/bizverify/captcha")
    Observable<ResponseBody> captcha(@Query("captcha_v_token") String captchaVToken, @Query("verify_event") int
            verifyEvent);

    /**
     * 验证密码登陆短信
     */
    @POST("/bizverify/verifyAccountSmsCode")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> verifySmsPassword(@FieldMap Map<String, String> params);

    /**
     * verifySmsPassword above posts to verifyAccountSmsCode, and this posts to verifySmsCode; both
     * return PhoneResult.
     */
    @POST("/bizverify/verifySmsCode")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> verifySmsCode(@FieldMap Map<String, String> params);

    /**
     * 发送用户已注册账号短信验证码
     */
    @POST("/bizverify/sendLoggedInAccountSmsCode")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> sendLoggedInAccountSmsCode(@FieldMap Map<String, String> params);

    /**
     * 验证用户已注册账号短信验证码
     */
    @POST("/bizverify/verifyLoggedInAccountSmsCode")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> verifyLoggedInAccountSmsCode(@FieldMap Map<String, String> params);

    @POST("/bizverify/sendAccountSmsCode")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> sendSmsForPassword(@FieldMap Map<String, String> params);

    @POST("/bizverify/sendAccountSmsV2")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> sendSmsForPasswordV2(@FieldMap Map<String, String> params);

    /**
     * sendMobileLoginSms, its V2 form and the voice-code call return SendSmsResult, while the
     * other send calls return PhoneResult.
     */
    @POST("/bizverify/sendMobileLoginSms")
    @FormUrlEncoded
    Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSms(@FieldMap Map<String, String> params);

    @POST("/bizverify/sendSmsCodeV2")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> sendSmsCodeV2(@FieldMap Map<String, String> params);

    @POST("/bizverify/sendSmsCode")
    @FormUrlEncoded
    Observable<BizApiResponse<PhoneResult>> sendSmsCode(@FieldMap Map<String, String> params);

    @POST("/bizverify/sendMobileLoginSmsV2")
    @FormUrlEncoded
    Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSmsV2(@FieldMap Map<String, String> params);

    /**
     * 语音验证码
     */
    @POST("/bizverify/sendMobileLoginVoiceCode")
    @FormUrlEncoded
    Observable<BizApiResponse<SendSmsResult>> mobileVoiceVerify(@FieldMap Map<String, String> params);


    /**
     * 查询子账号
     */
    @GET("/bizapi/getsubinfo")
    Observable<BizApiResponse<SubAccountBean.BizAcctInfoTOBean>> querySubAccInfo(@Query("loginToken") String
                                                                                         loginToken, @Query("id") String id);

}
