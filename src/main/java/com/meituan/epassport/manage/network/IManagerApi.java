/*
 * Declares the HTTP endpoints used by the account-management screens: changing phone or email,
 * login logs and devices, forgotten-password and forgotten-account recovery, customer account
 * lookup with license and legal-person checks, and edits to account info. Every method is a POST
 * with form-encoded parameters, except uploadFile, which is multipart and so takes a @Part instead
 * of fields. Each returns an rx Observable of EPassportApiResponse wrapping the model type of that
 * endpoint, and as with any cold Observable the request is not sent until something subscribes to
 * it.
 */
package com.meituan.epassport.manage.network;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.manage.customer.model.CheckPhoneInfo;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonResultInfo;
import com.meituan.epassport.manage.customer.model.QualificationTypesInfo;
import com.meituan.epassport.manage.customer.model.RecognizeLicenseInfo;
import com.meituan.epassport.manage.customer.model.SubmitInfo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.device.model.DeviceLogInfo;
import com.meituan.epassport.manage.device.model.DeviceManageInfo;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;
import com.meituan.epassport.manage.forgot.model.PhoneInfo;
import com.sankuai.meituan.retrofit2.ag;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;

import java.util.Map;

import rx.Observable;

public interface IManagerApi {

    /**
     * send sms code
     */
    @FormUrlEncoded
    @POST("/gw/modifyPhone/oldPhone/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendOldMobileSmsCode(@FieldMap Map<String, String> params);

    /**
     * verify sms code
     */
    @FormUrlEncoded
    @POST("/gw/modifyPhone/oldPhone/verifySmsCode")
    Observable<EPassportApiResponse<NormalResponse>> verifyOldMobile(@FieldMap Map<String, String> params);

    /**
     * send sms code
     */
    @FormUrlEncoded
    @POST("/gw/modifyPhone/newPhone/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendNewMobileSmsCode(@FieldMap Map<String, String> params);

    /**
     * verify sms code
     */
    @FormUrlEncoded
    @POST("/gw/modifyPhone/submit")
    Observable<EPassportApiResponse<NormalResponse>> verifyNewMobile(@FieldMap Map<String, String> params);

    /**
     * Takes Map<String, Object>, so non-string values can be put in the map; each value is turned
     * to text when the form is built, and because of encoded = true that text is sent without
     * escaping. The response is parsed as DeviceLogInfo.
     */
    @FormUrlEncoded
    @POST("/gw/login/getLoginLog")
    Observable<EPassportApiResponse<DeviceLogInfo>> getLoginLog(@FieldMap(encoded = true) Map<String, Object> params);

    /**
     * get the current account information
     */
    @FormUrlEncoded
    @POST("/gw/account/getAcctInfoV2")
    Observable<EPassportApiResponse<BizAccountInfo>> getCurrentAccountInfo(@Field("accessToken") String token);

    /**
     * Posts to getLoginDevice with the same already-encoded Object map as getLoginLog and parses
     * the reply as DeviceManageInfo.
     */
    @FormUrlEncoded
    @POST("/gw/login/getLoginDevice")
    Observable<EPassportApiResponse<DeviceManageInfo>> getLoginDevice(@FieldMap(encoded = true) Map<String, Object> params);

    /**
     * Takes only String values, already encoded, and returns NormalResponse, the result type that
     * most calls in this interface return.
     */
    @FormUrlEncoded
    @POST("/gw/login/logoutByDevice")
    Observable<EPassportApiResponse<NormalResponse>> logoutByDevice(@FieldMap(encoded = true) Map<String, String> params);


    /**
     * forgot password
     */
    @FormUrlEncoded
    @POST("/gw/account/merchantfindPassword/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> findPasswordSendSms(@FieldMap(encoded = true) Map<String, String> params);


    /**
     * reset password
     */
    @FormUrlEncoded
    @POST("gw/account/merchantModifyPassword")
    Observable<EPassportApiResponse<NormalResponse>> resetPassword(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * send bind sms code
     */
    @FormUrlEncoded
    @POST("/gw/account/bindPhone/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendBindSmsCode(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * verify old password
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/checkPasswordLegal")
    Observable<EPassportApiResponse<CustomerAccountInfo>> verifyPassword(@FieldMap Map<String, String> params);

    /**
     * get request code
     */
    @FormUrlEncoded
    @POST("gw/customerAcctFind/getRequestCode")
    Observable<EPassportApiResponse<CustomerAccountInfo>> getRequestCode(@FieldMap Map<String, String> params);

    /**
     * upload file
     */
    @Multipart
    @POST("/gw/upload/native")
    Observable<EPassportApiResponse<UploadFileInfo>> uploadFile(@Part ag.b body);

    /**
     * get qualification types
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/getQualificationTypes")
    Observable<EPassportApiResponse<QualificationTypesInfo>> getQualificationTypes(@FieldMap Map<String, String> params);

    /**
     * submit new phone
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/submitNewPhone")
    Observable<EPassportApiResponse<NormalResponse>> submitNewPhone(@FieldMap Map<String, Object> params);

    /**
     * verify legal info
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/verifyLegalPersonInfo")
    Observable<EPassportApiResponse<LegalPersonResultInfo>> verifyLegalPersonInfo(@FieldMap Map<String, String> params);

    /**
     * get find category
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/getFindCategory")
    Observable<EPassportApiResponse<CategoryInfo>> getFindCategory(@FieldMap Map<String, String> params);

    /**
     * send sms code
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/sendCustomerSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendCustomerSmsCode(@FieldMap Map<String, String> params);

    /**
     * verify and submit
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/submitVerifiyInfo")
    Observable<EPassportApiResponse<NormalResponse>> submitVerifiyInfo(@FieldMap Map<String, Object> params);


    /**
     * find acct info by acct
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/getCustomerAcctInfosByAcct")
    Observable<EPassportApiResponse<CustomerAccountInfo>> getCustomerAcctInfosByAcc(@FieldMap Map<String, String> params);

    /**
     * get new phone sms code
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/sendNewPhoneSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> sendNewPhoneSmsCode(@FieldMap Map<String, String> params);

    /**
     * check phone
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/checkPhone")
    Observable<EPassportApiResponse<CheckPhoneInfo>> checkPhone(@FieldMap Map<String, String> params);

    /**
     * get account info list
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/getCustomerAcctInfos")
    Observable<EPassportApiResponse<CustomerAccountInfo>> getCustomerAcctInfos(@FieldMap Map<String, String> params);

    /**
     * get e-license
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/getELicense")
    Observable<EPassportApiResponse<NormalResponse>> getELicense(@FieldMap Map<String, String> params);

    /**
     * verify find info
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/verify")
    Observable<EPassportApiResponse<NormalResponse>> getFindVerify(@FieldMap Map<String, String> params);


    /**
     * reset login name
     */
    @FormUrlEncoded
    @POST("/gw/account/reset/login")
    Observable<EPassportApiResponse<NormalResponse>> resetLoginName(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * find password verify sms
     */
    @FormUrlEncoded
    @POST("/gw/account/merchantfindPassword/verifySmsCode")
    Observable<EPassportApiResponse<NormalResponse>> findPasswordVerifySms(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * find acc and password reset password
     */
    @FormUrlEncoded
    @POST("/gw/account/merchantfindPasswordByTicket")
    Observable<EPassportApiResponse<NormalResponse>> findAccAndPasswordResetPassword(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * Posts already-encoded String fields to merchantfindAccount and parses the data as AccInfo.
     * Its neighbouring find-account and find-password calls return NormalResponse, or PhoneInfo
     * for maskMobile, so a caller moving between them must read a different data type out of the
     * response wrapper.
     */
    @FormUrlEncoded
    @POST("/gw/account/merchantfindAccount")
    Observable<EPassportApiResponse<AccInfo>> findAccAndPasswordGetAccountList(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * find acc and password send sms code
     */
    @FormUrlEncoded
    @POST("/gw/account/merchantfindAccount/sendSmsCode")
    Observable<EPassportApiResponse<NormalResponse>> findAccAndPasswordSendSms(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * find password reset password
     */
    @FormUrlEncoded
    @POST("/gw/account/merchantfindPassword")
    Observable<EPassportApiResponse<NormalResponse>> findPasswordResetPassword(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * find password get mask mobile
     */
    @FormUrlEncoded
    @POST("/gw/account/merchantfindPassword/maskMobile")
    Observable<EPassportApiResponse<PhoneInfo>> findPasswordGetMaskMobile(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * recognize business license
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/recognizeBusinessLicense")
    Observable<EPassportApiResponse<RecognizeLicenseInfo>> recognizeLicense(@FieldMap Map<String, String> params);

    /**
     * bind mobile
     */
    @FormUrlEncoded
    @POST("/gw/account/mobileBind")
    Observable<EPassportApiResponse<NormalResponse>> mobileBind(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * get able sources
     */
    @FormUrlEncoded
    @POST("/gw/login/getBizAccount")
    Observable<EPassportApiResponse<TokenBaseModel>> getBgSources(@Field("token") String token);


    /**
     * query account info by token
     */
    @FormUrlEncoded
    @POST("/gw/account/queryAcctInfoByToken")
    Observable<EPassportApiResponse<BizAccountInfo>> queryAcctInfoByToken(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * get legal person info
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/getLegalPersonInfo")
    Observable<EPassportApiResponse<LegalPersonInfo>> getLegalPersonInfo(@Field("requestCode") String requestCode);

    /**
     * modify account info
     */
    @FormUrlEncoded
    @POST("/gw/account/modify/info")
    Observable<EPassportApiResponse<NormalResponse>> modifyAccountInfo(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * modify name
     */
    @FormUrlEncoded
    @POST("/gw/account/modify/name")
    Observable<EPassportApiResponse<NormalResponse>> modifyName(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * submit data
     */
    @FormUrlEncoded
    @POST("/gw/customerAcctFind/submit")
    Observable<EPassportApiResponse<SubmitInfo>> infoSubmit(@FieldMap Map<String, Object> params);

    /**
     * send new email code
     */
    @FormUrlEncoded
    @POST("/gw/modifyEmail/newEmail/sendEmailCode")
    Observable<EPassportApiResponse<NormalResponse>> sendEmailCode(@FieldMap Map<String, String> params);

    /**
     * verify new email code
     */
    @FormUrlEncoded
    @POST("/gw/modifyEmail/newEmail/verifyEmailCode")
    Observable<EPassportApiResponse<NormalResponse>> verifyEmailCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gw/modifyEmail/oldEmail/verifyEmailCode")
    Observable<EPassportApiResponse<NormalResponse>> verifyOldEmailCode(@FieldMap Map<String, String> params);

    /**
     * Posts String fields to the oldEmail sendEmailCode path and returns NormalResponse, matching
     * the newEmail send and verify calls above it in form and result type.
     */
    @FormUrlEncoded
    @POST("/gw/modifyEmail/oldEmail/sendEmailCode")
    Observable<EPassportApiResponse<NormalResponse>> sendOldEmailCode(@FieldMap Map<String, String> params);
}
