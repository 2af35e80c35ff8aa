/*
 * Runs an account-and-password login for a fragment and sends the outcome to analytics, login
 * records and the view. setParams stores a LoginBaseRequest, and start builds a fresh
 * account-login service from it, with the fragment as container, a LoginSuccessCallback and the
 * shared errorConverter. Failures pass through errorConverter, which records every code it
 * receives and shows one code on the view through LoginFailTask on the main thread. Successes go
 * to LoginSuccessCallback, which saves the account and logs the result before handing on to its
 * base class. After detach drops the fragment, errorConverter returns early without recording
 * anything.
 */
package com.meituan.passport.login.fragment.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.PassportServiceHolder;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.AccountLoginMonitor;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.LoginBaseRequest;
import com.meituan.passport.pojo.request.ValidatedRequest;
import com.meituan.passport.presenter.BasePresenter2;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.service.NetWorkServiceType;
import com.meituan.passport.successcallback.UserSuccessCallback;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.CleanThresholds;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class AccountLoginPresenter extends BasePresenter2<LoginContract.LoginView>
        implements LoginContract.LoginPresenter {

    static {
        Paladin.record(508127583980466003L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every service built in createLoginService shares this callback, so its state spans all start
     * calls of this presenter. It returns false only for code 101005, after showing the error
     * itself, and true in every other case, including a detached fragment or a null exception.
     */
    public final ErrorCallback errorConverter = new ErrorCallback() {

        // Counts 101005 failures for the life of this presenter and is only ever incremented.
        // Example: the first three such failures each send an analytics event, and the fourth sets
        // the extra message to "4".
        private int failCount = 0;

        @Override
        public boolean failed(ApiException e, boolean isCacheData) {
            // Checked first so nothing below touches the fragment after detach; in that case it
            // returns true without recording anything.
            if (fragment == null || e == null) {
                return true;
            }

            // Label sent with every record and report below: "account" when RecommendHelper allows
            // skipping, otherwise "-999".
            String mobile = RecommendHelper.getInstance().isSkipAllowed()
                    ? "account"
                    : "-999";
            // Every error that gets past the null check is recorded with its code, whichever
            // branch follows.
            LoadingHelper.getInstance().recordResult(getActivity3(), e.code, mobile, "login");
            CleanThresholds.getInstance().reportLoginError(fragment.getActivity(), e.code);

            // This branch reports the result itself and then returns, so the shared reportResult
            // call below never runs for 101005 and the code is reported only once.
            if (e.code == 101005) {
                failCount++;
                // after more than three failed attempts the count is attached to the error
                if (failCount > 3) {
                    e.setExtraMessage(String.valueOf(failCount));
                } else {
                    Analytics.trackEvent(this, "b_tsbc6wta", "c_01clrpum");
                }
                showLoginError(e);
                AccountLoginMonitor.reportPasswordWrong(e);
                LoadingHelper.getInstance().reportResult(fragment.getActivity(), mobile, "login",
                        e.code);
                return false;
            } else if (!ApiErrors.isSkippableError(e)
                    && !Arrays.asList(401, 402, 403, 404, 405)
                    .contains(e.code)) {
                // Sent only for codes that ApiErrors does not mark as skippable and that fall
                // outside 401 to 405.
                AccountLoginMonitor.reportOtherError(e);
            }

            // The result is reported for every remaining code except risk codes, 101157, 401 to
            // 405, 121048 and 121060; those codes get only the earlier recordResult call.
            if (!ApiErrors.isRiskCode(e.code) && e.code != 101157
                    && !Arrays.asList(401, 402, 403, 404, 405)
                    .contains(e.code) && e.code != 121048
                    && e.code != 121060) {
                LoadingHelper.getInstance().reportResult(fragment.getActivity(), mobile, "login",
                        e.code);
            }

            return true;
        }
    };
    /**
     * Nulled by detach, which makes errorConverter return early from then on.
     */
    public Fragment fragment;
    /**
     * Set only by setParams; start does nothing while it is null.
     */
    public LoginBaseRequest request;

    public AccountLoginPresenter(Fragment fragment, LoginContract.LoginView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void setParams(ValidatedRequest request) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped; several methods in this file open with the same guard.
        if (PatchProxy.isSupport(new Object[]{request}, this,
                changeQuickRedirect, false, "0f6aadd428ad82402ae61b79d138b130",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this,
                    changeQuickRedirect, false,
                    "0f6aadd428ad82402ae61b79d138b130");
            return;
        }
        // A request of any other type is ignored and leaves any earlier request in place.
        if (request instanceof LoginBaseRequest) {
            this.request = (LoginBaseRequest) request;
        }
    }

    @Override
    public void start() {
        // Guards against start being called before a LoginBaseRequest has been set.
        if (request == null) {
            return;
        }
        // A new service instance is created on each call, while errorConverter and its failure
        // count are shared across calls.
        createLoginService().execute();
    }

    @NonNull
    private LoginService<LoginBaseRequest, User> createLoginService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "0e92cda66f28a94df8bc8fb8c12c7454",
                4611686018427387904L)) {
            return (LoginService<LoginBaseRequest, User>) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false,
                    "0e92cda66f28a94df8bc8fb8c12c7454");
        }
        // The service comes from the shared holder, keyed by TYPE_ACCOUNT_LOGIN. All four setters
        // run before start calls execute, so the request, container and both callbacks are in
        // place when it runs.
        LoginService<LoginBaseRequest, User> service = PassportServiceHolder.getService().getService(
                NetWorkServiceType.TYPE_ACCOUNT_LOGIN);
        service.setRequest(request);
        service.setContainer(fragment);
        service.setSuccessCallback(new LoginSuccessCallback(fragment, request));
        service.setErrorCallback(errorConverter);
        return service;
    }

    @Override
    public void detach() {
        // super.detach runs first, then the fragment reference is cleared so errorConverter stops
        // using it.
        super.detach();
        fragment = null;
    }

    private void showLoginError(@NonNull ApiException throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect,
                false, "82f284af441401658fac0cb4d231d64b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this,
                    changeQuickRedirect, false,
                    "82f284af441401658fac0cb4d231d64b");
            return;
        }
        //view 存在才显示，否则不显示
        if (getView2() != null) {
            // LoginFailTask reads the view again when it runs on the main thread.
            runOnMainThread(new LoginFailTask(this, throwable));
        }
    }

    /**
     * Saves the account and logs a successful login before delegating to UserSuccessCallback. It
     * keeps the request so the saved number is the one that was submitted.
     */
    private static final class LoginSuccessCallback extends UserSuccessCallback {

        public static ChangeQuickRedirect changeQuickRedirect;
        public LoginBaseRequest request;

        public LoginSuccessCallback(Fragment fragment, LoginBaseRequest request) {
            super(fragment);
            if (PatchProxy.isSupport(new Object[] { fragment, request },
                    this, changeQuickRedirect, false,
                    "806a4e8fb64f9250a16cf3a54e5d1cf2",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(
                        new Object[] { fragment, request }, this,
                        changeQuickRedirect, false,
                        "806a4e8fb64f9250a16cf3a54e5d1cf2");
                return;
            }

            this.request = request;
        }

        @Override
        public void showSuccessForFragment(User entity, Fragment fragment) {
            // With no fragment, or one that is no longer added, nothing is recorded and the base
            // class alone handles the success.
            if (fragment == null || !fragment.isAdded()) {
                super.showSuccessForFragment(entity, fragment);
                return;
            }

            // Stores the login type as ACCOUNT, along with the country code and number taken from
            // the submitted request.
            if (request != null) {
                LoginRecord.getInstance(ContextHolder.getContext())
                        .setLoginType(LoginRecord.LoginType.ACCOUNT);
                String countryCode = request.getMobile().countryCode;
                String phoneNumber = request.getMobile().number;
                LoginRecord.getInstance(ContextHolder.getContext()).saveAccount(countryCode, phoneNumber);
            }
            CleanThresholds thresholds = CleanThresholds.getInstance();
            FragmentActivity activity = fragment.getActivity();
            // When the CleanThresholds redirect is active, it is dispatched in place of the
            // analytics block; otherwise the page view is tracked only outside recommend mode.
            if (PatchProxy.isSupport(new Object[]{activity}, thresholds,
                    CleanThresholds.changeQuickRedirect, false,
                    "0a9e6b33e0499cf98f1a9cb92c170069",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{activity}, thresholds,
                        CleanThresholds.changeQuickRedirect, false,
                        "0a9e6b33e0499cf98f1a9cb92c170069");
            } else if (!RecommendHelper.getInstance().isRecommendMode()) {
                // Fixed labels for the view event: result 1, the account-password status, the
                // login type, and the page key that is also passed as the page id.
                Map<String, Object> labMap = new HashMap<>();
                labMap.put("result", "1");
                labMap.put("status", "账号密码");
                labMap.put("type", "登录");
                labMap.put("pagekey", "c_01clrpum");
                Analytics.trackView(activity, "b_group_p25cisyq_mv",
                        "c_01clrpum", labMap);
            }
            // Success is always recorded with result 1. It is reported only when reportEnabled is
            // set on the base callback.
            LoadingHelper.getInstance().recordResult(fragment.getActivity(), 1, "account", "login");
            if (reportEnabled) {
                LoadingHelper.getInstance().reportResult(fragment.getActivity(), "account", "login",
                        1);
            }
            // Runs last, after the account is saved and the result recorded.
            super.showSuccessForFragment(entity, fragment);
        }
    }
}
