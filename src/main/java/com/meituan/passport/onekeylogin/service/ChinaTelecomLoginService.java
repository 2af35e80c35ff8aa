/*
 * Runs a one-key phone login on the china_tele channel. login checks the activity and params,
 * chains the resume and error handlers, and executes a PageLifecycle-wrapped first request through
 * RequestBuilder with the callback and a loading string. The first request carries the phone and
 * token from params with empty Yoda fields. createLoginObservable, held by YodaResumeHandler,
 * builds a second request that carries the Yoda results in place of the phone. No method here
 * checks for a hot patch, so each body always runs, while the static redirect field is still
 * declared.
 */
package com.meituan.passport.onekeylogin.service;

import android.support.annotation.RestrictTo;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.converter.RequestBuilder;
import com.meituan.passport.handler.HandlerChain;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.exception.ErrorHandler;
import com.meituan.passport.handler.exception.NetworkErrorHandler;
import com.meituan.passport.handler.resume.ActivityHandler;
import com.meituan.passport.handler.resume.ChangeAccountResumeHandler;
import com.meituan.passport.handler.resume.LoginResumeHandler;
import com.meituan.passport.handler.resume.OneKeyResumeHandler;
import com.meituan.passport.handler.resume.VerifyResumeHandler;
import com.meituan.passport.handler.resume.YodaResumeHandler;
import com.meituan.passport.handler.resume.recommend.BindNewPhoneResumeHandler;
import com.meituan.passport.handler.resume.recommend.CommonResumeHandler;
import com.meituan.passport.handler.resume.recommend.ErrorOnlyResumeHandler;
import com.meituan.passport.handler.resume.recommend.NotBindPhoneErrorResumeHandler;
import com.meituan.passport.onekeylogin.model.OneKeyLoginRequest;
import com.meituan.passport.pojo.User;
import com.meituan.passport.service.AppRuntime;
import com.meituan.passport.utils.ApiServiceFactory;
import com.meituan.passport.utils.PageLifecycle;
import com.meituan.passport.RecommendHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ChinaTelecomLoginService extends AppRuntime<OneKeyLoginRequest, User> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2435224647818705815L);
    }

    @Override
    public final void login() {
        FragmentActivity activity = getActivity();
        // Recommend mode swaps the platform tag for "-999". OneKeyResumeHandler and
        // VerifyResumeHandler still get "china_tele" in both modes.
        String onekeyPlatform = RecommendHelper.getInstance().isRecommendMode() ? "-999" : "china_tele";
        // The request methods dereference params without checking, so login stops here
        // when it or the activity is null.
        if (activity == null || params == null) {
            return;
        }
        // Handing over this method reference builds no request yet. YodaResumeHandler supplies the
        // three strings later.
        YodaResumeHandler.YodaSuccessCallback yodaCallback =
                this::createLoginObservable;
        // Phone and token are taken from params once here, while the request methods read params
        // again each time they run.
        OneKeyResumeHandler oneKeyResumeHandler = new OneKeyResumeHandler(activity, "", "", "china_tele",
                params.phone.get(), params.accessToken.get(), callback, "login");
        // Handlers are added from Yoda first to ErrorOnlyResumeHandler last, and the result is
        // cast to ActivityHandler for RequestBuilder.
        ActivityHandler resultHandler = (ActivityHandler) HandlerChain.chain.create()
                .add(new YodaResumeHandler(activity, yodaCallback, onekeyPlatform, "-999"))
                .add(new ChangeAccountResumeHandler(activity, callback, resultCallback, "", onekeyPlatform, "login"))
                .add(new LoginResumeHandler(activity, "", 500, "", onekeyPlatform, "login"))
                .add(new NotBindPhoneErrorResumeHandler(activity, 500, callback))
                .add(new BindNewPhoneResumeHandler(activity, getFragment()))
                .add(new CommonResumeHandler(activity))
                .add(oneKeyResumeHandler)
                .add(new VerifyResumeHandler(activity, callback, resultCallback, "china_tele", "login"))
                .add(new ErrorOnlyResumeHandler(activity))
                .handler;

        // Errors go to the anonymous ExceptionHandler and then to NetworkErrorHandler, both
        // holding errorCallback.
        ErrorHandler errorChainHandler = (ErrorHandler) HandlerChain.chain.create()
                .add(new ExceptionHandler(activity, errorCallback) {
                    @Override
                    public ApiException handleException(ApiException ex) {
                        // A server error no resume step took: the callback decides whether its
                        // message is shown.
                        if (errorCallback == null || errorCallback.failed(ex, false)) {
                            showTip(ex.getMessage());
                        }
                        // Returns null whichever way errorCallback answered.
                        return null;
                    }
                })
                .add(new NetworkErrorHandler(activity, errorCallback))
                .handler;

        // PageLifecycle.wrap supplies platform and onekeyPlatform to the referenced method itself.
        // The local onekeyPlatform above only reaches the resume handlers.
        Observable observable = PageLifecycle.wrap(this::requestChinaTelecomLoginFromModel);
        RequestBuilder builder = RequestBuilder.create();
        builder.resumeHandler = resultHandler;
        builder.errorHandler = errorChainHandler;
        // Each with-call returns the builder that the following assignments fill in, and execute
        // runs on the last one.
        RequestBuilder managedBuilder = builder.withFragmentManager(activity.getSupportFragmentManager());
        managedBuilder.observable = observable;
        RequestBuilder callbackBuilder = managedBuilder.withCallback(callback);
        callbackBuilder.loadingRes = R.string.passport_login_loading;
        callbackBuilder.execute();
    }

    private Observable createLoginObservable(String yodaCode, String yodaConfirmResult, String platformValidateData) {
        // Captures the three strings in the lambda. The token and field map are read from params
        // only when the wrapped function runs.
        return PageLifecycle.wrap((platform, onekeyPlatform) ->
                requestChinaTelecomLogin(yodaCode, yodaConfirmResult, platformValidateData, platform, onekeyPlatform));
    }

    private Observable requestChinaTelecomLogin(String yodaCode, String yodaConfirmResult,
                                                String validateData, String platform, String onekeyPlatform) {
        // The phone slot is left empty, and the Yoda code, confirm result and validate data fill
        // the three slots the first request leaves empty.
        return ApiServiceFactory.getService()
                .chinatelecomLogin(
                        "",
                        onekeyPlatform,
                        platform,
                        params.accessToken.get(),
                        yodaCode,
                        yodaConfirmResult,
                        validateData,
                        params.getFieldMap());
    }

    private Observable requestChinaTelecomLoginFromModel(String platform, String onekeyPlatform) {
        // This is the first attempt: the phone and token come from params, and the three Yoda
        // slots are empty strings.
        return ApiServiceFactory.getService()
                .chinatelecomLogin(params.phone.get(),
                        onekeyPlatform,
                        platform,
                        params.accessToken.get(),
                        "",
                        "",
                        "",
                        params.getFieldMap());
    }
}
