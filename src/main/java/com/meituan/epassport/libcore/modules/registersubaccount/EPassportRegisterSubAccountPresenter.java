/*
 * Sends the sub-account sign-up request for a view and reports the outcome back to it. The public
 * signUpSubAccount packs the form values, plus a login token fetched through the view's activity,
 * into a parameter map. The map-based overload then calls ApiHelper.signUpSub on an io thread and
 * delivers results on the main thread. A failure first goes to
 * ErrorTransform.onErrorYodaVerification together with the same map and a callback that resubmits
 * the map it receives. Whatever still fails reaches onRegisterSubAccFailed. Every request is held
 * in one CompositeSubscription that onDestroy cancels.
 */
package com.meituan.epassport.libcore.modules.registersubaccount;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.libcore.modules.base.ErrorTransform;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.bean.SubAccountBean;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportRegisterSubAccountPresenter implements IEPassportRegisterSubAccountPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never null-checked. It receives both callbacks and supplies
     * the activity used for the token and for error handling.
     */
    private IEPassportRegisterSubAccountView mRegisterSubAccountView;

    /**
     * In RxJava 1, once a CompositeSubscription is unsubscribed, anything added to it later is
     * unsubscribed at once, so sign-ups or retries after onDestroy never run.
     */
    private CompositeSubscription mSubscription;

    static {
        b.a("41f205ed62eaea3fc628fe11aa2339cf");
    }

    public EPassportRegisterSubAccountPresenter(IEPassportRegisterSubAccountView registerSubAccountView) {
        // When a redirect is taken, both fields stay null.
        if (PatchProxy.isSupport(new Object[]{registerSubAccountView}, this, changeQuickRedirect, false, "eae4dd39faf2ad89fcd3e7371e3abae7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{registerSubAccountView}, this, changeQuickRedirect, false, "eae4dd39faf2ad89fcd3e7371e3abae7");
            return;
        }
        mSubscription = new CompositeSubscription();
        this.mRegisterSubAccountView = registerSubAccountView;
    }

    @Override
    public void signUpSubAccount(String name, String password, int areaIntCode, String phone, String subAccountName) {
        if (PatchProxy.isSupport(new Object[]{name, password, Integer.valueOf(areaIntCode), phone, subAccountName}, this, changeQuickRedirect, false, "62ec042ef8a4d3193e5b4e9627f3886f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, password, Integer.valueOf(areaIntCode), phone, subAccountName}, this, changeQuickRedirect, false, "62ec042ef8a4d3193e5b4e9627f3886f");
            return;
        }
        // The keys are the request field names. The token is read at call time, and areaIntCode is
        // sent as a decimal string, so 86 becomes "86".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("login", name);
        paramMap.put("password", password);
        paramMap.put("login_token", EPassportSDK.getInstance().getToken(mRegisterSubAccountView.getFragmentActivity()));
        paramMap.put("interCode", String.valueOf(areaIntCode));
        paramMap.put("mobile", phone);
        paramMap.put("name", subAccountName);
        signUpSubAccount(paramMap);

    }

    /**
     * Nothing depends on visibility, so hiding the view does not cancel a request in flight.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        //do nothing
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce9912391c754638eea5aee1f6cecd39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce9912391c754638eea5aee1f6cecd39");
            return;
        }
        //do nothing
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "691a0ef8d0b292b4bdc5e202f28b4245", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "691a0ef8d0b292b4bdc5e202f28b4245");
            return;
        }
        // Cancels every pending request so the view gets no callbacks after it is destroyed; the
        // presenter cannot be reused afterwards.
        mSubscription.unsubscribe();
    }

    /**
     * Also the target of the retry callback below, so a resubmitted map goes through the same
     * chain and joins the same composite.
     */
    final void signUpSubAccount(final Map<String, String> paramMap) {
        if (PatchProxy.isSupport(new Object[]{paramMap}, this, changeQuickRedirect, false, "b420a4b7eb680637d76234da0e94ae90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paramMap}, this, changeQuickRedirect, false, "b420a4b7eb680637d76234da0e94ae90");
            return;
        }
        // The handling steps come after observeOn, so the error function and both subscriber
        // actions run on the main thread.
        mSubscription.add(ApiHelper.getInstance().signUpSub(paramMap)
                .compose(RxTransformer.<SubAccountBean>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<SubAccountBean>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<SubAccountBean>> call(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{paramMap, e}, EPassportRegisterSubAccountPresenter.this, changeQuickRedirect, false, "f205cc4a1a56f5f1f3ae98c046a9f4a9", 4611686018427387904L)) {
                            return (Observable<? extends BizApiResponse<SubAccountBean>>) PatchProxy.accessDispatch(new Object[]{paramMap, e}, EPassportRegisterSubAccountPresenter.this, changeQuickRedirect, false, "f205cc4a1a56f5f1f3ae98c046a9f4a9");
                        }
                        // The Observable returned here replaces the failed one. Its items go to
                        // the success action and its errors to the failure action. The original
                        // map is passed along so the callback can send it again.
                        return ErrorTransform.onErrorYodaVerification(mRegisterSubAccountView.getFragmentActivity(), e, paramMap, new Action1<Map<String, String>>() {
                            @Override
                            public void call(Map<String, String> param) {
                                if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "1511ce39d2fb99eec3c268f86abe56f3", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "1511ce39d2fb99eec3c268f86abe56f3");
                                    return;
                                }
                                // Starts a new, independent request with the map handed back,
                                // while the current chain goes on with whatever the transform
                                // returned.
                                signUpSubAccount(param);
                            }
                        });
                    }
                })
                .subscribe(new Action1<BizApiResponse<SubAccountBean>>() {
                               @Override
                               public void call(BizApiResponse<SubAccountBean> registerSubAccountBizApiResponse) {
                                   if (PatchProxy.isSupport(new Object[]{registerSubAccountBizApiResponse}, this, changeQuickRedirect, false, "10a4def79e4c559a66d9ec67d3a22804", 4611686018427387904L)) {
                                       PatchProxy.accessDispatch(new Object[]{registerSubAccountBizApiResponse}, this, changeQuickRedirect, false, "10a4def79e4c559a66d9ec67d3a22804");
                                       return;
                                   }
                                   // The response data is passed through unchanged.
                                   mRegisterSubAccountView.onRegisterSubAccSuccess(registerSubAccountBizApiResponse.getData());
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ba22980ec8828eb236c84d72106cc0ea", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ba22980ec8828eb236c84d72106cc0ea");
                                    return;
                                }
                                // Receives request errors that the transform does not absorb,
                                // including errors raised by the Observable the transform returns.
                                mRegisterSubAccountView.onRegisterSubAccFailed(throwable);
                            }
                        }));
    }
}
