/*
 * Runs the forgot-password flows for an account and for a phone number: each step fills a request
 * map, calls ApiHelper on the io scheduler and reports back to FindPasswordContract.View on the ui
 * scheduler. The account path keeps state in mMaskMobileMap and mSmsPassword, and the phone path
 * keeps it in mSmsCode. Later steps read the keys that earlier steps stored, so the calls have to
 * come in order. When a ServerException needs the extra check, YodaVerificationProvider opens it,
 * and its callback adds request_code and response_code to the same map and repeats the request.
 * Each Subscription goes into one CompositeSubscription, which unSubscribe clears.
 */
package com.meituan.epassport.modules.password.presenter;

import com.google.gson.Gson;
import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.core.error.YodaVerificationProvider;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.password.FindPasswordContract;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.EpassportPrint;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the find-password screens. The view and the schedulers come in through the
 * constructor. Every method first asks PatchProxy whether a replacement body exists before it runs
 * its own code.
 */
public class FindPassWordPresenter implements FindPasswordContract.Presenter {
    // written by FindPassWordPresenter_MembersInjector
    EPassportApi mEPassportApi;
    /**
     * Static field that every PatchProxy check in this class uses. The anonymous callbacks below
     * also resolve this name to this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every request subscription. unSubscribe calls clear(), which cancels them but leaves
     * the composite usable for later requests, such as a retry started from a verification
     * callback.
     */
    private CompositeSubscription mSubscriptions;
    private FindPasswordContract.View mView;
    private BaseSchedulerProvider mSchedulerProvider;
    /**
     * Login sent by resetPassword. It is set by setLogin or, after a successful verifySmsPassword,
     * copied from mSmsPassword. If neither has happened, resetPassword puts null under "login".
     */
    private String mLogin;
    /**
     * Partner key sent by resetPassword. It is filled the same two ways as mLogin.
     */
    private String mPartKey;
    /**
     * Parameters for the masked-mobile request. requestMaskMobile rebuilds the map on every call,
     * and onRequestCodeVerified adds the verification codes to it. sendSmsPassword reads login and
     * part_key from it and does nothing while it is null.
     */
    private HashMap<String, String> mMaskMobileMap;
    /**
     * Parameters shared by sendSmsPassword, sendSmsAccount and verifySmsPassword. The map is
     * created once and never cleared, so keys from earlier calls (request_code, response_code,
     * sms_code) are still sent by later requests.
     */
    private HashMap<String, String> mSmsPassword;
    /**
     * Recorded by sendSmsPassword before its request runs. onSmsPasswordSuccess reads it to decide
     * whether to also advance the page.
     */
    private boolean isAutoSendSms;
    /**
     * Phone-flow parameters. They are written by sendSmsCode, verifySmsCode and onSmsCodeVerified,
     * and sent again unchanged by getAccountsByMobile.
     */
    private HashMap<String, String> mSmsCode;

    static {
        // Runs once when the class loads and passes the fixed string to b.a as is.
        b.a("182fdf3550699ea4b61cb151593be4e7");
    }

    /**
     * Keeps the view and schedulers for the life of the presenter. The API field is not set here.
     */
    public FindPassWordPresenter(FindPasswordContract.View view,
                                 BaseSchedulerProvider schedulerProvider) {
        // When PatchProxy.isSupport reports a replacement, the arguments go to accessDispatch and
        // the normal body in the else branch is skipped. Every method and callback in this class
        // follows this pattern.
        if (PatchProxy.isSupport(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "4c1648d76b5a447a7df70483eef8a0e4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "4c1648d76b5a447a7df70483eef8a0e4");
        } else {
            // Starts false, so before any sendSmsPassword call a successful SMS send only starts
            // the countdown.
            isAutoSendSms = false;
            mView = view;
            mSchedulerProvider = schedulerProvider;
            mSubscriptions = new CompositeSubscription();
        }
    }

    /**
     * The stored value is read only by resetPassword.
     */
    @Override
    public void setLogin(String login) {
        mLogin = login;
    }

    @Override
    public void setPartKey(String partKey) {
        mPartKey = partKey;
    }

    /**
     * Starts the account path by looking up the masked phone for the given partner key and login.
     * A fresh map is built on each call, so verification codes from an earlier attempt are
     * dropped.
     */
    @Override
    public void requestMaskMobile(String partKey, String login) {
        if (PatchProxy.isSupport(new Object[]{partKey, login}, this, changeQuickRedirect, false, "c02b40e0a6beea9477fe564105ba8184", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{partKey, login}, this, changeQuickRedirect, false, "c02b40e0a6beea9477fe564105ba8184");
        } else {
            mMaskMobileMap = new HashMap<>();
            mMaskMobileMap.put("part_key", partKey);
            mMaskMobileMap.put("login", login);
            // Concatenating with "" turns the part type into the string form that the map
            // requires.
            mMaskMobileMap.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
            mMaskMobileMap.put("captcha_v_token", "");
            // The same "10" event is sent by sendSmsPassword, sendSmsAccount and
            // resetPasswordForAcc. The phone path uses "11".
            mMaskMobileMap.put("verify_event", "10");
            requestMaskMobileInternal();
        }
    }

    /**
     * appendParams supplies two strings to getMaskMobileObservable, which builds the request. The
     * first observeOn(ui) makes handleMaskMobileError run on the ui thread, because it touches the
     * view. The request itself runs on io. handleMaskMobileError always returns an error, so
     * onMaskMobileFailure also runs even when a verification screen was opened. No progress is
     * shown on subscribe here, unlike the SMS requests.
     */
    private void requestMaskMobileInternal() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "245573fe2a227036bf885d5e1e7b79fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "245573fe2a227036bf885d5e1e7b79fb");
        } else {
            Subscription s = ObservableUtil.<BizApiResponse<PhoneInfo>>appendParams(
                    FindPassWordPresenter.this::getMaskMobileObservable)
                    .compose(RxTransformer.<PhoneInfo>handleResumeResult())
                    .observeOn(mSchedulerProvider.ui())
                    .onErrorResumeNext(this::handleMaskMobileError)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe(responseWrap -> FindPassWordPresenter.this.onMaskMobileSuccess(responseWrap),
                            throwable -> FindPassWordPresenter.this.onMaskMobileFailure(throwable));
            mSubscriptions.add(s);
        }
    }

    // Stores the device fingerprint and uuid before requesting the masked mobile number.
    final Observable<BizApiResponse<PhoneInfo>> getMaskMobileObservable(final String fp, final String uuid) {
        // Called by appendParams each time the chain is subscribed, so every retry reads
        // mMaskMobileMap as it is at that moment.
        if (PatchProxy.isSupport(new Object[]{fp, uuid}, this, changeQuickRedirect, false, "5ab70d9829120e6f13e33c8e0747828e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{fp, uuid}, this, changeQuickRedirect, false, "5ab70d9829120e6f13e33c8e0747828e");
        } else {
            BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
            // Writes fp and uuid into the params object from AccountGlobal before the request is
            // built.
            params.setFingerPrint(fp);
            params.setUuid(uuid);
            // Because the map is read here rather than captured earlier, the codes that
            // onRequestCodeVerified adds are part of the retried request.
            Observable maskMobileObservable = ApiHelper.getInstance().getMaskMobileV2(mMaskMobileMap);
            return maskMobileObservable;
        }
    }

    /**
     * Only a ServerException can open the verification screen. Any other throwable, such as an I/O
     * error, goes straight to the final Observable.error and then to onMaskMobileFailure.
     */
    final Observable<BizApiResponse<PhoneInfo>> handleMaskMobileError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "70d9dddcd33b6fab2cffe2bfefded370", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "70d9dddcd33b6fab2cffe2bfefded370");
        } else {
            if (throwable instanceof ServerException) {
                ServerException e = (ServerException) throwable;
                mView.showProgress(false);
                // The builder reports whether this server error calls for the extra check. If it
                // does not, the original error is passed on.
                YodaVerificationProvider.YodaMessage.Builder builder = YodaVerificationProvider.isNeedYoda(e);
                if (builder.isNeedYoda()) {
                    // Registers the callback that repeats the request once the check yields a
                    // request code and a response code.
                    builder.fun2(FindPassWordPresenter.this::onRequestCodeVerified);
                    YodaVerificationProvider.YodaMessage yodaMessage = builder.build();
                    try {
                        YodaVerificationProvider.of(mView.getFragmentActivity(), yodaMessage);
                    } catch (Exception e1) {
                        // If opening the verification screen throws, that exception replaces the
                        // server error for the failure handler.
                        return Observable.error(e1);
                    }
                }
            }
            return Observable.error(throwable);
        }
    }

    /**
     * Verification callback for the masked-mobile step. It adds the two codes to the existing map
     * and subscribes a fresh request chain. login, part_key and the other keys stay as set by
     * requestMaskMobile. It returns null as the declared Void result.
     */
    final Void onRequestCodeVerified(String requestCode, String responseCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "87438248694ca6d30d1f4989ad0cd277", 4611686018427387904L)) {
            return (Void) PatchProxy.accessDispatch(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "87438248694ca6d30d1f4989ad0cd277");
        } else {
            mMaskMobileMap.put("request_code", requestCode);
            mMaskMobileMap.put("response_code", responseCode);
            requestMaskMobileInternal();
            return null;
        }
    }

    /**
     * Advances only when both the response and its PhoneInfo are non-null. Otherwise the progress
     * indicator is hidden and the page stays where it is.
     */
    final void onMaskMobileSuccess(BizApiResponse<PhoneInfo> responseWrap) {
        if (PatchProxy.isSupport(new Object[]{responseWrap}, this, changeQuickRedirect, false, "a29e231a7b43e42ede8951fbcc025f27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseWrap}, this, changeQuickRedirect, false, "a29e231a7b43e42ede8951fbcc025f27");
        } else {
            mView.showProgress(false);
            if (responseWrap != null && responseWrap.getData() != null) {
                // The view receives the PhoneInfo before the page changes, so the next page can
                // show the masked number.
                mView.getMaskPhoneSuccess(responseWrap.getData());
                mView.showNextPager();
            }
        }
    }

    /**
     * Runs for every error that reaches the subscriber, including one already handled by a
     * verification screen. It hides progress and hands the error to BizErrorHelper.
     */
    final void onMaskMobileFailure(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "d1203edb2277327ab6cea5f8108210ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "d1203edb2277327ab6cea5f8108210ef");
        } else {
            mView.showProgress(false);
            BizErrorHelper.handleThrowable(mView, throwable);
        }
    }

    /**
     * Requires a prior requestMaskMobile. While mMaskMobileMap is null the call returns at once,
     * without a request or any view update. login and part_key are copied from that map, so the
     * SMS goes to the account whose masked phone was fetched.
     */
    @Override
    public void sendSmsPassword(boolean isAutoSendSms) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAutoSendSms ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f9630f0221cc9e8a86df42f693c81e89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAutoSendSms ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f9630f0221cc9e8a86df42f693c81e89");
        } else {
            if (mMaskMobileMap == null) {
                return;
            }
            // Stored before the request, so onSmsPasswordSuccess sees the value for this send.
            // With true, a result of 1 starts the countdown and advances the page. With false, it
            // only starts the countdown.
            this.isAutoSendSms = isAutoSendSms;
            if (mSmsPassword == null) {
                mSmsPassword = new HashMap<>();
            }
            mSmsPassword.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
            mSmsPassword.put("verify_event", "10");
            mSmsPassword.put("login", mMaskMobileMap.get("login"));
            mSmsPassword.put("part_key", mMaskMobileMap.get("part_key"));
            sendSmsPasswordInternal();
        }
    }

    /**
     * Sends the SMS for a given partner key and login, without needing the masked-mobile step
     * first. If the send succeeds, onSmsAccountSuccess then requests the masked mobile for the
     * same pair.
     */
    @Override
    public void sendSmsAccount(String partKey, String login) {
        if (PatchProxy.isSupport(new Object[]{partKey, login}, this, changeQuickRedirect, false, "a7200e3774f17b3c79ca51822ab77a27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{partKey, login}, this, changeQuickRedirect, false, "a7200e3774f17b3c79ca51822ab77a27");
        } else {
            if (mSmsPassword == null) {
                mSmsPassword = new HashMap<>();
            }
            mSmsPassword.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
            mSmsPassword.put("verify_event", "10");
            mSmsPassword.put("login", login);
            mSmsPassword.put("part_key", partKey);
            // true means the progress indicator is shown when the first attempt subscribes.
            sendSmsAccountInternal(partKey, login, true);
        }
    }

    /**
     * Both partKey and login are captured in the error and success lambdas, so a verified retry
     * and the follow-up masked-mobile request use the same pair. consumeToken controls only the
     * progress indicator at subscribe time: true for the first attempt, false for the retry after
     * verification.
     */
    private void sendSmsAccountInternal(String partKey, String login, boolean consumeToken) {
        if (PatchProxy.isSupport(new Object[]{partKey, login, new Byte(consumeToken ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ef95ce1583a2a6542ba3775b49589326", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{partKey, login, new Byte(consumeToken ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ef95ce1583a2a6542ba3775b49589326");
        } else {
            // The map is read when this chain is built, so codes added by onSmsAccountVerified
            // appear in the retry.
            Subscription s = ApiHelper
                    .getInstance()
                    .sendSmsForPasswordV2(mSmsPassword)
                    .compose(RxTransformer.<PhoneResult>handleResumeResult())
                    .observeOn(mSchedulerProvider.ui())
                    .onErrorResumeNext(throwable -> handleSmsAccountError(partKey, login, throwable))
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .doOnSubscribe(() -> showSmsAccountProgress(consumeToken))
                    .subscribe(response -> onSmsAccountSuccess(partKey, login, response), throwable -> onSmsAccountFailure(throwable));
            mSubscriptions.add(s);
        }

    }

    /**
     * Same handling as handleMaskMobileError, but the registered callback carries partKey and
     * login so the retry can rebuild the success path. The method always ends in an error, so
     * onSmsAccountFailure also runs.
     */
    final Observable<BizApiResponse<PhoneResult>> handleSmsAccountError(String partKey, String login, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{partKey, login, throwable}, this, changeQuickRedirect, false, "c071a0a415d463f52dd40d8b93145aea", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{partKey, login, throwable}, this, changeQuickRedirect, false, "c071a0a415d463f52dd40d8b93145aea");
        } else {
            if (throwable instanceof ServerException) {
                ServerException e = (ServerException) throwable;
                mView.showProgress(false);
                YodaVerificationProvider.YodaMessage.Builder builder = YodaVerificationProvider.isNeedYoda(e);
                if (builder.isNeedYoda()) {
                    // The lambda passes the two codes together with the original partKey and login
                    // to onSmsAccountVerified.
                    builder.fun2((requestCode, responseCode) -> onSmsAccountVerified(partKey, login, requestCode, responseCode));
                    YodaVerificationProvider.YodaMessage yodaMessage = builder.build();
                    try {
                        mView.showProgress(false);
                        YodaVerificationProvider.of(mView.getFragmentActivity(), yodaMessage);
                    } catch (Exception e1) {
                        return Observable.error(e1);
                    }
                }
            }
            return Observable.error(throwable);
        }

    }

    /**
     * Adds the codes to mSmsPassword and sends again with consumeToken false. The codes stay in
     * the map, so later password SMS sends and verifySmsPassword also carry them.
     */
    final Void onSmsAccountVerified(String partKey, String login, String requestCode, String responseCode) {
        if (PatchProxy.isSupport(new Object[]{partKey, login, requestCode, responseCode}, this, changeQuickRedirect, false, "ec8e2785e130e84a476572bf29c850fe", 4611686018427387904L)) {
            return (Void) PatchProxy.accessDispatch(new Object[]{partKey, login, requestCode, responseCode}, this, changeQuickRedirect, false, "ec8e2785e130e84a476572bf29c850fe");
        } else {
            mSmsPassword.put("request_code", requestCode);
            mSmsPassword.put("response_code", responseCode);
            sendSmsAccountInternal(partKey, login, false);
            return null;
        }
    }

    /**
     * Passing false hides the indicator rather than leaving it unchanged. On a verified retry the
     * indicator is therefore off while the request runs.
     */
    final void showSmsAccountProgress(boolean consumeToken) {
        if (PatchProxy.isSupport(new Object[]{new Byte(consumeToken ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23acbed70c9d2f4d09b31629b58193a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(consumeToken ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23acbed70c9d2f4d09b31629b58193a6");
        } else {
            mView.showProgress(consumeToken);
        }
    }

    /**
     * Only a result of 1 counts as sent. For example, a result of 0 hides progress and does
     * nothing else. On success the countdown starts, and requestMaskMobile runs with the same
     * pair; its own success advances the page.
     */
    final void onSmsAccountSuccess(String partKey, String login, BizApiResponse<PhoneResult> response) {
        if (PatchProxy.isSupport(new Object[]{partKey, login, response}, this, changeQuickRedirect, false, "d5870e504e2815a5dd30207feffac9f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{partKey, login, response}, this, changeQuickRedirect, false, "d5870e504e2815a5dd30207feffac9f8");
        } else {
            mView.showProgress(false);
            if (response != null && response.getData() != null) {
                if (response.getData().result == 1) {
                    mView.countdownSmsPassword();
                    requestMaskMobile(partKey, login);
                }
            }
        }
    }

    /**
     * Hides progress and passes the error to BizErrorHelper, including after a verification screen
     * has opened.
     */
    final void onSmsAccountFailure(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "94107432a469fa7d6b22312ce9283ebd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "94107432a469fa7d6b22312ce9283ebd");
        } else {
            mView.showProgress(false);
            BizErrorHelper.handleThrowable(mView, throwable);
        }
    }

    /**
     * Uses the same chain layout as sendSmsAccountInternal. Here, though, the progress indicator
     * is always shown on subscribe, including on the retry started by onSmsPasswordVerified.
     */
    private void sendSmsPasswordInternal() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "472f0bb6c2777fa4fbbea241a1f7c547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "472f0bb6c2777fa4fbbea241a1f7c547");
        } else {
            Subscription s = ApiHelper.getInstance().sendSmsForPasswordV2(mSmsPassword)
                    .compose(RxTransformer.<PhoneResult>handleResumeResult())
                    .observeOn(mSchedulerProvider.ui())
                    .onErrorResumeNext(this::handleSmsPasswordError)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .doOnSubscribe(this::showSmsPasswordProgress)
                    .subscribe(responseWrap -> onSmsPasswordSuccess(responseWrap), throwable -> onSmsPasswordFailure(throwable));
            mSubscriptions.add(s);
        }
    }

    /**
     * Mirrors handleMaskMobileError for the password SMS. A ServerException that needs the check
     * opens the verification screen with onSmsPasswordVerified as its callback. Every path returns
     * an error.
     */
    final Observable<BizApiResponse<PhoneResult>> handleSmsPasswordError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "93b3007a2abac6698f79af5288e89796", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "93b3007a2abac6698f79af5288e89796");
        } else {
            if (throwable instanceof ServerException) {
                ServerException e = (ServerException) throwable;
                mView.showProgress(false);
                YodaVerificationProvider.YodaMessage.Builder builder = YodaVerificationProvider.isNeedYoda(e);
                if (builder.isNeedYoda()) {
                    builder.fun2(this::onSmsPasswordVerified);
                    YodaVerificationProvider.YodaMessage yodaMessage = builder.build();
                    try {
                        mView.showProgress(false);
                        YodaVerificationProvider.of(mView.getFragmentActivity(), yodaMessage);
                    } catch (Exception e1) {
                        return Observable.error(e1);
                    }
                }
            }
            return Observable.error(throwable);
        }
    }

    /**
     * Adds the codes to mSmsPassword and calls sendSmsPasswordInternal directly. It does not go
     * back through sendSmsPassword, so isAutoSendSms and the other keys keep the values from the
     * original call.
     */
    final Void onSmsPasswordVerified(String requestCode, String responseCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "bd2a944bee892a5ab9da6d9d96b6d0fe", 4611686018427387904L)) {
            return (Void) PatchProxy.accessDispatch(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "bd2a944bee892a5ab9da6d9d96b6d0fe");
        } else {
            mSmsPassword.put("request_code", requestCode);
            mSmsPassword.put("response_code", responseCode);
            sendSmsPasswordInternal();
            return null;
        }
    }

    /**
     * Shows the progress indicator when the password SMS request subscribes.
     */
    final void showSmsPasswordProgress() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a85aef4db2f00321ef37ad3b33a2c965", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a85aef4db2f00321ef37ad3b33a2c965");
        } else {
            mView.showProgress(true);
        }
    }

    /**
     * Only a result of 1 starts the SMS countdown. The page advances only if sendSmsPassword was
     * last called with true.
     */
    final void onSmsPasswordSuccess(BizApiResponse<PhoneResult> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e134b0a45aa0e130db3d24c705330cb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e134b0a45aa0e130db3d24c705330cb2");
        } else {
            mView.showProgress(false);
            if (response != null && response.getData() != null) {
                if (response.getData().result == 1) {
                    mView.countdownSmsPassword();
                    if (isAutoSendSms) {
                        mView.showNextPager();
                    }
                }
            }
        }
    }

    /**
     * Hides progress and passes the error to BizErrorHelper.
     */
    final void onSmsPasswordFailure(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3d7f118ccc983b0862891711ccbc628e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3d7f118ccc983b0862891711ccbc628e");
        } else {
            mView.showProgress(false);
            BizErrorHelper.handleThrowable(mView, throwable);
        }
    }

    /**
     * Call this after sendSmsPassword or sendSmsAccount, so mSmsPassword already holds login and
     * part_key. On a newly created map, both are missing from the request, and a successful result
     * would set mLogin and mPartKey to null. This request has no onErrorResumeNext, so errors go
     * straight to BizErrorHelper without a verification screen.
     */
    @Override
    public void verifySmsPassword(String smsCode) {
        if (PatchProxy.isSupport(new Object[]{smsCode}, this, changeQuickRedirect, false, "69093de82fdc00006c66829faba468c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{smsCode}, this, changeQuickRedirect, false, "69093de82fdc00006c66829faba468c9");
        } else {
            if (mSmsPassword == null) {
                mSmsPassword = new HashMap<>();
            }
            // sms_code stays in the shared map, so later SMS sends on the account path also carry
            // it.
            mSmsPassword.put("sms_code", smsCode);
            Subscription s = ApiHelper.getInstance().verifySmsPassword(mSmsPassword)
                    .compose(RxTransformer.handleResumeResult())
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Inside the anonymous class, this is the callback object. That object
                            // is what PatchProxy receives, while changeQuickRedirect still
                            // resolves to the outer static field.
                            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e9f70fe3de653c73fdf8089ca2ed3a81", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e9f70fe3de653c73fdf8089ca2ed3a81");
                            } else {
                                mView.showProgress(true);
                            }
                        }
                    })
                    .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                        @Override
                        public void call(BizApiResponse<PhoneResult> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6e6aad31c28583d646d83c4bdc47356c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6e6aad31c28583d646d83c4bdc47356c");
                            } else {
                                mView.showProgress(false);
                                if (response != null && response.getData() != null) {
                                    // Only a result of 1 counts as verified. Any other value just
                                    // hides progress.
                                    if (response.getData().result == 1) {
                                        mView.showToast(R.string.biz_mobile_verify_success);
                                        mView.showNextPager();
                                        // Copies the verified login and part key so the next
                                        // resetPasswordForAcc or resetPasswordForPhone acts on
                                        // this account. These fields are set after showNextPager
                                        // has been called.
                                        mLogin = mSmsPassword.get("login");
                                        mPartKey = mSmsPassword.get("part_key");
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "9b0e13102560fd84c1a69bd8b57ffb5e", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "9b0e13102560fd84c1a69bd8b57ffb5e");
                            } else {
                                mView.showProgress(false);
                                BizErrorHelper.handleThrowable(mView, throwable);
                            }
                        }
                    });
            mSubscriptions.add(s);
        }
    }

    /**
     * Resets with event "10", the value used throughout the account path.
     */
    @Override
    public void resetPasswordForAcc(String newPassword) {
        if (PatchProxy.isSupport(new Object[]{newPassword}, this, changeQuickRedirect, false, "cf96fc19f2b1038790cd8d7f0f48ad33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newPassword}, this, changeQuickRedirect, false, "cf96fc19f2b1038790cd8d7f0f48ad33");
        } else {
            resetPassword(newPassword, "10");
        }
    }

    /**
     * Resets with event "11", the value sendSmsCode uses. The login and part key still come from
     * mLogin and mPartKey, as on the account path.
     */
    @Override
    public void resetPasswordForPhone(String newPassword) {
        if (PatchProxy.isSupport(new Object[]{newPassword}, this, changeQuickRedirect, false, "1fa5d78ef66b9405e5a324ddb7188942", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newPassword}, this, changeQuickRedirect, false, "1fa5d78ef66b9405e5a324ddb7188942");
        } else {
            resetPassword(newPassword, "11");
        }
    }

    /**
     * Starts the phone path. The map is created once and reused, so codes added by an earlier
     * verification stay in later sends.
     */
    @Override
    public void sendSmsCode(String mobile, String interCode) {
        if (PatchProxy.isSupport(new Object[]{mobile, interCode}, this, changeQuickRedirect, false, "2e0e48a5d4ecd54ce11494529eb591ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mobile, interCode}, this, changeQuickRedirect, false, "2e0e48a5d4ecd54ce11494529eb591ab");
        } else {
            if (mSmsCode == null) {
                mSmsCode = new HashMap<>();
            }
            mSmsCode.put("verify_event", "11");
            mSmsCode.put("mobile", mobile);
            // The international code is stored under "inter_code". verifySmsCode writes it under
            // "intercode", so after both calls the map holds both keys.
            mSmsCode.put("inter_code", interCode);
            mSmsCode.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
            // true shows the progress indicator for the first attempt. A verified retry passes
            // false and hides it.
            sendSmsCodeInternal(true);
        }
    }

    /**
     * Same structure as requestMaskMobileInternal, but with progress shown or hidden at subscribe
     * time. appendParams supplies the two strings to getSmsCodeObservable each time the chain is
     * subscribed.
     */
    private void sendSmsCodeInternal(boolean consumeToken) {
        if (PatchProxy.isSupport(new Object[]{new Byte(consumeToken ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "80f601019d5bea142463b637a6873ca7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(consumeToken ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "80f601019d5bea142463b637a6873ca7");
        } else {
            Subscription s = ObservableUtil.<BizApiResponse<PhoneResult>>appendParams(
                    FindPassWordPresenter.this::getSmsCodeObservable)
                    .compose(RxTransformer.<PhoneResult>handleResumeResult())
                    .observeOn(mSchedulerProvider.ui())
                    .onErrorResumeNext(this::handleSmsCodeError)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .doOnSubscribe(() -> showSmsCodeProgress(consumeToken))
                    .subscribe(response -> onSmsCodeSuccess(response), throwable -> onSmsCodeFailure(throwable));
            mSubscriptions.add(s);
        }
    }

    /**
     * Stores fp and uuid in the account params, then builds the SMS request from mSmsCode as it
     * stands now, including any verification codes.
     */
    final Observable<BizApiResponse<PhoneResult>> getSmsCodeObservable(final String fp, final String uuid) {
        if (PatchProxy.isSupport(new Object[]{fp, uuid}, this, changeQuickRedirect, false, "ce8bb6d219ebc1be28a0e60daed662f7", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{fp, uuid}, this, changeQuickRedirect, false, "ce8bb6d219ebc1be28a0e60daed662f7");
        } else {
            BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
            params.setFingerPrint(fp);
            params.setUuid(uuid);
            Observable smsCodeCallable = ApiHelper.getInstance().sendSmsCodeV2(mSmsCode);
            return smsCodeCallable;
        }
    }

    /**
     * A ServerException that needs the check opens the verification screen with onSmsCodeVerified
     * as its callback. Every path still returns an error, so onSmsCodeFailure runs as well.
     */
    final Observable<BizApiResponse<PhoneResult>> handleSmsCodeError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "d8f2fef5bd1ae1bfd5893b713a444379", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "d8f2fef5bd1ae1bfd5893b713a444379");
        } else {
            if (throwable instanceof ServerException) {
                ServerException e = (ServerException) throwable;
                mView.showProgress(false);
                YodaVerificationProvider.YodaMessage.Builder builder = YodaVerificationProvider.isNeedYoda(e);
                if (builder.isNeedYoda()) {
                    builder.fun2(this::onSmsCodeVerified);
                    YodaVerificationProvider.YodaMessage yodaMessage = builder.build();
                    try {
                        YodaVerificationProvider.of(mView.getFragmentActivity(), yodaMessage);
                    } catch (Exception e1) {
                        return Observable.error(e1);
                    }
                }
            }
            return Observable.error(throwable);
        }
    }

    /**
     * Adds the codes to mSmsCode and resubscribes with consumeToken false. The codes remain in the
     * map for verifySmsCode and getAccountsByMobile.
     */
    final Void onSmsCodeVerified(String requestCode, String responseCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "d61024c96eb4a9076ec03ab5f18415b3", 4611686018427387904L)) {
            return (Void) PatchProxy.accessDispatch(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "d61024c96eb4a9076ec03ab5f18415b3");
        } else {
            mSmsCode.put("request_code", requestCode);
            mSmsCode.put("response_code", responseCode);
            sendSmsCodeInternal(false);
            return null;
        }
    }

    /**
     * true shows the indicator and false hides it. It is not a no-op on retry.
     */
    final void showSmsCodeProgress(boolean consumeToken) {
        if (PatchProxy.isSupport(new Object[]{new Byte(consumeToken ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8b5595a21b44a01bd2e0cdb8afb8ec3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(consumeToken ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8b5595a21b44a01bd2e0cdb8afb8ec3e");
        } else {
            mView.showProgress(consumeToken);
        }
    }

    /**
     * A result of 1 only starts the code countdown. The page changes later, in getAccountsByMobile
     * after verifySmsCode succeeds.
     */
    final void onSmsCodeSuccess(BizApiResponse<PhoneResult> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "70846459c10110c033e3b6fb022fea9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "70846459c10110c033e3b6fb022fea9d");
        } else {
            mView.showProgress(false);
            if (response != null && response.getData() != null) {
                if (response.getData().result == 1) {
                    mView.countdownSmsCode();
                }
            }
        }
    }

    /**
     * Hides progress and passes the error to BizErrorHelper.
     */
    final void onSmsCodeFailure(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ce0687767a552ccd53139940b2032a42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ce0687767a552ccd53139940b2032a42");
        } else {
            mView.showProgress(false);
            BizErrorHelper.handleThrowable(mView, throwable);
        }
    }

    /**
     * Adds the code, mobile and part type to mSmsCode. Keys from sendSmsCode, such as verify_event
     * "11" and any verification codes, are still in the map. On a result of 1 it fetches the
     * accounts for this phone with the same map. Errors skip the verification screen and go to
     * BizErrorHelper.
     */
    @Override
    public void verifySmsCode(String smsCode, String mobile, String interCode) {
        if (PatchProxy.isSupport(new Object[]{smsCode, mobile, interCode}, this, changeQuickRedirect, false, "20ca4b51bf6749cfbc226e6f50bc8817", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{smsCode, mobile, interCode}, this, changeQuickRedirect, false, "20ca4b51bf6749cfbc226e6f50bc8817");
        } else {
            if (mSmsCode == null) {
                mSmsCode = new HashMap<>();
            }
            mSmsCode.put("mobile", mobile);
            mSmsCode.put("intercode", interCode);
            mSmsCode.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
            mSmsCode.put("sms_code", smsCode);
            Subscription s = ApiHelper.getInstance().verifySmsCode(mSmsCode)
                    .compose(RxTransformer.handleResumeResult())
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "52a702da927e0530f2a840c80a367d23", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "52a702da927e0530f2a840c80a367d23");
                            } else {
                                mView.showProgress(true);
                            }
                        }
                    })
                    .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                        @Override
                        public void call(BizApiResponse<PhoneResult> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "3886e7f29917873052947b0f2b8ea826", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "3886e7f29917873052947b0f2b8ea826");
                            } else {
                                mView.showProgress(false);
                                if (response != null && response.getData() != null) {
                                    if (response.getData().result == 1) {
                                        mView.showToast(R.string.biz_mobile_verify_success);
                                        // Chains the account lookup only after a verified result.
                                        // This lookup manages its own progress indicator.
                                        getAccountsByMobile();
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "02fbc99cb4adcd8d64d5e7077874ccb4", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "02fbc99cb4adcd8d64d5e7077874ccb4");
                            } else {
                                mView.showProgress(false);
                                BizErrorHelper.handleThrowable(mView, throwable);
                            }
                        }
                    });
            mSubscriptions.add(s);
        }
    }

    /**
     * Cancels every in-flight request in the composite. A verification callback that arrives later
     * can still start a new request.
     */
    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9c2f2c331fd07b354d9d84a4a4a9b4d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9c2f2c331fd07b354d9d84a4a4a9b4d9");
        } else {
            mSubscriptions.clear();
        }
    }

    /**
     * Builds a fresh map for each call from mLogin and mPartKey, so those fields must be set
     * first, by the setters or by verifySmsPassword. Only a result of 1 opens the finish dialog.
     * Any other result just hides progress, and errors go to BizErrorHelper.
     */
    private void resetPassword(String newPassword, String event) {
        if (PatchProxy.isSupport(new Object[]{newPassword, event}, this, changeQuickRedirect, false, "3aed260ba6c863e1feaae1f8dcdccb17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newPassword, event}, this, changeQuickRedirect, false, "3aed260ba6c863e1feaae1f8dcdccb17");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("newpassword", newPassword);
            params.put("login", mLogin);
            params.put("part_key", mPartKey);
            params.put("verify_event", event);
            params.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
            Subscription s = ApiHelper.getInstance().resetPassword(params)
                    .compose(RxTransformer.handleResumeResult())
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a16b4dc04a63ec8cf08b6786140626e2", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a16b4dc04a63ec8cf08b6786140626e2");
                            } else {
                                mView.showProgress(true);
                            }
                        }
                    })
                    .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                        @Override
                        public void call(BizApiResponse<PhoneResult> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4121e4a9370642849684905d0cda0f3f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4121e4a9370642849684905d0cda0f3f");
                            } else {
                                mView.showProgress(false);
                                if (response != null && response.getData() != null) {
                                    if (response.getData().result == 1) {
                                        mView.showFinishDialog();
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3c42afef017c6cc1f653003799c9e739", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3c42afef017c6cc1f653003799c9e739");
                            } else {
                                mView.showProgress(false);
                                BizErrorHelper.handleThrowable(mView, throwable);
                            }
                        }
                    });
            mSubscriptions.add(s);
        }
    }

    private void getAccountsByMobile() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e35360a1a3915563e02241ad3fbffd66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e35360a1a3915563e02241ad3fbffd66");
        } else {
            // Sends mSmsCode unchanged, so the lookup carries the mobile, the codes and sms_code
            // from the previous steps.
            Subscription s = ApiHelper.getInstance().getListByMobile(mSmsCode)
                    .compose(RxTransformer.handleResumeResult())
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "28ac1417a33eac580f68d587b362bd2e", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "28ac1417a33eac580f68d587b362bd2e");
                            } else {
                                mView.showProgress(true);
                            }
                        }
                    })
                    .subscribe(new Action1<BizApiResponse<AccInfo>>() {
                        @Override
                        public void call(BizApiResponse<AccInfo> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8914ab6dd3974e0a9843a29d7ba314c6", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8914ab6dd3974e0a9843a29d7ba314c6");
                            } else {
                                mView.showProgress(false);
                                // Serializes the whole AccInfo to JSON with Gson and logs it
                                // before any null check on the data.
                                EpassportPrint.e("T.Walker", "list:" + new Gson().toJson(response.getData()));
                                // Advances only when both the AccInfo and its list are non-null.
                                // An empty but non-null list still advances. The toast and account
                                // list are then shown after the page change.
                                if (response.getData() != null && response.getData().getList() != null) {
                                    mView.showNextPager();
                                    mView.showToast(R.string.biz_fetch_account_list_success);
                                    mView.showAccountList(response.getData());
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "bc294780e6d7f329bbc443d69f64dd1f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "bc294780e6d7f329bbc443d69f64dd1f");
                            } else {
                                mView.showProgress(false);
                                BizErrorHelper.handleThrowable(mView, throwable);
                            }
                        }
                    });
            mSubscriptions.add(s);
        }
    }
}
