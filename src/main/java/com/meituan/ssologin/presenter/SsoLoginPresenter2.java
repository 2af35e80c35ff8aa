/*
 * Drives the SMS-code and assisted steps of a login screen. Each public method builds a request
 * and sends it through authApi or authRepo, taking the uptime at which it left. It then subscribes
 * an observer that turns the answer into calls on view and, in most paths, reports a timing under
 * its own event key. The mode fixed at construction decides which of three request families the
 * SMS send and verify methods use. Assisted login needs its steps in order: checkAssisted stores a
 * 200 answer in assistedResponse, which isAssisted reads and from which loginAssisted takes its
 * ticket.
 */
package com.meituan.ssologin.presenter;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.LoginAuthState;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.biz.api.SmsApi;
import com.meituan.ssologin.biz.impl.LoginBizImpl;
import com.meituan.ssologin.biz.impl.SmsCodeBizImpl;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.LoginUserVO;
import com.meituan.ssologin.entity.request.NativeCommonSmsCodeRequestDTO;
import com.meituan.ssologin.entity.request.NativeMobileSmsCodeLoginRequestDTO;
import com.meituan.ssologin.entity.request.NativeTrustedDeviceDTO;
import com.meituan.ssologin.entity.request.SendIamSmsCaptchaRequest;
import com.meituan.ssologin.entity.request.SendSmsCodeRequest;
import com.meituan.ssologin.entity.request.SmsLoginRequest;
import com.meituan.ssologin.entity.request.VerifyIamSmsCaptchaRequest;
import com.meituan.ssologin.entity.request.VerifySmsCaptchaRequest;
import com.meituan.ssologin.entity.response.AssociateAssistedRequestCodeResponseVO;
import com.meituan.ssologin.entity.response.IamBaseResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.SendSmsCodeResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.FullLoginView;

import io.reactivex.disposables.Disposable;

public final class SsoLoginPresenter2 extends BasePresenter2
{

    /**
     * Each guarded method copies this field into a local and passes it to PatchProxy.isSupport.
     * The anonymous observers below declare their own field of the same name, which hides this one
     * inside their bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every outcome. The observers read this field when an answer arrives, so assigning a
     * new view also redirects answers to requests already in flight.
     */
    public FullLoginView view;
    /**
     * Read only by sendLoginSmsCode and verifyLoginSmsCode. There, 1 or 3 selects the IAM
     * requests, 4 selects the trusted-device requests, and any other value selects the plain SMS
     * requests.
     */
    public int mode;
    /**
     * Null until checkAssisted receives a 200 answer. Only such answers are stored, and a later
     * 200 replaces the earlier one; error answers and transport failures leave it untouched.
     */
    public AssociateAssistedRequestCodeResponseVO assistedResponse;
    /**
     * Set by the constructor, one per presenter. It carries the SMS send, verify, IAM,
     * trusted-device and SMS-login calls.
     */
    public SmsApi authApi;
    /**
     * Set by the constructor, one per presenter. It carries the two assisted-login calls,
     * getAssistedRequestCode and loginByUserInfo.
     */
    public LoginBizImpl authRepo;

    static
    {
        Paladin.record(-5798348250821887621L);
    }

    public SsoLoginPresenter2(FullLoginView view, int mode)
    {
        Object[] args = {view, Integer.valueOf(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports support for this method and argument array,
        // accessDispatch runs in its place and the method returns at once, before the fields below
        // are set. The same guard, with its own string and argument array, opens many methods and
        // observer callbacks below.
        if(PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "5c858650eac3031558b3522b84b89b7e", 6917529027641081856L))
        {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "5c858650eac3031558b3522b84b89b7e");
            return;
        }
        this.mode = mode;
        this.view = view;
        // Each presenter creates its own request objects, so two presenters share no request state
        // held by them.
        authApi = new SmsCodeBizImpl();
        authRepo = new LoginBizImpl();
    }

    public final boolean isAssisted()
    {
        // The result is true only when a stored answer has data whose status is 1. Before
        // checkAssisted succeeds, or when the stored data is null, it is false. For example, a 200
        // answer carrying status 0 is stored, but this still returns false.
        if(assistedResponse != null && assistedResponse.getData() != null)
        {
            return assistedResponse.getData().getStatus() == 1;
        } else
        {
            return false;
        }
    }

    /**
     * Looks up requestCode through authRepo in one of two ways, chosen by isSingle; both ways
     * store a 200 answer in assistedResponse. startTime is final because the anonymous observers
     * below read it.
     */
    public final void checkAssisted(final String requestCode, boolean isSingle)
    {
        final long startTime;
        startTime = SystemClock.uptimeMillis();
        if (isSingle)
        {
            // Silent check: only remembers the result, the view is not notified
            authRepo.getAssistedRequestCode(requestCode).compose(RxHelper.singleModeThread()).subscribe(new KNetObserver() {
            
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(Object result)
                {
                    // The result is taken to be an AssociateAssistedRequestCodeResponseVO; the
                    // server code is reported as is, before the branch.
                    AssociateAssistedRequestCodeResponseVO response = (AssociateAssistedRequestCodeResponseVO) result;
                    LoginEventTracker.reportTiming("sso_check_sociate_assisted", response.getCode(), startTime);
                    if (response.getCode() == 200)
                    {
                        assistedResponse = response;
                        return;
                    } else
                    {
                        // A non-200 answer is only logged under the tag AuthListPresenter; nothing
                        // is stored and the view is not told.
                        CommonUtils.logMessage("AuthListPresenter", (new StringBuilder()).append("checkAssisted code=").append(response.getCode()).toString());
                        return;
                    }
                }


                @Override
                public final void onStart(Disposable disposable)
                {
                    // Even this silent request joins the inherited disposables, like the
                    // view-bound requests below.
                    disposables.add(disposable);
                }


                @Override
                public final void onFailure(String message)
                {
                    // A transport failure only reports timing with code 3. assistedResponse keeps
                    // whatever it held, so isAssisted answers exactly as before.
                    LoginEventTracker.reportTiming("sso_check_sociate_assisted", 3, startTime);
                }

                // Same steps as the onResult just above, for an answer already cast to its type.
                private void handleAssociateResponse(AssociateAssistedRequestCodeResponseVO response)
                {
                    LoginEventTracker.reportTiming("sso_check_sociate_assisted", response.getCode(), startTime);
                    if (response.getCode() == 200)
                    {
                        assistedResponse = response;
                        return;
                    } else
                    {
                        CommonUtils.logMessage("AuthListPresenter", (new StringBuilder()).append("checkAssisted code=").append(response.getCode()).toString());
                        return;
                    }
                }
            
            });
            // Returning here keeps the view-bound lookup below from being sent as well.
            return;
        }
        // Here the overload of singleModeThread that takes the view is used, and the same lookup
        // reports both success and failure back to the view.
        authRepo.getAssistedRequestCode(requestCode).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {
        
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(Object result)
            {
                AssociateAssistedRequestCodeResponseVO response = (AssociateAssistedRequestCodeResponseVO) result;
                Object args[] = {
                    response
                };
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "ec945ae557ebda5bec02b4dbd4657e25", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "ec945ae557ebda5bec02b4dbd4657e25");
                    return;
                }
                LoginEventTracker.reportTiming("sso_check_sociate_assisted", response.getCode(), startTime);
                if (response.getCode() == 200)
                {
                    // The answer is stored before the view is told, so a view that calls
                    // isAssisted from within getAssistCode already sees the new state.
                    assistedResponse = response;
                    // getData() is read without a check, so a 200 answer on this path must carry
                    // data for its URL.
                    view.getAssistCode(response.getData().getUrl());
                    return;
                } else
                {
                    // The view receives the server code and message. assistedResponse is left as
                    // it was, so an earlier 200 answer stays usable for loginAssisted.
                    view.onAssistError(response.getCode(), response.getMsg());
                    CommonUtils.logMessage("AuthListPresenter", (new StringBuilder()).append("checkAssisted code=").append(response.getCode()).toString());
                    return;
                }
            }


            @Override
            public final void onStart(Disposable disposable)
            {
                Object args[] = {
                    disposable
                };
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "87877fe562672d3131403037831d06b4", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "87877fe562672d3131403037831d06b4");
                    return;
                } else
                {
                    disposables.add(disposable);
                    return;
                }
            }


            @Override
            public final void onFailure(String message)
            {
                Object args[] = {
                    message
                };
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "98c395d6722fef8df473aaac9527e025", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "98c395d6722fef8df473aaac9527e025");
                    return;
                } else
                {
                    // Transport failures reach the same onAssistError as server errors do, with
                    // code -1 and a fixed message instead of a server one.
                    LoginEventTracker.reportTiming("sso_check_sociate_assisted", 3, startTime);
                    view.onAssistError(-1, "\u7F51\u7EDC\u5F02\u5E38");
                    return;
                }
            }

            // Takes the same steps as the onResult above, guard included, for an answer already
            // cast to its type.
            private void handleAssociateResponse(AssociateAssistedRequestCodeResponseVO response)
            {
                Object args[] = {
                    response
                };
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "ec945ae557ebda5bec02b4dbd4657e25", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "ec945ae557ebda5bec02b4dbd4657e25");
                    return;
                }
                LoginEventTracker.reportTiming("sso_check_sociate_assisted", response.getCode(), startTime);
                if (response.getCode() == 200)
                {
                    assistedResponse = response;
                    view.getAssistCode(response.getData().getUrl());
                    return;
                } else
                {
                    view.onAssistError(response.getCode(), response.getMsg());
                    CommonUtils.logMessage("AuthListPresenter", (new StringBuilder()).append("checkAssisted code=").append(response.getCode()).toString());
                    return;
                }
            }
        
        });
        return;
    }

    /**
     * Second step of assisted login. checkAssisted must have stored a 200 answer with data first,
     * because the ticket is read from assistedResponse.getData() without a check. The account is
     * logged before the request is built.
     */
    public final void loginAssisted(String account, RiskRuleLoginContext riskruleloginctx)
    {
        CommonUtils.logMessage(this, (new StringBuilder()).append("loginAssisted account=").append(account).toString());
        // loginuservo1 and loginuservo name the same object, so the auth fields set below are part
        // of what loginByUserInfo sends.
        LoginUserVO loginuservo1 = new LoginUserVO(riskruleloginctx, account, assistedResponse.getData().getTicket());
        LoginUserVO loginuservo = loginuservo1;
        // When the auth state flag is on, its style, client id and tgc are copied onto the
        // request; otherwise this method sets none of them.
        if(Boolean.valueOf(LoginAuthState.enabledFlag).booleanValue())
        {
            loginuservo1.setAuthStyle(LoginAuthState.authStyle);
            loginuservo1.setClientId(LoginAuthState.clientId);
            loginuservo1.setTgc(LoginAuthState.tgc);
        }
        long startTime2;
        // Taken after the request is built and just before it is sent, so building the request is
        // not part of the timed span.
        startTime2 = SystemClock.uptimeMillis();
        authRepo.loginByUserInfo(loginuservo).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(Object result)
            {
                LoginResponse loginresponse = (LoginResponse) result;
                LoginEventTracker.reportTiming("sso_auth_associate_assisted", loginresponse.getCode(), startTime2);
                CommonUtils.logMessage(this, (new StringBuilder()).append("loginAssisted code=").append(loginresponse.getCode()).toString());
                // Unlike the SMS flows, any 200 counts as success here; the data type is never
                // examined.
                if (loginresponse.getCode() == 200)
                {
                    view.onLoginSuccess(loginresponse);
                    return;
                }
                // 200242 turns into onNeedCheckTodo, with a null URL passed on as the empty
                // string. Every other code goes to onAssistError with the server code and message,
                // and is logged under the tag AuthListPresenter.
                if (loginresponse.getCode() == 200242)
                {
                    FullLoginView fullloginview = view;
                    String checkUrl;
                    if (loginresponse.getData().getTodoCheckUrl() == null)
                    {
                        checkUrl = "";
                    } else
                    {
                        checkUrl = loginresponse.getData().getTodoCheckUrl();
                    }
                    fullloginview.onNeedCheckTodo(checkUrl);
                    return;
                } else
                {
                    view.onAssistError(loginresponse.getCode(), loginresponse.getMsg());
                    CommonUtils.logMessage("AuthListPresenter", (new StringBuilder()).append("checkYodaCode =").append(loginresponse.getCode()).toString());
                    return;
                }
            }


            @Override
            public final void onStart(Disposable disposable)
            {
                Object args[] = {
                    disposable
                };
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "1636d8f78054a852aa013c95196465fe", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "1636d8f78054a852aa013c95196465fe");
                    return;
                } else
                {
                    // Registering the subscription lets the inherited disposables hold this login
                    // request as well.
                    disposables.add(disposable);
                    return;
                }
            }


            @Override
            public final void onFailure(String message)
            {
                // A transport failure is timed with code 3 and reported through onAssistError(-1,
                // ...) with a fixed message, as in checkAssisted.
                LoginEventTracker.reportTiming("sso_auth_associate_assisted", 3, startTime2);
                view.onAssistError(-1, "\u7F51\u7EDC\u5F02\u5E38");
            }

            // Takes the same steps as onResult above for an answer already cast to LoginResponse.
            private void handleLoginResponse(LoginResponse loginresponse)
            {
                LoginEventTracker.reportTiming("sso_auth_associate_assisted", loginresponse.getCode(), startTime2);
                CommonUtils.logMessage(this, (new StringBuilder()).append("loginAssisted code=").append(loginresponse.getCode()).toString());
                if (loginresponse.getCode() == 200)
                {
                    view.onLoginSuccess(loginresponse);
                    return;
                }
                if (loginresponse.getCode() == 200242)
                {
                    FullLoginView fullloginview = view;
                    String checkUrl;
                    if (loginresponse.getData().getTodoCheckUrl() == null)
                    {
                        checkUrl = "";
                    } else
                    {
                        checkUrl = loginresponse.getData().getTodoCheckUrl();
                    }
                    fullloginview.onNeedCheckTodo(checkUrl);
                    return;
                } else
                {
                    view.onAssistError(loginresponse.getCode(), loginresponse.getMsg());
                    CommonUtils.logMessage("AuthListPresenter", (new StringBuilder()).append("checkYodaCode =").append(loginresponse.getCode()).toString());
                    return;
                }
            }

        });
        return;
    }

    /**
     * Asks for a voice code through sendSmsCodeWithScene, passing type and ticket through
     * unchanged; mode plays no part. Success is reported as sendCaptchaSuccess(true), while
     * sendCaptchaByMobile and sendLoginSmsCode report false.
     */
    public final void sendCaptchaByVoice(String account, String mobile, int type, String ticket, RiskRuleLoginContext riskruleloginctx)
    {
        Object args[] = {
            account, mobile, Integer.valueOf(type), ticket, riskruleloginctx
        };
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "da487c85a4cf622b0d8e2de584d675b5", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "da487c85a4cf622b0d8e2de584d675b5");
            return;
        }
        long startTime2;
        startTime2 = SystemClock.uptimeMillis();
        // The observer's onStart keeps nothing, so this request is not added to disposables.
        authApi.sendSmsCodeWithScene(account, mobile, type, ticket, riskruleloginctx).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {
        
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(Object result)
            {
                SendSmsCodeResponse sendsmscoderesponse = (SendSmsCodeResponse) result;
                Object args1[] = {
                    sendsmscoderesponse
                };
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args1, this, changeQuickRedirect1, false, "a3766d7250a44a9567e4193133be5353", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args1, this, changeQuickRedirect1, false, "a3766d7250a44a9567e4193133be5353");
                    return;
                }
                // Codes are checked in this order and the first match returns: 200 succeeds, 20020
                // or 20024 asks for an image captcha, 20025 or 20026 warns, 20034 degrades, and
                // 121060 may ask for a slider check.
                LoginEventTracker.reportTiming("sso_send_voice_code", sendsmscoderesponse.getCode(), startTime2);
                CommonUtils.logMessage(this, (new StringBuilder()).append("sendCaptchaByVoice code : ").append(sendsmscoderesponse.getCode()).append(", msg : ").append(sendsmscoderesponse.getMsg()).toString());
                if (sendsmscoderesponse.getCode() == 200)
                {
                    view.sendCaptchaSuccess(true);
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20020 || sendsmscoderesponse.getCode() == 20024)
                {
                    view.sendCodeNeedImgCaptcha();
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20025 || sendsmscoderesponse.getCode() == 20026)
                {
                    // The server message goes to onWarning, and sendCaptchaFailed is still called,
                    // with null, so the view hears of the failure as well.
                    view.onWarning(sendsmscoderesponse.getMsg());
                    view.sendCaptchaFailed(null);
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20034)
                {
                    view.needDegraded();
                    return;
                } else
                if (sendsmscoderesponse.getCode() == 121060)
                {
                    // With data present, its request code and the message go to onNeedSliderCheck;
                    // without data, the message goes to sendCaptchaFailed. If either call throws,
                    // the exception is logged and control falls through to the sendCaptchaFailed
                    // call after this block.
                    try
                    {
                        if (sendsmscoderesponse.getData() != null)
                        {
                            view.onNeedSliderCheck(sendsmscoderesponse.getData().getRequestCode(), sendsmscoderesponse.getMsg());
                            return;
                        }
                        view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                        return;
                    }
                    catch (Exception e)
                    {
                        CommonUtils.logException(e);
                    }
                }
                // Reached by any code not matched above, for example 500, and also by a 121060
                // answer whose handling threw.
                view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                return;
            }


            @Override
            public final void onStart(Disposable disposable)
            {

            }


            @Override
            public final void onFailure(String message)
            {

                Object args2[] = {
                    message
                };
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(args2, this, changeQuickRedirect2, false, "a47e23b3cdd5c569863e37f7fa456e31", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args2, this, changeQuickRedirect2, false, "a47e23b3cdd5c569863e37f7fa456e31");
                    return;
                } else
                {
                    // A transport failure is timed with code 3, and its message goes to
                    // sendCaptchaFailed.
                    LoginEventTracker.reportTiming("sso_send_voice_code", 3, startTime2);
                    view.sendCaptchaFailed(message);
                    return;
                }
            }

            // Takes the same steps, guard included, as onResult above, for an answer already cast
            // to SendSmsCodeResponse.
            private void handleSendSmsCodeResponse(SendSmsCodeResponse sendsmscoderesponse)
            {
                Object args1[] = {
                    sendsmscoderesponse
                };
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args1, this, changeQuickRedirect1, false, "a3766d7250a44a9567e4193133be5353", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args1, this, changeQuickRedirect1, false, "a3766d7250a44a9567e4193133be5353");
                    return;
                }
                LoginEventTracker.reportTiming("sso_send_voice_code", sendsmscoderesponse.getCode(), startTime2);
                CommonUtils.logMessage(this, (new StringBuilder()).append("sendCaptchaByVoice code : ").append(sendsmscoderesponse.getCode()).append(", msg : ").append(sendsmscoderesponse.getMsg()).toString());
                if (sendsmscoderesponse.getCode() == 200)
                {
                    view.sendCaptchaSuccess(true);
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20020 || sendsmscoderesponse.getCode() == 20024)
                {
                    view.sendCodeNeedImgCaptcha();
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20025 || sendsmscoderesponse.getCode() == 20026)
                {
                    view.onWarning(sendsmscoderesponse.getMsg());
                    view.sendCaptchaFailed(null);
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20034)
                {
                    view.needDegraded();
                    return;
                } else
                if (sendsmscoderesponse.getCode() == 121060)
                {
                    try
                    {
                        if (sendsmscoderesponse.getData() != null)
                        {
                            view.onNeedSliderCheck(sendsmscoderesponse.getData().getRequestCode(), sendsmscoderesponse.getMsg());
                            return;
                        }
                        view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                        return;
                    }
                    catch (Exception e)
                    {
                        CommonUtils.logException(e);
                    }
                }
                view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                return;
            }

        });
        return;
    }

    /**
     * Sends an SMS code through sendSmsCodeForPhone, timed under sso_select_send_smscode. Answers
     * follow the same order of tests as sendCaptchaByVoice, and success is reported as
     * sendCaptchaSuccess(false).
     */
    public final void sendCaptchaByMobile(String account, String mobile, RiskRuleLoginContext riskruleloginctx)
    {
        Object args[] = {
            account, mobile, riskruleloginctx
        };
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "dcb9925cebfdf62dd1a5477c7c668ca9", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "dcb9925cebfdf62dd1a5477c7c668ca9");
            return;
        }
        long startTime2;
        startTime2 = SystemClock.uptimeMillis();
        authApi.sendSmsCodeForPhone(account, mobile, riskruleloginctx).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(Object result)
            {
                SendSmsCodeResponse sendsmscoderesponse = (SendSmsCodeResponse) result;
                // The server code is reported and then logged with the message before any branch,
                // so every answer leaves a log line.
                LoginEventTracker.reportTiming("sso_select_send_smscode", sendsmscoderesponse.getCode(), startTime2);
                CommonUtils.logMessage(this, (new StringBuilder()).append("sendCaptchaByMobile code : ").append(sendsmscoderesponse.getCode()).append(", msg : ").append(sendsmscoderesponse.getMsg()).toString());
                if (sendsmscoderesponse.getCode() == 200)
                {
                    view.sendCaptchaSuccess(false);
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20020 || sendsmscoderesponse.getCode() == 20024)
                {
                    view.sendCodeNeedImgCaptcha();
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20025 || sendsmscoderesponse.getCode() == 20026)
                {
                    view.onWarning(sendsmscoderesponse.getMsg());
                    view.sendCaptchaFailed(null);
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20034)
                {
                    view.needDegraded();
                    return;
                } else
                if (sendsmscoderesponse.getCode() == 121060)
                {
                    try
                    {
                        if (sendsmscoderesponse.getData() != null)
                        {
                            // 121060 is handled as in sendCaptchaByVoice: slider check when data
                            // is present, failure message otherwise, and a logged exception falls
                            // through to the final sendCaptchaFailed.
                            view.onNeedSliderCheck(sendsmscoderesponse.getData().getRequestCode(), sendsmscoderesponse.getMsg());
                            return;
                        }
                        view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                        return;
                    }
                    catch (Exception e)
                    {
                        CommonUtils.logException(e);
                    }
                }
                view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                return;
            }


            // Nothing is kept here, so this request does not join disposables.
            @Override
            public final void onStart(Disposable disposable)
            {
            }


            @Override
            public final void onFailure(String message)
            {
                // A transport failure is timed with code 3, and its message goes to
                // sendCaptchaFailed.
                LoginEventTracker.reportTiming("sso_select_send_smscode", 3, startTime2);
                view.sendCaptchaFailed(message);
            }

            // Takes the same steps as onResult above for an answer already cast to
            // SendSmsCodeResponse.
            private void handleSendSmsCodeResponse(SendSmsCodeResponse sendsmscoderesponse)
            {
                LoginEventTracker.reportTiming("sso_select_send_smscode", sendsmscoderesponse.getCode(), startTime2);
                CommonUtils.logMessage(this, (new StringBuilder()).append("sendCaptchaByMobile code : ").append(sendsmscoderesponse.getCode()).append(", msg : ").append(sendsmscoderesponse.getMsg()).toString());
                if (sendsmscoderesponse.getCode() == 200)
                {
                    view.sendCaptchaSuccess(false);
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20020 || sendsmscoderesponse.getCode() == 20024)
                {
                    view.sendCodeNeedImgCaptcha();
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20025 || sendsmscoderesponse.getCode() == 20026)
                {
                    view.onWarning(sendsmscoderesponse.getMsg());
                    view.sendCaptchaFailed(null);
                    return;
                }
                if (sendsmscoderesponse.getCode() == 20034)
                {
                    view.needDegraded();
                    return;
                } else
                if (sendsmscoderesponse.getCode() == 121060)
                {
                    try
                    {
                        if (sendsmscoderesponse.getData() != null)
                        {
                            view.onNeedSliderCheck(sendsmscoderesponse.getData().getRequestCode(), sendsmscoderesponse.getMsg());
                            return;
                        }
                        view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                        return;
                    }
                    catch (Exception e)
                    {
                        CommonUtils.logException(e);
                    }
                }
                view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                return;
            }

        });
        return;
    }

    /**
     * Sends the login SMS code, choosing the request by mode. None of the three branches tests
     * 121060, so such an answer ends in sendCaptchaFailed with the server message rather than a
     * slider check.
     */
    public final void sendLoginSmsCode(Context context, String account, String mobile, RiskRuleLoginContext riskruleloginctx)
    {
        Object args[] = {
            context, account, mobile, riskruleloginctx
        };
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "a1172d7a46f8a80f3ded8489c2721b64", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "a1172d7a46f8a80f3ded8489c2721b64");
            return;
        }
        // For example, mode 3 fails this test and goes to the IAM branch at the end, mode 4 takes
        // the trusted-device branch, and mode 0 or 2 takes the plain branch.
        if (mode != 1 && mode != 3)
        {
            if (mode == 4)
            {
                // The trusted-device request is built with the fixed string "trustdevice" as its
                // third argument, and is timed from just before sending.
                NativeCommonSmsCodeRequestDTO dto = new NativeCommonSmsCodeRequestDTO(account, mobile, "trustdevice", riskruleloginctx);
                long startTime2;
                startTime2 = SystemClock.uptimeMillis();
                authApi.sendCommonSmsCode2(dto).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(Object result)
                    {
                        SendSmsCodeResponse sendsmscoderesponse = (SendSmsCodeResponse) result;
                        LoginEventTracker.reportTiming("sso_login_send_smscode", sendsmscoderesponse.getCode(), startTime2);
                        // Answers are tested in the same order as in sendCaptchaByVoice, minus the
                        // 121060 test: 200 succeeds, 20020 or 20024 asks for an image captcha,
                        // 20025 or 20026 warns, and 20034 degrades.
                        if (sendsmscoderesponse.getCode() == 200)
                        {
                            view.sendCaptchaSuccess(false);
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20020 || sendsmscoderesponse.getCode() == 20024)
                        {
                            view.sendCodeNeedImgCaptcha();
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20025 || sendsmscoderesponse.getCode() == 20026)
                        {
                            view.onWarning(sendsmscoderesponse.getMsg());
                            view.sendCaptchaFailed(null);
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20034)
                        {
                            view.needDegraded();
                            return;
                        } else
                        {
                            // Any other code, for example 121060 or 500, passes the server message
                            // to sendCaptchaFailed.
                            view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                            return;
                        }
                    }


                    @Override
                    public final void onStart(Disposable disposable)
                    {
                        // The subscription joins the inherited disposables.
                        disposables.add(disposable);
                    }


                    @Override
                    public final void onFailure(String message)
                    {
                        LoginEventTracker.reportTiming("sso_login_send_smscode", 3, startTime2);
                        // A transport failure is timed with code 3, and its message goes to
                        // sendCaptchaFailed.
                        view.sendCaptchaFailed(message);
                    }

                    // Takes the same steps as onResult above for an answer already cast to
                    // SendSmsCodeResponse.
                    private void handleSendSmsCodeResponse(SendSmsCodeResponse sendsmscoderesponse)
                    {
                        LoginEventTracker.reportTiming("sso_login_send_smscode", sendsmscoderesponse.getCode(), startTime2);
                        if (sendsmscoderesponse.getCode() == 200)
                        {
                            view.sendCaptchaSuccess(false);
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20020 || sendsmscoderesponse.getCode() == 20024)
                        {
                            view.sendCodeNeedImgCaptcha();
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20025 || sendsmscoderesponse.getCode() == 20026)
                        {
                            view.onWarning(sendsmscoderesponse.getMsg());
                            view.sendCaptchaFailed(null);
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20034)
                        {
                            view.needDegraded();
                            return;
                        } else
                        {
                            view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                            return;
                        }
                    }

                });
                return;
            } else
            {
                // This branch takes no start time and reports no timing, neither for an answer nor
                // for a transport failure.
                SendSmsCodeRequest request = new SendSmsCodeRequest(account, mobile, riskruleloginctx);
                authApi.sendSmsCode2(request).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(Object result)
                    {
                        SendSmsCodeResponse sendsmscoderesponse = (SendSmsCodeResponse) result;
                        // Same order of tests as the trusted-device branch above: success, image
                        // captcha, warning plus null failure, degrade, and otherwise failure with
                        // the server message.
                        if (sendsmscoderesponse.getCode() == 200)
                        {
                            view.sendCaptchaSuccess(false);
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20020 || sendsmscoderesponse.getCode() == 20024)
                        {
                            view.sendCodeNeedImgCaptcha();
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20025 || sendsmscoderesponse.getCode() == 20026)
                        {
                            view.onWarning(sendsmscoderesponse.getMsg());
                            view.sendCaptchaFailed(null);
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20034)
                        {
                            view.needDegraded();
                            return;
                        } else
                        {
                            view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                            return;
                        }
                    }


                    @Override
                    public final void onStart(Disposable disposable)
                    {
                        Object args[] = {
                            disposable
                        };
                        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "ffee0abc7eacc40605470a29e8892f60", 4611686018427387904L))
                        {
                            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "ffee0abc7eacc40605470a29e8892f60");
                            return;
                        } else
                        {
                            disposables.add(disposable);
                            return;
                        }
                    }


                    @Override
                    public final void onFailure(String message)
                    {
                        // A transport failure goes straight to sendCaptchaFailed with its message.
                        view.sendCaptchaFailed(message);
                    }

                    // Takes the same steps as onResult above for an answer already cast to
                    // SendSmsCodeResponse.
                    private void handleSendSmsCodeResponse(SendSmsCodeResponse sendsmscoderesponse)
                    {
                        if (sendsmscoderesponse.getCode() == 200)
                        {
                            view.sendCaptchaSuccess(false);
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20020 || sendsmscoderesponse.getCode() == 20024)
                        {
                            view.sendCodeNeedImgCaptcha();
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20025 || sendsmscoderesponse.getCode() == 20026)
                        {
                            view.onWarning(sendsmscoderesponse.getMsg());
                            view.sendCaptchaFailed(null);
                            return;
                        }
                        if (sendsmscoderesponse.getCode() == 20034)
                        {
                            view.needDegraded();
                            return;
                        } else
                        {
                            view.sendCaptchaFailed(sendsmscoderesponse.getMsg());
                            return;
                        }
                    }

                });
                return;
            }
        } else
        {
            // The IAM request takes the device id from AppInfo and builds its risk context from
            // context; the riskruleloginctx argument is not used on this branch.
            SendIamSmsCaptchaRequest request = new SendIamSmsCaptchaRequest(account, mobile, AppInfo.getInstance().getDeviceId(), CommonUtils.getRiskRuleLoginContext(context));
            long startTime2;
            startTime2 = SystemClock.uptimeMillis();
            authApi.sendIamSmsCaptcha2(request).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(Object result)
                {
                    IamBaseResponse iambaseresponse = (IamBaseResponse) result;
                    Object args[] = {
                        iambaseresponse
                    };
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "b6ec96b083a0cf34a70f564b2a3630ac", 4611686018427387904L))
                    {
                        PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "b6ec96b083a0cf34a70f564b2a3630ac");
                        return;
                    }
                    // IAM answers are timed and judged by getStatus(), and error details come from
                    // getError(). A non-200 status must therefore carry an error object.
                    LoginEventTracker.reportTiming("sso_login_send_iam_smscode", iambaseresponse.getStatus(), startTime2);
                    if (iambaseresponse.getStatus() == 200)
                    {
                        view.sendCaptchaSuccess(false);
                        return;
                    }
                    // For example, a status of 400 with error code 300001 asks for an image
                    // captcha. With 300002, the error message goes to onWarning and
                    // sendCaptchaFailed(null) follows; 20034 degrades; any other code passes the
                    // error message to sendCaptchaFailed.
                    if (iambaseresponse.getError().getCode() == 300001)
                    {
                        view.sendCodeNeedImgCaptcha();
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 300002)
                    {
                        view.onWarning(iambaseresponse.getError().getMessage());
                        view.sendCaptchaFailed(null);
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 20034)
                    {
                        view.needDegraded();
                        return;
                    } else
                    {
                        view.sendCaptchaFailed(iambaseresponse.getError().getMessage());
                        return;
                    }
                }


                @Override
                public final void onStart(Disposable disposable)
                {
                    Object args[] = {
                        disposable
                    };
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "4836b3ccbc21cd2493c6b0c980e5f02a", 4611686018427387904L))
                    {
                        PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "4836b3ccbc21cd2493c6b0c980e5f02a");
                        return;
                    } else
                    {
                        // The subscription joins the inherited disposables.
                        disposables.add(disposable);
                        return;
                    }
                }


                @Override
                public final void onFailure(String message)
                {
                    Object args[] = {
                        message
                    };
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "dbb112357d7ba7622722344ac4bcbe9e", 4611686018427387904L))
                    {
                        PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "dbb112357d7ba7622722344ac4bcbe9e");
                        return;
                    } else
                    {
                        // A transport failure is timed with code 3 under the IAM key, and its
                        // message goes to sendCaptchaFailed.
                        LoginEventTracker.reportTiming("sso_login_send_iam_smscode", 3, startTime2);
                        view.sendCaptchaFailed(message);
                        return;
                    }
                }

                // Takes the same steps, guard included, as onResult above, for an answer already
                // cast to IamBaseResponse.
                private void handleIamBaseResponse(IamBaseResponse iambaseresponse)
                {
                    Object args[] = {
                        iambaseresponse
                    };
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "b6ec96b083a0cf34a70f564b2a3630ac", 4611686018427387904L))
                    {
                        PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "b6ec96b083a0cf34a70f564b2a3630ac");
                        return;
                    }
                    LoginEventTracker.reportTiming("sso_login_send_iam_smscode", iambaseresponse.getStatus(), startTime2);
                    if (iambaseresponse.getStatus() == 200)
                    {
                        view.sendCaptchaSuccess(false);
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 300001)
                    {
                        view.sendCodeNeedImgCaptcha();
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 300002)
                    {
                        view.onWarning(iambaseresponse.getError().getMessage());
                        view.sendCaptchaFailed(null);
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 20034)
                    {
                        view.needDegraded();
                        return;
                    } else
                    {
                        view.sendCaptchaFailed(iambaseresponse.getError().getMessage());
                        return;
                    }
                }

            });
            return;
        }
    }

    public final void verifyLoginSmsCode(Context context, boolean remember, String account, String mobile, String smsCode, RiskRuleLoginContext riskruleloginctx)
    {
        // remember is boxed as a Byte, 1 for true and 0 for false, to fit the Object array that
        // the guard passes on.
        Object args[] = {
            context, Byte.valueOf(remember ? (byte) 1 : (byte) 0), account, mobile, smsCode, riskruleloginctx
        };
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "7c78f5991b33f9794690d069fda6cbce", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "7c78f5991b33f9794690d069fda6cbce");
            return;
        }
        long startTime2;
        // Taken before the mode test, so all three branches time from the same point.
        startTime2 = SystemClock.uptimeMillis();
        // The branch choice follows the same rule as sendLoginSmsCode: 1 or 3 goes to IAM, 4 to
        // the trusted-device request, and any other value to the plain request.
        if (mode != 1 && mode != 3)
        {
            if (mode == 4)
            {
                // The trusted-device request carries account, mobile, code and risk context;
                // remember is not sent on this branch.
                NativeTrustedDeviceDTO dto = new NativeTrustedDeviceDTO(account, mobile, smsCode, riskruleloginctx);
                authApi.loginWithTrustedDevice(dto).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(Object result)
                    {
                        LoginResponse loginresponse = (LoginResponse) result;
                        LoginEventTracker.reportTiming("sso_trust_device_auth_smscode", loginresponse.getCode(), startTime2);
                        // A 200 answer is judged by its data type: pass, auth or lock. For auth,
                        // authWay and factorList are handed to needAuthLogin rather than the whole
                        // response. A 200 of any other type calls nothing on the view.
                        if (loginresponse.getCode() == 200)
                        {
                            if ("pass".equals(loginresponse.getData().getType()))
                            {
                                view.onLoginSuccess(loginresponse);
                                return;
                            }
                            if ("auth".equals(loginresponse.getData().getType()))
                            {
                                view.needAuthLogin(loginresponse.getData().getAuthWay(), loginresponse.getData().getFactorList());
                                return;
                            }
                            if ("lock".equals(loginresponse.getData().getType()))
                            {
                                view.onAccountLocked(loginresponse.getMsg());
                                return;
                            }
                        } else
                        {
                            // Error codes are tested in the order 20020 or 20024, 20025 or 20026,
                            // 20034, then 200242. 20022 and 20003 are not tested here, so they
                            // reach onLoginFailed with the server message.
                            if (loginresponse.getCode() == 20020 || loginresponse.getCode() == 20024)
                            {
                                view.verifyCodeNeedImgCaptcha();
                                return;
                            }
                            if (loginresponse.getCode() == 20025 || loginresponse.getCode() == 20026)
                            {
                                view.onWarning(loginresponse.getMsg());
                                return;
                            }
                            if (loginresponse.getCode() == 20034)
                            {
                                view.needDegraded();
                                return;
                            }
                            if (loginresponse.getCode() == 200242)
                            {
                                FullLoginView fullloginview = view;
                                String checkUrl;
                                if (loginresponse.getData().getTodoCheckUrl() == null)
                                {
                                    checkUrl = "";
                                } else
                                {
                                    checkUrl = loginresponse.getData().getTodoCheckUrl();
                                }
                                fullloginview.onNeedCheckTodo(checkUrl);
                                return;
                            } else
                            {
                                view.onLoginFailed(loginresponse.getMsg());
                                return;
                            }
                        }
                    }


                    @Override
                    public final void onStart(Disposable disposable)
                    {
                        // The subscription joins the inherited disposables.
                        disposables.add(disposable);
                    }


                    @Override
                    public final void onFailure(String message)
                    {
                        // A transport failure is timed with code 3, and its message goes to
                        // onLoginFailed.
                        LoginEventTracker.reportTiming("sso_trust_device_auth_smscode", 3, startTime2);
                        view.onLoginFailed(message);
                    }

                    // Takes the same steps as onResult above for an answer already cast to
                    // LoginResponse.
                    private void handleLoginResponse(LoginResponse loginresponse)
                    {
                        LoginEventTracker.reportTiming("sso_trust_device_auth_smscode", loginresponse.getCode(), startTime2);
                        if (loginresponse.getCode() == 200)
                        {
                            if ("pass".equals(loginresponse.getData().getType()))
                            {
                                view.onLoginSuccess(loginresponse);
                                return;
                            }
                            if ("auth".equals(loginresponse.getData().getType()))
                            {
                                view.needAuthLogin(loginresponse.getData().getAuthWay(), loginresponse.getData().getFactorList());
                                return;
                            }
                            if ("lock".equals(loginresponse.getData().getType()))
                            {
                                view.onAccountLocked(loginresponse.getMsg());
                                return;
                            }
                        } else
                        {
                            if (loginresponse.getCode() == 20020 || loginresponse.getCode() == 20024)
                            {
                                view.verifyCodeNeedImgCaptcha();
                                return;
                            }
                            if (loginresponse.getCode() == 20025 || loginresponse.getCode() == 20026)
                            {
                                view.onWarning(loginresponse.getMsg());
                                return;
                            }
                            if (loginresponse.getCode() == 20034)
                            {
                                view.needDegraded();
                                return;
                            }
                            if (loginresponse.getCode() == 200242)
                            {
                                FullLoginView fullloginview = view;
                                String checkUrl;
                                if (loginresponse.getData().getTodoCheckUrl() == null)
                                {
                                    checkUrl = "";
                                } else
                                {
                                    checkUrl = loginresponse.getData().getTodoCheckUrl();
                                }
                                fullloginview.onNeedCheckTodo(checkUrl);
                                return;
                            } else
                            {
                                view.onLoginFailed(loginresponse.getMsg());
                                return;
                            }
                        }
                    }

                });
                return;
            } else
            {
                // This request carries remember. When the auth state flag is on, authStyle,
                // clientId and tgc are copied onto it, as in loginAssisted.
                VerifySmsCaptchaRequest request = new VerifySmsCaptchaRequest(account, mobile, smsCode, remember, riskruleloginctx);
                if(Boolean.valueOf(LoginAuthState.enabledFlag).booleanValue())
                {
                    request.setAuthStyle(LoginAuthState.authStyle);
                    request.setClientId(LoginAuthState.clientId);
                    request.setTgc(LoginAuthState.tgc);
                }
                authApi.verifySmsCaptcha2(request).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(Object result)
                    {
                        LoginResponse loginresponse = (LoginResponse) result;
                        LoginEventTracker.reportTiming("sso_login_verify_sms_code", loginresponse.getCode(), startTime2);
                        // Sorted the same way as the trusted-device branch, but timed under
                        // sso_login_verify_sms_code.
                        if (loginresponse.getCode() == 200)
                        {
                            if ("pass".equals(loginresponse.getData().getType()))
                            {
                                view.onLoginSuccess(loginresponse);
                                return;
                            }
                            if ("auth".equals(loginresponse.getData().getType()))
                            {
                                view.needAuthLogin(loginresponse.getData().getAuthWay(), loginresponse.getData().getFactorList());
                                return;
                            }
                            if ("lock".equals(loginresponse.getData().getType()))
                            {
                                view.onAccountLocked(loginresponse.getMsg());
                                return;
                            }
                        } else
                        {
                            if (loginresponse.getCode() == 20020 || loginresponse.getCode() == 20024)
                            {
                                view.verifyCodeNeedImgCaptcha();
                                return;
                            }
                            if (loginresponse.getCode() == 20025 || loginresponse.getCode() == 20026)
                            {
                                view.onWarning(loginresponse.getMsg());
                                return;
                            }
                            if (loginresponse.getCode() == 20034)
                            {
                                view.needDegraded();
                                return;
                            }
                            if (loginresponse.getCode() == 200242)
                            {
                                FullLoginView fullloginview = view;
                                String checkUrl;
                                if (loginresponse.getData().getTodoCheckUrl() == null)
                                {
                                    checkUrl = "";
                                } else
                                {
                                    checkUrl = loginresponse.getData().getTodoCheckUrl();
                                }
                                fullloginview.onNeedCheckTodo(checkUrl);
                                return;
                            } else
                            {
                                view.onLoginFailed(loginresponse.getMsg());
                                return;
                            }
                        }
                    }


                    @Override
                    public final void onStart(Disposable disposable)
                    {
                        // The subscription joins the inherited disposables.
                        disposables.add(disposable);
                    }


                    @Override
                    public final void onFailure(String message)
                    {
                        // A transport failure is timed with code 3, and its message goes to
                        // onLoginFailed.
                        LoginEventTracker.reportTiming("sso_login_verify_sms_code", 3, startTime2);
                        view.onLoginFailed(message);
                    }

                    // Takes the same steps as onResult above for an answer already cast to
                    // LoginResponse.
                    private void handleLoginResponse(LoginResponse loginresponse)
                    {
                        LoginEventTracker.reportTiming("sso_login_verify_sms_code", loginresponse.getCode(), startTime2);
                        if (loginresponse.getCode() == 200)
                        {
                            if ("pass".equals(loginresponse.getData().getType()))
                            {
                                view.onLoginSuccess(loginresponse);
                                return;
                            }
                            if ("auth".equals(loginresponse.getData().getType()))
                            {
                                view.needAuthLogin(loginresponse.getData().getAuthWay(), loginresponse.getData().getFactorList());
                                return;
                            }
                            if ("lock".equals(loginresponse.getData().getType()))
                            {
                                view.onAccountLocked(loginresponse.getMsg());
                                return;
                            }
                        } else
                        {
                            if (loginresponse.getCode() == 20020 || loginresponse.getCode() == 20024)
                            {
                                view.verifyCodeNeedImgCaptcha();
                                return;
                            }
                            if (loginresponse.getCode() == 20025 || loginresponse.getCode() == 20026)
                            {
                                view.onWarning(loginresponse.getMsg());
                                return;
                            }
                            if (loginresponse.getCode() == 20034)
                            {
                                view.needDegraded();
                                return;
                            }
                            if (loginresponse.getCode() == 200242)
                            {
                                FullLoginView fullloginview = view;
                                String checkUrl;
                                if (loginresponse.getData().getTodoCheckUrl() == null)
                                {
                                    checkUrl = "";
                                } else
                                {
                                    checkUrl = loginresponse.getData().getTodoCheckUrl();
                                }
                                fullloginview.onNeedCheckTodo(checkUrl);
                                return;
                            } else
                            {
                                view.onLoginFailed(loginresponse.getMsg());
                                return;
                            }
                        }
                    }

                });
                return;
            }
        } else
        {
            // The IAM verify request is built from account, code, device id and a risk context
            // rebuilt from context. mobile, remember and riskruleloginctx are not used on this
            // branch.
            VerifyIamSmsCaptchaRequest request = new VerifyIamSmsCaptchaRequest(account, smsCode, AppInfo.getInstance().getDeviceId(), CommonUtils.getRiskRuleLoginContext(context));
            authApi.verifyIamSmsCaptcha2(request).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(Object result)
                {
                    IamBaseResponse iambaseresponse = (IamBaseResponse) result;
                    LoginEventTracker.reportTiming("sso_login_verify_iam_smscode", iambaseresponse.getStatus(), startTime2);
                    // Success here does not log in: a 200 status sends the view to
                    // jumpRestPassword instead.
                    if (iambaseresponse.getStatus() == 200)
                    {
                        view.jumpRestPassword();
                        return;
                    }
                    // Error codes are tested in the order 300001 image captcha, 300002 warning,
                    // 300003 account lock, then 20034 degrade. Any other code goes to
                    // verifyCaptchaFailed, not onLoginFailed, and transport failures go there too.
                    if (iambaseresponse.getError().getCode() == 300001)
                    {
                        view.verifyCodeNeedImgCaptcha();
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 300002)
                    {
                        view.onWarning(iambaseresponse.getError().getMessage());
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 300003)
                    {
                        view.onAccountLocked(iambaseresponse.getError().getMessage());
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 20034)
                    {
                        view.needDegraded();
                        return;
                    } else
                    {
                        view.verifyCaptchaFailed(iambaseresponse.getError().getMessage());
                        return;
                    }
                }


                @Override
                public final void onStart(Disposable disposable)
                {
                    // The subscription joins the inherited disposables.
                    disposables.add(disposable);
                }


                @Override
                public final void onFailure(String message)
                {
                    // A transport failure is timed with code 3 under the IAM verify key, and its
                    // message goes to verifyCaptchaFailed.
                    LoginEventTracker.reportTiming("sso_login_verify_iam_smscode", 3, startTime2);
                    view.verifyCaptchaFailed(message);
                }

                // Takes the same steps as onResult above for an answer already cast to
                // IamBaseResponse.
                private void handleIamBaseResponse(IamBaseResponse iambaseresponse)
                {
                    LoginEventTracker.reportTiming("sso_login_verify_iam_smscode", iambaseresponse.getStatus(), startTime2);
                    if (iambaseresponse.getStatus() == 200)
                    {
                        view.jumpRestPassword();
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 300001)
                    {
                        view.verifyCodeNeedImgCaptcha();
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 300002)
                    {
                        view.onWarning(iambaseresponse.getError().getMessage());
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 300003)
                    {
                        view.onAccountLocked(iambaseresponse.getError().getMessage());
                        return;
                    }
                    if (iambaseresponse.getError().getCode() == 20034)
                    {
                        view.needDegraded();
                        return;
                    } else
                    {
                        view.verifyCaptchaFailed(iambaseresponse.getError().getMessage());
                        return;
                    }
                }

            });
            return;
        }
    }

    /**
     * SMS login whose answer can list several accounts. SmsSelectAccountLoginObserver handles the answer
     * and adds the "moreAccount" type.
     */
    private void smsSelectAccountLogin(String account, String mobile, String smsCode, boolean remember, RiskRuleLoginContext riskruleloginctx)
    {
        Object args[] = {
            account, mobile, smsCode, Byte.valueOf(remember ? (byte) 1 : (byte) 0), riskruleloginctx
        };
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "13121e59e3855f0e876a292aa796af59", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "13121e59e3855f0e876a292aa796af59");
            return;
        }
        // The client id is read from the login configuration held by SsoLoginManager at the moment
        // this request is built; remember travels in the request as well.
        NativeMobileSmsCodeLoginRequestDTO nativemobilesmscodelogindto = new NativeMobileSmsCodeLoginRequestDTO(account, mobile, SsoLoginManager.getInstance().loginConfig.clientId, smsCode, remember, riskruleloginctx);
        long startTime2;
        startTime2 = SystemClock.uptimeMillis();
        // The answer goes to a SmsSelectAccountLoginObserver holding this presenter and the start
        // time. Because that observer's onStart keeps nothing, this request is not added to
        // disposables.
        authApi.loginWithSmsCode(nativemobilesmscodelogindto).compose(RxHelper.singleModeThread(view)).subscribe(new SmsSelectAccountLoginObserver(this, startTime2));
    }

    /**
     * SMS-code login of the select-account flow: no account is known yet, so the mobile
     * (country code + "-" + number, as smsLogin's callers build it) goes to smsSelectAccountLogin.
     */
    public final void verifyCaptchaForSmsCodeLogin(String countryCode, String phoneNumber, String smsCode, boolean remember, RiskRuleLoginContext riskruleloginctx)
    {
        // Example: countryCode "86" and phoneNumber "5550100" give the mobile "86-5550100", sent
        // with an empty account.
        smsSelectAccountLogin("", countryCode + "-" + phoneNumber, smsCode, remember, riskruleloginctx);
    }

    /**
     * Logs in with an account, a mobile and an SMS code through smsLogin22. Unlike
     * verifyLoginSmsCode, it ignores mode and copies no auth state fields onto the request.
     */
    public final void smsLogin(String account, String mobile, String smsCode, boolean remember, RiskRuleLoginContext riskruleloginctx)
    {
        Object args[] = {
            account, mobile, smsCode, Byte.valueOf(remember ? (byte) 1 : (byte) 0), riskruleloginctx
        };
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "92d7eb874d4936852b4e44de114f417c", 4611686018427387904L))
        {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "92d7eb874d4936852b4e44de114f417c");
            return;
        }
        SmsLoginRequest smsloginrequest = new SmsLoginRequest(account, mobile, smsCode, remember, riskruleloginctx);
        long startTime2;
        // Taken after the request is built, just before sending; the same start time serves the
        // answer and a transport failure.
        startTime2 = SystemClock.uptimeMillis();
        authApi.smsLogin22(smsloginrequest).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(Object result)
            {
                LoginResponse loginresponse = (LoginResponse) result;
                LoginEventTracker.reportTiming("sso_login_sms_code", loginresponse.getCode(), startTime2);
                // A 200 answer is sorted by type exactly as in the plain branch of
                // verifyLoginSmsCode, with auth handing authWay and factorList to the view. A 200
                // of any other type calls nothing.
                if (loginresponse.getCode() == 200)
                {
                    if ("pass".equals(loginresponse.getData().getType()))
                    {
                        view.onLoginSuccess(loginresponse);
                        return;
                    }
                    if ("auth".equals(loginresponse.getData().getType()))
                    {
                        view.needAuthLogin(loginresponse.getData().getAuthWay(), loginresponse.getData().getFactorList());
                        return;
                    }
                    if ("lock".equals(loginresponse.getData().getType()))
                    {
                        view.onAccountLocked(loginresponse.getMsg());
                        return;
                    }
                } else
                {
                    // Error codes are tested in order: 20020 or 20024, 20025 or 20026, 20022 or
                    // 20003, 20034, then 200242. For example, 20003 passes the first two tests and
                    // ends in onNeedModifyPassword.
                    if (loginresponse.getCode() == 20020 || loginresponse.getCode() == 20024)
                    {
                        view.verifyCodeNeedImgCaptcha();
                        return;
                    }
                    if (loginresponse.getCode() == 20025 || loginresponse.getCode() == 20026)
                    {
                        view.onWarning(loginresponse.getMsg());
                        return;
                    }
                    // 20022 and 20003 go to onNeedModifyPassword with the server message. Only
                    // this flow and SmsSelectAccountLoginObserver check them.
                    if (loginresponse.getCode() == 20022 || loginresponse.getCode() == 20003)
                    {
                        view.onNeedModifyPassword(loginresponse.getMsg());
                        return;
                    }
                    if (loginresponse.getCode() == 20034)
                    {
                        view.needDegraded();
                        return;
                    }
                    if (loginresponse.getCode() == 200242)
                    {
                        FullLoginView fullloginview = view;
                        String checkUrl;
                        if (loginresponse.getData().getTodoCheckUrl() == null)
                        {
                            checkUrl = "";
                        } else
                        {
                            checkUrl = loginresponse.getData().getTodoCheckUrl();
                        }
                        fullloginview.onNeedCheckTodo(checkUrl);
                        return;
                    } else
                    {
                        // Any other code, for example 500, goes to onLoginFailed with the server
                        // message.
                        view.onLoginFailed(loginresponse.getMsg());
                        return;
                    }
                }
            }


            @Override
            public final void onStart(Disposable disposable)
            {
                Object args1[] = {
                    disposable
                };
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(args1, this, changeQuickRedirect2, false, "98aad09d9cb4f2394d91075e4a59b228", 4611686018427387904L))
                {
                    PatchProxy.accessDispatch(args1, this, changeQuickRedirect2, false, "98aad09d9cb4f2394d91075e4a59b228");
                    return;
                } else
                {
                    // The subscription joins the inherited disposables.
                    disposables.add(disposable);
                    return;
                }
            }


            @Override
            public final void onFailure(String message)
            {
                // A transport failure is timed with code 3, and its message goes to onLoginFailed.
                LoginEventTracker.reportTiming("sso_login_sms_code", 3, startTime2);
                view.onLoginFailed(message);
            }

            // Takes the same steps as onResult above, in the same order, for an answer already
            // cast to LoginResponse.
            private void handleLoginResponse(LoginResponse loginresponse)
            {
                LoginEventTracker.reportTiming("sso_login_sms_code", loginresponse.getCode(), startTime2);
                if (loginresponse.getCode() == 200)
                {
                    if ("pass".equals(loginresponse.getData().getType()))
                    {
                        view.onLoginSuccess(loginresponse);
                        return;
                    }
                    if ("auth".equals(loginresponse.getData().getType()))
                    {
                        view.needAuthLogin(loginresponse.getData().getAuthWay(), loginresponse.getData().getFactorList());
                        return;
                    }
                    if ("lock".equals(loginresponse.getData().getType()))
                    {
                        view.onAccountLocked(loginresponse.getMsg());
                        return;
                    }
                } else
                {
                    if (loginresponse.getCode() == 20020 || loginresponse.getCode() == 20024)
                    {
                        view.verifyCodeNeedImgCaptcha();
                        return;
                    }
                    if (loginresponse.getCode() == 20025 || loginresponse.getCode() == 20026)
                    {
                        view.onWarning(loginresponse.getMsg());
                        return;
                    }
                    if (loginresponse.getCode() == 20022 || loginresponse.getCode() == 20003)
                    {
                        view.onNeedModifyPassword(loginresponse.getMsg());
                        return;
                    }
                    if (loginresponse.getCode() == 20034)
                    {
                        view.needDegraded();
                        return;
                    }
                    if (loginresponse.getCode() == 200242)
                    {
                        FullLoginView fullloginview = view;
                        String checkUrl;
                        if (loginresponse.getData().getTodoCheckUrl() == null)
                        {
                            checkUrl = "";
                        } else
                        {
                            checkUrl = loginresponse.getData().getTodoCheckUrl();
                        }
                        fullloginview.onNeedCheckTodo(checkUrl);
                        return;
                    } else
                    {
                        view.onLoginFailed(loginresponse.getMsg());
                        return;
                    }
                }
            }

        });
        return;
    }

}
