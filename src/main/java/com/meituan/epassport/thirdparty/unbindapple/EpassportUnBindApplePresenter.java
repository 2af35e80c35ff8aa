/*
 * Sends an Apple unbind request for an access token and reports the outcome to the view given at
 * construction. Each unBindApple call builds a parameter map, shows loading, runs the request on
 * the IO scheduler and delivers the result on the main thread. Both callbacks hide loading before
 * reporting success or failure. Request subscriptions are collected in one CompositeSubscription
 * so onDestroy can cancel whatever is still pending.
 */
package com.meituan.epassport.thirdparty.unbindapple;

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

public class EpassportUnBindApplePresenter implements IEpassportUnBindApplePresenter {

    static {
        Paladin.record(3727544650660122353L);
    }

    public IEpassportUnBindAppleView mUnBindView;
    public CompositeSubscription mCompositeSubscription;
    public IThirdPartyApi apiService;

    public EpassportUnBindApplePresenter(IEpassportUnBindAppleView unBindView) {
        this(unBindView, ThirdPartyApiService.getInstance());
    }

    /**
     * Throws NullPointerException on a null view because every callback calls into it; apiService
     * is stored unchecked, and the one-argument constructor supplies
     * ThirdPartyApiService.getInstance().
     */
    public EpassportUnBindApplePresenter(IEpassportUnBindAppleView unBindView, IThirdPartyApi apiService) {
        mCompositeSubscription = new CompositeSubscription();
        if (unBindView == null) {
            throw new NullPointerException("IEpassportUnBindAppleView is null");
        }
        mUnBindView = unBindView;
        this.apiService = apiService;
    }

    @Override
    public void unBindApple(@NonNull String token) {
        // -1 means no source, so the request carries only accessToken.
        unBindApple(token, -1);
    }

    @Override
    public void unBindApple(@NonNull String token, int bgSource) {
        Map<String, String> unBindParams = new HashMap<>();
        unBindParams.put("accessToken", token);
        // Any value other than -1 is sent as its decimal string, so bgSource 7 adds "bgSource" ->
        // "7"; other negatives such as -2 are still sent.
        if (bgSource != -1) {
            unBindParams.put("bgSource", String.valueOf(bgSource));
        }

        mUnBindView.showLoading();

        Subscription appleUnBindSubscription = apiService.unBindApple(unBindParams)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<?>>() {
                    @Override
                    public void call(EPassportApiResponse<?> wxUnBindResultAPIResponse) {
                        mUnBindView.hideLoading();
                        mUnBindView.onAppleUnBindSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mUnBindView.hideLoading();
                        mUnBindView.onAppleUnBindFail(throwable);
                    }
                });

        // Kept so onDestroy can unsubscribe it, after which neither callback reaches the view.
        mCompositeSubscription.add(appleUnBindSubscription);
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes pending requests but leaves the composite usable, so later unbind
        // calls still work.
        mCompositeSubscription.clear();
    }

    @Override
    public void onPause() {

    }

    /**
     * Intentionally empty: requests keep running while the screen is paused or hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
