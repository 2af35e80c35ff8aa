/*
 * Sends the two face-verification requests of account recovery through ManagerApiService and
 * reports back to an IFindAccountVerficationFaceView. The public getFaceFindVerify overloads build
 * a parameter map, with or without legal-person fields, and both pass it to one private method.
 * submitVerifiyInfo adds Yoda's request and response codes to the map. Each request runs on the io
 * scheduler, delivers on the main thread, shows loading on subscribe and hides it on either
 * outcome. Only errors are forwarded to the view; a successful response just hides loading. All
 * subscriptions go into one CompositeSubscription.
 */
package com.meituan.epassport.manage.customerv2.verification.face;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindAccountVerficationFacePresenter implements IFindAccountVerficationFacePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5695710260164387509L);
    }

    /**
     * Receives loading calls and the two failure callbacks; the face-verify failure is where the
     * caller decides whether to start Yoda.
     */
    public IFindAccountVerficationFaceView iView;
    /**
     * Collects the subscription of every request this presenter sends; created in the constructor,
     * and left null if a patch is dispatched there.
     */
    public CompositeSubscription mCompositeSubscription;

    public FindAccountVerficationFacePresenter(IFindAccountVerficationFaceView iView) {
        Object[] arrayOfObject = new Object[]{iView};
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFacePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "ec35fe083be400543c00c6b35f2630a1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "ec35fe083be400543c00c6b35f2630a1");
            return;
        }
        this.mCompositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }

    @Override
    public void getFaceFindVerify(String accountId, String findCategory, String legalPersonName, String legalPersonIDNumber) {
        Object[] arrayOfObject = new Object[]{accountId, findCategory, legalPersonName, legalPersonIDNumber};
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFacePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "76028d32804932b5cda9f779c40377e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "76028d32804932b5cda9f779c40377e3");
            return;
        }
        // The keys are the request parameter names; HashMap accepts null values, so a null name or
        // ID number is sent as a present key with a null value.
        Map parmas = new HashMap<String, String>();
        parmas.put("accountId", accountId);
        parmas.put("findCategory", findCategory);
        parmas.put("legalPersonName", legalPersonName);
        parmas.put("legalPersonIDNumber", legalPersonIDNumber);
        getFaceFindVerify(parmas);
    }

    @Override
    public void getFaceFindVerify(String accountId, String findCategory) {
        Object[] arrayOfObject = new Object[]{accountId, findCategory};
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFacePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "9b341faa7381bc7d51923771403512af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "9b341faa7381bc7d51923771403512af");
            return;
        }
        // Unlike the four-argument overload, this one leaves the legal-person keys out of the map
        // entirely.
        Map parmas = new HashMap<String, String>();
        parmas.put("accountId", accountId);
        parmas.put("findCategory", findCategory);
        getFaceFindVerify(parmas);
    }

    private void getFaceFindVerify(Map<String, String> parmas) {
        Object[] arrayOfObject = new Object[]{parmas};
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFacePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "f532c19d3e93866de06e558cf315a984", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "f532c19d3e93866de06e558cf315a984");
            return;
        }
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread that calls
        // subscribe, not on the io thread.
        mCompositeSubscription.add(
                ManagerApiService.getInstance().getFindVerify(parmas)
                        .compose(RxTransformer.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(iView::showLoading)
                        .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                            @Override
                            public void onNext(EPassportApiResponse<NormalResponse> normalResponse) {
                                // Success only hides loading and sends nothing more to the view,
                                // so the flow continues only through onError.
                                iView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Loading is hidden before the failure is forwarded, so the view's
                                // handling, such as launching Yoda on code 2031, starts with no
                                // loading shown.
                                iView.hideLoading();
                                iView.onGetFaceFindVerifyFailed(e);

                            }
                        }))
        );
    }

    @Override
    public void submitVerifiyInfo(String accountId, String findCategory, String legalPersonName, String legalPersonIDNumber, String requestCode, String responseCode) {
        Object[] arrayOfObject = new Object[]{accountId, findCategory, legalPersonName, legalPersonIDNumber, requestCode, responseCode};
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFacePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "aa95b3f0314dd6cb249423c63d82a025", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "aa95b3f0314dd6cb249423c63d82a025");
            return;
        }
        // responseCode carries the responseMap string that Yoda returned to the caller.
        Map parmas = new HashMap<String, String>();
        parmas.put("accountId", accountId);
        parmas.put("findCategory", findCategory);
        parmas.put("legalPersonName", legalPersonName);
        parmas.put("legalPersonIDNumber", legalPersonIDNumber);
        parmas.put("requestCode", requestCode);
        parmas.put("responseCode", responseCode);


        // Same scheduling and loading pattern as the face-verify request above.
        mCompositeSubscription.add(
                ManagerApiService.getInstance().submitVerifiyInfo(parmas)
                        .compose(RxTransformer.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(iView::showLoading)
                        .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                            @Override
                            public void onNext(EPassportApiResponse<NormalResponse> normalResponse) {
                                // A successful submit only hides loading; the view hears of
                                // success only when the error path reports code 2002.
                                iView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // As in the face-verify request, loading is hidden before the view
                                // handles the failure.
                                iView.hideLoading();
                                iView.onSubmitVerifiyInfoFailed(e);

                            }
                        }))
        );
    }

}
