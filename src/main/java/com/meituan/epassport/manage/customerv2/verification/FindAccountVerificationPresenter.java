/*
 * Fetches an account's verification categories and hands the result to the view. getFindCategory
 * sends the account id in a parameter map and runs the call on the io scheduler, delivering on the
 * main thread. Loading is shown when the request is subscribed and hidden on either success or
 * failure, before the view receives the result. Each request's subscription is kept in
 * mCompositeSubscription.
 */
package com.meituan.epassport.manage.customerv2.verification;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindAccountVerificationPresenter implements IFindAccountVerificationPresenter {
    static {
        Paladin.record(-2598634527417448214L);
    }

    public CompositeSubscription mCompositeSubscription;
    public IFindAccountVerificationView iView;

    public FindAccountVerificationPresenter(IFindAccountVerificationView view) {
        mCompositeSubscription = new CompositeSubscription();
        this.iView = view;
    }

    @Override
    public void getFindCategory(String accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        mCompositeSubscription.add(ManagerApiService.getInstance()
                .getFindCategory(map)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<CategoryInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<CategoryInfo> response) {
                        // Loading is hidden before delivery on both paths, so the view never stays
                        // in the loading state after a response or error.
                        iView.hideLoading();
                        iView.onFindCategorySuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.hideLoading();
                        iView.onFindCategoryFailed(e);
                    }
                })));
    }
}
