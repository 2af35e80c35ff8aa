/*
 * Binds a national identity authorization to the account in two network round trips.
 * requestThirdPlatformCode first asks the server for a verification request code and hands it to
 * CallYodaManagerHelper; on success, bindNationAuth sends the token, request code and response
 * code to be bound. The access token and bgSource are stored on the presenter by the first call
 * and read by the second, so bindNationAuth depends on requestThirdPlatformCode having run first.
 * Every request's subscription goes into one CompositeSubscription, which onDestroy clears.
 * Results arrive on the main thread and are reported to the view.
 */
package com.meituan.epassport.thirdparty.bindnationauth;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.thirdparty.CallYodaManagerHelper;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EpassportBindNationAuthPresenter implements IEpassportBindNationAuthPresenter {

    static {
        Paladin.record(-1048452486054132858L);
    }

    @NonNull
    public IEpassportBindNationAuthView mBindInfoView;
    /**
     * Holds the subscriptions of all requests started here so onDestroy can unsubscribe them
     * together; clear() leaves the container usable for later requests.
     */
    public CompositeSubscription mCompositeSubscription;
    /**
     * Access token saved by requestThirdPlatformCode and sent as "accessToken" by bindNationAuth;
     * it stays null until the first call.
     */
    public String requestToken;
    /**
     * -1 means no source was given, in which case no "bgSource" parameter is sent.
     */
    public int bgSource;

    public EpassportBindNationAuthPresenter(IEpassportBindNationAuthView view) {
        mCompositeSubscription = new CompositeSubscription();
        bgSource = -1;
        // A null view fails fast here rather than later in every callback that dereferences it.
        if (view == null) {
            throw new NullPointerException("IEpassportBindNationAuthView is null");
        }
        this.mBindInfoView = view;
    }

    public void addDisposable(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void requestThirdPlatformCode(@NonNull String accessToken) {
        // Passing -1 delegates with no bgSource.
        requestThirdPlatformCode(accessToken, -1);
    }

    @Override
    public void requestThirdPlatformCode(@NonNull String accessToken, int bgSource) {
        // Skips the request if the hosting activity is finishing, so no callbacks reach a dead UI.
        if (LifecycleUtils.isActivityFinish(mBindInfoView.getFragmentActivity())) {
            return;
        }
        // Saved before the request so bindNationAuth, reached later through the verification
        // callback, can read them.
        this.requestToken = accessToken;
        this.bgSource = bgSource;
        final EpassportBindNationAuthPresenter presenter = this;
        Map<String, String> param = new HashMap<>();
        param.put("appid", ParamsManager.INSTANCE.getRequiredParams().getAppid());
        param.put("orgId", ParamsManager.INSTANCE.getRequiredParams().getOrgId());
        param.put("thirdCategory", "CT_DID_APP");

        mCompositeSubscription.add(ThirdPartyApiService.getInstance().getYodaAuthorize(param)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void call(EPassportApiResponse<NormalResponse> response) {
                        // With no verification code in the reply, the flow stops here and the view
                        // gets neither a success nor a failure callback.
                        if(response.getData() == null || response.getData().getNeedVerity() == null) {
                            return;
                        }
                        // Yoda verification must pass before the binding request is sent
                        String requestCode = response.getData().getNeedVerity().getVerifyRequestCode();
                        CallYodaManagerHelper.getInstance().callYoda(mBindInfoView, requestCode, new CallYodaManagerHelper.onYodaAuth() {
                            @Override
                            public void onYodaSuceess(String requestCode, String responseCode) {
                                // The request code handed back by the helper is the one sent to
                                // the bind request.
                                presenter.bindNationAuth(requestCode,responseCode);
                            }

                            @Override
                            public void onYodaFailed(String requestCode, String responseCode) {
                                presenter.mBindInfoView.onNationGetCodeFailed();
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Any error from the code request chain is reported to the view as a code
                        // failure.
                        if (presenter.mBindInfoView != null) {
                            presenter.mBindInfoView.onNationGetCodeFailed();
                        }
                    }
                }));
    }


    /**
     * Second step, called from the verification success callback; sends both codes together with
     * the access token saved by requestThirdPlatformCode.
     */
    final void bindNationAuth(String requestCode, String responseCode){
        if (LifecycleUtils.isActivityFinish(mBindInfoView.getFragmentActivity())) {
            return;
        }
        final EpassportBindNationAuthPresenter presenter = this;
        Map<String, String> param = new HashMap<>();
        param.put("accessToken", requestToken);
        param.put("requestCode",requestCode);
        param.put("responseCode",responseCode);
        param.put("appid", ParamsManager.INSTANCE.getRequiredParams().getAppid());
        param.put("orgId", ParamsManager.INSTANCE.getRequiredParams().getOrgId());
        param.put("thirdCategory", "CT_DID_APP");
        // For example, bgSource 3 adds "bgSource" = "3"; the default -1 adds nothing.
        if (bgSource != -1) {
            param.put("bgSource", String.valueOf(bgSource));
        }
        // showLoading is paired with hideLoading in both the success and error callbacks below.
        mBindInfoView.showLoading();
        mCompositeSubscription.add(
                ThirdPartyApiService.getInstance().bindNationAuth(param)
                        .compose(RxTransformer.<NormalResponse>handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<EPassportApiResponse<NormalResponse>>() {
                            @Override
                            public void call(EPassportApiResponse<NormalResponse> response) {
                                presenter.mBindInfoView.hideLoading();
                                // The response body is not inspected; reaching this callback
                                // counts as success.
                                presenter.mBindInfoView.onNationBindSuccess();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                presenter.mBindInfoView.hideLoading();
                                presenter.mBindInfoView.onNationBindFail(e);
                            }
                        }));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Unsubscribes all pending requests so no callback touches the view after destruction.
        mCompositeSubscription.clear();
    }


}
