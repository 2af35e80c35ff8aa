/*
 * Turns a failed request, wrapped in a ResponseWrapper, into an alert for the user. handleError
 * splits on whether a business response came back. With a response, showResponseMessage shows its
 * msg as a dialog for code 9001 and as a toast for other codes. Without one, handleNetworkError
 * shows a network message with an error code tagged N (no connection) or H (HTTP failure). Both
 * paths catch exceptions from the alert step and report them instead of rethrowing. The class
 * holds no instance fields and is reached as a lazily created singleton.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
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
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 业务网络请求Error Code处理
 * 分发给全局NetworkErrorNotifier，根据错误码进行差异化提示
 */
@SuppressWarnings("WeakerAccess,unchecked")
public final class NetworkErrorHandler {

    /**
     * The same tag is used by RetailSubscriber, which logs under NetworkErrorHandler.TAG, so both
     * paths share one log stream.
     */
    public static final String TAG = "RetailNetworkConfig";

    /**
     * A business response with this code is shown as a modal dialog with a single button labelled
     * from retail_common_dialog_i_known, instead of a toast.
     */
    public static final int DIALOG_ERROR_CODE = 9001;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5569002193445384758L);
    }

    //<editor-fold desc="Singleton">
    public static NetworkErrorHandler getInstance() {
        // The static singleton lookup takes no arguments and passes a null target to the guard
        // below.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NetworkErrorHandler.changeQuickRedirect;
        // This guard, repeated in the methods below, asks PatchProxy whether a redirect is
        // registered under this method's key. If one is, accessDispatch runs it with the same
        // arguments and its result is used, and the local body is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "837c94bcdc6e303e7abc184c94051592", 4611686018427387904L)) {
            return (NetworkErrorHandler) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "837c94bcdc6e303e7abc184c94051592");
        }
        return SingletonHolder.getInstance();
    }

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The instance is built when SingletonHolder is first touched, and only getInstance
         * touches it. The JVM runs that class initialisation once even with concurrent callers,
         * and the private constructor keeps other code from creating more instances.
         */
        public static final NetworkErrorHandler INSTANCE = new NetworkErrorHandler();

        public SingletonHolder() {
        }

        public static NetworkErrorHandler getInstance() {
            return INSTANCE;
        }
    }

    private NetworkErrorHandler() {
    }
    //</editor-fold>

    private <T> void handleError(ResponseWrapper error, String url, NetworkErrorAlertType alertType) {
        Object[] objArr = {error, url, alertType};
        ChangeQuickRedirect changeQuickRedirect = NetworkErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "03640c88ca095bbdc28e7b274c8205db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "03640c88ca095bbdc28e7b274c8205db");
            return;
        }
        // A non-null response means the server answered with a business payload, so its own msg
        // and code are shown. A null response means the request failed before that point and is
        // treated as a connection or HTTP error. Example: a reply carrying code 9001 goes to
        // showResponseMessage, while a failure with no response body goes to handleNetworkError.
        if (error.response != null) {
            showResponseMessage(url, error, alertType);
        } else {
            handleNetworkError(url, error, alertType);
        }
    }

    private void showResponseMessage(String url, ResponseWrapper error, NetworkErrorAlertType alertType) {
        Object[] objArr = {url, error, alertType};
        ChangeQuickRedirect changeQuickRedirect = NetworkErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c115353def67597f43ff1b65109d8b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c115353def67597f43ff1b65109d8b1");
            return;
        }
        // The alert is dropped, and nothing is logged, when there is no response, no foreground
        // activity, or an empty msg: there is no text to show or no screen to show it on.
        if(error == null || error.response == null || !ActivityStackTracker.hasForegroundActivity() || TextUtils.isEmpty(error.response.msg)) {
            return;
        }
        String msg = error.response.msg;
        int code = error.response.code;

        AppLogger.logInfo(TAG, "onError code:%d,url:%s, msg:%s", code, url, msg);
        // NONE suppresses both the dialog and the toast, although the error has already been
        // logged above.
        if (alertType != NetworkErrorAlertType.NONE) {
            if (code == DIALOG_ERROR_CODE) {
                // If no current activity is returned, the dialog is skipped with no toast as a
                // fallback.
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (null != activity) {
                    DialogUtils.showSimpleDialog(activity, null, msg,
                            activity.getString(R.string.retail_common_dialog_i_known), null);
                }
            } else {
                try {
                    // With appending enabled, the toast carries a recognisable code built from
                    // type B, the numeric response code and a page id resolved from the URL.
                    // Example: code 401 becomes RetailErrorInfo("B", "401").
                    if (ErrorReportUtil.isToastAppendEnabled()) {
                        final RetailErrorInfo errorInfo = new RetailErrorInfo(
                                "B",
                                String.valueOf(code)
                        );
                        String reportPageId = ErrorReportUtil.resolvePageId(url);
                        String errorCode = ErrorReportUtil.buildErrorMessage(errorInfo, reportPageId);
                        AppLogger.logInfo(TAG, "ErrorCode B { code:%d, url:%s, msg:%s, recognizeCode:%s}", code, url, msg, errorCode);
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

    private <T> void handleNetworkError(String url, ResponseWrapper<BaseResponse<T>> error, NetworkErrorAlertType alertType) {
        Object[] objArr = {url, error, alertType};
        ChangeQuickRedirect changeQuickRedirect = NetworkErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec96b326b4c00149546c227b0b0251f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec96b326b4c00149546c227b0b0251f8");
            return;
        }
        try {
            if (ErrorReportUtil.isToastAppendEnabled()) {
                // Both branches below show the same network_error_toast text; only the attached
                // error code differs.
                String retailErrorMsg = TextResources.getString(R.string.network_error_toast);
                // errorCode stays empty when error is null, or when the network is connected but
                // the failure is not an HttpException.
                String errorCode = "";
                final RetailErrorInfo errorInfo;
                // Connectivity is checked first, so with no connection the code is always N/10000
                // with an empty page id, and any HttpException is ignored.
                if (!NetworkUtil2.isNetworkConnected(AppEnv.getAppContext())) {
                    errorInfo = new RetailErrorInfo(
                            "N",
                            "10000"
                    );
                    errorCode = ErrorReportUtil.buildErrorMessage(errorInfo, "");

                    AppLogger.logInfo(TAG, "ErrorCode N { code:%s, url:%s, msg:%s, recognizeCode:%s}", "10000", url, "Network unConnected", errorCode);
                } else if (error != null && error.error instanceof HttpException) {
                    final HttpException httpException = (HttpException) error.error;
                    final int code = httpException.code();
                    final String message = httpException.message();
                    final Response bdResponse = httpException.response();
                    // The page id comes from the URL recorded on the HTTP response, not from the
                    // url argument. With no response it is resolved from an empty string.
                    final String requestUrl = bdResponse != null ? bdResponse.url() : "";

                    AppLogger.logInfo(TAG, "ErrorCode H { code:%d, url:%s, msg:%s, recognizeCode:%s}", code, url, message, "");
                    errorInfo = new RetailErrorInfo(
                            "H",
                            String.valueOf(code)
                    );
                    errorCode = ErrorReportUtil.buildErrorMessage(
                            errorInfo,
                            ErrorReportUtil.resolvePageId(requestUrl)
                    );
                }

                // Only TOAST passes the built code on. Every other alert type, NONE included, goes
                // to showNetworkError with the URL, and the code is not passed.
                if (alertType == NetworkErrorAlertType.TOAST) {
                    NetworkErrorNotifier.showErrorToast(retailErrorMsg, errorCode);
                } else {
                    NetworkErrorNotifier.showNetworkError(url, retailErrorMsg, alertType);
                }
            } else {
                // With appending off, no code is built and the notifier's default message is used.
                NetworkErrorNotifier.showNetworkErrorWithDefaultMessage(url, alertType);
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
