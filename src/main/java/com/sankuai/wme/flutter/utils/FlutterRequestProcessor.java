/*
 * Supplies the network layer with an executor and an error-code builder for Flutter requests.
 * recognizeCode classifies a failure, builds an error code string, and reports both the error and
 * the toast statistics. It may also trigger a logout through FlutterLoginHelper. The built code is
 * returned to the caller.
 */
package com.sankuai.wme.flutter.utils;

import com.sankuai.meituan.wmnetwork.response.NetInfo;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ErrorCodes;
import com.sankuai.mtnetwork.IFlutterRequestProcess;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.errorcode.ErrorCodeBuilder;
import com.sankuai.wme.errorcode.ErrorCodeUtil;
import com.sankuai.wme.errorcode.ErrorInfo;
import com.sankuai.wme.thread.SchedulerProvider;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.ToastReportUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.concurrent.Executor;

public class FlutterRequestProcessor implements IFlutterRequestProcess {

    public static final String TAG = "FlutterRequestProcessor";

    @Override
    public final Executor getExecutor() {
        return SchedulerProvider.cachedExecutor;
    }

    @Override
    public final String recognizeCode(int statusCode, String response, String url, String method, String errMsg, Throwable throwable) {
        int code = statusCode;
        String type = "B";
        String msg = errMsg;
        String uuid = ErrorCodeUtil.generateRandomCode();
        // When an error message is present, the type stays B and the HTTP status is used as-is.
        // For example, errMsg "busy" with status 500 yields type B and code 500.
        if (TextHighlightUtils.isEmptyOrNullText(errMsg)) {
            if (throwable != null) {
                if (NetworkUtil2.isNetworkConnected(AppEnv.getApplication())) {
                    type = "H";
                    // A Throwable that is not an Exception, such as an Error, falls back to the
                    // null-response code.
                    code = (throwable instanceof Exception) ? ErrorCodes.getExceptionCode((Exception) throwable) : ErrorCodes.nullResponseCode();
                } else {
                    type = "N";
                    code = 10;
                }
                msg = throwable.toString();
            } else {
                // With no message and no throwable, the status code is kept but the type becomes
                // H.
                type = "H";
            }
        }
        String errCode = ErrorCodeBuilder.buildCustomCode(type, code, uuid, url);
        if (!TextHighlightUtils.isEmptyOrNullText(errCode)) {
            ErrorInfo mErrorInfo = new ErrorInfo();
            mErrorInfo.pageId = uuid;
            mErrorInfo.netLog = new NetInfo(url, method, msg + "");
            mErrorInfo.extra = response + "";
            ErrorCodeUtil.reportError(FlutterRequestProcessor.class, mErrorInfo);
        }
        AppLogger.logDebug(TAG, "recognizeCode: " + errCode);
        ToastReportUtils.reportNetWorkError(code, "flutter", url);
        // Receives the final code, so a logout follows only when that code equals
        // LOGIN_REQUEST_CODE.
        FlutterLoginHelper.handleLoginRequest(code, url);
        return errCode;
    }
}
