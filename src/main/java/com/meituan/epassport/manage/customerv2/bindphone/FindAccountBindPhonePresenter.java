/*
 * Drives the rebind-phone step of account recovery. It builds request parameter maps from the
 * view's inputs and sends them through ManagerApiService on an IO thread. Loading, success and
 * failure are reported back to the view on the main thread. Both flows add their requests to one
 * CompositeSubscription. When sending the SMS code fails, the error goes to VerifyTransform with a
 * callback that reruns the send. When a submit fails with server code 1018, the view is told the
 * phone is already bound instead of getting a failure.
 */
package com.meituan.epassport.manage.customerv2.bindphone;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindAccountBindPhonePresenter implements IFindAccountBindPhonePresenter {

    static {
        Paladin.record(-1939226001914979823L);
    }

    /**
     * Collects the subscriptions of every request started here, so they can be unsubscribed
     * together.
     */
    public CompositeSubscription mCompositeSubscription;

    public IFindAccountBindPhoneView iView;

    public FindAccountBindPhonePresenter(IFindAccountBindPhoneView iView) {
        mCompositeSubscription = new CompositeSubscription();
        this.iView = iView;
    }

    @Override
    public void sendNewPhoneSmsCode(String accountId, String findCategory, int interCode, String
            loginPhone) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        // interCode travels as its decimal string, for example 86 becomes "86".
        params.put("interCode", String.valueOf(interCode));
        params.put("loginPhone", loginPhone);
        sendNewPhoneSmsCode(params);
    }

    /**
     * Also the target of the verification callback, which calls it again with the data it
     * receives.
     */
    private void sendNewPhoneSmsCode(Map<String, String> params) {
        mCompositeSubscription.add(ManagerApiService.getInstance().sendNewPhoneSmsCode(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .onErrorResumeNext(e -> {
                    // Loading is hidden first because the Observable returned below replaces the
                    // failed stream, and the spinner shown at subscribe would otherwise stay up.
                    iView.hideLoading();
                    // The callback starts a fresh request, with its own showLoading, using the
                    // data passed back instead of the original params.
                    return VerifyTransform.onErrorYodaVerification(iView.getFragmentActivity(), e, params,
                            data -> sendNewPhoneSmsCode(data));
                })
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        iView.hideLoading();
                        iView.onSendNewPhoneSmsCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.hideLoading();
                        iView.onSendNewPhoneSmsCodeFailed(e);
                    }
                }))
        );
    }

    @Override
    public void submitNewPhone(String accountId, String findCategory, int interCode, String loginPhone,
                               String smsCode, boolean resetPassword, int forceBind) {
        // Object values are needed because resetPassword goes in as a Boolean while the rest are
        // strings. forceBind is stringified, so BindPhoneType.FORCE becomes "1".
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        params.put("interCode", String.valueOf(interCode));
        params.put("loginPhone", loginPhone);
        params.put("smsCode", smsCode);
        params.put("resetPassword", resetPassword);
        params.put("forceBind", String.valueOf(forceBind));
        submitNewPhone(params);
    }

    /**
     * Public, and takes a map of the same shape the view receives in
     * onCurrentAccountAlreadyBinded.
     */
    public void submitNewPhone(Map<String, Object> params) {
        mCompositeSubscription.add(ManagerApiService.getInstance().submitNewPhone(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(iView::showLoading)
                .onErrorResumeNext(e -> {
                    iView.hideLoading();
                    // Server code 1018: the phone is already bound to an account; let the view decide
                    if (e instanceof ServerException && ((ServerException) e).code == 1018) {
                        iView.onCurrentAccountAlreadyBinded(params, ((ServerException) e).message);
                        // An empty Observable completes without emitting, so neither onNext nor
                        // onError below runs. The view hears only the already-bound callback.
                        return Observable.empty();
                    } else {
                        // Every other error, including ServerExceptions with other codes, is
                        // passed on and reaches onError below.
                        return Observable.error(e);
                    }
                })
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        iView.hideLoading();
                        iView.onSubmitNewPhoneSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.hideLoading();
                        // hideLoading was already called in the error handler before this point.
                        // Calling it again here keeps onError correct on its own.
                        iView.onSubmitNewPhoneFailed(e);
                    }
                }))
        );
    }

    /**
     * Values for the forceBind argument of submitNewPhone. Each is sent as its decimal string.
     */
    public interface BindPhoneType {
        int UNFORCE = 0;
        int FORCE = 1;
    }
}
