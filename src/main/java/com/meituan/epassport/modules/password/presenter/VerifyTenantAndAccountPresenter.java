/*
 * Sends the find-password SMS request for a tenant part key and login, and reports the outcome to
 * the view. The request parameters build up in one map that the first send and any retry share.
 * sendSmsByTenantAndAccount fills that map, and sendSms posts it on the io scheduler and delivers
 * results on the ui scheduler. When a server error calls for Yoda verification, that flow opens,
 * and its callback adds the verification codes to the same map and sends again with no progress
 * indicator. onDestroy cancels pending requests.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.error.YodaVerificationProvider;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.password.FindPasswordConst;
import com.meituan.epassport.modules.password.contract.VerifyTenantAndAccountContract;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class VerifyTenantAndAccountPresenter implements VerifyTenantAndAccountContract.Presenter {
    private BaseSchedulerProvider mSchedulerProvider;
    private VerifyTenantAndAccountContract.View mView;
    private CompositeSubscription mCompositeSubscription;
    private int mMode;
    /**
     * If the constructor gets a non-null map, this same map is written to, so the caller sees the
     * keys added later.
     */
    private Map<String, String> mMap;

    static {
        b.a("9e545a8f38408d3c854cf41dc3e8a7d9");
    }

    public VerifyTenantAndAccountPresenter(VerifyTenantAndAccountContract.View view, int mode, Map<String, String> params) {
        mSchedulerProvider = SchedulerProvider.getInstance();
        mCompositeSubscription = new CompositeSubscription();
        this.mView = view;
        this.mMode = mode;
        this.mMap = params;
    }

    @Override
    public void sendSmsByTenantAndAccount(String partKey, String login) {
        // A null params argument is allowed, and the map is then created on the first send.
        if (mMap == null) {
            mMap = new HashMap<>();
        }

        mMap.put("part_type", AccountGlobal.INSTANCE.getAccountParams().getPartType() + "");
        // The verify event comes from the mode given at construction, so one presenter instance
        // always sends for the same flow.
        mMap.put("verify_event", FindPasswordConst.getVerifyEvent(mMode));
        mMap.put("login", login);
        mMap.put("part_key", partKey);

        // The first attempt shows progress, while retries after verification pass false.
        sendSms(true);
    }

    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void sendSms(boolean isShowProgress) {
        // onErrorResumeNext comes after observeOn, so handleSendSmsYoga runs on the ui scheduler
        // and can touch the view.
        mCompositeSubscription.add(ApiHelper.getInstance().sendSmsForPasswordV2(mMap)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(this::handleSendSmsYoga)
                .doOnSubscribe(() -> mView.showProgress(isShowProgress))
                .subscribe(
                        response -> {
                            mView.showProgress(false);
                            // Only result 1 counts as success; a null body or any other result
                            // just hides progress, with no further callback.
                            if (response != null && response.getData() != null && response.getData().result == 1) {
                                //发送短信成功
                                mView.onVerifySuccess();
                            }
                        },
                        error -> {
                            mView.showProgress(false);
                            BizErrorHelper.handleThrowable(mView, error);
                        })
        );
    }

    /**
     * Every path returns an error observable, so the subscriber's error branch still runs even
     * after Yoda is launched. Errors that are not ServerException pass through unchanged.
     */
    final Observable<BizApiResponse<PhoneResult>> handleSendSmsYoga(Throwable error) {

        if (error instanceof ServerException) {

            mView.showProgress(false);

            YodaVerificationProvider.YodaMessage.Builder builder = YodaVerificationProvider.isNeedYoda((ServerException) error);

            if (builder.isNeedYoda()) {

                builder.fun2((request_code, response_code) -> {
                    // The verification results are added to the shared map so that the resend
                    // carries them along with the earlier parameters.
                    mMap.put("request_code", request_code);
                    mMap.put("response_code", response_code);
                    sendSms(false);
                    return null;
                });

                YodaVerificationProvider.YodaMessage yodaMessage = builder.build();

                try {
                    YodaVerificationProvider.of(mView.getFragmentActivity(), yodaMessage);
                } catch (Exception e) {
                    // If opening the verification screen throws, that exception replaces the
                    // server error sent downstream.
                    return Observable.error(e);
                }
            }

        }
        return Observable.error(error);
    }

}
