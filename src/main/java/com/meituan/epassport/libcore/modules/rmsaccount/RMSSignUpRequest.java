/*
 * Sends a sign-up request built from a country code, mobile number and password, and reports the
 * result to optional success and failure listeners. Callers set the params and listeners, then
 * call startRequest, which builds a form map and hands it to signUp. signUp runs the call on an IO
 * thread, delivers on the main thread, and routes errors through a verification step that can
 * re-run signUp with the same map. All subscriptions collect in one composite that clearRequest
 * empties.
 */
package com.meituan.epassport.libcore.modules.rmsaccount;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.modules.rmsaccount.model.RmsCheckSignMobileModel;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.constants.EPassportConstants;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RMSSignUpRequest {
    private String interCode;
    private String mobile;
    private String password;

    /**
     * Held weakly so a pending request does not keep the activity reachable; once it is collected,
     * errors go straight to the fail listener.
     */
    private WeakReference<FragmentActivity> mActivity;

    /**
     * Every signUp call, retries included, adds its subscription here.
     */
    private CompositeSubscription mCompositeSubscription;

    protected OnSuccessListener<RmsCheckSignMobileModel> successListener;

    protected OnFailListener failListener;

    public RMSSignUpRequest(FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
        mCompositeSubscription = new CompositeSubscription();
    }

    public RMSSignUpRequest setParams(String interCode, String mobile, String password) {
        this.interCode = interCode;
        this.mobile = mobile;
        this.password = password;
        return this;
    }

    public RMSSignUpRequest setSuccessListener(OnSuccessListener<RmsCheckSignMobileModel> successListener) {
        this.successListener = successListener;
        return this;
    }

    public RMSSignUpRequest setFailListener(OnFailListener failListener) {
        this.failListener = failListener;
        return this;
    }

    public void startRequest() {
        // A missing mobile or password makes the call a silent no-op, and neither listener fires.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) return;
        // A null or empty code falls back to the default, and the field keeps it for later calls.
        if (TextUtils.isEmpty(interCode))
            interCode = String.valueOf(EPassportConstants.DEFAULT_INTER_CODE);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("interCode", interCode);
        map.put("password", password);
        signUp(map);
    }

    /**
     * The verification callback calls this again with the same map, so each retry is a new
     * subscription.
     */
    final void signUp(Map<String, String> map) {
        mCompositeSubscription.add(ApiService.getInstance().rmsSignUp(map)
                .compose(RxTransformerV2.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    // while the activity is alive, let the verification flow handle the error and retry the sign-up
                    if (mActivity != null && mActivity.get() != null)
                        return VerifyTransform.<RmsCheckSignMobileModel>onErrorYodaVerification(mActivity.get(), throwable, map, param -> signUp((Map) param));
                    else
                        return Observable.error(throwable);
                })
                .subscribe((result) -> {
                    // A null result is dropped without calling either listener; otherwise the
                    // response's data is cast to the model type.
                    if (successListener != null && result != null)
                        successListener.onSuccess((RmsCheckSignMobileModel) ((EPassportApiResponse) result).getData());
                }, (e) -> {
                    if (failListener != null)
                        failListener.onError(e);
                }));
    }

    public void clearRequest() {
        if (mCompositeSubscription != null) {
            // clear unsubscribes everything but leaves the composite usable, so startRequest can
            // run again afterwards.
            mCompositeSubscription.clear();
        }
    }
}
