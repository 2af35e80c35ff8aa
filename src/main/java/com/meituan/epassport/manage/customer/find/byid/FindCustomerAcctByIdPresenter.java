/*
 * Presenter that looks up accounts linked to a customer's identity or qualification details, loads
 * the qualification type list, and submits a verification result. Each method builds a request map
 * and sends it through the ManagerApiService instance with RxTransformer.handleResumeResult. The
 * work runs on the io scheduler and results are delivered to the view on the Android main thread.
 * Every subscription goes into the inherited compositeSubscription.
 */
package com.meituan.epassport.manage.customer.find.byid;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.find.VerifyPresenter;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.model.QualificationTypesInfo;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 根据【姓名、证件号码】查找关联账号，提交验证结果
 */
public class FindCustomerAcctByIdPresenter extends VerifyPresenter implements
        IFindCustomerAcctByIdPresenter {
    static {
        Paladin.record(-8600169802703832755L);
    }

    /**
     * Held as the find-by-id view type so the callbacks can reach its lookup and
     * qualification-type methods; it is the same object given to the parent constructor.
     */
    public IFindCustomerAcctByIdView iView;

    public FindCustomerAcctByIdPresenter(IFindCustomerAcctByIdView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * Sends customerType as a string plus the three text arguments, shows loading when subscribed
     * and hides it on either outcome. A non-empty account list goes to the success callback. A
     * null response, null data, or a null or empty list only shows a centered toast, with no view
     * callback. For example, customerType 2 with an empty list shows the qualification-number
     * error text, while 1 shows the name and ID-number message.
     */
    @Override
    public void findCustomerAcctInfoById(final int customerType, String customerCode, String customerName, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("customerType", String.valueOf(customerType));
        params.put("customerCode", customerCode);
        params.put("customerName", customerName);
        // The fourth argument, named phone, is sent under the qualificationType key.
        params.put("qualificationType", phone);
        // Because of observeOn, the view calls below run on the main thread; doOnSubscribe fires
        // showLoading as soon as subscribe is invoked.
        compositeSubscription.add(ManagerApiService
                .getInstance()
                .getCustomerAcctInfos(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<CustomerAccountInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        iView.hideLoading();
                        iView.onFindCustomerAcctInfoByIdFailed(e);
                    }

                    @Override
                    public void onNext(EPassportApiResponse<CustomerAccountInfo> customerAccountEPassportApiResponse) {
                        iView.hideLoading();
                        if (customerAccountEPassportApiResponse != null && customerAccountEPassportApiResponse.getData() != null
                                && customerAccountEPassportApiResponse.getData().getCustomerAcctInfos() != null
                                && customerAccountEPassportApiResponse.getData().getCustomerAcctInfos().size() != 0) {

                            iView.onFindCustomerAcctInfoByIdSuccess(customerAccountEPassportApiResponse.getData().getCustomerAcctInfos());
                        } else {
                            ToastUtil.showCenterToast(iView.getFragmentActivity(),
                                    customerType == 2 ? "资质编号错误" : "姓名-身份证号关联账号不存在");
                        }


                    }
                })));
    }

    /**
     * 获取资质类型列表
     */
    @Override
    public void getQualificationTypes() {
        // Sends an empty parameter map and shows no loading indicator. When the returned map is
        // null or empty, no view callback fires at all.
        Map<String, String> params = new HashMap<>();
        compositeSubscription.add(ManagerApiService
                .getInstance()
                .getQualificationTypes(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<QualificationTypesInfo>>() {
                    @Override
                    public void onError(Throwable e) {

                        iView.onGetQualificationTypesFailed(e);
                    }

                    @Override
                    public void onNext(EPassportApiResponse<QualificationTypesInfo> qualificationTypesInfoEPassportApiResponse) {

                        if (qualificationTypesInfoEPassportApiResponse != null && qualificationTypesInfoEPassportApiResponse.getData() != null
                                && qualificationTypesInfoEPassportApiResponse.getData().getQualificationTypes() != null
                                && qualificationTypesInfoEPassportApiResponse.getData().getQualificationTypes().size() != 0) {

                            iView.onGetQualificationTypesSuccess(qualificationTypesInfoEPassportApiResponse.getData().getQualificationTypes());
                        }

                    }
                })));
    }

    /**
     * Maps login to accountId, loginPassword to requestCode and rPassword to responseCode, and
     * stringifies user_identity_id as customerType. isChecked is stored as a boxed Boolean, which
     * is why the map holds Object values. Any emitted item counts as success, and its body is not
     * read.
     */
    @Override
    public void submit(String login, String loginPassword, String rPassword, int user_identity_id, boolean isChecked) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", login);
        map.put("requestCode", loginPassword);
        map.put("responseCode", rPassword);
        map.put("customerType", String.valueOf(user_identity_id));
        map.put("resetPassword", isChecked);

        Subscription subscription = ManagerApiService
                .getInstance()
                .infoSubmit(map)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe((resultInfoEPassportApiResponse) -> {
                    iView.hideLoading();
                    iView.onSubmitSuccess();
                }, (e) -> {
                    iView.hideLoading();
                    iView.onSubmitFailed(e);
                });
        compositeSubscription.add(subscription);
    }
}
