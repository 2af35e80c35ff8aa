/*
 * Turns failed requests into user feedback and turns captcha-type server errors into a retry flow.
 * handleThrowable picks a dialog or toast on the BaseView by ServerException code, and getErrorMsg
 * returns matching text without a view. For codes 2001, 2003 and 2004, the two captchaErrorResume
 * overloads show a captcha dialog and wait for its input. They then replay the request through the
 * supplied Func2 with the captcha and the server's captcha token, and recurse if the retry fails.
 * Any other error is re-emitted unchanged.
 */
package com.meituan.epassport.network.errorhanding;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.EpassportPrint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 异常帮助处理
 */
public class BizErrorHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("67ab96a1876b5f790761239952fa5edc");
    }

    /**
     * 处理异常信息
     */
    public static void handleThrowable(BaseView view, Throwable throwable) {
        Object[] params = {view, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Every method here starts with this PatchProxy check, and a reported redirect replaces
        // the body. This one-argument form then handles with verify 0, so code 1001 never gets the
        // dedicated verify message here.
        if (PatchProxy.isSupport(params, null, redirect, true, "4db3a1643513655afb9790fd363f1a5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "4db3a1643513655afb9790fd363f1a5b");
            return;
        }
        handleThrowable(view, throwable, 0);
    }

    /**
     * 处理异常信息
     */
    public static void handleThrowable(BaseView view, Throwable throwable, int verify) {
        Object[] params = {view, throwable, Integer.valueOf(verify)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "ab9d77572df15d1c354cb292be8d8642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "ab9d77572df15d1c354cb292be8d8642");
            return;
        }
        // A null throwable shows a toast only while the view reports no connection; a connected
        // view gets no feedback at all.
        if (throwable != null) {
            if (throwable instanceof ServerException) {
                ServerException exception = (ServerException) throwable;
                // Codes 1006 and 2015 open a dialog whose second argument is a call-service string
                // resource, and 1007 asks the view for its phone-binding dialog; other codes show
                // the server's own message.
                if (exception.code == 1006) {
                    view.showErrorDialog(exception.getErrorMsg(), R.string.weak_pwd_call_service_to_unlock);
                } else if (exception.code == 1007) {
                    view.showPhoneNoBindDialog();
                } else if (exception.code == 2015) {
                    view.showErrorDialog(exception.getErrorMsg(), R.string.account_risk_call_service_to_unlock);
                } else if (exception.code == 1001 && verify == 1) {
                    view.showToast(R.string.verify_account_error_erp);
                } else {
                    view.showToast(exception.getErrorMsg());
                }
            } else {
                // Any non-server throwable, including HTTP or parse failures, is reported as a
                // network problem.
                view.showToast(R.string.network_unavailable_please_check);
            }
        } else if (!view.isConnected()) {
            view.showToast(R.string.network_unavailable);
        }
        // Logging runs on every path past the patch check, even when throwable is null and nothing
        // was shown.
        EpassportPrint.e("Throwable", "Throwable", throwable);
    }


    /**
     * 获取错误信息
     */
    public static String getErrorMsg(Context context, Throwable error) {
        // Mirrors handleThrowable without a view: the same three codes map to the call-service
        // text, and other server codes return getErrorMsg(). A non-null, non-server error, or null
        // while connected, falls through to the generic request-failure text. Null while offline
        // gives the network-unavailable text.
        Object[] params = {context, error};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "4807b382bdc58ba8f678a276b4c43e17", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, null, redirect, true, "4807b382bdc58ba8f678a276b4c43e17");
        } else if (error != null) {
            if (error instanceof ServerException) {
                ServerException exception = (ServerException) error;
                if (exception.code == 1006 || exception.code == 1007 || exception.code == 2015) {
                    return "请拨打商服电话";
                }
                return exception.getErrorMsg();
            }
        } else if (!AccountUtils.isConnected(context)) {
            return "网络不可用";
        }
        return "数据请求异常";
    }

    /**
     * 异步获取验证码响应观察者
     */
    public static <T> Observable<T> captchaErrorResume(final BaseView baseView, final Throwable error, final int verifyEvent, final Func2<String, String, Observable<T>> call) {
        // The result either drives a captcha retry or, through the final Observable.error,
        // re-emits error unchanged, so subscribers see non-captcha failures as they were.
        Object[] params = {baseView, error, Integer.valueOf(verifyEvent), call};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "3f73f9d9d6878f5e0333d30849507b5c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(params, null, redirect, true, "3f73f9d9d6878f5e0333d30849507b5c");
        } else if ((error instanceof ServerException)) {
            final ServerException serverException = (ServerException) error;
            // 2001 shows the safety-verify prompt and 2003 or 2004 the captcha-error prompt; the
            // dialog gets verifyEvent and the token carried by this exception.
            if (serverException.code == 2001 || serverException.code == 2004 || serverException.code == 2003) {
                baseView.showCaptchaDialogFragment(serverException.code == 2001 ? R.string.biz_account_safety_verify_click : R.string.biz_passport_captcha_error, verifyEvent, serverException.getCaptchaToken());
                // flatMap turns each captcha string the view's observable emits into its own
                // request attempt.
                return baseView.getCaptchaObservable().flatMap(new Func1<String, Observable<? extends T>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final Observable<? extends T> call(String captcha) {
                        Object[] captchaParams = {captcha};
                        ChangeQuickRedirect captchaRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(captchaParams, this, captchaRedirect, false, "d845693233cfb84b0683165394de5a6e", 4611686018427387904L)) {
                            return (Observable) PatchProxy.accessDispatch(captchaParams, this, captchaRedirect, false, "d845693233cfb84b0683165394de5a6e");
                        } else if (captcha == null || captcha.length() == 0) {
                            return Observable.empty();
                        } else {
                            // The retry gets the entered captcha and the token from the exception
                            // that opened this dialog.
                            return ((Observable) call.call(captcha, serverException.getCaptchaToken())).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public Observable<? extends T> call(Throwable throwable) {
                                    Object[] errorParams = {throwable};
                                    ChangeQuickRedirect errorRedirect = changeQuickRedirect;
                                    if (PatchProxy.isSupport(errorParams, this, errorRedirect, false, "e33bb1b22f31d9d4598780c88317c71e", 4611686018427387904L)) {
                                        return (Observable) PatchProxy.accessDispatch(errorParams, this, errorRedirect, false, "e33bb1b22f31d9d4598780c88317c71e");
                                    }
                                    // A failing retry re-enters the helper with the new error. For
                                    // example, 2001 opens the verify prompt, a wrong captcha
                                    // returns 2003, and the dialog reappears with the
                                    // captcha-error prompt and that exception's token. A
                                    // non-captcha error ends the chain as Observable.error.
                                    return BizErrorHelper.captchaErrorResume(baseView, throwable, verifyEvent, call);
                                }
                            });
                        }
                    }

                });
            }
        }
        return Observable.error(error);
    }


    /**
     * 异步获取验证码响应观察者
     */
    public static <T> Observable<T> captchaErrorResume(final Throwable error, final Context context, final int verifyEvent, final Func2<String, String, Observable<T>> call) {
        // Same flow as the BaseView overload, but the dialog is created here and added to the
        // activity's fragment manager, so context must be a FragmentActivity. Any other context,
        // or a non-server error, is re-emitted as Observable.error.
        Object[] params = {error, context, Integer.valueOf(verifyEvent), call};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "6868586943318282250444c829d2ef78", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(params, null, redirect, true, "6868586943318282250444c829d2ef78");
        } else if ((error instanceof ServerException) && (context instanceof FragmentActivity)) {
            final ServerException serverException = (ServerException) error;
            final FragmentActivity activity = (FragmentActivity) context;
            if (serverException.code == 2001 || serverException.code == 2004 || serverException.code == 2003) {
                // Starts at the safety-verify prompt for 2001; the switch swaps in the
                // captcha-error prompt for 2003 and 2004.
                int messageRes = R.string.biz_account_safety_verify_click;
                switch (serverException.code) {
                    case 2003:
                    case 2004:
                        messageRes = R.string.biz_passport_captcha_error;
                        break;
                }
                final CaptchaDialogFragment dialog = CaptchaDialogFragment.getInstance(messageRes, verifyEvent, serverException.getCaptchaToken());
                // commitAllowingStateLoss lets the dialog be added even after the activity saved
                // its state, where a plain commit would throw; the tag is always "captcha".
                activity.getSupportFragmentManager().beginTransaction().add(dialog, "captcha").commitAllowingStateLoss();
                // The retry listens to the observable of the dialog just added; a failing retry
                // repeats this whole step, calling getInstance and adding a dialog again.
                return dialog.captchaObservable().flatMap(new Func1<String, Observable<? extends T>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final Observable<? extends T> call(String captcha) {
                        Object[] captchaParams = {captcha};
                        ChangeQuickRedirect captchaRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(captchaParams, this, captchaRedirect, false, "b8abe6304ff4328f9cec1ad4cd1c2ff1", 4611686018427387904L)) {
                            return (Observable) PatchProxy.accessDispatch(captchaParams, this, captchaRedirect, false, "b8abe6304ff4328f9cec1ad4cd1c2ff1");
                        } else if (TextUtils.isEmpty(captcha)) {
                            return Observable.empty();
                        } else {
                            return ((Observable) call.call(captcha, serverException.getCaptchaToken())).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public Observable<? extends T> call(Throwable throwable) {
                                    Object[] errorParams = {throwable};
                                    ChangeQuickRedirect errorRedirect = changeQuickRedirect;
                                    if (PatchProxy.isSupport(errorParams, this, errorRedirect, false, "4bd98ad87d9b2d51ef207dfc96376350", 4611686018427387904L)) {
                                        return (Observable) PatchProxy.accessDispatch(errorParams, this, errorRedirect, false, "4bd98ad87d9b2d51ef207dfc96376350");
                                    }
                                    // Recursion passes activity as the context, so the
                                    // FragmentActivity check holds on every retry.
                                    return BizErrorHelper.captchaErrorResume(throwable, activity, verifyEvent, call);
                                }
                            });
                        }
                    }

                });
            }
        }
        return Observable.error(error);
    }
}
