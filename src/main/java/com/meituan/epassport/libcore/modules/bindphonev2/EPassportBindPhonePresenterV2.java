/*
 * Drives a phone-binding screen: it reads account data from the launching Intent, requests an SMS
 * code for a number, then binds the number with that code, reporting each outcome to the view it
 * was built with. Both requests follow the same path. A public method turns its arguments into a
 * string map, and a private overload sends the map through ApiService on the io scheduler with
 * results delivered on the main thread. A first failure hides the view's loading state and is
 * handed to VerifyTransform together with the map and a callback that reruns the private overload.
 * Each method first asks PatchProxy whether the call is redirected and, if so, runs the dispatched
 * version instead of its own body. Every request's subscription is kept in one
 * CompositeSubscription, which onDestroy clears.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import android.content.Intent;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class EPassportBindPhonePresenterV2 implements IEPassportBindPhonePresenterV2 {

    /**
     * Intent extra keys read by initBindInfo; whoever starts this screen must put its data under
     * these same keys.
     */
    public static final String INTENT_KEY_ACCOUNT_INFO = "INTENT_KEY_ACCOUNT_INFO";
    public static final String INTENT_KEY_ACCOUNT_TOKEN = "INTENT_KEY_ACCOUNT_TOKEN";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("e3501df3f72e431e8435d709cc7292ba");
    }

    /**
     * Receives every result; its callbacks run on the main thread because observeOn comes before
     * all handlers.
     */
    private IEPassportBindPhoneViewV2 mBindPhoneView;
    /**
     * Holds the subscription of every request started here, retries included, so that onDestroy
     * can cancel them all at once.
     */
    private CompositeSubscription mSubscription;

    public EPassportBindPhonePresenterV2(IEPassportBindPhoneViewV2 bindPhoneView) {
        if (PatchProxy.isSupport(new Object[]{bindPhoneView}, this, changeQuickRedirect, false, "f64612e9b8e3feaa3523aa7479a63327", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{bindPhoneView}, this, changeQuickRedirect, false, "f64612e9b8e3feaa3523aa7479a63327");
            return;
        }
        mSubscription = new CompositeSubscription();
        mBindPhoneView = bindPhoneView;
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a6b38fa056cf82d2b40b8ee7ea259f21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a6b38fa056cf82d2b40b8ee7ea259f21");
            return;
        }
        // clear unsubscribes every request in flight but leaves the composite usable, so a request
        // made afterwards is still tracked; unsubscribe would instead make later adds be cancelled
        // immediately.
        mSubscription.clear();
    }

    @Override
    public final void onPause() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e27aad8019c3586caf7b4f003ef08205", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e27aad8019c3586caf7b4f003ef08205");
            return;
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {

    }


    /**
     * Exposes the shared composite so callers can add or cancel subscriptions alongside the
     * presenter's own.
     */
    public final CompositeSubscription getSubscription() {
        return mSubscription;
    }
    @Override
    public final void initBindInfo(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "ba35b74be9deafd4236b567997bcf451", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "ba35b74be9deafd4236b567997bcf451");
            return;
        }
        // getSerializableExtra returns null when the extra is missing, so the view may receive a
        // null account or token; an extra of another type fails this cast with ClassCastException.
        AccountInfoNew accountInfo = (AccountInfoNew) intent.getSerializableExtra(INTENT_KEY_ACCOUNT_INFO);
        final String token = intent.getStringExtra(INTENT_KEY_ACCOUNT_TOKEN);
        mBindPhoneView.onInitBindInfo(accountInfo, token);
    }


    @Override
    public final void verifyPhone(int interCode, String mobile) {
        if (PatchProxy.isSupport(new Object[]{interCode, mobile}, this, changeQuickRedirect, false, "78455d0192e3d0d9c1ed53e790a1d8db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{interCode, mobile}, this, changeQuickRedirect, false, "78455d0192e3d0d9c1ed53e790a1d8db");
            return;
        }
        // For interCode 86 the map holds the string "86", because the map carries only strings.
        Map<String, String> params = new HashMap<>();
        params.put("interCode", String.valueOf(interCode));
        params.put("mobile", mobile);

        // Sending is split into an overload that takes the map, so the verification retry can
        // resend a ready-made map without rebuilding it.
        verifyPhone(params);

    }


    private void verifyPhone(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "21ef2ab42c892177ffacdd7939e9e448", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "21ef2ab42c892177ffacdd7939e9e448");
            return;
        }
        // Order matters here: the error handler sits after observeOn, so hideLoading and the
        // VerifyTransform call run on the main thread. It also catches failures raised inside
        // handleResumeResult, not only those from the network call.
        mSubscription.add(ApiService.getInstance().sendBindSmsCode(params)
                .compose(RxTransformerV2.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(EPassportBindPhonePresenterV2$$Lambda$1.lambdaFactory$(this, params))
                .subscribe(
                        EPassportBindPhonePresenterV2$$Lambda$2.lambdaFactory$(this),
                        EPassportBindPhonePresenterV2$$Lambda$3.lambdaFactory$(this)
                ));
    }

    // Lambda bodies of verifyPhone, called from the generated lambda classes.
    final Observable _lambda$verifyPhone$283(Map params, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{params, throwable}, this, changeQuickRedirect, false, "44105e4cac857477ec50024dbc888b46", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, throwable}, this, changeQuickRedirect, false, "44105e4cac857477ec50024dbc888b46");
        }
        // Loading is hidden on every first failure, whatever VerifyTransform then does with it.
        mBindPhoneView.hideLoading();
        // The Observable returned here replaces the failed stream; the callback lets
        // VerifyTransform rerun verifyPhone with a map of its choosing.
        return VerifyTransform.onErrorYodaVerification(mBindPhoneView.getFragmentActivity(), throwable, params,
                EPassportBindPhonePresenterV2$$Lambda$8.lambdaFactory$(this));
    }

    final void _lambda$null$282(Map params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "612d216240062b6a826d520e72f375dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "612d216240062b6a826d520e72f375dc");
            return;
        }
        // Starts a fresh, separately tracked request; the failed one is not resubscribed.
        verifyPhone(params);
    }

    final void _lambda$verifyPhone$284(EPassportApiResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "02392b20847f4e79316c10228f1b668c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "02392b20847f4e79316c10228f1b668c");
            return;
        }
        // The response content is not inspected; any item reaching here counts as a sent code.
        mBindPhoneView.onSendSMSSuccess();
    }

    final void _lambda$verifyPhone$285(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "2681fc5d38836d052c58917c1ac08ff2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "2681fc5d38836d052c58917c1ac08ff2");
            return;
        }
        // Reached only when the stream returned by VerifyTransform itself ends in an error.
        mBindPhoneView.onSendSMSException(throwable);
    }

    @Override
    public final void bindMobile(String token, int interCode, String mobile, String smsCode) {
        if (PatchProxy.isSupport(new Object[]{token, interCode, mobile, smsCode}, this, changeQuickRedirect, false, "485383582a852306c8e41f3494961514", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{token, interCode, mobile, smsCode}, this, changeQuickRedirect, false, "485383582a852306c8e41f3494961514");
            return;
        }
        // Same map shape as verifyPhone plus the token, the typed code and a fixed verifyType of
        // SMS; a null token or code is stored as is, since HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("interCode", String.valueOf(interCode));
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        params.put("verifyType", "SMS");
        bindMobile(params);
    }

    private void bindMobile(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "3a670dd21b8c32e9d013be020ad3dead", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "3a670dd21b8c32e9d013be020ad3dead");
            return;
        }

        // Built like the SMS-code request, but the success handler also captures params so the
        // bound number can be reported from it.
        mSubscription.add(ApiService.getInstance().mobileBind(params)
                .compose(RxTransformerV2.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(EPassportBindPhonePresenterV2$$Lambda$4.lambdaFactory$(this, params))
                .subscribe(
                        EPassportBindPhonePresenterV2$$Lambda$5.lambdaFactory$(this, params),
                        EPassportBindPhonePresenterV2$$Lambda$6.lambdaFactory$(this)
                ));
    }

    // Lambda bodies of bindMobile, called from the generated lambda classes.
    final Observable _lambda$bindMobile$287(Map params, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{params, throwable}, this, changeQuickRedirect, false, "e5b2d107e896967217ba439615fbace3", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, throwable}, this, changeQuickRedirect, false, "e5b2d107e896967217ba439615fbace3");
        }
        // As with the SMS-code request, loading is hidden on the first failure before
        // VerifyTransform takes over.
        mBindPhoneView.hideLoading();
        // The retry callback here reruns bindMobile, not verifyPhone, with the map VerifyTransform
        // passes to it.
        return VerifyTransform.onErrorYodaVerification(mBindPhoneView.getFragmentActivity(), throwable, params,
                EPassportBindPhonePresenterV2$$Lambda$7.lambdaFactory$(this));
    }

    final void _lambda$null$286(Map params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "dcef1510586392caa3a77e8206182dc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "dcef1510586392caa3a77e8206182dc6");
            return;
        }
        // A new subscription is added for the retried bind; its success handler captures this map,
        // not the first one.
        bindMobile(params);
    }

    final void _lambda$bindMobile$288(Map params, EPassportApiResponse response) {
        if (PatchProxy.isSupport(new Object[]{params, response}, this, changeQuickRedirect, false, "38557525ad079e97a48131d58dafe6e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, response}, this, changeQuickRedirect, false, "38557525ad079e97a48131d58dafe6e4");
            return;
        }
        // Reads back the strings put in by the public bindMobile, so for interCode 86 the view
        // receives "86" and the mobile as passed in; the response is not used.
        mBindPhoneView.onBindPhoneSuccess((String) params.get("interCode"), (String) params.get("mobile"));
    }

    final void _lambda$bindMobile$289(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "685f83f71035fc4a387a82b028774c93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "685f83f71035fc4a387a82b028774c93");
            return;
        }
        // Only failures of the stream VerifyTransform returned end up here.
        mBindPhoneView.onBindPhoneException(throwable);
    }

    @Override
    public final void skipBind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "83e447c7c3350702cb5e4aed2a0a7f96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "83e447c7c3350702cb5e4aed2a0a7f96");
            return;
        }
        // No request is made; skipping is left entirely to the view.
        mBindPhoneView.onSkipBind();

    }


}
