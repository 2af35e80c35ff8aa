/*
 * Maps a throwable from a request into a BizApiException with a code and a fixed user-facing
 * Chinese message, so callers can show getShowMessage() without inspecting the cause. The type
 * checks run in order and the first match wins; whatever matches none becomes UNKNOWN.
 */
package com.meituan.epassport.network.errorhanding;

import com.google.gson.JsonParseException;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class BizExceptionHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("01577e6c46cf8d651bbaa7e5eeae7546");
    }

    /**
     * 未经授权
     */
    public static final int UNAUTHORIZED = 401;
    /**
     * 请求被拒绝
     */
    public static final int FORBIDDEN = 403;
    /**
     * 找不到该页面
     */
    public static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    public static final int REQUEST_TIMEOUT = 408;
    /**
     * 服务器错误异常
     */
    public static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 网关错误
     */
    public static final int BAD_GATEWAY = 502;
    /**
     * 不可用
     */
    public static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    public static final int GATEWAY_TIMEOUT = 504;


    /**
     * Outside a patch redirect, each call builds a new BizApiException; a null throwable matches
     * no instanceof test and becomes UNKNOWN (1000) with a null cause.
     */
    public static BizApiException handleException(Throwable throwable) {
        Object[] params = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "510e9144b469f1efc53e84a710df5dbc", 4611686018427387904L)) {
            return (BizApiException) PatchProxy.accessDispatch(params, null, redirect, true, "510e9144b469f1efc53e84a710df5dbc");
        }
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            BizApiException apiException = new BizApiException(throwable, ErrorCode.HTTP_ERROR);
            // Every listed status and every other status share the default branch, so the HTTP
            // status survives only inside the wrapped HttpException: 404 and 503 both yield
            // HTTP_ERROR (1003) with the server-retry message.
            switch (exception.code()) {
                case 401:
                case 403:
                case 404:
                case 408:
                case 500:
                case 502:
                case 503:
                case 504:
                default:
                    apiException.setShowMessage("服务器异常，请稍后重试");
                    return apiException;
            }
        } else if (throwable instanceof ServerException) {
            ServerException exception1 = (ServerException) throwable;
            // The wrapper's code comes from the server exception's getErrorCode(), while the
            // message branch reads its code field; 1006, 1007 and 2015 get the call-service text,
            // as in BizErrorHelper.getErrorMsg.
            BizApiException apiException1 = new BizApiException(exception1, exception1.getErrorCode());
            if (exception1.code == 1006 || exception1.code == 1007 || exception1.code == 2015) {
                apiException1.setShowMessage("请拨打商服电话");
            } else {
                apiException1.setShowMessage(exception1.getErrorMsg());
            }
            return apiException1;
        } else if ((throwable instanceof JsonParseException) || (throwable instanceof JSONException) || (throwable instanceof ParseException)) {
            BizApiException apiException2 = new BizApiException(throwable, ErrorCode.PARSE_ERROR);
            apiException2.setShowMessage("数据解析错误");
            return apiException2;
        } else if ((throwable instanceof ConnectException) || (throwable instanceof SocketException) || (throwable instanceof UnknownHostException)) {
            BizApiException apiException3 = new BizApiException(throwable, ErrorCode.NETWORK_ERROR);
            apiException3.setShowMessage("网络连接失败，请检查设置");
            return apiException3;
        } else if (throwable instanceof SocketTimeoutException) {
            BizApiException apiException4 = new BizApiException(throwable, ErrorCode.TIME_OUT);
            apiException4.setShowMessage("网络请求超时，请稍后重试");
            return apiException4;
        } else if (throwable instanceof SSLHandshakeException) {
            BizApiException apiException5 = new BizApiException(throwable, ErrorCode.SSL_HANDSHAKE_EXCEPTION);
            // The message asks the user to check the device date and time.
            apiException5.setShowMessage("网络连接失败，请检查系统日期、时间是否正确");
            return apiException5;
        } else {
            // Anything else, for example a plain IOException or a NullPointerException, becomes
            // UNKNOWN (1000) with a re-login message.
            BizApiException apiException6 = new BizApiException(throwable, ErrorCode.UNKNOWN);
            apiException6.setShowMessage("登录失败，请退出应用，重新登录");
            return apiException6;
        }

    }



}
