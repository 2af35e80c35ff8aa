/*
 * Sends the scan-login confirm or cancel request and reports the outcome to the view.
 * requestConfirmLogin calls the third-party API service on an IO thread and delivers the result on
 * the main thread. There it calls hideLoading and then confirmSuccess or confirmFail on the view.
 * Each request's Subscription is kept in one CompositeSubscription, which onDestroy unsubscribes.
 * In RxJava 1, any request added after that is unsubscribed at once.
 */
package com.meituan.epassport.libcore.modules.loginbyscan;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportScanConfirmLoginPresenter implements IEPassportScanConfirmLoginPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds every request started here so that onDestroy can cancel all of them together.
     */
    private CompositeSubscription mCompositeSubscription;
    private IEPassportScanConfirmLoginView mConfirmLoginView;

    static {
        b.a("31f6802eb23e270a160b9595451fec08");
    }

    public EPassportScanConfirmLoginPresenter(IEPassportScanConfirmLoginView confirmLoginView) {
        if (PatchProxy.isSupport(new Object[]{confirmLoginView}, this, changeQuickRedirect, false, "9139a2b59c3a8eb37269f32546f891c0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{confirmLoginView}, this, changeQuickRedirect, false, "9139a2b59c3a8eb37269f32546f891c0");
            return;
        }
        mCompositeSubscription = new CompositeSubscription();
        // The view is required. A null view fails here with a NullPointerException instead of
        // failing at the first callback.
        if (confirmLoginView == null) {
            throw new NullPointerException("IEPassportScanConfirmLoginView is null");
        } else {
            mConfirmLoginView = confirmLoginView;
        }

    }

    @Override
    public void requestConfirmLogin(@NonNull String token, int autoLogin, @NonNull String uniqueId, @NonNull String uuid) {
        if (PatchProxy.isSupport(new Object[]{token, new Integer(autoLogin), uniqueId, uuid}, this, changeQuickRedirect, false, "2502e19dbcc527ff6f48a8703abcb4bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{token, new Integer(autoLogin), uniqueId, uuid}, this, changeQuickRedirect, false, "2502e19dbcc527ff6f48a8703abcb4bd");
            return;
        }
        // showLoading runs on the caller's thread before the request is built.
        mConfirmLoginView.showLoading();
        // The request runs on an IO thread and its results are observed on the main thread, so the
        // view callbacks can touch the UI. RxTransformer.handleResumeResult is applied to the
        // response before the threading operators.
        Subscription subscribe = ThirdPartyApiService.getInstance()
                .appScanConfirmLogin(token, autoLogin, uniqueId, uuid)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse>() {
                               @Override
                               public void call(EPassportApiResponse bizApiResponse) {
                                   if (PatchProxy.isSupport(new Object[]{bizApiResponse}, this, changeQuickRedirect, false, "45b5f3702447a816959c5981c39cdcee", 4611686018427387904L)) {
                                       PatchProxy.accessDispatch(new Object[]{bizApiResponse}, this, changeQuickRedirect, false, "45b5f3702447a816959c5981c39cdcee");
                                       return;
                                   }
                                   // The response body is not inspected, so reaching this callback
                                   // counts as success.
                                   mConfirmLoginView.hideLoading();
                                   mConfirmLoginView.confirmSuccess();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "6c845cd95ed4f9d1931d364068b2ca81", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "6c845cd95ed4f9d1931d364068b2ca81");
                                    return;
                                }
                                // Any Throwable from the chain is handed to the view unchanged
                                // once loading is hidden.
                                mConfirmLoginView.hideLoading();
                                mConfirmLoginView.confirmFail(throwable);
                            }
                        });
        // Kept so that onDestroy can cancel it; otherwise a late response could call back into a
        // destroyed view.
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Does nothing beyond the patch check, so a request in flight keeps running while the view is
     * paused.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05f393f199e8565d9383b24f1829dd41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05f393f199e8565d9383b24f1829dd41");
            return;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17d7e6b0cb61f5d902727cc8562f6271", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17d7e6b0cb61f5d902727cc8562f6271");
            return;
        }
        // Cancels every pending request. Results that arrive later are dropped, and the view gets
        // neither callback.
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Has no effect.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }

}
