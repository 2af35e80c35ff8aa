/*
 * Drives a registration screen: it turns the view's inputs into request maps, sends either an
 * SMS-code request or a sign-up request through ApiHelper, and reports results back to the view.
 * Each request runs on the IO scheduler and delivers on the Android main thread, bracketed by
 * showLoading and hideLoading on the shared view. All subscriptions go into one
 * CompositeSubscription, which onDestroy unsubscribes so callbacks stop once the screen is torn
 * down. Every method except onHiddenChanged first asks PatchProxy whether a replacement is
 * registered and, if so, dispatches to it and skips its own body.
 */
package com.meituan.epassport.libcore.modules.register;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.libcore.modules.base.ErrorTransform;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportRegisterPresenter implements IEPassportRegisterPresenter {
    static {
        b.a("d1edbc129e6ce28d5141f6ff627f5baa");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the subscription of every request; created once in the constructor and shared by
     * sendSms and register so onDestroy can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Receives the loading state and the success or failure callbacks; the result callbacks run on
     * the main thread because of observeOn.
     */
    private IEPassportRegisterView mRegisterView;

    public EPassportRegisterPresenter(IEPassportRegisterView view) {
        Object[] object = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = EPassportRegisterPresenter.changeQuickRedirect;
        // When a patch is registered, the patched constructor runs instead and neither field is
        // set here.
        if (PatchProxy.isSupport(object, this, changeQuickRedirect, false, "6dc20b79ccccbdf3f2caf2f3857bfe3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(object, this, changeQuickRedirect, false, "6dc20b79ccccbdf3f2caf2f3857bfe3f");
        } else {
            this.mCompositeSubscription = new CompositeSubscription();
            this.mRegisterView = view;
        }
    }


    @Override
    public void sendSms(int countryCode, String phone) {
        // The int is boxed so the arguments fit the Object array that PatchProxy inspects.
        Object[] object = new Object[]{Integer.valueOf(countryCode), phone};
        ChangeQuickRedirect changeQuickRedirect = EPassportRegisterPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(object, this, changeQuickRedirect, false, "e649b3b020431922add74ecdd1fe65e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(object, this, changeQuickRedirect, false, "e649b3b020431922add74ecdd1fe65e7");
            return;
        }
        // The map keys are the request's field names; numeric values are sent as decimal strings,
        // so countryCode 86 becomes "86".
        Map<String, String> param = new HashMap<>();
        param.put("verify_event", "5");
        // part_type comes from the global account parameters and becomes text through
        // concatenation with an empty string.
        param.put("part_type", "" + AccountGlobal.INSTANCE.getAccountParams().getPartType());
        param.put("mobile", phone);
        param.put("intercode", String.valueOf(countryCode));
        sendSms(param);
    }


    /**
     * Package-private and final so the verification callback below can call it again with a
     * rebuilt parameter map; each call starts its own subscription and loading cycle.
     */
    final void sendSms(Map<String, String> param) {
        Object[] object = new Object[]{param};
        ChangeQuickRedirect changeQuickRedirect = EPassportRegisterPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(object, this, changeQuickRedirect, false, "8bd93a92562b61a32b5710fe990348e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(object, this, changeQuickRedirect, false, "8bd93a92562b61a32b5710fe990348e9");
            return;
        }
        // Loading is shown on the calling thread before the request is subscribed; every terminal
        // path below hides it again.
        mRegisterView.showLoading();
        mCompositeSubscription.add(ApiHelper.getInstance().sendSmsCode(param)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // on a verification challenge, the request is sent again with the verified params
                .onErrorResumeNext(throwable -> {
                        // Placed after observeOn, so this runs on the main thread; loading is
                        // hidden before the verification flow starts, and a retry shows it again
                        // through a fresh sendSms call.
                        mRegisterView.hideLoading();
                        return ErrorTransform.onErrorYodaVerification(
                                mRegisterView.getFragmentActivity(),
                                throwable, param, verifyMap -> sendSms(verifyMap));})
                .subscribe(
                        (response) -> {
                            mRegisterView.hideLoading();
                            mRegisterView.onSendSmsSuccess();
                        },
                        (throwable) -> {
                            mRegisterView.hideLoading();
                            mRegisterView.onSendSmsFailed(throwable);
                        }
                )
        );
    }

    @Override
    public void register(String userName, int countryCode, String phone, String smsVerify, String password) {
        Object[] object = new Object[]{userName, Integer.valueOf(countryCode), phone, smsVerify, password};
        ChangeQuickRedirect changeQuickRedirect = EPassportRegisterPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(object, this, changeQuickRedirect, false, "23846e28ccc2d70459b800c9193746a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(object, this, changeQuickRedirect, false, "23846e28ccc2d70459b800c9193746a4");
            return;
        }
        // Unlike the SMS request, the sign-up map carries the login name, the password and the SMS
        // code the user entered.
        Map<String, String> param = new HashMap<>();
        param.put("login", userName);
        param.put("password", password);
        param.put("mobile", phone);
        param.put("intercode", String.valueOf(countryCode));
        param.put("sms_code", smsVerify);
        param.put("part_type", "" + AccountGlobal.INSTANCE.getAccountParams().getPartType());
        register(param);
    }

    /**
     * Unlike sendSms, this request has no verification retry; every error goes straight to
     * onRegisterFailed.
     */
    private void register(Map<String, String> param) {
        Object[] object = new Object[]{param};
        ChangeQuickRedirect changeQuickRedirect = EPassportRegisterPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(object, this, changeQuickRedirect, false, "425dca7991c26412ed61aa7c4cd61287", 4611686018427387904L)) {
            PatchProxy.accessDispatch(object, this, changeQuickRedirect, false, "425dca7991c26412ed61aa7c4cd61287");
            return;
        }
        mRegisterView.showLoading();
        mCompositeSubscription.add(ApiHelper.getInstance().signUpV2(param)
                .compose(RxTransformer.<User>handleResumeResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> {
                            mRegisterView.hideLoading();
                            // getData() yields the User carried by the response, which is handed
                            // to the view unchanged.
                            mRegisterView.onRegisterSuccess(response.getData());
                        },
                        (throwable) -> {
                            mRegisterView.hideLoading();
                            mRegisterView.onRegisterFailed(throwable);
                        }
                )
        );
    }

    @Override
    public void onDestroy() {
        Object[] object = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = EPassportRegisterPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(object, this, changeQuickRedirect, false, "e6762522790c93d4e42fc33fc98bb25d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(object, this, changeQuickRedirect, false, "e6762522790c93d4e42fc33fc98bb25d");
        } else {
            // After this the CompositeSubscription stays unsubscribed, so any request started
            // later is cancelled as soon as it is added.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onPause() {
        Object[] object = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = EPassportRegisterPresenter.changeQuickRedirect;
        // Apart from the patch hook, pausing does nothing; requests keep running until onDestroy.
        if (PatchProxy.isSupport(object, this, changeQuickRedirect, false, "71b7e3e28f1527648caec5eec7f9a0bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(object, this, changeQuickRedirect, false, "71b7e3e28f1527648caec5eec7f9a0bf");
        }
    }
}
