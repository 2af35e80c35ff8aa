/*
 * Drives the email rebinding screen. Each public action builds a form map, sends it through
 * ManagerApiService off the main thread and reports the result to the view. The four send, verify
 * and bind requests follow one pattern. They show loading, unwrap the response with
 * handleResumeResult, and pass errors to VerifyTransform.onErrorYodaVerification along with a
 * callback that reruns the same method with new params. They then route onNext and onError to
 * matching view callbacks. Every subscription joins one CompositeSubscription, which onDestroy
 * clears.
 */
package com.meituan.epassport.manage.bindemail;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportRebindEmailPresenter implements IEPassportRebindEmailPresenter {

    static {
        Paladin.record(1139803175538619022L);
    }

    /**
     * The view that gets every loading and result callback. It is set once in the constructor and
     * never nulled, so callbacks keep reaching it until the subscriptions are cleared.
     */
    public IEPassportRebindEmailView mBindEmailView;
    /**
     * Holds every request subscription this presenter makes, including reruns started after
     * verification, so a single clear cancels them all.
     */
    public CompositeSubscription mSubscription;

    public EPassportRebindEmailPresenter(final IEPassportRebindEmailView dashboard) {
        mSubscription = new CompositeSubscription();
        mBindEmailView = dashboard;
    }

    @Override
    public void queryBindState() {
        // Fetches account info with the stored SDK token. On success only the bizAccount of the
        // unwrapped data goes to the view. Any error, including one raised by handleResumeResult,
        // goes to onQueryBindStateFailed. This query shows no loading indicator.
        mSubscription.add(ManagerApiService.getInstance()
                .getCurrentAccountInfo(EPassportSdkManager.getToken())
                .compose(RxTransformer.<BizAccountInfo>handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> mBindEmailView.onQueryBindStateSuccess(response.getData().getBizAccount()), mBindEmailView::onQueryBindStateFailed));
    }

    @Override
    public void sendCaptchaToOldEmail() {
        // The empty map is the params object the verification helper receives if this first
        // attempt fails.
        sendCaptchaToOldEmail(new HashMap<String, String>());
    }

    private void sendCaptchaToOldEmail(final Map<String, String> params) {
        // Loading is hidden on every exit path: in the error handler before verification, and in
        // the subscriber's onNext and onError.
        mBindEmailView.showLoading();
        mSubscription.add(ManagerApiService.getInstance()
                .sendOldEmailCode(params)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    mBindEmailView.hideLoading();
                    // Hands any upstream error to the verification helper with the current params
                    // and a rerun callback. A rerun shows loading again and adds a new
                    // subscription. Whatever the returned observable emits still ends up in the
                    // subscriber below.
                    return VerifyTransform.<NormalResponse>onErrorYodaVerification(mBindEmailView.getFragmentActivity(), throwable, params, p -> sendCaptchaToOldEmail(p));
                })
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        mBindEmailView.hideLoading();
                        mBindEmailView.onSendCaptchaToOldEmailSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBindEmailView.hideLoading();
                        mBindEmailView.onSendCaptchaToOldEmailFailed(e);
                    }
                })));
    }

    @Override
    public void sendCaptcha(String email) {
        final Map<String, String> params = new HashMap<>();
        // The target address is the only field sent with this request.
        params.put("email", email);
        sendCaptcha(params);
    }

    private void sendCaptcha(final Map<String, String> params) {
        mBindEmailView.showLoading();
        mSubscription.add(ManagerApiService.getInstance()
                .sendEmailCode(params)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    mBindEmailView.hideLoading();
                    // Same rerun pattern as sendCaptchaToOldEmail, here reusing the map that holds
                    // the email key.
                    return VerifyTransform.<NormalResponse>onErrorYodaVerification(mBindEmailView.getFragmentActivity(), throwable, params, p -> sendCaptcha(p));
                })
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        mBindEmailView.hideLoading();
                        mBindEmailView.onSendCaptchaSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBindEmailView.hideLoading();
                        mBindEmailView.onSendCaptchaFailed(e);
                    }
                })));
    }

    @Override
    public void verifyOldEmailBySms(String emailCode) {
        final Map<String, String> params = new HashMap<>();
        // The entered code is sent under the key emailCode to the verifyOldEmailCode endpoint.
        params.put("emailCode", emailCode);
        verifyOldEmailBySms(params);
    }

    private void verifyOldEmailBySms(final Map<String, String> params) {
        mBindEmailView.showLoading();
        // Here subscribeOn comes first and the error handler sits before observeOn. So hideLoading
        // and the verification helper run on whatever thread delivers the error, not necessarily
        // the main thread.
        mSubscription.add(ManagerApiService.getInstance().verifyOldEmailCode(params)
                .subscribeOn(Schedulers.io())
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .onErrorResumeNext(throwable -> {
                    mBindEmailView.hideLoading();
                    return VerifyTransform.<NormalResponse>onErrorYodaVerification(mBindEmailView.getFragmentActivity(), throwable, params, p -> verifyOldEmailBySms(p));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        mBindEmailView.hideLoading();
                        mBindEmailView.onVerifyOldEmailBySmsSuccess();
                    }

                    @Override
                    public void onError(
                            Throwable e) {
                        mBindEmailView.hideLoading();
                        mBindEmailView.onVerifyOldEmailBySmsFailed(e);
                    }
                })));
    }

    @Override
    public void bindEmail(String email, String captcha, int needForceBind) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("emailCode", captcha);
        // needForceBind is sent as its decimal string, so BindEmailType.FORCE becomes "1".
        params.put("forcebind", String.valueOf(needForceBind));
        // partType comes from the SDK's required params and is turned into a string by
        // concatenation.
        params.put("partType", ParamsManager.INSTANCE.getRequiredParams().getPartType() + "");
        bindEmail(params);
    }

    @Override
    public void bindEmail(String email, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("emailCode", captcha);
        params.put("partType", ParamsManager.INSTANCE.getRequiredParams().getPartType() + "");
        bindEmail(params);
    }

    /**
     * Public, and takes the raw map. The same params object goes to onCurrentAccountAlreadyBinded,
     * and its email key is read on success.
     */
    public void bindEmail(final Map<String, String> params) {
        mBindEmailView.showLoading();
        mSubscription.add(ManagerApiService.getInstance()
                .verifyEmailCode(params)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    mBindEmailView.hideLoading();
                    // Errors go first to the verification helper. Any error emitted by the
                    // observable it returns then reaches the code check below.
                    return VerifyTransform.<NormalResponse>onErrorYodaVerification(mBindEmailView.getFragmentActivity(), throwable, params, p -> bindEmail(p));
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends EPassportApiResponse<NormalResponse>>>() {
                    @Override
                    public Observable<? extends EPassportApiResponse<NormalResponse>> call(Throwable e) {
                        mBindEmailView.hideLoading();
                        // ServerException codes 1056 and 1018 are consumed here. Each one triggers
                        // its own view callback and then completes the stream empty, so neither
                        // onNext nor onError of the subscriber runs. For example, code 1018 calls
                        // onCurrentAccountAlreadyBinded with the sent params and the server
                        // message. Every other error passes on to onBindEmailFailed.
                        if (e instanceof ServerException) {
                            ServerException serverException = (ServerException) e;
                            if (serverException.code == 1056) {
                                mBindEmailView.onHaveQualificationBindSubmit(e);
                                return Observable.empty();
                            } else if (serverException.code == 1018) {
                                mBindEmailView.onCurrentAccountAlreadyBinded(params, serverException.message);
                                return Observable.empty();
                            } else {
                                return Observable.error(e);
                            }
                        } else {
                            return Observable.error(e);
                        }
                    }
                })
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        mBindEmailView.hideLoading();
                        // The email reported is taken from the sent map, not from the response.
                        mBindEmailView.onBindEmailSuccess(params.get("email"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBindEmailView.hideLoading();
                        mBindEmailView.onBindEmailFailed(e);
                    }
                })));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every added request but leaves the composite usable, so later calls
        // can still add new requests.
        mSubscription.clear();
    }

    /**
     * Exposes the shared composite, so outside code can add to or clear the same set.
     */
    public CompositeSubscription getSubscription() {
        return mSubscription;
    }

    /**
     * Each constant fits the needForceBind argument of bindEmail and is sent as forcebind "0" or
     * "1".
     */
    public interface BindEmailType {
        //不强制绑定
        int UNFORCE = 0;
        //强制绑定
        int FORCE = 1;
    }
}
