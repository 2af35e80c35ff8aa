/*
 * Sends a new contact name to the server and reports the outcome to the view. Callbacks run on the
 * main thread, and on success the name is stored locally before the view is told. Pending requests
 * are held in a CompositeSubscription that onDestroy clears.
 */
package com.meituan.epassport.manage.modifyname;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.network.IManagerApi;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * presenter. onDestroy时将请求取消.
 */

public class EPassportModifyNamePresenter implements IEPassportModifyNamePresenter {

    static {
        Paladin.record(701915359419895635L);
    }

    public IEPassportModifyNameView mModifyNameView;

    public CompositeSubscription mSubscription;

    public IManagerApi apiService;

    public EPassportModifyNamePresenter(IEPassportModifyNameView modifyNameView) {
        this(modifyNameView, ManagerApiService.getInstance());
    }


    public EPassportModifyNamePresenter(IEPassportModifyNameView modifyNameView, IManagerApi apiService) {
        mSubscription = new CompositeSubscription();
        mModifyNameView = modifyNameView;
        this.apiService = apiService;
    }

    /**
     * 组件销毁，取消该请求.
     */
    @Override
    public void onDestroy() {
        // clear cancels the current requests but, unlike unsubscribe, leaves the composite usable
        // for requests added later.
        mSubscription.clear();
    }

    @Override
    public void onPause() {

    }


    /**
     * @param newName 新昵称
     */
    @Override
    public void changeName(final String newName) {
        // The server receives the new name under the key "name".
        Map<String, String> params = new HashMap<>();
        params.put("name", newName);
        mModifyNameView.showLoading();
        // The request is subscribed on the IO scheduler and observed on the main thread, so both
        // callbacks below may touch the view directly.
        mSubscription.add(apiService.modifyName(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        mModifyNameView.hideLoading();
                        // The name is stored only after the server accepts it, and before
                        // changeSuccess, so code run on success already reads the new name.
                        EPassportPersistUtil.setBizName(newName);
                        mModifyNameView.changeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mModifyNameView.hideLoading();
                        mModifyNameView.changeFailed(e);
                    }
                })));
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
    }
}
