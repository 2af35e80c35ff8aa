/*
 * Extends the base callback so that risk-control error codes start an interactive verification
 * instead of a plain error toast. In onApiError, a special verify code has its ticket and
 * requestCode parsed from the exception data. The verification SDK then gets a network-environment
 * plugin, a loading state is shown through LoadingHelper, and YodaConfirmHelper runs the check.
 * Success, cancel and error each call a subclass hook and send a monitor report, using the
 * loginType and action captured from the scene at construction. Any other error becomes a toast on
 * the activity. The activity is held weakly, and both entry points stop quietly once it is gone.
 */
package com.meituan.passport.interfaces;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.YodaSdkConfig;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.android.yoda.plugins.YodaNetEnvPlugin;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.FirstYodaVerifyReporter;
import com.meituan.passport.exception.skyeyemonitor.module.SecondYodaVerifyMonitor;
import com.meituan.passport.handler.YodaConfirmHelper;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.SceneInfo;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.YodaStyleUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class PassportVerifyCallback<T> extends PassportBaseCallback<T> {

    /**
     * When this reference is cleared, showError and onApiError return without doing anything.
     */
    public WeakReference<FragmentActivity> activityRef;
    public String loginType;
    public String action;

    /**
     * Sent with every success and failure report; this class never changes it from true.
     */
    public boolean isFirstVerify = true;

    /**
     * loginType and action are copied once here, so later changes to sceneInfo are not seen.
     */
    public PassportVerifyCallback(FragmentActivity activity, SceneInfo sceneInfo) {
        activityRef = new WeakReference<>(activity);
        loginType = sceneInfo.loginType;
        action = sceneInfo.action;
    }

    public abstract void onVerifyResponse(final Call<T> call, final Response<T> response);

    /**
     * Empty hook, called only when the user cancels verification.
     */
    public void onFail(@NonNull final ApiException error) {
    }

    public void showError(final Call<T> call, @NonNull final ApiException exception) {
        if (activityRef == null) {
            return;
        }
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        ToastUtils2.makeText(activity, exception.getMessage()).show();
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        onVerifyResponse(call, response);
    }

    @Override
    public void onApiError(final Call<T> call, @NonNull final ApiException exception) {
        if (ApiErrors.isSpecialVerifyCode(exception.code)) {
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            String ticket;
            String requestCode;
            YodaSdkConfig uiConfig = null;
            // Code 101157 carries userTicket plus a param query string, and it also gets a custom
            // dialog title, toast and style. Other special codes carry ticket and requestCode
            // directly and leave uiConfig null.
            if (exception.code == 101157) {
                HashMap<String, String> param = Utils.parseParams(exception.data, "userTicket", "param");

                ticket = param.get("userTicket");

                String testParam = param.get("param");
                // Prefixing "?" lets Uri parse param as a query string, so "requestCode=abc&x=1"
                // yields "abc". A missing param becomes "?null" and yields a null requestCode.
                requestCode = Uri.parse("?" + testParam).getQueryParameter("requestCode");

                uiConfig = YodaSdkConfig.getInstance();
                final Resources resources = activity.getResources();
                uiConfig.title = resources.getString(R.string.passport_confirm_title);
                uiConfig.toast = resources.getString(R.string.passport_confirm_toast);
                int confirmStyle = YodaStyleUtils.getYodaStyle(activity, 2);
                // A -1 style leaves uiConfig.style unchanged.
                if (confirmStyle != -1) {
                    uiConfig.style = confirmStyle;
                }
            } else {
                HashMap<String, String> data = Utils.parseParams(exception.data, "ticket", "requestCode");

                ticket = data.get("ticket");
                requestCode = data.get("requestCode");
            }

            // The environment plugin is registered before confirm runs, on each special-code
            // failure.
            launchYodaPlugin();

            final boolean isHumanVerify = ApiErrors.isHumanVerifyCode(exception.code);
            // The loading state is shown first with the original error code. On success it is
            // shown again with code 1, and on error with the SDK's code.
            jumpToLogin(activity, isHumanVerify, exception.code);

            YodaConfirmHelper helper = new YodaConfirmHelper(activity);
            helper.businessUIConfig = uiConfig;

            final String ticketValue = ticket;
            helper.confirm(requestCode, new YodaResponseListener() {
                @Override
                public void onYodaResponse(final String requestCode, final String result) {
                    onYodaSuccess(exception, requestCode, result, ticketValue);
                    jumpToLogin(activity, isHumanVerify, 1);
                    // An empty result is still passed to onYodaSuccess, but for monitoring it
                    // counts as a failure with code 1.
                    if (!TextUtils.isEmpty(result)) {
                        reportResult(isHumanVerify);
                    } else {
                        reportYodaResult(isHumanVerify, 1, "没有responseCode", "no_response_code");
                    }
                }

                @Override
                public void onCancel(final String requestCode) {
                    LogUtils3.log("PassportVerifyCallback.onFail", "YodaVerificationHandler onCancel", "");
                    // Cancel goes to onFail rather than onYodaError and is reported with code 0.
                    onFail(exception);
                    reportYodaResult(isHumanVerify, 0, "取消验证", "cancel");
                }

                @Override
                public void onError(final String requestCode, com.meituan.android.yoda.retrofit.Error e) {
                    LogUtils3.log("PassportVerifyCallback.onFail", "YodaVerificationHandler onError code = " + (e != null ? e.code : "-999"),
                            "onError msg = " + (e != null ? e.message : "-999"));
                    onYodaError(exception, requestCode, e);
                    // A null SDK error is reported with code -999, matching the log line above.
                    final int code = e == null ? -999 : e.code;
                    jumpToLogin(activity, isHumanVerify, code);
                    reportYodaResult(isHumanVerify, code, "验证失败", "failed");
                }
            });
        } else {
            // Skippable errors get an extra log line but are still shown to the user by showError.
            if (ApiErrors.isSkippableError(exception)) {
                LogUtils3.log("PassportVerifyCallback.onFail", "isRickControlDenied", "");
            }
            showError(call, exception);
        }
    }

    /**
     * @param activity       宿主activity
     * @param isHumanVerify  是否是风险验证码
     * @param apiErrCode 验证错误码
     */
    private void jumpToLogin(final FragmentActivity activity, final boolean isHumanVerify, int apiErrCode) {
        // Human verification passes action to LoadingHelper as well; other codes pass only
        // loginType and the code.
        if (isHumanVerify) {
            LoadingHelper.getInstance().show(activity, loginType, action, apiErrCode);
        } else {
            LoadingHelper.getInstance().show(activity, loginType, apiErrCode);
        }
    }

    private void reportResult(boolean isHumanVerify) {
        if (isHumanVerify) {
            FirstYodaVerifyReporter.reportFirstYodaSuccess(loginType, isFirstVerify);
        } else {
            SecondYodaVerifyMonitor.reportSuccess(loginType, isFirstVerify);
        }
    }

    private void reportYodaResult(boolean isHumanVerify, int code, String msg, String reportFlag) {
        if (isHumanVerify) {
            // reportFlag is appended to the event name, so a cancel on a human verify code reports
            // first_yoda_verify_cancel.
            FirstYodaVerifyReporter.reportFirstYodaFailure(code, msg, loginType, isFirstVerify, "first_yoda_verify_" + reportFlag);
        } else {
            SecondYodaVerifyMonitor.reportFailure(code, msg, loginType, isFirstVerify, "second_yoda_verify_" + reportFlag);
        }
    }

    private void launchYodaPlugin() {
        YodaNetEnvPlugin yodaValidPlugin = new YodaNetEnvPlugin() {
            @Override
            public int getNetEnv() {
                // The environment is read each time the SDK asks, not when the plugin is
                // registered.
                return toNetEnv(PluginManager.getInstance().getEnvironmentPlugin().getEnvironment());
            }
        };
        YodaPluginManager.getInstance().registerNetEnvPlugin(yodaValidPlugin);
    }

    // 登录插件的网络环境转换为验证 SDK 的网络环境
    private int toNetEnv(int loginPluginEnv) {
        // For example, login environment 3 maps to 5, while 1 and every other value map to 1.
        switch (loginPluginEnv) {
            case 1:
                return 1;
            case 3:
                return 5;
            default:
                return 1;
        }
    }

    /**
     * 风控接口验证成功
     *
     * @param exception  风控接口执行时返回的错误类
     * @param requestCode 风控接口判断为风险请求返回的requestCode
     * @param result  验证SDK返回的验证成功后的code
     * @param ticket  风控接口判断为风险请求返回的ticket
     *
     */
    public abstract void onYodaSuccess(@NonNull ApiException exception,
            String requestCode, String result, String ticket);

    /**
     * 风控验证接口失败
     * @param exception  风控接口执行时返回的错误类
     * @param requestCode 风控接口判断为风险请求返回的requestCode
     * @param error 验证SDK返回的错误类
     */
    public void onYodaError(@NonNull ApiException exception,
            final String requestCode,
            final com.meituan.android.yoda.retrofit.Error error) {
    }

    /**
     * Returns null if the reference or the activity is gone, so callers must check the result.
     */
    public final FragmentActivity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }
}
