/*
 * Finishes a successful login and reports logout and account-switch events to the server. login
 * checks its inputs, and completeLogin hands the user to UserCenter, refreshes the outer login
 * state and can close the login activity. Each report builds a ReportLogInfoRequest with encrypted
 * fields and passes it to requestResetToken, which sends it on a new thread and returns
 * ResetTokenData through an ICallbackBase. errorInfo is static state shared by setErrorInfo and
 * getErrorInfo, and showNoPhoneDialog offers another login route when recommended login returns an
 * error.
 */
package com.meituan.passport.utils;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.DebugConfig;
import com.meituan.passport.PageContext;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.UserCenter;
import com.meituan.passport.UserDataStore;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.ChangeLoginRequestTicketMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.RecommendLoginMonitor;
import com.meituan.passport.outer.OuterLoginManager;
import com.meituan.passport.pojo.ExchangeableUser;
import com.meituan.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.ResetTokenData;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.ReportLogInfoRequest;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LoginUtils {

    public static final String TAG = "LoginUtils";
    /**
     * Null until setErrorInfo is first called. Each call puts in a fresh map, so a map already
     * returned by getErrorInfo keeps its old values.
     */
    public static Map<String, Object> errorInfo;

    public static void login(final User user, final FragmentActivity fragmentActivity, int loginSource, int userCreationSource,
                             boolean finishActivity) {
        // Returns without recording anything when there is no user or the activity is finishing,
        // so neither completeLogin nor the log runs.
        if (user == null || fragmentActivity == null || fragmentActivity.isFinishing()) {
            if (DebugConfig.a()) {
                System.out.println("LoginActivity-->LoginUtils:login:user is null or activity is null");
            }
            return;
        }
        // The recommend-login success is reported before the login completes, and only while
        // recommend mode is on.
        if (RecommendHelper.getInstance().isRecommendMode()) {
            RecommendLoginMonitor.reportSuccess();
        }

        completeLogin(user, fragmentActivity, loginSource, userCreationSource, finishActivity);

        // The ticket is logged only as "***" or "null", so the log shows whether it exists but
        // never its value.
        LogUtils3.log("LoginUtils.login", "userid = " + user.id + ",loginAuthTicket = "
                        + (user.loginAuthTicket != null ? "***" : "null"),
                "createUserApiType = " + userCreationSource);
    }

    /**
     * The order is: record the user, then refresh the outer login state, then finish the activity
     * if asked. The refresh runs even when user is null.
     */
    private static void completeLogin(User user, FragmentActivity fragmentActivity, final int loginSource,
        final int userCreationSource, final boolean finishActivity) {
        UserCenter userCenter = UserCenter.getInstance(fragmentActivity);
        if (user != null) {
            userCenter.loginSuccess(user, loginSource, userCreationSource);
        }

        OuterLoginManager.getInstance().refreshLoginState();

        if (finishActivity) {
            LoginUtils.finishLoginActivity(fragmentActivity);
        }
    }

    /**
     * Does nothing if the activity is null or already finishing. RESULT_OK is set before finish()
     * so the caller gets a success result, and the task is cleared by package name first.
     */
    public static void finishLoginActivity(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            return;
        }
        fragmentActivity.setResult(Activity.RESULT_OK);
        PageContext.clearTask(fragmentActivity, fragmentActivity.getPackageName());
        fragmentActivity.finish();
        LogUtils3.log("LoginUtils.finish", "login activity has finished ", "");
    }

    /**
     * 设置错误信息
     *
     * @param code    错误码
     * @param message 错误信息
     * @param type    错误类型
     */
    public static void setErrorInfo(int code, String message, String type) {
        errorInfo = new HashMap<>();
        errorInfo.put("code", code);
        errorInfo.put("message", message);
        errorInfo.put("type", type);
    }

    /**
     * 获取错误信息
     *
     * @return 包含code, message, type的键值对
     */
    public static Map<String, Object> getErrorInfo() {
        // May return null if setErrorInfo has never been called.
        return errorInfo;
    }

    /**
     * 向服务器上报用户登出的情况
     *
     * @param token token
     * @param code  上报埋点code
     * @param info  登出时的信息
     */
    public static void reportUserLogoutInfo(String token, int code, @Nullable LogoutInfo info) {
        // Every request field goes through ClickAction.encrypt. The token argument becomes
        // loginToken, while the token that authenticates the call is read later, inside
        // requestResetToken.
        ReportLogInfoRequest request = new ReportLogInfoRequest();
        request.loginToken = ClickAction.encrypt(token);
        // If the OneId lookup throws, oneId stays empty and the report is still sent.
        String oneId = "";
        try {
            oneId = OneIdHandler.getInstance(ContextHolder.getContext()).getLocalOneId();
        } catch (Exception exception) {
            // 获取unionId失败
        }
        request.oneId = ClickAction.encrypt(oneId);
        request.code = ClickAction.encrypt(Integer.valueOf(code));
        request.detail = ClickAction.encrypt(buildLogoutDetail(info));
        // On success the stored methodDetail is cleared. A later buildLogoutDetail then puts null,
        // and JSONObject.put drops a key whose value is null, so the old details are not sent
        // again.
        requestResetToken(request, new ICallbackBase() {
            @Override
            public void onSuccess(Object data) {
                handleResetToken((ResetTokenData) data);
            }

            @Override
            public void onFailed(Throwable t) {
                // A failure is only logged and nothing is retried. A null Throwable logs an empty
                // message.
                String mes = t != null ? t.getMessage() : "";
                LogUtils3.log("ReportLogInfoUtils.reportUserLogoutInfo.onFailed", "exception is: ", mes);
            }

            // 上报成功后, 清除本地保存的方法调用详情
            private void handleResetToken(ResetTokenData resetTokenData) {
                LogUtils3.log("ReportLogInfoUtils.reportUserLogoutInfo.onSuccess", "", "");
                ApkUtils.getInstance().methodDetail = null;
            }
        });
    }

    /**
     * 上报换登信息
     *
     * @param oldUser old user
     * @param newUser new user
     */
    public static void reportExChangeableUserLogin(User oldUser, User newUser) {
        // newUser is handed to UserDataStore before the old user is checked, so it is stored even
        // when no report follows.
        if (newUser == null) {
            return;
        }
        UserDataStore.a().b(newUser);
        // The report is sent only when the old user has a token that differs from the new one. For
        // example, old "t1" and new "t1" stop here, while "t1" and "t2" go on.
        if (oldUser == null || TextUtils.isEmpty(oldUser.token)) {
            return;
        }
        if (TextUtils.equals(oldUser.token, newUser.token)) {
            return;
        }

        ReportLogInfoRequest request = new ReportLogInfoRequest();
        // The old token fills both loginToken and oldToken. No detail field is set, unlike the
        // logout report.
        request.loginToken = ClickAction.encrypt(oldUser.token);
        request.oldToken = ClickAction.encrypt(oldUser.token);
        request.newToken = ClickAction.encrypt(newUser.token);
        String oneId = "";
        try {
            oneId = OneIdHandler.getInstance(ContextHolder.getContext()).getLocalOneId();
        } catch (Exception exception) {
            // 获取unionId失败
        }
        request.oneId = ClickAction.encrypt(oneId);
        // This report always uses the fixed code 15000, whereas the logout report passes on its
        // caller's code.
        request.code = ClickAction.encrypt(Integer.valueOf(15000));
        requestResetToken(request, new ICallbackBase() {
            @Override
            public void onSuccess(Object data) {
                handleResetToken((ResetTokenData) data);
            }

            @Override
            public void onFailed(Throwable t) {
                // An ApiException wrapped as the cause is preferred for the message. The monitor
                // gets that exception, or null when the cause is of another kind.
                ApiException apiException = null;
                if (t != null && t.getCause() instanceof ApiException) {
                    apiException = (ApiException) t.getCause();
                }
                String mes = apiException != null ? apiException.getMessage() : t != null ? t.getMessage() : "";
                LogUtils3.log("ReportLogInfoUtils.reportExChangeableUserLogin.onFailed", "exception is: ", mes);
                ChangeLoginRequestTicketMonitor.reportFailure(apiException);
            }

            // 换登成功, 获取ticket
            private void handleResetToken(ResetTokenData resetTokenData) {
                LogUtils3.log("ReportLogInfoUtils.reportExChangeableUserLogin.onSuccess", "", "");
                // The profile comes from the old user captured by the closure. If the response has
                // no data, the method returns before anything is stored or reported.
                final ExchangeableUser user = new ExchangeableUser();
                user.phoneNum = oldUser.mobile;
                user.userId = oldUser.id;
                user.userName = oldUser.username;
                user.avatarUrl = oldUser.avatarurl;
                if (resetTokenData == null || resetTokenData.data == null) {
                    return;
                }
                user.ticket = resetTokenData.data.ticket;
                // The user is stored even with an empty ticket. An empty ticket is then reported
                // as a failure with code -10000 instead of a success.
                UserDataStore.a().a(user);
                if (TextUtils.isEmpty(user.ticket)) {
                    ChangeLoginRequestTicketMonitor.reportFailure(
                            new ApiException("换登数据上报成功但无ticket", -10000, ""));
                    return;
                }
                ChangeLoginRequestTicketMonitor.reportSuccess();
            }
        });
    }

    /**
     * 请求重置token
     *
     * @param request         上报数据
     * @param resetTokenCache 结果回调
     */
    private static void requestResetToken(final ReportLogInfoRequest request, final ICallbackBase<ResetTokenData> resetTokenCache) {
        // Each call starts its own named thread. If no local token exists, it returns early and
        // neither callback is ever called.
        Jarvis.newThread("thread-reportUserLogoutInfo", new Runnable() {
            @Override
            public void run() {
                String token = ApiServiceFactory.getToken();
                if (TextUtils.isEmpty(token)) {
                    // 本地token为空的情况下, 不上报
                    return;
                }
                String deviceId = ApiServiceFactory.getDeviceId();
                // request.getFieldMap supplies the form fields. The device id travels next to the
                // token instead of inside the request.
                Call<ResetTokenData> call =
                        ApiServiceFactory.getApiService().reportLogoutInfo(token, deviceId, request.getFieldMap());
                LogUtils3.log("ReportLogInfoUtils.requestResetToken", "start to report", "");
                call.enqueue(new ResponseCallback<ResetTokenData>() {
                    @Override
                    public void onResponse(Call<ResetTokenData> call, Response<ResetTokenData> response) {
                        // onSuccess fires only for a successful response with a body. A
                        // non-successful or empty response calls neither onSuccess nor onFailed.
                        if (response != null && response.body() != null && response.isSuccessful()) {
                            ResetTokenData data = response.body();
                            if (resetTokenCache != null) {
                                resetTokenCache.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetTokenData> call, Throwable t) {
                        // Transport failures are logged through Utils and then passed to the
                        // callback.
                        Utils.logError(getClass(), t);
                        if (resetTokenCache != null) {
                            resetTokenCache.onFailed(t);
                        }
                    }
                });
                // Runs right after enqueue, not after the response. It logs oneId after
                // encryption, since the request already holds the encrypted value.
                LogUtils3.log("ReportLogInfoUtils.reportUserLogoutInfo", "unionId is: ", "unionId: " + request.oneId);
            }
        }).start();
    }

    /**
     * 生成登出、换登时的详情
     *
     * @param info 登出上下文
     */
    private static String buildLogoutDetail(@Nullable LogoutInfo info) {
        // Returns a JSON string, or null if anything throws. The three LogoutInfo keys are added
        // only when info is non-null. For example, with info null the result holds only
        // methodDetail and isMainProcess.
        String result = null;
        JSONObject object = new JSONObject();
        try {
            object.put("methodDetail", ApkUtils.getInstance().methodDetail);
            object.put("isMainProcess", ProcessUtils.isMainProcess(ContextHolder.getContext()));
            if (info != null) {
                object.put("componentName", info.getComponentName());
                object.put("logoutScenes", info.getLogoutScene());
                object.put("extraInfo", info.getLogoutExtraInfo());
            }
            result = object.toString();
        } catch (Throwable ignored) {
            // 有任何异常则返回null
        }
        return result;
    }

    /**
     * Returns if the activity or the exception is null. The exception's message becomes the dialog
     * text.
     */
    public static void showNoPhoneDialog(final FragmentActivity activity, Exception dataException) {
        if (activity == null || dataException == null) {
            return;
        }

        int layoutId = Paladin.trace(R.layout.passport_recommend_center_dialog);

        String otherLoginText =
                Utils.getString(activity, R.string.passport_recommend_login_other_login_methods);

        ConfirmDialog.Builder builder = ConfirmDialog.Builder.create();
        builder.layoutRes = layoutId;
        builder.dialogType = 3;
        builder.message = dataException.getMessage();
        builder.otherLoginText = otherLoginText;
        builder.positiveListener = view -> onNoPhoneDialogClick(view);
        builder.secondaryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The secondary button switches to normal login through RecommendHelper and
                // reports the click.
                LoadingHelper.a().d(activity);
                RecommendHelper.getInstance().jumpToNormalLogin(activity);
                LoginAnalyticsReporter.reportRecommendDialogClick("没有手机号弹窗", "登录其他账号");
            }
        };
        builder.showCancel = true;
        ConfirmDialog dialog = builder.build();
        // Not cancelable, so back or an outside touch cannot close it and the user must choose a
        // button.
        dialog.setCancelable(false);
        // The dialog is built on the calling thread but shown on the UI thread, so this method can
        // be called from a network callback.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show(activity.getSupportFragmentManager(), "loginOtherAccountDialog");
                LoadingHelper.a().c(activity);
                LoginAnalyticsReporter.reportRecommendDialogShow("没有手机号弹窗");
            }
        });
    }

    private static void onNoPhoneDialogClick(View v) {

    }

    /**
     * 判断状态码是否为300、400或500
     *
     * @param statusCode 状态码
     * @return 是其中之一时返回true
     */
    public static boolean isSpecialStatusCode(int statusCode) {
        // Only exact matches count: 500 returns true, while 404 or 501 return false.
        return statusCode == 300
                || statusCode == 400
                || statusCode == 500;
    }
}
