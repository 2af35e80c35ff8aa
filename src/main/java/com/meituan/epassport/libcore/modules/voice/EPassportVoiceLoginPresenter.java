/*
 * Runs a presenter that logs a user in by voice code and requests voice verification, on behalf of
 * an IEPassportVoiceLoginView. voiceLogin and mobileVoiceVerify both first rebuild the shared
 * mobileMap through initLoginInfo and then send that same map to ApiHelper. Each request does its
 * network work on the io scheduler and delivers results on the Android main thread, where the view
 * is told to hide its loading state and shown success or failure. Every request's subscription
 * goes into one CompositeSubscription, which onDestroy cancels as a whole.
 */
package com.meituan.epassport.libcore.modules.voice;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.libcore.modules.base.ErrorTransform;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportVoiceLoginPresenter implements IEPassportVoiceLoginPresenter {

    /**
     * Read by every PatchProxy check in this class; a method body below runs only when isSupport
     * reports no replacement, otherwise the call goes to accessDispatch and the method returns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives every loading, success and failure callback; it is also the source of the activity
     * used for saving the user and for verification.
     */
    private IEPassportVoiceLoginView mView;
    /**
     * Holds the info from the most recent voiceLogin or mobileVoiceVerify call; protected so
     * subclasses can read it.
     */
    protected MobileLoginInfo loginInfo;
    /**
     * Collects the subscription of each request so that onDestroy can cancel them all in one call.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Request parameters shared by both requests, rebuilt on each call; the same instance is
     * passed to ApiHelper every time.
     */
    private Map<String, String> mobileMap;

    static {
        Paladin.record("0e0261156804adc829f18c28a11e754c");
    }

    public EPassportVoiceLoginPresenter(IEPassportVoiceLoginView iEPassportVoiceLoginView) {
        // When the constructor is dispatched to a patch, none of the fields below are set here.
        if (PatchProxy.isSupport(new Object[]{iEPassportVoiceLoginView}, this, changeQuickRedirect, false, "d08fcc0fdd999b495cd4b24ad8d709a0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{iEPassportVoiceLoginView}, this, changeQuickRedirect, false, "d08fcc0fdd999b495cd4b24ad8d709a0");
            return;
        }
        mCompositeSubscription = new CompositeSubscription();
        mobileMap = new HashMap<>();
        this.mView = iEPassportVoiceLoginView;
    }

    @Override
    public void voiceLogin(MobileLoginInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "1814cd79479b7b6fc4d61c8d7885aec7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "1814cd79479b7b6fc4d61c8d7885aec7");
            return;
        }
        // The map must be rebuilt before the request is built, because mobileLoginViaVoice reads
        // mobileMap.
        initLoginInfo(info);
        mView.showLoading();
        mCompositeSubscription.add(ApiHelper.getInstance()
                .mobileLoginViaVoice(mobileMap)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e6d9eff601d0a32c8cadb09342012238", 4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e6d9eff601d0a32c8cadb09342012238");
                    }
                    // Only responses for which filterSensitiveWords returns true reach the
                    // subscriber below; the callback given to it can report a User to the view
                    // through onLoginSuccess on its own, so success may reach the view by this
                    // path and not by the subscriber.
                    return RxTransformer.filterSensitiveWords(mView, (BizApiResponse) response, user -> {
                        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, "a826baab7b6323abba432cc3d721bb3c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, "a826baab7b6323abba432cc3d721bb3c");
                            return;
                        }
                        mView.onLoginSuccess(user);
                    });
                })
                .subscribe(response -> {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5995e798cb8a165a20046e0ad6fd384f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5995e798cb8a165a20046e0ad6fd384f");
                                return;
                            }
                            // Runs on the main thread; the user from the response is saved before
                            // the view is told of success, so stored info is already in place when
                            // the view reacts.
                            mView.hideLoading();
                            StoreDelegate.saveUserInfo(mView.getFragmentActivity(), (User) ((BizApiResponse) response).getData());
                            mView.onLoginSuccess((User) ((BizApiResponse) response).getData());
                        },
                        e -> {
                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "6fa9b6fe6c1a0e83902e57e84c9d619f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "6fa9b6fe6c1a0e83902e57e84c9d619f");
                                return;
                            }
                            // Errors from the request, from handleResumeResult or from the filter
                            // all end here, after the loading state is hidden.
                            mView.hideLoading();
                            mView.onLoginFailed(e);
                        }));
    }

    @Override
    public void mobileVoiceVerify(MobileLoginInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "675d01f024796a31950001aa9a024c62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "675d01f024796a31950001aa9a024c62");
            return;
        }
        initLoginInfo(info);
        // Rebuilds mobileMap with the same keys as voiceLogin, but the map is sent to
        // mobileVoiceVerify.
        mView.showLoading();
        mCompositeSubscription.add(
                ApiHelper.getInstance()
                        .mobileVoiceVerify(mobileMap)
                        .compose(RxTransformer.handleResumeResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(e -> {
                            if (PatchProxy.isSupport(new Object[]{info, e}, this, changeQuickRedirect, false, "2ce8a71a7844760393c2ab50fed82c85", 4611686018427387904L)) {
                                return (rx.Observable) PatchProxy.accessDispatch(new Object[]{info, e}, this, changeQuickRedirect, false, "2ce8a71a7844760393c2ab50fed82c85");
                            }
                            // Because onErrorResumeNext sits after observeOn, this runs on the
                            // main thread, which lets ErrorTransform use the fragment activity.
                            mView.hideLoading();
                            // Retries the request with the extra parameters returned by the verification
                            return ErrorTransform.onErrorYodaVerification(mView.getFragmentActivity(), e, mobileMap, map -> {
                                if (PatchProxy.isSupport(new Object[]{info, map}, this, changeQuickRedirect, false, "40f8b96a324fbf1eb92c9efc2e7cbea4", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{info, map}, this, changeQuickRedirect, false, "40f8b96a324fbf1eb92c9efc2e7cbea4");
                                    return;
                                }
                                // After verification, the returned entries are merged into
                                // mobileMap and the whole request runs again through a fresh call,
                                // which adds a new subscription to the composite.
                                mobileMap.putAll((Map) map);
                                mobileVoiceVerify(info);
                            });
                        })
                        .subscribe(response -> {
                                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "873637558e36375a48b93e43ad5ba907", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "873637558e36375a48b93e43ad5ba907");
                                        return;
                                    }
                                    mView.hideLoading();
                                    // The response data is cast to SendSmsResult before it is
                                    // handed to the view.
                                    mView.onVoiceVerifySuccess((SendSmsResult) ((BizApiResponse) response).getData());
                                },
                                e -> {
                                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "63e6a86e51ea9b6db87b182d3e324eb3", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "63e6a86e51ea9b6db87b182d3e324eb3");
                                        return;
                                    }
                                    mView.hideLoading();
                                    mView.onVoiceVerifyFailed((Throwable) e);
                                }));
    }

    /**
     * Turns the login info into the string map that both requests send.
     */
    private void initLoginInfo(@NonNull MobileLoginInfo loginInfo) {
        if (PatchProxy.isSupport(new Object[]{loginInfo}, this, changeQuickRedirect, false, "5325719c6fa3099db851989cb7d8f221", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginInfo}, this, changeQuickRedirect, false, "5325719c6fa3099db851989cb7d8f221");
            return;
        }
        this.loginInfo = loginInfo;
        // Clearing first keeps keys from an earlier call, such as isWaiMaiLogin or entries merged
        // after verification, out of this request.
        mobileMap.clear();
        mobileMap.put("mobile", loginInfo.getMobile());
        mobileMap.put("voice_code", loginInfo.getSmsCode());
        // Numeric fields become strings by concatenation, so an intercode of 1 is sent as "1".
        mobileMap.put("intercode", loginInfo.getInterCode() + "");
        mobileMap.put("part_type", loginInfo.getPartType() + "");
        mobileMap.put("dynamic_bg_source", "");
        // The flag key is present only when the login is flagged; otherwise the key is left out of
        // the map rather than sent as a false value.
        if (loginInfo.isWaiMaiLogin()) {
            mobileMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    /**
     * Always returns false here; subclasses can override it.
     */
    public boolean isNeedWeakPassWord() {
        return false;
    }

    @Override
    public void onPause() {
        // Nothing runs after the patch check, so pausing leaves pending requests running.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5defa3d70702973afc68c0283e24e8c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5defa3d70702973afc68c0283e24e8c2");
            return;
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a9d80198fbc8a916ec7e8ffda539778", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a9d80198fbc8a916ec7e8ffda539778");
            return;
        }
        // Unsubscribing cancels every pending request, so no further callbacks reach the view; a
        // CompositeSubscription that has been unsubscribed also unsubscribes anything added later,
        // so this presenter cannot start new requests after onDestroy.
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Has no body and no patch check, so hiding or showing the view has no effect on the requests.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
