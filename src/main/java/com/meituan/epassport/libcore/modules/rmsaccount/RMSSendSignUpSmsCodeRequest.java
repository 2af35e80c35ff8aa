/*
 * Sends a request for a sign-up SMS code to a mobile number, set up through chained setters and
 * then started with startRequest. The call runs on an IO thread and reports to the listeners on
 * the Android main thread. On error, control passes to a Yoda verification step that can send
 * again by re-entering sendSmsCode. All subscriptions share one CompositeSubscription, which
 * clearRequest cancels.
 */
package com.meituan.epassport.libcore.modules.rmsaccount;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.modules.rmsaccount.model.RmsSignUpSmsModel;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.constants.EPassportConstants;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RMSSendSignUpSmsCodeRequest {
    /**
     * Held weakly so a pending request does not keep the activity alive; once it is collected,
     * errors skip verification and go straight to the fail listener.
     */
    private WeakReference<FragmentActivity> mActivity;
    private CompositeSubscription mCompositeSubscription;
    private String mobile;
    private String interCode;
    protected OnSuccessListener<RmsSignUpSmsModel> successListener;
    protected OnFailListener failListener;

    public RMSSendSignUpSmsCodeRequest(FragmentActivity mActivity) {
        this.mActivity = new WeakReference<>(mActivity);
        mCompositeSubscription = new CompositeSubscription();
    }

    public RMSSendSignUpSmsCodeRequest setParams(String interCode, String mobile) {
        this.interCode = interCode;
        this.mobile = mobile;
        return this;
    }

    public RMSSendSignUpSmsCodeRequest setSuccessListener(OnSuccessListener<RmsSignUpSmsModel> successListener) {
        this.successListener = successListener;
        return this;
    }

    public RMSSendSignUpSmsCodeRequest setFailListener(OnFailListener failListener) {
        this.failListener = failListener;
        return this;
    }

    public void startRequest() {
        // With no mobile the request is dropped silently, and neither listener is called.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        if (TextUtils.isEmpty(interCode)) {
            // An empty country code falls back to the default constant, so the server always
            // receives an interCode.
            interCode = String.valueOf(EPassportConstants.DEFAULT_INTER_CODE);
        }
        final Map<String, String> params = new HashMap<>();

        params.put("mobile", mobile);
        params.put("interCode", interCode);
        sendSmsCode(params);
    }

    /**
     * Each call, including each resend after verification, adds a new subscription to the shared
     * composite.
     */
    final void sendSmsCode(Map<String, String> params) {
        mCompositeSubscription.add(ApiService.getInstance().sendRmsSignUpSmsCode(params)
                .compose(RxTransformerV2.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    if (mActivity == null || mActivity.get() == null) {
                        return Observable.error(throwable);
                    }
                    // The handler is given a callback that sends again through this same method,
                    // using the params it supplies.
                    return VerifyTransform.<RmsSignUpSmsModel>onErrorYodaVerification(mActivity.get(), throwable, params,
                            iParams -> sendSmsCode(iParams));
                })
                .subscribe(emptyVoidEPassportApiResponse -> {
                    // A null response calls neither listener.
                    if (successListener != null && emptyVoidEPassportApiResponse != null) {
                        successListener.onSuccess(emptyVoidEPassportApiResponse.getData());
                    }
                }, throwable -> {
                    if (failListener != null) {
                        failListener.onError(throwable);
                    }
                })
        );
    }

    public void clearRequest() {
        if (mCompositeSubscription != null) {
            // clear() cancels pending calls but leaves the composite usable, so startRequest can
            // run again afterwards.
            mCompositeSubscription.clear();
        }
    }
}
