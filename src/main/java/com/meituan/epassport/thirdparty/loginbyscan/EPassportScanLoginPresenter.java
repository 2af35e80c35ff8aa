/*
 * Asks the server whether a scanned login code, given by token, uniqueId and uuid, is still valid,
 * and tells the scan view the result. The request runs on the io scheduler and is observed on the
 * main thread, so onScanSuccess and onScanFail run on the UI thread, each right after hideLoading.
 * All subscriptions go into one CompositeSubscription, which onDestroy clears.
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
 * 扫码登录业务逻辑<br>
 */
public class EPassportScanLoginPresenter implements IEPassportScanLoginPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public IEPassportScanLoginView mScanLoginView;

    public CompositeSubscription mCompositeSubscription;

    static {
        Paladin.record(-5898437195533501699L);
    }

    public EPassportScanLoginPresenter(IEPassportScanLoginView scanLoginView) {
        if(PatchProxy.isSupport(new Object[]{scanLoginView}, this, changeQuickRedirect, false, "fd5f6495b83f7db92e48c5a34c462a1f", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{scanLoginView}, this, changeQuickRedirect, false, "fd5f6495b83f7db92e48c5a34c462a1f");
            return;
        }
        mCompositeSubscription = new CompositeSubscription();
        // Rejecting a null view here lets every later callback call mScanLoginView without
        // checking.
        if (scanLoginView == null) {
            throw new NullPointerException("IEPassportScanLoginView is null");
        }
        mScanLoginView = scanLoginView;
    }

    @Override
    public void requestCodeEffective(@NonNull String token, String uniqueId, String uuid) {
        if(PatchProxy.isSupport(new Object[]{token, uniqueId, uuid}, this, changeQuickRedirect, false, "eefb92b1ad895f26507edfdf3e32827e", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{token, uniqueId, uuid}, this, changeQuickRedirect, false, "eefb92b1ad895f26507edfdf3e32827e");
            return;
        }
        // The dialog is shown before the call and hidden again on both the success and the error
        // path.
        mScanLoginView.showLoading();
        mCompositeSubscription.add(ThirdPartyApiService.getInstance()
                .qrCodeScan(token, uniqueId, uuid)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0144ab950c1bf72b035bd9743c895ab5", 4611686018427387904L)){
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0144ab950c1bf72b035bd9743c895ab5");
                        return;
                    }
                    mScanLoginView.hideLoading();
                    // The response body is ignored; a successful emission alone means the code was
                    // accepted.
                    mScanLoginView.onScanSuccess();
                }, e -> {
                    if(PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "b63443eecccda06d3b15d74452cff768", 4611686018427387904L)){
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "b63443eecccda06d3b15d74452cff768");
                        return;
                    }
                    mScanLoginView.hideLoading();
                    // The raw Throwable goes to the view, which decides whether to show a message.
                    mScanLoginView.onScanFail(e);
                }));
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // clear cancels pending requests but, unlike unsubscribe, leaves the container usable for
        // later additions.
        mCompositeSubscription.clear();
    }

    @Override
    public void onHiddenChanged(boolean dy) {
    }
}
