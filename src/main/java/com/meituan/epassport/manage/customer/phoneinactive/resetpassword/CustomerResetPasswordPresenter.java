/*
 * Sends the chosen password and account id to the server for checking and reports the outcome to
 * the view. verifyPassword runs the request on the io scheduler and delivers the result on the
 * main thread. Loading is shown when the request is subscribed. Both the success and the error
 * path hide loading before calling onVerifySuccess or onVerifyFailed. Each subscription goes into
 * the composite, so onDestroy cancels any request still in flight.
 */
package com.meituan.epassport.manage.customer.phoneinactive.resetpassword;

import com.meituan.android.paladin.Paladin;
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

public class CustomerResetPasswordPresenter implements ICustomerResetPasswordPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3779137422951848370L);
    }

    public CompositeSubscription compositeSubscription;

    public ICustomerResetPasswordView iView;

    public CustomerResetPasswordPresenter(ICustomerResetPasswordView iView) {
        if (PatchProxy.isSupport(new Object[]{iView}, this, changeQuickRedirect, false, "8c2447c70b71baa4a9a850017dd2d698", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{iView}, this, changeQuickRedirect, false, "8c2447c70b71baa4a9a850017dd2d698");
            return;
        }
        compositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }

    /**
     * Present only to satisfy the presenter interface. Neither lifecycle hook does any work here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void verifyPassword(String accountId, String password) {
        if (PatchProxy.isSupport(new Object[]{accountId, password}, this, changeQuickRedirect, false, "4660da5509ad4a61ab99db3114cde3b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountId, password}, this, changeQuickRedirect, false, "4660da5509ad4a61ab99db3114cde3b5");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("password", password);
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // verifyPassword, while the result callbacks run on the main thread because of observeOn.
        Subscription subscription = ManagerApiService.getInstance().verifyPassword(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> iView.showLoading())
                .subscribe(resultResponse -> {
                    if (PatchProxy.isSupport(new Object[]{resultResponse}, this, changeQuickRedirect, false, "82d076f27b4bdba6b07abf6b6a2195ce", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{resultResponse}, this, changeQuickRedirect, false, "82d076f27b4bdba6b07abf6b6a2195ce");
                        return;
                    }
                    // Loading is hidden before the result callback, so the progress indicator is
                    // gone before the view moves to the next step or shows a toast.
                    iView.hideLoading();
                    iView.onVerifySuccess();
                }, t -> {
                    if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "96d81f21e1a67e849dec422d0567f7ea", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "96d81f21e1a67e849dec422d0567f7ea");
                        return;
                    }
                    iView.hideLoading();
                    iView.onVerifyFailed(t);
                });
        // The request is tracked so onDestroy can unsubscribe it.
        compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing pending requests keeps their callbacks from reaching a view that has been
        // destroyed.
        compositeSubscription.clear();
    }
}
