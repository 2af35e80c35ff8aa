/*
 * Presenter that sends a password-reset request and reports progress, success and errors to a
 * ResetPasswordConstract.View. resetPassword builds an Rx chain: the API call is subscribed on the
 * io scheduler and results arrive on the ui scheduler. Three small callback objects route the
 * subscribe, result and error events to onResetPasswordSubscribe, onResetPasswordResult and
 * onResetPasswordError. Every request's subscription goes into one CompositeSubscription, which
 * onDestroy unsubscribes, so the owner calls onDestroy when the view goes away to stop pending
 * callbacks.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.password.contract.ResetPasswordConstract;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class ResetPasswordPresenter implements ResetPasswordConstract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Collects each request's subscription so onDestroy can cancel all of them at once. Once
     * unsubscribed, RxJava cancels any later-added subscription immediately, though that request's
     * subscribe callback has already run by then.
     */
    private CompositeSubscription mCompositeSubscription;
    private SchedulerProvider mSchedulerProvider;
    /**
     * Receives progress, success and error updates; the result and error callbacks reach it after
     * observeOn(ui).
     */
    private ResetPasswordConstract.View mView;

    static {
        b.a("3a83cacd6b7f0ee6ad15d4b97097c47c");
    }

    /**
     * If a patch takes over this constructor, none of the three fields is assigned. In the shown
     * code, that is the only way mCompositeSubscription can be null in onDestroy.
     */
    public ResetPasswordPresenter(ResetPasswordConstract.View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99fad4973c79e75439e44cb659b08d83", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99fad4973c79e75439e44cb659b08d83");
            return;
        }
        this.mCompositeSubscription = new CompositeSubscription();
        this.mSchedulerProvider = SchedulerProvider.getInstance();
        this.mView = view;
    }

    @Override
    public void resetPassword(Map<String, String> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5027c0b9d29ae4d6fd49dbf222e45114", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5027c0b9d29ae4d6fd49dbf222e45114");
        } else {
            // Order matters: subscribeOn(io) subscribes the request on the io scheduler, and
            // observeOn(ui) delivers the result and error callbacks on the ui scheduler.
            // doOnSubscribe sits below subscribeOn, so it runs on the thread calling
            // resetPassword. Each call adds one subscription to the composite, and finished ones
            // are not removed.
            this.mCompositeSubscription.add(ApiHelper.getInstance().resetPassword(map).compose(RxTransformer.handleResumeResult()).subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.ui()).doOnSubscribe(ResetPasswordPresenter$$Lambda$1.lambdaFactory$(this)).subscribe(ResetPasswordPresenter$$Lambda$2.lambdaFactory$(this), ResetPasswordPresenter$$Lambda$3.lambdaFactory$(this)));
        }
    }

    final void onResetPasswordSubscribe() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17137c5f2a8b183dc25ee0aef8e5f9ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17137c5f2a8b183dc25ee0aef8e5f9ab");
            return;
        }
        this.mView.showProgress(true);
    }

    final void onResetPasswordResult(BizApiResponse bizApiResponse) {
        Object[] objArr = {bizApiResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db93bcb07feae48587dbad076d89628d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db93bcb07feae48587dbad076d89628d");
            return;
        }
        // Progress is hidden before the check, so it clears whichever way the check goes.
        this.mView.showProgress(false);
        // All three conditions must hold. For example, result 0 or null data only hides progress
        // and nothing else is shown. Data of another type fails the PhoneResult cast with
        // ClassCastException.
        if (bizApiResponse != null && bizApiResponse.getData() != null && ((PhoneResult) bizApiResponse.getData()).result == 1) {
            this.mView.resetSuccess();
        }
    }

    final void onResetPasswordError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d939829eeee9d21bc79f2a90dffa7edb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d939829eeee9d21bc79f2a90dffa7edb");
            return;
        }
        // The indicator is cleared before the error is handed over, so it is not left on whatever
        // the helper does.
        this.mView.showProgress(false);
        // The view itself is passed, so how the error is presented is decided by BizErrorHelper.
        BizErrorHelper.handleThrowable(this.mView, th);
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6de182925803963dde9350466c351ee8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6de182925803963dde9350466c351ee8");
        } else if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
        }
    }
}
