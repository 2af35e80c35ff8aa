/*
 * Sends and checks SMS codes for a phone number and reports the outcome to a view. Send and verify
 * requests share one parameter map filled from the view's input. Each request runs on the io
 * scheduler, delivers on the ui scheduler and is added to one CompositeSubscription that onDestroy
 * cancels. If sending fails with a ServerException that needs Yoda verification, that flow opens,
 * and its callback stores the returned codes in the map and sends again without progress.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.core.error.YodaVerificationProvider;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.password.FindPasswordConst;
import com.meituan.epassport.modules.password.contract.VerifySmsContract;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ObservableUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class VerifySmsPresenter implements VerifySmsContract.Presenter {
    private VerifySmsContract.View mView;
    private BaseSchedulerProvider mSchedulerProvider = SchedulerProvider.getInstance();
    private CompositeSubscription mCompositeSubscription;
    /**
     * Passed to FindPasswordConst.getVerifyEvent to set verify_event on every send and verify.
     */
    private int mMode;
    /**
     * Entries persist between requests, so request_code, response_code or sms_code written earlier
     * are still sent by later calls.
     */
    private Map<String, String> mMap;

    public VerifySmsPresenter(VerifySmsContract.View view, int mode, Map<String, String> map) {
        mView = view;
        mMode = mode;
        mMap = map;
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void sendSmsCode(String intercode, String mobile) {
        // The map may arrive null from the constructor or setMap, so it is created on first use.
        if (mMap == null) {
            mMap = new HashMap<>();
        }
        mMap.put("verify_event", FindPasswordConst.getVerifyEvent(mMode));
        mMap.put("mobile", mobile);
        mMap.put("intercode", intercode);
        mMap.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        // True shows progress when the request subscribes; the Yoda retry passes false.
        sendSms(true);
    }

    @Override
    public void verifySmsCode(String intercode, String mobile, String smsCode) {

        if (mMap == null) {
            mMap = new HashMap<>();
        }
        mMap.put("verify_event", FindPasswordConst.getVerifyEvent(mMode));
        mMap.put("mobile", mobile);
        mMap.put("intercode", intercode);
        mMap.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        // Verification sends the same keys as sending, plus the code the user typed.
        mMap.put("sms_code", smsCode);
        verifySms();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing cancels pending send and verify requests, so their callbacks stop reaching
        // the view.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void sendSms(boolean progress) {
        // appendParams is given requestSendSms, which takes a fingerprint and a uuid. Errors from
        // the request go to handleSendSmsYoga. That method always returns an error observable, so
        // onSendSmsError still runs after the Yoda flow opens.
        mCompositeSubscription.add(ObservableUtil.<BizApiResponse<PhoneResult>>appendParams(this::requestSendSms)
                .compose(RxTransformer.<PhoneResult>handleResumeResult())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(this::handleSendSmsYoga)
                .doOnSubscribe(() -> showSendProgress(progress))
                .subscribe(this::onSendSmsResponse, this::onSendSmsError));
    }

    /**
     * Stores the fingerprint and uuid in the global BizInitParams before the request is built;
     * mMap is not changed here.
     */
    final Observable<BizApiResponse<PhoneResult>> requestSendSms(String fingerPrint, String uuid) {
        BizInitParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
        accountParams.setFingerPrint(fingerPrint);
        accountParams.setUuid(uuid);
        return ApiHelper.getInstance().sendSmsCodeV2(mMap);
    }


    final void showSendProgress(boolean show) {
        mView.showProgress(show);
    }

    final void onSendSmsResponse(BizApiResponse result) {
        mView.showProgress(false);
        if (result != null && result.getData() != null) {
            PhoneResult data = (PhoneResult) result.getData();
            // Only a result of 1 starts the countdown; any other value just hides the progress
            // indicator.
            if (data.result == 1) {
                mView.countDown();
            }
        }
    }


    final void onSendSmsError(Throwable throwable) {
        mView.showProgress(false);
        BizErrorHelper.handleThrowable(mView, throwable);
    }

    /**
     * Only a ServerException can start Yoda verification; any other error passes through
     * unchanged. If opening the flow throws, that exception replaces the original error.
     */
    final Observable<BizApiResponse<PhoneResult>> handleSendSmsYoga(Throwable throwable) {
        if (throwable instanceof ServerException) {
            mView.showProgress(false);
            YodaVerificationProvider.YodaMessage.Builder yodaMessage =
                    YodaVerificationProvider.isNeedYoda((ServerException) throwable);
            if (yodaMessage.isNeedYoda()) {
                yodaMessage.fun2(this::saveYodaCodes);
                YodaVerificationProvider.YodaMessage yodaParams = yodaMessage.build();
                try {
                    YodaVerificationProvider.of(mView.getFragmentActivity(), yodaParams);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }
        return Observable.error(throwable);
    }

    /**
     * Called by the Yoda flow with its codes. It stores them and resends with progress off, so a
     * verified send carries both codes. It returns null because the callback type is Void.
     */
    final Void saveYodaCodes(String requestCode, String responseCode) {
        mMap.put("request_code", requestCode);
        mMap.put("response_code", responseCode);
        sendSms(false);
        return null;
    }

    private void verifySms() {
        mCompositeSubscription.add(ApiHelper.getInstance().verifySmsCode(mMap)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(this::showVerifyProgress)
                .subscribe(this::onVerifySmsResponse, this::onVerifySmsError));
    }


    /**
     * doOnSubscribe takes a no-argument action, so this wrapper always shows progress for
     * verification.
     */
    final void showVerifyProgress() {
        mView.showProgress(true);
    }


    final void onVerifySmsResponse(BizApiResponse result) {
        mView.showProgress(false);
        if (result != null && result.getData() != null) {
            PhoneResult data = (PhoneResult) result.getData();
            // Only a result of 1 reports success; other values end silently with progress hidden.
            if (data.result == 1) {
                mView.onVerifySuccess();
            }
        }
    }


    final void onVerifySmsError(Throwable throwable) {
        mView.showProgress(false);
        BizErrorHelper.handleThrowable(mView, throwable);
    }

    /**
     * Replaces the whole map; later send and verify calls write their keys into the new map.
     */
    public void setMap(Map<String, String> map) {
        mMap = map;
    }
}
