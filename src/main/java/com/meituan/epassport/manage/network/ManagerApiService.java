/*
 * Exposes the account-management network calls through one shared object that implements the same
 * IManagerApi interface it forwards to. Each method gets the interface implementation from
 * EpassportApiManager and calls the method of the same name with the caller's arguments unchanged.
 * It then passes the resulting Observable through ObservableUtil.asyncAppendParams and returns it.
 * No request state is held here; the only shared state is the lazily created singleton. Callers
 * reach it through getInstance and work with the returned Observable.
 */
package com.meituan.epassport.manage.network;

import com.meituan.epassport.base.network.EpassportApiManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.epassport.base.utils.ObservableUtil;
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

import java.util.Map;

import rx.Observable;

public class ManagerApiService implements IManagerApi {

    /**
     * Holds the single instance once getInstance creates it. It is volatile so that a thread
     * reading it outside the lock only sees the reference after the constructor's writes are
     * visible, which the double-checked locking in getInstance relies on.
     */
    public static volatile ManagerApiService sInstance;

    /**
     * Returns the shared instance, creating it on first use. The first null check skips locking
     * once the instance exists. The second check, inside the lock, stops two threads that both saw
     * null from each building an instance, so only the thread that wins the lock constructs it and
     * logs.
     */
    public static ManagerApiService getInstance() {
        if (sInstance == null) {
            synchronized (ManagerApiService.class) {
                if (sInstance == null) {
                    sInstance = new ManagerApiService();
                    // Logs the SDK version name only when the instance is created, so it appears
                    // once rather than on every lookup.
                    LogUtils.message("ManagerApiService", "sdk version name:7.18.16");
                }
            }
        }
        return sInstance;
    }

    /**
     * Fetches the interface implementation from EpassportApiManager on every call instead of
     * keeping it in a field. This class therefore holds no reference of its own, and each endpoint
     * method goes through the manager at the moment it is invoked.
     */
    private IManagerApi getApi() {
        return EpassportApiManager.getInstance().getApi(IManagerApi.class);
    }

    /**
     * Every endpoint below has the same two steps: build the request Observable from the manager's
     * implementation with the arguments passed through unchanged, then hand it to
     * ObservableUtil.asyncAppendParams. Adding an endpoint means declaring it in IManagerApi and
     * repeating this shape; skipping the wrapper would leave that call without the processing
     * every other call gets.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> resetPassword(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().resetPassword(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> modifyAccountInfo(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().modifyAccountInfo(param));
    }


    @Override
    public Observable<EPassportApiResponse<NormalResponse>> modifyName(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().modifyName(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> resetLoginName(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().resetLoginName(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> mobileBind(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().mobileBind(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendBindSmsCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().sendBindSmsCode(param));
    }

    /**
     * Takes the account id as a single String rather than a map. It is passed through as given,
     * with no null or empty check here.
     */
    @Override
    public Observable<EPassportApiResponse<BizAccountInfo>> getCurrentAccountInfo(String accountId) {
        return ObservableUtil.asyncAppendParams(getApi().getCurrentAccountInfo(accountId));
    }

    @Override
    public Observable<EPassportApiResponse<BizAccountInfo>> queryAcctInfoByToken(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().queryAcctInfoByToken(param));
    }

    /**
     * The send and verify methods come in matching pairs for the old mobile, the new mobile, the
     * old email and the email. This class does not enforce that a send precedes its verify, so any
     * ordering is left to the caller and the server.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendOldMobileSmsCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().sendOldMobileSmsCode(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> verifyOldMobile(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().verifyOldMobile(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendNewMobileSmsCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().sendNewMobileSmsCode(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> verifyNewMobile(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().verifyNewMobile(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendOldEmailCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().sendOldEmailCode(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> verifyOldEmailCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().verifyOldEmailCode(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendEmailCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().sendEmailCode(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> verifyEmailCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().verifyEmailCode(param));
    }

    /**
     * The find-password calls share no state in this class. Any value a later step needs from an
     * earlier one must be carried by the caller in the parameter map it builds.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> findPasswordSendSms(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().findPasswordSendSms(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> findPasswordVerifySms(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().findPasswordVerifySms(param));
    }

    @Override
    public Observable<EPassportApiResponse<PhoneInfo>> findPasswordGetMaskMobile(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().findPasswordGetMaskMobile(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> findPasswordResetPassword(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().findPasswordResetPassword(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> findAccAndPasswordSendSms(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().findAccAndPasswordSendSms(param));
    }

    /**
     * The only find-account step that returns a payload other than NormalResponse; the AccInfo
     * result comes straight from the interface call.
     */
    @Override
    public Observable<EPassportApiResponse<AccInfo>> findAccAndPasswordGetAccountList(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().findAccAndPasswordGetAccountList(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> findAccAndPasswordResetPassword(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().findAccAndPasswordResetPassword(param));
    }


    /**
     * The device and log queries take Map<String, Object>, so non-string values can be placed in
     * the query, while logoutByDevice takes only strings. Each map type must match the interface
     * declaration this method overrides.
     */
    @Override
    public Observable<EPassportApiResponse<DeviceManageInfo>> getLoginDevice(Map<String, Object> queryMap) {
        return ObservableUtil.asyncAppendParams(getApi().getLoginDevice(queryMap));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> logoutByDevice(Map<String, String> queryMap) {
        return ObservableUtil.asyncAppendParams(getApi().logoutByDevice(queryMap));
    }

    @Override
    public Observable<EPassportApiResponse<DeviceLogInfo>> getLoginLog(Map<String, Object> queryMap) {
        return ObservableUtil.asyncAppendParams(getApi().getLoginLog(queryMap));
    }


    /**
     * The customer-account lookups return CustomerAccountInfo from several different endpoints,
     * including getRequestCode, getCustomerAcctInfosByAcc and verifyPassword. The caller therefore
     * decides which fields are meaningful for the call it made.
     */
    @Override
    public Observable<EPassportApiResponse<CustomerAccountInfo>> getCustomerAcctInfos(Map<String, String> requestMap) {
        return ObservableUtil.asyncAppendParams(getApi().getCustomerAcctInfos(requestMap));
    }


    @Override
    public Observable<EPassportApiResponse<CategoryInfo>> getFindCategory(Map<String, String> requestMap) {
        return ObservableUtil.asyncAppendParams(getApi().getFindCategory(requestMap));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> getFindVerify(Map<String, String> requestMap) {
        return ObservableUtil.asyncAppendParams(getApi().getFindVerify(requestMap));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendCustomerSmsCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().sendCustomerSmsCode(param));
    }

    /**
     * The method name submitVerifiyInfo must match the interface method exactly because this class
     * overrides it. Its map allows Object values, unlike the string-only SMS call above it.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> submitVerifiyInfo(Map<String, Object> param) {
        return ObservableUtil.asyncAppendParams(getApi().submitVerifiyInfo(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendNewPhoneSmsCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().sendNewPhoneSmsCode(param));
    }

    /**
     * Like submitVerifiyInfo, this submission takes Map<String, Object>, while its paired
     * sendNewPhoneSmsCode takes strings only.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> submitNewPhone(Map<String, Object> param) {
        return ObservableUtil.asyncAppendParams(getApi().submitNewPhone(param));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> getELicense(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().getELicense(param));
    }

    @Override
    public Observable<EPassportApiResponse<QualificationTypesInfo>> getQualificationTypes(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().getQualificationTypes(param));
    }

    @Override
    public Observable<EPassportApiResponse<CustomerAccountInfo>> getRequestCode(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().getRequestCode(param));
    }

    @Override
    public Observable<EPassportApiResponse<CheckPhoneInfo>> checkPhone(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().checkPhone(param));
    }

    /**
     * The only endpoint whose argument is an ag.b rather than a map or a string. It is forwarded
     * unchanged and wrapped like the others.
     */
    @Override
    public Observable<EPassportApiResponse<UploadFileInfo>> uploadFile(ag.b param) {
        return ObservableUtil.asyncAppendParams(getApi().uploadFile(param));
    }

    @Override
    public Observable<EPassportApiResponse<RecognizeLicenseInfo>> recognizeLicense(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().recognizeLicense(param));
    }

    /**
     * Returns a SubmitInfo payload rather than NormalResponse, so callers read the submission
     * result from that model.
     */
    @Override
    public Observable<EPassportApiResponse<SubmitInfo>> infoSubmit(Map<String, Object> param) {
        return ObservableUtil.asyncAppendParams(getApi().infoSubmit(param));
    }

    @Override
    public Observable<EPassportApiResponse<CustomerAccountInfo>> getCustomerAcctInfosByAcc(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().getCustomerAcctInfosByAcc(param));
    }

    @Override
    public Observable<EPassportApiResponse<CustomerAccountInfo>> verifyPassword(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().verifyPassword(param));
    }

    /**
     * Takes a single source string and returns a TokenBaseModel payload; the string is forwarded
     * as is, with no check here.
     */
    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> getBgSources(String source) {
        return ObservableUtil.asyncAppendParams(getApi().getBgSources(source));

    }

    /**
     * The token is passed straight through. A null or empty token reaches the interface call
     * unchanged, since nothing in this method validates it.
     */
    @Override
    public Observable<EPassportApiResponse<LegalPersonInfo>> getLegalPersonInfo(String token) {
        return ObservableUtil.asyncAppendParams(getApi().getLegalPersonInfo(token));
    }

    /**
     * Pairs with getLegalPersonInfo above, but takes a parameter map instead of a token string.
     * Any token the server needs must therefore be put into the map by the caller.
     */
    @Override
    public Observable<EPassportApiResponse<LegalPersonResultInfo>> verifyLegalPersonInfo(Map<String, String> param) {
        return ObservableUtil.asyncAppendParams(getApi().verifyLegalPersonInfo(param));
    }

}
