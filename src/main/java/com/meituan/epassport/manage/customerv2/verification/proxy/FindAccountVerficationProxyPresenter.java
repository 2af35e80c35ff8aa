/*
 * Presenter for an account-recovery verification form that sends an SMS code, uploads image files
 * and submits the collected identity data, each as a request through ManagerApiService. Every
 * request runs on the io scheduler, delivers its result on the Android main thread, reports
 * progress and outcome to a view, and is registered in one shared CompositeSubscription. onDestroy
 * clears that composite, which unsubscribes whatever is still in flight so no result callback
 * arrives after teardown.
 */
package com.meituan.epassport.manage.customerv2.verification.proxy;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ag;
import com.sankuai.meituan.retrofit2.al;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindAccountVerficationProxyPresenter implements
        IFindAccountVerficationProxyPresenter {

    static {
        Paladin.record(-5381728205745112819L);
    }

    /**
     * Receives loading toggles and success or failure callbacks; the result callbacks run on the
     * main thread because every chain observes on it.
     */
    public IFindAccountVerficationProxyView iView;
    /**
     * Created once in the constructor and never replaced, so it tracks requests started before and
     * after onDestroy alike.
     */
    public CompositeSubscription mCompositeSubscription;

    public FindAccountVerficationProxyPresenter(
            IFindAccountVerficationProxyView iView) {
        mCompositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }

    /**
     * Packs the four fields into a string map, turning the numeric country code into text (1
     * becomes "1") under the key interCode, then delegates to the map-based overload.
     */
    @Override
    public void sendCustomerSmsCode(String accountId, String findCategory, int countryCode, String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("findCategory", findCategory);
        map.put("interCode", String.valueOf(countryCode));
        map.put("mobile", mobile);
        sendCustomerSmsCode(map);
    }

    /**
     * Takes a ready map so the verification retry below can call it again with whatever parameters
     * it supplies.
     */
    private void sendCustomerSmsCode(Map<String, String> map) {
        mCompositeSubscription.add(ManagerApiService.getInstance()
                .sendCustomerSmsCode(map)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .onErrorResumeNext(e -> {
                    // The error arrives after observeOn, so this handler runs on the main thread;
                    // the spinner is hidden before the error is handed on.
                    iView.hideLoading();
                    // VerifyTransform gets the activity, the error, the original parameters and a
                    // callback that re-enters this method with a map, so the request can be
                    // resent; the Observable it returns replaces the failed one, and errors from
                    // it still reach onError below.
                    return VerifyTransform.onErrorYodaVerification(iView.getFragmentActivity(), e,
                            map, map1 -> sendCustomerSmsCode(map1));
                })
                .subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        iView.hideLoading();
                        iView.onSendCustomerSmsCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.hideLoading();
                        iView.onSendCustomerSmsCodeFailed(e);
                    }
                }))
        );
    }

    @Override
    public void uploadImage(ImageUploadView view, File file) {
        RequestBody requestFile = al.a(file, "multipart/form-data");
        // multipart form part named "file"
        ag.b body = ag.b.a("file", file.getName(), requestFile);

        // Progress is shown on the passed ImageUploadView through its state rather than the shared
        // spinner, moving from UPLOADING to SUCCEED with the returned file or to FAILED with null.
        mCompositeSubscription.add(ManagerApiService.getInstance()
                .uploadFile(body)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    view.updateView(ImageUploadView.State.UPLOADING, null);
                })
                .subscribe(response -> {
                    iView.onUploadImageSuccess(view, response.getData().getFile());
                    view.updateView(ImageUploadView.State.SUCCEED, response.getData().getFile());
                }, e -> {
                    iView.onUploadImageFailed(view, e);
                    view.updateView(ImageUploadView.State.FAILED, null);
                })
        );
    }

    @Override
    public void submitVerifiyInfo(String accountId, String findCategory, String legalPersonName,
                                  String legalPersonIDNumber, String agentName, String agentIDNumber, int agentInterCode,
                                  String agentMobile, String smsCode, UploadFileInfo.FileInfo licenseInfo,
                                  UploadFileInfo.FileInfo changeBookInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("findCategory", findCategory);
        map.put("legalPersonName", legalPersonName);
        map.put("legalPersonIDNumber", legalPersonIDNumber);
        map.put("agentName", agentName);
        map.put("agentIDNumber", agentIDNumber);
        // Unlike the SMS request, the inter code goes in as an Integer, since this map holds
        // Object values.
        map.put("agentInterCode", agentInterCode);
        map.put("agentMobile", agentMobile);
        map.put("smsCode", smsCode);
        // Both FileInfo arguments are read without checks, so they must be non-null; only their
        // ids and URLs are sent, not the files.
        map.put("changeBookId", changeBookInfo.getFileId());
        map.put("changeBookUrl", changeBookInfo.getFileUrl());
        map.put("licenseId", licenseInfo.getFileId());
        map.put("licenseUrl", licenseInfo.getFileUrl());

        // A successful response only hides the spinner; failures go to onSubmitVerifiyInfoFailed.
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
                        iView.hideLoading();
                        iView.onSubmitVerifiyInfoFailed(e);
                    }
                }))
        );
    }

    /**
     * clear() unsubscribes every pending request and empties the composite while leaving it
     * usable, so new requests can still be added afterwards.
     */
    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
