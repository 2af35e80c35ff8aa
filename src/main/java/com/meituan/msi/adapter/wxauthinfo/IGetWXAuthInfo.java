/*
 * Obtains a WeChat authorization code by launching an activity for result. When called through the
 * bind entry point, it then uses that code to bind the account of a logged-in user and returns the
 * code together with the bound nickname. Both public entry points wrap the context in an
 * ApiRequest2: msiGetWXAuthInfo goes straight to requestAuthInfo, while msiBindWXAccount goes
 * through beginAuthFlow, which claims the flow and sets loginPending first. The instance flags
 * authInProgress and loginPending are shared between the launch side and onActivityResult, which
 * reads loginPending to choose between returning the code directly and running the bind.
 */
package com.meituan.msi.adapter.wxauthinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;

import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ActivityResultHandler;
import com.meituan.msi.api.ApiCallback2;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.user.UserStateManager;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.clickaction.ParamAction;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.oauthlogin.OAuthResultParser;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.oauthlogin.service.OAuthLoginService;
import com.meituan.passport.pojo.BindStatus;
import com.meituan.passport.pojo.request.ClickActionRequest;
import com.sankuai.meituan.oauth.OauthResult;

/**
 * 获取微信授权 code，并可在已登录时用该 code 绑定微信账号
 */
public class IGetWXAuthInfo implements IMsiGetWXAuthInfo, ActivityResultHandler {

    public static final int ERROR_CODE_CANCELLED = -2;
    public static final int ERROR_CODE_ABORTED = -3;
    /**
     * 10002 serves as the default value of errorCode for the in-progress rejection and also as the
     * code for rejecting a bind when no user is logged in.
     */
    public static final int ERROR_CODE_AUTH_DEFAULT = 10002;
    public static final int ERROR_CODE_AUTH_RESULT_NULL = 20002;
    public static final int ERROR_CODE_INVALID_INTENT = 20003;
    public static final int ERROR_CODE_AUTH_RESULT_EMPTY = 20002;
    /**
     * 20004 reports a non-OK activity result, and 20005 reports a failure returned by the bind
     * service.
     */
    public static final int ERROR_CODE_LOGIN_FAILED = 20004;
    public static final int ERROR_CODE_BIND_FAILED = 20005;

    /**
     * 已有授权流程进行中时返回的错误码
     */
    public static int errorCode = ERROR_CODE_AUTH_DEFAULT;

    /**
     * Key under which onActivityResult looks for the serialized OauthResult extra in the returned
     * intent.
     */
    private static final String KEY_RESULT_DATA = "";

    /**
     * 是否有授权流程正在进行
     */
    @VisibleForTesting
    public boolean authInProgress = false;

    /**
     * 授权成功后是否需要继续绑定微信账号
     */
    public boolean loginPending = false;

    /**
     * Claims the single auth slot: if a flow is already running it reports a fatal error carrying
     * the current errorCode and returns false; otherwise it sets authInProgress and returns true.
     */
    private boolean tryStartAuth(ApiRequest2 iApiRequest, Callback2<WXAuthInfoResult> callback) {
        if (authInProgress) {
            iApiRequest.sendError(500, "", ApiError.fatal(errorCode));
            return false;
        }
        authInProgress = true;
        return true;
    }

    /**
     * Bind entry: claims the slot, then sets loginPending so that onActivityResult binds once the
     * code arrives. Setting the flag before calling requestAuthInfo matters, because otherwise
     * requestAuthInfo would call tryStartAuth again and reject this same flow, since
     * authInProgress is already true.
     */
    private void beginAuthFlow(ApiRequest2 iApiRequest, Callback2<WXAuthInfoResult> callback) {
        if (!tryStartAuth(iApiRequest, callback)) {
            return;
        }
        loginPending = true;
        requestAuthInfo(iApiRequest, callback);
    }

    private void requestAuthInfo(ApiRequest2 iApiRequest, Callback2<WXAuthInfoResult> callback) {
        // With loginPending set, beginAuthFlow has already claimed the slot, so the check is
        // skipped; for a plain get, a running flow makes tryStartAuth send the error, and the
        // method stops here.
        if (!loginPending && !tryStartAuth(iApiRequest, callback)) {
            return;
        }
        // 拉起授权页面，结果在 onActivityResult 中处理
        iApiRequest.startActivityForResult(
                OAuthResultParser.getInstance().buildIntent(""),
                97);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void onActivityResult(int resultCode, Intent data, MsiCallback iMsiCallback) {
        // Three outcomes: a non-OK result reports 20004 with the parser's error message, an OK
        // result without an OauthResult extra reports 20003, and an OK result with one either
        // returns the code or starts the bind.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getSerializableExtra(KEY_RESULT_DATA) instanceof OauthResult) {
                OauthResult oauthResult = (OauthResult) data.getSerializableExtra(KEY_RESULT_DATA);
                if (loginPending) {
                    UserStateManager userCenter = UserStateManager.getInstance();

                    // Binding needs a logged-in user, so a missing manager or a logged-out state
                    // is rejected with 10002.
                    if (userCenter == null || !userCenter.isLoggedIn()) {
                        iMsiCallback.sendError(500, "", ApiError.error(ERROR_CODE_AUTH_DEFAULT));
                        return;
                    }

                    // The bind request carries the OAuth type and code taken from the result, and
                    // hands them to the service through the ParamAction below.
                    OAuthInfo oAuthInfo = new OAuthInfo(oauthResult.getType(), oauthResult.getCode());
                    final OAuthLoginService loginService = new OAuthLoginService();

                    // 当 Activity 已不存在时，不处理这次请求
                    if (iMsiCallback.iMsiContext.getActivity() == null) {
                        iMsiCallback.sendError(500, "", ApiError.fatal(58999));
                        return;
                    }
                    // The service needs a FragmentActivity; if the host activity is some other
                    // kind of Activity, this cast throws ClassCastException.
                    loginService.setActivity((FragmentActivity) iMsiCallback.iMsiContext.getActivity());
                    loginService.errorCallback = new ErrorCallback() {
                        @Override
                        public final boolean failed(ApiException e, boolean b) {
                            // A bind failure is reported with the exception's message and code
                            // 20005.
                            iMsiCallback.sendError(500, e.getMessage(), ApiError.error(ERROR_CODE_BIND_FAILED));
                            return false;
                        }
                    };
                    loginService.successCallback = new SuccessCallback() {
                        @Override
                        public final void onSuccess(Object item) {
                            // A success is expected to carry a BindStatus; null is reported as
                            // 20002, and otherwise the result holds the original auth code plus
                            // the bound nickname.
                            BindStatus bindStatus = (BindStatus) item;
                            if (bindStatus == null) {
                                iMsiCallback.sendError(500, "", ApiError.error(ERROR_CODE_AUTH_RESULT_NULL));
                            } else {
                                WXAuthInfoResult result = new WXAuthInfoResult();
                                result.code = oauthResult.getCode();
                                result.nickName = bindStatus.nickName;
                                iMsiCallback.callbackSuccess(result);
                            }
                        }

                        private void handleBindStatus(BindStatus bindStatus) {
                            if (bindStatus == null) {
                                iMsiCallback.sendError(500, "", ApiError.error(ERROR_CODE_AUTH_RESULT_NULL));
                            } else {
                                WXAuthInfoResult result = new WXAuthInfoResult();
                                result.code = oauthResult.getCode();
                                result.nickName = bindStatus.nickName;
                                iMsiCallback.callbackSuccess(result);
                            }
                        }
                    };
                    loginService.setRequest(new ClickActionRequest(ClickAction.create(new ParamAction() {
                        private OAuthInfo getOAuthInfo() {
                            return oAuthInfo;
                        }

                        @Override
                        public final Object getParam() {
                            // Supplies the OAuthInfo built above as the parameter of the bind
                            // request.
                            return oAuthInfo;
                        }
                    })));
                    loginService.start();
                } else {
                    // Plain get path: only the code is returned, with no login check.
                    WXAuthInfoResult result = new WXAuthInfoResult();
                    result.code = oauthResult.getCode();
                    iMsiCallback.callbackSuccess(result);
                }
            } else {
                iMsiCallback.sendError(500, "", ApiError.error(ERROR_CODE_INVALID_INTENT));
            }
        } else {
            iMsiCallback.sendError(500, OAuthResultParser.getInstance().getErrorMessage(data), ApiError.error(ERROR_CODE_LOGIN_FAILED));
        }
        // Clearing both flags frees the slot for the next tryStartAuth; on the bind path this runs
        // as soon as start() returns, not from inside the bind callbacks.
        loginPending = false;
        authInProgress = false;
    }


    @Override
    @MsiApiDefaultImpl
    public void msiGetWXAuthInfo(MsiContext msiContext) {
        // The cast requires the context to also be an MsiCallback; the ApiRequest2 wrapper is the
        // object that later receives startActivityForResult and sendError.
        ApiRequest2 apiRequest = new ApiRequest2((MsiCallback) msiContext);
        ApiCallback2<WXAuthInfoResult> callback = new ApiCallback2<>(apiRequest);

        requestAuthInfo(apiRequest, callback);
    }

    @Override
    @MsiApiDefaultImpl
    public void msiBindWXAccount(MsiContext msiContext) {
        ApiRequest2 apiRequest = new ApiRequest2((MsiCallback) msiContext);
        ApiCallback2<WXAuthInfoResult> callback = new ApiCallback2<>(apiRequest);
        beginAuthFlow(apiRequest, callback);
    }

}
