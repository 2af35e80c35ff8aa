/*
 * Base presenter for a two-step check. getRequestCode posts the account id to the server and hands
 * the returned request code to the IVerifyView. The view then passes that code to getResponseCode,
 * which starts the YodaConfirm verification page and reports the resulting response code or a
 * failure back to the view. Network subscriptions collect in one CompositeSubscription that
 * onDestroy clears. The hidden-change and pause hooks do nothing.
 */
package com.meituan.epassport.manage.customer.find;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.YodaSdkConfig;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VerifyPresenter implements IVerifyRequest {

    static {
        Paladin.record(5170356322296173769L);
    }

    /**
     * Subclasses add their subscriptions here too. Clearing it in onDestroy stops results from
     * reaching a view that has gone away.
     */
    public CompositeSubscription compositeSubscription;

    public IVerifyView iView;

    public VerifyPresenter(IVerifyView view) {
        compositeSubscription = new CompositeSubscription();
        this.iView = view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void getRequestCode(final String accountId) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        // The request runs on the io scheduler and results arrive on the main thread.
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread that calls
        // subscribe.
        compositeSubscription.add(ManagerApiService.getInstance().getRequestCode(params)
                .compose(RxTransformer.<CustomerAccountInfo>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iView.showLoading();
                    }
                }).subscribe(new Action1<EPassportApiResponse<CustomerAccountInfo>>() {
                    @Override
                    public void call(EPassportApiResponse<CustomerAccountInfo> response) {
                        // Loading is hidden on both paths. A response with null data hides it but
                        // notifies the view of nothing else.
                        iView.hideLoading();
                        if (response != null && response.getData() != null) {
                            iView.onGetRequestCodeSuccess(response.getData().getRequestCode());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iView.hideLoading();
                        iView.onGetRequestCodeFailed(throwable);
                    }
                }));
    }

    @Override
    public void getResponseCode(String requestCode) {
        try {
            YodaConfirm confirm = YodaConfirm.getInstance(iView.getFragmentActivity(),
                    new YodaResponseListener() {

                        @Override
                        public void onYodaResponse(String s, String s1) {
                            // Only the second argument is forwarded, as the response code; the
                            // first is not used.
                            iView.onGetResponseCodeSuccess(s1);
                        }

                        @Override
                        public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                            iView.onGetResponseCodeFailed();
                        }

                        // Cancelling the page sends no callback, so the view gets neither success
                        // nor failure.
                        @Override
                        public void onCancel(String s) {
                        }
                    }
            );
            // UI config for the verification page; the string is shown as its title
            YodaSdkConfig yodaSdkConfig = YodaSdkConfig.create();
            yodaSdkConfig.title = "更换绑定手机号";
            // registerBusinessUIConfig returns the confirm instance, so the title config is
            // applied before startConfirm opens the page for this request code.
            confirm.registerBusinessUIConfig(yodaSdkConfig).startConfirm(requestCode);
        } catch (Exception e) {
            Observable.error(e);
        }
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes everything held, yet the composite still accepts new subscriptions
        // afterward.
        compositeSubscription.clear();
    }
}
