/*
 * Runs a one-key phone login on the china_unicom channel through the V2 request. Besides the phone
 * and token, it sends the ticket and encrypted phone from params. login checks the activity and
 * params, builds the resume and error handler chains, and executes a PageLifecycle-wrapped first
 * request with RequestBuilder, the callback and a loading string. createLoginObservable, held by
 * YodaResumeHandler, builds a second request in which phone, ticket and encrypted phone are empty
 * and the Yoda results are filled in. The class carries no RestrictTo annotation, and no method
 * checks for a hot patch.
 */
package com.meituan.passport.onekeylogin.service;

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

public final class ChinaUnicomLoginService extends AppRuntime<OneKeyLoginRequest, User> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3698001245572470341L);
    }

    @Override
    public final void login() {
        FragmentActivity activity = getActivity();
        // Recommend mode replaces the tag with "-999". OneKeyResumeHandler and VerifyResumeHandler
        // are given "china_unicom" in either mode.
        String onekeyPlatform = RecommendHelper.getInstance().isRecommendMode() ? "-999" : "china_unicom";
        // The request methods below dereference params directly, so login returns early
        // when it or the activity is null.
        if (activity == null || params == null) {
            return;
        }
        // YodaResumeHandler calls back through this reference with three strings to build the
        // follow-up request.
        YodaResumeHandler.YodaSuccessCallback yodaCallback =
                this::createLoginObservable;
        // Unlike the token-only variant, this constructor also takes the ticket and encrypted
        // phone. All four values are read from params once, at this point.
        OneKeyResumeHandler oneKeyResumeHandler = new OneKeyResumeHandler(activity, "", "", "china_unicom",
                params.phone.get(), params.ticket.get(), params.encryptedPhone.get(),
                params.accessToken.get(), callback, "login");
        // Handlers are chained from YodaResumeHandler first to ErrorOnlyResumeHandler last, and
        // the built handler is cast for RequestBuilder.
        ActivityHandler resultHandler = (ActivityHandler) HandlerChain.chain.create()
                .add(new YodaResumeHandler(activity, yodaCallback, onekeyPlatform, "-999"))
                .add(new ChangeAccountResumeHandler(activity, callback, resultCallback, "", onekeyPlatform, "login"))
                .add(new LoginResumeHandler(activity, "", 500, "", onekeyPlatform, "login"))
                .add(new NotBindPhoneErrorResumeHandler(activity, 500, callback))
                .add(new BindNewPhoneResumeHandler(activity, getFragment()))
                .add(new CommonResumeHandler(activity))
                .add(oneKeyResumeHandler)
                .add(new VerifyResumeHandler(activity, callback, resultCallback, "china_unicom", "login"))
                .add(new ErrorOnlyResumeHandler(activity))
                .handler;

        // An exception passes through the anonymous ExceptionHandler first and then
        // NetworkErrorHandler, and both use errorCallback.
        ErrorHandler errorChainHandler = (ErrorHandler) HandlerChain.chain.create()
                .add(new ExceptionHandler(activity, errorCallback) {
                    @Override
                    public ApiException handleException(ApiException ex) {
                        // A server error no resume step took: the callback decides whether its
                        // message is shown.
                        if (errorCallback == null || errorCallback.failed(ex, false)) {
                            showTip(ex.getMessage());
                        }
                        // Returns null after deciding on the tip, whatever errorCallback answered.
                        return null;
                    }
                })
                .add(new NetworkErrorHandler(activity, errorCallback))
                .handler;

        // wrap supplies platform and onekeyPlatform to the referenced method. The onekeyPlatform
        // computed above is not passed to the request.
        Observable observable = PageLifecycle.wrap(this::requestChinaUnicomLoginV2FromModel);
        RequestBuilder builder = RequestBuilder.create();
        builder.resumeHandler = resultHandler;
        builder.errorHandler = errorChainHandler;
        // Each with-call returns the builder configured next, and execute runs only after the
        // observable and loading string are set.
        RequestBuilder managedBuilder = builder.withFragmentManager(activity.getSupportFragmentManager());
        managedBuilder.observable = observable;
        RequestBuilder callbackBuilder = managedBuilder.withCallback(callback);
        callbackBuilder.loadingRes = R.string.passport_login_loading;
        callbackBuilder.execute();
    }

    private Observable createLoginObservable(String yodaCode, String yodaConfirmResult, String platformValidateData) {
        // The lambda keeps the three strings, and params is read only when the wrapped function
        // runs.
        return PageLifecycle.wrap((platform, onekeyPlatform) ->
                requestChinaUnicomLoginV2(yodaCode, yodaConfirmResult, platformValidateData, platform, onekeyPlatform));
    }

    private Observable requestChinaUnicomLoginV2(String yodaCode, String yodaConfirmResult,
                                                 String validateData, String platform, String onekeyPlatform) {
        // Phone, ticket and encrypted phone go out as three empty strings, and the Yoda code,
        // confirm result and validate data take the slots the first request leaves empty.
        return ApiServiceFactory.getService()
                .chinaunicomLoginV2(
                        "", "", "",
                        onekeyPlatform,
                        platform,
                        params.accessToken.get(),
                        yodaCode,
                        yodaConfirmResult,
                        validateData,
                        params.getFieldMap());
    }

    private Observable requestChinaUnicomLoginV2FromModel(String platform, String onekeyPlatform) {
        // This is the first attempt: phone, ticket, encrypted phone and token come from params,
        // and the three Yoda slots are empty strings.
        return ApiServiceFactory.getService()
                .chinaunicomLoginV2(params.phone.get(),
                        params.ticket.get(),
                        params.encryptedPhone.get(),
                        onekeyPlatform,
                        platform,
                        params.accessToken.get(),
                        "",
                        "",
                        "",
                        params.getFieldMap());
    }
}
