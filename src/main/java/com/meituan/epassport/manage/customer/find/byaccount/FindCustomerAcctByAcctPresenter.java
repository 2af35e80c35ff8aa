/*
 * Adds account lookup by login name to the shared verification presenter.
 * findCustomerAcctInfoByAcct sends the login to the server and passes the returned account list,
 * or the error, to IFindCustomerAcctByAcctView. Its subscription goes into the inherited
 * composite, so the inherited onDestroy cancels it along with the request-code call.
 */
package com.meituan.epassport.manage.customer.find.byaccount;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.find.VerifyPresenter;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindCustomerAcctByAcctPresenter extends VerifyPresenter implements IFindCustomerAcctByAcctPresenter {

    static {
        Paladin.record(5973406729933311127L);
    }

    /**
     * Shadows the parent's iView with a narrower type. The constructor gives both fields the same
     * object, so the lookup callbacks and the inherited verification callbacks reach one view.
     */
    public IFindCustomerAcctByAcctView iView;

    public FindCustomerAcctByAcctPresenter(IFindCustomerAcctByAcctView view) {
        super(view);
        this.iView = view;
    }

    @Override
    public void findCustomerAcctInfoByAcct(String account) {
        // The initial capacity of 2 is enough for the single login entry.
        Map<String, String> params = new HashMap<>(2);
        params.put("login", account);
        Subscription subscription = ManagerApiService.getInstance().
                getCustomerAcctInfosByAcc(params)
                .compose(RxTransformer.<CustomerAccountInfo>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iView.showLoading();
                    }
                })
                .subscribe(new Action1<EPassportApiResponse<CustomerAccountInfo>>() {
                    @Override
                    public void call(EPassportApiResponse<CustomerAccountInfo> response) {
                        // Loading is hidden first on both paths. A null response or null data then
                        // produces no further callback.
                        iView.hideLoading();
                        if (response != null && response.getData() != null) {
                            iView.onGetCustomerAcctInfoByAcctSuccess(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iView.hideLoading();
                        iView.onGetCustomerAcctInfoByAcctFailed(throwable);
                    }
                });
        // The subscription is added after subscribe() returns, so a later onDestroy can cancel a
        // lookup still in flight.
        compositeSubscription.add(subscription);
    }
}
