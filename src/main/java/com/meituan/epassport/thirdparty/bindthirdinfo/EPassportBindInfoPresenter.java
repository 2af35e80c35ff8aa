/*
 * Loads the list of third-party accounts bound to an access token. getBindInfo builds the request
 * parameters, shows loading, calls the IThirdPartyApi on an IO thread, and delivers the
 * ThirdBindInfo or the error to the view on the main thread. The second constructor lets a
 * different IThirdPartyApi be supplied, while the first uses the shared ThirdPartyApiService
 * instance. Subscriptions are collected so onDestroy can cancel pending requests.
 */
package com.meituan.epassport.thirdparty.bindthirdinfo;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.thirdparty.network.IThirdPartyApi;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportBindInfoPresenter implements IEPassportBindInfoPresenter {

    static {
        Paladin.record(1222825426484802430L);
    }

    @NonNull
    public IEPassportBindInfoView mBindInfoView;
    public CompositeSubscription mCompositeSubscription;
    /**
     * Source of the getBindInfo observable; unlike the view, it is not null-checked.
     */
    public IThirdPartyApi service;

    public EPassportBindInfoPresenter(IEPassportBindInfoView view) {
        this(view, ThirdPartyApiService.getInstance());
    }

    public EPassportBindInfoPresenter(IEPassportBindInfoView view, IThirdPartyApi service) {
        mCompositeSubscription = new CompositeSubscription();
        if (view == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }
        this.mBindInfoView = view;
        this.service = service;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void getBindInfo(@NonNull String accessToken) {
        // Passing -1 delegates with no bgSource.
        getBindInfo(accessToken, -1);
    }

    @Override
    public void getBindInfo(@NonNull String accessToken, int bgSource) {
        Map<String, String> param = new HashMap<>();
        param.put("accessToken", accessToken);
        // Example: bgSource 2 sends "bgSource" = "2" alongside the token; -1 sends only the token.
        if (bgSource != -1) {
            param.put("bgSource", String.valueOf(bgSource));
        }
        // Both the success and error callbacks call hideLoading before reporting the result.
        mBindInfoView.showLoading();
        final EPassportBindInfoPresenter presenter = EPassportBindInfoPresenter.this;
        mCompositeSubscription.add(
                service.getBindInfo(param)
                        .compose(RxTransformer.<ThirdBindInfo>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<EPassportApiResponse<ThirdBindInfo>>() {
                            @Override
                            public void call(EPassportApiResponse<ThirdBindInfo> response) {
                                presenter.mBindInfoView.hideLoading();
                                // The payload is passed to the view as is, without a null check.
                                presenter.mBindInfoView.onGetBindInfoSuccess(response.getData());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                presenter.mBindInfoView.hideLoading();
                                presenter.mBindInfoView.onGetBindInfoFailed(e);
                            }
                        }));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Cancels outstanding requests so their callbacks do not reach a destroyed view.
        mCompositeSubscription.clear();
    }


}
