/*
 * Runs the network steps of the account-login screen and turns each server reply into a LoginView
 * callback. Each public method builds a request and sends it through LoginBizImpl or the
 * phone-check service, with RxHelper.singleModeThread handling threading. Each request is
 * subscribed with a KNetObserver whose onStart adds the subscription to the inherited disposables.
 * Every reply and every transport failure is timed from a SystemClock.uptimeMillis start with
 * LoginEventTracker.reportTiming, using the reply code, or 3 on failure. checkAssisted stores a
 * code-200 reply in associateResponse, which isAssisted reads and which loginAssisted needs before
 * it can build its request.
 */
package com.meituan.ssologin.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.CheckedPhoneApi;
import com.meituan.ssologin.biz.impl.LoginBizImpl;
import com.meituan.ssologin.biz.impl.PhoneCheckBizImpl;
import com.meituan.ssologin.LoginAuthState;
import com.meituan.ssologin.LoginStateManager;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.CheckedPhoneAndMisRequest;
import com.meituan.ssologin.entity.request.LoginUserVO;
import com.meituan.ssologin.entity.response.AssociateAssistedRequestCodeResponseVO;
import com.meituan.ssologin.entity.response.CheckedPhoneAndMisResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.YodaCodeResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.LoginView;

import io.reactivex.Observable;

public final class AccountLoginPresenter extends BasePresenter2{

    /**
     * Passed to the PatchProxy guards at the top of this class's own methods; the anonymous
     * observers and LoginBizImpl each pass their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every outcome. It is also handed to RxHelper.singleModeThread in the view-bound
     * requests.
     */
    public LoginView view;
    /**
     * Written only by checkAssisted on a code-200 reply, and never cleared here; a later non-200
     * reply leaves the earlier value in place. loginAssisted reads its data's ticket, so it must
     * be non-null with data by then.
     */
    public AssociateAssistedRequestCodeResponseVO associateResponse;

    static {
        Paladin.record(1851868317352726939L);
    }

    public AccountLoginPresenter(LoginView loginView) {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // with the same arguments and the body below is skipped. Several methods in this class
        // open with the same guard.
        if (PatchProxy.isSupport(new Object[]{loginView}, this, changeQuickRedirect, false, "2922ae94a8fa9e360fada9922ee1785f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{loginView}, this, changeQuickRedirect, false, "2922ae94a8fa9e360fada9922ee1785f");
            return;
        }
        this.view = loginView;
        // Each presenter creates its own biz instances, so no request state is shared between
        // presenters through these fields.
        this.loginBiz = new LoginBizImpl();
        this.phoneBiz = new PhoneCheckBizImpl();
    }

    public CheckedPhoneApi phoneBiz;
    /**
     * Held as the concrete LoginBizImpl rather than an interface, because checkYodaCode and
     * checkDeviceYodaCode call getSsoService on it and read LoginBizImpl.changeQuickRedirect.
     */
    public LoginBizImpl loginBiz;

    private boolean isAssisted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80d165de750e63316911648e102fb4de", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80d165de750e63316911648e102fb4de")).booleanValue();
        }
        // Short-circuits so that a missing reply or missing data gives false instead of throwing.
        // For example, a stored reply whose data has status 1 gives true, and status 0 gives
        // false.
        return associateResponse != null && associateResponse.getData() != null && associateResponse.getData().getStatus() == 1;
    }

    public final void checkAssisted(String guid, boolean shouldUseDefaultThread) {
        if (PatchProxy.isSupport(new Object[]{guid, new Byte(shouldUseDefaultThread ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "173d518a3a8e1c63ff307d3ee72b465b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{guid, new Byte(shouldUseDefaultThread ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "173d518a3a8e1c63ff307d3ee72b465b");
            return;
        }
        // Taken before the request is built, so the reported timing covers the request, the thread
        // hops and the reply handling.
        final long startTime = SystemClock.uptimeMillis();
        // true runs silently: the view gets no callbacks and only a 200 reply is kept. false binds
        // the request to the view and reports every outcome to it.
        if (shouldUseDefaultThread) {
            // The no-argument singleModeThread is used here because this path never touches the
            // view.
            this.loginBiz.getAssistedRequestCode(guid).compose(RxHelper.singleModeThread()).subscribe(new KNetObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onStart(io.reactivex.disposables.Disposable disposable) {
                    AccountLoginPresenter.this.disposables.add(disposable);
                }

                @Override
                public final void onFailure(String message) {
                    // A transport failure has no reply code, so 3 is reported in its place. On the
                    // silent path the failure is otherwise ignored.
                    LoginEventTracker.reportTiming("sso_check_sociate_assisted", 3, startTime);
                }

                @Override
                public final void onResult(Object result) {
                    AssociateAssistedRequestCodeResponseVO response = (AssociateAssistedRequestCodeResponseVO) result;
                    // Timing is reported before the code check, so every reply is recorded under
                    // its own code, 200 or not.
                    LoginEventTracker.reportTiming("sso_check_sociate_assisted", response.getCode(), startTime);
                    if (response.getCode() == 200) {
                        AccountLoginPresenter.this.associateResponse = response;
                    } else {
                        // On the silent path a non-200 reply is only logged, and associateResponse
                        // keeps whatever it held before.
                        CommonUtils.logMessage("AuthListPresenter", "checkAssisted code=" + response.getCode());
                    }
                }
            });
        } else {
            // This branch passes the view to singleModeThread, unlike the silent branch.
            this.loginBiz.getAssistedRequestCode(guid).compose(RxHelper.singleModeThread(this.view)).subscribe(new KNetObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onStart(io.reactivex.disposables.Disposable disposable) {
                    AccountLoginPresenter.this.disposables.add(disposable);
                }

                @Override
                public final void onFailure(String message) {
                    LoginEventTracker.reportTiming("sso_check_sociate_assisted", 3, startTime);
                    // The observer's failure message is dropped, and the view always gets -1 with
                    // the fixed network-error text.
                    AccountLoginPresenter.this.view.onError(-1, "网络异常");
                }

                @Override
                public final void onResult(Object result) {
                    AssociateAssistedRequestCodeResponseVO response = (AssociateAssistedRequestCodeResponseVO) result;
                    LoginEventTracker.reportTiming("sso_check_sociate_assisted", response.getCode(), startTime);
                    if (response.getCode() == 200) {
                        AccountLoginPresenter.this.associateResponse = response;
                        // The URL is taken from the reply data only after the reply has been
                        // stored, so loginAssisted can read its ticket later.
                        AccountLoginPresenter.this.view.getAssistCode(response.getData().getUrl());
                        return;
                    }
                    // The server's own code and message go to the view unchanged.
                    AccountLoginPresenter.this.view.onError(response.getCode(), response.getMsg());
                    CommonUtils.logMessage("AuthListPresenter", "checkAssisted code=" + response.getCode());
                }
            });
        }
    }

    /**
     * Builds the login request from the ticket that checkAssisted stored, and then leaves every
     * reply and failure to LoginAssistedObserver.
     */
    private void loginAssisted(String userName, RiskRuleLoginContext context) {
        CommonUtils.logMessage(this, "loginAssisted account=" + userName);
        LoginUserVO user = new LoginUserVO(context, userName, this.associateResponse.getData().getTicket());
        // When LoginAuthState's flag is set, its auth style, client id and tgc are copied onto the
        // request; otherwise the request carries only the context, account and ticket.
        if (Boolean.valueOf(LoginAuthState.enabledFlag)) {
            user.setAuthStyle(LoginAuthState.authStyle);
            user.setClientId(LoginAuthState.clientId);
            user.setTgc(LoginAuthState.tgc);
        }
        // Captured here and passed to the observer so the timing spans from sending to reply.
        long startTime = SystemClock.uptimeMillis();
        // The presenter is passed in so the observer can register its subscription in disposables
        // and reach the view.
        this.loginBiz.loginByUserInfo(user).compose(RxHelper.singleModeThread(this.view)).subscribe(new LoginAssistedObserver(this, startTime));
    }

    /**
     * type is not sent to the server. It is captured by the observer and returned unchanged with
     * the request code, so the view can tell which of its flows asked.
     */
    public final void requestYodaCode(String account, RiskRuleLoginContext context, final int type) {
        if (PatchProxy.isSupport(new Object[]{account, context, new Integer(type)}, this, changeQuickRedirect, false, "6a57b646d623269abf10a9b1aac0987b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, context, new Integer(type)}, this, changeQuickRedirect, false, "6a57b646d623269abf10a9b1aac0987b");
            return;
        }
        final long startTime = SystemClock.uptimeMillis();
        this.loginBiz.getYodaCode(account, context).compose(RxHelper.singleModeThread(this.view)).subscribe(new KNetObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onStart(io.reactivex.disposables.Disposable disposable) {
                // Anonymous observer methods are guarded through the observer's own
                // changeQuickRedirect, not the presenter's.
                if (PatchProxy.isSupport(new Object[]{disposable}, this, changeQuickRedirect, false, "ae69a77e843d72b54c4187e8881ca3e5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{disposable}, this, changeQuickRedirect, false, "ae69a77e843d72b54c4187e8881ca3e5");
                } else {
                    AccountLoginPresenter.this.disposables.add(disposable);
                }
            }

            @Override
            public final void onFailure(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "234235205c2b936eda1606141701724c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "234235205c2b936eda1606141701724c");
                    return;
                }
                LoginEventTracker.reportTiming("sso_get_request_code", 3, startTime);
                AccountLoginPresenter.this.view.onError(-1, "网络异常");
            }

            @Override
            public final void onResult(Object result) {
                // The reply is cast before the guard, so a replacement body receives the typed
                // reply.
                YodaCodeResponse response = (YodaCodeResponse) result;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "032508dee33c48fa9c58adae3d3f371d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "032508dee33c48fa9c58adae3d3f371d");
                    return;
                }
                // Both the timing and the log record every reply, before the code decides which
                // view callback runs.
                LoginEventTracker.reportTiming("sso_get_request_code", response.getCode(), startTime);
                CommonUtils.logMessage(this, "getYodaCode code=" + response.getCode() + "&msg=" + response.getMsg());
                if (response.getCode() == 200) {
                    CommonUtils.logMessage(this, "getYodaCode code=" + response.getData().getRequestCode() + "&type" + type);
                    // Only a 200 reply reaches here. Its data's request code goes to the view
                    // together with the type that was passed in.
                    AccountLoginPresenter.this.view.getRequesetCode(response.getData().getRequestCode(), type);
                    return;
                }
                // Any non-200 code goes to onError with the server's code and message.
                AccountLoginPresenter.this.view.onError(response.getCode(), response.getMsg());
                CommonUtils.logMessage("AuthListPresenter", "getYodaCode code=" + response.getCode());
            }
        });
    }

    /**
     * Sends the account, ticket and request code for verification. A 200 reply finishes the login,
     * 200242 asks the view to complete a pending check, and any other code is an error.
     */
    public final void checkYodaCode(String account, String ticket, String requestCode, RiskRuleLoginContext context) {
        if (PatchProxy.isSupport(new Object[]{account, ticket, requestCode, context}, this, changeQuickRedirect, false, "a151d22a33ac2cae0ac5e58b3da2bbe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, ticket, requestCode, context}, this, changeQuickRedirect, false, "a151d22a33ac2cae0ac5e58b3da2bbe5");
            return;
        }
        // This constructor takes the account, ticket, request code and context, unlike the
        // context-first form that loginAssisted uses.
        LoginUserVO user = new LoginUserVO(account, ticket, requestCode, context);
        // The same optional LoginAuthState fields are added here as in loginAssisted.
        if (Boolean.valueOf(LoginAuthState.enabledFlag)) {
            user.setAuthStyle(LoginAuthState.authStyle);
            user.setClientId(LoginAuthState.clientId);
            user.setTgc(LoginAuthState.tgc);
        }
        final long startTime = SystemClock.uptimeMillis();
        LoginBizImpl biz = this.loginBiz;
        // The biz call may be replaced by a hot patch on LoginBizImpl
        Observable verifyRequest = PatchProxy.isSupport(new Object[]{user}, biz, LoginBizImpl.changeQuickRedirect, false, "a92174d11870def90b4db439785ebaf1", 4611686018427387904L)
                ? (Observable) PatchProxy.accessDispatch(new Object[]{user}, biz, LoginBizImpl.changeQuickRedirect, false, "a92174d11870def90b4db439785ebaf1")
                : biz.getSsoService().chechYodaResponse(user);
        // verifyRequest is either the replacement's Observable or the service call's, and it is
        // threaded the same way in both cases.
        verifyRequest.compose(RxHelper.singleModeThread(this.view)).subscribe(new KNetObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onStart(io.reactivex.disposables.Disposable disposable) {
                AccountLoginPresenter.this.disposables.add(disposable);
            }

            @Override
            public final void onFailure(String message) {
                // Failures are timed with code 3, as in the other requests.
                LoginEventTracker.reportTiming("sso_verify_face", 3, startTime);
                AccountLoginPresenter.this.view.onError(-1, "网络异常");
            }

            @Override
            public final void onResult(Object result) {
                LoginResponse response = (LoginResponse) result;
                LoginEventTracker.reportTiming("sso_verify_face", response.getCode(), startTime);
                CommonUtils.logMessage(this, "checkYodaCode code=" + response.getCode() + "&msg=" + response.getMsg());
                if (response.getCode() == 200) {
                    // Success hands the whole LoginResponse to the view, not just its data.
                    AccountLoginPresenter.this.view.onLoginSuccess(response);
                } else if (response.getCode() == 200242) {
                    AccountLoginPresenter.this.view.onNeedCheckTodo(response.getData().getTodoCheckUrl() == null ? "" : response.getData().getTodoCheckUrl());
                } else {
                    AccountLoginPresenter.this.view.onError(response.getCode(), response.getMsg());
                    CommonUtils.logMessage("AuthListPresenter", "checkYodaCode =" + response.getCode());
                }
            }
        });
    }

    /**
     * Mirrors checkYodaCode but calls the device endpoint, reports under its own event name and
     * sends success to onDeviceAuthSuccess. It logs the reply only on the error branch.
     */
    public final void checkDeviceYodaCode(String account, String ticket, String requestCode, RiskRuleLoginContext context) {
        if (PatchProxy.isSupport(new Object[]{account, ticket, requestCode, context}, this, changeQuickRedirect, false, "6ba9c312c0fa37edcd729ce8b607535e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account, ticket, requestCode, context}, this, changeQuickRedirect, false, "6ba9c312c0fa37edcd729ce8b607535e");
            return;
        }
        LoginUserVO user = new LoginUserVO(account, ticket, requestCode, context);
        if (Boolean.valueOf(LoginAuthState.enabledFlag)) {
            user.setAuthStyle(LoginAuthState.authStyle);
            user.setClientId(LoginAuthState.clientId);
            user.setTgc(LoginAuthState.tgc);
        }
        final long startTime = SystemClock.uptimeMillis();
        LoginBizImpl biz = this.loginBiz;
        // The biz call may be replaced by a hot patch on LoginBizImpl
        Observable verifyRequest = PatchProxy.isSupport(new Object[]{user}, biz, LoginBizImpl.changeQuickRedirect, false, "63b571cfaad04d36a5acefa63fd38781", 4611686018427387904L)
                ? (Observable) PatchProxy.accessDispatch(new Object[]{user}, biz, LoginBizImpl.changeQuickRedirect, false, "63b571cfaad04d36a5acefa63fd38781")
                : biz.getSsoService().chechDeviceYodaResponse(user);
        verifyRequest.compose(RxHelper.singleModeThread(this.view)).subscribe(new KNetObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onStart(io.reactivex.disposables.Disposable disposable) {
                AccountLoginPresenter.this.disposables.add(disposable);
            }

            @Override
            public final void onFailure(String message) {
                LoginEventTracker.reportTiming("sso_device_verify_face", 3, startTime);
                AccountLoginPresenter.this.view.onError(-1, "网络异常");
            }

            @Override
            public final void onResult(Object result) {
                LoginResponse response = (LoginResponse) result;
                LoginEventTracker.reportTiming("sso_device_verify_face", response.getCode(), startTime);
                if (response.getCode() == 200) {
                    // Success here is a device authorization, so it goes to onDeviceAuthSuccess
                    // instead of onLoginSuccess.
                    AccountLoginPresenter.this.view.onDeviceAuthSuccess(response);
                } else if (response.getCode() == 200242) {
                    AccountLoginPresenter.this.view.onNeedCheckTodo(response.getData().getTodoCheckUrl() == null ? "" : response.getData().getTodoCheckUrl());
                } else {
                    AccountLoginPresenter.this.view.onError(response.getCode(), response.getMsg());
                    CommonUtils.logMessage("AuthListPresenter", "checkYodaCode =" + response.getCode());
                }
            }
        });
    }

    /**
     * phone becomes the request's mobile and email becomes its account. This request uses the
     * phone-check service, and no PatchProxy guard opens this method.
     */
    public final void checkPhoneAndMis(String phone, String email, RiskRuleLoginContext context, String imgCaptcha) {
        CheckedPhoneAndMisRequest request = new CheckedPhoneAndMisRequest();
        request.setAccount(email);
        request.setMobile(phone);
        // TextUtils.isEmpty is true for both null and "", so an absent captcha leaves the field
        // unset instead of sending an empty value.
        if (!TextUtils.isEmpty(imgCaptcha)) {
            request.setCaptcha(imgCaptcha);
        }
        request.setContext(context);
        final long startTime = SystemClock.uptimeMillis();
        this.phoneBiz.checkPhoneAndMis(request).compose(RxHelper.singleModeThread(this.view)).subscribe(new KNetObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onStart(io.reactivex.disposables.Disposable disposable) {
                if (PatchProxy.isSupport(new Object[]{disposable}, this, changeQuickRedirect, false, "160adf38fca3c672a0821fe79b78b9b6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{disposable}, this, changeQuickRedirect, false, "160adf38fca3c672a0821fe79b78b9b6");
                } else {
                    AccountLoginPresenter.this.disposables.add(disposable);
                }
            }

            @Override
            public final void onFailure(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "742613430fc439ea8ddd21df6b7b3239", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "742613430fc439ea8ddd21df6b7b3239");
                    return;
                }
                LoginEventTracker.reportTiming("sso_check_phone_and_mis", 3, startTime);
                // Unlike the login requests, a failure passes the observer's own message to the
                // view instead of fixed text.
                AccountLoginPresenter.this.view.checkedPhoneAndMisFailed(message);
            }

            @Override
            public final void onResult(Object result) {
                CheckedPhoneAndMisResponse response = (CheckedPhoneAndMisResponse) result;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "56517aa7177ed2c96205254e2e42ebde", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "56517aa7177ed2c96205254e2e42ebde");
                    return;
                }
                CommonUtils.logMessage(this, "checkedPhoneAndMis code=" + response.getCode() + "&msg=" + response.getMsg());
                // Timing is reported after the log line here, and still before the code branches.
                LoginEventTracker.reportTiming("sso_check_phone_and_mis", response.getCode(), startTime);
                // Codes are mapped in order. For example, 20024 calls needImgCaptcha, 20034 calls
                // needDegraded, and 20025 or any unlisted code passes the server's message to
                // checkedPhoneAndMisFailed.
                if (response.getCode() == 200) {
                    AccountLoginPresenter.this.view.checkedPhoneAndMisSuccess();
                } else if (response.getCode() == 20020 || response.getCode() == 20024) {
                    AccountLoginPresenter.this.view.needImgCaptcha();
                } else if (response.getCode() == 20025 || response.getCode() == 20026) {
                    AccountLoginPresenter.this.view.checkedPhoneAndMisFailed(response.getMsg());
                } else if (response.getCode() == 20034) {
                    AccountLoginPresenter.this.view.needDegraded();
                } else {
                    AccountLoginPresenter.this.view.checkedPhoneAndMisFailed(response.getMsg());
                }
            }
        });
    }
}
