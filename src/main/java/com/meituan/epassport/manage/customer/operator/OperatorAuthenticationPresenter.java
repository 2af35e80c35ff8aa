/*
 * Drives the operator authentication screen: it loads legal-person info for a request code,
 * verifies the name, ID card number and phone the user enters, and submits the final account data.
 * Each call builds an Rx chain that runs the request on the io scheduler and delivers results on
 * the main thread. It shows loading when subscribed and hides it in both the success and the error
 * callback before reporting to the view. Every subscription goes into one shared
 * CompositeSubscription, which onDestroy clears so pending responses stop reaching the view.
 */
package com.meituan.epassport.manage.customer.operator;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.model.LegalPersonInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonResultInfo;
import com.meituan.epassport.manage.customer.model.SubmitInfo;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @description :  经办人鉴权Presenter
 */

public class OperatorAuthenticationPresenter implements IOperatorAuthenticationPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view is set once in the constructor and used by every request for loading state, results
     * and the activity for toasts.
     */
    public IOperatorAuthenticationView iView;
    /**
     * Collects every in-flight request so onDestroy can unsubscribe them together; it is created
     * in the constructor, so no request may run before construction finishes.
     */
    public CompositeSubscription compositeSubscription;

    static {
        Paladin.record(-5753254767468140149L);
    }

    public OperatorAuthenticationPresenter(IOperatorAuthenticationView iView) {
        // When a patch is registered in changeQuickRedirect, PatchProxy runs it in place of this
        // body and the method returns early; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{iView}, this, changeQuickRedirect, false, "2264bffe937d2a4dcd33383a812d567e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{iView}, this, changeQuickRedirect, false, "2264bffe937d2a4dcd33383a812d567e");
            return;
        }
        compositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes all pending requests but leaves the composite usable, so a request
        // started after onDestroy can still be added; unsubscribe() would instead make later adds
        // cancel at once.
        compositeSubscription.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void getLegalPersonInfo(String requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, "30675412308246450079f883d7ca4856", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, "30675412308246450079f883d7ca4856");
            return;
        }
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread calling this
        // method when subscription starts, not on the io thread.
        Subscription subscription = ManagerApiService.getInstance().getLegalPersonInfo(requestCode)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<LegalPersonInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<LegalPersonInfo> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "778b4365438523bf8e8c93ace7eefe43", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "778b4365438523bf8e8c93ace7eefe43");
                            return;
                        }
                        // Loading is hidden before the null check so the spinner goes away even
                        // when the response carries no data.
                        iView.hideLoading();
                        // Only a non-null response with non-null data counts as success; anything
                        // else falls to the toast branch and the view's success callback is not
                        // called.
                        if (response != null && response.getData() != null) {
                            iView.onGetLegalPersonInfoSuccess(response.getData());
                        } else {
                            ToastUtil.showCenterToast(iView.getFragmentActivity(), "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "3240d7e2805b09fc117b8710baf11fc6", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "3240d7e2805b09fc117b8710baf11fc6");
                            return;
                        }
                        iView.hideLoading();
                        // Errors are forwarded as-is, so the view decides how to present network
                        // or server failures.
                        iView.onGetLegalPersonInfoFailed(e);
                    }
                }));
        compositeSubscription.add(subscription);
    }

    @Override
    public void verifyLegalPersonInfo(String requestCode, String legalpersonName, String legalpersonIdCardNumber, String legalpersonPhone) {
        if (PatchProxy.isSupport(new Object[]{requestCode, legalpersonName, legalpersonIdCardNumber, legalpersonPhone}, this, changeQuickRedirect, false, "e5f8c9d405cb9847c36414dfeaf6a5db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, legalpersonName, legalpersonIdCardNumber, legalpersonPhone}, this, changeQuickRedirect, false, "e5f8c9d405cb9847c36414dfeaf6a5db");
            return;
        }

        // The server expects the fields under the keys requestCode, name, identityId and phone;
        // renaming a key changes the request the server sees.
        HashMap<String, String> params = new HashMap<>();
        params.put("requestCode", requestCode);
        params.put("name", legalpersonName);
        params.put("identityId", legalpersonIdCardNumber);
        params.put("phone", legalpersonPhone);
        Subscription subscription = ManagerApiService.getInstance().verifyLegalPersonInfo(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<LegalPersonResultInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<LegalPersonResultInfo> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "21ffd8e69c63ce941de98f892bf2163e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "21ffd8e69c63ce941de98f892bf2163e");
                            return;
                        }
                        iView.hideLoading();
                        // Same rule as the legal-person lookup: the success callback needs both a
                        // response and its data.
                        if (response != null && response.getData() != null) {
                            iView.onVerifyLegalPersonInfoSuccess(response.getData());
                        } else {
                            ToastUtil.showCenterToast(iView.getFragmentActivity(), "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "4c1062b92ad73c93b4c3c8778aa2e1be", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "4c1062b92ad73c93b4c3c8778aa2e1be");
                            return;
                        }
                        iView.hideLoading();
                        iView.onVerifyLegalPersonInfoFailed(e);
                    }
                }));
        compositeSubscription.add(subscription);
    }

    @Override
    public void submit(String accountId, String requestCode, String responseCode, int customerType, boolean resetPassword) {
        // The int and boolean arguments are boxed for the patch argument array, with resetPassword
        // passed as a Byte of 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{accountId, requestCode, responseCode, new Integer(customerType), new Byte(resetPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "03d3af06c0af454b2c5e816a515fb189", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountId, requestCode, responseCode, new Integer(customerType), new Byte(resetPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "03d3af06c0af454b2c5e816a515fb189");
            return;
        }

        // The map holds mixed value types: customerType is sent as its decimal string (for example
        // 2 becomes "2"), while resetPassword stays a Boolean.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("requestCode", requestCode);
        params.put("responseCode", responseCode);
        params.put("customerType", String.valueOf(customerType));
        params.put("resetPassword", resetPassword);

        Subscription subscription = ManagerApiService
                .getInstance()
                .infoSubmit(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new Action1<EPassportApiResponse<SubmitInfo>>() {
                               @Override
                               public void call(EPassportApiResponse<SubmitInfo> response) {
                                   // Inside the anonymous Action1 the guard passes the outer
                                   // presenter instance, since this would refer to the callback
                                   // object.
                                   if (PatchProxy.isSupport(new Object[]{response}, OperatorAuthenticationPresenter.this, changeQuickRedirect, false, "5d9e96d13afeb0caa4a9b97e1c1203c3", 4611686018427387904L)) {
                                       PatchProxy.accessDispatch(new Object[]{response}, OperatorAuthenticationPresenter.this, changeQuickRedirect, false, "5d9e96d13afeb0caa4a9b97e1c1203c3");
                                       return;
                                   }
                                   iView.hideLoading();
                                   iView.onSubmitSuccess();
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable e) {
                                   if (PatchProxy.isSupport(new Object[]{e}, OperatorAuthenticationPresenter.this, changeQuickRedirect, false, "08e8a95c1f6f411c501fcffda88a36b7", 4611686018427387904L)) {
                                       PatchProxy.accessDispatch(new Object[]{e}, OperatorAuthenticationPresenter.this, changeQuickRedirect, false, "08e8a95c1f6f411c501fcffda88a36b7");
                                       return;
                                   }
                                   iView.hideLoading();
                                   iView.onSubmitFailed(e);
                               }
                           }
                );
        compositeSubscription.add(subscription);
    }

}
