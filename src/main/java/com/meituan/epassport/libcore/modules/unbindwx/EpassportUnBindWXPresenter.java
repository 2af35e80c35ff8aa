/*
 * Sends a request to unbind WeChat using an access token. It shows loading on the view first, then
 * hides it and reports success or the error once the request finishes. The request runs on an io
 * scheduler and results come back on the Android main thread, so the view callbacks touch UI on
 * the right thread. Each request's subscription goes into a shared CompositeSubscription, and
 * onDestroy clears it so pending requests stop calling back into the view. onPause and
 * onHiddenChanged do nothing beyond the patch check.
 */
package com.meituan.epassport.libcore.modules.unbindwx;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EpassportUnBindWXPresenter implements IEpassportUnBindWXPresenter {
    static {
        b.a("a7a9d761e84bba0e82780e6b9742de2c");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the constructor, which rejects null.
     */
    private IEpassportUnBindView mUnBindView;
    /**
     * Holds one subscription per unBindWX call until onDestroy clears them; clear() unsubscribes
     * but leaves the composite usable for later calls.
     */
    private CompositeSubscription mCompositeSubscription;

    public EpassportUnBindWXPresenter(IEpassportUnBindView iEpassportUnBindView) {
        Object[] objArr = {iEpassportUnBindView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "adb622dd5ea87e1c847aaf97153c65b7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "adb622dd5ea87e1c847aaf97153c65b7");
            return;
        }
        this.mCompositeSubscription = new CompositeSubscription();
        // A null view makes the constructor throw NullPointerException, so a built presenter
        // always has a view to report to.
        if (iEpassportUnBindView != null) {
            this.mUnBindView = iEpassportUnBindView;
        } else {
            throw new NullPointerException("IEPassportLoginView is null");
        }
    }

    @Override
    public void unBindWX(@NonNull String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fc003c0b0f173eead2aaba4461c9b83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fc003c0b0f173eead2aaba4461c9b83");
            return;
        }
        // The category is fixed to WECHAT_MOBILE_APP and the token goes in exactly as passed;
        // @NonNull is only an annotation, and HashMap accepts a null value.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("thirdCategory", "WECHAT_MOBILE_APP");
        hashMap.put("accessToken", str);
        // Called on the caller's thread before subscribing, so loading is visible before any
        // result can arrive.
        this.mUnBindView.showLoading();
        // subscribeOn(io) moves the network call off the caller's thread, and
        // observeOn(mainThread) delivers both handlers below on the UI thread. No completion
        // handler is given; only onNext and onError are handled.
        this.mCompositeSubscription.add(ApiService.getInstance().unBindWX(hashMap).compose(RxTransformerV2.handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EPassportApiResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Ignores the response body; any value that reaches here counts as success and is
            // reported after loading is hidden.
            public void handleSuccess(EPassportApiResponse ePassportApiResponse) {
                Object[] objArr2 = {ePassportApiResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f12c116eff07854266852c05b1ea2004", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f12c116eff07854266852c05b1ea2004");
                    return;
                }
                EpassportUnBindWXPresenter.this.mUnBindView.hideLoading();
                EpassportUnBindWXPresenter.this.mUnBindView.onWXUnBindSuccess();
            }

            // Runs handleSuccess unless PatchProxy takes the call.
            @Override
            public void call(EPassportApiResponse ePassportApiResponse) {
                Object[] objArr2 = {ePassportApiResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8d1050bfd39bf2bd3e0f3161e25c2b58", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8d1050bfd39bf2bd3e0f3161e25c2b58");
                } else {
                    handleSuccess(ePassportApiResponse);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Hides loading first, then passes the throwable to the view unchanged.
            public void handleError(Throwable th) {
                Object[] objArr2 = {th};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0b4e2c90fd4faab2adb789fbbe2ca682", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0b4e2c90fd4faab2adb789fbbe2ca682");
                    return;
                }
                EpassportUnBindWXPresenter.this.mUnBindView.hideLoading();
                EpassportUnBindWXPresenter.this.mUnBindView.onWXUnBindFail(th);
            }

            @Override
            public void call(Throwable th) {
                Object[] objArr2 = {th};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "425b993496f7b431d4acb6abd992ec3e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "425b993496f7b431d4acb6abd992ec3e");
                } else {
                    handleError(th);
                }
            }
        }));
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6bd713da4b466e783ea9460bdd5b8cdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6bd713da4b466e783ea9460bdd5b8cdd");
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a88cdef2da77a0b368053eb9d9918bc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a88cdef2da77a0b368053eb9d9918bc7");
        } else {
            // Unsubscribes any request still in flight, so neither handler runs afterwards and the
            // view is not told to hide loading for that request.
            this.mCompositeSubscription.clear();
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
    }
}
