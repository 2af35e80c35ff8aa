/*
 * Builds and sends a request that creates a sub-account, then reports the outcome to listeners
 * supplied by the caller. A caller constructs it with an activity, fills fields through the
 * chained setters, attaches listeners and calls startRequest. startRequest turns the fields plus
 * the SDK token into a string map and hands it to addSubAccount. That method subscribes to the API
 * call, and a failed call passes through resumeWithVerification, which may call addSubAccount
 * again with the same map. Results go to handleResult or handleError, and clearRequest cancels
 * every subscription held in the shared CompositeSubscription.
 */
package com.meituan.epassport.libcore.modules.rmsaccount;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddSubAccountRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so a pending request does not keep the activity alive; get() returns null once
     * the activity is collected, which resumeWithVerification checks.
     */
    private WeakReference<FragmentActivity> mActivity;
    private String loginPhone;
    private String login;
    private String interCode;
    private String roleId;
    private String remarks;
    private String password;
    private String name;
    private String pthd;
    private String partKey;
    private boolean reuse;
    /**
     * Holds the first call's subscription and every retry subscription, so clearRequest cancels
     * them all together.
     */
    private CompositeSubscription mCompositeSubscription;
    protected OnFailListener failListener;
    protected OnSuccessListener<TokenBaseModel> successListener;

    static {
        b.a("1ce0360765df67899cca581073c86bee");
    }

    public AddSubAccountRequest(FragmentActivity activity) {
        // When PatchProxy.isSupport reports true, the call goes to accessDispatch and the
        // constructor body is skipped; every method below uses the same guard, returning the
        // dispatched value where it has one.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "abe604a4d04339cc036020b28ebb19e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "abe604a4d04339cc036020b28ebb19e5");
            return;
        }
        this.mActivity = new WeakReference<>(activity);
        this.mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Sets only the two login fields; every other field keeps whatever an earlier setAllParams
     * call left, or null.
     */
    public AddSubAccountRequest setParams(String loginPhone, String login) {
        this.loginPhone = loginPhone;
        this.login = login;
        return this;
    }

    public AddSubAccountRequest setAllParams(String interCode, String loginPhone, String login, String roleId, String remarks, String password, String name, String pthd, String partKey, boolean reuse) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the
        // Object array.
        if (PatchProxy.isSupport(new Object[]{interCode, loginPhone, login, roleId, remarks, password, name, pthd, partKey, new Byte(reuse ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "213f7ad181b8f806946d07e42230c570", 4611686018427387904L)) {
            return (AddSubAccountRequest) PatchProxy.accessDispatch(new Object[]{interCode, loginPhone, login, roleId, remarks, password, name, pthd, partKey, new Byte(reuse ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "213f7ad181b8f806946d07e42230c570");
        }
        this.interCode = interCode;
        this.loginPhone = loginPhone;
        this.login = login;
        this.roleId = roleId;
        this.remarks = remarks;
        this.password = password;
        this.name = name;
        this.pthd = pthd;
        this.partKey = partKey;
        this.reuse = reuse;
        return this;
    }

    public AddSubAccountRequest setSuccessListener(OnSuccessListener<TokenBaseModel> successListener) {
        this.successListener = successListener;
        return this;
    }

    public AddSubAccountRequest setFailListener(OnFailListener failListener) {
        this.failListener = failListener;
        return this;
    }

    public void startRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39e473d96e8e9248ee439bc9d94b2dd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39e473d96e8e9248ee439bc9d94b2dd9");
            return;
        }
        // Sends nothing and calls neither listener unless login or loginPhone is non-empty; for
        // example, login null and loginPhone "" ends here with no callback.
        if (!TextUtils.isEmpty(this.login) || !TextUtils.isEmpty(this.loginPhone)) {
            // Fields never set go in as null values, which HashMap accepts; the same map object is
            // passed unchanged to any retry.
            Map<String, String> params = new HashMap<>();
            params.put("login", this.login);
            params.put("roleId", this.roleId);
            params.put("remarks", this.remarks);
            params.put("password", this.password);
            params.put("loginInterCode", this.interCode);
            params.put("loginPhone", this.loginPhone);
            params.put("name", this.name);
            params.put("pthd", this.pthd);
            params.put("partKey", this.partKey);
            // Sent as the string "true" or "false".
            params.put("reuse", String.valueOf(this.reuse));
            // The token is fetched from the SDK at send time rather than stored in a field.
            params.put("token", EPassportSDK.getInstance().getToken(this.mActivity.get()));
            addSubAccount(params);
        }
    }

    final void addSubAccount(final Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "2f337bf9b018a82259984c25bdf4330a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "2f337bf9b018a82259984c25bdf4330a");
        } else {
            // The call runs on an IO thread, and items and errors are delivered on the main
            // thread, so the onErrorResumeNext function, placed after observeOn, also runs there.
            // Whatever resumeWithVerification returns replaces the failed stream, and its items or
            // error reach handleResult or handleError through this same subscriber.
            this.mCompositeSubscription.add(ApiService.getInstance().createSubAccount(params).compose(RxTransformerV2.handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(throwable -> resumeWithVerification(params, throwable)).subscribe(result -> handleResult(result), throwable -> handleError(throwable)));
        }
    }

    // Runs Yoda verification while the activity is still alive and retries the request with the verified params.
    final Observable<EPassportApiResponse<TokenBaseModel>> resumeWithVerification(Map params, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{params, throwable}, this, changeQuickRedirect, false, "50dd3d925045ce0da17bb033f6f39192", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, throwable}, this, changeQuickRedirect, false, "50dd3d925045ce0da17bb033f6f39192");
        } else if (this.mActivity == null || this.mActivity.get() == null) {
            // With no live activity, the original throwable is re-emitted unchanged and ends in
            // handleError.
            return Observable.error(throwable);
        } else {
            // The retry callback passes the map it receives to addSubAccount, which starts a new
            // subscription in mCompositeSubscription with its own handleResult and handleError.
            return VerifyTransform.onErrorYodaVerification(this.mActivity.get(), throwable, params, o -> addSubAccount((Map) o));
        }
    }

    final void handleResult(EPassportApiResponse result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "68fd16cbc5ad3ffa979e83378169b0a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "68fd16cbc5ad3ffa979e83378169b0a0");
            return;
        }
        // A null result or a missing success listener drops the response; otherwise only the data
        // payload from getData is passed on.
        if (!(this.successListener == null || result == null)) {
            ((OnSuccessListener) this.successListener).onSuccess(result.getData());
        }
    }

    final void handleError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "00ad767565b5ebf102585c16ffc40e81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "00ad767565b5ebf102585c16ffc40e81");
        } else if (this.failListener != null) {
            this.failListener.onError(throwable);
        }
    }

    public void clearRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e37e76c29ef3338447fe2658b37563f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e37e76c29ef3338447fe2658b37563f");
        } else if (this.mCompositeSubscription != null) {
            // clear() unsubscribes every held subscription but leaves the composite usable, so
            // startRequest can be called again afterwards.
            this.mCompositeSubscription.clear();
        }
    }
}
