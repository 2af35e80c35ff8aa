/*
 * Drives an account password flow through three network calls: fetching a masked mobile number,
 * sending an SMS code and verifying that code, each reporting progress and results to the contract
 * View. The first two calls store the caller's parameter map in mMap. When the server answers with
 * an error that needs a Yoda check, the matching handler shows the check, writes the returned
 * request_code and response_code into that same map and reissues the call without a progress
 * indicator. All subscriptions go into one CompositeSubscription, which onDestroy ends.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.core.error.YodaVerificationProvider;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.password.contract.VerifySmsCodeForAccountContract;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class VerifySmsCodeForAccountPresenter implements VerifySmsCodeForAccountContract.Presenter {
    /**
     * Read by every PatchProxy.isSupport guard below; when a guard reports support, the call goes
     * to PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the caller's map by reference, not a copy, so the Yoda callbacks' put calls change the
     * caller's own map, and that map must be mutable; requestMaskMobile and sendSmsForAccount each
     * replace it.
     */
    private Map<String, String> mMap;

    private CompositeSubscription mCompositeSubscription;
    private SchedulerProvider mSchedulerProvider;
    private VerifySmsCodeForAccountContract.View mView;

    static {
        PaladinResolver.register("4fd2d3da5aa58e5e2b8c2dc195dd8043");
    }

    public VerifySmsCodeForAccountPresenter(VerifySmsCodeForAccountContract.View mView) {
        if (PatchProxy.isSupport(new Object[]{mView}, this, changeQuickRedirect, false, "bf993bd4d6077199813b1fbb4c14d980", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mView}, this, changeQuickRedirect, false, "bf993bd4d6077199813b1fbb4c14d980");
            return;
        }
        // Created before any request is made, so every method can add to it without a null check.
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
        this.mView = mView;
    }

    @Override
    public void requestMaskMobile(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "52b35c1f8da669f579b6501778e01a8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "52b35c1f8da669f579b6501778e01a8b");
            return;
        }
        mMap = map;
        request(true);
    }

    /**
     * isShowProgress is true for the first call from requestMaskMobile and false for the reissue
     * after a Yoda check, so the retry runs without a progress indicator.
     */
    private void request(boolean isShowProgress) {
        if (PatchProxy.isSupport(new Object[]{isShowProgress ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "d9708633b823bc23f9f7575b985bdee1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{isShowProgress ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "d9708633b823bc23f9f7575b985bdee1");
            return;
        }
        mCompositeSubscription.add(
                ApiHelper.getInstance().getMaskMobileV2(mMap)
                        .compose(RxTransformer.handleResumeResult())
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .onErrorResumeNext(this::handleSendSmsYogaForMaskMobile)
                        .doOnSubscribe(() -> mView.showProgress(isShowProgress))
                        .subscribe(response -> {
                            mView.showProgress(false);
                            // A response without data hides the progress indicator but calls no
                            // other view method.
                            if (response != null && response.getData() != null) {
                                mView.onRequestMaskMobile(response.getData().maskMobile);
                            }
                        }, e -> {
                            mView.showProgress(false);
                            BizErrorHelper.handleThrowable(mView, e);
                        })
        );
    }



    @Override
    public void sendSmsForAccount(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "1d22fc97303904ba5af69eb48336db99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "1d22fc97303904ba5af69eb48336db99");
            return;
        }
        this.mMap = map;
        sendSms(true);
    }

    private void sendSms(boolean isShowProgress) {
        if (PatchProxy.isSupport(new Object[]{isShowProgress ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "a0011547e19ce85635537c018c50d21b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{isShowProgress ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "a0011547e19ce85635537c018c50d21b");
            return;
        }
        // With no map set, nothing is sent and the view gets no callback at all.
        if (mMap != null) {
            mCompositeSubscription.add(
                    ApiHelper.getInstance().sendSmsForPasswordV2(mMap) // 发送短信
                            .compose(RxTransformer.handleResumeResult())
                            .subscribeOn(mSchedulerProvider.io())
                            .observeOn(mSchedulerProvider.ui())
                            .onErrorResumeNext(this::handleSendSmsYoga)
                            .doOnSubscribe(() -> mView.showProgress(isShowProgress))
                            .subscribe(response -> {
                                mView.showProgress(false);
                                // Only a result of exactly 1 triggers onSendSms; any other value
                                // just hides the progress indicator.
                                if (response != null && response.getData() != null && response.getData().result == 1) {
                                    mView.onSendSms();
                                }
                            }, e -> {
                                mView.showProgress(false);
                                BizErrorHelper.handleThrowable(mView, e);
                            })
            );
        }
    }



    @Override
    public void verifySmsCode(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "d3cdf37d82d5acd184bcc2bfbe863fc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "d3cdf37d82d5acd184bcc2bfbe863fc0");
            return;
        }
        // Unlike the two calls above, this uses the given map directly, never stores it in mMap
        // and has no Yoda error handler, so every error goes straight to BizErrorHelper.
        mCompositeSubscription.add(ApiHelper.getInstance().verifySmsPassword(map)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(() -> mView.showProgress(true)) // 显示进度条
                .subscribe(response -> {
                    mView.showProgress(false);
                    if (response != null && response.getData() != null && response.getData().result == 1) {
                        mView.onVerifySuccess();
                    }
                }, e -> {
                    mView.showProgress(false);
                    BizErrorHelper.handleThrowable(mView, e);
                }));
    }

    // On a server error that needs Yoda verification, show it and resend with the returned codes
    final Observable<BizApiResponse<PhoneResult>> handleSendSmsYoga(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3249e8e86135522ac78909ed4c210595", 4611686018427387904L)) {
            return (Observable<BizApiResponse<PhoneResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3249e8e86135522ac78909ed4c210595");
        }
        // Only a ServerException can ask for Yoda; other throwables, and server errors for which
        // isNeedYoda is false, fall through to the final line unchanged.
        if (throwable instanceof ServerException) {
            mView.showProgress(false);
            YodaVerificationProvider.YodaMessage.Builder builder = YodaVerificationProvider.isNeedYoda((ServerException) throwable);
            if (builder.isNeedYoda()) {
                // The callback writes into whatever map mMap holds when it fires, then starts a
                // fresh sendSms subscription. For example, if the check returns codes A and B, the
                // resent map carries request_code=A and response_code=B alongside its earlier
                // entries.
                builder.fun2((requestCode, responseCode) -> {
                    mMap.put("request_code", requestCode);
                    mMap.put("response_code", responseCode);
                    sendSms(false);
                    return null;
                });
                YodaVerificationProvider.YodaMessage message = builder.build();
                try {
                    YodaVerificationProvider.of(mView.getFragmentActivity(), message);
                } catch (Exception e) {
                    // If opening the check throws, the stream fails with that exception instead of
                    // the server error, so the subscriber's error branch sees it.
                    return Observable.error(e);
                }
            }
        }
        // The original error is returned even when the check is shown, so the subscriber's error
        // branch hides progress and passes the error to BizErrorHelper while the retry waits on
        // the callback.
        return Observable.error(throwable);
    }

    /**
     * Follows the same flow as handleSendSmsYoga but is typed for the masked-mobile response; its
     * callback reissues request(false) instead of sendSms.
     */
    final Observable<BizApiResponse<PhoneInfo>> handleSendSmsYogaForMaskMobile(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "abf09f80c667897e2743138936225871", 4611686018427387904L)) {
            return (Observable<BizApiResponse<PhoneInfo>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "abf09f80c667897e2743138936225871");
        }
        if (throwable instanceof ServerException) {
            mView.showProgress(false);
            YodaVerificationProvider.YodaMessage.Builder builder = YodaVerificationProvider.isNeedYoda((ServerException) throwable);
            if (builder.isNeedYoda()) {
                builder.fun2((requestCode, responseCode) -> {
                    mMap.put("request_code", requestCode);
                    mMap.put("response_code", responseCode);
                    request(false);
                    return null;
                });
                YodaVerificationProvider.YodaMessage message = builder.build();
                try {
                    YodaVerificationProvider.of(mView.getFragmentActivity(), message);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }
        return Observable.error(throwable);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71903bf445cd0c842a7d60edce8c71e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71903bf445cd0c842a7d60edce8c71e3");
            return;
        }
        // unsubscribe ends every pending request and, under RxJava's CompositeSubscription rules,
        // also unsubscribes anything added afterward, so this presenter cannot be reused after
        // onDestroy.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
