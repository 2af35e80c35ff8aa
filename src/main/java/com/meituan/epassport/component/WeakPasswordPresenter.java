/*
 * Sends a password change request with the old and new password and reports loading, success and
 * failure back to the owning view. changePassword builds the parameter map, and
 * ObservableUtil.appendParams supplies a fingerprint and uuid, which are stored in the global
 * account params before ApiHelper issues the call. The request runs on the io scheduler, and its
 * result is delivered on the Android main thread. Every request subscription is kept in one
 * composite so that unSubscribe can cancel them all. onDestroy drops the owner, and the result
 * callbacks return early whenever isAlive is false.
 */
package com.meituan.epassport.component;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.core.basis.ControllerPresenter;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WeakPasswordPresenter implements ControllerPresenter {
    // written by WeakPasswordPresenter_MembersInjector
    EPassportApi mEPassportApi;
    /**
     * This static is handed to every PatchProxy check in the class, including the checks inside
     * the anonymous callbacks, so one field governs them all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers the class with PaladinResolver once, when the class is first initialised.
        PaladinResolver.register("58a9f6b21e8229df33efced5cbe5a2ca");
    }

    /**
     * The view side that receives the loading and result callbacks; onDestroy sets it to null, so
     * the callbacks reach it only after isAlive passes.
     */
    private ViewControllerOwner<BizApiResponse<IntResult>> owner;
    /**
     * Holds each subscription started by changePassword; clear() cancels them but leaves the
     * composite usable for later requests.
     */
    private CompositeSubscription mSubscriptions;

    public WeakPasswordPresenter(ViewControllerOwner<BizApiResponse<IntResult>> owner) {
        // Each method opens with this guard: if PatchProxy reports support, the call goes to
        // accessDispatch and the normal body is skipped, which here leaves owner and
        // mSubscriptions unset.
        if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "89f84048db54bd6d8432fc48175ab818", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "89f84048db54bd6d8432fc48175ab818");
            return;
        }
        this.owner = owner;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Neither argument is validated; both strings go into the request map exactly as given.
     */
    public void changePassword(String oldPwd, String newPwd) {
        if (PatchProxy.isSupport(new Object[]{oldPwd, newPwd}, this, changeQuickRedirect, false, "bc97a1fd1a8396ad6d7043dbb9aee166", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oldPwd, newPwd}, this, changeQuickRedirect, false, "bc97a1fd1a8396ad6d7043dbb9aee166");
            return;
        }
        // The keys are the request parameter names, and the anonymous Func2 captures this map.
        HashMap<String, String> map = new HashMap<>();
        map.put("oldpassword", oldPwd);
        map.put("newpassword", newPwd);
        // The fingerprint and uuid are stored in the account params before the request is sent
        Subscription subscribe = ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<IntResult>>>() {
            @Override
            public Observable<BizApiResponse<IntResult>> call(String fingerPrint, String uuid) {
                if (PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "9779848962d3b322d9c1ccdf07054265", 4611686018427387904L)) {
                    return (Observable<BizApiResponse<IntResult>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "9779848962d3b322d9c1ccdf07054265");
                }
                BizInitParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                accountParams.setFingerPrint(fingerPrint);
                accountParams.setUuid(uuid);
                // The API observable returned here is what the outer subscription emits.
                return ApiHelper.getInstance().changePassword(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62d8517dd26615ed0fbab0d8eb901912", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62d8517dd26615ed0fbab0d8eb901912");
                            return;
                        }
                        owner.showLoading();
                    }
                })
                .subscribe(new Action1<BizApiResponse<IntResult>>() {
                    @Override
                    public void call(BizApiResponse<IntResult> intResultBizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{intResultBizApiResponse}, this, changeQuickRedirect, false, "d54f39271a67d05a27eb615d553c3a38", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{intResultBizApiResponse}, this, changeQuickRedirect, false, "d54f39271a67d05a27eb615d553c3a38");
                            return;
                        }
                        // A response that arrives after the owner is gone is dropped without
                        // touching the view, not even to dismiss the loader.
                        if (!isAlive()) {
                            return;
                        }

                        owner.dismissLoading();
                        // The presenter hands over the whole response without inspecting it, so
                        // any business-level error inside it is left to onPostSuccess.
                        owner.onPostSuccess(intResultBizApiResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a4a733692ff8f5e76105d83fa10dbcd2", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a4a733692ff8f5e76105d83fa10dbcd2");
                            return;
                        }
                        if (!isAlive()) {
                            return;
                        }
                        // Every error, whatever its kind, shows the same network-unavailable
                        // toast, and the throwable itself is neither shown nor logged.
                        owner.dismissLoading();
                        FragmentActivity activity = owner.getActivity();
                        ToastUtil.show(activity, activity.getString(R.string.network_unavailable_please_check));

                    }
                });
        // Tracking each call lets unSubscribe cancel it; several requests can be in flight at
        // once, and each one is added separately.
        mSubscriptions.add(subscribe);
    }

    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3190a6e2e11fe92298f4b089a19a91a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3190a6e2e11fe92298f4b089a19a91a6");
            return;
        }
        // Cancelled requests never reach their success or error callbacks, so the loader is hidden
        // here directly, since those callbacks would otherwise have done it.
        mSubscriptions.clear();
        owner.dismissLoading();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17c50dee24cb562501886db68aadc913", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17c50dee24cb562501886db68aadc913");
            return;
        }
        // Only the reference is cleared; active subscriptions stay until unSubscribe, and their
        // callbacks depend on isAlive to stop.
        owner = null;
    }

    @Override
    public boolean isAlive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fda055ca56b2cb491e8047ed5e00266c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fda055ca56b2cb491e8047ed5e00266c");
        }
        // Liveness is decided by Utils.isAlive for the current owner, which is null after
        // onDestroy.
        return Utils.isAlive(owner);
    }
}
