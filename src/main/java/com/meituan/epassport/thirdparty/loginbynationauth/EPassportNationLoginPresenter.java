/*
 * Drives login with a national identity credential. requestThirdPlatformCode asks the server for
 * an authorization. If the response carries a verify request code, it passes that code to
 * CallYodaManagerHelper, and a successful result hands a request code and response code to the
 * view. nationLogin sends such codes with the app and org ids and maps the response to token data.
 * Verification and SSO error handlers retry the login by calling back into nationLogin. On success
 * the account is persisted. On server error 1201 the ticket is stored for getTicketCode and the
 * view is asked to bind. All requests share one CompositeSubscription that onDestroy clears.
 */
package com.meituan.epassport.thirdparty.loginbynationauth;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.TokenMapper;
import com.meituan.epassport.base.sso.SSOTransform;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginPresenter;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginView;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.epassport.thirdparty.CallYodaManagerHelper;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportNationLoginPresenter implements IEPassportNationLoginPresenter {
    private static final String TAG = "EPassportNationLoginPresenter";
    private IEPassportNationLoginView mLoginView;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Ticket from the most recent 1201 login error; it is null until such an error occurs.
     */
    private String ticket;

    static {
        Paladin.record(-2587724001029745305L);
    }

    public EPassportNationLoginPresenter(IEPassportNationLoginView view) {
        mCompositeSubscription = new CompositeSubscription();
        if (view == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }
        mLoginView = view;
    }

    @Override
    public String getTicketCode() {
        return ticket;
    }

    @Override
    public void requestThirdPlatformCode() {
        // Loading is shown before the request, and both the success and error callbacks hide it.
        mLoginView.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("appid", ParamsManager.INSTANCE.getRequiredParams().getAppid());
        map.put("orgId", ParamsManager.INSTANCE.getRequiredParams().getOrgId());
        // The category is fixed here, while nationLogin receives it from the caller.
        map.put("thirdCategory", "CT_DID_APP");

        mCompositeSubscription.add(ThirdPartyApiService
                .getInstance()
                .getYodaAuthorize(map)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void call(
                            final EPassportApiResponse<NormalResponse> nationCodeEPassportApiResponse) {
                        mLoginView.hideLoading();

                        // A response with no data, or with data but no needVerity, is reported as
                        // a failure and no verification is started.
                        if (nationCodeEPassportApiResponse.getData() != null
                                && nationCodeEPassportApiResponse.getData().getNeedVerity() != null) {

                            String needVerifyCode = nationCodeEPassportApiResponse.getData()
                                    .getNeedVerity()
                                    .getVerifyRequestCode();

                            CallYodaManagerHelper.getInstance().callYoda(
                                    mLoginView,
                                    needVerifyCode,
                                    new CallYodaManagerHelper.onYodaAuth() {
                                        @Override public void onYodaSuceess(String requestCode, String responseCode) {
                                            // Both codes are forwarded to the view unchanged.
                                            mLoginView.onNationCodeSuccess(requestCode, responseCode);
                                        }

                                        @Override public void onYodaFailed(String requestCode, String responseCode) {
                                            // On verification failure the codes are dropped and
                                            // the view only learns that it failed.
                                            mLoginView.onNationCodeFail();
                                        }
                                    });

                        } else {
                            mLoginView.onNationCodeFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        mLoginView.hideLoading();
                        if (mLoginView != null) {
                            mLoginView.onNationCodeFail();
                        }
                    }
                }));
    }

    @Override
    public void nationLogin(final String thirdCategory, final String requestCode,
            final String responseCode) {
        // The map built here is what the private overload passes to both error handlers, so a
        // retry resends exactly these parameters.
        Map<String, String> map = new HashMap<>();
        map.put("requestCode", requestCode);
        map.put("responseCode", responseCode);
        map.put("appid", ParamsManager.INSTANCE.getRequiredParams().getAppid());
        map.put("orgId", ParamsManager.INSTANCE.getRequiredParams().getOrgId());
        map.put("thirdCategory", thirdCategory);
        nationLogin(map);
    }

    private void nationLogin(final Map<String, String> param) {
        LogUtils.message(TAG, "nationLogin");
        mLoginView.showLoading();
        // The request runs on the io scheduler. The response is checked by handleResumeResult and
        // mapped by TokenMapper, then observed on the main thread. Each retry from an error
        // handler re-enters this method, which shows loading again and adds a new subscription.
        mCompositeSubscription.add(ThirdPartyApiService.getInstance()
                .loginByTC(param)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.map()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    mLoginView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(mLoginView.getFragmentActivity(), throwable, param,
                            params -> nationLogin(params));
                })
                .onErrorResumeNext(throwable -> {
                    mLoginView.hideLoading();
                    return SSOTransform.onErrorSSOLogin(mLoginView.getFragmentActivity(), throwable, param,
                            params -> nationLogin(params));
                })
                .subscribe(accountBaseInfoEPassportApiResponse -> {
                    LogUtils.message(TAG, "nationLogin success");
                    mLoginView.hideLoading();
                    // The account is saved before the view is notified, so getTokenBaseModel
                    // returns the token from this login.
                    EPassportPersistUtil.setAccount(accountBaseInfoEPassportApiResponse.getData());
                    mLoginView.onNationLoginSuccess(EPassportPersistUtil.getTokenBaseModel());
                }, throwable -> {
                    mLoginView.hideLoading();
                    if (throwable instanceof ServerException) {
                        ServerException exception = (ServerException) throwable;
                        // For code 1201 both callbacks run: first onNationLoginNeedBind with the
                        // ticket, then onNationLoginFail with the same throwable.
                        if (exception.code == 1201) {
                            ticket = exception.getExceptionData().getTicket();
                            mLoginView.onNationLoginNeedBind(ticket, true);
                        }
                    }

                    if (mLoginView != null) {
                        mLoginView.onNationLoginFail(throwable);
                    }
                }));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Cancels the code request and any login request still running, including retries started
        // by the error handlers.
        mCompositeSubscription.clear();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {

    }

}
