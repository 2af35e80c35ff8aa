/*
 * Sends the forgot-password reset request and reports the outcome to its view. resetPassword
 * builds the form parameters, runs the call on the io scheduler and delivers the result on the
 * main thread. The view gets showLoading at subscription, then hideLoading followed by either
 * onResetPasswordSuccess or onResetPasswordFailed. Every request's subscription joins one
 * CompositeSubscription, which onDestroy clears.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifyForgotResetPasswordPresenter
        implements IModifyForgotResetPasswordPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IModifyForgotResetPasswordView iView;
    public CompositeSubscription compositeSubscription;

    static {
        Paladin.record(-8579347774802671589L);
    }

    public ModifyForgotResetPasswordPresenter(IModifyForgotResetPasswordView iView) {
        Object[] os = {iView};
        ChangeQuickRedirect changeQuickRedirect = ModifyForgotResetPasswordPresenter.changeQuickRedirect;
        // If PatchProxy reports a replacement, accessDispatch runs instead and the field
        // assignments below are skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0cba4e34a58078ebfb6915abdd02546f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0cba4e34a58078ebfb6915abdd02546f");
            return;
        }
        compositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }


    @Override
    public void resetPassword(int interCode, String phone, String password) {
        Object[] os = {new Integer(interCode), phone, password};
        ChangeQuickRedirect changeQuickRedirect = ModifyForgotResetPasswordPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "88d3de3673e2a7534a537c6309ae7338",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "88d3de3673e2a7534a537c6309ae7338");
            return;
        }
        // The account comes from EPassportSdkManager.getLogin(). The SMS code is the one an
        // earlier step stored in the activity's view model, and partKey is fixed at "0".
        Map<String, String> params = new HashMap<>();
        params.put("login", EPassportSdkManager.getLogin());
        // Concatenating with "" turns the part type into its decimal string.
        params.put("partType", "" + ParamsManager.INSTANCE.getRequiredParams().getPartType());
        params.put("partKey", "0");
        String smsCode = EPassportModifyForgotPasswordActivity.getSmsCode(iView.getFragmentActivity());
        params.put("smsCode", smsCode);
        params.put("password", password);
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that subscribes,
        // here the click handler's main thread. Results arrive on the main thread because of
        // observeOn.
        Subscription subscription = ManagerApiService.getInstance().findPasswordResetPassword(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(response -> {
                    Object[] responseArgs = {response};
                    ChangeQuickRedirect successRedirect = ModifyForgotResetPasswordPresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(responseArgs, this, successRedirect, false,
                            "c6834d82dcfba6c46f5b86e53bcd1aca", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(responseArgs, this, successRedirect, false,
                                "c6834d82dcfba6c46f5b86e53bcd1aca");
                        return;
                    }
                    // The progress indicator is hidden before the view reacts to the result, on
                    // both the success and error paths.
                    iView.hideLoading();
                    iView.onResetPasswordSuccess();
                }, e -> {
                    Object[] errorArgs = {e};
                    ChangeQuickRedirect errorRedirect = ModifyForgotResetPasswordPresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(errorArgs, this, errorRedirect, false,
                            "95d2eea5b76776cca2bd1b2d864d3bf3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(errorArgs, this, errorRedirect, false,
                                "95d2eea5b76776cca2bd1b2d864d3bf3");
                        return;
                    }
                    iView.hideLoading();
                    iView.onResetPasswordFailed(e);
                });
        // Tracking the subscription lets onDestroy cancel a request that is still in flight.
        compositeSubscription.add(subscription);
    }

    /**
     * Both lifecycle hooks are empty, so a request keeps running through pause and hide until
     * onDestroy.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes every tracked request but leaves the composite usable, so later
        // resetPassword calls can still add to it.
        compositeSubscription.clear();
    }

}
