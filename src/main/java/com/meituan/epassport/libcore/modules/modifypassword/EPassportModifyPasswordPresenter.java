/*
 * Sends an old and new password to the server through ApiHelper's changePassword call and reports
 * the result to the attached view. The request runs on an IO thread and its callbacks run on the
 * Android main thread. Each request's subscription is collected in one CompositeSubscription,
 * created in the constructor and cancelled in onDestroy. Every patched method first asks
 * PatchProxy whether a redirect applies; if so, it hands the call over and skips its own body.
 */
package com.meituan.epassport.libcore.modules.modifypassword;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportModifyPasswordPresenter implements IEPassportModifyPasswordPresenter {
    static {
        b.a("4d42acd2838f872bc312512fc9f0e6f2");
    }

    /**
     * Holds every changePassword subscription so that onDestroy can cancel all outstanding
     * requests at once.
     */
    private CompositeSubscription mSubscription;
    /**
     * Receives the success and failure callbacks, and stays referenced until this presenter is
     * dropped.
     */
    private IEPassportModifyPasswordView mModifyPasswordView;

    public static ChangeQuickRedirect changeQuickRedirect;

    public EPassportModifyPasswordPresenter(IEPassportModifyPasswordView modifyPasswordView) {
        // When a redirect applies, the dispatched code replaces the whole constructor body,
        // including both field assignments below.
        if (PatchProxy.isSupport(new Object[]{modifyPasswordView}, this, changeQuickRedirect, false, "bf85e1636cdc0a9ef74292c2b615af59", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{modifyPasswordView}, this, changeQuickRedirect, false, "bf85e1636cdc0a9ef74292c2b615af59");
            return;
        }
        mSubscription = new CompositeSubscription();
        this.mModifyPasswordView = modifyPasswordView;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd) {
        if (PatchProxy.isSupport(new Object[]{oldPwd, newPwd}, this, changeQuickRedirect, false, "05394a9d0e80710ab6076f7c06ee79c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oldPwd, newPwd}, this, changeQuickRedirect, false, "05394a9d0e80710ab6076f7c06ee79c3");
            return;
        }
        // Request parameters use the keys oldpassword and newpassword and carry the strings
        // exactly as given, with no trimming or checking here.
        HashMap<String, String> map = new HashMap<>();
        map.put("oldpassword", oldPwd);
        map.put("newpassword", newPwd);
        // handleResumeResult is composed before the scheduler operators. The returned subscription
        // is added to the composite so that destroying the presenter cancels this request.
        mSubscription.add(
                ApiHelper.getInstance().changePassword(map)
                        .compose(RxTransformer.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                r -> {
                                    if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false, "090d622160e87e0db8f79b2f33db72b4", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false, "090d622160e87e0db8f79b2f33db72b4");
                                        return;
                                    }
                                    // Runs on the main thread because of observeOn, so the view
                                    // can touch its widgets directly.
                                    mModifyPasswordView.onModifyPasswordSuccess();
                                },
                                e -> {
                                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "a3e569404b63aa41c16a93537853362a", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "a3e569404b63aa41c16a93537853362a");
                                        return;
                                    }
                                    // The Throwable reaches the view unchanged; choosing any
                                    // message from it is left to the view.
                                    mModifyPasswordView.onModifyPasswordFailed(e);
                                }
                        )

        );
    }

    /**
     * Empty, and unlike the other methods it has no PatchProxy check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onPause()

    {
        // Apart from the patch check nothing happens, so a pending request keeps running while the
        // screen is paused.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48b20d5e31aac02589e55bf6ad8bb4f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48b20d5e31aac02589e55bf6ad8bb4f0");
            return;
        }

    }

    @Override
    public void onDestroy()

    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a83504680e87fe14004d5c00c7e331db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a83504680e87fe14004d5c00c7e331db");
            return;
        }
        // Cancels pending requests so no callback reaches the view afterwards. An unsubscribed
        // CompositeSubscription also unsubscribes anything added later, so changePassword calls
        // after this deliver nothing.
        mSubscription.unsubscribe();
    }


}
