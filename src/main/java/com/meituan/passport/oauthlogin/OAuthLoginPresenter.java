/*
 * Sends the OAuthInfo carried by a LoginRequest to the backend through OAuthService and records
 * how the login ends. setParams stores the request only when its click action holds an OAuthInfo.
 * start then builds a new OAuthService on each call, attaches a success callback and an error
 * callback, and executes it. The error callback records failures in LoadingHelper, CleanThresholds
 * and OauthBindedMonitor, skipping some codes in each. The inner success callback records the
 * success and logs the user in while the fragment is still added.
 */
package com.meituan.passport.oauthlogin;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.OauthBindedMonitor;
import com.meituan.passport.login.fragment.presenter.LoginContract;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.oauthlogin.service.OAuthService;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.LoginRequest;
import com.meituan.passport.pojo.request.ValidatedRequest;
import com.meituan.passport.presenter.BasePresenter2;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.CleanThresholds;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.RecommendHelper;

/**
 * 第三方登录
 */
public final class OAuthLoginPresenter extends BasePresenter2<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    /**
     * 三方登录的信息（微信、QQ）
     */
    public OAuthInfo oauthInfo;

    /**
     * Supplies the activity to OAuthService and the callbacks; set only by the constructor.
     */
    public Fragment fragment;

    /**
     * Forwarded to OAuthService and to the CleanThresholds failure and success records.
     */
    public String loginType;

    public LoginRequest<OAuthInfo> request;

    public OAuthLoginPresenter(Fragment fragment, String loginType, LoginContract.LoginView view) {
        super(view);
        this.fragment = fragment;
        this.loginType = loginType;
    }

    @Override
    public void setParams(ValidatedRequest params) {
        // Any other request type, or an OAuthInfo-less click action, is ignored and leaves any
        // earlier request and oauthInfo in place.
        if (params instanceof LoginRequest) {
            LoginRequest request = (LoginRequest) params;
            if (request.clickAction.getValue() instanceof OAuthInfo) {
                this.request = request;
                this.oauthInfo = this.request.clickAction.getValue();

            }
        }
    }

    @Override
    public void start() {
        // Both the request and its OAuthInfo must have been stored by setParams, or nothing is
        // sent.
        if (request == null) {
            return;
        }
        if (oauthInfo == null) {
            return;
        }

        OAuthService oAuthService = new OAuthService();
        oAuthService.setActivity(fragment.getActivity());
        oAuthService.setFragment(fragment);
        // The success callback receives the oauthInfo as it is now, so a later setParams does not
        // change an already started login.
        oAuthService.successCallback = new OAuthLoginSuccessCallback(fragment, oauthInfo);
        oAuthService.errorCallback = new ErrorCallback() {

            @Override
            public boolean failed(final ApiException exception, boolean warn) {
                // The type is replaced by "-999" when the recommend helper does not allow
                // skipping; this replaced value goes only to the LoadingHelper records, while
                // CleanThresholds and OauthBindedMonitor still get the raw type.
                String oauthTypeDesc = oauthInfo.type;
                if(!RecommendHelper.getInstance().isSkipAllowed()){
                    oauthTypeDesc= "-999";
                }
                if (exception != null && fragment != null) {
                    //这里401 405 还是需要调用 recordLogin 的
                    LoadingHelper.getInstance().recordLogin(fragment.getActivity(), oauthTypeDesc, "login");
                }
                // Codes 401 to 405 are left out of the failure threshold and the login result
                // record; for example, 403 is skipped, while 400 and 406 are recorded.
                if (exception != null
                        && (exception.code < 401
                        || exception.code > 405)
                        && fragment != null) {
                    CleanThresholds.getInstance().recordFailure(fragment.getActivity(), loginType, oauthInfo.type, exception.code);
                    LoadingHelper.getInstance().recordLoginResult(fragment.getActivity(), exception.code, oauthTypeDesc, "login");
                }
                // Errors that ApiErrors does not treat as skippable are sent to
                // OauthBindedMonitor, whatever their code.
                if (exception != null && !ApiErrors.isSkippableError(exception)) {
                    //非skiplistError，记录skyeye日志
                    OauthBindedMonitor.reportOtherError(exception, oauthInfo.type);
                }
                //过滤掉skybeye日志之后，其余都记录失败的日志
                if (exception != null) {
                    // The error log leaves out codes 401 to 405 plus 101157 and 101155, so 101155
                    // still reaches the threshold record above but not this one.
                    if ((exception.code >= 401 && exception.code <= 405)
                            || exception.code == 101157
                            || exception.code == 101155
                            ) {
                        //此情况需要过滤掉
                    } else {
                        if (fragment != null) {
                            LoadingHelper.getInstance().recordLoginError(fragment.getActivity(), oauthTypeDesc, "login", exception.code);
                        }
                    }
                }


                // Returns true for every exception, whichever records were written.
                return true;
            }
        };
        // loginType and the request must be set on the service before execute sends it.
        oAuthService.loginType = loginType;
        oAuthService.setRequest(request);
        oAuthService.execute();

    }


    /**
     * Inner class, so handleSuccess reads the presenter's loginType.
     */
    private final class OAuthLoginSuccessCallback extends BaseSuccessCallback<User> {

        public OAuthInfo oauthInfo;

        public OAuthLoginSuccessCallback(Fragment fragment, OAuthInfo oAuthInfo) {
            super(fragment);
            this.oauthInfo = oAuthInfo;
        }

        @Override
        public void onSuccess(User user, Fragment fragment) {
            handleSuccess(user, fragment);
        }

        /**
         * Only the fragment form of onSuccess does any work; a success delivered with an activity
         * records nothing and logs no one in.
         */
        @Override
        public void onSuccess(User user, FragmentActivity activity) {
        }

        private void handleSuccess(User user, Fragment fragment) {
            // With no fragment, nothing is recorded and the user is not logged in.
            if (fragment == null) {
                return;
            }

            // A success is recorded with the value 1 in CleanThresholds, and the same value is
            // passed to LoadingHelper as the login result.
            CleanThresholds.getInstance().recordSuccess(fragment.getActivity(), loginType, oauthInfo.type, 1);
            OauthBindedMonitor.reportSuccess(oauthInfo.type, null);
            LoadingHelper.getInstance().recordLogin(fragment.getActivity(), oauthInfo.type, "login");
            LoadingHelper.getInstance().recordLoginResult(fragment.getActivity(), 1, oauthInfo.type, "login");
            // reportEnabled and shouldLogin are not declared in this file and come from the
            // enclosing or base classes.
            if (reportEnabled) {
                LoadingHelper.getInstance().recordLoginError(fragment.getActivity(), oauthInfo.type, "login", 1);
            }
            // All the records above are written even when the fragment is detached; only the login
            // call needs the fragment to still be added.
            if (fragment.isAdded()) {
                LogUtils3.logInfo("OauthLoginCallback.onSuccess", "OAuthFragment isAdded()=true");
                if (shouldLogin) {
                    // The API type code passed to the login is looked up from the OAuth type
                    // through RecommendUserManager.
                    LoginUtils.login(user, fragment.getActivity(), 300, RecommendUserManager.getInstance().getApiTypeCode(oauthInfo.type), true);
                }
            } else {
                LogUtils3.logInfo("OauthLoginCallback.onSuccess", "OAuthFragment isAdded()=false");
            }

        }

        private void handleSuccessActivity(User user, FragmentActivity activity) {
        }
    }

}
