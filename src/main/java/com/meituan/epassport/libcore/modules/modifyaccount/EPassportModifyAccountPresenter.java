/*
 * Sends an account-rename request for a view and reports the result back to it. changeAccount
 * shows the view's loading state, sends the new login name on an IO thread and handles the reply
 * on the main thread. On success it hides loading, saves the new name locally and reports success;
 * on error it hides loading and passes the error on. Each request's subscription joins one
 * CompositeSubscription, which onDestroy unsubscribes so late replies never reach the view.
 * onPause and onHiddenChanged do nothing.
 */
package com.meituan.epassport.libcore.modules.modifyaccount;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportModifyAccountPresenter implements IEPassportModifyPresenter {

    static {
        b.a("03c6f7dfd6f510fa0bcc1a9f6e766106");
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view that receives loading, success and failure calls. It is set once in the constructor
     * and only touched from main-thread callbacks.
     */
    private IEPassportModifyAccountView mModifyAccountView;

    /**
     * Once this is unsubscribed in onDestroy, any subscription added later is unsubscribed at
     * once, so a request started after that never delivers a result.
     */
    private CompositeSubscription mSubscription;

    public EPassportModifyAccountPresenter(IEPassportModifyAccountView modifyAccountView) {
        if (PatchProxy.isSupport(new Object[]{modifyAccountView}, this, changeQuickRedirect, false, "b552c0a8e0a85aa2550ec7f972163c57", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{modifyAccountView}, this, changeQuickRedirect, false, "b552c0a8e0a85aa2550ec7f972163c57");
            return;
        }
        mSubscription = new CompositeSubscription();
        mModifyAccountView = modifyAccountView;
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45ddd2a1a54b6e397f97e389b6fd4dc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45ddd2a1a54b6e397f97e389b6fd4dc2");
            return;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59b56a3ae9605a83411c1e8b29241a87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59b56a3ae9605a83411c1e8b29241a87");
            return;
        }
        // Cancels requests still in flight so neither callback runs against a view being torn
        // down.
        mSubscription.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void changeAccount(String username) {
        if (PatchProxy.isSupport(new Object[]{username}, this, changeQuickRedirect, false, "3f7d7a3ada7c26ed25405d95d8a7c22f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{username}, this, changeQuickRedirect, false, "3f7d7a3ada7c26ed25405d95d8a7c22f");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The new name is sent under the key "newlogin" exactly as given; nothing here checks it
        // for null or empty.
        params.put("newlogin", username);
        // Shown before the request starts, and each result callback hides it again.
        mModifyAccountView.showLoading();
        // The network call runs on IO threads, and results are moved to the main thread because
        // the callbacks update the view.
        mSubscription.add(ApiHelper.getInstance().changeAccount(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Patch forwarding works the same inside each callback, with the
                            // captured username passed in as an extra argument.
                            if (PatchProxy.isSupport(new Object[]{username, response}, this, changeQuickRedirect, false, "ede5a4802dd19c22aff04de5cb3075b9", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{username, response}, this, changeQuickRedirect, false, "ede5a4802dd19c22aff04de5cb3075b9");
                                return;
                            }
                            mModifyAccountView.hideLoading();
                            // The stored name is changed only after the server accepts the rename,
                            // and before changeSuccess, so it is already current when the view is
                            // notified.
                            BizPersistUtil.changeAccountName(mModifyAccountView.getFragmentActivity(), username);
                            mModifyAccountView.changeSuccess();
                        },
                        throwable -> {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "4361171bbd250a3e36b4384a69b4f57d", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "4361171bbd250a3e36b4384a69b4f57d");
                                return;
                            }
                            mModifyAccountView.hideLoading();
                            // The error is passed on unchanged, and the view decides how to show
                            // it.
                            mModifyAccountView.changeFailed(throwable);
                        }));
    }
}
