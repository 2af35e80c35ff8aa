/*
 * Rewrites outgoing requests whose caller set a version header, adding a version marker and either
 * the token itself or the name of the header that already holds it. On the way back it marks the
 * response with CT_HANDLE, reports oversized requests and, for auth error codes, logs out only
 * when the token that was sent still matches the current one. Both rewrite steps run inside
 * catch-all handlers, so a failure falls back to the untouched request or response. Every exit
 * from the rewrite steps reports through InterceptorUtils with its start time and an outcome
 * label.
 */
package com.meituan.passport.standard;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.standard.utils.PassportLogger;
import com.meituan.passport.standard.utils.PassportMonitor;
import com.meituan.passport.standard.utils.PassportOperationHelper;
import com.meituan.passport.standard.utils.StandardConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ShortLinkInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4492074159423332699L);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request request = null;
        try {
            // Any Throwable is logged and swallowed, so the call still goes out even if the
            // rewrite fails.
            request = rewriteRequest(originRequest);
        } catch (Throwable e) {
            PassportLogger.logWarning("MTShortInterceptor.req", "e = " + e.getMessage(), "");
        }
        // A null result, whether returned or left by an exception, sends the original request and
        // skips response rewriting entirely.
        if (request == null) {
            return chain.proceed(originRequest);
        }
        // The request that was actually sent is handed to rewriteResponse, which reads back the
        // token it carried.
        Response originResponse = chain.proceed(request);
        Response response = null;
        try {
            response = rewriteResponse(originResponse, request);
        } catch (Throwable e) {
            PassportLogger.logWarning("MTShortInterceptor.resp", "e = " + e.getMessage(), "");
        }
        return response != null ? response : originResponse;
    }

    private Request rewriteRequest(Request originRequest) {
        if (PatchProxy.isSupport(new Object[]{originRequest}, this, changeQuickRedirect, false, "bebb4cd399ba40a81372a4e805ec419b", 4611686018427387904L)) {
            return (Request) PatchProxy.accessDispatch(new Object[]{originRequest}, this, changeQuickRedirect, false, "bebb4cd399ba40a81372a4e805ec419b");
        }

        long startTime = System.nanoTime();

        if (!StandardConfigManager.isEnabled()) {
            // The boolean passed to reportRequest tells whether the request was rewritten; each
            // early exit passes false.
            return InterceptorUtils.reportRequest(originRequest, startTime, false);
        }

        Headers originHeaders = originRequest.headers();
        // Only requests whose caller already set a non-empty version header are standardized; all
        // others pass through unchanged.
        if (TextUtils.isEmpty(originHeaders.get(HeaderKeys.VERSION))) {
            return InterceptorUtils.reportRequest(originRequest, startTime, false);
        }

        String url = originRequest.url().toString();
        if (!StandardConfigManager.isUrlEnabled(url)) {
            return InterceptorUtils.reportRequest(originRequest, startTime, false);
        }

        Request.Builder builder = originRequest.newBuilder();
        // addHeader appends rather than replaces, so the version header now carries the caller's
        // value plus "1".
        builder.addHeader(HeaderKeys.VERSION, "1");

        String tokenValue = PassportOperationHelper.getOperationValue();
        // With no current token, the request goes out with the version marker but no token header.
        if (TextUtils.isEmpty(tokenValue)) {
            return InterceptorUtils.reportRequest(builder.build(), startTime, true);
        }

        boolean ctnEnabled = false;
        // Looks for an existing header whose value equals the token; e.g. if header "X" holds the
        // token, TN is set to "X" and TOKEN is not added. Only the first match counts.
        if (StandardConfigManager.isCTNEnabled()) {
            for (int i = 0; i < originHeaders.size(); ++i) {
                if (TextUtils.equals(originHeaders.value(i), tokenValue)) {
                    builder.addHeader(HeaderKeys.TN, originHeaders.name(i));
                    ctnEnabled = true;
                    break;
                }
            }
        }
        if (!ctnEnabled) {
            builder.addHeader(HeaderKeys.TOKEN, tokenValue);
        }
        return InterceptorUtils.reportRequest(builder.build(), startTime, true);
    }

    /**
     * Recovers the token the request carried: follows TN to the header it names when present,
     * otherwise reads TOKEN; the result is null when the named header is absent.
     */
    private String getTokenValue(Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "05c9cb237c70cf6a3ba420caf4ce8cd8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "05c9cb237c70cf6a3ba420caf4ce8cd8");
        }
        final Headers headers = request.headers();
        if (headers == null) {
            return "";
        }
        String ctnValue = headers.get(HeaderKeys.TN);
        if (!TextUtils.isEmpty(ctnValue)) {
            return headers.get(ctnValue);
        }
        return headers.get(HeaderKeys.TOKEN);
    }

    private boolean isVersionMissing(Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "9071ef048bf8c12614b945047e936812", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "9071ef048bf8c12614b945047e936812");
        }
        final Headers headers = request.headers();
        if (headers == null) {
            // A null header set counts as having a version, so the response is processed further.
            return false;
        }
        return TextUtils.isEmpty(headers.get(HeaderKeys.VERSION));
    }

    /**
     * 处理短链响应中的header
     *
     * @param originResponse is the response for the request which has been modified by rewriteRequest() method
     * @param request is the request which has modified header key and value
     * @return Response
     */
    private Response rewriteResponse(Response originResponse, Request request) {
        if (PatchProxy.isSupport(new Object[]{originResponse, request}, this, changeQuickRedirect, false, "d16ee3c8d405710596ec4c4672f163d8", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{originResponse, request}, this, changeQuickRedirect, false, "d16ee3c8d405710596ec4c4672f163d8");
        }

        long startTime = System.nanoTime();

        final Headers headers = originResponse.headers();
        if (headers == null) {
            return InterceptorUtils.reportResponse(originResponse, startTime, "header_is_null", false);
        }

        // A missing status header is reported here, but the response still goes through the
        // version and handled checks below.
        if (TextUtils.isEmpty(headers.get(HeaderKeys.STATUS))) {
            //仅上报，不中断后续处理
            InterceptorUtils.reportResponse(originResponse, startTime, "未命中标准化", false);
        }

        // Requests sent without a version header get their response back as is, apart from the
        // report.
        if (isVersionMissing(request)) {
            return InterceptorUtils.reportResponse(originResponse, startTime, "未命中标准化", false);
        }

        // Responses that already carry CT_HANDLE skip the logout checks.
        if (!TextUtils.isEmpty(headers.get(HeaderKeys.CT_HANDLE))) {
            return InterceptorUtils.reportResponse(originResponse, startTime, "标准化请求已处理", true);
        }

        // From here every returned response carries CT_HANDLE, which the check above uses to
        // short-circuit responses that already passed this step.
        Response.Builder builder = originResponse.newBuilder();
        builder.addHeader(HeaderKeys.CT_HANDLE, "1");

        final String url = request.url().toString();
        // Status 400 or 431 is treated as an oversized request: it is logged and reported with
        // host and path, and never leads to logout.
        if (originResponse.code() == 400 || originResponse.code() == 431) {
            PassportLogger.logWarning("MTShortInterceptor.resp", ",resp.statusCode() = " + originResponse.code(), "url = " + url);
            PassportMonitor.reportRequestOversize(originResponse.code(), InterceptorUtils.toHostAndPath(url), "短链");
            return InterceptorUtils.reportResponse(builder.build(), startTime, "请求超长", true);
        }

        final String errCode = headers.get(HeaderKeys.ERROR_CODE);
        // Only error codes listed in AUTH_ERROR_CODES can lead to logout.
        if (!InterceptorProviderImpl.AUTH_ERROR_CODES.contains(errCode)) {
            return InterceptorUtils.reportResponse(builder.build(), startTime, "不退登,非鉴权失败", true);
        }

        String requestTokenValue = getTokenValue(request);
        String currentTokenValue = PassportOperationHelper.getOperationValue();
        // An empty current token means the user is already logged out, so nothing more is done.
        if (TextUtils.isEmpty(currentTokenValue)) {
            return InterceptorUtils.reportResponse(builder.build(), startTime, "已退登", true);
        }
        // Logout needs the sent token to equal the current one; e.g. if the token changed from "a"
        // to "b" after the request left, the failure is stale and ignored.
        if (!TextUtils.equals(requestTokenValue, currentTokenValue)) {
            PassportLogger.logWarning("MTShortInterceptor.resp", ","
                    + "不退登,token不一致" + ",", "url = " + url);
            return InterceptorUtils.reportResponse(builder.build(), startTime, "不退登,token不一致", true);
        }

        // tryToLogout's result only chooses the report label: whether a prompt was shown or not.
        boolean tip = InterceptorUtils.tryToLogout(headers.get(HeaderKeys.REACTION), url, errCode, "短链");
        String logoutType = tip ? "退登弹窗" : "退登不弹窗";
        return InterceptorUtils.reportResponse(builder.build(), startTime, logoutType, true);
    }
}
