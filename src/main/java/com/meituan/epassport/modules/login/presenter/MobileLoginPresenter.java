/*
 * Drives the mobile-number login and SMS-code screens. It turns the view's input into request
 * parameter maps, sends them through ApiHelper on the io scheduler, and reports progress, results
 * and errors back to the view on the ui scheduler. Both flows follow the same pattern: clear and
 * refill a reused map, write fingerprint and uuid into the global account params, and issue the
 * request. On a captcha error they re-send the same map with captcha fields added. The view's
 * behavior mark picks between plain login (0) and mobile verification (1), which changes
 * part_type, dynamic_bg_source and where the result goes. Each request subscription goes into one
 * CompositeSubscription that unSubscribe clears.
 */
package com.meituan.epassport.modules.login.presenter;

import android.support.v4.app.Fragment;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.login.MobileLoginContract;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Bound to a single view for its whole lifetime; mView is only assigned in the constructor.
 */
public class MobileLoginPresenter implements MobileLoginContract.Presenter {
    // written by MobileLoginPresenter_MembersInjector
    EPassportApi mEPassportApi;


    /**
     * Passed to every PatchProxy.isSupport guard in this class. Whenever a guard returns true, the
     * method hands its arguments to PatchProxy.accessDispatch and returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MobileLoginContract.View mView;
    private BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mSubscriptions;
    /**
     * Request body for login. One instance is reused across calls; it is cleared at the start of
     * doLoginWithMobile and also written by the captcha retry, so retry keys stay in it until the
     * next clear.
     */
    private Map<String, String> mMobileLoginMap;
    /**
     * Request body for sending the SMS code, with the same reuse and clearing rules as
     * mMobileLoginMap.
     */
    private Map<String, String> mRetrieveCodeMap;

    /**
     * Value forced into part_type whenever the behavior mark is 1, overriding whatever part type
     * the caller supplied.
     */
    private static final String tmpPartType = "0";

    static {
        b.a("b7f2d7c72bc0fb7198500308c5c19cc5");
    }

    public MobileLoginPresenter(MobileLoginContract.View view, BaseSchedulerProvider mSchedulerProvider) {

        if (PatchProxy.isSupport(new Object[]{view, mSchedulerProvider}, this, changeQuickRedirect, false, "af34afbe7589cc60675372a7f3d674af", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view, mSchedulerProvider}, this, changeQuickRedirect, false, "af34afbe7589cc60675372a7f3d674af");
            return;
        }
        // The maps and the subscription set are created once here and reused by every later call,
        // which is why the request methods clear the maps rather than replace them.
        this.mMobileLoginMap = new HashMap<>();
        this.mRetrieveCodeMap = new HashMap<>();
        this.mView = view;
        this.mSchedulerProvider = mSchedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void doLoginWithMobile(MobileLoginInfo loginInfo) {

        if (PatchProxy.isSupport(new Object[]{loginInfo}, this, changeQuickRedirect, false, "bc39d4c2b72dd21b65408e97ea1f303d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginInfo}, this, changeQuickRedirect, false, "bc39d4c2b72dd21b65408e97ea1f303d");
            return;
        }

        // Cleared first so that captcha_code and captcha_v_token left over from an earlier retry
        // are not sent again with a fresh login.
        mMobileLoginMap.clear();
        // getMobile and getSmsCode are converted with toString, so both must be non-null; the
        // inter code and part type are turned into strings by concatenation, so 86 becomes "86".
        mMobileLoginMap.put("mobile", loginInfo.getMobile().toString());
        mMobileLoginMap.put("sms_code", loginInfo.getSmsCode().toString());
        mMobileLoginMap.put("intercode", loginInfo.getInterCode() + "");
        mMobileLoginMap.put("part_type", loginInfo.getPartType() + "");
        // With mark 1, part_type is overwritten and dynamic_bg_source is read from AccountGlobal;
        // for example, getPartType 3 with mark 1 sends part_type "0". Any other mark keeps the
        // caller's part_type and sends an empty dynamic_bg_source.
        if (mView.getBehaviorMark() == 1) {
            //在做手机验证时，part_type 写死为 0
            mMobileLoginMap.put("part_type", tmpPartType);
            mMobileLoginMap.put("dynamic_bg_source", AccountGlobal.INSTANCE.getVerifyBgsource() + "");
        } else {
            mMobileLoginMap.put("dynamic_bg_source", "");
        }
        // appendParams supplies fingerPrint and uuid to this function, and the request is built
        // inside it, so mMobileLoginMap is read when the function runs rather than when
        // doLoginWithMobile returns.
        Subscription subscription = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<User>>>() {
            @Override
            public Observable<BizApiResponse<User>> call(String fingerPrint, String uuid) {
                if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "0d9a6b3c29243de932b587a4a6f63c28", 4611686018427387904L)) {
                    return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "0d9a6b3c29243de932b587a4a6f63c28");
                }
                // Mutates the shared account params held by the AccountGlobal singleton, so later
                // requests that read those params see this fingerprint and uuid.
                BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                params.setFingerPrint(fingerPrint);
                params.setUuid(uuid);
                return ApiHelper.getInstance().loginWithMobile(mMobileLoginMap);
            }
        })
                .compose(RxTransformer.<User>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<User>>>() {
                    // Placed after observeOn(ui), so this handler, the progress change and
                    // whatever BizErrorHelper does with the view all run on the ui scheduler. The
                    // observable returned by captchaErrorResume replaces the failed stream.
                    @Override
                    public Observable<? extends BizApiResponse<User>> call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3f6117d857b24e1181eece3ea906a5d9", 4611686018427387904L)) {
                            return (Observable<? extends BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3f6117d857b24e1181eece3ea906a5d9");
                        }
                        mView.showProgress(false);
                        return BizErrorHelper.captchaErrorResume(mView, throwable, 2, new Func2<String, String, Observable<BizApiResponse<User>>>() {
                            // Adds the captcha answer to the same map that already holds mobile,
                            // sms_code and the other fields, then re-sends it. The retry applies
                            // handleResumeResult and subscribeOn(io) itself because it joins the
                            // chain below the outer compose.
                            @Override
                            public Observable<BizApiResponse<User>> call(String captchaCode, String captchaVToken) {
                                if (PatchProxy.isSupport(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "7097fc2ab0989eaea853b444c5718030", 4611686018427387904L)) {
                                    return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "7097fc2ab0989eaea853b444c5718030");
                                }
                                mMobileLoginMap.put("captcha_v_token", captchaVToken);
                                mMobileLoginMap.put("captcha_code", captchaCode);
                                return ApiHelper.getInstance().loginWithMobile(mMobileLoginMap)
                                        .compose(RxTransformer.<User>handleResumeResult())
                                        .subscribeOn(mSchedulerProvider.io());
                            }
                        });
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    // Placed below subscribeOn, so showProgress(true) runs on the thread that
                    // calls subscribe, which is the caller of doLoginWithMobile, before the
                    // request starts.
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0509804e4c2c9b9cc7e35e43a59e32c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0509804e4c2c9b9cc7e35e43a59e32c");
                            return;
                        }
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<User>>() {
                    // getData must be non-null here. A weak password triggers redirectToChangePwd,
                    // but the switch still runs afterwards, so with mark 0 the account is also
                    // saved and loginSuccess fires. Marks other than 0 and 1 get only the progress
                    // change and the possible redirect.
                    @Override
                    public void call(BizApiResponse<User> userBizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "ca0f9555cff566bb4cc1c0d0dd260577", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{userBizApiResponse}, this, changeQuickRedirect, false, "ca0f9555cff566bb4cc1c0d0dd260577");
                            return;
                        }
                        mView.showProgress(false);
                        User user = userBizApiResponse.getData();
                        if (user.isWeakPassword()) {
                            mView.redirectToChangePwd(mView.getBehaviorMark());
                        }
                        switch (mView.getBehaviorMark()) {
                            case 0:
                                mView.saveAccountInfo(user);
                                mView.loginSuccess(user);
                                break;
                            case 1:
                                // Mark 1 requires the view to be a Fragment, or the cast throws
                                // ClassCastException. The verify hook receives the fragment's
                                // activity together with the user.
                                Fragment fragment = (Fragment) mView;
                                EpassportPlugins.getInstance().getEpassportVerifyUserHook()
                                        .onMobileVerifySuccess(fragment.getActivity(), user);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    // Reached when the error survives the captcha resume. handleThrowable also
                    // receives the behavior mark; after it, mark 0 reports loginFailure and mark 1
                    // goes to the verify hook's failure callback.
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "75531c69fd84c586e0da324fdaff5fbd", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "75531c69fd84c586e0da324fdaff5fbd");
                            return;
                        }
                        mView.showProgress(false);
                        BizErrorHelper.handleThrowable(mView, throwable, mView.getBehaviorMark());
                        switch (mView.getBehaviorMark()) {
                            case 0:
                                mView.loginFailure(throwable);
                                break;
                            case 1:
                                Fragment fragment = (Fragment) mView;
                                EpassportPlugins.getInstance().getEpassportVerifyUserHook()
                                        .onMobileVerifyFailure(fragment.getActivity(), throwable);
                                break;
                        }
                    }
                });
        // Kept so that unSubscribe can cancel the login if it is still in flight.
        mSubscriptions.add(subscription);
    }

    @Override
    public void sendRetrieveCode(RetrieveInfo retrieveInfo) {
        if (PatchProxy.isSupport(new Object[]{retrieveInfo}, this, changeQuickRedirect, false, "b9fe3172fe1cac0c31691c21f0a1ebf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retrieveInfo}, this, changeQuickRedirect, false, "b9fe3172fe1cac0c31691c21f0a1ebf3");
            return;
        }
        mRetrieveCodeMap.clear();
        mRetrieveCodeMap.put("mobile", retrieveInfo.getMobile());
        mRetrieveCodeMap.put("part_type", retrieveInfo.getPartType() + "");
        mRetrieveCodeMap.put("intercode", retrieveInfo.getIntercode() + "");
        // Same mark 1 override as in login: part_type becomes "0" and dynamic_bg_source comes from
        // AccountGlobal; other marks send an empty dynamic_bg_source.
        if (mView.getBehaviorMark() == 1) {
            mRetrieveCodeMap.put("part_type",tmpPartType);
            mRetrieveCodeMap.put("dynamic_bg_source", AccountGlobal.INSTANCE.getVerifyBgsource() + "");
        } else {
            mRetrieveCodeMap.put("dynamic_bg_source", "");
        }
        Subscription subscription = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<SendSmsResult>>>() {
            @Override
            public Observable<BizApiResponse<SendSmsResult>> call(String fingerPrint, String uuid) {
                if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "12df6f9278669499a8bb7c20cc668f21", 4611686018427387904L)) {
                    return (Observable<BizApiResponse<SendSmsResult>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "12df6f9278669499a8bb7c20cc668f21");
                }
                // Writes fingerprint and uuid into the shared account params just before building
                // the SMS request, exactly as the login flow does.
                BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                params.setFingerPrint(fingerPrint);
                params.setUuid(uuid);
                return ApiHelper.getInstance().sendMobileLoginSms(mRetrieveCodeMap);
            }
        })
                .compose(RxTransformer.<SendSmsResult>handleResumeResult())
                .observeOn(mSchedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<SendSmsResult>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<SendSmsResult>> call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "beb0b20631276cf56a2ce83c867858f9", 4611686018427387904L)) {
                            return (Observable<? extends BizApiResponse<SendSmsResult>>) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "beb0b20631276cf56a2ce83c867858f9");
                        }
                        mView.showProgress(false);
                        return BizErrorHelper.captchaErrorResume(mView, throwable, 2, new Func2<String, String, Observable<BizApiResponse<SendSmsResult>>>() {
                            @Override
                            public Observable<BizApiResponse<SendSmsResult>> call(String captchaCode, String captchaVToken) {
                                if (PatchProxy.isSupport(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "955157493ca4973d7cb7c8eb61c79e2a", 4611686018427387904L)) {
                                    return (Observable<BizApiResponse<SendSmsResult>>) PatchProxy.accessDispatch(new Object[]{captchaCode, captchaVToken}, this, changeQuickRedirect, false, "955157493ca4973d7cb7c8eb61c79e2a");
                                }
                                // Captcha fields join the existing SMS parameters in
                                // mRetrieveCodeMap and stay there until the next sendRetrieveCode
                                // clears the map.
                                mRetrieveCodeMap.put("captcha_v_token", captchaVToken);
                                mRetrieveCodeMap.put("captcha_code", captchaCode);
                                return ApiHelper.getInstance().sendMobileLoginSms(mRetrieveCodeMap)
                                        .compose(RxTransformer.<SendSmsResult>handleResumeResult())
                                        .subscribeOn(mSchedulerProvider.io());
                            }
                        });
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83a14ab324e83080eb2d21d82b61363a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83a14ab324e83080eb2d21d82b61363a");
                            return;
                        }
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<SendSmsResult>>() {
                    @Override
                    public void call(BizApiResponse<SendSmsResult> sendSmsResultBizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{sendSmsResultBizApiResponse}, this, changeQuickRedirect, false, "b6d935bdf209a3c15aa183bd959c5852", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{sendSmsResultBizApiResponse}, this, changeQuickRedirect, false, "b6d935bdf209a3c15aa183bd959c5852");
                            return;
                        }
                        mView.showProgress(false);
                        // The countdown starts only when data is non-null and getResult equals 1.
                        // Any other outcome, such as result 0 or missing data, only hides the
                        // progress with no other view call.
                        if (sendSmsResultBizApiResponse.getData() != null && sendSmsResultBizApiResponse.getData().getResult() == 1) {
                            countDown();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "dd82de20a18a948b5b5f6b401587809c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "dd82de20a18a948b5b5f6b401587809c");
                            return;
                        }
                        mView.showProgress(false);
                        // Unlike login, handleThrowable is called without the behavior mark and
                        // there is no mode switch, so both modes handle SMS errors the same way.
                        BizErrorHelper.handleThrowable(mView, throwable);
                    }
                });
        // Added so that unSubscribe can cancel the SMS request if it is still in flight.
        mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7660c655b8d12867f7517e1c0addf46e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7660c655b8d12867f7517e1c0addf46e");
            return;
        }
        // clear unsubscribes every subscription added so far but keeps the composite usable, so
        // the presenter can still start new requests afterwards. Calling unsubscribe instead would
        // make later additions be unsubscribed as soon as they are added.
        mSubscriptions.clear();
    }

    /**
     * Hands the scheduler provider to ObservableUtil.rxCountDown and relays its two callbacks to
     * the view.
     */
    private void countDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d00031bc1e293ffc0b7a21a2ec0d90fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d00031bc1e293ffc0b7a21a2ec0d90fa");
            return;
        }
        ObservableUtil.rxCountDown(mSchedulerProvider, new ObservableUtil.CountDownListener() {
            @Override
            public void onStart() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9927982503943982a1f8eb813fc185f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9927982503943982a1f8eb813fc185f");
                    return;
                }
                // Tells the view the SMS has gone out when the countdown starts.
                mView.smsAlreadySend();
            }

            @Override
            public void onBeating(Integer seconds) {
                if (PatchProxy.isSupport(new Object[]{seconds}, this, changeQuickRedirect, false, "ac78177378ee77f22ad3c5b45de03dd8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{seconds}, this, changeQuickRedirect, false, "ac78177378ee77f22ad3c5b45de03dd8");
                    return;
                }
                // Passes each seconds value from the countdown straight through to the view,
                // unchanged.
                mView.countdown(seconds);
            }
        });
    }


}
