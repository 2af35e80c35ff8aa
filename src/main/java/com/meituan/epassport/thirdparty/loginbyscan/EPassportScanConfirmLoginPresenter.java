/*
 * Sends the confirm or cancel decision for a scanned login code and reports the outcome to its
 * view. The request runs on the io scheduler, passes through RxTransformer.handleResumeResult and
 * is observed on the main thread, so both callbacks touch the view on the UI thread. Each
 * subscription is held in a CompositeSubscription so that onDestroy can cut off results that would
 * otherwise reach a destroyed screen.
 */
package com.meituan.epassport.thirdparty.loginbyscan;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 扫码登录确认登录接口调用<br>
 */
public class EPassportScanConfirmLoginPresenter implements IEPassportScanConfirmLoginPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public IEPassportScanConfirmLoginView mConfirmLoginView;

    public CompositeSubscription mCompositeSubscription;

    static {
        Paladin.record(-2085075972562383259L);
    }

    public EPassportScanConfirmLoginPresenter(IEPassportScanConfirmLoginView confirmLoginView) {
        if (PatchProxy.isSupport(new Object[]{confirmLoginView}, this, changeQuickRedirect, false, "e29a08b574efb644ec988da68fee693e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{confirmLoginView}, this, changeQuickRedirect, false, "e29a08b574efb644ec988da68fee693e");
            return;
        }
        mCompositeSubscription = new CompositeSubscription();
        // A null view is rejected at construction, so the callbacks below can use
        // mConfirmLoginView without checking.
        if (confirmLoginView == null) {
            throw new NullPointerException("IEPassportScanConfirmLoginView is null");
        }
        mConfirmLoginView = confirmLoginView;
    }

    @Override
    public void requestConfirmLogin(@NonNull String token, final int loginType,
                                    @NonNull String uniqueId, @NonNull String uuid) {
        if (PatchProxy.isSupport(new Object[]{token, new Integer(loginType), uniqueId, uuid}, this, changeQuickRedirect, false, "e82e28bb59d00902a55a9eb4b42d5e21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{token, new Integer(loginType), uniqueId, uuid}, this, changeQuickRedirect, false, "e82e28bb59d00902a55a9eb4b42d5e21");
            return;
        }
        // showLoading runs synchronously before the request is subscribed, and each outcome below
        // calls hideLoading before reporting.
        mConfirmLoginView.showLoading();
        mCompositeSubscription.add(ThirdPartyApiService.getInstance()
                .appScanConfirmLogin(token, loginType,uniqueId, uuid)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7cff77184da23510d3757c5461ebddef", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7cff77184da23510d3757c5461ebddef");
                        return;
                    }
                    mConfirmLoginView.hideLoading();
                    // The response value is not read; any successful emission counts as a
                    // completed confirm or cancel.
                    mConfirmLoginView.confirmSuccess();
                }, e -> {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "a0d355c790f96f9b055d8cacb8fda5b2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "a0d355c790f96f9b055d8cacb8fda5b2");
                        return;
                    }
                    mConfirmLoginView.hideLoading();
                    // The error is passed on unchanged so the view can test for ServerException
                    // itself.
                    mConfirmLoginView.confirmFail(e);
                }));
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Unlike clear, unsubscribe leaves the container permanently unsubscribed. Any request
        // added afterwards is cancelled at once, so this presenter cannot be reused after
        // onDestroy.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean dy) {

    }
}
