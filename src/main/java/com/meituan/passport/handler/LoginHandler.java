/*
 * Sends a login request built from a user name, a verification code and an auth code, then reports
 * the outcome to a callback supplied by the caller. The handler holds the activity only weakly, so
 * verifyLogin does nothing once that activity is no longer reachable. verifyLogin packs the three
 * strings into a request and hands the call to a RequestBuilder, along with the activity's
 * fragment manager and a nested listener. That listener reads the handler's callback field only
 * when a result arrives, then calls either onSuccess or onFailed on it.
 */
package com.meituan.passport.handler;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.interfaces.PassportBaseCallback;
import com.meituan.passport.network.RequestBuilder;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.TripleParamRequest;
import com.meituan.passport.utils.ApiServiceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.ref.WeakReference;

public final class LoginHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak, so a pending handler does not keep the activity alive; getActivity returns null once
     * it has been cleared.
     */
    public WeakReference<FragmentActivity> activityRef;

    /**
     * Read only when a response arrives, so replacing it before then changes who is notified; null
     * makes results silently dropped.
     */
    public ICallbackBase<User> callback;

    static {
        Paladin.record(-2083380482775815141L);
    }

    public LoginHandler(FragmentActivity activity, ICallbackBase<User> callback) {
        Object[] args = {activity, callback};
        ChangeQuickRedirect changeQuickRedirect = LoginHandler.changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the redirect runs instead and
        // both fields stay unset.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ff800092d454b53b4d8d5a96ae8a0eb7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ff800092d454b53b4d8d5a96ae8a0eb7");
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    private FragmentActivity getActivity() {
        // Checks activityRef for null as well, since a redirected constructor can leave it
        // unassigned.
        return activityRef == null ? null : activityRef.get();
    }


    public void verifyLogin(String userName, String verifyCode, String authCode) {
        Object[] args = {userName, verifyCode, authCode};
        ChangeQuickRedirect changeQuickRedirect = LoginHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6fc6ad50dd07a8d2b169a7ca463daa58",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6fc6ad50dd07a8d2b169a7ca463daa58");
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Arguments go in as authCode, userName, verifyCode, which is not this method's parameter
        // order; the call below reads them back through firstValue, secondValue and thirdValue.
        TripleParamRequest request = new TripleParamRequest(
                authCode,
                userName,
                verifyCode);
        Call<User> verifyLoginCall = ApiServiceFactory.getApiService().verifyLoginCall(
                request.getFieldMap(),
                request.firstValue.getValue(),
                request.secondValue.getValue(),
                request.thirdValue.getValue(),
                ApiServiceFactory.getCommonParam());
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.call = verifyLoginCall;
        requestBuilder.fragmentManager = activity.getSupportFragmentManager();
        // The listener holds this handler strongly, so the handler stays reachable until the call
        // completes even though the activity does not.
        requestBuilder.listener = new TicketLoginCallback(this);
        requestBuilder.execute();
    }

    private ICallbackBase getCallback() {
        return callback;
    }

    /**
     * Static, so it keeps no hidden reference to an outer instance; it reaches the handler only
     * through the explicit field.
     */
    private static final class TicketLoginCallback extends PassportBaseCallback<User> {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final LoginHandler loginHandler;

        private TicketLoginCallback(LoginHandler loginHandler) {
            this.loginHandler = loginHandler;
        }

        @Override
        public final void onResponse(Call<User> call, Response<User> response) {
            Object[] args = {call, response};
            ChangeQuickRedirect changeQuickRedirect = TicketLoginCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "65616f02b76f00983bbcf1700367f79c",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "65616f02b76f00983bbcf1700367f79c");
                return;
            }
            // No callback means there is no one to notify, so the response is ignored.
            if (loginHandler.getCallback() == null) {
                return;
            }
            // All three checks must pass; for example, a successful HTTP reply with a null body
            // goes to the else branch and fails with code -1 and type "unKnown_type".
            if (response != null && response.isSuccessful() && response.body() != null) {
                loginHandler.getCallback().onSuccess((User) response.body());
            } else {
                loginHandler.getCallback().onFailed(
                        new ApiException(ApiErrors.createEmptyResponseError().getMessage(), -1, "unKnown_type"));
            }
        }

        @Override
        public final void onApiError(Call<User> call, @NonNull ApiException apiException) {
            Object[] args = {call, apiException};
            ChangeQuickRedirect changeQuickRedirect = TicketLoginCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1481f0a2e4666186356d72d788f68161",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1481f0a2e4666186356d72d788f68161");
                return;
            }
            if (loginHandler.getCallback() == null) {
                return;
            }
            // API errors are forwarded unchanged, unlike the synthesized empty-response error
            // above.
            loginHandler.getCallback().onFailed(apiException);
        }
    }
}
