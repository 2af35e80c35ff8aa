/*
 * Runs an account-and-password login, or an account verification when the view's behavior mark is
 * 1, and reports the outcome to the view. doLoginWithAccount first builds the request map and a
 * fresh error envelope, then starts a PassportObservableLoader with this presenter as its
 * callbacks. getObservable builds the request chain: it sends mAccountLoginMap, lets the captcha
 * handler and then the SMS handler turn some errors into other flows, and drops weak-password
 * successes after redirecting to a password change. The loader callbacks onSubscribe, onNext and
 * onFailed drive the progress indicator and the final view updates, and each started subscription
 * stays in mSubscriptions until unSubscribe clears it.
 */
package com.meituan.epassport.modules.login.presenter;

import android.support.v4.app.Fragment;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.core.PassportObservableLoader;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.CaptchaUtils;
import com.meituan.epassport.modules.login.AccountLoginContract;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.BizExceptionHandler;
import com.meituan.epassport.network.errorhanding.ErrorEnvelope;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * All request state lives in instance fields set by initLoginAccount, so one login attempt's data
 * is overwritten by the next call to doLoginWithAccount.
 */
public class AccountLoginPresenter implements PassportObservableLoader.LoaderCallbacks<BizApiResponse<User>>, AccountLoginContract.Presenter {
    // written by AccountLoginPresenter_MembersInjector
    EPassportApi mEPassportApi;

    /**
     * Every method except onCompleted begins with this check: when PatchProxy.isSupport accepts
     * the call, it is passed to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("6970120b61e28cce3f54941e75143228");
    }

    /**
     * Holds the loader subscriptions so that unSubscribe can cancel logins still in flight.
     */
    private CompositeSubscription mSubscriptions;
    private BaseSchedulerProvider mSchedulerProvider;
    private AccountLoginContract.View mView;
    /**
     * Kept only so onNext can hand the submitted credentials to savePwdInfo.
     */
    private AccountLoginInfo mAccountLoginInfo;
    /**
     * Request parameters, reused across attempts; the captcha handler and the SMS handler also
     * read them.
     */
    private Map<String, String> mAccountLoginMap;
    /**
     * Sent as part_type in verification mode, whatever part type the caller supplied.
     */
    private static final String tmpPartType = "0";

    /**
     * Null until the first doLoginWithAccount, then replaced by a new envelope on each attempt.
     */
    private ErrorEnvelope mErrorEnvelope;

    public AccountLoginPresenter(final AccountLoginContract.View view,
                                 final BaseSchedulerProvider schedulerProvider) {
        if (PatchProxy.isSupport(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "69d43be9bc9313aa7d7c765c99f09960", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "69d43be9bc9313aa7d7c765c99f09960");
            return;
        }
        this.mAccountLoginMap = new HashMap<>();
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void doLoginWithAccount(final AccountLoginInfo accountLoginInfo) {
        if (PatchProxy.isSupport(new Object[]{accountLoginInfo}, this, changeQuickRedirect, false, "570ba29a7cdbc0c68886d2288bf1c976", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountLoginInfo}, this, changeQuickRedirect, false, "570ba29a7cdbc0c68886d2288bf1c976");
            return;
        }
        // Must run before start, because the chain built in getObservable sends whatever
        // mAccountLoginMap holds at that moment.
        initLoginAccount(accountLoginInfo);
        Subscription subscription = PassportObservableLoader.newInstance(this).start();
        // The null check keeps the composite from receiving a null entry.
        if (subscription != null) {
            mSubscriptions.add(subscription);
        }
    }

    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62084e47602384bbeef438160ee23883", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62084e47602384bbeef438160ee23883");
            return;
        }
        // clear unsubscribes everything yet leaves the composite usable, so a later login can
        // still add its subscription.
        mSubscriptions.clear();
    }

    private void initLoginAccount(AccountLoginInfo accountLoginInfo) {
        if (PatchProxy.isSupport(new Object[]{accountLoginInfo}, this, changeQuickRedirect, false, "25bb7bab11b74051f00cafb91254c436", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountLoginInfo}, this, changeQuickRedirect, false, "25bb7bab11b74051f00cafb91254c436");
            return;
        }
        // Clearing first keeps keys from an earlier attempt, such as part_key, out of a
        // verification request.
        mAccountLoginMap.clear();
        mAccountLoginMap.put("login", accountLoginInfo.getLogin().toString());
        mAccountLoginMap.put("password", accountLoginInfo.getPassword().toString());
        mAccountLoginMap.put("part_type", accountLoginInfo.getPartType() + "");

        // Mark 1 is verification mode; any other mark takes the login branch and sends part_key.
        if (mView.getBehaviorMark() == 1) {
            // account verification uses a fixed part type and the verify background source
            mAccountLoginMap.put("part_type", tmpPartType);
            mAccountLoginMap.put("dynamic_bg_source", "" + AccountGlobal.INSTANCE.getVerifyBgsource());
        } else {
            // part_key is only set here, so in verification mode the SMS handler passes null for
            // it.
            mAccountLoginMap.put("part_key", accountLoginInfo.getPartKey() + "");
            mAccountLoginMap.put("dynamic_bg_source", "");
        }
        mAccountLoginMap.put("remember_password", accountLoginInfo.getRememberPwd() + "");
        this.mAccountLoginInfo = accountLoginInfo;
        // A new envelope per attempt keeps error codes from a previous failure from carrying over.
        mErrorEnvelope = new ErrorEnvelope();
    }

    public Observable<BizApiResponse<User>> loginWithAccount(String fingerPrint, String uuid) {
        if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "c7bbf497cc8b6ea044a742858bc3a713", 4611686018427387904L)) {
            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "c7bbf497cc8b6ea044a742858bc3a713");
        }
        // The fingerprint and uuid are written into the shared global params object rather than
        // into this request map.
        BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
        params.setFingerPrint(fingerPrint);
        params.setUuid(uuid);
        return ApiHelper.getInstance().loginWithAccount(mAccountLoginMap);
    }

    final Observable<BizApiResponse<User>> onErrorSmsVerify(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "1b5b5dd7cb1fe753a2d9a17a06656a95", 4611686018427387904L)) {
            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "1b5b5dd7cb1fe753a2d9a17a06656a95");
        }
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            if (((ServerException) e).code == 2002) {
                mView.showProgress(false);
                if (mErrorEnvelope != null) {
                    mErrorEnvelope.setErrorCode(2002);
                    mErrorEnvelope.setComsumed(true);
                    mErrorEnvelope.setErrorMessage(e.getMessage());
                }
                // The SMS screen receives the credentials and options from the request map plus
                // the masked mobile from the exception, so it can retry the login itself.
                mView.startSmsVerifyActivity(mAccountLoginMap.get("login"), mAccountLoginMap.get("password"), serverException.getMaskMobile(), mAccountLoginMap.get("part_key"), mAccountLoginMap.get("dynamic_bg_source"), mAccountLoginMap.get("part_type"));
                // An empty observable completes without calling onNext or onFailed, so this login
                // attempt ends quietly while the SMS screen takes over.
                return Observable.empty();
            }
        }

        return Observable.error(e);
    }

    final Boolean filerWeakPassword(BizApiResponse<User> userBizApiResponse) {
        if (PatchProxy.isSupport(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "b4484ebccbfb14ce3c72ba5a17fefa85", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "b4484ebccbfb14ce3c72ba5a17fefa85");
        }
        // In verification mode every response passes through unchecked.
        if (mView.getBehaviorMark() == 1) {
            return true;
        }
        if (userBizApiResponse != null && userBizApiResponse.isSuccess()) {
            // For mark 0 a successful response is saved here; if it also passes the filter, onNext
            // saves it a second time.
            if (mView.getBehaviorMark() == 0) {
                mView.saveAccountInfo(userBizApiResponse.getData());
            }
            // A weak password hides the progress indicator and opens the change-password screen;
            // returning false keeps the response from reaching onNext.
            if (userBizApiResponse.getData().isWeakPassword()) {
                mView.showProgress(false);
                mView.redirectToChangePwd(mView.getBehaviorMark());
                return false;
            }
        }
        return true;
    }

    final Observable<BizApiResponse<User>> loginWithAccountForParams(String fingerPrint, String uuid) {
        if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "576b3850e4f7ca9ced016bb73a2abc44", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "576b3850e4f7ca9ced016bb73a2abc44");
        }
        return loginWithAccount(fingerPrint, uuid);
    }

    @Override
    public Observable getObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee6bee3f897e27e0f417e51f827057d6", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee6bee3f897e27e0f417e51f827057d6");
        }
        // Order matters: captcha errors are handled first, anything that handler rethrows goes to
        // the SMS handler, and only successful responses reach the weak-password filter. The
        // ObservableUtil.appendParams call supplies the two strings that loginWithAccountForParams
        // sends on as fingerprint and uuid.
        Observable<BizApiResponse<User>> observable = ObservableUtil.<BizApiResponse<User>>appendParams((s, s2) -> loginWithAccountForParams(s, s2)).compose(RxTransformer.<User>handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> onErrorCaptchaConfirm(throwable))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> onErrorSmsVerify(throwable))
                .filter(userBizApiResponse -> filerWeakPassword(userBizApiResponse));

        return observable;
    }

    final Observable<BizApiResponse<User>> onErrorCaptchaConfirm(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "e24e463bae27782fd82f9b415674f0a9", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "e24e463bae27782fd82f9b415674f0a9");
        }
        // CaptchaUtils gets the map and the envelope, so it can read this attempt's parameters and
        // record errors on the current envelope.
        return CaptchaUtils.CaptchaAccountLoginConfirm(mView, throwable, mAccountLoginMap, mErrorEnvelope);
    }

    @Override
    public void onNext(BizApiResponse<User> userBizApiResponse) {
        if (PatchProxy.isSupport(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "3d04da097c38d259082bbaae62866f11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "3d04da097c38d259082bbaae62866f11");
            return;
        }
        // A response reaching this point has already passed the weak-password filter.
        mView.showProgress(false);
        User data = userBizApiResponse.getData();
        // Marks other than 0 and 1 only hide the progress indicator.
        switch (this.mView.getBehaviorMark()) {
            case 0:
                mView.saveAccountInfo(userBizApiResponse.getData());
                mView.savePwdInfo(mAccountLoginInfo);
                mView.loginSuccess(data);
                break;
            case 1:
                // Verification mode requires the view to be a Fragment; any other view type would
                // throw ClassCastException here.
                Fragment fragmentLifeCycle = (Fragment) mView;
                EpassportPlugins.getInstance().getEpassportVerifyUserHook().onAccountVerifySuccess(fragmentLifeCycle.getActivity(), data);
                break;
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faa5c0e49f7565d7ba22492b0a0ed985", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faa5c0e49f7565d7ba22492b0a0ed985");
            return;
        }
        mView.showProgress(true);
    }

    @Override
    public void onFailed(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "dc31fa73666efa0a40262d506282d7ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "dc31fa73666efa0a40262d506282d7ec");
            return;
        }
        mView.showProgress(false);
        // The generic error display runs for every mark before the mark-specific handling below.
        BizErrorHelper.handleThrowable(mView, e, mView.getBehaviorMark());
        switch (this.mView.getBehaviorMark()) {
            case 0:
                // Converts the throwable into a BizApiException whose code and display message
                // fill the envelope.
                BizApiException apiException = BizExceptionHandler.handleException(e);
                if (mErrorEnvelope != null) {
                    // handleErrorEnvelope later replaces this message with the exception's display
                    // message.
                    mErrorEnvelope.setErrorMessage(e.getMessage());
                }
                handleErrorEnvelope(apiException);
                mView.loginFailure(e);
                break;
            case 1:
                Fragment fragmentLifeCycle = (Fragment) mView;
                EpassportPlugins.getInstance().getEpassportVerifyUserHook().onAccountVerifyFailure(fragmentLifeCycle.getActivity(), e);
                break;
        }

    }

    private void handleErrorEnvelope(BizApiException apiException) {
        if (PatchProxy.isSupport(new Object[]{apiException}, this, changeQuickRedirect, false, "41bdede57a30b06fffabeaff02550ddb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{apiException}, this, changeQuickRedirect, false, "41bdede57a30b06fffabeaff02550ddb");
            return;
        }
        // The envelope is null only if no login has started yet; nothing is uploaded then.
        if (mErrorEnvelope == null) {
            return;
        }
        mErrorEnvelope.setErrorCode(apiException.getCode());
        mErrorEnvelope.setErrorMessage(apiException.getShowMessage());
        mErrorEnvelope.setErrorClass(AccountLoginPresenter.class);
        // Uploaded only from the mark 0 failure path in onFailed.
        mView.uploadErrorEnvelope(mErrorEnvelope);
    }
}
