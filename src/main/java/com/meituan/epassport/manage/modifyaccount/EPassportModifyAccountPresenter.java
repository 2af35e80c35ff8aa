/*
 * Drives the change-login screen: it asks the server to rename the current login, and on success
 * moves locally stored account data from the old login to the new one before telling the view. It
 * also loads the current business account so the view can show it. The old login is read once from
 * persistent storage in the constructor, and every later migration looks up entries under that
 * value. Both requests report back on the main thread, and both are held in one
 * CompositeSubscription that onDestroy cancels.
 */
package com.meituan.epassport.manage.modifyaccount;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;
import com.meituan.epassport.manage.network.IManagerApi;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportModifyAccountPresenter implements IEPassportModifyPresenter {

    static {
        Paladin.record(7182230858584803348L);
    }

    public IEPassportModifyAccountView mModifyAccountView;

    public CompositeSubscription mSubscription;

    /**
     * Login captured at construction; apply finds the history and related-account entries under
     * this key, and nothing here updates it after a successful change.
     */
    public String originalLogin;

    public IManagerApi apiService;

    /**
     * Uses the shared ManagerApiService; the two-argument form lets a different IManagerApi be
     * supplied.
     */
    public EPassportModifyAccountPresenter(IEPassportModifyAccountView modifyNameView) {
        this(modifyNameView, ManagerApiService.getInstance());
    }


    public EPassportModifyAccountPresenter(IEPassportModifyAccountView modifyNameView, IManagerApi apiService) {
        mSubscription = new CompositeSubscription();
        mModifyAccountView = modifyNameView;
        originalLogin = EPassportPersistUtil.getLogin();
        this.apiService = apiService;
    }

    /**
     * 组件销毁，取消该请求.
     */
    @Override
    public void onDestroy() {
        // Unlike clear, unsubscribe leaves the composite unsubscribed for good, so any request
        // added after this is cancelled at once and the presenter cannot be reused after
        // onDestroy.
        mSubscription.unsubscribe();
    }

    @Override
    public void onPause() {

    }


    @Override
    public void changeAccount(final String newLogin) {
        Map params = new HashMap<>();
        params.put("newLogin", newLogin);
        mModifyAccountView.showLoading();
        // The filter sits after handleResumeResult and before observeOn, so apply does its storage
        // writes before the switch to the main thread, and only for a response that got through;
        // since apply returns true, every such response goes on to onNext.
        mSubscription.add(apiService.resetLoginName(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .filter(response -> apply(newLogin))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        mModifyAccountView.hideLoading();
                        mModifyAccountView.changeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mModifyAccountView.hideLoading();
                        mModifyAccountView.changeFailed(e);
                    }
                })));
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
    }


    /**
     * Moves the locally stored history and related account from the original login to the new one.
     */
    private boolean apply(String newLogin) {
        // The new name is stored even when the old login has no history or related entry.
        EPassportPersistUtil.setAccountName(newLogin);
        HistoryAccountInfo info = EPassportPersistUtil.getHistoryAccount(EPassportModifyAccountPresenter.this.originalLogin);
        // Null means nothing is saved under the old login, so nothing is moved; removing before
        // saving leaves one entry, e.g. history for login a with password p becomes history for
        // login b with p.
        if (info != null) {
            EPassportPersistUtil.removeHistoryAccount(EPassportModifyAccountPresenter.this.originalLogin);
            EPassportPersistUtil.saveHistoryAccount(newLogin, info.getPassword());
        }
        User user = EPassportPersistUtil.getRelatedAccount(EPassportModifyAccountPresenter.this.originalLogin);
        // The same User is re-keyed: it is removed under the old login, given the new login, then
        // saved again.
        if (user != null) {
            EPassportPersistUtil.removeRelatedAccount(EPassportModifyAccountPresenter.this.originalLogin);
            user.setLogin(newLogin);
            EPassportPersistUtil.saveRelatedAccount(user);
        }
        // The result is true in every case, so the filter in changeAccount never drops the
        // response.
        return true;
    }

    @Override
    public void getAccountInfo() {
        mModifyAccountView.showLoading();
        // The token from EPassportSdkManager is sent with the request, and the business account in
        // the response data is handed to the view.
        mSubscription.add(apiService.getCurrentAccountInfo(EPassportSdkManager.getToken())
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<BizAccountInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<BizAccountInfo> response) {
                        mModifyAccountView.hideLoading();
                        mModifyAccountView.onGetCurrentAccountSuccess(response.getData().getBizAccount());
                    }


                    @Override
                    public void onError(Throwable e) {
                        mModifyAccountView.hideLoading();
                        mModifyAccountView.onGetCurrentAccountFailed(e);
                    }
                })));
    }

}
