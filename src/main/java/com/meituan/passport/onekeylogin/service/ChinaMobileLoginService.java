/*
 * Starts a one-key phone login on the china_mobile channel and sets up how the server's reply is
 * handled. login checks the activity and params, builds a chain of resume handlers and a chain of
 * error handlers, and gives RequestBuilder a PageLifecycle-wrapped first request to run with the
 * callback and a loading string. The first request sends the phone and access token from params
 * with empty Yoda fields. YodaResumeHandler holds createLoginObservable, which builds a second
 * request that carries the Yoda results and an empty phone. Each request method reads the
 * inherited params field only when it runs, so params has to stay set after login starts.
 */
package com.meituan.passport.onekeylogin.service;

import android.support.annotation.RestrictTo;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.converter.RequestBuilder;
import com.meituan.passport.handler.HandlerChain;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.exception.NetworkErrorHandler;
import com.meituan.passport.handler.exception.ErrorHandler;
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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ChinaMobileLoginService extends AppRuntime<OneKeyLoginRequest, User> {
    /**
     * Static hook that login and each request method copy into a local and pass to PatchProxy
     * before running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8273189265525751313L);
    }

    @Override
    public final void login() {
        // login takes no arguments, so the patch check receives an empty array.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "3149775e358801eba9cf9d451b54bbbc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3149775e358801eba9cf9d451b54bbbc");
            return;
        }
        FragmentActivity activity = getActivity();
        // In recommend mode the platform tag given to the Yoda, change-account and login resume
        // handlers becomes "-999"; otherwise it is "china_mobile". OneKeyResumeHandler and
        // VerifyResumeHandler get "china_mobile" in both cases.
        String onekeyPlatform = RecommendHelper.getInstance().isRecommendMode() ? "-999" : "china_mobile";
        // Every request method below dereferences params, so login returns silently when
        // it or the activity is missing.
        if (activity == null || params == null) {
            return;
        }
        // The method reference lets YodaResumeHandler build the follow-up request from the three
        // strings it passes in. Nothing is sent when this line runs.
        YodaResumeHandler.YodaSuccessCallback yodaCallback =
                this::createLoginObservable;
        // The phone and token are read from params here, when the chain is built, while the
        // request methods read them again when they run.
        OneKeyResumeHandler oneKeyResumeHandler = new OneKeyResumeHandler(activity, "", "", "china_mobile",
                params.phone.get(), params.accessToken.get(), callback, "login");
        // Resume handlers are added in a fixed order, from YodaResumeHandler first to
        // ErrorOnlyResumeHandler last. The built handler is cast to ActivityHandler for
        // RequestBuilder. Several steps receive the inherited callback and resultCallback.
        ActivityHandler resultHandler = (ActivityHandler) HandlerChain.chain.create()
                .add(new YodaResumeHandler(activity, yodaCallback, onekeyPlatform, "-999"))
                .add(new ChangeAccountResumeHandler(activity, callback, resultCallback, "", onekeyPlatform, "login"))
                .add(new LoginResumeHandler(activity, "", 500, "", onekeyPlatform, "login"))
                .add(new NotBindPhoneErrorResumeHandler(activity, 500, callback))
                .add(new BindNewPhoneResumeHandler(activity, getFragment()))
                .add(new CommonResumeHandler(activity))
                .add(oneKeyResumeHandler)
                .add(new VerifyResumeHandler(activity, callback, resultCallback, "china_mobile", "login"))
                .add(new ErrorOnlyResumeHandler(activity))
                .handler;

        // Errors go first to the anonymous ExceptionHandler and then to NetworkErrorHandler, and
        // both are given errorCallback.
        ErrorHandler errorChainHandler = (ErrorHandler) HandlerChain.chain.create()
                .add(new ExceptionHandler(activity, errorCallback) {
                    @Override
                    public ApiException handleException(ApiException ex) {
                        // A server error no resume step took: the callback decides whether its
                        // message is shown.
                        if (errorCallback == null || errorCallback.failed(ex, false)) {
                            showTip(ex.getMessage());
                        }
                        // Returns null whether or not a tip was shown.
                        return null;
                    }
                })
                .add(new NetworkErrorHandler(activity, errorCallback))
                .handler;

        // The first request is wrapped rather than called. wrap receives a function of platform
        // and onekeyPlatform and supplies both values itself, so the local onekeyPlatform computed
        // above is not passed here.
        Observable observable = PageLifecycle.wrap(this::requestChinaMobileLoginFromModel);
        RequestBuilder builder = RequestBuilder.create();
        builder.resumeHandler = resultHandler;
        builder.errorHandler = errorChainHandler;
        // withFragmentManager and withCallback each return a builder that the next lines
        // configure. The resume and error handlers, observable and loadingRes are all set before
        // execute is called on the last builder.
        RequestBuilder managedBuilder = builder.withFragmentManager(activity.getSupportFragmentManager());
        managedBuilder.observable = observable;
        RequestBuilder callbackBuilder = managedBuilder.withCallback(callback);
        callbackBuilder.loadingRes = R.string.passport_login_loading;
        callbackBuilder.execute();
    }

    /**
     * Called through YodaSuccessCallback; it builds the second request but does not send it. When
     * a hot patch takes the call, the Observable the patch returns is used instead.
     */
    private Observable createLoginObservable(String yodaCode, String yodaConfirmResult, String platformValidateData) {
        Object[] args = {yodaCode, yodaConfirmResult, platformValidateData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cecb779e0a3b3dcc8ce8fda10ba1e68d",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "cecb779e0a3b3dcc8ce8fda10ba1e68d");
        }
        // The lambda captures the three strings, and params is not read until the wrapped function
        // runs.
        return PageLifecycle.wrap((platform, onekeyPlatform) ->
                requestChinaMobileLogin(yodaCode, yodaConfirmResult, platformValidateData, platform, onekeyPlatform));
    }

    /**
     * Second attempt: phone is sent empty, and the Yoda code, confirm result and validate data
     * fill the slots the first attempt left empty. Token and field map are reread from
     * params at call time.
     */
    private Observable requestChinaMobileLogin(String yodaCode, String yodaConfirmResult,
                                               String validateData, String platform, String onekeyPlatform) {
        Object[] args = {yodaCode, yodaConfirmResult, validateData, platform, onekeyPlatform};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a0f98b82cea0894d425b3f8e7e8792db",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a0f98b82cea0894d425b3f8e7e8792db");
        }
        // Argument order: phone, onekeyPlatform, platform, token, Yoda code, confirm result,
        // validate data, then the extra field map from params.
        return ApiServiceFactory.getService()
                .chinamobileLogin(
                        "",
                        onekeyPlatform,
                        platform,
                        params.accessToken.get(),
                        yodaCode,
                        yodaConfirmResult,
                        validateData,
                        params.getFieldMap());
    }

    /**
     * First-attempt request: phone and token come from params, and the Yoda slots are
     * empty strings.
     */
    private Observable requestChinaMobileLoginFromModel(String platform, String onekeyPlatform) {
        Object[] args = {platform, onekeyPlatform};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ee8bbe91bf5cb0c13d0a804c525d207e",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ee8bbe91bf5cb0c13d0a804c525d207e");
        }
        // Uses the same argument order as the second request. Only the phone slot and the three
        // Yoda slots differ between the two.
        return ApiServiceFactory.getService()
                .chinamobileLogin(params.phone.get(),
                        onekeyPlatform,
                        platform,
                        params.accessToken.get(),
                        "",
                        "",
                        "",
                        params.getFieldMap());
    }
}
