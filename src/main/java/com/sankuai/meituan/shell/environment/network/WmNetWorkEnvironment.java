/*
 * Adapts the app's network layer to this shell by overriding the NetWorkAppEnvironment hooks for
 * hosts, headers, path rewriting, converters, interceptors and error handling. Requests gain
 * common stats headers and region parameters, and debug builds add test-chain interceptors loaded
 * by reflection. Error responses are routed by cause: transport failures go to onResponseError,
 * server messages go to onKeyedError, and business codes go to handleErrorCode, which can force a
 * logout. When ErrorCodeConfig is enabled, each shown error gets a generated page id, a report
 * through ErrorCodeUtil, and a code appended to the user-facing text. In debug builds, switching
 * test environments ends the process so that it restarts against the new host.
 */
package com.sankuai.meituan.shell.environment.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.nvnetwork.RxInterceptor;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.RequestHeaderUtil;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.exception.HttpException;
import com.sankuai.meituan.retrofit2.j;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.meituan.shell.aspect.HostUrlInterceptor;
import com.sankuai.meituan.shell.aspect.NvHostInterceptor;
import com.sankuai.meituan.shell.environment.network.implement.AdUsageHostRouter;
import com.sankuai.meituan.shell.environment.network.implement.DecorateHostRouter;
import com.sankuai.meituan.shell.environment.network.implement.NetworkErrorAlerts;
import com.sankuai.meituan.shell.environment.network.implement.SharkConfigInterceptor;
import com.sankuai.meituan.shell.environment.network.implement.SystemConfigNetworkEnvironment;
import com.sankuai.meituan.switchtestenv.EnvChangeListener;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.meituan.waimaib.account.ApiPaths;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.UrlProcessor;
import com.sankuai.meituan.wmnetwork.response.NetInfo;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CompositeInterceptor;
import com.sankuai.meituan.wmnetwork.shark.SharkUrlFilter;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.network.NetWorkAppEnvironment;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.errorcode.ErrorInfo;
import com.sankuai.wme.errorcode.ErrorCodeConfig;
import com.sankuai.wme.errorcode.ErrorCodeBuilder;
import com.sankuai.wme.errorcode.ErrorCodeInterceptor;
import com.sankuai.wme.errorcode.ErrorCodeUtil;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.main.horn.LoganPrintBean;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.monitor.api.interceptor.WmNetworkInterceptor;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.polling.ICommonPolling;
import com.sankuai.wme.utils.NetworkUtils;
import com.sankuai.wme.utils.ToastReportUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppInfoUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each override is final and reads global state (AppEnv, ActivityStackTracker, SetManager) rather
 * than instance fields, so its behaviour depends on process-wide configuration at call time.
 */
public class WmNetWorkEnvironment extends NetWorkAppEnvironment {

    /**
     * Consulted by each PatchProxy.isSupport check in this class; when that check succeeds, the
     * dispatched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6575829407669331766L);
    }

    public static final String TAG = "WmNetWorkEnvironment";

    /**
     * Evaluated once at class load, so getBaseUrl keeps returning the release host even after a
     * debug environment switch; only getHost() reflects the switch.
     */
    public static final String RELEASE_HOST = HostType.RELEASE.getUrl();

    /** 成功 */
    public static final int SUCCESS_CODE = 0;
    /** 重新登录 */
    public static final int ERROR_CODE_LOGOUT = 1001;
    /** 提示 */
    public static final int ERROR_CODE_PROMPT = 2001;
    /** 显示对话框 */
    public static final int ERROR_CODE_DIALOG = 9001;


    /**
     * Loaded only by reflection in startLxSubscribe, so a build without this class just fails that
     * call and returns false.
     */
    public static final String LX_SUBSCRIBER_CLASS_NAME = "com.sankuai.meituan.takeoutnew.app.dev.testchain.LxDataSubscriber";

    /**
     * Shared listener returned by getEnvConfig; the skipMTRouter flag is ignored.
     */
    public static EnvChangeListener envSwitchListener = new EnvChangeListener() {
        @Override
        public void onEnvChanged(boolean skipMTRouter) {
            final Activity activity;
            // Only debug builds compare hosts and restart; in any other build the listener just
            // sets the EPassport environment to 4.
            if (AppEnv.isDebug()) {
                // ==== 测试环境 ====
                String oldEnv = HostHelper.getCurrentHost();
                // The release URL is passed through the test-env rewrite and reduced to its host
                // plus a trailing slash, so if no rewrite applies, the result is the release host
                // form and the switch targets production.
                String newEnv = Uri.parse(SwitchTestEnv.rewriteUrl(AppEnv.getContext(), "https://" + HostType.RELEASE.getUrl())).getHost() + "/";
                // No change in host means no EPassport update and no restart, so repeated
                // callbacks for the same environment are harmless.
                if (newEnv.equals(oldEnv)) {
                    return;
                }

                if (newEnv.equals(HostType.RELEASE.getUrl())) {
                    /** 切换成生产环境 */
                    EPassportSdkManager.setEnv(4);
                } else {
                    /** 切换成测试环境 */
                    EPassportSdkManager.setEnv(1);
                }

                // The restart needs a live, non-finishing activity to host the confirmation
                // dialog; otherwise the process exits without asking.
                activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (activity != null && !activity.isFinishing()) {
                    DialogUtils.showAlert(activity, R.string.change_env_success, R.string.change_env_hint,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.finish();
                                    // Exiting the process makes every later request start from a
                                    // fresh process that reads the new host, rather than mixing
                                    // state from the old and new environments.
                                    System.exit(0);
                                }
                            });
                } else {
                    // Without a foreground activity the exit is posted to the main looper 1000 ms
                    // later instead of running inside this callback.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            System.exit(0);
                        }
                    }, 1000);
                }
            } else {
                /** 切换成生产环境 */
                EPassportSdkManager.setEnv(4);
            }
        }
    };

    @Override
    public final String getBaseUrl() {
        return RELEASE_HOST;
    }

    @Override
    public final EnvChangeListener getEnvConfig() {
        return envSwitchListener;
    }

    /**
     * Builds a new filter on every call, with one SharkConfigInterceptor attached, so callers do
     * not share filter state.
     */
    @Override
    public final SharkUrlFilter getSharkConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfd18b899f731e97b891237fbaaf861f", 4611686018427387904L)) {
            return (SharkUrlFilter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfd18b899f731e97b891237fbaaf861f");
        }
        SharkUrlFilter sharkConfig = new SystemConfigNetworkEnvironment();
        sharkConfig.addInterceptor(new SharkConfigInterceptor());
        return sharkConfig;
    }

    @Override
    public final Map<String, String> getHeaders(String url) {
        HashMap<String, String> headerMaps = new HashMap<>();
        // Common stats params are copied first and region params added after, so a region key with
        // the same name overwrites the stats value.
        headerMaps.putAll(StatsParams.getTotalCommonParams());
        SetManager.putRegionParams(headerMaps, url);

        // For POI URLs on the current host, the wmPoiId header is dropped after being added above;
        // null URLs keep every header.
        if (url != null && url.contains(getHost()) && ApiPaths.isPoiUrl(url)) {
            headerMaps.remove("wmPoiId");
        }
        // The epass set endpoint on the current host loses the account and region headers, so only
        // the remaining common params go out with it.
        if (url != null && url.contains(getHost()) && url.contains("api/poi/logon/epass/set")) {
            headerMaps.remove("acctId");
            headerMaps.remove("region_id");
            headerMaps.remove("region_version");
        }
        return headerMaps;
    }

    /**
     * Always returns a fresh empty map, so no extra query params are added through this hook.
     */
    @Override
    public final Map<String, String> getParams(String url) {
        return new HashMap<>();
    }

    /**
     * Null paths and POI paths pass through unchanged; every other path gets region params
     * appended by SetManager.
     */
    @Override
    public final String getPathFor(String originPath) {
        return originPath != null && !ApiPaths.isPoiUrl(originPath) ? SetManager.getInstance().appendRegionParams(originPath) : originPath;
    }

    /**
     * 对于WmRetrofit，当网络框架或系统处理某个请求时发生了异常，如连接超时、网络断开等，
     * 选定是否弹toast
     */
    @Override
    public final void onResponseError(ResponseWrapper httpError,
                                      String errorMessage,
                                      NetworkErrorAlertType alertType) {

        // With error codes off, only the default alert is shown. With them on, the toast text
        // starts as the generic network error and may be replaced or given a code suffix below.
        if (ErrorCodeConfig.isErrorCodeEnabled()) {
            String message = TextResources.getString(R.string.network_error_toast);
            String errorCode = "";
            boolean hasNetLog = false;
            int logErrorType = 0;

            try {
                // The connectivity check comes first, so an HTTP error raised while offline is
                // still reported as type 10 with tag "N" rather than as its HTTP status.
                if (!NetworkUtils.isNetworkConnected(AppEnv.getContext())) {
                    //无网络
                    message = TextResources.getString(R.string.network_error_toast_native);
                    logErrorType = 10;
                    String pageId = ErrorCodeUtil.generateRandomCode();
                    errorCode = ErrorCodeBuilder.buildTaggedCode("N", logErrorType, pageId);
                    // A report is sent and the suffix added only when the builder returns
                    // non-empty text; an empty code leaves the message bare and logs nothing.
                    hasNetLog = !TextHighlightUtils.isEmptyOrNullText(errorCode);
                    if (hasNetLog) {
                        ErrorInfo errorInfo = new ErrorInfo(pageId, null, ErrorCodeUtil.buildExtraInfo("Net Disconnect"));
                        ErrorCodeUtil.reportError(NetworkConfigImpl.class, errorInfo);
                    }
                } else if (httpError != null) {
                    AppLogger.logDebug("wmNetworkError", httpError.toString());
                    Throwable throwable = httpError.error;
                    // Errors that are not HttpException, such as timeouts, leave logErrorType at 0
                    // and no code, so only the generic message is shown.
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        // The HTTP status itself becomes the error type, so a 500 response is
                        // tagged "H" with type 500, while the URL comes from the response or stays
                        // empty.
                        logErrorType = httpException.code();
                        String msg = httpException.message();
                        Response response = httpException.response();
                        String url = response != null ? response.url() : "";
                        String pageId = ErrorCodeUtil.generateRandomCode();
                        errorCode = ErrorCodeBuilder.buildTaggedCode("H", logErrorType, pageId);
                        hasNetLog = !TextHighlightUtils.isEmptyOrNullText(errorCode);
                        if (hasNetLog) {
                            ErrorInfo errorInfo = new ErrorInfo();
                            errorInfo.pageId = pageId;
                            errorInfo.netLog = new NetInfo(url, "", msg);
                            errorInfo.extra = "HttpException";
                            ErrorCodeUtil.reportError(NetworkConfigImpl.class, errorInfo);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
            // Runs after the try block, so a failure while building or reporting the code still
            // reports the error type gathered so far and still shows an alert.
            ToastReportUtils.reportNetWorkError(logErrorType, "native", errorMessage);
            // 带日志提示
            if (hasNetLog) {
                // If the built code were "X", the toast would read as the base message followed by
                // "(X)".
                message += "(" + errorCode + ")";
            }
            NetworkErrorAlerts.showAlert(errorMessage, message, alertType);
        } else {
            NetworkErrorAlerts.showAlertDefault(errorMessage, alertType);
        }

    }

    /**
     * 后台返回业务错误（错误码、错误信息）时的统一处理，
     * 选定是否弹toast或对话框
     */
    @Override
    public final void onKeyedError(String errorMessage, ResponseWrapper httpError, NetworkErrorAlertType alertType) {
        // Nothing is shown for a missing response, an app in the background, or an empty server
        // message; these checks run before any logging.
        if (httpError == null || httpError.response == null) {
            return;
        }

        if (!ActivityStackTracker.hasForegroundActivity()) { //应用处于后台状态，不弹Toast
            return;
        }

        if (TextUtils.isEmpty(httpError.response.msg)) {
            return;
        }

        String errorMsg = httpError.response.msg;
        int errorCode = httpError.response.code;
        AppLogger.logInfo(TAG, "onError code:%d,url:%s, msg:%s", errorCode, errorMessage, errorMsg);

        // Checked after the log line, so a request that suppresses alerts with NONE still leaves
        // its code and message in the log.
        if (alertType == NetworkErrorAlertType.NONE) {
            return;
        }

        // Code 9001 shows a dialog with the plain server message and no error-code suffix; if no
        // tracked activity is on top, it is only logged.
        if (errorCode == ERROR_CODE_DIALOG) { //显示对话框，不带错误码后缀
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity != null) {
                DialogUtils.showSimpleDialog(activity, null, errorMsg, activity.getString(R.string.dialog_i_known), null);
            } else {
                AppLogger.logError(TAG, "need show message, top activity is null, url:%s", errorMessage);
            }
        } else {  //显示toast

            // Each toast with error codes on generates its own page id and reports the response's
            // errorCodeInfo under it, so the suffix shown matches the report.
            if (ErrorCodeConfig.isErrorCodeEnabled()) {
                String pageId = ErrorCodeUtil.generateRandomCode();
                String errorCodeStr = ErrorCodeBuilder.buildMessageCode(errorCode, pageId);
                //多日志上报
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.pageId = pageId;
                errorInfo.netLog = httpError.response.errorCodeInfo;
                errorInfo.extra = "NetLogType";
                ErrorCodeUtil.reportError(NetworkConfigImpl.class, errorInfo);
                AppLogger.logInfo(TAG, "errorCode: " + errorCodeStr);
                String errorMsgWithCode = errorMsg + "(" + errorCodeStr + ")";
                ToastUtils.showToast(errorMsgWithCode);
            } else {
                ToastUtils.showToast(errorMsg);
            }
        }

    }

    /**
     * 自定义错误码的处理
     *
     * @param errorCode  错误码
     * @param errorMsg   错误信息
     */
    @Override
    public final boolean handleErrorCode(int errorCode, String errorMsg) {
        // The return value tells the caller whether to treat the response as handled: success and
        // the prompt code return true, while logout and unknown codes return false.
        switch (errorCode) {
            case SUCCESS_CODE:
                return true;
            /** 重新登录 */
            case ERROR_CODE_LOGOUT:
                // Logout runs three steps in order: logging the account out, recording a polling
                // event, then sending a metric.
                navigateToLogin();
                notifyLogoutPolling();
                reportLogoutMetric();
                return false;
            /** 提示 */
            case ERROR_CODE_PROMPT:
                // The dialog needs both a non-empty message and a current activity, but the method
                // returns true even when nothing is shown.
                Activity currentActivity = ActivityStackTracker.getCurrentActivity();
                if (!TextUtils.isEmpty(errorMsg) && currentActivity != null) {
                    String waimaibShopStr = currentActivity.getString(R.string.shell_prompt);
                    DialogUtils.showTextDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), waimaibShopStr, errorMsg, currentActivity.getString(R.string.shell_confirm), null, "", null);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Uses DEFAULT_LOGOUT_TYPE (1) and skips the logout silently if the application context is not
     * yet available.
     */
    private void navigateToLogin() {
        Context appContext = AppEnv.getContext();
        if (appContext != null) {
            UserCenter2.logoutCurrentAccount(appContext, DEFAULT_LOGOUT_TYPE);
        }
    }

    /**
     * Records the account_logout event only when an ICommonPolling adapter is registered;
     * otherwise the logout goes unrecorded here.
     */
    private void notifyLogoutPolling() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "591318977cbfa917baa39579bfddf0e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "591318977cbfa917baa39579bfddf0e3");
            return;
        }
        ICommonPolling commonPolling = AdapterManager.getInstance().getAdapterOrNull(ICommonPolling.class);
        if (commonPolling != null) {
            commonPolling.logPollingEvent(null, ACCOUNT_LOGOUT_EVENT, -1L, "1");
        }
    }

    /**
     * Sends a single sample of value 1.0 under "logout", tagged with the logout code 1001, the
     * platform and the app version name.
     */
    private void reportLogoutMetric() {
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getContext(), WMNetwork.getInstance().getUnionId());
        metricMonitorService.addValues("logout", Arrays.asList(Float.valueOf("1")));
        metricMonitorService.addTags("value", String.valueOf(ERROR_CODE_LOGOUT));
        metricMonitorService.addTags("platform", "android");
        metricMonitorService.addTags("version", AppInfoUtils.getVersionName(AppEnv.getContext()));
        metricMonitorService.send();
    }

    public static final int DEFAULT_LOGOUT_TYPE = 1;
    public static final String ACCOUNT_LOGOUT_EVENT = "account_logout";

    /**
     * Requires the application context to be an AppApplication, since it is cast directly so that
     * the app can add its converters.
     */
    @Override
    public final void configureGson(GsonBuilder gsonBuilder) {
        // add custom converter
        ((AppApplication) AppEnv.getContext()).addCustomConverter(gsonBuilder);
    }

    /**
     * Error-code handling is wired into Retrofit when either the general or the retail flag is on;
     * otherwise no extra config is supplied.
     */
    @Override
    public final w getRetrofitConfig() {
        if (ErrorCodeConfig.isErrorCodeEnabled() || ErrorCodeConfig.isRetailErrorCodeEnabled()) {
            return new ErrorCodeInterceptor();
        } else {
            return null;
        }
    }

    /**
     * Decides per request which parts to log, using the remote LoganPrintBean config when it has
     * entries and a fixed default otherwise.
     */
    @Override
    public final void onRequest(Request request, com.sankuai.meituan.retrofit2.raw.d response2) {

        // With no config, the default logs the URL, trace id, response code and business code, but
        // not headers or bodies.
        LoganPrintBean loganPrintBean = RequestHeaderUtil.getLoganPrintBean();
        if (loganPrintBean == null) {
            logRequestDetails(
                    request, response2, true, true, false, false, true, false, false, true
            );
            return;
        }

        List<LoganPrintBean.NetworkConfigBean> networkConfigs = loganPrintBean.getNetworkConfig();
        if (networkConfigs == null || networkConfigs.isEmpty()) {
            logRequestDetails(
                    request, response2, true, true, false, false, true, false, false, true
            );
            return;
        }

        String url = request.url();
        boolean isHit = false;
        // Config URLs are regular expressions matched against the whole request URL. The first
        // match wins, a request that matches none is not logged, and empty patterns are skipped.
        for (LoganPrintBean.NetworkConfigBean config : networkConfigs) {
            String configUrl = config.getUrl();
            if (TextUtils.isEmpty(configUrl)) {
                continue;
            }
            try {
                isHit = url.matches(configUrl);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
                // An invalid pattern aborts the scan, so later entries are not tried for this
                // request and it goes unlogged after the exception is reported.
                return;
            }

            if (isHit) {
                logRequestDetails(
                        request,
                        response2,
                        config.isEnableLog(),
                        config.isTraceId(),
                        config.isRequestHeaders(),
                        config.isRequestBody(),
                        config.isResponseCode(),
                        config.isResponseHeads(),
                        config.isResponseBody(),
                        config.isResponseBusinessCode()
                );
                break;
            }
        }
    }

    /**
     * Assembles one multi-line log entry from the enabled flags, in a fixed order: URL, trace id,
     * request headers, request body, response code, response headers, response body, business
     * code.
     */
    private void logRequestDetails(Request request, com.sankuai.meituan.retrofit2.raw.d response2,
                                   boolean isEnableLog, boolean isTraceId, boolean isRequestHeaders,boolean isRequestBody,boolean isResponseCode,
                                   boolean isResponseHeads,boolean isResponseBody,boolean isResponseBusinessCode) {
        // The ten boolean flags are boxed as bytes of 1 or 0 in the argument array for the patch
        // check.
        if (PatchProxy.isSupport(new Object[]{request, response2, new Byte(isEnableLog ? (byte) 1 : (byte) 0), new Byte(isTraceId ? (byte) 1 : (byte) 0),
                new Byte(isRequestHeaders ? (byte) 1 : (byte) 0), new Byte(isRequestBody ? (byte) 1 : (byte) 0), new Byte(isResponseCode ? (byte) 1 : (byte) 0),
                new Byte(isResponseHeads ? (byte) 1 : (byte) 0), new Byte(isResponseBody ? (byte) 1 : (byte) 0), new Byte(isResponseBusinessCode ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "0cc9765c35ab89c3cbfcc8ac058e9b1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request, response2, new Byte(isEnableLog ? (byte) 1 : (byte) 0), new Byte(isTraceId ? (byte) 1 : (byte) 0),
                    new Byte(isRequestHeaders ? (byte) 1 : (byte) 0), new Byte(isRequestBody ? (byte) 1 : (byte) 0), new Byte(isResponseCode ? (byte) 1 : (byte) 0),
                    new Byte(isResponseHeads ? (byte) 1 : (byte) 0), new Byte(isResponseBody ? (byte) 1 : (byte) 0), new Byte(isResponseBusinessCode ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "0cc9765c35ab89c3cbfcc8ac058e9b1d");
            return;
        }


        StringBuilder stringBuilder = new StringBuilder();
        // A disabled config drops the request entirely, even if other flags are set.
        if (!isEnableLog) {
            return;
        }
        stringBuilder.append("MtNetwork request url:").append(request.url());

        if (isTraceId) {
            // A missing M-TraceId header is logged as an empty value rather than skipped.
            String traceId = RequestHeaderUtil.getHeaderValue(com.sankuai.meituan.retrofit2.raw.Response2.from(response2), "M-TraceId");
            traceId = TextUtils.isEmpty(traceId) ? "" : traceId;
            stringBuilder.append("\n").append("  M-TraceId:").append(traceId);
        }

        if (isRequestHeaders) {
            stringBuilder.append("\n").append("  request Headers:")
                    .append(RequestHeaderUtil.headersToString(request));
        }

        if (isRequestBody) {
            String requestBodyString = "";
            // A null body logs as an empty string, and a write failure logs whatever bytes were
            // captured before it.
            if (request.body() != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    request.body().writeTo(byteArrayOutputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Bytes are converted with the platform default charset.
                requestBodyString = byteArrayOutputStream.toString();
            }
            stringBuilder.append("\n").
                    append(" request body:").append(requestBodyString);
        }


        if (isResponseCode) {
            stringBuilder.append("\n").
                    append(" response code:").append(response2.code());
        }

        if (isResponseHeads) {
            stringBuilder.append("\n").
                    append(" response headers:").append(RequestHeaderUtil.headersToString(com.sankuai.meituan.retrofit2.raw.Response2.from(response2)));
        }

        String responseBody = "";
        if (isResponseBody) {
            try {
                // A read failure leaves the body empty but still adds the "response body" line.
                responseBody = response2.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            stringBuilder.append("\n").append(" response body: ").append(responseBody);
        }

        if (isResponseBusinessCode) {
            String responseCodeStr = "";
            String responseMsgStr = "";

            try {
                // Reuses the body text already read when body logging is on; otherwise it reads
                // the body here.
                String responseBodyString = isResponseBody ? responseBody : response2.body().string();
                // The body must be a JSON object; any parse failure leaves code and msg empty but
                // still adds the line.
                JSONObject responseJsonObject = new JSONObject(responseBodyString);
                responseCodeStr = responseJsonObject.optString("code","");
                responseMsgStr = responseJsonObject.optString("msg","");
            } catch (Exception e) {
                e.printStackTrace();
            }


            stringBuilder.append("\n").append("response business code:")
                    .append(responseCodeStr)
                    .append(" msg:")
                    .append(responseMsgStr);
        }

        logMessage(stringBuilder.toString());
    }

    /**
     * 记录日志
     */
    private void logMessage(String message) {
        AppLogger.logInfo(TAG, message);
    }

    /**
     * True only when the current host is neither the release host nor the gray host, for example a
     * debug test host.
     */
    @Override
    public final boolean isHostChanged() {
        return !RELEASE_HOST.equals(getHost()) && !HostType.GRAY.getUrl().equals(getHost());
    }

    /**
     * Returns two URL processors in a fixed order, DecorateHostRouter then AdUsageHostRouter, as a
     * new list on every call.
     */
    @Nullable
    @Override
    public final List<UrlProcessor> getInterceptors() {
        List<UrlProcessor> components = new ArrayList<>();
        components.add(new DecorateHostRouter());
        components.add(new AdUsageHostRouter());
        return components;
    }

    /**
     * Debug builds get the host, test-chain and param-listener interceptors ahead of the monitor;
     * release builds get only the metrics monitor.
     */
    @Nullable
    @Override
    public final List<CompositeInterceptor> getRetryInterceptors() {
        List<CompositeInterceptor> interceptors = new ArrayList<>();

        // Either reflective loader may return null when its class is absent, so the composite can
        // carry null halves.
        if (AppEnv.isDebug()) {
            //自定义的动态host特殊处理的拦截器
            interceptors.add(new CompositeInterceptor(new HostUrlInterceptor(), new NvHostInterceptor()));

            //test-chain
            interceptors.add(new CompositeInterceptor(loadOkhttpQaInterceptor(), loadSharkInterceptor()));
            //请求参数监听拦截器
            List<RxInterceptor> serviceInterceptors = com.sankuai.meituan.serviceloader.d.b(RxInterceptor.class, "WmRequestParamInterceptor");
            // Only the first service registered under WmRequestParamInterceptor is used, wrapped
            // with a null first half.
            if (serviceInterceptors != null && !serviceInterceptors.isEmpty()) {
                interceptors.add(new CompositeInterceptor(null, serviceInterceptors.get(0)));
            }
        }
        //上报metrics拦截器
        WmNetworkInterceptor monitor = new WmNetworkInterceptor();
        // The same monitor instance fills both slots of the composite and is always added last.
        interceptors.add(new CompositeInterceptor(monitor, monitor));
        return interceptors;
    }

    /**
     * Starts the lx subscription first, then returns the SharkInterceptor singleton through its
     * static getInstance, or null if the class or method is missing.
     */
    private RxInterceptor loadSharkInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "529fccbadc4fca296228a37d002e82ff", 4611686018427387904L)) {
            return (RxInterceptor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "529fccbadc4fca296228a37d002e82ff");
        } else {
            //在此之前初始化lx日志上报
            startLxSubscribe();
            // The subscription result is ignored, so a failed subscription does not stop the
            // interceptor from loading.
            try {
                Class<?> sharkInterceptorClazz = Class.forName("com.sankuai.meituan.takeoutnew.app.dev.testchain.SharkInterceptor");
                if (sharkInterceptorClazz != null) {
                    Method getInstanceMethod = sharkInterceptorClazz.getDeclaredMethod("getInstance");
                    getInstanceMethod.setAccessible(true);
                    return (RxInterceptor) getInstanceMethod.invoke(null);
                }
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Returns the OkhttpQaInterceptor singleton through its static getInstance, or null when
     * reflection fails, so builds without it still run.
     */
    private Interceptor loadOkhttpQaInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b76f6a063e771f37a7138ffe41eaf82", 4611686018427387904L)) {
            return (Interceptor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b76f6a063e771f37a7138ffe41eaf82");
        } else {
            try {
                Class<?> okhttpQaClazz = Class.forName("com.sankuai.meituan.takeoutnew.app.dev.testchain.OkhttpQaInterceptor");
                if (okhttpQaClazz != null) {
                    Method getInstanceMethod = okhttpQaClazz.getDeclaredMethod("getInstance");
                    getInstanceMethod.setAccessible(true);
                    return (Interceptor) getInstanceMethod.invoke(null);
                }
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Builds the Gson used for responses: app converters first, then lenient String, JSONObject
     * and JSONArray adapters, then the collection factory.
     */
    @Override
    public final j.a getConverterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76b3999558df265e343a733411145d5b", 4611686018427387904L)) {
            return (j.a) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76b3999558df265e343a733411145d5b");
        } else {

            GsonBuilder builder = new GsonBuilder();
            // Configures through getInstance() rather than this, so the app converters come from
            // the registered environment instance.
            getInstance().configureGson(builder);
            // Primitives become their string form, and objects or arrays become their JSON text,
            // so {"a":1} in a String field yields the text {"a":1}; null input yields null.
            builder.registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, typeOfT, context) -> {
                if (json != null) {
                    if (json.isJsonPrimitive()) {
                        return json.getAsString();
                    } else if (json.isJsonObject()) {
                        return json.getAsJsonObject().toString();
                    } else if (json.isJsonArray()) {
                        return json.getAsJsonArray().toString();
                    }
                }
                return null;
            });
            // A string primitive is parsed as JSON, so "{\"a\":1}" becomes a JSONObject; an object
            // is re-serialized and parsed, and unparsable text is logged and yields null.
            builder.registerTypeAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, typeOfT, context) -> {
                if (json != null) {
                    String wrapper = null;
                    if (json.isJsonPrimitive()) {
                        try {
                            return new JSONObject(json.getAsString());
                        } catch (JSONException e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                        }
                    } else if (json.isJsonObject()) {
                        wrapper = json.getAsJsonObject().toString();
                        try {
                            return new JSONObject(wrapper);
                        } catch (JSONException e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                        }
                    } else if (json.isJsonArray()) {
                        // Arrays are not coerced into an object and come back as null.
                        return null;
                    }
                }
                return null;
            });
            // Mirrors the JSONObject adapter: a string primitive or an array is parsed into a
            // JSONArray, while objects and parse failures yield null.
            builder.registerTypeAdapter(JSONArray.class, (JsonDeserializer<JSONArray>) (json, typeOfT, context) -> {
                if (json != null) {
                    if (json.isJsonPrimitive()) {
                        try {
                            return new JSONArray(json.getAsString());
                        } catch (JSONException e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                            e.printStackTrace();
                        }
                    } else if (json.isJsonObject()) {
                        return null;
                    } else if (json.isJsonArray()) {
                        try {
                            return new JSONArray(json.getAsJsonArray().toString());
                        } catch (JSONException e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            });
            // Runs after the adapters and the app converters are registered, so the collection
            // factory sees every instance creator added before this point.
            registerCollectionAdapter(builder);
            // The created Gson is passed to the converter gson class, and its result is returned
            // as the factory.
            return com.sankuai.meituan.retrofit2.converter.gson.d.a(builder.create());
        }

    }

    /**
     * Reads GsonBuilder's private instanceCreators map by reflection and builds a
     * CollectionTypeAdapterFactory on it, so collections are created with the builder's registered
     * creators.
     */
    private static GsonBuilder registerCollectionAdapter(GsonBuilder builder) {

        try {
            Field field = builder.getClass().getDeclaredField("instanceCreators");
            field.setAccessible(true);
            Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) field.get(builder);
            // The factory shares the same map object, so creators registered after this call are
            // also seen when Gson is created.
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));
        } catch (Exception e) {
            // If the field is missing or inaccessible, the builder is returned without the extra
            // factory, so Gson falls back to its built-in collection handling.
            e.printStackTrace();
        }

        return builder;
    }

    /**
     * Invokes the static startSubscribe on LX_SUBSCRIBER_CLASS_NAME and returns true, or prints
     * any failure, including a missing class, and returns false.
     */
    private static boolean startLxSubscribe() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bdc27c5b5a4c9f80891924aa57dae596", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bdc27c5b5a4c9f80891924aa57dae596");
        } else {
            try {
                Class.forName(LX_SUBSCRIBER_CLASS_NAME).getDeclaredMethod("startSubscribe").invoke(null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

}
