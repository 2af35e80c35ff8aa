/*
 * Drives the scan-login request for a view: it sends the token and the two identifiers read from a
 * QR code to the third-party API's qrCodeScan call on an IO thread, then reports the result on the
 * main thread. The view is told to show loading before the request and to hide it in either result
 * callback, which then calls appScanSuccess or appScanFail with the error. Each subscription goes
 * into one CompositeSubscription, which onDestroy clears so no later result reaches the view.
 */
package com.meituan.epassport.libcore.modules.loginbyscan;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportScanLoginPresenter implements IEPassportScanLoginPresenter {
    /**
     * Static hook checked at the top of each method: when PatchProxy.isSupport accepts it, the
     * call goes to PatchProxy.accessDispatch instead of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every request subscription so that onDestroy can cancel them together; it is created
     * in the constructor and never replaced.
     */
    private CompositeSubscription mCompositeSubscription;
    private IEPassportScanLoginView mScanLoginView;

    static {
        Paladin.record("f37de1ab48a7b2040a574b15caf824e6");
    }

    /**
     * A null view is rejected with a NullPointerException because every callback below uses
     * mScanLoginView without checking it; the subscription container is created before that check.
     */
    public EPassportScanLoginPresenter(IEPassportScanLoginView mScanLoginView) {
        Object[] objArr = {mScanLoginView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "e1c3c65b33d43fd92a5bcb6763ca9fce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "e1c3c65b33d43fd92a5bcb6763ca9fce");
            return;
        }
        this.mCompositeSubscription = new CompositeSubscription();
        if (mScanLoginView == null) {
            throw new NullPointerException("IEPassportScanLoginView is null");
        }
        this.mScanLoginView = mScanLoginView;
    }

    /**
     * Does nothing beyond the redirect check, so a running request keeps going while paused and is
     * only cancelled by onDestroy.
     */
    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2512df1e67f3a903442cc7876ab7ee1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2512df1e67f3a903442cc7876ab7ee1b");
        }
    }

    /**
     * Shows loading first, then subscribes. The response passes through
     * RxTransformer.handleResumeResult before onQrCodeScanSuccess, and any error in the chain goes
     * to onQrCodeScanFail. Two calls add two subscriptions, because nothing here drops an earlier
     * one.
     */
    @Override
    public void requestCodeEffective(@NonNull String token, String uniqueId, String uuid) {
        Object[] objArr = {token, uniqueId, uuid};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "36950711a62e6b9cba1e13fba144a307", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "36950711a62e6b9cba1e13fba144a307");
            return;
        }
        this.mScanLoginView.showLoading();
        this.mCompositeSubscription.add(ThirdPartyApiService.getInstance().qrCodeScan(token, uniqueId, uuid).compose(RxTransformer.handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            this::onQrCodeScanSuccess,
            this::onQrCodeScanFail));
    }

    /**
     * Runs on the main thread because of observeOn. The response body is never read, so any
     * emitted item counts as success.
     */
    final void onQrCodeScanSuccess(EPassportApiResponse response) {
        Object[] objArr = {response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a39b85fa935aeb35721dde012d70b3fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a39b85fa935aeb35721dde012d70b3fe");
            return;
        }
        this.mScanLoginView.hideLoading();
        this.mScanLoginView.appScanSuccess();
    }

    /**
     * Hides loading before passing the raw throwable on, which leaves the view to choose how to
     * report it.
     */
    final void onQrCodeScanFail(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "902ecb8f08fa82a909b14dccdf95c5c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "902ecb8f08fa82a909b14dccdf95c5c7");
            return;
        }
        this.mScanLoginView.hideLoading();
        this.mScanLoginView.appScanFail(throwable);
    }

    /**
     * Does nothing, so hiding the view leaves any request running.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3e1b9b17b548f6ff0e182c61f2402820", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "3e1b9b17b548f6ff0e182c61f2402820");
        } else {
            // clear() unsubscribes every held request but keeps the container usable, so a later
            // requestCodeEffective on this presenter would still be tracked.
            this.mCompositeSubscription.clear();
        }
    }
}
