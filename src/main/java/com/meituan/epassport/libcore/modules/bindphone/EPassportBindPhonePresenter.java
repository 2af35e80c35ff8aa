/*
 * Drives a phone-binding screen: it builds parameter maps for sending SMS codes, verifying the old
 * phone and binding a new one. Each request runs on an IO thread, and its outcome reaches the view
 * on the Android main thread. Every request is tracked in one CompositeSubscription, which
 * onDestroy releases. Failed requests can be routed through Yoda or picture-captcha verification,
 * which get the same parameter map plus a method reference to resend it. Binding has two stages:
 * the new phone's SMS code is verified first, and only an emitted verification result starts the
 * actual bind request with the same map.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.error.PicCaptchaProvider;
import com.meituan.epassport.libcore.modules.base.ErrorTransform;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportBindPhonePresenter implements IEPassportBindPhonePresenter {
    static {
        // Runs once when the class is loaded, before any presenter instance exists.
        b.a("2f3ac2e7c7cdc7a40d4bec5c00ebcd1a");
    }

    /**
     * Holds every in-flight request so onDestroy can cancel them together; after unsubscribe, an
     * RxJava 1 CompositeSubscription unsubscribes anything added later at once.
     */
    private CompositeSubscription mSubscription;
    /**
     * Receives loading toggles and result callbacks, always on the main thread because observeOn
     * precedes the subscribers and error handlers.
     */
    private IEPassportBindPhoneView mBindPhoneView;

    public EPassportBindPhonePresenter(IEPassportBindPhoneView bindPhoneView) {
        mSubscription = new CompositeSubscription();
        mBindPhoneView = bindPhoneView;
    }

    @Override
    public void queryBindState() {
        // handleResult hands the subscriber a bare BizInfoResult, unlike the other requests, which
        // use handleResumeResult and receive the whole BizApiResponse.
        mSubscription.add(ApiHelper.getInstance().getCurrentAccountInfo()
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onBindStateLoaded, this::onBindStateLoadFailed));
    }

    void onBindStateLoaded(BizInfoResult bizInfoResult) {
        // Caches the account info globally before notifying the view, so view code reading
        // AccountGlobal inside its callback already sees the new data.
        AccountGlobal.INSTANCE.setBindPhoneData(bizInfoResult);
        mBindPhoneView.onQueryBindStateSuccess(bizInfoResult);
    }

    void onBindStateLoadFailed(Throwable throwable) {
        mBindPhoneView.onQueryBindStateFailed(throwable);
    }

    @Override
    public void sendSMSCaptchaToOldPhone(int intercode, String mobile) {
        // The map keys are the request's form fields; verify_event is "6" in every request here,
        // and part_type reads the global account params, so those must be set before any call.
        Map<String, String> param = new HashMap<>();
        param.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        param.put("verify_event", "6");
        param.put("intercode", String.valueOf(intercode));
        param.put("mobile", mobile);
        sendSMSCaptchaToOldPhone(param);
    }

    /**
     * The map overload is final and package-visible so verification helpers can call it again
     * through a method reference with the same map once the user passes verification.
     */
    final void sendSMSCaptchaToOldPhone(Map<String, String> param) {
        mBindPhoneView.showLoading();
        // Recovery is placed after observeOn, so it runs on the main thread where it can open UI
        // from the FragmentActivity.
        mSubscription.add(ApiHelper.getInstance().sendLoggedInAccountSmsCode(param)
                .compose(RxTransformer.handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> recoverOldPhoneSmsError(param, throwable))
                .subscribe(this::onOldPhoneSmsResponse, this::onOldPhoneSmsError));
    }

    /**
     * Hides the spinner before handing the error to Yoda verification; the helper gets param and
     * the map overload so a passed check resends the identical request.
     */
    Observable<BizApiResponse<PhoneResult>> recoverOldPhoneSmsError(Map<String, String> param, Throwable error) {
        mBindPhoneView.hideLoading();
        return ErrorTransform.onErrorYodaVerification(mBindPhoneView.getFragmentActivity(), error, param,
                this::sendSMSCaptchaToOldPhone);
    }

    void onOldPhoneSmsResponse(BizApiResponse<PhoneResult> response) {
        mBindPhoneView.hideLoading();
        // Only result 1 counts as success; any other result or null data just hides loading and
        // tells the view nothing more.
        if (response.getData() != null && response.getData().result == 1) {
            mBindPhoneView.onSendSMSCaptchaToOldPhoneSuccess();
        }
    }

    void onOldPhoneSmsError(Throwable error) {
        mBindPhoneView.hideLoading();
        mBindPhoneView.onSendSMSCaptchaToOldPhoneFailed(error);
    }

    @Override
    public void sendSMSCaptcha(int intercode, String mobile) {
        Map<String, String> param = new HashMap<>();
        param.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        param.put("verify_event", "6");
        param.put("intercode", String.valueOf(intercode));
        param.put("mobile", mobile);
        sendSMSCaptcha(param);
    }

    /**
     * Same shape as the old-phone sender but calls the non-logged-in SMS endpoint and its own view
     * callbacks.
     */
    final void sendSMSCaptcha(Map<String, String> param) {
        mBindPhoneView.showLoading();
        mSubscription.add(ApiHelper.getInstance().sendSmsCode(param)
                .compose(RxTransformer.handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> recoverSmsError(param, throwable))
                .subscribe(this::onSmsResponse, this::onSmsError));
    }

    Observable<BizApiResponse<PhoneResult>> recoverSmsError(Map<String, String> param, Throwable error) {
        mBindPhoneView.hideLoading();
        return ErrorTransform.onErrorYodaVerification(mBindPhoneView.getFragmentActivity(), error,
                param, this::sendSMSCaptcha);
    }

    void onSmsResponse(BizApiResponse<PhoneResult> response) {
        mBindPhoneView.hideLoading();
        if (response.getData() != null && response.getData().result == 1) {
            mBindPhoneView.onSendSMSCaptchaSuccess();
        }
    }

    void onSmsError(Throwable error) {
        mBindPhoneView.hideLoading();
        mBindPhoneView.onSendSMSCaptchaFailed(error);
    }

    @Override
    public void verifyOldPhoneBySms(int intercode, String mobile, String sms) {
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("verify_event", "6");
        param.put("sms_code", sms);
        param.put("intercode", String.valueOf(intercode));
        param.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        verifyOldPhoneBySms(param);
    }

    /**
     * subscribeOn sits before compose here, but its position does not change that the request
     * subscribes on the IO scheduler.
     */
    final void verifyOldPhoneBySms(Map<String, String> param) {
        mBindPhoneView.showLoading();
        mSubscription.add(ApiHelper.getInstance().verifyLoggedInAccountSmsCode(param)
                .subscribeOn(Schedulers.io())
                .compose(RxTransformer.handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> recoverOldPhoneVerifyError(param, error))
                .subscribe(this::onOldPhoneVerifyResponse, this::onOldPhoneVerifyError));
    }

    /**
     * Verification errors go to picture-captcha handling instead of Yoda, resending through the
     * map overload of verifyOldPhoneBySms.
     */
    Observable<BizApiResponse<PhoneResult>> recoverOldPhoneVerifyError(Map<String, String> param, Throwable error) {
        mBindPhoneView.hideLoading();
        return PicCaptchaProvider.onErrorPicCaptchaVerification(mBindPhoneView.getFragmentActivity(),
                error, param, this::verifyOldPhoneBySms);
    }

    void onOldPhoneVerifyResponse(BizApiResponse<PhoneResult> response) {
        mBindPhoneView.hideLoading();

        // Unlike the SMS send callbacks, this also guards against a null response.
        if (response != null && response.getData() != null && response.getData().getResult() == 1) {
            mBindPhoneView.onVerifyOldPhoneBySmsSuccess();
        }
    }

    void onOldPhoneVerifyError(Throwable error) {
        mBindPhoneView.hideLoading();
        mBindPhoneView.onVerifyOldPhoneBySmsFailed(error);
    }

    /**
     * Returns an unsubscribed observable so bindMobile can chain onto it; its picture-captcha
     * recovery resends through this method, not through bindMobile.
     */
    final Observable<BizApiResponse<PhoneResult>> verifyNewPhoneBySms(Map<String, String> param) {
        return ApiHelper.getInstance().verifySmsCode(param)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> recoverNewPhoneVerifyError(param, error));
    }

    Observable<BizApiResponse<PhoneResult>> recoverNewPhoneVerifyError(Map<String, String> param, Throwable error) {
        mBindPhoneView.hideLoading();
        return PicCaptchaProvider.onErrorPicCaptchaVerification(mBindPhoneView.getFragmentActivity(),
                error, param, this::verifyNewPhoneBySms);
    }

    /**
     * forcebind carries bindPhoneType as text, e.g. BindPhoneType.FORCE becomes "1".
     */
    @Override
    public void bindMobile(int intercode, String mobile, String sms, int bindPhoneType) {
        Map<String, String> bindPhoneMap = new HashMap<>();
        bindPhoneMap.put("mobile", mobile);
        bindPhoneMap.put("verify_event", "6");
        bindPhoneMap.put("sms_code", sms);
        bindPhoneMap.put("intercode", String.valueOf(intercode));
        bindPhoneMap.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        bindPhoneMap.put("forcebind", String.valueOf(bindPhoneType));

        // Errors pass in order through picture captcha inside verifyNewPhoneBySms, then Yoda, then
        // the already-bound check; each later handler only sees what the earlier one passes on as
        // an error. An emitted value goes to retryBindMobile, which starts the bind stage.
        mSubscription.add(verifyNewPhoneBySms(bindPhoneMap)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> recoverBindYodaError(bindPhoneMap, error))
                .onErrorResumeNext(error -> recoverAlreadyBinded(bindPhoneMap, error))
                .subscribe(bizApiResponse -> retryBindMobile(bindPhoneMap, bizApiResponse),
                        this::onBindMobileError));
    }

    /**
     * Passes bindMobile as the resend target, so a completed Yoda check re-enters the bind flow
     * rather than the new-phone verification.
     */
    Observable<BizApiResponse<PhoneResult>> recoverBindYodaError(Map<String, String> bindPhoneMap, Throwable error) {
        mBindPhoneView.hideLoading();
        return ErrorTransform.onErrorYodaVerification(mBindPhoneView.getFragmentActivity(),
                error, bindPhoneMap, this::bindMobile);
    }

    Observable<BizApiResponse<PhoneResult>> recoverAlreadyBinded(Map<String, String> bindPhoneMap, Throwable error) {
        if (error instanceof ServerException) {
            ServerException serverException = (ServerException) error;
            // 1018: the current account is already bound to a phone
            if (serverException.code == 1018) {
                mBindPhoneView.onCurrentAccountAlreadyBinded(bindPhoneMap, serverException.message);
                // Completing empty emits no item and no error, so neither retryBindMobile nor
                // onBindMobileError runs; the view gets the map and server message and decides
                // what happens next.
                return Observable.empty();
            }
        }
        // Any other error, including ones that are not ServerException, ends up in
        // onBindMobileError.
        return Observable.error(error);
    }

    /**
     * The verification response is not inspected; reaching here means verification emitted a
     * value, and the same map now goes to the bind request.
     */
    void retryBindMobile(Map<String, String> bindPhoneMap, BizApiResponse response) {
        bindMobile(bindPhoneMap);
    }

    /**
     * Reports failures of the verification stage after every recovery step has passed the error
     * on.
     */
    void onBindMobileError(Throwable error) {
        mBindPhoneView.onBindPhoneFailed(error);
    }

    /**
     * Public, so a caller holding a prepared map can start the bind request without the
     * verification stage; this chain has no recovery, so any error goes straight to
     * onBindMobileRequestError.
     */
    public void bindMobile(Map<String, String> bindPhoneMap) {
        mSubscription.add(ApiHelper.getInstance().bindMobile(bindPhoneMap)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bizApiResponse -> onBindMobileResponse(bindPhoneMap, bizApiResponse),
                        this::onBindMobileRequestError));
    }

    void onBindMobileResponse(Map<String, String> bindPhoneMap, BizApiResponse<PhoneResult> response) {
        mBindPhoneView.hideLoading();
        if (response != null && response.getData() != null && response.getData().result == 1) {
            // Returns the strings stored in the map, so intercode comes back as decimal text, e.g.
            // 86 becomes "86".
            mBindPhoneView.onBindPhoneSuccess(bindPhoneMap.get("intercode"),
                    bindPhoneMap.get("mobile"));
        }
    }

    void onBindMobileRequestError(Throwable error) {
        mBindPhoneView.hideLoading();
        mBindPhoneView.onBindPhoneFailed(error);
    }

    @Override
    public void onDestroy() {
        // Cancels all pending requests so no callback reaches a destroyed view; requests started
        // afterwards are cancelled at once.
        mSubscription.unsubscribe();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    /**
     * Exposes the shared container so outside code can tie its own subscriptions to this
     * presenter's lifetime.
     */
    public CompositeSubscription getSubscription() {
        return mSubscription;
    }

    //绑手机号接口
    public interface BindPhoneType {
        /**
         * Values a caller passes as bindMobile's bindPhoneType, sent as the forcebind field.
         */
        int UNFORCE = 0;
        int FORCE = 1;
    }
}
