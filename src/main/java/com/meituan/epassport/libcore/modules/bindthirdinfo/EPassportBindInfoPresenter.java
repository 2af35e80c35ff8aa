/*
 * Fetches third-party binding info for an access token and reports the outcome to a view. The
 * request runs on the IO scheduler, and its result is delivered on the Android main thread. Each
 * request is kept in a shared CompositeSubscription, which onDestroy clears.
 */
package com.meituan.epassport.libcore.modules.bindthirdinfo;

import android.support.annotation.NonNull;

import com.meituan.epassport.libcore.modules.model.ThirdBindInfo;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportBindInfoPresenter implements IEPassportBindInfoPresenter {
    private IEPassportBindInfoView mBindInfoView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * The view must be non-null, otherwise a NullPointerException is thrown. The subscription
     * container is created before this check.
     */
    public EPassportBindInfoPresenter(IEPassportBindInfoView bindInfoView) {
        mCompositeSubscription = new CompositeSubscription();
        if (bindInfoView == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }
        this.mBindInfoView = bindInfoView;

    }

    @Override
    public void getBindInfo(@NonNull String accessToken) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken); //设置accesstoken参数
        // Loading is hidden in both the success and the error branch, so each request ends with
        // exactly one hideLoading.
        mBindInfoView.showLoading();
        mCompositeSubscription.add(
                ApiService.getInstance()
                        .getBindInfo(params)
                        .compose(RxTransformerV2.<ThirdBindInfo>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            mBindInfoView.hideLoading();
                            // The view receives only the data payload, not the surrounding
                            // response wrapper.
                            mBindInfoView.onGetBindInfoSuccess(response.getData());
                        }, e -> {
                            mBindInfoView.hideLoading();
                            mBindInfoView.onGetBindInfoFailed(e);
                        })
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Clearing unsubscribes any pending requests so that no callbacks reach a destroyed view,
        // while leaving the container usable for later requests.
        mCompositeSubscription.clear();
    }
}
