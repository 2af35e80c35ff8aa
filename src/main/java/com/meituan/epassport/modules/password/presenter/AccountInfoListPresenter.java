/*
 * Fetches the account list for a mobile parameter map and hands it to the view. getAccountInfo
 * runs the ApiHelper call on the io scheduler, observes on the ui scheduler, and brackets the call
 * with the view's progress indicator. Non-null data goes to onAccountInfo, and failures go to
 * BizErrorHelper. Each request joins one CompositeSubscription shared with onDestroy, which
 * cancels whatever is still running.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.password.contract.AccountInfoListContract;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.model.BizApiResponse;

import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AccountInfoListPresenter implements AccountInfoListContract.Presenter {

    private SchedulerProvider mSchedulerProvider;
    private CompositeSubscription mCompositeSubscription;

    private AccountInfoListContract.View mView;
    private int mMode;

    public AccountInfoListPresenter(AccountInfoListContract.View view, int mode) {
        mSchedulerProvider = SchedulerProvider.getInstance();
        mCompositeSubscription = new CompositeSubscription();
        this.mMode = mode;
        this.mView = view;
    }

    @Override
    public void getAccountInfo(Map<String, String> map) {

        // Adding to the shared composite lets onDestroy cancel a request that is still in flight.
        // After onDestroy the composite is unsubscribed, so any later add is cancelled
        // immediately.
        mCompositeSubscription.add(
                ApiHelper.getInstance().getListByMobile(map)
                        .compose(RxTransformer.<AccInfo>handleResumeResult())
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Shows progress as the subscription starts. Each of the two
                                // terminal callbacks hides it again.
                                mView.showProgress(true);
                            }
                        })
                        .subscribe(new Action1<BizApiResponse<AccInfo>>() {
                            @Override
                            public void call(BizApiResponse<AccInfo> response) {
                                mView.showProgress(false);
                                // A null response or null data hides progress but leaves the view
                                // without any result callback.
                                if (response != null && response.getData() != null) {
                                    mView.onAccountInfo(response.getData());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.showProgress(false);
                                // Errors from the request or from the handleResumeResult
                                // transformer are passed, together with the view, to
                                // BizErrorHelper.
                                BizErrorHelper.handleThrowable(mView, throwable);
                            }
                        }));
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.unsubscribe();
    }
}
