/*
 * Checks a mobile number and SMS code against the sign-mobile endpoint and reports the result
 * through listeners. A caller builds it with an activity, chains setParams and the listener
 * setters, then calls startRequest. startRequest builds the parameter map, and checkMobile
 * subscribes on an IO thread and delivers results on the main thread. Errors first pass through
 * handleCheckMobileError, which may start a verification step that resubscribes through
 * checkMobile; errors it passes on reach onCheckMobileFailure. All subscriptions share one
 * CompositeSubscription, which clearRequest empties.
 */
package com.meituan.epassport.libcore.modules.rmsaccount;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.modules.rmsaccount.model.RmsCheckSignMobileModel;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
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

public class RMSCheckSignMobileRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("445edfef87e3447e3b4c17d8e4d25a53");
    }

    protected OnSuccessListener<RmsCheckSignMobileModel> successListener;
    protected OnFailListener failListener;
    /**
     * Held weakly so a pending request does not keep the activity alive; handleCheckMobileError
     * checks it before use.
     */
    private WeakReference<FragmentActivity> mActivity;
    /**
     * Collects every subscription made by checkMobile, including retries, so clearRequest can
     * cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    private String interCode;
    private String mobile;
    private String smsCode;


    public RMSCheckSignMobileRequest(FragmentActivity activity) {
        // When the redirect reports support, the call goes to accessDispatch and the local body is
        // skipped; the other methods here open with the same check.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "59975b2042cc0cea27055244fee27445", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "59975b2042cc0cea27055244fee27445");
            return;
        }
        mActivity = new WeakReference<>(activity);
        mCompositeSubscription = new CompositeSubscription();
    }


    /**
     * Only stores the values; they are not checked until startRequest runs.
     */
    public RMSCheckSignMobileRequest setParams(String interCode, String mobile, String smsCode) {
        this.interCode = interCode;
        this.mobile = mobile;
        this.smsCode = smsCode;

        return this;
    }

    public RMSCheckSignMobileRequest setSuccessListener(OnSuccessListener<RmsCheckSignMobileModel> successListener) {
        this.successListener = successListener;
        return this;
    }

    public RMSCheckSignMobileRequest setFailListener(OnFailListener failListener) {
        this.failListener = failListener;
        return this;
    }

    public void startRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "972d9783f64655b3734342e7825a8150", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "972d9783f64655b3734342e7825a8150");
            return;
        }
        // If mobile or smsCode is null or empty, the request is skipped without notice and neither
        // listener is called.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(smsCode)) {
            if (TextUtils.isEmpty(interCode)) {
                // The default is written back to the field, so later startRequest calls reuse it
                // instead of an empty value.
                interCode = String.valueOf(EPassportConstants.DEFAULT_INTER_CODE);
            }
            Map<String, String> checkSignMobileParam = new HashMap<>();
            checkSignMobileParam.put("mobile", mobile);
            checkSignMobileParam.put("interCode", interCode);
            checkSignMobileParam.put("smsCode", smsCode);

            checkMobile(checkSignMobileParam);
        }
    }

    /**
     * 检验手机号
     */
    final void checkMobile(Map<String, String> checkSignMobileParam) {
        if (PatchProxy.isSupport(new Object[]{checkSignMobileParam}, this, changeQuickRedirect, false, "68f4266408577ff583e25614b5385bf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{checkSignMobileParam}, this, changeQuickRedirect, false, "68f4266408577ff583e25614b5385bf5");
            return;
        }
        // observeOn comes before onErrorResumeNext, so the error handler and both subscribe
        // callbacks run on the main thread.
        mCompositeSubscription.add(ApiService.getInstance().checkSignMobile(checkSignMobileParam)
                .compose(RxTransformerV2.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> handleCheckMobileError(checkSignMobileParam, throwable))
                .subscribe(response -> onCheckMobileSuccess((EPassportApiResponse) response)
                        , throwable -> onCheckMobileFailure((Throwable) throwable)));
    }


    /**
     * 处理手机号校验错误，必要时进行验证后重试
     */
    final Observable handleCheckMobileError(Map params, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{params, throwable}, this, changeQuickRedirect, false, "205cae633cf7e13667688d8a4b801eed", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, throwable}, this, changeQuickRedirect, false, "205cae633cf7e13667688d8a4b801eed");
        }
        // With no live activity, no verification can be shown, so the original error goes on to
        // onCheckMobileFailure.
        if (mActivity == null || mActivity.get() == null) {
            return Observable.error(throwable);
        }
        // The retry callback reruns checkMobile with the map it receives, which adds a new
        // subscription to the same composite.
        return VerifyTransform.onErrorYodaVerification(mActivity.get(), throwable,
                params, retry -> checkMobile((Map) retry));
    }

    /**
     * 处理手机号校验成功
     */
    final void onCheckMobileSuccess(EPassportApiResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ae9ba056188b9a2fe3b29ec52fb852f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ae9ba056188b9a2fe3b29ec52fb852f8");
            return;
        }
        // If the response is null or no listener is set, the result is dropped without notice;
        // only the data payload reaches the listener.
        if (successListener != null && response != null) {
            ((OnSuccessListener) successListener).onSuccess(response.getData());
        }
    }

    final void onCheckMobileFailure(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "d780795c3ff2c39a76de341edbe04607", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "d780795c3ff2c39a76de341edbe04607");
            return;
        }
        // Without a fail listener, a final error is dropped without notice.
        if (failListener != null) {
            failListener.onError(e);
        }
    }

    public void clearRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6433692f4f4141b3af202a82b3b2977b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6433692f4f4141b3af202a82b3b2977b");
            return;
        }
        if (mCompositeSubscription != null) {
            // clear unsubscribes and removes the current subscriptions but leaves the composite
            // usable, so startRequest can run again afterwards.
            mCompositeSubscription.clear();
        }
    }
}
