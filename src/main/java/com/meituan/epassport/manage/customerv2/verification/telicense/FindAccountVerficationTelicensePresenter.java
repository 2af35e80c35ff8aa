/*
 * Presenter for the telicense step of account recovery, issuing three requests through
 * ManagerApiService: getFindVerify for an account and category, getELicense for a sequence, and
 * submitVerifiyInfo with that account and sequence. Each runs on the io scheduler, delivers on the
 * Android main thread, shows the view's spinner on subscribe and hides it on either outcome before
 * any further callback. All subscriptions go into one CompositeSubscription created in the
 * constructor.
 */
package com.meituan.epassport.manage.customerv2.verification.telicense;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindAccountVerficationTelicensePresenter implements
        IFindAccountVerficationTelicensePresenter {

    static {
        Paladin.record(7332080700882956425L);
    }

    /**
     * Receives the spinner toggles, the failure callbacks and onGetELicenseSuccess; result
     * callbacks arrive on the main thread.
     */
    public IFindAccountVerficationTelicenseView iView;
    /**
     * Collects every request's subscription so they can be released together.
     */
    public CompositeSubscription mCompositeSubscription;

    public FindAccountVerficationTelicensePresenter(
            IFindAccountVerficationTelicenseView iView) {
        mCompositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }

    /**
     * Sends accountId and findCategory as a string map; on success the response body is not read
     * and only the spinner is hidden, while failures go to onGetTelicenseFindVerifyFailed.
     */
    @Override
    public void getTelicenseFindVerify(String accountId, String findCategory) {

        Map<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("findCategory", findCategory);

        mCompositeSubscription.add(ManagerApiService.getInstance()
                .getFindVerify(map)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        iView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.hideLoading();
                        iView.onGetTelicenseFindVerifyFailed(e);
                    }
                }))
        );
    }

    /**
     * The sequence is the only parameter; success reports onGetELicenseSuccess without passing on
     * any data from the response.
     */
    @Override
    public void getELicense(String sequence) {

        Map<String, String> map = new HashMap<>();
        map.put("sequence", sequence);

        mCompositeSubscription.add(ManagerApiService.getInstance()
                .getELicense(map)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        iView.hideLoading();
                        iView.onGetELicenseSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.hideLoading();
                        iView.onGetELicenseFailed(e);
                    }
                }))
        );
    }

    /**
     * Uses the same ManagerApiService.submitVerifiyInfo call as the proxy flow, but the map
     * carries only accountId, findCategory and sequence instead of identity and file fields.
     */
    @Override
    public void submitVerifiyInfo(String accountId, String findCategory, String sequence) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("findCategory", findCategory);
        map.put("sequence", sequence);

        // handleResumeResult is composed before the schedulers, so it processes the response on
        // the io thread before delivery switches to the main thread.
        mCompositeSubscription.add(ManagerApiService.getInstance()
                .submitVerifiyInfo(map)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        iView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is hidden first, then the error is passed on unchanged.
                        iView.hideLoading();
                        iView.onSubmitVerifiyInfoFailed(e);
                    }
                }))
        );
    }
}
