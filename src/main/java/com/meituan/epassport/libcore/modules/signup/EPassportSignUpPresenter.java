/*
 * Drives a phone-number sign-up screen: it sends an SMS code and then submits the account sign-up,
 * reporting progress and results back to the view. The public methods build a string parameter map
 * and pass it to a map-based worker. That worker shows loading, runs the API call on the IO
 * scheduler, and delivers the result on the Android main thread. Errors first go to a handler that
 * can retry the same worker with verified parameters. All request subscriptions share one
 * CompositeSubscription, which onDestroy clears.
 */
package com.meituan.epassport.libcore.modules.signup;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportSignUpPresenter implements IEPassportSignUpPresenter {
    /**
     * Shared by all instances; when it is set, each method's PatchProxy.isSupport check can divert
     * the call to accessDispatch and skip the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Collects every request subscription started here so onDestroy can cancel any that are still
     * running. Verification retries add their new subscriptions to it as well.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * The view that receives loading and result callbacks. It also supplies the activity used for
     * verification and token storage.
     */
    private IEPassportSignUpView signUpView;

    static {
        // paladin class marker
        b.a("5b19b0b569d05b346d17c9cd1e4f3ab4");
    }

    public EPassportSignUpPresenter(IEPassportSignUpView signUpView) {
        Object[] objArr = {signUpView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If the call is diverted here, the constructor returns before either field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b79eb78d488510072b51f5500124a7e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b79eb78d488510072b51f5500124a7e2");
            return;
        }
        this.mCompositeSubscription = new CompositeSubscription();
        this.signUpView = signUpView;
    }

    @Override // com.meituan.epassport.libcore.modules.signup.IEPassportSignUpPresenter
    public void sendSms(int prefixNumber, String mobile) {
        Object[] objArr = {Integer.valueOf(prefixNumber), mobile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a15c7e595efd86eb1a782926e40cc7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a15c7e595efd86eb1a782926e40cc7d");
            return;
        }
        // Keys "mobile" and "interCode" are sent to sendSignUpSmsCode. For example, prefixNumber
        // 86 becomes the string "86".
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("interCode", String.valueOf(prefixNumber));
        sendSms(params);
    }

    /**
     * Shared entry for the first send and for verification retries, so a retry goes through the
     * same loading and callback path.
     */
    final void sendSms(Map<String, String> params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae249f02cd04444421d1698785042e09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae249f02cd04444421d1698785042e09");
            return;
        }
        // Loading is shown before the subscription starts. Each of the three handlers hides it
        // again, and a retry shows it once more.
        this.signUpView.showLoading();
        // subscribeOn moves the network call to the IO pool, and observeOn returns results to the
        // main thread, where the view is touched. onErrorResumeNext replaces an error with the
        // observable from handleSendSmsError. Errors from that replacement reach
        // handleSendSmsFailure.
        this.mCompositeSubscription.add(ApiService.getInstance().sendSignUpSmsCode(params).compose(RxTransformerV2.handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> handleSendSmsError(params, throwable))
                .subscribe(response -> handleSendSmsResponse((EPassportApiResponse) response),
                        throwable -> handleSendSmsFailure((Throwable) throwable)));
    }

    // Errors go through Yoda verification, which resends the code with the verified params
    final Observable handleSendSmsError(Map params, Throwable throwable) {
        Object[] objArr = {params, throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ebe2a3dba39f897aecb90fd0921e149", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ebe2a3dba39f897aecb90fd0921e149");
        }
        // Loading is hidden before verification UI may appear. If verification resends,
        // sendSms(Map) shows it again under a new subscription.
        this.signUpView.hideLoading();
        // The callback calls sendSms again with the verified map, not the original one. The
        // returned observable then decides what this subscription sees next.
        return VerifyTransform.onErrorYodaVerification(this.signUpView.getFragmentActivity(), throwable, params,
                verifiedParams -> sendSms((Map) verifiedParams));
    }

    final void handleSendSmsResponse(EPassportApiResponse response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12fe68ccec9e91b995468bf14e2314fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12fe68ccec9e91b995468bf14e2314fe");
            return;
        }
        // Runs on the main thread because of observeOn. The response body is not used; the view
        // only learns that sending succeeded.
        this.signUpView.hideLoading();
        this.signUpView.onSendSmsSuccess();
    }

    final void handleSendSmsFailure(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc716f97002d0de715d3941548e055af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc716f97002d0de715d3941548e055af");
            return;
        }
        // Reached for errors that the verification step did not turn into a value.
        this.signUpView.hideLoading();
        this.signUpView.onSendSmsFailed(throwable);
    }

    @Override // com.meituan.epassport.libcore.modules.signup.IEPassportSignUpPresenter
    public void signUp(int prefixNumber, String mobile, String smsCode) {
        Object[] objArr = {Integer.valueOf(prefixNumber), mobile, smsCode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d811d5a6e021058ed6078b407614ae44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d811d5a6e021058ed6078b407614ae44");
        } else {
            // Defaults verifyType to "SMS".
            signUp(prefixNumber, mobile, smsCode, "SMS");
        }
    }

    @Override // com.meituan.epassport.libcore.modules.signup.IEPassportSignUpPresenter
    public void signUp(int prefixNumber, String mobile, String smsCode, String verifyType) {
        Object[] objArr = {Integer.valueOf(prefixNumber), mobile, smsCode, verifyType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b30030959e2669065ab7015abb872dc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b30030959e2669065ab7015abb872dc3");
        } else {
            // Defaults ext_channel to an empty string, so the "extChannel" key is always present
            // in the request.
            signUp(prefixNumber, mobile, smsCode, verifyType, "");
        }
    }

    @Override // com.meituan.epassport.libcore.modules.signup.IEPassportSignUpPresenter
    public void signUp(int prefixNumber, String mobile, String smsCode, String verifyType, String ext_channel) {
        Object[] objArr = {Integer.valueOf(prefixNumber), mobile, smsCode, verifyType, ext_channel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dadd171ec150737c42c00fd6be4b35a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dadd171ec150737c42c00fd6be4b35a");
            return;
        }
        // The three overloads end here, each with all five keys. For example, signUp(86, mobile,
        // code) sends interCode "86", verifyType "SMS" and extChannel "".
        Map<String, String> params = new HashMap<>();
        params.put("interCode", String.valueOf(prefixNumber));
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        params.put("verifyType", verifyType);
        params.put("extChannel", ext_channel);
        signUp(params);
    }

    /**
     * Shared by the public overloads and by verification retries. It follows the same loading,
     * scheduler and error-resume pattern as sendSms(Map), but against accountSignUp.
     */
    final void signUp(Map<String, String> params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b16ba7409805a6462dc14ed6028c718d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b16ba7409805a6462dc14ed6028c718d");
            return;
        }
        this.signUpView.showLoading();
        this.mCompositeSubscription.add(ApiService.getInstance().accountSignUp(params).compose(RxTransformerV2.handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> handleSignUpError(params, throwable))
                .subscribe(response -> handleSignUpResponse((EPassportApiResponse) response),
                        throwable -> handleSignUpFailure((Throwable) throwable)));
    }

    // Errors go through Yoda verification, which retries the sign-up with the verified params
    final Observable handleSignUpError(Map params, Throwable throwable) {
        Object[] objArr = {params, throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a3e9a178bc6c5c80bdb59da19faad5a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a3e9a178bc6c5c80bdb59da19faad5a");
        }
        // Hides loading before any verification UI. A verified retry re-enters signUp(Map), which
        // shows it again.
        this.signUpView.hideLoading();
        // The retry receives the map produced by verification, not the original params.
        return VerifyTransform.onErrorYodaVerification(this.signUpView.getFragmentActivity(), throwable, params,
                verifiedParams -> signUp((Map) verifiedParams));
    }

    final void handleSignUpResponse(EPassportApiResponse response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec0550e6511be7e30a80005cddab08e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec0550e6511be7e30a80005cddab08e0");
            return;
        }
        this.signUpView.hideLoading();
        // The token is saved before the view is told of success, so code that handles
        // onSignUpSuccess runs after the store has been written. The same response data, cast to
        // TokenBaseModel, is passed to both calls.
        StoreDelegate.saveTokenInfo(this.signUpView.getFragmentActivity(), (TokenBaseModel) response.getData());
        this.signUpView.onSignUpSuccess((TokenBaseModel) response.getData());
    }

    final void handleSignUpFailure(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84215ca1a53b805061d639c2776e49c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84215ca1a53b805061d639c2776e49c2");
            return;
        }
        this.signUpView.hideLoading();
        // Loading is hidden first so the view can show the error in a settled state.
        this.signUpView.onSignUpFailed(throwable);
    }

    @Override // com.meituan.epassport.libcore.modules.signup.IEPassportSignUpPresenter
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a5a1f0f2d58dc62706a28a2f530ef78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a5a1f0f2d58dc62706a28a2f530ef78");
        }
    }

    @Override // com.meituan.epassport.libcore.modules.signup.IEPassportSignUpPresenter
    public void onHiddenChanged(boolean hidden) {
    }

    @Override // com.meituan.epassport.libcore.modules.signup.IEPassportSignUpPresenter
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d337b9f6aa310d0dc4aa1a12824f9cae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d337b9f6aa310d0dc4aa1a12824f9cae");
        } else {
            this.mCompositeSubscription.clear();
        }
    }
}
