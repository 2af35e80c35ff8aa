/*
 * Base subscriber for retail requests whose handleError runs NetworkErrorHandler's alert logic
 * inline instead of calling its private methods. It takes the URL and alert type from the
 * inherited url and alertType fields and follows the same path. A response leads to a dialog for
 * code 9001 or a toast with an optional B code; no response leads to a network message with an N
 * or H code. Each stage checks the handler's own redirect keys against the handler instance, so a
 * redirect registered for one of the handler's methods also takes over the matching stage here.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.errorcode.ErrorReportUtil;
import com.sankuai.meituan.retail.common.errorcode.NetworkErrorNotifier;
import com.sankuai.meituan.retail.common.errorcode.RetailErrorInfo;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.exception.HttpException;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public abstract class RetailSubscriber<T extends BaseResponse> extends ResponseSubscriber<T> {

    public static final String TAG = "RetailSubscriber";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handleError(@NonNull ResponseWrapper<T> error) {
        // This log line runs before any redirect check, so it is written even when a redirect
        // takes over the handling.
        AppLogger.logInfo(TAG, "url:" + url + " error:" + error.error);
        // Same handling as NetworkErrorHandler, with patch dispatch on its shared instance
        NetworkErrorHandler handler = NetworkErrorHandler.getInstance();
        // Copied into locals so every stage sees the same URL and alert type, and so each argument
        // array matches the parameter order of the handler method it stands in for.
        String requestUrl = this.url;
        NetworkErrorAlertType type = this.alertType;
        Object[] objArr = {error, requestUrl, type};
        ChangeQuickRedirect changeQuickRedirect = NetworkErrorHandler.changeQuickRedirect;
        // Uses the key of NetworkErrorHandler.handleError with the handler as target, so a
        // redirect there replaces everything in this method after the log line.
        if (PatchProxy.isSupport(objArr, handler, changeQuickRedirect, false, "03640c88ca095bbdc28e7b274c8205db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, handler, changeQuickRedirect, false, "03640c88ca095bbdc28e7b274c8205db");
        } else if (error.response != null) {
            Object[] responseArgs = {requestUrl, error, type};
            ChangeQuickRedirect responseRedirect = NetworkErrorHandler.changeQuickRedirect;
            // Uses the key of showResponseMessage, so a redirect there replaces only this
            // business-message branch.
            if (PatchProxy.isSupport(responseArgs, handler, responseRedirect, false, "2c115353def67597f43ff1b65109d8b1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(responseArgs, handler, responseRedirect, false, "2c115353def67597f43ff1b65109d8b1");
            } else if (error != null && error.response != null && ActivityStackTracker.hasForegroundActivity() && !TextUtils.isEmpty(error.response.msg)) {
                String msg = error.response.msg;
                int code = error.response.code;
                AppLogger.logInfo(NetworkErrorHandler.TAG, "onError code:%d,url:%s, msg:%s", code, requestUrl, msg);
                if (type != NetworkErrorAlertType.NONE) {
                    // Example: code 9001 with a foreground activity shows a one-button dialog on
                    // the current activity. Code 1 shows a toast instead, and NONE shows neither.
                    if (code == NetworkErrorHandler.DIALOG_ERROR_CODE) {
                        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                        if (null != activity) {
                            DialogUtils.showSimpleDialog(activity, null, msg,
                                    activity.getString(R.string.retail_common_dialog_i_known), null);
                        }
                    } else {
                        try {
                            if (ErrorReportUtil.isToastAppendEnabled()) {
                                // With appending on, code 1 gives RetailErrorInfo("B", "1")
                                // combined with the page id resolved from the request URL.
                                String errorCode = ErrorReportUtil.buildErrorMessage(new RetailErrorInfo("B",
                                        String.valueOf(code)), ErrorReportUtil.resolvePageId(requestUrl));
                                AppLogger.logInfo(NetworkErrorHandler.TAG, "ErrorCode B { code:%d, url:%s, msg:%s, recognizeCode:%s}",
                                        code, requestUrl, msg, errorCode);
                                NetworkErrorNotifier.showErrorToast(msg, errorCode);
                            } else {
                                ToastUtils2.showToast(msg);
                            }
                        } catch (Exception e) {
                            RetailSniffer.smell4("error_code",
                                    "module_action_alert_network_error",
                                    "type_exception",
                                    e.getMessage());
                            AppLogger.logThrowableWithTag(e);
                        }
                    }
                }
            }
        } else {
            Object[] networkArgs = {requestUrl, error, type};
            ChangeQuickRedirect networkRedirect = NetworkErrorHandler.changeQuickRedirect;
            // Uses the key of handleNetworkError, so a redirect there replaces only this
            // no-response branch.
            if (PatchProxy.isSupport(networkArgs, handler, networkRedirect, false, "ec96b326b4c00149546c227b0b0251f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(networkArgs, handler, networkRedirect, false, "ec96b326b4c00149546c227b0b0251f8");
            } else {
                try {
                    if (ErrorReportUtil.isToastAppendEnabled()) {
                        String retailErrorMsg = TextResources.getString(R.string.network_error_toast);
                        String errorCode = "";
                        // A missing connection takes precedence over any HttpException and yields
                        // N/10000 with an empty page id.
                        if (!NetworkUtil2.isNetworkConnected(AppEnv.getAppContext())) {
                            errorCode = ErrorReportUtil.buildErrorMessage(new RetailErrorInfo("N",
                                    "10000"), "");
                            AppLogger.logInfo(NetworkErrorHandler.TAG, "ErrorCode N { code:%s, url:%s, msg:%s, recognizeCode:%s}",
                                    "10000", requestUrl, "Network unConnected", errorCode);
                        } else if (error != null) {
                            Throwable throwable = error.error;
                            // Only an HttpException contributes a code; any other throwable leaves
                            // errorCode empty, and showErrorToast then receives an empty code.
                            if (throwable instanceof HttpException) {
                                HttpException httpException = (HttpException) throwable;
                                int code = httpException.code();
                                String message = httpException.message();
                                Response bdResponse = httpException.response();
                                // The page id comes from the HTTP response's own URL, falling back
                                // to an empty string when the exception carries no response.
                                String responseUrl = bdResponse != null ? bdResponse.url() : "";
                                AppLogger.logInfo(NetworkErrorHandler.TAG, "ErrorCode H { code:%d, url:%s, msg:%s, recognizeCode:%s}",
                                        code, requestUrl, message, "");
                                errorCode = ErrorReportUtil.buildErrorMessage(new RetailErrorInfo("H",
                                        String.valueOf(code)), ErrorReportUtil.resolvePageId(responseUrl));
                            }
                        }
                        // Only TOAST passes the built code on; other types go to showNetworkError
                        // with the request URL instead.
                        if (type == NetworkErrorAlertType.TOAST) {
                            NetworkErrorNotifier.showErrorToast(retailErrorMsg, errorCode);
                        } else {
                            NetworkErrorNotifier.showNetworkError(requestUrl, retailErrorMsg, type);
                        }
                    } else {
                        // With appending off, no code is built and the notifier's default message
                        // is shown for this URL and alert type.
                        NetworkErrorNotifier.showNetworkErrorWithDefaultMessage(requestUrl, type);
                    }
                } catch (Exception e) {
                    RetailSniffer.smell4("error_code",
                            "module_action_alert_network_error",
                            "type_exception",
                            e.getMessage());
                    AppLogger.logThrowableWithTag(e);
                }
            }
        }
    }
}
