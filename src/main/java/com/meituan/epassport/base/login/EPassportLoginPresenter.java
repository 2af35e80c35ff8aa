/*
 * Drives the login screen's network work: account and password login, phone and SMS-code login,
 * sending SMS or voice codes, and an optional follow-up bind of a third-party identity after a
 * login succeeds. Each public entry point checks that the activity is still alive, builds a post
 * map from a model object, and hands it to a private RxJava pipeline that runs on the io scheduler
 * and reports back to loginView on the main thread. Login entry points set the shared isBindType
 * (plus wxCode or ticket) before the request starts. The success callback reads that state to
 * decide whether to call bindWX or bindNationAuth with the new access token. Every subscription
 * goes into one CompositeSubscription, which onDestroy clears.
 */
package com.meituan.epassport.base.login;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.login.model.SmsInfo;
import com.meituan.epassport.base.network.EpassportBaseApiService;
import com.meituan.epassport.base.network.IEpassportBaseApi;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.base.rx.TokenMapper;
import com.meituan.epassport.base.sso.SSOTransform;
import com.meituan.epassport.base.thirdparty.EPManifestUtil;
import com.meituan.epassport.base.thirdparty.IThirdPartyInterface;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportLoginPresenter implements IEPassportLoginPresenter {

    public IEPassportLoginView loginView;
    public IEpassportBaseApi apiService;
    /**
     * Holds each request subscription (logins, code sends, bind calls) so that onDestroy can
     * cancel all in-flight work at once.
     */
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    public IThirdPartyInterface iThirdPartyInterface;
    /**
     * Set only by the WX bind entry points; read later by bindWX and by the mobile-login
     * choose-account error path.
     */
    public String wxCode;
    /**
     * Set only by the NATION bind entry points; read later by bindNationAuth and by the
     * mobile-login choose-account error path.
     */
    public String ticket;

    /**
     * Holds one of "THIRDPARTY_DEFAULT", "THIRDPARTY_WX" or "THIRDPARTY_NATION". Every login entry
     * point overwrites it before sending, and the success and error callbacks read it when the
     * response arrives.
     */
    public String isBindType = "THIRDPARTY_DEFAULT";

    static {
        Paladin.record(-6251762862244219701L);
    }

    /**
     * Uses the shared api service, and passes a third-party interface only when
     * ThirdPartyHelper.getShowThirdParty() is true. With null, bindWX and bindNationAuth return
     * without sending anything.
     */
    public EPassportLoginPresenter(IEPassportLoginView loginView) {
        this(loginView,
                EpassportBaseApiService.getInstance(),
                ThirdPartyHelper.getShowThirdParty() ? ThirdPartyHelper.getThirdPartyInterface() : null);
    }

    public EPassportLoginPresenter(IEPassportLoginView loginView,
            IEpassportBaseApi apiService,
            IThirdPartyInterface iThirdPartyInterface) {
        // Only the view is checked, because almost every method dereferences loginView right away.
        // apiService and iThirdPartyInterface may be passed as given, and null is allowed for the
        // latter.
        if (loginView == null) {
            throw new NullPointerException("IEPassportLoginView is null");
        }

        this.loginView = loginView;
        this.apiService = apiService;
        this.iThirdPartyInterface = iThirdPartyInterface;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onPause() {
    }

    /**
     * Builds the model without a verification type; the four-argument overload below adds one.
     */
    @Override
    public void accountLogin(String name, String pwd, boolean rememberPwd) {
        accountLogin(new AccountInfoNew(name, pwd, rememberPwd));
    }

    @Override
    public void accountLogin(String name, String pwd, boolean rememberPwd,
            int verificationType) {
        accountLogin(new AccountInfoNew(name, pwd, rememberPwd, verificationType));
    }

    /**
     * Resets isBindType to default, so WX or NATION state left by an earlier bind call cannot
     * trigger a bind after this plain login. The reset happens before the null check, so a null
     * info still clears the state.
     */
    private void accountLogin(final AccountInfoNew info) {

        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        isBindType = "THIRDPARTY_DEFAULT";

        if (null == info) {
            return;
        }
        Map<String, String> map = info.createPostMap();
        accountLogin(info, map);
    }

    /**
     * Shared by plain and bind account logins. The first error handler gives VerifyTransform the
     * failing map and a callback that restarts this whole pipeline with a new map (map2) but the
     * same info. The second handler does the same through SSOTransform. Each handler hides loading
     * first, because the restart calls showLoading again. The two filters receive
     * loginView::onLoginSuccess. When a filter returns false, RxJava drops the item, so the onNext
     * below does not run for it.
     */
    private void accountLogin(final AccountInfoNew info, final Map<String, String> map) {
        LogUtils.loginStart(1);
        loginView.showLoading();
        mCompositeSubscription.add(apiService.accountLogin(map)
                .compose(RxTransformer.<TokenBaseModel>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.<TokenBaseModel>map())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    loginView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(loginView.getFragmentActivity(),
                            e, map, map2 -> accountLogin(info, map2));

                })
                .onErrorResumeNext(e -> {
                    loginView.hideLoading();
                    return SSOTransform.onErrorSSOLogin(loginView.getFragmentActivity(), e, map,
                            map2 -> accountLogin(info, map2));
                })
                .filter(response -> RxTransformer.<EPassportApiResponse<TokenBaseModel>>filterWeakPassword(
                            loginView, response, loginView::onLoginSuccess))
                .filter(response -> RxTransformer.<EPassportApiResponse<TokenBaseModel>>filterSensitiveWords(
                        loginView, response, loginView::onLoginSuccess))
                .subscribe(new SelfSafeSubscriber<>(
                        new AbstractSubscriber<EPassportApiResponse<TokenBaseModel>>() {
                            // Order matters here: the bind request and the bind-phone notice come
                            // first, then the account is persisted, then password history is
                            // updated, and the view is told of success last.
                            @Override
                            public void onNext(EPassportApiResponse<TokenBaseModel> response) {
                                LogUtils.loginSuccess(1);
                                loginView.hideLoading();

                                // Binding and the bind-phone check need a token, so they are
                                // skipped when the data or its access token is null. Persistence
                                // and onLoginSuccess below still run in that case.
                                if(response.getData() != null && response.getData().getAccessToken() != null){
                                    String accessToken  =  response.getData().getAccessToken().getAccessToken();
                                    //判断是否需要绑定微信。
                                    if(isBindType.equals("THIRDPARTY_WX")){
                                        bindWX(accessToken);
                                    } else if(isBindType.equals("THIRDPARTY_NATION")){
                                        bindNationAuth(accessToken);
                                    }
                                    //判断是否需要绑定手机号。
                                    if (response.getData().getNeedChange() != null && response.getData().getNeedChange().isNeedBindMobile()) {
                                    //通知前端去绑定手机号。
                                    loginView.onNeedBindPhone(info,accessToken);
                                    }
                                }
                                // Both persistence calls receive getData() as is, even when it is
                                // null.
                                EPassportPersistUtil.handleRelatedAccount(response.getData());
                                //保存accessInfo
                                EPassportPersistUtil.setAccount(response.getData());

                                // Ticking remember-password stores the login and password in
                                // history. Unticking it removes any saved entry for that login, so
                                // a password saved earlier is not kept.
                                if (info.isRememberPassword()) {
                                    EPassportPersistUtil.saveHistoryAccount(
                                            info.getLogin(), info.getPassword());
                                } else {
                                    EPassportPersistUtil.removeHistoryAccount(info.getLogin());
                                }

                                loginView.onLoginSuccess(response.getData());
                            }

                            // The value 1 marks the account path in LogUtils; the mobile path uses
                            // 2. Errors reach this point only after both error handlers above have
                            // passed them on.
                            @Override
                            public void onError(Throwable e) {
                                LogUtils.loginFailed(1, e);
                                loginView.hideLoading();
                                loginView.onLoginFailed(e);
                            }
                        }
                )));
    }

    /**
     * Plain SMS login: resets any earlier bind state before building the post map.
     */
    @Override
    public void mobileLogin(int areaCode, String phone, String smsCode) {

        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        isBindType = "THIRDPARTY_DEFAULT";
        MobileInfoNew mobileInfo = new MobileInfoNew(areaCode, phone, smsCode);
        mobileLogin(mobileInfo.createPostMap());
    }

    /**
     * The fourth argument and a false flag go into MobileInfoNew. The WX and NATION bind variants
     * pass searchId in this same position.
     */
    @Override
    public void mobileLogin(int areaCode, String phone, String smsCode, String mobileInfoType) {

        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        isBindType = "THIRDPARTY_DEFAULT";

        MobileInfoNew mobileInfo = new MobileInfoNew(areaCode, phone,
                smsCode, mobileInfoType, false);

        mobileLogin(mobileInfo.createPostMap());
    }

    /**
     * Same pipeline shape as the account login, with the same verification and SSO restarts and
     * mobile-specific filter variants. Its onNext does not check for bind-phone and does not touch
     * password history.
     */
    private void mobileLogin(final Map<String, String> postMap) {

        LogUtils.loginStart(2);
        loginView.showLoading();
        mCompositeSubscription.add(apiService.mobileLogin(postMap)
                .compose(RxTransformer.<MobileSwitchResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .map(TokenMapper.<MobileSwitchResponse>map())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    loginView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(loginView.getFragmentActivity(),
                            e, postMap, map -> mobileLogin(map));

                })
                .onErrorResumeNext(e -> {
                    loginView.hideLoading();
                    return SSOTransform.onErrorSSOLogin(loginView.getFragmentActivity(), e,
                            postMap, map -> mobileLogin(map));
                })
                .filter(
                        response -> RxTransformer.<EPassportApiResponse<MobileSwitchResponse>>mobileFilterWeakPassword(
                                loginView, response, loginView::onLoginSuccess))
                .filter(response -> RxTransformer.<EPassportApiResponse<MobileSwitchResponse>>mobileFilterSensitiveWords(
                        loginView, response, loginView::onLoginSuccess))
                .subscribe(new SelfSafeSubscriber<>(
                        new AbstractSubscriber<EPassportApiResponse<MobileSwitchResponse>>() {
                            @Override
                            public void onNext(EPassportApiResponse<MobileSwitchResponse> response) {
                                LogUtils.loginSuccess(2);
                                loginView.hideLoading();
                                // As in the account path, binding needs a non-null access token
                                // and runs before persistence and onLoginSuccess.
                                if(response.getData() != null && response.getData().getAccessToken() != null){
                                    String accessToken  =  response.getData().getAccessToken().getAccessToken();
                                    if(isBindType.equals("THIRDPARTY_WX")){

                                        bindWX(accessToken);
                                    } else if(isBindType.equals("THIRDPARTY_NATION")){

                                        bindNationAuth(accessToken);
                                    }
                                }
                                EPassportPersistUtil.handleRelatedAccount(response.getData());
                                //保存accessInfo
                                EPassportPersistUtil.setAccount(response.getData());

                                loginView.onLoginSuccess(response.getData());
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.loginFailed(2, e);
                                loginView.hideLoading();
                                // Only ServerException codes get special handling. Code 1046 with
                                // MobileSwitchResponse data means the view must let the user pick
                                // an account. The choose-account call rebuilds MobileInfoNew from
                                // postMap and passes the current bind type with its credential:
                                // wxCode for WX, ticket for NATION, and "" for default. For
                                // example, with isBindType "THIRDPARTY_NATION" and ticket "t1",
                                // accessTicket is "t1".
                                if (e instanceof ServerException) {
                                    ServerException serverException = (ServerException) e;
                                    if (serverException.code == 1046
                                            && serverException.getExceptionData()
                                            instanceof MobileSwitchResponse) {
                                        String accessTicket = "";
                                        if(isBindType.equals("THIRDPARTY_WX")){
                                            accessTicket = wxCode;
                                        }  else if(isBindType.equals("THIRDPARTY_NATION")){
                                            accessTicket = ticket;
                                        }
                                        loginView.onNeedChooseAccount(
                                                new MobileInfoNew(postMap),
                                                (MobileSwitchResponse) serverException
                                                        .getExceptionData(), isBindType, accessTicket);
                                    } else if (serverException.code == 1004) {
                                        //账号不存在
                                        loginView.accountNotExisted(serverException.getMessage());

                                    }
                                }
                                // Runs for every error, including after the choose-account or
                                // account-not-existed callbacks above. The view therefore always
                                // receives a failure as well.
                                loginView.onLoginFailed(e);
                            }
                        }
                )));
    }

    //账号密码绑定
    @Override
    public void accountLoginAndBindWX(String userName, String pwd,boolean rememberPwd, String code) {
        accountWxLogin(new AccountInfoNew(userName, pwd, rememberPwd), code);

    }

    @Override
    public void accountLoginAndBindWX(String userName, String pwd, boolean rememberPwd, int verificationType, String code) {
        accountWxLogin(new AccountInfoNew(userName, pwd, rememberPwd, verificationType), code);

    }

    /**
     * Stores the code and sets the WX bind type before the null check, then reuses the shared
     * account pipeline. The bind itself happens in that pipeline's onNext, using the new access
     * token.
     */
    private void accountWxLogin(final AccountInfoNew info, String code) {

        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }

        this.wxCode = code;
        isBindType = "THIRDPARTY_WX";

        if (null == info) {
            return;
        }
        Map<String, String> map = info.createPostMap();
        accountLogin(info, map);

    }




    //账号密码绑定
    @Override
    public void accountLoginAndBindNation(String userName, String pwd, boolean rememberPwd, String ticket) {
        accountNationLogin(new AccountInfoNew(userName, pwd, rememberPwd), ticket);
    }

    @Override
    public void accountLoginAndBindNation(String userName, String pwd, boolean rememberPwd, int verificationType, String ticket) {
        accountNationLogin(new AccountInfoNew(userName, pwd, rememberPwd, verificationType), ticket);
    }

    /**
     * Mirrors accountWxLogin, but stores ticket and sets the NATION bind type, so onNext calls
     * bindNationAuth instead of bindWX.
     */
    private void accountNationLogin(final AccountInfoNew info,String ticket ){
        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        this.ticket = ticket ;
        isBindType = "THIRDPARTY_NATION";


        if (null == info) {
            return;
        }
        Map<String, String> map = info.createPostMap();

        accountLogin(info, map);
    }


    /**
     * SMS login followed by a WX bind. Storing wxCode here also lets a 1046 error pass the code on
     * to the choose-account screen.
     */
    @Override
    public void mobileLoginAndBindWX(int areaCode,
            String phone,
            String smsCode,
            String code) {
        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        this.wxCode = code;
        isBindType = "THIRDPARTY_WX";
        MobileInfoNew mobileInfo = new MobileInfoNew(areaCode, phone, smsCode);
        mobileLogin(mobileInfo.createPostMap());
    }

    /**
     * Same as above, with searchId passed in the slot where the plain mobile login passes its type
     * argument, plus the false flag.
     */
    @Override
    public void mobileLoginAndBindWX(int areaCode,
            String phone,
            String smsCode,
            String searchId,
            String code) {
        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        this.wxCode = code;
        isBindType = "THIRDPARTY_WX";

        MobileInfoNew mobileInfo = new MobileInfoNew(areaCode, phone,
                smsCode, searchId, false);

        mobileLogin(mobileInfo.createPostMap());
    }


    /**
     * SMS login followed by a NATION bind. The stored ticket is also what a 1046 error passes on
     * as the access ticket.
     */
    @Override
    public void mobileLoginAndBindNation(int areaCode, String phone, String smsCode, String ticket) {

        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        this.ticket = ticket ;
        isBindType = "THIRDPARTY_NATION";
        MobileInfoNew mobileInfo = new MobileInfoNew(areaCode, phone, smsCode);
        mobileLogin(mobileInfo.createPostMap());

    }

    /**
     * Same as above, with the searchId variant of MobileInfoNew.
     */
    @Override
    public void mobileLoginAndBindNation(int areaCode, String phone, String smsCode, String searchId, String ticket) {
        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        this.ticket = ticket ;
        isBindType = "THIRDPARTY_NATION";

        MobileInfoNew mobileInfo = new MobileInfoNew(areaCode, phone,
                smsCode, searchId, false);

        mobileLogin(mobileInfo.createPostMap());


    }

    /**
     * 绑定微信
     */
    private void bindWX(String accessToken) {

        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        if (TextUtils.isEmpty(wxCode)) {
            return;
        }
        if (iThirdPartyInterface == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("code",wxCode);
        // The app id is read from the manifest through the current activity. This is why the
        // finishing check above has to come first.
        map.put("appid", EPManifestUtil.getWeiXinAppKey(loginView.getFragmentActivity()));
        map.put("thirdCategory", "WECHAT_MOBILE_APP");

        mCompositeSubscription.add(iThirdPartyInterface.bindWX(map)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber<>(
                        new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                            @Override
                            public void onNext(EPassportApiResponse<NormalResponse> response) {
                                loginView.onWxBindSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loginView.onWxBindFail(e);
                            }
                        }
                )));
    }

    /**
     * 绑定国政通认证
     */
    private void bindNationAuth(String accessToken) {
        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        if (iThirdPartyInterface == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("ticket", ticket);
        // appid and orgId both come from the required params held by ParamsManager.INSTANCE, not
        // from the manifest as in bindWX.
        map.put("appid", ParamsManager.INSTANCE.getRequiredParams().getAppid());
        map.put("orgId",ParamsManager.INSTANCE.getRequiredParams().getOrgId());
        map.put("thirdCategory", "CT_DID_APP");

        mCompositeSubscription.add(iThirdPartyInterface.loginBindNationAuth(map)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber<>(
                        new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                            @Override
                            public void onNext(EPassportApiResponse<NormalResponse> response) {
                                loginView.onNationBindSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loginView.onNationBindFail(e);
                            }
                        }
                )));
    }

    /**
     * Checks that the activity is alive, then builds the post map from the area code and phone
     * through SmsInfo.
     */
    @Override
    public void sendSmsCode(int areaCode, String phone) {
        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        sendSmsCode(SmsInfo.createInfo(areaCode, phone).createPostMap());
    }

    /**
     * Uses the same SmsInfo map as the SMS send, but calls the voice-code endpoint.
     */
    @Override
    public void sendVoiceCode(int areaCode, String phone) {
        if (LifecycleUtils.isActivityFinish(loginView.getFragmentActivity())) {
            return;
        }
        sendVoiceCode(SmsInfo.createInfo(areaCode, phone).createPostMap());
    }

    /**
     * Has only the verification error handler, with no SSO step. A passed verification calls this
     * method again with map2, which shows loading again and starts a new request.
     */
    private void sendSmsCode(final Map<String, String> map) {
        loginView.showLoading();
        mCompositeSubscription.add(apiService.sendLoginSmsCode(map)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    loginView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(loginView.getFragmentActivity(),
                            e, map, map2 -> sendSmsCode(map2));
                })
                .subscribe(new SelfSafeSubscriber<>(
                        new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                            @Override
                            public void onNext(EPassportApiResponse<NormalResponse> response) {
                                // Only the SMS path logs through LogUtils; the voice path below
                                // does not.
                                LogUtils.sendSmsSuccess();
                                loginView.hideLoading();
                                loginView.onSendSmsSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.sendSmsFailed(e);
                                loginView.hideLoading();
                                loginView.onSendSmsFailed(e);
                            }
                        }
                )));
    }

    /**
     * Same shape as sendSmsCode. Success and failure are reported through the same
     * onSendSmsSuccess and onSendSmsFailed callbacks, so the view cannot tell a voice send from an
     * SMS send.
     */
    private void sendVoiceCode(final Map<String, String> map) {
        loginView.showLoading();
        mCompositeSubscription.add(apiService.sendLoginVoiceCode(map)
                .compose(RxTransformer.<NormalResponse>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    loginView.hideLoading();
                    return VerifyTransform.onErrorYodaVerification(loginView.getFragmentActivity(),
                            e, map, map2 -> sendVoiceCode(map2));
                })
                .subscribe(new SelfSafeSubscriber<>(
                        new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() {
                            @Override
                            public void onNext(EPassportApiResponse<NormalResponse> response) {
                                loginView.hideLoading();
                                loginView.onSendSmsSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loginView.hideLoading();
                                loginView.onSendSmsFailed(e);
                            }
                        }
                )));
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes every pending request and bind call. The composite stays usable
        // afterwards, so calls made after onDestroy still add and run new subscriptions.
        mCompositeSubscription.clear();
    }
}
