/*
 * Sends a mobile number, interCode and SMS code to the sign-up SMS verification endpoint and
 * reports the outcome through two optional listeners. A caller chains the setters, then calls
 * startRequest, which packs the three values into a map for verifySmsCode. That method subscribes
 * on the IO scheduler and delivers results on the main thread. Errors first pass through
 * onVerifyError, which can hand VerifyTransform a callback that resends the request with new
 * parameters; whatever error remains reaches onVerifyFailure. Every subscription goes into one
 * composite so clearRequest can cancel them together.
 */
package com.meituan.epassport.libcore.modules.rmsaccount;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RMSCheckSmsCodeRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so a pending request does not keep the activity from being garbage collected;
     * onVerifyError checks it before each use.
     */
    private WeakReference<FragmentActivity> mActivity;
    /**
     * Collects each subscription made by verifySmsCode, including resends triggered from
     * onVerifyError, so clearRequest can cancel all of them at once.
     */
    private CompositeSubscription mCompositeSubscription;

    private String interCode;
    private String mobile;
    private String smsCode;

    protected OnSuccessListener<NormalResponse> successListener;
    protected OnFailListener failListener;

    static {
        b.a("798694aab71fe5ee60a08c51c89e977f");
    }

    public RMSCheckSmsCodeRequest(FragmentActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If the patch proxy reports support, the call is dispatched through it and the body below
        // is skipped; every method with this guard behaves the same way.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b4ab3edef24a1f4f8877be0cb951b29", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b4ab3edef24a1f4f8877be0cb951b29");
            return;
        }
        mActivity = new WeakReference<>(activity);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Values are stored as given with no checks here; startRequest validates them. Returning this
     * lets the calls be chained.
     */
    public RMSCheckSmsCodeRequest setParams(String interCode, String mobile, String smsCode) {
        this.interCode = interCode;
        this.mobile = mobile;
        this.smsCode = smsCode;
        return this;
    }

    public RMSCheckSmsCodeRequest setSuccessListener(OnSuccessListener<NormalResponse> successListener) {
        this.successListener = successListener;
        return this;
    }

    public RMSCheckSmsCodeRequest setFailListener(OnFailListener failListener) {
        this.failListener = failListener;
        return this;
    }

    /**
     * When mobile or smsCode is null or empty, no request is sent and neither listener is called.
     */
    public void startRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "792ec9fbff56ea07cab0cdc9b9575060", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "792ec9fbff56ea07cab0cdc9b9575060");
        } else if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(smsCode)) {

        } else {
            if (TextUtils.isEmpty(interCode)) {
                // The default is written back to the field, so later startRequest calls on the
                // same object reuse it instead of seeing an empty value.
                interCode = String.valueOf(EPassportConstants.DEFAULT_INTER_CODE);
            }
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("interCode", interCode);
            map.put("smsCode", smsCode);
            verifySmsCode(map);
        }
    }

    final void verifySmsCode(Map<String, String> params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d20c4fe2747a65e637bd9dfb465620b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d20c4fe2747a65e637bd9dfb465620b6");
            return;
        }
        // onErrorResumeNext sits after observeOn, so onVerifyError, which may use the activity,
        // runs on the main thread, as do both subscribe callbacks.
        mCompositeSubscription.add(ApiService.getInstance().verifySignUpSmsCode(params)
                .compose(RxTransformerV2.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(o -> onVerifyError(params, o))
                .subscribe(o -> onVerifySuccess(
                        (EPassportApiResponse) o),
                        throwable -> onVerifyFailure((Throwable) throwable)));
    }

    final Observable onVerifyError(Map params, Throwable throwable) {
        Object[] objArr = {params, throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80f1f9bdb1701b6fc93c0892a03aabaf", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80f1f9bdb1701b6fc93c0892a03aabaf");
        } else if (mActivity == null || mActivity.get() == null) {
            // With no live activity the error is re-emitted unchanged and ends in onVerifyFailure.
            return Observable.error(throwable);
        } else {
            // The callback calls verifySmsCode again with the params it receives, which adds a
            // fresh subscription to the same composite; whether and when it runs is decided by
            // VerifyTransform.
            return VerifyTransform.onErrorYodaVerification(
                    mActivity.get(), throwable, params,
                    afterVerifyParams -> verifySmsCode(afterVerifyParams)
            );
        }
    }

    /**
     * Only the response's data payload reaches the listener; a null response or an unset listener
     * drops the result without any callback.
     */
    final void onVerifySuccess(EPassportApiResponse apiResponse) {
        Object[] objArr = {apiResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ab495396b05ac42e4995495e26acca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ab495396b05ac42e4995495e26acca0");
        } else if (successListener != null && apiResponse != null) {
            ((OnSuccessListener) successListener).onSuccess(apiResponse.getData());
        }
    }

    /**
     * Receives errors that onVerifyError did not replace with a new stream; if no fail listener is
     * set, the error is dropped.
     */
    final void onVerifyFailure(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6aaa3514306557f44fcb9df79666dfd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6aaa3514306557f44fcb9df79666dfd6");
        } else if (failListener != null) {
            failListener.onError(throwable);
        }
    }

    public void clearRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57a4a2414708bb05061c847d9f566b51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57a4a2414708bb05061c847d9f566b51");
        } else if (mCompositeSubscription != null) {
            // clear unsubscribes every held subscription but leaves the composite usable, so the
            // same object can call startRequest again afterwards.
            mCompositeSubscription.clear();
        }
    }
}
