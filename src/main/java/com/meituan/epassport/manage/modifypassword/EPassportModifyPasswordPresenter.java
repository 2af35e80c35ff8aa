/*
 * Sends the password change request off the main thread and reports the outcome back to the view
 * on the main thread. At construction it checks whether the current login name has a remembered
 * password, and after a successful change it overwrites that stored password with the new one only
 * in that case. Each request's subscription is kept in one CompositeSubscription that onDestroy
 * cancels, so no callback reaches a destroyed view.
 */
package com.meituan.epassport.manage.modifypassword;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.network.IManagerApi;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportModifyPasswordPresenter implements IEPassportModifyPasswordPresenter {

    static {
        Paladin.record(7091879584225031002L);
    }


    public IManagerApi apiService;
    public IEPassportModifyPasswordView mModifyPasswordView;
    /**
     * Holds the subscription of each changePassword call; once unsubscribed, a
     * CompositeSubscription also unsubscribes anything added later.
     */
    public CompositeSubscription mSubscription = new CompositeSubscription();
    public boolean isRememberPw;
    public String loginName;

    /**
     * Uses the shared ManagerApiService; the two-argument form lets a caller supply another
     * IManagerApi.
     */
    public EPassportModifyPasswordPresenter(IEPassportModifyPasswordView modifyPasswordView) {
        this(modifyPasswordView, ManagerApiService.getInstance());
    }

    public EPassportModifyPasswordPresenter(IEPassportModifyPasswordView modifyPasswordView, IManagerApi apiService) {
        mModifyPasswordView = modifyPasswordView;
        loginName = EPassportPersistUtil.getBizName();
        HistoryAccountInfo historyAccount = EPassportPersistUtil.getHistoryAccount(loginName);
        // A missing history entry and an empty stored password both count as not remembered: a
        // stored password "" gives isRememberPw false, so nothing is written after the change.
        String password = historyAccount != null ? (TextUtils.isEmpty(historyAccount.getPassword()) ? "" : historyAccount.getPassword()) : "";
        isRememberPw = !TextUtils.isEmpty(password);
        this.apiService = apiService;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);

        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread that calls
        // changePassword before the request starts on the io scheduler; results arrive on the main
        // thread.
        mSubscription.add(apiService.resetPassword(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mModifyPasswordView::showLoading)
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        // Loading is hidden on both the success and error paths before the view
                        // callback runs.
                        mModifyPasswordView.hideLoading();
                        if(isRememberPw){
                            // Replaces the stored password for this login name with the new one,
                            // which happens only when a password was remembered before.
                            EPassportPersistUtil.saveHistoryAccount(loginName, newPwd);
                        }
                        mModifyPasswordView.onModifyPasswordSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mModifyPasswordView.hideLoading();
                        mModifyPasswordView.onModifyPasswordFailed(throwable);
                    }
                })));
    }


    /**
     * No work on pause or hide; only onDestroy cancels the request.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        mSubscription.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
