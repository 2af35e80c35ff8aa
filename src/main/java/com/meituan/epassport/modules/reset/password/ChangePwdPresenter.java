/*
 * Sends a password change on behalf of its View and reports the outcome back. changePassword puts
 * both passwords into a map and uses ObservableUtil.appendParams to get a fingerprint and uuid,
 * which are stored in the global account params before the request is built. The request runs on
 * the io scheduler, and its result is handled on the ui scheduler. Progress is shown on subscribe
 * and hidden on every outcome: a success response leads to changeSuccess, a failure response to
 * changeFailed, and a thrown error to a network toast. Each request's Subscription goes into one
 * CompositeSubscription that unSubscribe clears.
 */
package com.meituan.epassport.modules.reset.password;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class ChangePwdPresenter implements ChangePwdContract.Presenter {
    // written by ChangePwdPresenter_MembersInjector
    EPassportApi mEPassportApi;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("6840636904399914f2ebf7694650c013");
    }

    /**
     * The scheduler provider decides where the request runs and where results arrive; the activity
     * passes SchedulerProvider.getInstance().
     */
    public ChangePwdPresenter(ChangePwdContract.View view, BaseSchedulerProvider schedulerProvider) {
        if (PatchProxy.isSupport(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "237de042cf40b9fdfb9cc38ac2a71d07", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "237de042cf40b9fdfb9cc38ac2a71d07");
            return;
        }
        mView = view;
        mSchedulerProvider = schedulerProvider;

        // One CompositeSubscription per presenter, so clearing it touches only this presenter's
        // requests.
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void changePassword(final String originPwd, final String newPwd) {
        if (PatchProxy.isSupport(new Object[]{originPwd, newPwd}, this, changeQuickRedirect, false, "8469038bcea5f859b7ff5b241aaa2393", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{originPwd, newPwd}, this, changeQuickRedirect, false, "8469038bcea5f859b7ff5b241aaa2393");
            return;
        }
        // The keys oldpassword and newpassword are what ApiHelper.changePassword receives. The map
        // is final so the anonymous Func2 can capture it.
        final HashMap<String, String> passwordMap = new HashMap<>();
        passwordMap.put("oldpassword", originPwd);
        passwordMap.put("newpassword", newPwd);
        Subscription subscription = ObservableUtil
                .appendParams(new Func2<String, String, Observable<BizApiResponse<IntResult>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Observable<BizApiResponse<IntResult>> call(String fingerPrint, String uuid) {
                        if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "85ee0b5820db0391fb5603588b8ead11", 4611686018427387904L)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "85ee0b5820db0391fb5603588b8ead11");
                        }
                        // The fingerprint and uuid are written into the shared AccountGlobal
                        // params before the request is built. Any later reader of those params
                        // sees these values.
                        BizInitParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                        accountParams.setFingerPrint(fingerPrint);
                        accountParams.setUuid(uuid);
                        return ApiHelper.getInstance().changePassword(passwordMap);
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2593d4f9fd2181f2a532ed4efd7ef724", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2593d4f9fd2181f2a532ed4efd7ef724");
                            return;
                        }
                        // doOnSubscribe sits below subscribeOn, so showProgress(true) runs on the
                        // thread that calls subscribe (the click handler's) before the request
                        // starts.
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<IntResult>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(BizApiResponse<IntResult> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "63aaca5d92609a758880160ca7082af5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "63aaca5d92609a758880160ca7082af5");
                            return;
                        }
                        // Progress is hidden before branching so that both response outcomes turn
                        // it off. response.isSuccess alone decides between success and a failure
                        // reported by the server.
                        mView.showProgress(false);
                        if (response.isSuccess()) {
                            mView.changeSuccess();
                        } else {
                            mView.changeFailed(response);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "4a3a2a255bcd7dee32e988bfb64633fe", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "4a3a2a255bcd7dee32e988bfb64633fe");
                            return;
                        }
                        // Any error in the chain, including one raised while building the request
                        // inside appendParams, ends up here and is reported as a network problem.
                        mView.showProgress(false);
                        mView.showToast(R.string.network_unavailable_please_check);
                    }
                });

        // Kept so that unSubscribe can cancel a request still in flight. A second click adds a
        // second subscription alongside the first.
        mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9d8ce06a2a85f26e7750a042c55dd3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9d8ce06a2a85f26e7750a042c55dd3f");
            return;
        }
        // clear unsubscribes every held request but leaves the CompositeSubscription usable, so
        // changePassword still works afterwards.
        mSubscriptions.clear();
    }

    private ChangePwdContract.View mView;
    private BaseSchedulerProvider mSchedulerProvider;

    private CompositeSubscription mSubscriptions;
}
