/*
 * Presenter that loads and edits a sub-account for a view, using the login token read through
 * EPassportSDK from the view's activity. Each edit entry point builds a string map of form fields
 * and passes it to one shared sender, which posts it through ApiHelper. Requests run on the io
 * scheduler, results come back on the Android main thread, and every subscription goes into one
 * CompositeSubscription that onDestroy cancels. The view is told to show loading before each
 * request and to hide it on every success or error path. Every method first asks PatchProxy
 * whether to hand the call elsewhere, and returns early if so.
 */
package com.meituan.epassport.libcore.modules.modifysubaccount;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.libcore.modules.base.ErrorTransform;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.bean.SubAccountBean;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportModifySubAccountPresenter implements IEPassportModifySubAccountPresenter {
    /**
     * Static hook passed to every PatchProxy check in this class; when isSupport answers true,
     * accessDispatch takes the call and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("4748920fdd16cf24f9f667da88936a8d");
    }

    /**
     * Holds every request started by this presenter so that onDestroy can cancel them in one call.
     */
    private CompositeSubscription mSubscription;
    /**
     * Receives loading and result callbacks, and supplies the activity used to read the login
     * token and to run error verification.
     */
    private IEPassportModifySubAccountView mModifySubAccountView;

    public EPassportModifySubAccountPresenter(IEPassportModifySubAccountView modifySubAccountView) {
        if (PatchProxy.isSupport(new Object[]{modifySubAccountView}, this, changeQuickRedirect, false, "9c483c6d2b81b274e3ae7a72cf281514", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{modifySubAccountView}, this, changeQuickRedirect, false, "9c483c6d2b81b274e3ae7a72cf281514");
            return;
        }
        // The subscription container must exist before any request method runs, because each one
        // adds to it.
        mSubscription = new CompositeSubscription();
        mModifySubAccountView = modifySubAccountView;
    }

    /**
     * 查询子账号信息
     */
    public void querySubAccountInfo(String token, String id) {
        if (PatchProxy.isSupport(new Object[]{token, id}, this, changeQuickRedirect, false, "5dbb5902a5e7fdd28e7abc49ca2cb7cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{token, id}, this, changeQuickRedirect, false, "5dbb5902a5e7fdd28e7abc49ca2cb7cb");
            return;
        }
        // Loading is shown here and hidden in both the success and error callbacks, so each
        // request ends with the spinner closed.
        mModifySubAccountView.showLoading();
        // handleResumeResult is composed first, then work moves to the io thread and results are
        // delivered on the main thread, so view calls are made on the UI thread.
        mSubscription.add(ApiHelper.getInstance()
                .querySubAccInfo(token, id)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mModifySubAccountView.hideLoading();
                    mModifySubAccountView.onQuerySubAccInfoSuccess(response.getData());
                }, e -> {
                    mModifySubAccountView.hideLoading();
                    mModifySubAccountView.onQuerySubAccInfoFailed(e);
                }));
    }

    @Override
    public void querySubAccountInfo(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "a192a0c7a0b08357661ed7c5a9f95c28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "a192a0c7a0b08357661ed7c5a9f95c28");
            return;
        }
        // Fetches the current login token from the view's activity at call time, so a token that
        // changed since construction is still used.
        querySubAccountInfo(EPassportSDK.getInstance().getToken(mModifySubAccountView.getFragmentActivity()), id);
    }

    @Override
    public void modifySubAccountName(String id, String name) {
        if (PatchProxy.isSupport(new Object[]{id, name}, this, changeQuickRedirect, false, "3ec612a8b17d031ece511bcfed80373a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, name}, this, changeQuickRedirect, false, "3ec612a8b17d031ece511bcfed80373a");
            return;
        }
        // Each single-field edit sends id, login_token and one changed field to the same endpoint
        // through modifySubAccount(Map).
        Map<String, String> attr = new HashMap<>();
        attr.put("id", id);
        attr.put("login_token", EPassportSDK.getInstance().getToken(mModifySubAccountView.getFragmentActivity()));
        attr.put("name", name);
        modifySubAccount(attr);
    }

    @Override
    public void modifySubAccountPassword(String id, String password) {
        if (PatchProxy.isSupport(new Object[]{id, password}, this, changeQuickRedirect, false, "da99e8149b2ff2b002c2c189c4bea8ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, password}, this, changeQuickRedirect, false, "da99e8149b2ff2b002c2c189c4bea8ab");
            return;
        }
        Map<String, String> attr = new HashMap<>();
        attr.put("id", id);
        attr.put("login_token", EPassportSDK.getInstance().getToken(mModifySubAccountView.getFragmentActivity()));
        attr.put("password", password);
        modifySubAccount(attr);

    }

    @Override
    public void modifySubAccountPhone(String id, int interCode, String mobile) {
        if (PatchProxy.isSupport(new Object[]{id, interCode, mobile}, this, changeQuickRedirect, false, "bf137d353167e062f684aa72c8dc89d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, interCode, mobile}, this, changeQuickRedirect, false, "bf137d353167e062f684aa72c8dc89d1");
            return;
        }
        Map<String, String> attr = new HashMap<>();
        attr.put("id", id);
        attr.put("login_token", EPassportSDK.getInstance().getToken(mModifySubAccountView.getFragmentActivity()));
        // The dial code goes into the form as decimal text; for example 86 becomes "86".
        attr.put("interCode", String.valueOf(interCode));
        attr.put("mobile", mobile);
        modifySubAccount(attr);

    }

    @Override
    public void modifySubAccount(String id, String name, String password, int interCode, String mobile) {
        if (PatchProxy.isSupport(new Object[]{id, name, password, interCode, mobile}, this, changeQuickRedirect, false, "ad8cd74c1bdaebf436e041a3ad1b68d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, name, password, interCode, mobile}, this, changeQuickRedirect, false, "ad8cd74c1bdaebf436e041a3ad1b68d0");
            return;
        }
        // Only non-empty fields are added; for example name "a", password "", interCode 0 and
        // mobile "123" send just id, login_token and name. The phone pair is sent only when both
        // the code is non-zero and the mobile is non-empty.
        Map<String, String> attr = new HashMap<>();
        attr.put("id", id);
        attr.put("login_token", EPassportSDK.getInstance().getToken(mModifySubAccountView.getFragmentActivity()));
        if (!TextUtils.isEmpty(name)) {
            attr.put("name", name);
        }
        if (!TextUtils.isEmpty(password)) {
            attr.put("password", password);
        }
        if (interCode != 0 && !TextUtils.isEmpty(mobile)) {
            attr.put("interCode", String.valueOf(interCode));
            attr.put("mobile", mobile);
        }
        modifySubAccount(attr);
    }

    /**
     * Shared sender for all edit paths; it is also re-entered from the verification callback below
     * with the map that the callback supplies.
     */
    final void modifySubAccount(Map<String, String> attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, "a7b0f0c70cee53d6148e5cfad8403d30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, "a7b0f0c70cee53d6148e5cfad8403d30");
            return;
        }
        mModifySubAccountView.showLoading();

        mSubscription.add(ApiHelper.getInstance()
                .modifySub(attr)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    mModifySubAccountView.hideLoading();
                    return ErrorTransform.onErrorYodaVerification(
                            mModifySubAccountView.getFragmentActivity(), e, attr, o -> {
                                modifySubAccount((Map) o);
                            });
                })
                .subscribe(response -> {
                    // Reports success without a payload; the view has to reload the data if it
                    // needs the updated values.
                    mModifySubAccountView.hideLoading();
                    mModifySubAccountView.onModifySubAccSuccess();
                }, e -> {
                    mModifySubAccountView.hideLoading();
                    mModifySubAccountView.onModifySubAccFailed(e);
                }));
    }

    /**
     * Hiding or showing the screen has no effect on requests in flight.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7c27e59f72d2222ac316068ea169ab26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7c27e59f72d2222ac316068ea169ab26");
            return;
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4fcc8ef4f772d4229b33d4af74639c65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4fcc8ef4f772d4229b33d4af74639c65");
            return;
        }
        // Cancels pending requests so that no callback reaches a destroyed view. A
        // CompositeSubscription stays unsubscribed after this, so any request added later is
        // cancelled at once.
        mSubscription.unsubscribe();
    }

}
