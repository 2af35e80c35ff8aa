/*
 * Drives the login screen's requests: password login, mobile login by code or by ticket, sending
 * SMS or voice codes, and an optional WeChat bind after login. Each login and code-sending entry
 * drops the call if the activity is finishing, builds a post map, then runs an ApiService request
 * on an io thread and delivers the result to the view on the main thread. Errors go first to
 * VerifyTransform, whose callback reissues the same request with a new map. The bind entries store
 * the WeChat values and set isBindWx before logging in. A login response handled with that flag
 * then starts bindWX, whose callbacks report the login success. Every request is held in one
 * CompositeSubscription that onDestroy clears.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;
import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;
import com.meituan.epassport.base.login.model.SmsInfo;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.utils.LifecycleUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportLoginPresenterV2 implements IEPassportLoginPresenterV2 {

    static {
        b.a("d4baf370389c85284f63751c25250b95");
    }

    /**
     * Set once by the constructor, which rejects null, so later calls use it without checks.
     */
    private IEPassportLoginViewV2 loginView;

    /**
     * Holds every request this presenter starts, including verification retries and bind requests,
     * so onDestroy can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Set by the most recent login entry: true from the bind entries, false from the plain ones.
     * It is read only when a login response arrives, so a later entry changes the decision for a
     * request still in flight.
     */
    private boolean isBindWx;
    /**
     * Holds the unionid given to a bind entry, which bindWX sends as identityToken. Plain logins
     * leave this and wxOpenId in place; only isBindWx turns the bind off.
     */
    private String wxAccessToken;
    private String wxOpenId;

    public EPassportLoginPresenterV2(IEPassportLoginViewV2 view) {
        mCompositeSubscription = new CompositeSubscription();
        // A null view fails here at construction rather than on the first callback.
        if (view == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        } else {
            this.loginView = view;
        }
    }

    /**
     * Both lifecycle hooks do nothing; pending requests keep running until onDestroy.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void accountLogin(String account, String password, boolean isSavePwd) {
        // Both public overloads reach the private one that builds the post map; they differ only
        // in the AccountInfoNew constructor used.
        accountLogin(new AccountInfoNew(account, password, isSavePwd));
    }

    @Override
    public void accountLogin(String account, String password, boolean isSavePwd, int countryCode) {
        accountLogin(new AccountInfoNew(account, password, isSavePwd, countryCode));
    }

    private void accountLogin(AccountInfoNew accountInfo) {
        // Returns without showing loading when the activity is finishing.
        if (LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())) {
            return;
        }
        // Cleared before the null check, so even a null accountInfo ends a bind chosen by an
        // earlier entry.
        this.isBindWx = false;
        if (accountInfo == null) {
            return;
        }
        final Map<String, String> map = accountInfo.createPostMap();
        this.accountLogin(accountInfo, map);
    }

    /**
     * Shared by first attempts and verification retries. Each call shows loading and adds a new
     * subscription, so a retry runs as a separate request.
     */
    private void accountLogin(final AccountInfoNew accountInfo, final Map<String, String> map) {
        this.loginView.showLoading();
        // onErrorResumeNext sits after observeOn, so the error handler runs on the main thread
        // where it touches the view. The filters run in order, weak password then sensitive words.
        // A response either one rejects never reaches handleAccountLoginResponse, so token saving,
        // password history and the bind are skipped for it.
        this.mCompositeSubscription.add(
                ApiService.getInstance()
                        .accountLogin(map)
                        .compose(RxTransformerV2.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(
                                throwable ->
                                        handleAccountLoginError(map, accountInfo, throwable))
                        .filter(this::filterAccountLoginWeakPassword)
                        .filter(this::filterAccountLoginSensitiveWords)
                        .subscribe(
                                response -> handleAccountLoginResponse(accountInfo, response),
                                this::handleAccountLoginFailure));
    }

    Observable<EPassportApiResponse<TokenBaseModel>> handleAccountLoginError(
            Map<String, String> map, AccountInfoNew accountInfo, Throwable throwable) {
        // Loading is hidden before the error goes to verification; a retry shows it again through
        // accountLogin. The returned observable takes the place of the error in the chain.
        this.loginView.hideLoading();
        // verification hands back the parameters to retry with
        return VerifyTransform.onErrorYodaVerification(this.loginView.getFragmentActivity(),
                throwable, map, newMap -> retryAccountLogin(accountInfo, newMap));
    }

    void retryAccountLogin(AccountInfoNew accountInfo, Map<String, String> map) {
        this.accountLogin(accountInfo, map);
    }

    /**
     * The Boolean is the filter's keep decision; the callback passed with it only hands the token
     * to onLoginSuccess.
     */
    Boolean filterAccountLoginWeakPassword(EPassportApiResponse<TokenBaseModel> response) {
        return RxTransformerV2.filterWeakPassword(this.loginView, response, this::onAccountLoginWeakPasswordPassed);
    }

    void onAccountLoginWeakPasswordPassed(TokenBaseModel accessToken) {
        this.loginView.onLoginSuccess(accessToken);
    }

    Boolean filterAccountLoginSensitiveWords(
            EPassportApiResponse<TokenBaseModel> response) {
        return RxTransformerV2.filterSensitiveWords(this.loginView, response,
                this::onAccountLoginSensitivePassed);
    }

    void onAccountLoginSensitivePassed(TokenBaseModel accessToken) {
        this.loginView.onLoginSuccess(accessToken);
    }

    /**
     * Reports success once per response: here, or from one of the bind callbacks when a bind
     * starts.
     */
    void handleAccountLoginResponse(
            AccountInfoNew accountInfo,
            EPassportApiResponse<TokenBaseModel> response) {

        boolean bindPending = false;
        if (response.getData() != null
                && response.getData().getAccessToken() != null) {
            String accessToken = response.getData().getAccessToken().getAccessToken();
            // When the bind can start, hiding loading and reporting success are left to the bind
            // callbacks, which run after the bind request ends.
            if (isBindWx && canBindWx()) {
                bindPending = true;
                bindWX(accessToken, response.getData());
            }
            // Asking for a phone bind does not replace success: onLoginSuccess still follows, here
            // or from a bind callback.
            if (response.getData().getNeedChange() != null
                    && response.getData().getNeedChange().isNeedBindMobile()) {
                this.loginView.onNeedBindPhone(accountInfo, accessToken);
            }
        } else {
            this.loginView.hideLoading();
        }
        // Runs for every response that passed the filters, whether or not a bind is pending. With
        // remember-password on, the login and password also go into history before success is
        // reported.
        StoreDelegate.saveTokenInfo(this.loginView.getFragmentActivity(), response.getData());
        if (accountInfo.isRememberPassword()) {
            EPassportPersistUtil.saveHistoryAccount(accountInfo.getLogin(), accountInfo.getPassword());
        }
        // Example: with isBindWx true and both WeChat values set, bindPending is true, so loading
        // stays up until handleBindWxSuccess or handleBindWxFailure. If either value is empty,
        // canBindWx is false and success is reported here with no bind.
        if (!bindPending) {
            this.loginView.hideLoading();
            this.loginView.onLoginSuccess(response.getData());
        }
    }

    /**
     * Receives the errors that verification passes on and errors raised by the filters; loading is
     * hidden before the view sees the error.
     */
    void handleAccountLoginFailure(Throwable throwable) {
        this.loginView.hideLoading();
        this.loginView.onLoginFailed(throwable);
    }


    @Override
    public void mobileLogin(int countryCode, String mobile, String verificationCode) {
        if (LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())) {
            return;
        }
        // Cleared so a bind chosen by an earlier entry does not follow this login.
        isBindWx = false;
        // This is the verification-code form. The overload below builds the ticket and smsToken
        // form and passes false as the last argument.
        final Map<String, String> map = new MobileInfoNew(
                countryCode,
                mobile,
                verificationCode).createPostMap();
        this.mobileLogin(map);
    }

    @Override
    public void mobileLogin(int countryCode, String mobile, String ticket, String smsToken) {
        if (LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())) {
            return;
        }
        this.isBindWx = false;
        final Map<String, String> map = new MobileInfoNew(
                countryCode,
                mobile,
                ticket,
                smsToken, false).createPostMap();
        this.mobileLogin(map);
    }

    /**
     * Shared by all four mobile entries and by verification retries, which pass the new map
     * straight back here and leave isBindWx as it was. There is one filter, and the error consumer
     * also receives the map so a failure can rebuild MobileInfoNew from it.
     */
    void mobileLogin(final Map<String, String> map) {
        this.loginView.showLoading();
        this.mCompositeSubscription.add(
                ApiService.getInstance()
                        .mobileLogin(map)
                        .compose(RxTransformerV2.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(throwable -> handleMobileLoginError(map, throwable))
                        .filter(this::filterMobileLoginSensitiveWords)
                        .subscribe(
                                this::handleMobileLoginResponse,
                                t -> this.handleMobileLoginFailure(map, t)));
    }

    Observable<EPassportApiResponse<MobileSwitchResponse>> handleMobileLoginError(
            Map<String, String> map, Throwable throwable) {
        // Same pattern as account login: loading is hidden first, and the retry callback is this
        // method's Map overload of mobileLogin.
        this.loginView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(this.loginView.getFragmentActivity(),
                throwable, map, this::mobileLogin);
    }

    /**
     * A response rejected here skips token saving and the bind; the callback passes the token
     * straight to onLoginSuccess.
     */
    Boolean filterMobileLoginSensitiveWords(EPassportApiResponse<MobileSwitchResponse> response) {
        return RxTransformerV2.mobilefilterSensitiveWords(
                this.loginView,
                response,
                this::onMobileLoginSensitivePassed);
    }

    void onMobileLoginSensitivePassed(TokenBaseModel data) {
        this.loginView.onLoginSuccess(data);
    }

    /**
     * Follows handleAccountLoginResponse, but never asks the view to bind a phone and never writes
     * password history.
     */
    void handleMobileLoginResponse(EPassportApiResponse<MobileSwitchResponse> response) {
        boolean bindPending = false;
        if (response.getData() != null
                && response.getData().getAccessToken() != null) {
            String accessToken = response.getData().getAccessToken().getAccessToken();
            if (isBindWx && canBindWx()) {
                bindPending = true;
                bindWX(accessToken, response.getData());
            }
        } else {
            this.loginView.hideLoading();
        }
        StoreDelegate.saveTokenInfo(this.loginView.getFragmentActivity(), response.getData());
        if (!bindPending) {
            this.loginView.hideLoading();
            this.loginView.onLoginSuccess(response.getData());
        }
    }

    /**
     * onLoginFailed is called for every error, after any of the specific callbacks below. Example:
     * a ServerException with code 1046 carrying a MobileSwitchResponse first gives the view a
     * MobileInfoNew rebuilt from the map, that response and the current WeChat values, then the
     * failure. Code 1004 calls accountNotExisted first. Any other error only reaches
     * onLoginFailed.
     */
    void handleMobileLoginFailure(Map<String, String> map, Throwable t) {
        this.loginView.hideLoading();
        if (t instanceof ServerException) {
            ServerException e = (ServerException) t;
            if (e.code == 1046 && e.getExceptionData() instanceof MobileSwitchResponse) {
                this.loginView.onNeedChooseAccount(
                        new MobileInfoNew(map),
                        (MobileSwitchResponse) e.getExceptionData(),
                        isBindWx,
                        wxAccessToken,
                        wxOpenId);
            } else if (e.code == 1004) {
                this.loginView.accountNotExisted(e.getMessage());
            }
        }
        this.loginView.onLoginFailed(t);
    }

    @Override
    public void accountLoginAndBindWX(
            String account,
            String password,
            boolean isSavePwd,
            String unionid,
            String openid) {
        // Both overloads go to accountWxLogin, which stores the WeChat values before logging in.
        this.accountWxLogin(new AccountInfoNew(account, password, isSavePwd), unionid, openid);
    }

    @Override
    public void accountLoginAndBindWX(
            String account,
            String password,
            boolean isSavePwd,
            int countryCode,
            String unionid,
            String openid) {
        this.accountWxLogin(
                new AccountInfoNew(account, password, isSavePwd, countryCode), unionid, openid);
    }

    private void accountWxLogin(
            AccountInfoNew accountInfo, String unionid, String openid) {
        if (LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())) {
            return;
        }
        // unionid becomes wxAccessToken and openid becomes wxOpenId. Both are read only when a
        // login response arrives, by canBindWx and bindWX.
        this.wxAccessToken = unionid;
        this.wxOpenId = openid;
        this.isBindWx = true;
        if (accountInfo == null) {
            return;
        }
        final Map<String, String> map = accountInfo.createPostMap();
        this.accountLogin(accountInfo, map);
    }

    @Override
    public void mobileLoginAndBindWX(
            int countryCode,
            String mobile,
            String verificationCode,
            String unionid,
            String openid) {
        if (LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())) {
            return;
        }
        // Stores the same values as accountWxLogin, then uses the shared mobileLogin path, whose
        // response handler starts the bind.
        this.wxAccessToken = unionid;
        this.wxOpenId = openid;
        this.isBindWx = true;
        final Map<String, String> map = new MobileInfoNew(
                countryCode,
                mobile,
                verificationCode).createPostMap();
        this.mobileLogin(map);
    }

    @Override
    public void mobileLoginAndBindWX(
            int countryCode,
            String mobile,
            String ticket,
            String smsToken,
            String unionid,
            String openid) {
        if (LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())) {
            return;
        }
        this.wxAccessToken = unionid;
        this.wxOpenId = openid;
        this.isBindWx = true;
        final Map<String, String> map = new MobileInfoNew(
                countryCode,
                mobile,
                ticket,
                smsToken, false).createPostMap();
        this.mobileLogin(map);
    }

    /**
     * Called only when canBindWx allows the bind.
     */
    private void bindWX(
            String accessToken,
            final TokenBaseModel tokenBaseModel) {
        // The login's own access token is sent with the stored WeChat values: identityToken from
        // the unionid and userId from the openid.
        Map<String, String> postMap = new HashMap<>();
        postMap.put("thirdCategory", "WECHAT_MOBILE_APP");
        postMap.put("accessToken", accessToken);
        postMap.put("identityToken", wxAccessToken);
        postMap.put("userId", wxOpenId);
        // There is no verification or filter step here; any error goes straight to
        // handleBindWxFailure.
        this.mCompositeSubscription.add(
                ApiService.getInstance()
                        .bindWX(postMap)
                        .compose(RxTransformerV2.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> handleBindWxSuccess(tokenBaseModel, response),
                                t -> handleBindWxFailure(tokenBaseModel, t)));
    }

    /**
     * False when the activity is finishing, or when either WeChat value is empty.
     */
    private boolean canBindWx() {
        return !LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())
                && !TextUtils.isEmpty(wxAccessToken)
                && !TextUtils.isEmpty(wxOpenId);
    }

    /**
     * Both bind outcomes report the saved login token as success first, then the bind result, so a
     * failed bind still completes the login.
     */
    void handleBindWxSuccess(TokenBaseModel tokenBaseModel, EPassportApiResponse response) {
        this.loginView.hideLoading();
        this.loginView.onLoginSuccess(tokenBaseModel);
        this.loginView.onWxBindSuccess();
    }

    void handleBindWxFailure(TokenBaseModel tokenBaseModel, Throwable t) {
        this.loginView.hideLoading();
        this.loginView.onLoginSuccess(tokenBaseModel);
        this.loginView.onWxBindFail(t);
    }

    @Override
    public void sendSmsCode(int countryCode, String phone) {
        if (LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())) {
            return;
        }
        // The SMS and voice entries build the same post map from SmsInfo; only the endpoint called
        // differs.
        final Map<String, String> map = SmsInfo.createInfo(countryCode, phone).createPostMap();
        sendSmsCode(map);
    }

    @Override
    public void sendVoiceCode(int countryCode, String phone) {
        if (LifecycleUtils.isActivityFinish(this.loginView.getFragmentActivity())) {
            return;
        }
        final Map<String, String> map = SmsInfo.createInfo(countryCode, phone).createPostMap();
        sendVoiceCode(map);
    }

    /**
     * Verification retries re-enter here with the new map and show loading again.
     */
    void sendSmsCode(final Map<String, String> map) {
        this.loginView.showLoading();
        this.mCompositeSubscription.add(
                ApiService.getInstance()
                        .sendLoginSmsCode(map)
                        .compose(RxTransformerV2.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(throwable -> this.handleSendSmsCodeError(map, throwable))
                        .subscribe(this::handleSendSmsCodeSuccess, this::handleSendSmsCodeFailure));
    }

    Observable<EPassportApiResponse<NormalResponse>> handleSendSmsCodeError(
            Map<String, String> map, Throwable throwable) {
        this.loginView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(this.loginView.getFragmentActivity(),
                throwable, map, this::sendSmsCode);
    }

    void handleSendSmsCodeSuccess(EPassportApiResponse response) {
        this.loginView.hideLoading();
        this.loginView.onSendSmsSuccess();
    }

    void handleSendSmsCodeFailure(Throwable t) {
        this.loginView.hideLoading();
        this.loginView.onSendSmsFailed(t);
    }

    private void sendVoiceCode(final Map<String, String> map) {
        this.loginView.showLoading();
        this.mCompositeSubscription.add(
                ApiService.getInstance()
                        .sendLoginVoiceCode(map)
                        .compose(RxTransformerV2.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(throwable -> this.handleSendVoiceCodeError(map, throwable))
                        .subscribe(this::handleSendVoiceCodeSuccess, this::handleSendVoiceCodeFailure)
        );
    }

    Observable<EPassportApiResponse<NormalResponse>> handleSendVoiceCodeError(
            Map<String, String> map, Throwable throwable) {
        this.loginView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(this.loginView.getFragmentActivity(), throwable, map, this::sendVoiceCode);
    }

    /**
     * Voice-code results report through the same onSendSmsSuccess and onSendSmsFailed callbacks as
     * SMS results.
     */
    void handleSendVoiceCodeSuccess(EPassportApiResponse response) {
        this.loginView.hideLoading();
        this.loginView.onSendSmsSuccess();
    }

    void handleSendVoiceCodeFailure(Throwable t) {
        this.loginView.hideLoading();
        this.loginView.onSendSmsFailed(t);
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every pending request, including retries and bind requests, so their
        // results are no longer delivered. Unlike unsubscribe, it leaves the composite able to
        // take new requests.
        this.mCompositeSubscription.clear();
    }
}
