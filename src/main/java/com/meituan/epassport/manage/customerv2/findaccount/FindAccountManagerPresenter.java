/*
 * Presenter that runs two network lookups for a find-account screen and reports each outcome to
 * the view it was built with. Both requests put their arguments into a string map, call
 * ManagerApiService, pass the result through RxTransformer.handleResumeResult, do the work on the
 * io scheduler and deliver results on the Android main thread. The view's showLoading runs when a
 * request is subscribed. Each onNext or onError hides loading before calling the view's success or
 * failure callback. Every subscription goes into one CompositeSubscription created in the
 * constructor, so the requests can be cancelled together.
 */
package com.meituan.epassport.manage.customerv2.findaccount;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindAccountManagerPresenter implements IFindAccountManagerPresenter {
    static {
        Paladin.record(1056795456631174877L);
    }

    public IFindAccountManagerView iView;
    /**
     * Created once in the constructor and never replaced; every request subscription is added
     * here.
     */
    public CompositeSubscription mCompositeSubscription;

    public FindAccountManagerPresenter(IFindAccountManagerView iView) {
        mCompositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }

    @Override
    public void getCustomerAcctByPersonalInfos(int customerType, String customerCode, String customerName) {
        // Personal lookups forward all three values unchanged to the shared request method.
        getCustomerAcctInfos(customerType, customerCode, customerName);
    }


    @Override
    public void getCustomerAcctByEnterpriseInfos(int customerType, String customerName) {
        // Enterprise lookups send an empty customer code.
        getCustomerAcctInfos(customerType, "", customerName);
    }


    /**
     * The int type is sent as its decimal string, so a type of 2 becomes "2"; customerCode and
     * customerName go in as given.
     */
    private void getCustomerAcctInfos(int customerType, String customerCode, String customerName) {
        Map<String, String> params = new HashMap<>();
        params.put("customerType", String.valueOf(customerType));
        params.put("customerCode", customerCode);
        params.put("customerName", customerName);
        // subscribeOn moves the request off the caller's thread, while observeOn brings the
        // callbacks back to the main thread where the view can be touched; doOnSubscribe fires at
        // subscription, before the request starts.
        mCompositeSubscription.add(ManagerApiService.getInstance().getCustomerAcctInfos(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<CustomerAccountInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<CustomerAccountInfo> customerAccountInfoEPassportApiResponse) {
                        iView.hideLoading();
                        // A null response, null data, null list or empty list all count as "no
                        // account found". The user sees a centred toast, and neither the success
                        // nor the failure callback is called.
                        if (customerAccountInfoEPassportApiResponse == null || customerAccountInfoEPassportApiResponse.getData() == null
                                || customerAccountInfoEPassportApiResponse.getData().getCustomerAcctInfos() == null || customerAccountInfoEPassportApiResponse.getData().getCustomerAcctInfos().size() == 0) {
                            ToastUtil.showCenterToast(iView.getFragmentActivity(), "未找到账号，请确认签约身份信息是否正确");
                        } else {
                            iView.onFindCustomerAcctInfoByIdSuccess(customerAccountInfoEPassportApiResponse.getData().getCustomerAcctInfos());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden first so the indicator clears whatever the view does
                        // with the error.
                        iView.hideLoading();
                        iView.onFindCustomerAcctInfoByIdFailed(e);
                    }
                })));
    }

    @Override
    public void getFindCategory(String accountId) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        mCompositeSubscription.add(ManagerApiService.getInstance().getFindCategory(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<CategoryInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<CategoryInfo> response) {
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
