/*
 * Runs the login that follows picking one account from a list, and can then bind a WX or nation
 * identity to it. The view calls one of the three choose methods. Each builds a request map and
 * passes it, with a login-type string, to accountLogin, which sends the request, runs its error
 * recovery and filters, then saves the account and reports to the view. For the WX and nation
 * types, a successful login also starts bindWX or bindNation. Those use the code that the choose
 * method stored in wxCode or ctCode before sending the request. All requests go into one
 * CompositeSubscription, which onDestroy clears.
 */
package com.meituan.epassport.base.login.chooseaccount;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.EpassportBaseApiService;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.TokenMapper;
import com.meituan.epassport.base.sso.SSOTransform;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Every method and lambda here first asks PatchProxy.isSupport whether a replacement is registered
 * for it. When that returns true, the call goes to accessDispatch and the local body is skipped,
 * including any lifecycle checks that follow in an else-if.
 */
public final class EPassportChooseAccountPresenter implements IEPassportChooseAccountPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds every in-flight login and bind request, including retries started from the error
     * callbacks, so that one clear() in onDestroy unsubscribes them all.
     */
    public CompositeSubscription subscription;
    /**
     * Supplies the hosting activity for lifecycle checks and error recovery, and receives every
     * success and failure callback.
     */
    public IEPassportChooseAccountView chooseAccountView;
    /**
     * Set by chooseAccountLoginAndBindWX before the login request and read only when that login
     * succeeds. A later call made before the response arrives replaces it.
     */
    public String wxCode;
    /**
     * Set by chooseAccountLoginAndBindNation from its type argument and sent later as the ticket
     * of the nation bind request.
     */
    public String ctCode;

    static {
        Paladin.record(-4618327846732804965L);
    }

    /**
     * Both fields are set here, so the subscription exists before any request can be added to it.
     */
    public EPassportChooseAccountPresenter(IEPassportChooseAccountView iEPassportView) {
        Object[] arrayOfObject = {iEPassportView};
        ChangeQuickRedirect changeQuickRedirect = EPassportChooseAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "43020d9e49b05c38bb406cc2f18dd66e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false,
                    "43020d9e49b05c38bb406cc2f18dd66e");
            return;
        }
        chooseAccountView = iEPassportView;
        subscription = new CompositeSubscription();
    }

    /**
     * Returns the same composite the requests are added to. A caller that clears it cancels this
     * presenter's pending work.
     */
    public final CompositeSubscription getSubscription() {
        return subscription;
    }

    /**
     * Intentionally does nothing: visibility changes neither pause nor cancel requests.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        return;
    }

    /**
     * clear() unsubscribes every pending request but leaves the composite usable. A later choose
     * call on the same presenter can therefore still add requests.
     */
    @Override
    public final void onDestroy() {
        subscription.clear();
    }

    /**
     * Does nothing, so requests keep running while the screen is paused. Only onDestroy cancels
     * them.
     */
    @Override
    public final void onPause() {
        return;
    }

    /**
     * Passes the list to the view without copying or filtering it.
     */
    @Override
    public final void setAccountListData(List<NeedAcctSwitch> list) {
        Object[] arrayOfObject = {list};
        ChangeQuickRedirect changeQuickRedirect = EPassportChooseAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "90da3b05c85feb38c4ff6dcfecd095c8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false,
                    "90da3b05c85feb38c4ff6dcfecd095c8");
            return;
        }
        chooseAccountView.onInitAccountList(list);
    }

    /**
     * Plain login with no bind step afterwards. Nothing is sent if the hosting activity is already
     * finishing.
     */
    @Override
    public final void chooseAndLogin(MobileInfoNew mobileInfoNew, String ticket) {
        Object[] arrayOfObject = {mobileInfoNew, ticket};
        ChangeQuickRedirect changeQuickRedirect = EPassportChooseAccountPresenter.changeQuickRedirect;
        // When a patch handles the call, the activity check below is skipped along with the rest
        // of the body.
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "568719608827ae55945319236cac4065",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false,
                    "568719608827ae55945319236cac4065");
        } else if (!LifecycleUtils.isActivityFinish(chooseAccountView.getFragmentActivity())) {
            Map<String, String> map = new HashMap<>();
            // The ticket goes in before putAll, so a "ticket" key from createPostMap would replace
            // it. For example, ticket "a" plus a post map holding ticket "b" sends "b".
            map.put("ticket", ticket);
            map.putAll(mobileInfoNew.createPostMap());
            accountLogin(map, "THIRDPARTY_DEFAULT");
        }
    }

    /**
     * Same request as chooseAndLogin. The login type "THIRDPARTY_WX" makes accountLogin start
     * bindWX after a successful login.
     */
    @Override
    public final void chooseAccountLoginAndBindWX(MobileInfoNew mobileInfoNew, String ticket,
            String code) {
        Object[] arrayOfObject = {mobileInfoNew, ticket, code};
        ChangeQuickRedirect changeQuickRedirect = EPassportChooseAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "d7c40f193440bf05fa38dd9be2b2af80",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false,
                    "d7c40f193440bf05fa38dd9be2b2af80");
        } else if (!LifecycleUtils.isActivityFinish(chooseAccountView.getFragmentActivity())) {
            // Stored now because the bind runs only after the asynchronous login returns, and
            // accountLogin takes no code argument.
            wxCode = code;
            Map<String, String> map = new HashMap<>();
            map.put("ticket", ticket);
            map.putAll(mobileInfoNew.createPostMap());
            accountLogin(map, "THIRDPARTY_WX");
        }
    }

    /**
     * The str argument is the login ticket, while type is kept in ctCode and later sent as the
     * bind request's ticket.
     */
    @Override
    public final void chooseAccountLoginAndBindNation(MobileInfoNew mobileInfoNew, String str,
            String type) {
        Object[] arrayOfObject = {mobileInfoNew, str, type};
        ChangeQuickRedirect changeQuickRedirect = EPassportChooseAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "3ebfe6c7cb28c547f25562873d41fdcf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false,
                    "3ebfe6c7cb28c547f25562873d41fdcf");
        } else if (!LifecycleUtils.isActivityFinish(chooseAccountView.getFragmentActivity())) {
            ctCode = type;
            Map<String, String> map = new HashMap<>();
            map.put("ticket", str);
            map.putAll(mobileInfoNew.createPostMap());
            accountLogin(map, "THIRDPARTY_NATION");
        }
    }

    /**
     * The request is subscribed on the io scheduler, and TokenMapper runs there too because it
     * comes before observeOn. After observeOn, both error handlers, both filters and the
     * subscriber run on the main thread. The login type travels through the whole chain, including
     * into retries, to pick the bind step on success.
     */
    private void accountLogin(Map<String, String> map, String loginType) {
        Object[] arrayOfObject = {map, loginType};
        ChangeQuickRedirect changeQuickRedirect = EPassportChooseAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "20248e1669528ea5a77102b750b36468",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false,
                    "20248e1669528ea5a77102b750b36468");
            return;
        }
        subscription.add(EpassportBaseApiService.getInstance().mobileLogin(map)
                .compose(RxTransformer.<MobileSwitchResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.<MobileSwitchResponse>map()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    // This first handler receives any failure from the request, the result
                    // handling or the token mapping. The Observable it returns takes the place of
                    // the failed stream.
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(new Object[]{map, loginType, throwable}, this, changeQuickRedirect1, false,
                            "dc98cfca9f7980c60d24c327bbd44d0d", 4611686018427387904L)) {
                        return (Observable<EPassportApiResponse<MobileSwitchResponse>>) PatchProxy.accessDispatch(new Object[]{map, loginType, throwable}, this,
                                changeQuickRedirect1, false,
                                "dc98cfca9f7980c60d24c327bbd44d0d");
                    }
                    // The failure, the original request map and a callback go to VerifyTransform.
                    // If that callback runs, it starts a new accountLogin with the map it is given
                    // and the same login type. The new request is a separate subscription added to
                    // the composite.
                    return VerifyTransform.onErrorYodaVerification(
                            chooseAccountView.getFragmentActivity(), throwable, map, newMap -> {
                                ChangeQuickRedirect changeQuickRedirect2 =
                                        changeQuickRedirect;
                                if (PatchProxy.isSupport(new Object[]{loginType, newMap}, this,
                                        changeQuickRedirect2, false,
                                        "b3bc6e150d98e5592f25ebfccdf7dc37",
                                        4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{loginType, newMap}, this,
                                            changeQuickRedirect2, false,
                                            "b3bc6e150d98e5592f25ebfccdf7dc37");
                                } else {
                                    accountLogin(newMap, loginType);
                                }
                            });
                }).onErrorResumeNext(throwable -> {
                    // This handler sees only failures left after the first one, including a
                    // failure of the Observable that the verification handler returned.
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(new Object[]{map, loginType, throwable}, this, changeQuickRedirect1, false,
                            "d5a4d99eff2c29d74228d4f30401ceb2", 4611686018427387904L)) {
                        return (Observable<EPassportApiResponse<MobileSwitchResponse>>) PatchProxy.accessDispatch(new Object[]{map, loginType, throwable}, this,
                                changeQuickRedirect1, false,
                                "d5a4d99eff2c29d74228d4f30401ceb2");
                    }
                    // Works like the verification step. SSOTransform gets the failure and the
                    // request map, and its callback receives a new map, which is passed back into
                    // accountLogin as a fresh request.
                    return SSOTransform.onErrorSSOLogin(chooseAccountView.getFragmentActivity(),
                            throwable, map,
                            token -> {
                                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                if (PatchProxy.isSupport(new Object[]{loginType, token}, this,
                                        changeQuickRedirect2, false,
                                        "16d832ed6677028bcf190cf5dabedf68",
                                        4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{loginType, token}, this,
                                            changeQuickRedirect2, false,
                                            "16d832ed6677028bcf190cf5dabedf68");
                                } else {
                                    accountLogin(token, loginType);
                                }
                            });
                })
                .filter(token -> {
                    // A response reaches the subscriber only if both filters return true. A false
                    // result drops it, so none of the bind, save or onLoginSuccess steps run for
                    // it.
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect1, false,
                            "e67b390326ea94955511acf218849510", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{token}, this,
                                changeQuickRedirect1, false,
                                "e67b390326ea94955511acf218849510")).booleanValue();
                    }
                    // The view and its onLoginSuccess method are handed to the weak-password
                    // check, so that check decides by itself when to report success for a response
                    // it holds back.
                    return RxTransformer
                            .mobileFilterWeakPassword(chooseAccountView, token,
                                    chooseAccountView::onLoginSuccess);
                })
                .filter(token -> {
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect1, false,
                            "e2b3622a515f27e7744c1c3aa6dd193e",
                            4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{token}, this,
                                changeQuickRedirect1, false,
                                "e2b3622a515f27e7744c1c3aa6dd193e")).booleanValue();
                    }
                    // Runs only on responses that passed the weak-password filter, with the same
                    // view callback available to it.
                    return RxTransformer
                            .mobileFilterSensitiveWords(chooseAccountView, token,
                                    chooseAccountView::onLoginSuccess);
                })
                .subscribe(response -> {
                            // On success, any bind request is started before the account is saved
                            // and the view is told. The bind's own result arrives later through
                            // onWxBindSuccess, onWxBindFail or the nation equivalents.
                            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                            if (PatchProxy
                                    .isSupport(new Object[]{loginType, response}, this,
                                            changeQuickRedirect1, false,
                                            "07e72d11c6b2921d10f345ad8e57732b",
                                            4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{loginType, response}, this,
                                        changeQuickRedirect1, false,
                                        "07e72d11c6b2921d10f345ad8e57732b");
                                return;
                            }
                            // A bind is started only when the type matches and both the data and
                            // its access-token object exist. Otherwise the login still completes
                            // with no bind.
                            if (loginType.equals("THIRDPARTY_WX")
                                    && response.getData() != null
                                    && response.getData().getAccessToken() != null) {
                                bindWX(response.getData().getAccessToken().getAccessToken(),
                                        wxCode);
                            } else if (loginType.equals("THIRDPARTY_NATION")
                                    && response.getData() != null
                                    && response.getData().getAccessToken() != null) {
                                bindNation(response.getData().getAccessToken().getAccessToken(),
                                        ctCode);
                            }
                            // The null checks above guard only the bind branches. getData() is
                            // passed here, to setAccount and to onLoginSuccess even when it is
                            // null.
                            EPassportPersistUtil.handleRelatedAccount(response.getData());
                            EPassportPersistUtil.setAccount(response.getData());
                            chooseAccountView.onLoginSuccess(response.getData());
                        },
                        error -> {
                            // Receives whatever failure is still left after both recovery
                            // handlers, or a failure thrown by the filters or the success handler.
                            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                            if (PatchProxy
                                    .isSupport(new Object[]{error}, this, changeQuickRedirect1,
                                            false, "17dd92d64309ac81a58cb7e1d0c2a7f5",
                                            4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{error}, this,
                                        changeQuickRedirect1, false,
                                        "17dd92d64309ac81a58cb7e1d0c2a7f5");
                            } else {
                                chooseAccountView.onLoginException(error);
                            }
                        }));
    }

    /**
     * Sends nothing if the activity is finishing or the code is null or empty. For example, if
     * wxCode was never set, TextUtils.isEmpty(null) is true and no bind is attempted.
     */
    private void bindWX(String accessToken, String code) {
        Object[] arrayOfObject = {accessToken, code};
        ChangeQuickRedirect changeQuickRedirect = EPassportChooseAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "5145e93d423cd4f9788a1aef0668ef6c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false,
                    "5145e93d423cd4f9788a1aef0668ef6c");
        } else if (!LifecycleUtils.isActivityFinish(chooseAccountView.getFragmentActivity()) &&
                !TextUtils.isEmpty(code)) {
            // The access token comes from the login response just received, so this request
            // depends on that login having succeeded.
            Map<String, String> map = new HashMap<>();
            map.put("accessToken", accessToken);
            map.put("code", code);
            // The appid is read from the hosting activity at bind time, not when the login
            // started.
            map.put("appid",
                    EPManifestUtil.getWeiXinAppKey(chooseAccountView.getFragmentActivity()));
            map.put("thirdCategory", "WECHAT_MOBILE_APP");
            // Added to the same composite as the login, so onDestroy also cancels a bind that has
            // not finished.
            subscription.add(ThirdPartyHelper.getThirdPartyInterface()
                    .bindWX(map)
                    .compose(RxTransformer.handleResumeResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stringResponse -> {
                                ChangeQuickRedirect changeQuickRedirect1 =
                                        changeQuickRedirect;
                                if (PatchProxy
                                        .isSupport(new Object[]{stringResponse}, this,
                                                changeQuickRedirect1, false,
                                                "2c0b46d052a1acca1bb9b79fe0e48ff9",
                                                4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{stringResponse},
                                            this, changeQuickRedirect1, false,
                                            "2c0b46d052a1acca1bb9b79fe0e48ff9");
                                    return;
                                }
                                // Only success or failure reaches the view. The response body is
                                // not read.
                                chooseAccountView.onWxBindSuccess();
                            },
                            error -> {
                                ChangeQuickRedirect changeQuickRedirect1 =
                                        changeQuickRedirect;
                                if (PatchProxy
                                        .isSupport(new Object[]{error}, this,
                                                changeQuickRedirect1, false,
                                                "6a883713655a8deee0c069313e8ed647",
                                                4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{error}, this,
                                            changeQuickRedirect1, false,
                                            "6a883713655a8deee0c069313e8ed647");
                                } else {
                                    chooseAccountView.onWxBindFail(error);
                                }
                            }));
        }
    }

    /**
     * Same guards as bindWX: a finishing activity or an empty str means no request is made.
     */
    private void bindNation(String accessToken, String str) {
        Object[] arrayOfObject = {accessToken, str};
        ChangeQuickRedirect changeQuickRedirect = EPassportChooseAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "9eddb2a60e30be9573e58303349c06f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false,
                    "9eddb2a60e30be9573e58303349c06f7");
        } else if (!LifecycleUtils.isActivityFinish(chooseAccountView.getFragmentActivity()) &&
                !TextUtils.isEmpty(str)) {
            Map<String, String> map = new HashMap<>();
            map.put("accessToken", accessToken);
            // str here is the ctCode saved by chooseAccountLoginAndBindNation, not the ticket used
            // for the login.
            map.put("ticket", str);
            // appid and orgId come from ParamsManager's required params, unlike bindWX, which
            // reads its appid from the activity.
            map.put("appid", ParamsManager.INSTANCE.getRequiredParams().getAppid());
            map.put("orgId", ParamsManager.INSTANCE.getRequiredParams().getOrgId());
            map.put("thirdCategory", "CT_DID_APP");
            // Shares the composite with the login, so clearing it in onDestroy also drops this
            // request.
            subscription.add(ThirdPartyHelper.getThirdPartyInterface()
                    .loginBindNationAuth(map)
                    .compose(RxTransformer.handleResumeResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stringResponse -> {
                                ChangeQuickRedirect changeQuickRedirect1 =
                                        changeQuickRedirect;
                                if (PatchProxy
                                        .isSupport(new Object[]{stringResponse}, this,
                                                changeQuickRedirect1, false,
                                                "c759296e28716940127e7c67f158efdb",
                                                4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{stringResponse},
                                            this, changeQuickRedirect1, false,
                                            "c759296e28716940127e7c67f158efdb");
                                    return;
                                }
                                // The response content is not inspected. Any response that gets
                                // through handleResumeResult counts as a successful bind.
                                chooseAccountView.onNationBindSuccess();
                            },
                            error -> {
                                ChangeQuickRedirect changeQuickRedirect1 =
                                        changeQuickRedirect;
                                if (PatchProxy
                                        .isSupport(new Object[]{error}, this,
                                                changeQuickRedirect1, false,
                                                "88bf39ff2aa2d978ae741c354f76a8bb",
                                                4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{error}, this,
                                            changeQuickRedirect1, false,
                                            "88bf39ff2aa2d978ae741c354f76a8bb");
                                } else {
                                    // Failures go only to the view. The login that came before has
                                    // already been saved and reported as successful.
                                    chooseAccountView.onNationBindFail(error);
                                }
                            }));
        }
    }
}
