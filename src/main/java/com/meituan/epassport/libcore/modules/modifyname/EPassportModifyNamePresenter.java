/*
 * Sends a rename request and reports progress to the view. changeName shows loading and calls the
 * modifyName API. On the main thread it then either persists the new name and signals success, or
 * signals failure. Each request's subscription goes into a shared CompositeSubscription that
 * onDestroy clears, so results stop reaching a destroyed view.
 */
package com.meituan.epassport.libcore.modules.modifyname;

import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportModifyNamePresenter implements IEPassportModifyNamePresenter {

    /**
     * Holds the in-flight requests so onDestroy can unsubscribe them together. clear() leaves the
     * composite usable for later calls.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();

    private IEPassportModifyNameView mModifyNameView;

    public EPassportModifyNamePresenter(IEPassportModifyNameView modifyNameView) {
        super();
        mModifyNameView = modifyNameView;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {


    }

    @Override
    public void onPause() {

    }

    @Override
    public void changeName(String modifyName) {
        // The request body has a single "name" key that holds the new name exactly as given. It is
        // not trimmed or checked for emptiness here.
        final Map<String, String> changeNameMap = new HashMap<>();
        changeNameMap.put("name", modifyName);

        mModifyNameView.showLoading();

        // Subscribes on the io scheduler and delivers results on the main thread, where the view
        // callbacks must run.
        mSubscription.add(ApiService.getInstance().modifyName(changeNameMap)
                .compose(RxTransformerV2.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mModifyNameView.hideLoading();
                    // 持久化改名的用户名
                    EPassportPersistUtil.setBizName(modifyName);
                    mModifyNameView.changeSuccess();
                }, throwable -> {
                    // Loading is hidden on both paths before the outcome callback, so neither
                    // outcome leaves the indicator showing.
                    mModifyNameView.hideLoading();
                    mModifyNameView.changeFailed(throwable);
                }));
    }

    @Override
    public void onDestroy() {
        mSubscription.clear();
    }
}
