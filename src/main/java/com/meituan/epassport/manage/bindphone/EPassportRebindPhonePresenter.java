/*
 * Drives the phone-rebinding screen. Each public action builds a string map from its arguments,
 * calls a ManagerApiService endpoint on the io scheduler, and reports the result to the
 * IEPassportRebindPhoneView on the Android main thread, with showLoading before the call and
 * hideLoading afterwards. A failed request is first passed to
 * VerifyTransform.onErrorYodaVerification along with a callback that re-runs the same private
 * request method with a new map, so a retry starts a fresh subscription. Every subscription goes
 * into the shared mSubscription, and onDestroy clears it so pending results stop reaching the
 * view.
 */
package com.meituan.epassport.manage.bindphone;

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
import com.meituan.epassport.manage.customer.find.byaccount.FindCustomerAcctByAcctPresenter;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Passes the same view to FindCustomerAcctByAcctPresenter and also keeps its own typed reference
 * to it for the rebind callbacks.
 */
public class EPassportRebindPhonePresenter extends FindCustomerAcctByAcctPresenter implements IEPassportRebindPhonePresenter {
    /**
     * Every PatchProxy guard below reads this field. When PatchProxy.isSupport accepts the call,
     * it is forwarded to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2022481655913144378L);
    }

    /**
     * Holds every request started here so onDestroy can cancel them in one call. Requests are only
     * ever added here, never removed one by one, so finished ones stay until the composite is
     * cleared.
     */
    public CompositeSubscription mSubscription;
    /**
     * The same object that was handed to the superclass; all results and loading state for the
     * rebind flow go through it.
     */
    public IEPassportRebindPhoneView mBindPhoneView;

    public EPassportRebindPhonePresenter(IEPassportRebindPhoneView presentView) {
        super(presentView);
        // If a dispatch takes over the constructor, the return below skips both field assignments.
        if (PatchProxy.isSupport(new Object[]{presentView}, this, changeQuickRedirect, false, "1893eda928315a083d5f1d99c08df45d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{presentView}, this, changeQuickRedirect, false, "1893eda928315a083d5f1d99c08df45d");
            return;
        }
        this.mSubscription = new CompositeSubscription();
        this.mBindPhoneView = presentView;
    }

    @Override
    public void queryBindState() {
        // Fetches the account info for the current SDK token. Errors go straight to
        // onQueryBindStateFailed, with no Yoda step and no loading indicator, unlike the other
        // requests in this class.
        this.mSubscription.add(ManagerApiService.getInstance().getCurrentAccountInfo(EPassportSdkManager.getToken()).compose(RxTransformer.handleResumeResult()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> handleQueryBindStateResponse(this, response), this.mBindPhoneView::onQueryBindStateFailed));
    }

    /**
     * Runs on the main thread as the success handler of queryBindState. It casts the response data
     * to BizAccountInfo and hands only its biz account to the view.
     */
    private static void handleQueryBindStateResponse(EPassportRebindPhonePresenter ePassportRebindPhonePresenter, EPassportApiResponse ePassportApiResponse) {
        if (PatchProxy.isSupport(new Object[]{ePassportApiResponse}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "e35a9801d2f10576482e394ed4933d81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ePassportApiResponse}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "e35a9801d2f10576482e394ed4933d81");
        } else {
            ePassportRebindPhonePresenter.mBindPhoneView.onQueryBindStateSuccess(((BizAccountInfo) ePassportApiResponse.getData()).getBizAccount());
        }
    }

    @Override
    public void sendSMSCaptchaToOldPhone(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "69b80f9d8b3c78c19a2a945ac216776d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "69b80f9d8b3c78c19a2a945ac216776d");
        } else {
            // Delegates to the no-argument overload, which starts from an empty parameter map.
            sendSMSCaptchaToOldPhone();
        }
    }

    @Override
    public void sendSMSCaptchaToOldPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6520c9c63724486620cd577c440d781a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6520c9c63724486620cd577c440d781a");
        } else {
            // The first request carries an empty map. A Yoda retry instead passes whatever map the
            // verification callback supplies.
            sendSMSCaptchaToOldPhone(new HashMap());
        }
    }

    private void sendSMSCaptchaToOldPhone(final Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "b34b73f5a0e00b724fbe24bccf795b72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "b34b73f5a0e00b724fbe24bccf795b72");
            return;
        }
        // Loading is shown before subscribing and hidden on every path: in onNext, in onError, and
        // in the error handler before any verification UI.
        this.mBindPhoneView.showLoading();
        // Errors reach the Yoda handler first, and only what its returned Observable emits reaches
        // the subscriber. The retry lambda reports through its own new subscription, not this one.
        this.mSubscription.add(ManagerApiService.getInstance().sendOldMobileSmsCode(map).compose(RxTransformer.handleResumeResult()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).onErrorResumeNext(th -> handleSendOldPhoneSmsError(this, map, th)).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(EPassportApiResponse<NormalResponse> ePassportApiResponse) {
                EPassportRebindPhonePresenter.this.mBindPhoneView.hideLoading();
                EPassportRebindPhonePresenter.this.mBindPhoneView.onSendSMSCaptchaToOldPhoneSuccess();
            }

            @Override
            public void onError(Throwable th) {
                EPassportRebindPhonePresenter.this.mBindPhoneView.hideLoading();
                EPassportRebindPhonePresenter.this.mBindPhoneView.onSendSMSCaptchaToOldPhoneFailed(th);
            }
        })));
    }

    /**
     * Hides loading before handing the activity, the error and the original map to
     * VerifyTransform. The lambda re-enters the private map overload, so a retry shows loading
     * again and adds another subscription to mSubscription.
     */
    private static Observable handleSendOldPhoneSmsError(final EPassportRebindPhonePresenter ePassportRebindPhonePresenter, final Map map, final Throwable th) {
        if (PatchProxy.isSupport(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "0e0a9b72ae45508ed491334679006a13", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "0e0a9b72ae45508ed491334679006a13");
        }
        ePassportRebindPhonePresenter.mBindPhoneView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(ePassportRebindPhonePresenter.mBindPhoneView.getFragmentActivity(), th, map, map2 -> ePassportRebindPhonePresenter.sendSMSCaptchaToOldPhone(map2));
    }

    @Override
    public void sendSMSCaptcha(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "6fd4b46bc7cd2413afab0811bdffdd25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "6fd4b46bc7cd2413afab0811bdffdd25");
            return;
        }
        // Example: interCode 86 and phone "5550100" give {interCode="86", phone="5550100"}. The
        // country code is sent as a decimal string.
        HashMap hashMap = new HashMap();
        hashMap.put("interCode", String.valueOf(i));
        hashMap.put("phone", str);
        sendSMSCaptcha(hashMap);
    }

    private void sendSMSCaptcha(final Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "e4e039c5335feece97950e61f7086274", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "e4e039c5335feece97950e61f7086274");
            return;
        }
        this.mBindPhoneView.showLoading();
        // Same chain as the old-phone request, but aimed at sendNewMobileSmsCode and reporting
        // through the new-phone callbacks.
        this.mSubscription.add(ManagerApiService.getInstance().sendNewMobileSmsCode(map).compose(RxTransformer.handleResumeResult()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).onErrorResumeNext(th -> handleSendNewPhoneSmsError(this, map, th)).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(EPassportApiResponse<NormalResponse> ePassportApiResponse) {
                EPassportRebindPhonePresenter.this.mBindPhoneView.hideLoading();
                EPassportRebindPhonePresenter.this.mBindPhoneView.onSendSMSCaptchaSuccess();
            }

            @Override
            public void onError(Throwable th) {
                EPassportRebindPhonePresenter.this.mBindPhoneView.hideLoading();
                EPassportRebindPhonePresenter.this.mBindPhoneView.onSendSMSCaptchaFailed(th);
            }
        })));
    }

    /**
     * The retry lambda calls sendSMSCaptcha(Map), so a verified retry resends the code to the new
     * phone with the map it is given.
     */
    private static Observable handleSendNewPhoneSmsError(final EPassportRebindPhonePresenter ePassportRebindPhonePresenter, final Map map, final Throwable th) {
        if (PatchProxy.isSupport(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "d9280ce0d1f19420ba049cd55843f63b", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "d9280ce0d1f19420ba049cd55843f63b");
        }
        ePassportRebindPhonePresenter.mBindPhoneView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(ePassportRebindPhonePresenter.mBindPhoneView.getFragmentActivity(), th, map, map2 -> ePassportRebindPhonePresenter.sendSMSCaptcha(map2));
    }

    @Override
    public void verifyOldPhoneBySms(int i, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str, str2}, this, changeQuickRedirect, false, "fc9a99e4f719ee2c19a76de25fc928a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str, str2}, this, changeQuickRedirect, false, "fc9a99e4f719ee2c19a76de25fc928a4");
        } else {
            // Only the SMS code is forwarded; the country code and phone number are not sent to
            // verifyOldMobile.
            verifyOldPhoneBySms(str2);
        }
    }

    @Override
    public void verifyOldPhoneBySms(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "fd15c650b9561dc38914bf1088481baa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "fd15c650b9561dc38914bf1088481baa");
            return;
        }
        HashMap hashMap = new HashMap();
        // smsCode is the single key in the first verification request.
        hashMap.put("smsCode", str);
        verifyOldPhoneBySms(hashMap);
    }

    private void verifyOldPhoneBySms(final Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "38903006d89ebbed7e2a1c579090b046", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "38903006d89ebbed7e2a1c579090b046");
            return;
        }
        this.mBindPhoneView.showLoading();
        // Here subscribeOn sits before handleResumeResult, while the send methods put it later.
        // Because subscribeOn moves the subscription itself, the upstream request runs on io in
        // both cases.
        this.mSubscription.add(ManagerApiService.getInstance().verifyOldMobile(map).subscribeOn(Schedulers.io()).compose(RxTransformer.handleResumeResult()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(th -> handleVerifyOldPhoneError(this, map, th)).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(EPassportApiResponse<NormalResponse> ePassportApiResponse) {
                EPassportRebindPhonePresenter.this.mBindPhoneView.hideLoading();
                EPassportRebindPhonePresenter.this.mBindPhoneView.onVerifyOldPhoneBySmsSuccess();
            }

            @Override
            public void onError(Throwable th) {
                EPassportRebindPhonePresenter.this.mBindPhoneView.hideLoading();
                EPassportRebindPhonePresenter.this.mBindPhoneView.onVerifyOldPhoneBySmsFailed(th);
            }
        })));
    }

    /**
     * Retries through the private map overload, so the verification callback's map replaces the
     * one holding only smsCode.
     */
    private static Observable handleVerifyOldPhoneError(final EPassportRebindPhonePresenter ePassportRebindPhonePresenter, final Map map, final Throwable th) {
        if (PatchProxy.isSupport(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "bf71ca0895e5834ebd2c3f279011943c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "bf71ca0895e5834ebd2c3f279011943c");
        }
        ePassportRebindPhonePresenter.mBindPhoneView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(ePassportRebindPhonePresenter.mBindPhoneView.getFragmentActivity(), th, map, map2 -> ePassportRebindPhonePresenter.verifyOldPhoneBySms(map2));
    }

    @Override
    public void bindMobile(int i, String str, String str2, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str, str2, new Integer(i2)}, this, changeQuickRedirect, false, "1e27fc08b13ace1bdf4251120aa1689d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str, str2, new Integer(i2)}, this, changeQuickRedirect, false, "1e27fc08b13ace1bdf4251120aa1689d");
            return;
        }
        final HashMap hashMap = new HashMap();
        hashMap.put("phone", str);
        hashMap.put("smsCode", str2);
        hashMap.put("interCode", String.valueOf(i));
        // i2 is sent as forcebind: BindPhoneType.FORCE gives "1" and UNFORCE gives "0". Apart from
        // forcebind, the keys match the three-argument overload.
        hashMap.put("forcebind", String.valueOf(i2));
        // partType is read from ParamsManager each time this runs and turned into a string by
        // concatenation with an empty string.
        hashMap.put("partType", "" + ParamsManager.INSTANCE.getRequiredParams().getPartType());
        bindMobile(hashMap);
    }

    @Override
    public void bindMobile(int i, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str, str2}, this, changeQuickRedirect, false, "11b6e4c6e07761c51334f21896f42787", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str, str2}, this, changeQuickRedirect, false, "11b6e4c6e07761c51334f21896f42787");
            return;
        }
        final HashMap hashMap = new HashMap();
        hashMap.put("phone", str);
        hashMap.put("smsCode", str2);
        hashMap.put("interCode", String.valueOf(i));
        hashMap.put("partType", "" + ParamsManager.INSTANCE.getRequiredParams().getPartType());
        bindMobile(hashMap);
    }

    /**
     * Public, so a caller can bind with a prepared map. onNext reads interCode and phone from this
     * map, so a map without them reports null values to onBindPhoneSuccess.
     */
    public void bindMobile(final Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "f021a81fcdd5567ee9c9e0dbe333edcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "f021a81fcdd5567ee9c9e0dbe333edcc");
            return;
        }
        this.mBindPhoneView.showLoading();
        // Yoda verification is tried first, then the bind-specific server error codes are handled
        this.mSubscription.add(ManagerApiService.getInstance().verifyNewMobile(map).compose(RxTransformer.<NormalResponse>handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(th -> handleBindMobileVerifyError(this, map, th)).onErrorResumeNext(th -> handleBindMobileServerError(this, map, th)).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(EPassportApiResponse<NormalResponse> ePassportApiResponse) {
                EPassportRebindPhonePresenter.this.mBindPhoneView.hideLoading();
                EPassportRebindPhonePresenter.this.mBindPhoneView.onBindPhoneSuccess(map.get("interCode"), map.get("phone"));
            }

            @Override
            public void onError(Throwable th) {
                EPassportRebindPhonePresenter.this.mBindPhoneView.hideLoading();
                EPassportRebindPhonePresenter.this.mBindPhoneView.onBindPhoneFailed(th);
            }
        })));
    }

    /**
     * Runs first among the two error handlers. Whatever error the Observable it returns emits goes
     * on to handleBindMobileServerError through the second onErrorResumeNext.
     */
    private static Observable<EPassportApiResponse<NormalResponse>> handleBindMobileVerifyError(final EPassportRebindPhonePresenter ePassportRebindPhonePresenter, final Map map, final Throwable th) {
        if (PatchProxy.isSupport(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "be90f04c42ac052233a6a3d6a2b31c46", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "be90f04c42ac052233a6a3d6a2b31c46");
        }
        ePassportRebindPhonePresenter.mBindPhoneView.hideLoading();
        return VerifyTransform.onErrorYodaVerification(ePassportRebindPhonePresenter.mBindPhoneView.getFragmentActivity(), th, map, map2 -> ePassportRebindPhonePresenter.bindMobile(map2));
    }

    /**
     * Turns two server codes into dedicated view callbacks and ends the stream with
     * Observable.empty, which completes without calling onNext or onError. That is why loading is
     * hidden here. Any other error, including ones that are not a ServerException, is re-emitted
     * and reaches the subscriber's onError, which calls onBindPhoneFailed.
     */
    private static Observable<EPassportApiResponse<NormalResponse>> handleBindMobileServerError(EPassportRebindPhonePresenter ePassportRebindPhonePresenter, Map map, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "f984b5bbac40cc98e16a92c4de21c87b", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{map, th}, ePassportRebindPhonePresenter, changeQuickRedirect, false, "f984b5bbac40cc98e16a92c4de21c87b");
        }
        ePassportRebindPhonePresenter.mBindPhoneView.hideLoading();
        if (th instanceof ServerException) {
            ServerException serverException = (ServerException) th;
            // Code 1056 passes the whole exception to onHaveQualificationBindSubmit instead of
            // reporting a failure.
            if (serverException.code == 1056) {
                ePassportRebindPhonePresenter.mBindPhoneView.onHaveQualificationBindSubmit(th);
                return Observable.empty();
            } else if (serverException.code == 1018) {
                ePassportRebindPhonePresenter.mBindPhoneView.onCurrentAccountAlreadyBinded(map, serverException.message);
                return Observable.empty();
            }
        }
        return Observable.error(th);
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every pending request but leaves the composite usable, so requests
        // made after this call are still tracked instead of being cancelled at once.
        this.mSubscription.clear();
    }

    /**
     * Exposes the shared composite; anything a caller adds to it is also cancelled by onDestroy.
     */
    public CompositeSubscription getSubscription() {
        return this.mSubscription;
    }

    /**
     * Nothing is paused or reloaded when the screen is hidden; pending requests keep running until
     * onDestroy.
     */
    @Override
    public void onHiddenChanged(boolean z) {
    }

    /**
     * Pausing likewise leaves every subscription in place.
     */
    @Override
    public void onPause() {
    }

    /**
     * The values have the same int form as bindMobile's fourth argument, which is sent as
     * forcebind.
     */
    public interface BindPhoneType {
        int FORCE = 1;
        int UNFORCE = 0;
    }
}
