/*
 * Presenter that asks the backend to send an SMS code for a password flow and reports the outcome
 * to a view owner. sendSMScode rebuilds the shared parameter map, then execute merges it with any
 * extra arguments and runs the request on an IO thread, delivering results on the main thread. A
 * server error that calls for an image captcha is swallowed: a captcha dialog is shown, and the
 * code the user enters reissues execute with captcha arguments added. Each callback first checks
 * isAlive, so once the owner is gone no view method is called.
 */
package com.meituan.epassport.component;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.ControllerPresenter;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.error.ExceptionHandler;
import com.meituan.epassport.core.error.PicCaptchaProvider;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SMSVerificationPresenter implements ControllerPresenter {
    // written by SMSVerificationPresenter_MembersInjector
    EPassportApi mEPassportApi;

    static {
        b.a("a7906883bea63dd637ffac0376ddbb7f");
    }

    /**
     * Static hook checked by every method's PatchProxy guard; when a patch is registered the call
     * is dispatched to it and the method body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request parameters for the current send, shared by the first attempt and any captcha retry;
     * rebuilt by each initSMSInfo call.
     */
    private HashMap<String, String> mSMSPassword;
    /**
     * Holds every request subscription so unSubscribe can cancel them together.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * View owner receiving loading, success and failure calls; set to null by onDestroy.
     */
    private ViewControllerOwner<PhoneResult> owner;

    /**
     * Captcha dialog settings, written by isNeedCaptcha just before onErrorCaptchaVerification
     * passes them to the dialog.
     */
    private PicCaptchaProvider.CaptchaMessage mCaptchaMessage;

    public SMSVerificationPresenter(ViewControllerOwner<PhoneResult> viewControllerOwner) {
        if (PatchProxy.isSupport(new Object[]{viewControllerOwner}, this, changeQuickRedirect, false, "e688455ed402eb86cf8c7613124d8dd8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewControllerOwner}, this, changeQuickRedirect, false, "e688455ed402eb86cf8c7613124d8dd8");
            return;
        }
        mSMSPassword = new HashMap<>();
        mSubscriptions = new CompositeSubscription();
        this.owner = viewControllerOwner;
    }

    public void initSMSInfo(String unverifiedPhone, String partKey, String partType, String bgUrl) {
        if (PatchProxy.isSupport(new Object[]{unverifiedPhone, partKey, partType, bgUrl}, this, changeQuickRedirect, false, "e731fa814d85307afda4845de6566c0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{unverifiedPhone, partKey, partType, bgUrl}, this, changeQuickRedirect, false, "e731fa814d85307afda4845de6566c0c");
            return;
        }
        // Cleared first so keys from an earlier call, such as a part_key no longer passed, do not
        // leak into this request.
        mSMSPassword.clear();
        // Empty or null arguments are left out rather than sent as blank values; e.g. ("p", null,
        // "", "u") yields login=p, verify_event=8, dynamic_bg_source=u.
        if (!TextUtils.isEmpty(unverifiedPhone)) {
            mSMSPassword.put("login", unverifiedPhone);
        }
        // Always present, and matches event 8 given to the captcha builder.
        mSMSPassword.put("verify_event", "8");
        if (!TextUtils.isEmpty(bgUrl)) {
            mSMSPassword.put("dynamic_bg_source", bgUrl);
        }
        if (!TextUtils.isEmpty(partKey)) {
            mSMSPassword.put("part_key", partKey);
        }
        if (!TextUtils.isEmpty(partType)) {
            mSMSPassword.put("part_type", partType);
        }
    }

    public void sendSMScode(String unverifyPhone, String partKey, String partType, String bgUrl) {
        if (PatchProxy.isSupport(new Object[]{unverifyPhone, partKey, partType, bgUrl}, this, changeQuickRedirect, false, "63edaff893e29306c49902df78399967", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{unverifyPhone, partKey, partType, bgUrl}, this, changeQuickRedirect, false, "63edaff893e29306c49902df78399967");
            return;
        }
        // The map must be rebuilt before execute, which reads mSMSPassword directly as well as
        // through params.
        initSMSInfo(unverifyPhone, partKey, partType, bgUrl);
        execute(mSMSPassword);
    }

    private void execute(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "775c90dd7f7fc54e86c3bd3ff1a67be4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "775c90dd7f7fc54e86c3bd3ff1a67be4");
            return;
        }
        // A fresh map per request, so captcha arguments never end up in mSMSPassword and do not
        // carry over to later sends.
        Map<String, String> map = new HashMap<>();
        // 权重区分
        if (params != null && !params.isEmpty()) {
            map.putAll(params);
        }
        // Copied last, so on a duplicate key the stored value wins over params; a captcha retry
        // sends captcha_v_token and captcha_code plus every stored key.
        map.putAll(mSMSPassword);

        Subscription subscription = ApiHelper.getInstance().sendSmsForPassword(map)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e2f4764a1ee84b92edd2831f8c66951", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e2f4764a1ee84b92edd2831f8c66951");
                        return;
                    }
                    // Loading is shown when the request is subscribed, before any response
                    // arrives.
                    owner.showLoading();
                })
                .onErrorResumeNext(this::onErrorCaptchaVerification)
                .subscribe(new Subscriber<BizApiResponse<PhoneResult>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "57502b749cfc257c1a6aab8e4e7275c7", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "57502b749cfc257c1a6aab8e4e7275c7");
                            return;
                        }
                        if (!isAlive()) {
                            return;
                        }
                        owner.dismissLoading();
                        // Shows a user-facing message for the error and returns the exception that
                        // is forwarded as the failure cause.
                        EpassportException cause = ExceptionHandler.showUserError(owner, e);
                        owner.onPostFailure(cause);
                    }

                    @Override
                    public void onNext(BizApiResponse<PhoneResult> bizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{bizApiResponse}, this, changeQuickRedirect, false, "68932bcbf9b208c260cba7ddbf6c4e8d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{bizApiResponse}, this, changeQuickRedirect, false, "68932bcbf9b208c260cba7ddbf6c4e8d");
                            return;
                        }
                        if (!isAlive()) {
                            return;
                        }
                        owner.dismissLoading();
                        // Only result == 1 counts as success; any other result, or a missing body,
                        // just ends the loading state with no success or failure call.
                        if (bizApiResponse != null && bizApiResponse.getData() != null && bizApiResponse.getData().result == 1)
                            owner.onPostSuccess(bizApiResponse.getData());
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Returns true only when the error asks for a captcha, and as a side effect stores the built
     * message in mCaptchaMessage for the caller.
     */
    private boolean isNeedCaptcha(ServerException cause) {
        if (PatchProxy.isSupport(new Object[]{cause}, this, changeQuickRedirect, false, "d2c088084b12dadd0bbdf4ba893553ea", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{cause}, this, changeQuickRedirect, false, "d2c088084b12dadd0bbdf4ba893553ea");
        }
        PicCaptchaProvider.CaptchaMessage.Builder builder = PicCaptchaProvider.isNeeded(cause);
        if (!builder.isNeeded()) {
            return false;
        }
        builder.token(cause.getCaptchaToken());
        builder.event(8);
        // Called with the code the user types; starts a new request whose arguments are merged
        // over mSMSPassword by execute.
        builder.function(code -> {
            if (PatchProxy.isSupport(new Object[]{builder, code}, this, changeQuickRedirect, false, "d58cb837a6b1e1d87a916a45abf7754a", 4611686018427387904L)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{builder, code}, this, changeQuickRedirect, false, "d58cb837a6b1e1d87a916a45abf7754a");
            }
            Map<String, String> args = new HashMap<>();
            args.put("captcha_v_token", builder.getToken());
            args.put("captcha_code", code);
            execute(args);
            return null;
        });
        mCaptchaMessage = builder.build();
        return true;
    }

    /**
     * Used as the onErrorResumeNext handler, so the stream it returns replaces the failed one.
     */
    final Observable<BizApiResponse<PhoneResult>> onErrorCaptchaVerification(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "200a683dc1a67b71cf8d4a63f6e8d5b2", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "200a683dc1a67b71cf8d4a63f6e8d5b2");
        }
        // With no live owner there is no fragment manager to host a dialog, so the error is passed
        // on, and onError then returns early too.
        if (!isAlive()) {
            return Observable.error(throwable);
        }
        if (throwable instanceof ServerException) {
            if (isNeedCaptcha((ServerException) throwable)) {
                // Relies on isNeedCaptcha having just set mCaptchaMessage on the line above.
                PicCaptchaProvider.of(owner.getOwnerFragmentManager(), mCaptchaMessage);
                owner.dismissLoading();
                return Observable.empty();//mute
            }
            return Observable.error(throwable);
        }
        return Observable.error(throwable);
    }

    @Override
    public boolean isAlive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "817ba47270cfca281835747f1aded4c5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "817ba47270cfca281835747f1aded4c5");
        }
        // Each result callback and the error handler check this before touching owner.
        return Utils.isAlive(owner);
    }

    /**
     * 页面销毁，释放 owner 引用
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a69c2dcc891976ae5e6779fd4f38864", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a69c2dcc891976ae5e6779fd4f38864");
            return;
        }
        // Only drops the reference; requests still running are not cancelled here, and their
        // callbacks stop at the isAlive checks.
        owner = null;
    }

    /**
     * 停止请求
     */
    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dbd2255be6686805d0861b9eef10e85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dbd2255be6686805d0861b9eef10e85");
            return;
        }
        // CompositeSubscription.clear unsubscribes every held request but leaves the container
        // usable, so later sends can still add to it.
        mSubscriptions.clear();
        owner.dismissLoading();
    }
}
