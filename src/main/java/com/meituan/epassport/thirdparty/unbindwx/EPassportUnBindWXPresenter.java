/*
 * Unbinds a WeChat account, sent as category WECHAT_MOBILE_APP, for an access token and reports
 * the result to the view given at construction. unBindWX builds the request map, shows loading,
 * subscribes on the IO scheduler and handles the response on the main thread. Each outcome hides
 * loading and then calls onWXUnBindSuccess or onWXUnBindFail. One CompositeSubscription holds
 * every request so onDestroy can cancel those still running.
 */
package com.meituan.epassport.thirdparty.unbindwx;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.thirdparty.network.IThirdPartyApi;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportUnBindWXPresenter implements IEPassportUnBindWXPresenter {

    static {
        Paladin.record(3688743526076468085L);
    }

    public IEPassportUnBindView mUnBindView;
    public CompositeSubscription mCompositeSubscription;
    public IThirdPartyApi apiService;

    public EPassportUnBindWXPresenter(IEPassportUnBindView unBindView) {
        this(unBindView, ThirdPartyApiService.getInstance());
    }

    /**
     * A null view is rejected immediately since all callbacks dereference it; apiService is not
     * checked, and the one-argument constructor passes ThirdPartyApiService.getInstance().
     */
    public EPassportUnBindWXPresenter(IEPassportUnBindView unBindView, IThirdPartyApi apiService) {
        mCompositeSubscription = new CompositeSubscription();
        if (unBindView == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }
        mUnBindView = unBindView;
        this.apiService = apiService;
    }

    @Override
    public void unBindWX(@NonNull String token) {
        // -1 is the sentinel for no bgSource parameter.
        unBindWX(token,-1);
    }

    @Override
    public void unBindWX(@NonNull String token,int bgSource) {
        Map<String, String> unBindParams = new HashMap<>();
        unBindParams.put("thirdCategory", "WECHAT_MOBILE_APP");
        unBindParams.put("accessToken", token);
        // Values other than -1 are added as strings, for example 4 becomes "bgSource" -> "4".
        if (bgSource!=-1){
            unBindParams.put("bgSource",String.valueOf(bgSource));
        }

        mUnBindView.showLoading();


        // The response passes through RxTransformer.handleResumeResult before either callback sees
        // it; the success callback ignores the response body.
        Subscription wxUnBindSubscription = apiService.unBindWX(unBindParams)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<?>>() {
                    @Override
                    public void call(EPassportApiResponse<?> wxUnBindResultAPIResponse) {
                        mUnBindView.hideLoading();
                        mUnBindView.onWXUnBindSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mUnBindView.hideLoading();
                        mUnBindView.onWXUnBindFail(throwable);
                    }
                });

        // Without this, onDestroy could not stop the request and its callbacks could reach a
        // destroyed view.
        mCompositeSubscription.add(wxUnBindSubscription);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes all pending requests while keeping the composite reusable for later calls.
        mCompositeSubscription.clear();
    }

    @Override
    public void onPause() {

    }

    /**
     * Does nothing, so visibility changes never cancel a request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
