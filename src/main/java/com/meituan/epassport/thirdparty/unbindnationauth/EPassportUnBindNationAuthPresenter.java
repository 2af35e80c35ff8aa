/*
 * Asks the server to unbind a third-party account of category CT_DID_APP for an access token and
 * reports the result to the view given at construction. Each unBindNationAuth call fills a
 * parameter map, shows loading, issues the request on the IO scheduler and observes it on the main
 * thread. Success and failure both hide loading first, then call the matching view method. All
 * request subscriptions share one CompositeSubscription, which onDestroy clears to drop pending
 * results.
 */
package com.meituan.epassport.thirdparty.unbindnationauth;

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

public class EPassportUnBindNationAuthPresenter implements IEPassportUnBindNationAuthPresenter {

    static {
        Paladin.record(-1252528408708541221L);
    }

    public IEPassportUnBindNationAuthView mUnBindView;
    public CompositeSubscription mCompositeSubscription;
    public IThirdPartyApi apiService;

    public EPassportUnBindNationAuthPresenter(IEPassportUnBindNationAuthView unBindView) {
        this(unBindView, ThirdPartyApiService.getInstance());
    }

    /**
     * The view is null-checked because the loading and result callbacks all use it; apiService is
     * taken as given, defaulting to ThirdPartyApiService.getInstance() through the one-argument
     * constructor.
     */
    public EPassportUnBindNationAuthPresenter(IEPassportUnBindNationAuthView unBindView, IThirdPartyApi apiService) {
        mCompositeSubscription = new CompositeSubscription();
        if (unBindView == null) {
            throw new NullPointerException("IEPassportUnBindNationView is null");
        }
        mUnBindView = unBindView;
        this.apiService = apiService;
    }

    @Override
    public void unBindNationAuth(@NonNull String token) {
        // Passing -1 leaves bgSource out of the request.
        unBindNationAuth(token, -1);
    }

    @Override
    public void unBindNationAuth(@NonNull String token, int bgSource) {
        Map<String, String> unBindParams = new HashMap<>();
        // The category is a fixed literal, so this presenter can only unbind that one kind of
        // binding.
        unBindParams.put("thirdCategory", "CT_DID_APP");
        unBindParams.put("accessToken", token);
        // Only the sentinel -1 is skipped; for example bgSource 12 is sent as "bgSource" -> "12".
        if (bgSource != -1) {
            unBindParams.put("bgSource", String.valueOf(bgSource));
        }
        mUnBindView.showLoading();
        Subscription nationAuthUnBindSubscription = apiService.unBindNationAuth(unBindParams)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<?>>() {
                    @Override
                    public void call(EPassportApiResponse<?> wxUnBindResultAPIResponse) {
                        mUnBindView.hideLoading();
                        mUnBindView.onNationAuthUnBindSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mUnBindView.hideLoading();
                        mUnBindView.onNationAuthUnBindFail(throwable);
                    }
                });
        // Registering the subscription lets onDestroy cancel an in-flight request so a destroyed
        // view gets no callback.
        mCompositeSubscription.add(nationAuthUnBindSubscription);
    }

    @Override
    public void onDestroy() {
        // Unlike unsubscribe(), clear() keeps the composite open, so the presenter can still send
        // new requests.
        mCompositeSubscription.clear();
    }

    /**
     * No-op; a pending request is not cancelled on pause.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
